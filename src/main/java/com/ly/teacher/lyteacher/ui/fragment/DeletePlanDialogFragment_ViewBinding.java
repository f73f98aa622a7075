/*
 * Attaches a DeletePlanDialogFragment's title, message, two buttons and container to its fields.
 * Clicks on the cancel and confirm texts go to its onViewClicked, which switches on the view id.
 * unbind clears the five fields and both listeners, and throws if already called.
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

public class DeletePlanDialogFragment_ViewBinding implements Unbinder {
  private DeletePlanDialogFragment target;

  private View cancelClickable;

  private View sureClickable;

  @UiThread
  public DeletePlanDialogFragment_ViewBinding(final DeletePlanDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    sureClickable = view;
    // The debouncing listener drops a second tap that arrives immediately after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'mCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeletePlanDialogFragment target = this.target;
    // Clearing target first marks the binding as spent, so a repeated unbind fails on the check
    // just above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mTvCancel = null;
    target.mTvSure = null;
    target.mCl = null;

    cancelClickable.setOnClickListener(null);
    cancelClickable = null;
    sureClickable.setOnClickListener(null);
    sureClickable = null;
  }
}
