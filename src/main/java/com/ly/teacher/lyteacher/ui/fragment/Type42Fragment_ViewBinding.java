/*
 * Looks up a Type42Fragment's child views under a source view, stores them in the fragment's
 * fields, and sends clicks on the speaker icon and the start text to the fragment's onViewClicked.
 * unbind later clears those fields and detaches both listeners, and it may run only once per
 * binding.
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

public class Type42Fragment_ViewBinding implements Unbinder {
  private Type42Fragment target;

  /**
   * Holds a clicked view after binding so unbind can remove its listener.
   */
  private View view2131296733;

  private View view2131297932;

  @UiThread
  public Type42Fragment_ViewBinding(final Type42Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view has another type.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_laba, "field 'mIvLaba' and method 'onViewClicked'");
    target.mIvLaba = Utils.castView(view, R.id.iv_laba, "field 'mIvLaba'", ImageView.class);
    view2131296733 = view;
    // The debouncing listener ignores rapid repeat taps, so one double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlLong = Utils.findRequiredViewAsType(source, R.id.rl_long, "field 'mRlLong'", RelativeLayout.class);
    // Both clickable views share onViewClicked, so the fragment must tell them apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onViewClicked'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    view2131297932 = view;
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
    Type42Fragment target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.mIvLaba = null;
    target.mRlLong = null;
    target.mTvStart = null;
    target.mRlUnfinish = null;
    target.mClozeWebview = null;
    target.mTvDesc = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners capture.
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131297932.setOnClickListener(null);
    view2131297932 = null;
  }
}
