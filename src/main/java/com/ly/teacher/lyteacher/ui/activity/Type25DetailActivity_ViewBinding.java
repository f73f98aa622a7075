/*
 * Binds the detail screen's back icon, title text, student text and web view from a layout tree
 * onto the activity's fields. Clicks on the back icon and the student text are routed to the
 * activity's onViewClicked. The two clickable views are kept so that unbind can detach their
 * listeners after it clears the fields.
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

public class Type25DetailActivity_ViewBinding implements Unbinder {
  private Type25DetailActivity target;

  private View viewIvBack;

  private View viewTvStudent;

  @UiThread
  public Type25DetailActivity_ViewBinding(Type25DetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Type25DetailActivity_ViewBinding(final Type25DetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the tree, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_student, "field 'mTvStudent' and method 'onViewClicked'");
    target.mTvStudent = Utils.castView(view, R.id.tv_student, "field 'mTvStudent'", TextView.class);
    viewTvStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Type25DetailActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvStudent = null;
    target.mWebView = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvStudent.setOnClickListener(null);
    viewTvStudent = null;
  }
}
