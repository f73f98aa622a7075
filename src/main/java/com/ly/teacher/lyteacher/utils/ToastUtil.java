/*
 * Reuses one static Toast, made on the first call from the application context, so each message
 * replaces the previous text; s must be non-null.
 */
package com.ly.teacher.lyteacher.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Toast toast;

    public static void showToast(Context context,String s) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(s.toString());
        toast.show();
    }

}
