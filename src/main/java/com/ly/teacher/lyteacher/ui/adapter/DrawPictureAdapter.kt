/*
 * Serves a caller-supplied list of fragments as pager pages, returning each by index and keeping
 * them attached instead of tearing them down.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class DrawPictureAdapter(fm: FragmentManager, list: MutableList<Fragment>) : FragmentPagerAdapter(fm) {
    /**
     * Held by reference, so changes to the caller's list change the page set that getCount
     * reports.
     */
    var mList: MutableList<Fragment> = list

    override fun getItem(position: Int): Fragment {
        return mList[position]
    }

    override fun getCount(): Int {
        return mList.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Pages are kept instead of being destroyed
    }
}
