/*
 * Binds ClassManagerActivity's five view fields from a source view and nulls them again in unbind.
 * A missing id or a wrong type fails with an error naming the field. The activity sets its own
 * click listeners on these views.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class ClassManagerActivity_ViewBinding implements Unbinder {
  private ClassManagerActivity target;

  @UiThread
  public ClassManagerActivity_ViewBinding(ClassManagerActivity target) {
    // Uses the decor view as the root, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassManagerActivity_ViewBinding(ClassManagerActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_addClass = Utils.findRequiredViewAsType(source, R.id.tv_addClass, "field 'tv_addClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.mIvBack = null;
    target.mTvHead = null;
    target.mRlHead = null;
    target.recycler = null;
    target.tv_addClass = null;
  }
}
