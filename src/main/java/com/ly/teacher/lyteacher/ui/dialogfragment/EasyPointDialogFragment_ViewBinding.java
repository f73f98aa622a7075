/*
 * Connects EasyPointDialogFragment to its layout. The constructor fills every view field by id,
 * but attaches a debouncing click listener only to the confirm view, which calls onViewClicked.
 * unbind clears all six fields, detaches that one listener, and throws if called again.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ly.teacher.lyteacher.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EasyPointDialogFragment_ViewBinding implements Unbinder {
  private EasyPointDialogFragment target;

  /**
   * Confirm view, the only clickable view, held so unbind can remove its listener.
   */
  private View view;

  @UiThread
  public EasyPointDialogFragment_ViewBinding(final EasyPointDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent or the view has the wrong type, and the
    // quoted field name appears in the error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mView = Utils.findRequiredView(source, com.ly.teacher.lyteacher.R.id.view, "field 'mView'");
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    // The cancel view is only looked up and gets no listener, which matches the fragment hiding
    // it.
    target.mTvCancel = Utils.findRequiredViewAsType(source, com.ly.teacher.lyteacher.R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view = Utils.findRequiredView(source, com.ly.teacher.lyteacher.R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, com.ly.teacher.lyteacher.R.id.tv_sure, "field 'mTvSure'", TextView.class);
    this.view = view;
    // Debouncing drops clicks that arrive while a previous one is still being handled; the clicked
    // view is ignored because onViewClicked takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mCl = Utils.findRequiredViewAsType(source, com.ly.teacher.lyteacher.R.id.cl, "field 'mCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyPointDialogFragment target = this.target;
    // A null target means the binding was already cleared, so the second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mView = null;
    target.mContent = null;
    target.mTvCancel = null;
    target.mTvSure = null;
    target.mCl = null;

    // Clearing the listener stops the confirm view from keeping the fragment reachable.
    view.setOnClickListener(null);
    view = null;
  }
}
