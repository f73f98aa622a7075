/*
 * Supplies ViewPager pages from a list of FragmentTab entries, one page per tab, each page being
 * that tab's fragment. destroyItem is left empty, so pages that leave the screen are not torn
 * down.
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

public class TabPagerAdapter3 extends FragmentPagerAdapter {
    /**
     * Held by reference, so getCount follows later changes to the caller's list.
     */
    private final List<FragmentTab> tabs;

    public TabPagerAdapter3(FragmentManager fragmentManager, List<FragmentTab> fragmentTabs, Context context) {
        super(fragmentManager);
        this.tabs = fragmentTabs;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {

        // The fragment comes straight from the tab at that index; FragmentPagerAdapter asks for it
        // when no fragment for the position exists yet.
        return tabs.get(position).getFragment();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 不调用 super，页面不被销毁
    }
}
