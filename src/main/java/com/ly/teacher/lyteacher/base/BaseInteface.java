/*
 * Declares data-loading and listener-wiring steps that the other base interfaces extend.
 */
package com.ly.teacher.lyteacher.base;

public interface BaseInteface {
    void initData();
    void initListener();
}
