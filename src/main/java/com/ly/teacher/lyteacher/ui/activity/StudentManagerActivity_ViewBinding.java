/*
 * Binds StudentManagerActivity's annotated fields to views found in a layout tree and routes
 * clicks on the back icon and the complete area to onViewClicked. Each lookup is required and
 * fails with a message naming the field when its id is absent, so the constructor must run after
 * the content view is set. unbind undoes all of this and can run only once.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class StudentManagerActivity_ViewBinding implements Unbinder {
  private StudentManagerActivity target;

  /**
   * Kept so that unbind can detach the back icon's listener; the next field does the same for the
   * complete area.
   */
  private View view7f0901b2;

  private View view7f09027a;

  @UiThread
  public StudentManagerActivity_ViewBinding(StudentManagerActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentManagerActivity_ViewBinding(final StudentManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0901b2 = view;
    // The debouncing listener ignores further clicks until the reset it posts to the main thread
    // has run, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mRvStudent = Utils.findRequiredViewAsType(source, R.id.rv_student, "field 'mRvStudent'", RecyclerView.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    // The complete area is looked up once, and that same view is both cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.ll_complete, "field 'mLlComplete' and method 'onViewClicked'");
    target.mLlComplete = Utils.castView(view, R.id.ll_complete, "field 'mLlComplete'", LinearLayout.class);
    view7f09027a = view;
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
    StudentManagerActivity target = this.target;
    // A second call throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released. Detaching the listeners below
    // stops those views from calling back into the target.
    target.mIvBack = null;
    target.mTvHead = null;
    target.mRlHead = null;
    target.mEtName = null;
    target.mRvStudent = null;
    target.mTvComplete = null;
    target.mLlComplete = null;

    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
  }
}
