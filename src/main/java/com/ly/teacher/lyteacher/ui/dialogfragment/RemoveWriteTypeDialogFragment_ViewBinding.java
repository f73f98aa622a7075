/*
 * Connects RemoveWriteTypeDialogFragment's annotated fields and its click handler to the views
 * under a given root view, and undoes that in unbind. The constructor looks up each required view
 * and stores it on the fragment. It routes taps on the cancel and confirm views to onViewClicked.
 * Those two clickable views are also kept in fields of their own so unbind can detach their
 * listeners later.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.ly.teacher.lyteacher.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemoveWriteTypeDialogFragment_ViewBinding implements Unbinder {
  private RemoveWriteTypeDialogFragment target;

  private View view2131297654;

  private View view2131297949;

  @UiThread
  public RemoveWriteTypeDialogFragment_ViewBinding(final RemoveWriteTypeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field when the id is missing
    // from the layout.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131297654 = view;
    // Clicks go through DebouncingOnClickListener rather than straight to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    view2131297949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveWriteTypeDialogFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mViewLine = null;
    target.mContent = null;
    target.mTvCancel = null;
    target.mTvSure = null;

    // Removing the listeners stops taps on these views from reaching the released fragment.
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
    view2131297949.setOnClickListener(null);
    view2131297949 = null;
  }
}
