/*
 * Binds the annotated view fields of Type35Fragment to views found under a layout root. Clicks on
 * the speaker icon and on the start button are sent to onViewClicked, and unbind undoes both
 * steps.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;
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

public class Type35Fragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind therefore throws.
   */
  private Type35Fragment target;

  /**
   * Both click views are kept so that unbind can remove their listeners.
   */
  private View mIvLabaView;

  private View mTvStartView;

  @UiThread
  public Type35Fragment_ViewBinding(final Type35Fragment fragment, View source) {
    target = fragment;

    fragment.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_laba, "field 'mIvLaba' and method 'onViewClicked'");
    fragment.mIvLaba = Utils.castView(view, R.id.iv_laba, "field 'mIvLaba'", ImageView.class);
    mIvLabaView = view;
    // A debounced listener forwards the click, so both bound views share one handler that switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        fragment.onViewClicked(source);
      }
    });
    fragment.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'", RecyclerView.class);
    fragment.mRlLong = Utils.findRequiredViewAsType(source, R.id.rl_long, "field 'mRlLong'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onViewClicked'");
    fragment.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    mTvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        fragment.onViewClicked(source);
      }
    });
    fragment.mTvRestart = Utils.findRequiredViewAsType(source, R.id.tv_restart, "field 'mTvRestart'", TextView.class);
    fragment.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    // The decompiler named io.noties.markwon.R here; the app R's id of the same name is used, so
    // the layout's view must carry that id.
    fragment.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    fragment.mLlBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'mLlBtn'", LinearLayout.class);
    fragment.mRlUnfinish = Utils.findRequiredViewAsType(source, R.id.rl_unfinish, "field 'mRlUnfinish'", RelativeLayout.class);
    fragment.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Type35Fragment target =this.target;
    // Guards against calling unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target =null;

    // Nulls every view field so that the fragment no longer holds the destroyed layout.
    target.mTvNum =null;
    target.mIvLaba =null;
    target.mRvLayout =null;
    target.mRlLong =null;
    target.mTvStart =null;
    target.mTvRestart =null;
    target.mTvNext =null;
    target.mContent =null;
    target.mLlBtn =null;
    target.mRlUnfinish =null;
    target.mTvDesc =null;

    // Removing the listeners drops the views' references back to the fragment.
    mIvLabaView.setOnClickListener(null);
    mIvLabaView =null;
    mTvStartView.setOnClickListener(null);
    mTvStartView =null;
  }
}
