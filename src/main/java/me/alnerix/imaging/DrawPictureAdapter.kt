/*
 * Serves a fixed list of fragments, supplied by the caller, to a view pager. getCount reports the
 * list size and getItem returns the fragment at that index.
 */
package me.alnerix.imaging

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class DrawPictureAdapter : FragmentPagerAdapter {

    var mList: List<Fragment> = ArrayList()

    constructor(
        fm: FragmentManager,
        list: List<Fragment>
    ) : super(fm) {
        mList = list
    }

    override fun getCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): Fragment {
        // Indexes directly into the list, so a position at or beyond the list size throws.
        return mList[position]
    }

    // Pages are kept alive; nothing is torn down here.
    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
    }
}
