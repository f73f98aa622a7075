/*
 * ButterKnife view binding for Type43Fragment. The constructor looks up each required view in the
 * inflated layout, assigns it to the fragment's field, and routes taps on tv_next and iv_laba to
 * onViewClicked through debounced listeners. unbind reverses this by nulling every bound field and
 * detaching both listeners, and it may be called only once per binding.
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

public class Type43Fragment_ViewBinding implements Unbinder {
  private Type43Fragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View tvNextView;

  private View ivLabaView;

  @UiThread
  public Type43Fragment_ViewBinding(final Type43Fragment target, View source) {
    this.target = target;

    View view;
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // findRequiredView throws when the id is missing from the layout, and the quoted description
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlUnfinish = Utils.findRequiredViewAsType(source, R.id.rl_unfinish, "field 'mRlUnfinish'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_laba, "field 'mIvLaba' and method 'onViewClicked'");
    target.mIvLaba = Utils.castView(view, R.id.iv_laba, "field 'mIvLaba'", ImageView.class);
    ivLabaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClozeWebview = Utils.findRequiredViewAsType(source, R.id.cloze_webview, "field 'mClozeWebview'", X5WebView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Type43Fragment target = this.target;
    // target is cleared right after this check, so a second unbind call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.mTvNext = null;
    target.mRlUnfinish = null;
    target.mIvLaba = null;
    target.mClozeWebview = null;
    target.mTvDesc = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivLabaView.setOnClickListener(null);
    ivLabaView = null;
  }
}
