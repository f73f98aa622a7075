/*
 * Assigns RecallDialogFragment's title and content views and both buttons by id. It routes taps on
 * each button to onViewClicked through debouncing listeners. It keeps its own references to the
 * two buttons so that unbind can detach those listeners. unbind works once: it clears the
 * fragment's fields and the listeners, and any later call throws.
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

public class RecallDialogFragment_ViewBinding implements Unbinder {
  private RecallDialogFragment target;

  /**
   * Kept so that unbind can remove the listener from this button; sureView has the same role for
   * the confirm button.
   */
  private View cancelView;

  private View sureView;

  @UiThread
  public RecallDialogFragment_ViewBinding(final RecallDialogFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    View view;
    // The view is fetched untyped first, because the same object serves both as the typed field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, and then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    sureView = view;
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
    RecallDialogFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mTvCancel = null;
    target.mTvSure = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // at the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
