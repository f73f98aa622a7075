/*
 * Wires an ExamRedoDialogFragment to its layout. The constructor fills the fragment's five view
 * fields from source and routes taps on the cancel and sure views to onViewClicked(View), which
 * tells them apart by id. unbind nulls those fields, removes both listeners and marks the binding
 * as spent.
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

public class ExamRedoDialogFragment_ViewBinding implements Unbinder {
  private ExamRedoDialogFragment target;

  /**
   * Stored only so unbind can clear the listener set on this view.
   */
  private View viewCancel;

  private View viewSure;

  @UiThread
  public ExamRedoDialogFragment_ViewBinding(final ExamRedoDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    // Required lookups throw IllegalStateException naming the quoted field when the id is absent.
    // A layout that drops one of these views therefore fails at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    viewSure = view;
    // The sure view shares the cancel view's handler; the fragment's switch on getId is what
    // separates the two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamRedoDialogFragment target = this.target;
    // Nulling target before clearing fields makes a repeat unbind throw rather than act on an
    // already-cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mViewLine = null;
    target.mContent = null;
    target.mTvCancel = null;
    target.mTvSure = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
