package com.ly.teacher.lyteacher.widget.bannerview.holder;

import android.view.View;

/**
 * Binds one banner page: the page is inflated from getLayoutRes() and handed to bindItem.
 */
public interface BannerHolder<T> {
    int getLayoutRes();

    void bindItem(View view, T data, int position, int layoutRes);
}
