/*
 * Attaches a SplashDialogFragment to its inflated view. The constructor looks up the back, content
 * and agree views and stores them in the fragment's fields. Clicks on back and agree both go to
 * the fragment's single onViewClicked handler. unbind runs once, after the views are no longer in
 * use, and clears those fields and the click listeners.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class SplashDialogFragment_ViewBinding implements Unbinder {
  private SplashDialogFragment target;

  private View view7f0901b2;

  private View view7f090552;

  @UiThread
  public SplashDialogFragment_ViewBinding(final SplashDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", TextView.class);
    view7f0901b2 = view;
    // Both listeners pass the clicked view on, so onViewClicked tells back and agree apart by the
    // view it receives. The debouncing listener drops further taps until the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'onViewClicked'");
    target.mTvAgree = Utils.castView(view, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    view7f090552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashDialogFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvContent = null;
    target.mTvAgree = null;

    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
    view7f090552.setOnClickListener(null);
    view7f090552 = null;
  }
}
