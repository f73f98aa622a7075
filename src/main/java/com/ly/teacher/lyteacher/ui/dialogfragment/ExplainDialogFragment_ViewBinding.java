/*
 * Binds ExplainDialogFragment's back image to mIvBack and forwards its debounced clicks to the
 * fragment's no-argument onViewClicked. unbind clears the field and the listener, and it throws if
 * called a second time.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.ly.teacher.lyteacher.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExplainDialogFragment_ViewBinding implements Unbinder {
  private ExplainDialogFragment target;

  private View viewBack;

  @UiThread
  public ExplainDialogFragment_ViewBinding(final ExplainDialogFragment target, View source) {
    this.target = target;

    View view;
    // This lookup throws if iv_back is missing. The same view serves as both the field and the
    // click source, so taps reach the fragment only until unbind removes the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplainDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
