/*
 * Package-private callbacks for drag, fling and two forms of scale gesture.
 */
package me.alnerix.imaging;

interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float fx, float fy);

    void onScale(float scale, float px, float py, float ox, float oy);

}
