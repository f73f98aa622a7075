package com.ly.teacher.lyteacher.view.photoview;

import android.view.MotionEvent;

/**
 * Same parameters as GestureDetector's onFling: two motion events plus velocities.
 */
public interface OnSingleFlingListener {
    /**
     * A callback to receive when a single fling occurs
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
