/*
 * Connects the dialog's annotated fields to views in its layout and wires the close text to
 * onViewClicked. unbind undoes both, and it must run after the constructor and only once.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class ChangeModuleDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared.
   */
  private ChangeModuleDialogFragment target;

  /**
   * Keeps the close view so unbind can remove the listener set on it.
   */
  private View view7f09058e;

  @UiThread
  public ChangeModuleDialogFragment_ViewBinding(final ChangeModuleDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id or the view has another type, so the
    // layout must contain all four ids.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onViewClicked'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    view7f09058e = view;
    // The debouncing listener drops a repeat tap that lands before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'", RecyclerView.class);
    target.mView = Utils.findRequiredViewAsType(source, R.id.view, "field 'mView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeModuleDialogFragment target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvClose = null;
    target.mRvLayout = null;
    target.mView = null;

    // Removing the listener stops a click after unbind from calling into the fragment, whose
    // fields are now null.
    view7f09058e.setOnClickListener(null);
    view7f09058e = null;
  }
}
