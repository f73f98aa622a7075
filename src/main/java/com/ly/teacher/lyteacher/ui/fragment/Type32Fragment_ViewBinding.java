/*
 * Finds the views of a Type32Fragment layout inside a given root view, stores them in the
 * fragment's fields, and routes clicks on two of them to the fragment's onViewClicked. The
 * constructor does all of the binding at once, on the UI thread. unbind must be called later to
 * null those fields and detach both click listeners, and a second call throws. The two private
 * view fields keep the clickable views so unbind can still reach them after the fragment's own
 * references are cleared.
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

public class Type32Fragment_ViewBinding implements Unbinder {
  private Type32Fragment target;

  /**
   * Holds the view bound to mIvLaba, so unbind can remove its click listener.
   */
  private View view7f0901dd;

  /**
   * Holds the view bound to mTvCommit, for the same reason.
   */
  private View view7f090594;

  @UiThread
  public Type32Fragment_ViewBinding(final Type32Fragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with a message naming the field, if the id is absent from
    // source. A layout missing any of these views therefore fails here instead of leaving a null
    // field.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mSvLayout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'mSvLayout'", ScrollView.class);
    target.mRvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'mRvBottom'", RecyclerView.class);
    // The view is fetched as a plain View first so the same object can be cast into mTvCommit and
    // also given the listener. The description mentions both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view7f090594 = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on, so
    // onViewClicked can tell the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlUnfinish = Utils.findRequiredViewAsType(source, R.id.rl_unfinish, "field 'mRlUnfinish'", LinearLayout.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    // mIvLaba shares the onViewClicked handler with mTvCommit.
    view = Utils.findRequiredView(source, R.id.iv_laba, "field 'mIvLaba' and method 'onViewClicked'");
    target.mIvLaba = Utils.castView(view, R.id.iv_laba, "field 'mIvLaba'", ImageView.class);
    view7f0901dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Type32Fragment target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mIvImg = null;
    target.mView = null;
    target.mSvLayout = null;
    target.mRvBottom = null;
    target.mTvCommit = null;
    target.mRlUnfinish = null;
    target.mRlBottom = null;
    target.mIvLaba = null;
    target.mTvDesc = null;

    // Listeners are removed through this object's own references, which are still set after the
    // fragment's fields are nulled.
    view7f090594.setOnClickListener(null);
    view7f090594 = null;
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
  }
}
