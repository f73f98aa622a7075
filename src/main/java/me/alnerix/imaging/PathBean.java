/*
 * Data holder that Gson fills in draw: the sender's canvas size and the stroke points in that
 * canvas's coordinates.
 */
package me.alnerix.imaging;

import java.util.List;

public class PathBean {

    public String action;
    public String paintColor;
    public int shapType;
    public float paintSize;
    public boolean isEraser;
    public List<PointListBean> pointList;
    /**
     * Sender canvas size; draw uses it to compute the mapping ratio and centering offsets.
     */
    public float width;
    public float height;

    public static class PointListBean {

        public float x;
        public float y;

        public PointListBean(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
