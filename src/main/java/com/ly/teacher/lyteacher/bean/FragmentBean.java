package com.ly.teacher.lyteacher.bean;

import androidx.fragment.app.Fragment;

/**
 * A page of a tabbed pager: the fragment and its tab title.
 */
public class FragmentBean {

    private final Fragment fragment;
    private final String title;

    public FragmentBean(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }
}
