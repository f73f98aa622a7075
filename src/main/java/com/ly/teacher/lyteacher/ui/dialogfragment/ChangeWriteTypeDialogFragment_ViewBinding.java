/*
 * Wires the question type dialog's four fields to views in its layout and sends taps on the close
 * text to onViewClicked. unbind undoes the wiring and may run only once.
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

public class ChangeWriteTypeDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which marks the binding as cleared.
   */
  private ChangeWriteTypeDialogFragment target;

  /**
   * Stored so unbind can take the click listener off the close view.
   */
  private View view7f09058e;

  @UiThread
  public ChangeWriteTypeDialogFragment_ViewBinding(final ChangeWriteTypeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is absent from the layout or a view's class does not match.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onViewClicked'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    view7f09058e = view;
    // The debouncing listener ignores a rapid second tap that arrives before the first has been
    // handled.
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
    ChangeWriteTypeDialogFragment target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvClose = null;
    target.mRvLayout = null;
    target.mView = null;

    // Clearing the listener stops a tap after unbind from reaching the fragment.
    view7f09058e.setOnClickListener(null);
    view7f09058e = null;
  }
}
