/*
 * Binds RemindHwDialogFragment's six view fields from the inflated source and sends clicks on
 * tv_cancel and tv_sure to its onViewClicked, which tells them apart by view id. unbind reverses
 * both steps and may run only once.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class RemindHwDialogFragment_ViewBinding implements Unbinder {
  private RemindHwDialogFragment target;

  /**
   * These two fields hold the cancel and confirm views so unbind can remove their listeners after
   * the fragment's fields are nulled.
   */
  private View view7f090576;

  private View view7f09069d;

  @UiThread
  public RemindHwDialogFragment_ViewBinding(final RemindHwDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // mView is declared as a plain View, so it is looked up without a type check.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view7f090576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    view7f09069d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'mCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindHwDialogFragment target = this.target;
    // Clearing this.target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mView = null;
    target.mContent = null;
    target.mTvCancel = null;
    target.mTvSure = null;
    target.mCl = null;

    // The DebouncingOnClickListener instances capture target, so removing them stops the views
    // from calling the fragment after unbind.
    view7f090576.setOnClickListener(null);
    view7f090576 = null;
    view7f09069d.setOnClickListener(null);
    view7f09069d = null;
  }
}
