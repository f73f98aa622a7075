/*
 * Forwards GestureDetector flings to the wheel, passing only the vertical velocity to scrollBy and
 * ignoring horizontal speed.
 */
package com.ly.teacher.lyteacher.wheelview;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WheelViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WheelView wheelView;
    WheelViewGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.scrollBy(velocityY);
        // Returning true marks the fling as consumed.
        return true;
    }
}
