package com.ly.teacher.lyteacher.ui.adapter;

import android.content.Context;

/**
 * Picture grid with a trailing add tile, as UploadImageAdapter, with the add listener under its own name.
 */
public class PictureAdapter2 extends UploadImageAdapter {

    public interface OnAddClickListener {
        void onAddClick();
    }

    public PictureAdapter2(Context context, OnAddClickListener listener) {
        super(context, listener::onAddClick);
    }
}
