/*
 * Connects NewFlowerRankActivity's views to its fields and its clicks to onViewClicked. The
 * constructor finds every required view in source and stores it in the matching field. It also
 * attaches a debouncing listener to the back, look and share views that forwards each click to
 * onViewClicked. unbind reverses this once: it forgets the target, nulls the fields and detaches
 * the three listeners, so a second call throws.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ly.teacher.lyteacher.R;

public class NewFlowerRankActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private NewFlowerRankActivity target;

  /**
   * The three View fields hold the clickable views so unbind can detach their listeners. The share
   * view is held only in this class, since the activity has no field for it.
   */
  private View view2131296690;

  private View view2131297808;

  private View view2131297921;

  @UiThread
  public NewFlowerRankActivity_ViewBinding(NewFlowerRankActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFlowerRankActivity_ViewBinding(final NewFlowerRankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not an ImageView. A layout mismatch therefore fails here, with the field named, rather than
    // later as a null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296690 = view;
    // The listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    target.mTvFlowerNum = Utils.findRequiredViewAsType(source, R.id.tv_flower_num, "field 'mTvFlowerNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'mTvLook' and method 'onViewClicked'");
    target.mTvLook = Utils.castView(view, R.id.tv_look, "field 'mTvLook'", TextView.class);
    view2131297808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mRlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'mRlLayout'", RelativeLayout.class);
    target.mRlXiding = Utils.findRequiredViewAsType(source, R.id.rl_xiding, "field 'mRlXiding'", RelativeLayout.class);
    // The share view is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view2131297921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFlowerRankActivity target = this.target;
    // target is nulled before anything else is cleared, so unbind is one-shot and a repeated call
    // stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvFlowerNum = null;
    target.mTvLook = null;
    target.mTvTitle = null;
    target.mTvType = null;
    target.mToolbar = null;
    target.mRvLayout = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mRlLayout = null;
    target.mRlXiding = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131297808.setOnClickListener(null);
    view2131297808 = null;
    view2131297921.setOnClickListener(null);
    view2131297921 = null;
  }
}
