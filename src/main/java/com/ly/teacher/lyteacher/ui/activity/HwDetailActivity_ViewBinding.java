/*
 * Connects a HwDetailActivity's annotated fields to views found by id, and sends clicks on the
 * back icon, the share text and the continue text to the activity's onViewClicked through
 * debouncing listeners. Lookups start from the window's decor view unless another root is given. A
 * missing id or a wrong view type fails during construction. The three clicked views are kept so
 * unbind can detach their listeners; unbind clears the activity's fields and works only once.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.EditText;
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

public class HwDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks an instance that is already unbound.
   */
  private HwDetailActivity target;

  /**
   * These clicked views are held only so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewShare;

  private View viewAction;

  @UiThread
  public HwDetailActivity_ViewBinding(HwDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public HwDetailActivity_ViewBinding(final HwDetailActivity activity, View source) {
    this.target = activity;

    View view;
    // The same view fills the mIvBack field and takes the click listener, so it is fetched once
    // and then cast for the field.
    activity.mIvBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'"), R.id.iv_back, "field 'mIvBack'", ImageView.class);
    this.viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    activity.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    activity.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    activity.mTvClassname = Utils.findRequiredViewAsType(source, R.id.tv_classname, "field 'mTvClassname'", TextView.class);
    activity.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    activity.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    activity.mTvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
    activity.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // mView is looked up by to_main and kept as a plain View, with no type check.
    activity.mView = Utils.findRequiredView(source, R.id.to_main, "field 'mView'");
    activity.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    activity.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    // These two views are bound for clicks only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    this.viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // Stored as viewAction, while the activity tells it apart by its id tv_continue_assign.
    view = Utils.findRequiredView(source, R.id.tv_continue_assign, "method 'onViewClicked'");
    this.viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HwDetailActivity activity = this.target;
    // A second call throws here, because the first call set target to null.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");

    }
    this.target = null;

    activity.mIvBack = null;
    activity.mTvHead = null;
    activity.mRlHead = null;
    activity.mTvName = null;
    activity.mTvClassname = null;
    activity.mTvStartTime = null;
    activity.mTvEndTime = null;
    activity.mTvTopic = null;
    activity.mTvTime = null;
    activity.mView = null;
    activity.mEtRemark = null;
    activity.mLlBottom = null;

    // Removing the listeners is what releases the anonymous listeners' hold on the activity.
    this.viewIvBack.setOnClickListener(null);
    this.viewIvBack = null;
    this.viewShare.setOnClickListener(null);
    this.viewShare = null;
    this.viewAction.setOnClickListener(null);
    this.viewAction = null;
  }
}
