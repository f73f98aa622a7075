/*
 * Connects ShareDialogFragment's WeChat, friend and cancel fields to views under a given root
 * view. It routes taps on those three views and on tv_qq to onViewClicked. unbind clears the three
 * fields and all four listeners. Each clickable view is held in its own view2131… field so unbind
 * can reach it after the lookups are done.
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

public class ShareDialogFragment_ViewBinding implements Unbinder {
  private ShareDialogFragment target;

  private View view2131298007;

  private View view2131297757;

  private View view2131297654;

  private View view2131297881;

  @UiThread
  public ShareDialogFragment_ViewBinding(final ShareDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat' and method 'onViewClicked'");
    target.mTvWechat = Utils.castView(view, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    view2131298007 = view;
    // Taps pass through DebouncingOnClickListener, which ignores a repeat tap arriving before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend, "field 'mTvFriend' and method 'onViewClicked'");
    target.mTvFriend = Utils.castView(view, R.id.tv_friend, "field 'mTvFriend'", TextView.class);
    view2131297757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_qq has no matching field on the fragment, so only its listener is set and the view is
    // kept just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onViewClicked'");
    view2131297881 = view;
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
    ShareDialogFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWechat = null;
    target.mTvFriend = null;
    target.mTvCancel = null;

    // All four listeners are removed, so taps after unbind no longer reach the fragment.
    view2131298007.setOnClickListener(null);
    view2131298007 = null;
    view2131297757.setOnClickListener(null);
    view2131297757 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
    view2131297881.setOnClickListener(null);
    view2131297881 = null;
  }
}
