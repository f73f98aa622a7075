/*
 * ButterKnife view binding for Type44Fragment. The constructor resolves the required views into
 * the fragment's fields, and the iv_laba and tv_start views forward taps to onViewClicked through
 * debounced listeners. unbind clears the fields and both listeners in the reverse direction, and
 * it throws if called again after the first call.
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

public class Type44Fragment_ViewBinding implements Unbinder {
  private Type44Fragment target;

  /**
   * The raw views for iv_laba and tv_start are kept here so unbind can remove their click
   * listeners.
   */
  private View ivLabaView;

  private View tvStartView;

  @UiThread
  public Type44Fragment_ViewBinding(final Type44Fragment target, View source) {
    this.target = target;

    View view;
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // The same view object is stored under the typed field and in ivLabaView, so one lookup serves
    // both the fragment and unbind.
    view = Utils.findRequiredView(source, R.id.iv_laba, "field 'mIvLaba' and method 'onViewClicked'");
    target.mIvLaba = Utils.castView(view, R.id.iv_laba, "field 'mIvLaba'", ImageView.class);
    ivLabaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlLong = Utils.findRequiredViewAsType(source, R.id.rl_long, "field 'mRlLong'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onViewClicked'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    tvStartView = view;
    // Each tap reaches onViewClicked with the tapped view, and the fragment tells the two buttons
    // apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlUnfinish = Utils.findRequiredViewAsType(source, R.id.rl_unfinish, "field 'mRlUnfinish'", RelativeLayout.class);
    target.mClozeWebview = Utils.findRequiredViewAsType(source, R.id.cloze_webview, "field 'mClozeWebview'", X5WebView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Type44Fragment target = this.target;
    // Nulling target marks the binding as spent, and any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.mIvLaba = null;
    target.mRlLong = null;
    target.mTvStart = null;
    target.mRlUnfinish = null;
    target.mClozeWebview = null;
    target.mTvDesc = null;

    // The stored views are used here because the fragment's own fields were already nulled above.
    ivLabaView.setOnClickListener(null);
    ivLabaView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
