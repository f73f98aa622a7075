/*
 * Connects ShareExamDetailActivity's header, detail text views, remark box and generic view. It
 * routes clicks on the back, share and finish views to the single onViewClicked, which tells them
 * apart by id. All three clickable views are kept in fields so unbind can remove their listeners
 * after nulling the activity's fields. Share and finish have no activity field and are looked up
 * only for their clicks.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class ShareExamDetailActivity_ViewBinding implements Unbinder {
  private ShareExamDetailActivity target;

  private View mIvBackView;

  private View shareView;

  private View finishView;

  @UiThread
  public ShareExamDetailActivity_ViewBinding(ShareExamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareExamDetailActivity_ViewBinding(final ShareExamDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view points
    // to both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing clickedView lets onViewClicked tell the three buttons apart by id.
        target.onViewClicked(clickedView);
      }
    });
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvClassname = Utils.findRequiredViewAsType(source, R.id.tv_classname, "field 'mTvClassname'", TextView.class);
    target.mTvPushTime = Utils.findRequiredViewAsType(source, R.id.tv_push_time, "field 'mTvPushTime'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // Bound as a plain View, so no type check is made for this one.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mTvExamname = Utils.findRequiredViewAsType(source, R.id.tv_examname, "field 'mTvExamname'", TextView.class);
    // Looked up only to attach the click handler; if the view is missing, the error names just the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareExamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw.
    this.target = null;

    target.mIvBack = null;
    target.mTvHead = null;
    target.mRlHead = null;
    target.mTvName = null;
    target.mTvClassname = null;
    target.mTvPushTime = null;
    target.mTvTime = null;
    target.mView = null;
    target.mEtRemark = null;
    target.mTvExamname = null;

    // Removing each listener drops that listener's reference to the activity, so a view that
    // outlives the screen does not keep the activity alive.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
