/*
 * Connects DeletePropositionDialogFragment to its layout. The constructor finds the title,
 * content, cancel and confirm views by id, assigns them to the fragment's fields, and routes
 * clicks on cancel and confirm to onViewClicked. unbind clears those fields, detaches both
 * listeners, and refuses to run a second time.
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

public class DeletePropositionDialogFragment_ViewBinding implements Unbinder {
  private DeletePropositionDialogFragment target;

  /**
   * Cancel view, kept only so its listener can be removed in unbind.
   */
  private View view;

  /**
   * Confirm view, kept for the same reason.
   */
  private View view2;

  @UiThread
  public DeletePropositionDialogFragment_ViewBinding(
      final DeletePropositionDialogFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at this point, and the error message includes the
    // quoted field description.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    // Both clickable views pass themselves to onViewClicked, which picks the action from the view
    // id.
    view = Utils.findRequiredView(source, com.ly.teacher.lyteacher.R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, com.ly.teacher.lyteacher.R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    this.view = view;
    // The debouncing listener ignores clicks that arrive while a previous click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ly.teacher.lyteacher.R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, com.ly.teacher.lyteacher.R.id.tv_sure, "field 'mTvSure'", TextView.class);
    this.view2 = view;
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
    DeletePropositionDialogFragment target = this.target;
    // target acts as the cleared flag, so a repeated unbind throws instead of calling methods on
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mTvCancel = null;
    target.mTvSure = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back at the fragment.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
