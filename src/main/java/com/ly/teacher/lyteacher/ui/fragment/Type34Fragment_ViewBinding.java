/*
 * Binds a Type34Fragment to its layout: it looks up each view by id in the given root view,
 * assigns it to the fragment's field, and attaches debounced listeners to the check and commit
 * text views that call the fragment's onViewClicked. The constructor performs every lookup on the
 * UI thread. unbind reverses the work exactly once, clearing the fragment's fields and then the
 * two listeners, which are reached through the private view fields.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Type34Fragment_ViewBinding implements Unbinder {
  private Type34Fragment target;

  /**
   * Holds the view bound to mTvCheck, so unbind can remove its listener.
   */
  private View view7f09057c;

  /**
   * Holds the view bound to mTvCommit, for the same purpose.
   */
  private View view7f090594;

  @UiThread
  public Type34Fragment_ViewBinding(final Type34Fragment target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes the lookup throw, naming the field, so binding stops
    // at the first problem.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'mRvBottom'", RecyclerView.class);
    // mTvCheck and mTvCommit both call onViewClicked, which must check the passed view to know
    // which one was tapped.
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'mTvCheck' and method 'onViewClicked'");
    target.mTvCheck = Utils.castView(view, R.id.tv_check, "field 'mTvCheck'", TextView.class);
    view7f09057c = view;
    // Rapid repeat clicks are filtered out before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view7f090594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    // sv_layout, view and rl_unfinish follow the same required-lookup rule as the m-prefixed
    // fields. view stays an untyped View with no cast.
    target.sv_layout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'sv_layout'", ScrollView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rl_unfinish = Utils.findRequiredViewAsType(source, R.id.rl_unfinish, "field 'rl_unfinish'", LinearLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Type34Fragment target = this.target;
    // Nulling target right after this check means a repeated unbind throws rather than clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvContent = null;
    target.mRvBottom = null;
    target.mTvCheck = null;
    target.mTvCommit = null;
    target.mRlBottom = null;
    target.sv_layout = null;
    target.view = null;
    target.rl_unfinish = null;
    target.mTvNum = null;
    target.mTvTitle = null;
    target.mTvDesc = null;

    // This runs after the fragment fields are nulled, since these references belong to this
    // object, not the fragment.
    view7f09057c.setOnClickListener(null);
    view7f09057c = null;
    view7f090594.setOnClickListener(null);
    view7f090594 = null;
  }
}
