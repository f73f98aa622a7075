/*
 * Extends the shared setup contract with a no-argument initView step.
 */
package com.ly.teacher.lyteacher.base;

public interface BaseViewInterface extends BaseInteface {
    void initView();
}
