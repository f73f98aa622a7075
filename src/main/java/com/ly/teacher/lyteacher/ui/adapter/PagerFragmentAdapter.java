/*
 * Pages a caller-supplied list of fragments in a ViewPager: the page count is the list size, and
 * each position returns the fragment at that index. destroyItem is overridden to do nothing, so
 * pages that scroll out of range keep their fragments.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * fragment 适配器
 */
public class PagerFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Stored as given, so the caller's list and this adapter share one list.
     */
    private final List<Fragment> fragments;

    public PagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {

        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Because the base implementation is not called, a fragment is never detached when its page
     * leaves the kept range.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 不销毁页面，保留已创建的fragment
    }
}
