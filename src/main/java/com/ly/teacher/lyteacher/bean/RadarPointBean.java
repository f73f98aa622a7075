/*
 * Holds a start point plus a Rect size, and hit-tests a point against the area they span.
 */
package com.ly.teacher.lyteacher.bean;

import android.graphics.Rect;

public class RadarPointBean {
    float startX;
    float startY;
    Rect rect;

    private final static int DEF_PADDING = 25;

    public RadarPointBean(float X, float Y, Rect rect) {
        this.startX = X;
        this.startY = Y;
        this.rect = rect;
    }

    public float getStartX() {
        return startX;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public float getStartY() {
        return startY;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    /**
     * Treats the start point as the bottom-left corner: the area runs right by the rect width and
     * up by its height, widened by 25 on each side, with strict bounds. Example: start (100,200)
     * with a 50x20 rect accepts x in (75,175) and y in (155,225). rect must be non-null.
     */
    public boolean isIn(float x, float y) {
        float maxX = getStartX() + Math.abs(rect.right - rect.left) + DEF_PADDING;
        float minY = getStartY() - Math.abs(rect.bottom - rect.top) - DEF_PADDING;
        float minX = getStartX() - DEF_PADDING;
        float maxY = getStartY() + DEF_PADDING;
        if (minX < x && x < maxX && maxY > y && y > minY) {
            return true;
        }
        return false;
    }
}
