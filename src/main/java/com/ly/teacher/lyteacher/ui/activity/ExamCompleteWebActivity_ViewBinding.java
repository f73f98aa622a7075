/*
 * Wires ExamCompleteWebActivity's back icon, title, web view and redo text to its fields, and
 * routes taps on the redo text to onViewClicked. The redo view is kept in view7f090668 so that
 * unbind can detach its listener. unbind then nulls every bound field and may run only once; a
 * second call throws.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.utils.X5WebView;

public class ExamCompleteWebActivity_ViewBinding implements Unbinder {
  private ExamCompleteWebActivity target;

  private View view7f090668;

  @UiThread
  public ExamCompleteWebActivity_ViewBinding(ExamCompleteWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamCompleteWebActivity_ViewBinding(final ExamCompleteWebActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", X5WebView.class);
    // The redo view is found once and reused for both the field and the click listener. castView
    // then checks that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.tv_redo, "field 'mTvRedo' and method 'onViewClicked'");
    target.mTvRedo = Utils.castView(view, R.id.tv_redo, "field 'mTvRedo'", TextView.class);
    view7f090668 = view;
    // DebouncingOnClickListener filters rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamCompleteWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvHead = null;
    target.mWebView = null;
    target.mTvRedo = null;

    // Removing the listener releases its reference to the activity, which the listener holds
    // through target.
    view7f090668.setOnClickListener(null);
    view7f090668 = null;
  }
}
