package com.ly.teacher.lyteacher.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * A toast at the given gravity, keeping the system's usual distance from the edge.
 */
public class SimpleToast {

    public static void show(Context context, String text, int gravity, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(gravity, 0, toast.getYOffset());
        toast.show();
    }
}
