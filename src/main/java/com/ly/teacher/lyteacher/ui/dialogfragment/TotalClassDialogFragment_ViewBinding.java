/*
 * Binds TotalClassDialogFragment's list view from the given view. No click handlers are attached,
 * so unbind only clears that field, and a second unbind throws.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class TotalClassDialogFragment_ViewBinding implements Unbinder {
  private TotalClassDialogFragment target;

  @UiThread
  public TotalClassDialogFragment_ViewBinding(TotalClassDialogFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalClassDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLayout = null;
  }
}
