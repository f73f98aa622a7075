/*
 * Feeds a ViewPager from a list of FragmentBean. The bean at each index supplies that page's
 * fragment and its tab title.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ly.teacher.lyteacher.bean.FragmentBean;

import java.util.List;

/**
 * 带标题的Fragment页面adapter
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<FragmentBean> fragments;

    public TabPagerAdapter(FragmentManager fm, List<FragmentBean> fragments) {
        super(fm);
        // The list is kept as given. The page count and titles are read from it on each call.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a page only when the FragmentManager does not already hold
        // its fragment, so this is used when a page is first created.
        return fragments.get(position).getFragment();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }
}
