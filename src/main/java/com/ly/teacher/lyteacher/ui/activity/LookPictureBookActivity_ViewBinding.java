/*
 * Connects LookPictureBookActivity's annotated fields and click handler to views in its layout.
 * The one-argument constructor searches the window's decor view. The two-argument one looks up
 * each required id, stores the view in the activity field, and routes clicks on the back icon and
 * the homework row to onViewClicked, where the view id picks the action. unbind reverses this
 * exactly once, clearing the fields and detaching both listeners.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.utils.X5WebView;

public class LookPictureBookActivity_ViewBinding implements Unbinder {
  private LookPictureBookActivity target;

  /**
   * Kept so unbind can detach the click listener attached to this view.
   */
  private View viewBack;

  private View viewHomework;

  @UiThread
  public LookPictureBookActivity_ViewBinding(LookPictureBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookPictureBookActivity_ViewBinding(final LookPictureBookActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the id is missing from the
    // layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.pdf_iv_back, "field 'mPdfIvBack' and method 'onViewClicked'");
    target.mPdfIvBack = Utils.castView(view, R.id.pdf_iv_back, "field 'mPdfIvBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicks) {
        target.onViewClicked(clicks);
      }
    });
    target.mPdfTvTitle = Utils.findRequiredViewAsType(source, R.id.pdf_tv_title, "field 'mPdfTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pdf_ll_homework, "field 'mPdfLlHomework' and method 'onViewClicked'");
    target.mPdfLlHomework = Utils.castView(view, R.id.pdf_ll_homework, "field 'mPdfLlHomework'", LinearLayout.class);
    viewHomework = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicks) {
        target.onViewClicked(clicks);
      }
    });
    target.mPdfRlHead = Utils.findRequiredViewAsType(source, R.id.pdf_rl_head, "field 'mPdfRlHead'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookPictureBookActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPdfIvBack = null;
    target.mPdfTvTitle = null;
    target.mPdfLlHomework = null;
    target.mPdfRlHead = null;
    target.mWebView = null;

    // Removing the listeners drops the references their anonymous classes hold to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHomework.setOnClickListener(null);
    viewHomework = null;
  }
}
