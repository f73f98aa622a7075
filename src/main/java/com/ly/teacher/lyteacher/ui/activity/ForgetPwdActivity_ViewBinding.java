/*
 * Wires a ForgetPwdActivity's views into its fields and sends clicks on the back image and the
 * find text to the activity's onViewClicked, under ButterKnife's Unbinder contract. The
 * constructor looks up each view by id under a root view, which defaults to the window's decor
 * view. It keeps the two clicked views so that unbind can detach their listeners. unbind can run
 * once; after it, the activity's bound fields are null.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ForgetPwdActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View viewBack;

  private View viewFind;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity activity) {
    // Searches the whole window, so the content view must already be set or the required lookups
    // fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity activity, View source) {
    this.target = activity;

    View view;
    // findRequiredView fails if the id is absent, and castView fails if the view is not an
    // ImageView; the description string names the field and method in that error. The assignment
    // inside the call keeps the raw view for the listener below.
    activity.mTvBack = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'"), R.id.tv_back, "field 'mTvBack'", ImageView.class);
    this.viewBack = view;
    // The debouncing listener stops rapid repeated taps from reaching onViewClicked more than once
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    activity.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    activity.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    activity.mTvFind = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_find, "field 'mTvFind' and method 'onViewClicked'"), R.id.tv_find, "field 'mTvFind'", TextView.class);
    this.viewFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity activity = this.target;
    // A repeated unbind throws here instead of silently doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");

    }
    this.target = null;

    // Clearing the fields means the activity no longer holds references to the views.
    activity.mTvBack = null;
    activity.mTvHead = null;
    activity.mRlHead = null;
    activity.mEtUsername = null;
    activity.mTvFind = null;
    activity.mTvPhone = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    this.viewBack.setOnClickListener(null);
    this.viewBack = null;
    this.viewFind.setOnClickListener(null);
    this.viewFind = null;
  }
}
