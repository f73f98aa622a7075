/*
 * Data holder that onScaleEnd serializes with Gson: fitted image size, pinch focus and scale
 * relative to the initial scale.
 */
package me.alnerix.imaging;

public class ScaleBean {
    public float height;
    public float width;
    public float focusX;
    public float focusY;
    public float scale;

    public ScaleBean(float width, float height, float focusX, float focusY, float scale) {
        this.height = height;
        this.width = width;
        this.focusX = focusX;
        this.focusY = focusY;
        this.scale = scale;
    }
}
