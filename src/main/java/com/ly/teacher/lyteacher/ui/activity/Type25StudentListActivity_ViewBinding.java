/*
 * Binds the student list screen's back icon, title, correct button and web view onto the activity.
 * Clicks on the back icon and the correct button go to onViewClicked, where the view id picks the
 * action. unbind reverses this once, clearing the fields and then the two stored click listeners.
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

public class Type25StudentListActivity_ViewBinding implements Unbinder {
  private Type25StudentListActivity target;

  private View viewIvBack;

  private View viewTvCorrect;

  @UiThread
  public Type25StudentListActivity_ViewBinding(Type25StudentListActivity target) {
    // The decor view holds the whole window, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Type25StudentListActivity_ViewBinding(final Type25StudentListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // Repeat clicks are ignored until the main thread runs the re-enable step that the listener
    // posts after a click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_correct, "field 'mTvCorrect' and method 'onViewClicked'");
    target.mTvCorrect = Utils.castView(view, R.id.tv_correct, "field 'mTvCorrect'", TextView.class);
    viewTvCorrect = view;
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
    Type25StudentListActivity target = this.target;
    // Calling unbind twice throws rather than nulling an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvCorrect = null;
    target.mWebView = null;

    // The listeners are cleared after the fields, so the views no longer hold the activity through
    // the anonymous classes.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCorrect.setOnClickListener(null);
    viewTvCorrect = null;
  }
}
