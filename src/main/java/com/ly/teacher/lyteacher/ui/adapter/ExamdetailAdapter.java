/*
 * Pages the fragments held by a list of FragmentTab entries, one page per entry, in list order.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ly.teacher.lyteacher.widget.FragmentTab;

import java.util.List;

public class ExamdetailAdapter extends FragmentPagerAdapter {
    private final List<FragmentTab> mData;
    private final Context mContext;

    public ExamdetailAdapter(FragmentManager fm, List<FragmentTab> data, Context context) {
        super(fm);
        mData = data;
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the page yet, so the
        // stored fragment instance is the one that gets added.
        return mData.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

}
