/*
 * Receives a RectF when a matrix change is reported.
 */
package com.ly.teacher.lyteacher.view.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
