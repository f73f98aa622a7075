/*
 * Pages the fragments of a FragmentTab list, one page per entry, but never detaches a page once it
 * has been created.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ly.teacher.lyteacher.widget.FragmentTab;

import java.util.List;

public class ExamdetailAdapter2 extends FragmentPagerAdapter {
    private final List<FragmentTab> mData;
    private final Context mContext;

    public ExamdetailAdapter2(FragmentManager fm, List<FragmentTab> data, Context context) {
        super(fm);
        mData = data;
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        return mData.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Left empty without calling super, so pages scrolled out of range stay attached with their
     * views instead of being detached by FragmentPagerAdapter.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
