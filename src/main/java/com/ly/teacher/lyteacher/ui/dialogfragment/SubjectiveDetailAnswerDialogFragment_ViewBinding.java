/*
 * Binds SubjectiveDetailAnswerDialogFragment's close icon and answer list from the given view. A
 * click on the close icon calls the fragment's no-argument onViewClicked. unbind clears both
 * fields, removes the close listener, and may run only once.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class SubjectiveDetailAnswerDialogFragment_ViewBinding implements Unbinder {
  private SubjectiveDetailAnswerDialogFragment target;

  private View view7f0901c0;

  @UiThread
  public SubjectiveDetailAnswerDialogFragment_ViewBinding(
      final SubjectiveDetailAnswerDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view7f0901c0 = view;
    // The clicked view is not passed on, because the close icon is the only view routed to
    // onViewClicked here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectiveDetailAnswerDialogFragment target = this.target;
    // A second call finds target already cleared and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mRvLayout = null;

    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
  }
}
