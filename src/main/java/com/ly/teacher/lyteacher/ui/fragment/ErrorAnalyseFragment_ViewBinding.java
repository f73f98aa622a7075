/*
 * Binds and releases the radar chart of an ErrorAnalyseFragment: the constructor finds R.id.radar
 * in the given view, and unbind nulls that field.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.ly.teacher.lyteacher.R;

public class ErrorAnalyseFragment_ViewBinding implements Unbinder {
  private ErrorAnalyseFragment target;

  @UiThread
  public ErrorAnalyseFragment_ViewBinding(ErrorAnalyseFragment target, View source) {
    this.target = target;

    target.radar = Utils.findRequiredViewAsType(source, R.id.radar, "field 'radar'", RadarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorAnalyseFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radar = null;
  }
}
