/*
 * Receives the x and y drag deltas in a single callback.
 */
package com.ly.teacher.lyteacher.view.photoview;

public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
