/*
 * Builds ProgressDialogs that ignore taps outside them, optionally with a preset message;
 * createWithMessage goes through create, so both get that setting.
 */
package com.ly.teacher.lyteacher.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public final class ProgressDialogFactory {
    public static ProgressDialog create(Context context){
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static ProgressDialog createWithMessage(Context context, String message){
        ProgressDialog dialog = create(context);
        dialog.setMessage(message);
        return dialog;
    }
}
