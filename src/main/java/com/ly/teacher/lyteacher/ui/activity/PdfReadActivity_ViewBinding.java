/*
 * Connects PdfReadActivity's annotated view fields to the views in its layout, and routes clicks
 * on the back, check and commit views to onViewClicked. The constructor looks up each id under the
 * given root and assigns the result to the matching field. unbind later clears every field and
 * listener. Calling unbind a second time throws, because target is already null.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class PdfReadActivity_ViewBinding implements Unbinder {
  private PdfReadActivity target;

  /**
   * Kept, like checkView and commitView, so unbind can remove the listener after the activity's
   * field has been cleared.
   */
  private View ivBackView;

  private View checkView;

  private View commitView;

  @UiThread
  public PdfReadActivity_ViewBinding(PdfReadActivity activity) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity's
    // layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PdfReadActivity_ViewBinding(final PdfReadActivity activity, View source) {
    this.target = activity;

    View view;
    // findRequiredView fails with this description when the id is absent from the layout. The text
    // names the field and method so the failure points to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    activity.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener merges rapid repeated taps into one onViewClicked call, which
    // keeps commit from starting the upload chain twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    activity.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    activity.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    activity.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    activity.mRvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'mRvBottom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'mTvCheck' and method 'onViewClicked'");
    activity.mTvCheck = Utils.castView(view, R.id.tv_check, "field 'mTvCheck'", TextView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    activity.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.mLlBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'mLlBtn'", LinearLayout.class);
    activity.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    activity.sv_layout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'sv_layout'", ScrollView.class);
    activity.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    activity.mViews = Utils.findRequiredView(source, R.id.views, "field 'mViews'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfReadActivity activity = this.target;
    // Clearing target first makes unbind one-shot and turns any later call into an
    // IllegalStateException.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    activity.mIvBack = null;
    activity.mTvTitle = null;
    activity.mRlHead = null;
    activity.mIvImg = null;
    activity.mTvContent = null;
    activity.mRvBottom = null;
    activity.mTvCheck = null;
    activity.mTvCommit = null;
    activity.mLlBtn = null;
    activity.mRlBottom = null;
    activity.sv_layout = null;
    activity.view = null;
    activity.mViews = null;

    // Removing the listeners stops the views from calling back into the activity once it is
    // unbound.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
