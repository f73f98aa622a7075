/*
 * Binds the delete dialog's six fields to views in its layout. It routes both the cancel and the
 * confirm text to one onViewClicked, which tells them apart by the view passed in. unbind reverses
 * this and may be called only once.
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

public class DeleteEasyPracticeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private DeleteEasyPracticeFragment target;

  /**
   * One field per clickable view, so unbind can detach both listeners.
   */
  private View view7f090576;

  private View view7f09069d;

  @UiThread
  public DeleteEasyPracticeFragment_ViewBinding(final DeleteEasyPracticeFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout or, where a class is given,
    // the view has another class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // mView is looked up as a plain View, with no class check, unlike the other fields.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view7f090576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    view7f09069d = view;
    // Each button has its own debouncing listener, which drops a repeat tap that lands before the
    // previous one has been handled.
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
    DeleteEasyPracticeFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mView = null;
    target.mContent = null;
    target.mTvCancel = null;
    target.mTvSure = null;
    target.mCl = null;

    // Both listeners are removed, so a tap after unbind cannot reach the fragment whose fields are
    // now null.
    view7f090576.setOnClickListener(null);
    view7f090576 = null;
    view7f09069d.setOnClickListener(null);
    view7f09069d = null;
  }
}
