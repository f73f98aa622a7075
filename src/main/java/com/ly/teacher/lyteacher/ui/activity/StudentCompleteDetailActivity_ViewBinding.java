/*
 * Fills StudentCompleteDetailActivity's view fields with views found by id, and clears them again.
 * The constructors look up each id in a source view, by default the window's decor view, through
 * ButterKnife's Utils. Utils throws IllegalStateException naming the field when a view is missing
 * or of the wrong type, so every id here must exist in the activity's layout when binding runs.
 * unbind nulls each field it set and works only once per binder.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.widget.ExpandableTextView;

public class StudentCompleteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binder as spent.
   */
  private StudentCompleteDetailActivity target;

  /**
   * Searches the whole window through the decor view, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public StudentCompleteDetailActivity_ViewBinding(StudentCompleteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the fields in order; if one lookup throws, the fields assigned before it stay set.
   */
  @UiThread
  public StudentCompleteDetailActivity_ViewBinding(StudentCompleteDetailActivity target,
      View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.public_iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.public_tv_head, "field 'mTvHead'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.public_rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvTaskNum = Utils.findRequiredViewAsType(source, R.id.studentcomptask_tv_tasknum, "field 'mTvTaskNum'", TextView.class);
    target.mTvTaskName = Utils.findRequiredViewAsType(source, R.id.studentcomptask_tv_taskname, "field 'mTvTaskName'", TextView.class);
    target.tv_type43 = Utils.findRequiredViewAsType(source, R.id.tv_type43, "field 'tv_type43'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.studentcomptask_tv_score, "field 'mTvScore'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.studentcomptask_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mLlChooseTask = Utils.findRequiredViewAsType(source, R.id.studentcomptask_ll_choosetask, "field 'mLlChooseTask'", LinearLayout.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.studentcomptask_tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvQuestionName = Utils.findRequiredViewAsType(source, R.id.studentcomptask_tv_questionname, "field 'mTvQuestionName'", TextView.class);
    target.mTvMyanswer = Utils.findRequiredViewAsType(source, R.id.studentcomptask_tv_myanswer, "field 'mTvMyanswer'", TextView.class);
    target.tv_answercontent = Utils.findRequiredViewAsType(source, R.id.tv_answercontent, "field 'tv_answercontent'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.studentcomptask_tv_right, "field 'mTvRight'", TextView.class);
    // scroll_view is checked against NestedScrollView, so the view at studentcomptask_nsv must be
    // that class or a subclass.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.studentcomptask_nsv, "field 'scroll_view'", NestedScrollView.class);
    target.ll_listener = Utils.findRequiredViewAsType(source, R.id.ll_listener, "field 'll_listener'", LinearLayout.class);
    target.tv_currentTime_listener = Utils.findRequiredViewAsType(source, R.id.tv_currentTime_listener, "field 'tv_currentTime_listener'", TextView.class);
    target.progress_play = Utils.findRequiredViewAsType(source, R.id.progress_play, "field 'progress_play'", ProgressBar.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    // ll_type15 is checked as a RelativeLayout despite its prefix, so the view with this id must
    // be a RelativeLayout.
    target.ll_type15 = Utils.findRequiredViewAsType(source, R.id.ll_type15, "field 'll_type15'", RelativeLayout.class);
    target.rv_type15 = Utils.findRequiredViewAsType(source, R.id.rv_type15, "field 'rv_type15'", RecyclerView.class);
    target.ll_read = Utils.findRequiredViewAsType(source, R.id.ll_read, "field 'll_read'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The custom ExpandableTextView from the app's widget package gets the same type check as the
    // platform views.
    target.expandable_text = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandable_text'", ExpandableTextView.class);
    target.id_source_textview = Utils.findRequiredViewAsType(source, R.id.id_source_textview, "field 'id_source_textview'", TextView.class);
    target.id_expand_textview = Utils.findRequiredViewAsType(source, R.id.id_expand_textview, "field 'id_expand_textview'", TextView.class);
    target.ll_writing = Utils.findRequiredViewAsType(source, R.id.ll_writing, "field 'll_writing'", LinearLayout.class);
    target.ll_conpare = Utils.findRequiredViewAsType(source, R.id.ll_conpare, "field 'll_conpare'", LinearLayout.class);
    // The field name differs from its id: recycler_writing is bound to R.id.rv_writing.
    target.recycler_writing = Utils.findRequiredViewAsType(source, R.id.rv_writing, "field 'recycler_writing'", RecyclerView.class);
    target.ll_type44 = Utils.findRequiredViewAsType(source, R.id.ll_type44, "field 'll_type44'", LinearLayout.class);
    target.tv_type44_content = Utils.findRequiredViewAsType(source, R.id.tv_type44_content, "field 'tv_type44_content'", TextView.class);
    target.tv_redo = Utils.findRequiredViewAsType(source, R.id.tv_redo, "field 'tv_redo'", TextView.class);
    target.tv_submittime = Utils.findRequiredViewAsType(source, R.id.tv_submittime, "field 'tv_submittime'", TextView.class);
    target.iv_type44_pic = Utils.findRequiredViewAsType(source, R.id.iv_type44_pic, "field 'iv_type44_pic'", ImageView.class);
    // findRequiredView only checks that the view exists, so any View type is accepted for
    // mViewType15.
    target.mViewType15 = Utils.findRequiredView(source, R.id.view_type15, "field 'mViewType15'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after the binder drops its own reference.
    StudentCompleteDetailActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder counts as spent from this point.
    this.target = null;

    // Nulling each field drops the activity's references to its views; any later use of these
    // fields in the activity sees null.
    target.mIvBack = null;
    target.mTvHead = null;
    target.mRlHead = null;
    target.mTvTaskNum = null;
    target.mTvTaskName = null;
    target.tv_type43 = null;
    target.mTvScore = null;
    target.mRecycler = null;
    target.mLlChooseTask = null;
    target.mTvPosition = null;
    target.mTvQuestionName = null;
    target.mTvMyanswer = null;
    target.tv_answercontent = null;
    target.mTvRight = null;
    target.scroll_view = null;
    target.ll_listener = null;
    target.tv_currentTime_listener = null;
    target.progress_play = null;
    target.iv_play = null;
    target.ll_type15 = null;
    target.rv_type15 = null;
    target.ll_read = null;
    target.tv_title = null;
    target.expandable_text = null;
    target.id_source_textview = null;
    target.id_expand_textview = null;
    target.ll_writing = null;
    target.ll_conpare = null;
    target.recycler_writing = null;
    target.ll_type44 = null;
    target.tv_type44_content = null;
    target.tv_redo = null;
    target.tv_submittime = null;
    target.iv_type44_pic = null;
    target.mViewType15 = null;
  }
}
