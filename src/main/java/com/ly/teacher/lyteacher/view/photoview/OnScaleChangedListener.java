/*
 * Receives the scale factor and the focus point when a scale change is reported.
 */
package com.ly.teacher.lyteacher.view.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
