// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack), not on Maven Central: only the members this app and utils/RadarLabelHelper call.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public abstract class Utils {

    /** Sets {@code outputPoint} to the point {@code dist} away from {@code center} at {@code angle} degrees (clockwise from 3 o'clock). */
    public static void getPosition(MPPointF center, float dist, float angle, MPPointF outputPoint) {
        outputPoint.x = (float) (center.x + dist * Math.cos(Math.toRadians(angle)));
        outputPoint.y = (float) (center.y + dist * Math.sin(Math.toRadians(angle)));
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
