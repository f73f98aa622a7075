/*
 * Binds MokaoPreReadActivity's eight view fields to views looked up by id under a root view, by
 * default the window's decor view. findRequiredViewAsType fails when an id is missing or its view
 * has another type. unbind nulls the same eight fields and can run only once.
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

public class MokaoPreReadActivity_ViewBinding implements Unbinder {
  private MokaoPreReadActivity target;

  @UiThread
  public MokaoPreReadActivity_ViewBinding(MokaoPreReadActivity target) {
    // Uses the decor view as the root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MokaoPreReadActivity_ViewBinding(MokaoPreReadActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.mIv_back, "field 'mIvBack'", ImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_totalScore, "field 'tvTotalScore'", TextView.class);
    target.tvTry = Utils.findRequiredViewAsType(source, R.id.tv_try, "field 'tvTry'", TextView.class);
    target.recyclerTop = Utils.findRequiredViewAsType(source, R.id.recycler_top, "field 'recyclerTop'", RecyclerView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MokaoPreReadActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mIvBack = null;
    target.tvHead = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvTotalScore = null;
    target.tvTry = null;
    target.recyclerTop = null;
    target.recycler = null;
  }
}
