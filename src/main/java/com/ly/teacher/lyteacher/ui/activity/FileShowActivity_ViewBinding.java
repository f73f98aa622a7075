/*
 * Connects the web view and video player fields of FileShowActivity and sends taps on the close
 * button to onViewClicked. The close view is kept so unbind can detach its listener and also null
 * the two fields.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.utils.X5WebView;
import com.ly.teacher.lyteacher.widget.MyJZVideoPlayer;

public class FileShowActivity_ViewBinding implements Unbinder {
  private FileShowActivity target;

  private View closeView;

  @UiThread
  public FileShowActivity_ViewBinding(FileShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileShowActivity_ViewBinding(final FileShowActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", X5WebView.class);
    target.mJzPlayer = Utils.findRequiredViewAsType(source, R.id.jz_player, "field 'mJzPlayer'", MyJZVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    closeView = view;
    // The debouncing listener ignores taps that repeat before the previous one has been handled,
    // so a quick double tap calls finish only once.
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
    FileShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mJzPlayer = null;

    // The listener is removed before the reference is dropped, so the view no longer keeps the
    // activity reachable through it.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
