/*
 * Binds LocationFragment's mRvLayout to the RecyclerView rv_layout_activity_middle_exam in source.
 * It throws at once if that view is missing or is not a RecyclerView. unbind clears the field and
 * may run only once.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

/**
 * Binds only the location list (missing from the first commit; written from the @BindView field).
 */
public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  @UiThread
  public LocationFragment_ViewBinding(LocationFragment target, View source) {
    this.target = target;

    target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout_activity_middle_exam, "field 'mRvLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLayout = null;
  }
}
