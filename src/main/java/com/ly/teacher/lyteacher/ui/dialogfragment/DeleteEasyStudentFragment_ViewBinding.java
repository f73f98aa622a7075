/*
 * Connects DeleteEasyStudentFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the matching fragment field, and wires the cancel and confirm
 * views to the fragment's onViewClicked. The two clickable views are also kept here so that unbind
 * can detach their listeners later. unbind clears the fragment's view fields and those listeners,
 * and it may run only once per binding.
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

public class DeleteEasyStudentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private DeleteEasyStudentFragment target;

  /**
   * Cancel view, kept only so unbind can remove its listener; view2 does the same for the confirm
   * view.
   */
  private View view;

  private View view2;

  @UiThread
  public DeleteEasyStudentFragment_ViewBinding(final DeleteEasyStudentFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mView = Utils.findRequiredView(source, com.ly.teacher.lyteacher.R.id.view, "field 'mView'");
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    // Cancel and confirm both forward the clicked view to onViewClicked, which tells them apart by
    // id.
    view = Utils.findRequiredView(source, com.ly.teacher.lyteacher.R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, com.ly.teacher.lyteacher.R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    this.view = view;
    // DebouncingOnClickListener drops further clicks that arrive while an earlier click is still
    // being dispatched, which stops a rapid double tap from sending the request twice.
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
    target.mCl = Utils.findRequiredViewAsType(source, com.ly.teacher.lyteacher.R.id.cl, "field 'mCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteEasyStudentFragment target = this.target;
    // A second call to unbind fails here instead of silently clearing things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mView = null;
    target.mContent = null;
    target.mTvCancel = null;
    target.mTvSure = null;
    target.mCl = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous classes.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
