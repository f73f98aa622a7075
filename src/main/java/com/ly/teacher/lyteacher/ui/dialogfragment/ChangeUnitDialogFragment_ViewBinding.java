/*
 * Binds the unit dialog's title, close text, list and container to views in its layout, and makes
 * the close text call onViewClicked. unbind reverses this and throws if repeated.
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

public class ChangeUnitDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind is detected.
   */
  private ChangeUnitDialogFragment target;

  /**
   * Holds the close view so its listener can be removed later.
   */
  private View view7f09058e;

  @UiThread
  public ChangeUnitDialogFragment_ViewBinding(final ChangeUnitDialogFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes these required lookups throw at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onViewClicked'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    view7f09058e = view;
    // The debouncing listener drops a repeat tap that lands before the first has been handled.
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
    ChangeUnitDialogFragment target = this.target;
    // Throws when bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvClose = null;
    target.mRvLayout = null;
    target.mView = null;

    // Without this, the close view would keep a listener pointing at a fragment whose fields are
    // null.
    view7f09058e.setOnClickListener(null);
    view7f09058e = null;
  }
}
