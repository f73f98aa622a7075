/*
 * Binds an ExamActivity's layout views to its fields and sends clicks on eight views to the
 * activity's single onViewClicked handler. unbind undoes all of this. The constructor looks up
 * each view under the source view and casts it to the field's declared type. It keeps every
 * clickable view in its own field so that unbind can detach the listener later. unbind may run
 * only once, because the first call clears target and a second call then throws.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.ly.teacher.lyteacher.R;

public class ExamActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private ExamActivity target;

  /**
   * Each of these private View fields holds a clicked view only so that unbind can remove its
   * listener again.
   */
  private View tvLeftView;

  private View tvAnswersheetView;

  private View tvRightView;

  private View ivSubmitView;

  private View rlChildView;

  private View rlAnswersheetView;

  private View ivDialogCloseView;

  /**
   * The tv_replay view has a click handler but no field on the activity, so this is the only
   * reference kept to it.
   */
  private View unboundView;

  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target) {
    // Uses the window's decor view as the search root, so every id below must be found somewhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", ImageView.class);
    View view;
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast. The same instance therefore receives the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onViewClicked'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", ImageView.class);
    tvLeftView = view;
    // DebouncingOnClickListener filters repeated clicks that come in quick succession. It forwards
    // the clicked view, so onViewClicked has to tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvTypename = Utils.findRequiredViewAsType(source, R.id.tv_typename, "field 'mTvTypename'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_answersheet, "field 'mTvAnswersheet' and method 'onViewClicked'");
    target.mTvAnswersheet = Utils.castView(view, R.id.tv_answersheet, "field 'mTvAnswersheet'", TextView.class);
    tvAnswersheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", ImageView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_submit, "field 'mIvSubmit' and method 'onViewClicked'");
    target.mIvSubmit = Utils.castView(view, R.id.iv_submit, "field 'mIvSubmit'", ImageView.class);
    ivSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_child, "field 'mRlChild' and method 'onViewClicked'");
    target.mRlChild = Utils.castView(view, R.id.rl_child, "field 'mRlChild'", RelativeLayout.class);
    rlChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_answersheet, "field 'mRlAnswersheet' and method 'onViewClicked'");
    target.mRlAnswersheet = Utils.castView(view, R.id.rl_answersheet, "field 'mRlAnswersheet'", RelativeLayout.class);
    rlAnswersheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "field 'mIvDialogClose' and method 'onViewClicked'");
    target.mIvDialogClose = Utils.castView(view, R.id.iv_dialog_close, "field 'mIvDialogClose'", ImageView.class);
    ivDialogCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRvAnswersheet = Utils.findRequiredViewAsType(source, R.id.rv_answersheet, "field 'mRvAnswersheet'", RecyclerView.class);
    target.mCountTime = Utils.findRequiredViewAsType(source, R.id.count_time, "field 'mCountTime'", CountdownView.class);
    // Only the handler is bound here, so the view is not cast and no activity field is set.
    view = Utils.findRequiredView(source, R.id.tv_replay, "method 'onViewClicked'");
    unboundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ExamActivity target = this.target;
    // Clearing target below is what makes a second unbind land here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvLeft = null;
    target.mTvTypename = null;
    target.mTvDesc = null;
    target.mTvAnswersheet = null;
    target.mTvName = null;
    target.mTvRight = null;
    target.mViewpager = null;
    target.mIvSubmit = null;
    target.mRlTime = null;
    target.mRlChild = null;
    target.mRlAnswersheet = null;
    target.mIvDialogClose = null;
    target.mRvAnswersheet = null;
    target.mCountTime = null;

    // Removing the listeners drops their captured reference to the activity before the view
    // references are cleared.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvAnswersheetView.setOnClickListener(null);
    tvAnswersheetView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivSubmitView.setOnClickListener(null);
    ivSubmitView = null;
    rlChildView.setOnClickListener(null);
    rlChildView = null;
    rlAnswersheetView.setOnClickListener(null);
    rlAnswersheetView = null;
    ivDialogCloseView.setOnClickListener(null);
    ivDialogCloseView = null;
    unboundView.setOnClickListener(null);
    unboundView = null;
  }
}
