/*
 * ButterKnife view binding for Type95Fragment. The constructor assigns thirteen required views
 * from the layout to the fragment's fields. Four of them, iv_laba2, rl_long, tv_notes and tv_next,
 * send taps to the fragment's single onViewClicked handler through debounced listeners, while
 * iv_laba is bound with no listener. unbind nulls all thirteen fields, then detaches the four
 * listeners through the views kept in this class, and a second call throws because target is
 * already null.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.utils.X5WebView;
import com.ly.teacher.lyteacher.widget.MyJZVideoPlayer;

public class Type95Fragment_ViewBinding implements Unbinder {
  private Type95Fragment target;

  /**
   * One stored view per clickable id. They let unbind detach listeners after the fragment's fields
   * have been cleared.
   */
  private View ivLaba2View;

  private View rlLongView;

  private View tvNotesView;

  private View tvNextView;

  @UiThread
  public Type95Fragment_ViewBinding(final Type95Fragment target, View source) {
    this.target = target;

    View view;
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // iv_laba is bound as a field only. Unlike iv_laba2, taps on it are not routed to
    // onViewClicked here.
    target.mIvLaba = Utils.findRequiredViewAsType(source, R.id.iv_laba, "field 'mIvLaba'", ImageView.class);
    // The description string appears in the exception that findRequiredView throws when the id is
    // absent, so it names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.iv_laba2, "field 'mIvLaba2' and method 'onViewClicked'");
    target.mIvLaba2 = Utils.castView(view, R.id.iv_laba2, "field 'mIvLaba2'", ImageView.class);
    ivLaba2View = view;
    // Every clickable view shares onViewClicked, so the fragment must branch on the view or its id
    // to tell iv_laba2, rl_long, tv_notes and tv_next apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvLongContent = Utils.findRequiredViewAsType(source, R.id.tv_long_content, "field 'mTvLongContent'", TextView.class);
    // rl_long is both a bound field and a click target, so it gets a listener like the buttons.
    view = Utils.findRequiredView(source, R.id.rl_long, "field 'mRlLong' and method 'onViewClicked'");
    target.mRlLong = Utils.castView(view, R.id.rl_long, "field 'mRlLong'", RelativeLayout.class);
    rlLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notes, "field 'mTvNotes' and method 'onViewClicked'");
    target.mTvNotes = Utils.castView(view, R.id.tv_notes, "field 'mTvNotes'", TextView.class);
    tvNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'mLlBtn'", LinearLayout.class);
    target.mRlUnfinish = Utils.findRequiredViewAsType(source, R.id.rl_unfinish, "field 'mRlUnfinish'", RelativeLayout.class);
    target.mClozeWebview = Utils.findRequiredViewAsType(source, R.id.cloze_webview, "field 'mClozeWebview'", X5WebView.class);
    // The video player is bound like any other view, so a layout without jzPlayer fails binding at
    // this line.
    target.mJzPlayer = Utils.findRequiredViewAsType(source, R.id.jzPlayer, "field 'mJzPlayer'", MyJZVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Type95Fragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here instead of
    // touching the fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.mTvDesc = null;
    target.mIvLaba = null;
    target.mIvLaba2 = null;
    target.mIvImg = null;
    target.mTvLongContent = null;
    target.mRlLong = null;
    target.mTvNotes = null;
    target.mTvNext = null;
    target.mLlBtn = null;
    target.mRlUnfinish = null;
    target.mClozeWebview = null;
    target.mJzPlayer = null;

    // Listeners are removed last, through the views held in this class rather than the fragment
    // fields, which are already null at this point.
    ivLaba2View.setOnClickListener(null);
    ivLaba2View = null;
    rlLongView.setOnClickListener(null);
    rlLongView = null;
    tvNotesView.setOnClickListener(null);
    tvNotesView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
