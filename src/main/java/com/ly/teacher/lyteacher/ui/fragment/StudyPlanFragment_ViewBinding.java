/*
 * Assigns StudyPlanFragment's RecyclerView and no-data TextView from the inflated source, throwing
 * at once if either is missing or has another type, and nulls both in unbind.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class StudyPlanFragment_ViewBinding implements Unbinder {
  private StudyPlanFragment target;

  @UiThread
  public StudyPlanFragment_ViewBinding(StudyPlanFragment target, View source) {
    this.target = target;

    target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.mRvLayout, "field 'mRvLayout'", RecyclerView.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.mTvNodata, "field 'mTvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPlanFragment target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLayout = null;
    target.mTvNodata = null;
  }
}
