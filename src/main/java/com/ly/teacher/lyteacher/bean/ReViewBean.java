/*
 * Wraps one boolean that is set in the constructor, read with isReView and changeable through
 * setReView.
 */
package com.ly.teacher.lyteacher.bean;

/**
 * 作业是否需要批阅
 */

public class ReViewBean {

    private boolean reView;

    public ReViewBean(boolean reView) {
        this.reView = reView;
    }

    public boolean isReView() {
        return reView;
    }

    public void setReView(boolean reView) {
        this.reView = reView;
    }
}
