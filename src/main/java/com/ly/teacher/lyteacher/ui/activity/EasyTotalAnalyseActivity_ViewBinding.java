/*
 * Looks up EasyTotalAnalyseActivity's views by id from a root view and stores them in the
 * activity's fields. Both back and the all button forward clicks to the activity's onViewClicked.
 * unbind() reverses this a single time: it clears the fields, detaches both listeners, and throws
 * if called again.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

/**
 * Binds EasyTotalAnalyseActivity's views by id, in the form of the other checked-in bindings. Back
 * and the class picker both call onViewClicked.
 */
public class EasyTotalAnalyseActivity_ViewBinding implements Unbinder {
  private EasyTotalAnalyseActivity target;

  private View viewBack;

  private View viewAll;

  @UiThread
  public EasyTotalAnalyseActivity_ViewBinding(EasyTotalAnalyseActivity target) {
    // With no root view given, binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EasyTotalAnalyseActivity_ViewBinding(final EasyTotalAnalyseActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws when the id is absent from source, so a layout
    // missing any of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Kept so unbind can remove the click listener from the same view.
    viewBack = view;
    // A debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onViewClicked'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'", RecyclerView.class);
    target.mTvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'mTvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyTotalAnalyseActivity target = this.target;
    // A second unbind throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvAll = null;
    target.mRlHead = null;
    target.mRvLayout = null;
    target.mTvNull = null;

    // Listeners are detached so the views no longer call back into the released activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
  }
}
