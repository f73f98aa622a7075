/*
 * Connects EasyRankActivity's annotated view fields and its click handler to views found under a
 * root view, and undoes this in unbind. The one-argument constructor uses the activity window's
 * decor view as the root. Every lookup is required, so a missing id or a view of the wrong type
 * fails during construction. Six views forward clicks to target.onViewClicked through
 * ButterKnife's DebouncingOnClickListener and are kept in fields so unbind can detach their
 * listeners.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class EasyRankActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which makes a second unbind call throw.
   */
  private EasyRankActivity target;

  /**
   * The clickable views are held only so that unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewTvSort;

  private View viewTvSubmit;

  private View viewTvScore;

  private View viewTvClass;

  private View viewTvClose;

  @UiThread
  public EasyRankActivity_ViewBinding(EasyRankActivity target) {
    // Binds against the whole window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EasyRankActivity_ViewBinding(final EasyRankActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method and is used only in the error message
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // Clicks are debounced by ButterKnife before reaching onViewClicked, which then dispatches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    viewTvSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'mTvScore' and method 'onViewClicked'");
    target.mTvScore = Utils.castView(view, R.id.tv_score, "field 'mTvScore'", TextView.class);
    viewTvScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'mTvClass' and method 'onViewClicked'");
    target.mTvClass = Utils.castView(view, R.id.tv_class, "field 'mTvClass'", TextView.class);
    viewTvClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are looked up and cast in a single step.
    target.mRvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'mRvClass'", RecyclerView.class);
    target.mLlDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'mLlDialog'", LinearLayout.class);
    target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SwipeRefreshLayout.class);
    target.mTvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'mTvNull'", TextView.class);
    // tv_close has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyRankActivity target = this.target;
    // Fails fast on a second unbind instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity; later code such as hideRefreshing
    // checks srl_layout for null for this reason.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvSort = null;
    target.mRlHead = null;
    target.mRvLayout = null;
    target.mTvSubmit = null;
    target.mTvScore = null;
    target.mTvClass = null;
    target.mRvClass = null;
    target.mLlDialog = null;
    target.srl_layout = null;
    target.mTvNull = null;

    // Detaching the listeners removes the views' references to the activity through the anonymous
    // click handlers.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSort.setOnClickListener(null);
    viewTvSort = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvScore.setOnClickListener(null);
    viewTvScore = null;
    viewTvClass.setOnClickListener(null);
    viewTvClass = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
  }
}
