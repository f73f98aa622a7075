/*
 * Pairs an image url with a selection flag. Unlike GradeBean, the starting flag comes from the
 * constructor; setSelect changes it later, and the url never changes.
 */
package com.ly.teacher.lyteacher.bean;

/**
 * A picture option with its selected flag.
 */
public class ImageBean {

    private String imgUrl;
    private boolean select;

    public ImageBean(String imgUrl, boolean select) {
        this.imgUrl = imgUrl;
        this.select = select;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
