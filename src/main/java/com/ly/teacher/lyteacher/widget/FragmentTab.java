/*
 * Pairs a fragment with its tab title; both are set once in the constructor and only read through
 * the getters.
 */
package com.ly.teacher.lyteacher.widget;

import androidx.fragment.app.Fragment;

public class FragmentTab {
    private Fragment fragment;
    private String title;

    public FragmentTab(Fragment fragment, String title) {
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
