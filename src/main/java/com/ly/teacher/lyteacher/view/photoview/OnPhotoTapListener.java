package com.ly.teacher.lyteacher.view.photoview;

import android.widget.ImageView;

/**
 * Listener for photo taps, given the view and the x and y of the tap.
 */
public interface OnPhotoTapListener {
    /**
     * A callback to receive where the user taps on a photo.
     */
    void onPhotoTap(ImageView view, float x, float y);
}
