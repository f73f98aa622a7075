/*
 * Feeds a pager from a list of FragmentTab entries: the page count is the list size, and each
 * page's fragment comes from its tab. The context argument is not stored.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ly.teacher.lyteacher.widget.FragmentTab;

import java.util.List;

public class PagerFragmentAdapter2 extends FragmentPagerAdapter {
    /**
     * Held by reference as passed in, so the page count follows whatever that list holds when
     * getCount is called.
     */
    private final List<FragmentTab> pages;

    public PagerFragmentAdapter2(FragmentManager fm, List<FragmentTab> menus, Context context) {
        super(fm);
        this.pages = menus;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for that position yet, so
        // the tab's fragment is reused after that.
        return pages.get(position).getFragment();
    }
}
