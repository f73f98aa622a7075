package com.ly.teacher.lyteacher.view.photoview;

import android.view.View;

/**
 * Listener for taps on the view, given the x and y of the tap.
 */
public interface OnViewTapListener {
    /**
     * A callback to receive a tap event on the view
     */
    void onViewTap(View view, float x, float y);
}
