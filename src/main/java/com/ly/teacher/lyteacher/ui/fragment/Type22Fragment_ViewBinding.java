/*
 * Binds the Type22Fragment layout to its fields in Butter Knife's Unbinder form: the constructor
 * looks up seven views, including an X5WebView, and attaches debounced click listeners to two of
 * them. unbind clears the fields and those two listeners and may run only once.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.utils.X5WebView;

public class Type22Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then marks the binding as cleared.
   */
  private Type22Fragment target;

  private View mIvLabaView;

  private View mTvStartView;

  /**
   * Must run on the UI thread. Each id must exist under source, or the Butter Knife lookup throws
   * IllegalStateException.
   */
  @UiThread
  public Type22Fragment_ViewBinding(final Type22Fragment target, View source) {
    this.target = target;

    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    View view;
    // iv_laba is both a field and a click target here, unlike the Type1 binding, where it is a
    // field only.
    view = Utils.findRequiredView(source, R.id.iv_laba, "field 'mIvLaba' and method 'onViewClicked'");
    target.mIvLaba = Utils.castView(view, R.id.iv_laba, "field 'mIvLaba'", ImageView.class);
    mIvLabaView = view;
    // Both clickable views forward to the one onViewClicked, which tells them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rl_long is only looked up here, with no click listener.
    target.mRlLong = Utils.findRequiredViewAsType(source, R.id.rl_long, "field 'mRlLong'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onViewClicked'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    mTvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlUnfinish = Utils.findRequiredViewAsType(source, R.id.rl_unfinish, "field 'mRlUnfinish'", RelativeLayout.class);
    // The web view is stored as a field only; this binding sets no listener on it.
    target.mClozeWebview = Utils.findRequiredViewAsType(source, R.id.cloze_webview, "field 'mClozeWebview'", X5WebView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Type22Fragment target = this.target;
    // A repeated call throws here before touching the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.mIvLaba = null;
    target.mRlLong = null;
    target.mTvStart = null;
    target.mRlUnfinish = null;
    target.mClozeWebview = null;
    target.mTvDesc = null;

    // Removing the listeners drops the anonymous listeners, which capture the fragment, so the
    // views no longer reach it.
    mIvLabaView.setOnClickListener(null);
    mIvLabaView = null;
    mTvStartView.setOnClickListener(null);
    mTvStartView = null;
  }
}
