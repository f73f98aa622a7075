/*
 * Extends the shared setup contract with a view-taking initView step.
 */
package com.ly.teacher.lyteacher.base;

import android.view.View;

public interface BaseFragmentInterface extends BaseInteface {
    void initView(View view);
}
