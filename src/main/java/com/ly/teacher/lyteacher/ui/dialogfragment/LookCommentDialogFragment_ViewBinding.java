/*
 * Binds LookCommentDialogFragment's close image, two text views, the comment RecyclerView and the
 * empty marker into its fields, and sends debounced close clicks to the no-argument onViewClicked.
 * Only the close view gets a listener, so unbind detaches that one listener and nulls all five
 * fields. The nulled mRvLayout is what the fragment's completion listener checks before refreshing
 * rows.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LookCommentDialogFragment_ViewBinding implements Unbinder {
  private LookCommentDialogFragment target;

  private View viewClose;

  @UiThread
  public LookCommentDialogFragment_ViewBinding(final LookCommentDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mView = Utils.findRequiredViewAsType(source, R.id.view, "field 'mView'", TextView.class);
    // A missing id throws IllegalStateException at bind time, and the message names the quoted
    // field.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mView1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'mView1'", TextView.class);
    target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'", RecyclerView.class);
    target.mIvNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'mIvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookCommentDialogFragment target = this.target;
    // target is cleared before the fields, so a repeat call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mIvClose = null;
    target.mView1 = null;
    target.mRvLayout = null;
    target.mIvNull = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
