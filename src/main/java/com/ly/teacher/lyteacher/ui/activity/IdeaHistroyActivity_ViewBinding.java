/*
 * Fills IdeaHistroyActivity's five @BindView fields, including the refresh layout, by finding each
 * id in a view tree, and sets them back to null on unbind.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class IdeaHistroyActivity_ViewBinding implements Unbinder {
  private IdeaHistroyActivity target;

  @UiThread
  public IdeaHistroyActivity_ViewBinding(IdeaHistroyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdeaHistroyActivity_ViewBinding(IdeaHistroyActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.mTvHead, "field 'mTvHead'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.mRlHead, "field 'mRlHead'", RelativeLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.swipRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipRefreshLayout, "field 'swipRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdeaHistroyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvHead = null;
    target.mRlHead = null;
    target.mRecycler = null;
    target.swipRefreshLayout = null;
  }
}
