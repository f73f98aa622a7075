/*
 * 提示框接口：显示或隐藏等待用的 ProgressDialog，可用默认文字、字符串或资源 id 作提示。
 */
package com.ly.teacher.lyteacher.dialog;

import android.app.ProgressDialog;

/**
 * 提示框接口
 */

public interface DialogControl {

    ProgressDialog showWaitDialog();

    ProgressDialog showWaitDialog(String message);

    ProgressDialog showWaitDialog(int resid);

    void hideWaitDialog();

}
