/*
 * Package-private callbacks for drag, fling and scale gestures; the five-argument onScale adds a
 * drag offset alongside the scale.
 */
package com.ly.teacher.lyteacher.view.photoview;

interface OnGestureListener {
    void onDrag(float dx, float dy);
    void onFling(float startX, float startY, float velocityX,
                 float velocityY);
    void onScale(float scaleFactor, float focusX, float focusY);
    void onScale(float scaleFactor, float focusX, float focusY,float dx, float dy);
}
