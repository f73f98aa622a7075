/*
 * Looks up MineFragment's views in the inflated source view, stores them in the fragment's fields
 * and wires five of them to the fragment's onViewClicked, then undoes both steps in unbind. The
 * constructor is the only place these fields are filled, and unbind clears the same fields and
 * detaches the same five listeners, so the two lists must change together. The binding holds the
 * fragment only between construction and the first unbind.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its sign that bindings were
   * already cleared.
   */
  private MineFragment target;

  /**
   * The five view fields keep the views that got click listeners, so unbind can still reach them
   * after the fragment's own fields are nulled.
   */
  private View view7f090680;

  private View view7f090653;

  private View view7f0902a3;

  private View view7f090310;

  private View view7f090282;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from source
    // or the view has another type, so a layout change that drops or retypes one of these views
    // fails at once instead of leaving a null field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mBtnEnter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'mBtnEnter'", TextView.class);
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'mTvVersionName'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.llBindPhone = Utils.findRequiredViewAsType(source, R.id.ll_bindPhone, "field 'llBindPhone'", LinearLayout.class);
    // The service and privacy views are both a field and a click target, so each is found once,
    // cast into the field and then kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onViewClicked'");
    target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
    view7f090680 = view;
    // All five click targets call the one onViewClicked, which has to tell them apart by the id of
    // v. DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'mTvPrivacy' and method 'onViewClicked'");
    target.mTvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'mTvPrivacy'", TextView.class);
    view7f090653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    // ll_topic, ll_personinfo and ll_class are bound only for clicks, so the fragment gets no
    // field for them and the view fields here are the only references to them.
    view = Utils.findRequiredView(source, R.id.ll_topic, "method 'onViewClicked'");
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personinfo, "method 'onViewClicked'");
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class, "method 'onViewClicked'");
    view7f090282 = view;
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
    // this.target is cleared before any field is touched, so a second call hits the null check and
    // throws instead of running on a fragment already cleared.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fourteen fields set in the constructor are nulled here.
    target.mTvName = null;
    target.mTvJob = null;
    target.mTvSchool = null;
    target.mTvGrade = null;
    target.mBtnEnter = null;
    target.mTvVersionName = null;
    target.tvPoints = null;
    target.llPoints = null;
    target.tvPhone = null;
    target.ivPhone = null;
    target.llBindPhone = null;
    target.mTvService = null;
    target.mTvPrivacy = null;
    target.mIvAvatar = null;

    // Removing the listeners drops the listeners' captured reference to the fragment, so the views
    // no longer call into it after unbind.
    view7f090680.setOnClickListener(null);
    view7f090680 = null;
    view7f090653.setOnClickListener(null);
    view7f090653 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
  }
}
