/*
 * Assigns RedoDialogFragment's title, divider view, content, both buttons and the ConstraintLayout
 * by id. It routes taps on both buttons to onViewClicked through debouncing listeners. It keeps
 * references to the two buttons so unbind can detach their listeners. unbind clears all six fields
 * and both listeners, and it may run only once.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class RedoDialogFragment_ViewBinding implements Unbinder {
  private RedoDialogFragment target;

  /**
   * Kept so that unbind can detach this button's listener; sureView mirrors it for confirm.
   */
  private View cancelView;

  private View sureView;

  @UiThread
  public RedoDialogFragment_ViewBinding(final RedoDialogFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // mView is declared as a plain View, so no cast is needed and findRequiredView suffices.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    View view;
    // The untyped lookup lets the same view serve as the mTvCancel field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener ignores clicks until the current one has been handled, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    sureView = view;
    // Confirm uses the same debouncing path, which limits rapid repeated taps on confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'mCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedoDialogFragment target = this.target;
    // unbind is one-shot: once the target has been cleared, further calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mView = null;
    target.mContent = null;
    target.mTvCancel = null;
    target.mTvSure = null;
    target.mCl = null;

    // Each listener is removed before its reference is nulled, so the buttons hold no path back to
    // the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
