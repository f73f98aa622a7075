/*
 * Connects an EasyRedoDialogFragment to its inflated layout and disconnects it again. The
 * constructor looks up five views by id into the fragment's fields and sends clicks on the cancel
 * and sure views to the fragment's onViewClicked(View). unbind reverses both steps. The
 * constructor must run on the UI thread after the layout exists, and unbind may run only once per
 * binding.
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

public class EasyRedoDialogFragment_ViewBinding implements Unbinder {
  private EasyRedoDialogFragment target;

  /**
   * Kept only so unbind can detach the click listener installed here after the fragment's own
   * field has been nulled.
   */
  private View viewCancel;

  private View viewSure;

  @UiThread
  public EasyRedoDialogFragment_ViewBinding(final EasyRedoDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    // findRequiredView throws IllegalStateException when the id is missing from source, and the
    // quoted description names the field in that error. The same view object becomes mTvCancel and
    // also receives a debouncing listener, which drops rapid repeat taps.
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
    EasyRedoDialogFragment target = this.target;
    // target doubles as the bound flag, so a second unbind throws here instead of clearing views
    // twice.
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
