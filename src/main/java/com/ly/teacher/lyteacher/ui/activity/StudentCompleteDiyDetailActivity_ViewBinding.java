/*
 * Fills StudentCompleteDiyDetailActivity's view fields with views found by id, and clears them
 * again in unbind. The constructors look up each id in a source view, by default the window's
 * decor view, through ButterKnife's Utils. Utils throws IllegalStateException naming the field if
 * a view is missing or of the wrong type. unbind nulls each field and throws if called a second
 * time.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.widget.MyProgressBar;

public class StudentCompleteDiyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binder as spent.
   */
  private StudentCompleteDiyDetailActivity target;

  /**
   * Searches the whole window through the decor view, so the content view must already be set when
   * this runs.
   */
  @UiThread
  public StudentCompleteDiyDetailActivity_ViewBinding(StudentCompleteDiyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns fields one by one; a throwing lookup leaves the fields assigned before it set.
   */
  @UiThread
  public StudentCompleteDiyDetailActivity_ViewBinding(StudentCompleteDiyDetailActivity target,
      View source) {
    this.target = target;

    // The field mTvTitle is bound to R.id.tv_title, so that view must be a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlListener = Utils.findRequiredViewAsType(source, R.id.ll_listener, "field 'mLlListener'", LinearLayout.class);
    // The video player field requires the view at R.id.videoplayer to be a JzvdStd.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoPlayer'", JzvdStd.class);
    target.mScrollDiy = Utils.findRequiredViewAsType(source, R.id.dia_scrolldiy, "field 'mScrollDiy'", NestedScrollView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.public_iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.public_tv_head, "field 'mTvHead'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.public_rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    target.ll_paragraph = Utils.findRequiredViewAsType(source, R.id.ll_paragraph, "field 'll_paragraph'", LinearLayout.class);
    target.mTvChangeEnter = Utils.findRequiredViewAsType(source, R.id.teacher_listen_tv_changeenter, "field 'mTvChangeEnter'", TextView.class);
    target.mIvPlayListener = Utils.findRequiredViewAsType(source, R.id.teacher_listen_iv_listener, "field 'mIvPlayListener'", ImageView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.iv_xx3 = Utils.findRequiredViewAsType(source, R.id.iv_xx3, "field 'iv_xx3'", ImageView.class);
    target.iv_xx2 = Utils.findRequiredViewAsType(source, R.id.iv_xx2, "field 'iv_xx2'", ImageView.class);
    target.iv_xx1 = Utils.findRequiredViewAsType(source, R.id.iv_xx1, "field 'iv_xx1'", ImageView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.teacher_listen_tv_createtime, "field 'mTvCreateTime'", TextView.class);
    // The view at R.id.seekBar must be a SeekBar.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.mTvCurrentTime = Utils.findRequiredViewAsType(source, R.id.teacher_listen_tv_currenttime, "field 'mTvCurrentTime'", TextView.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.teacher_listen_tv_totaltime, "field 'mTvTotalTime'", TextView.class);
    target.mTvDaan = Utils.findRequiredViewAsType(source, R.id.teacher_listen_tv_daan, "field 'mTvDaan'", TextView.class);
    // The three progress fields (left, middle, right) must all be the app's MyProgressBar, not a
    // platform ProgressBar.
    target.mProgressLeft = Utils.findRequiredViewAsType(source, R.id.progress_left, "field 'mProgressLeft'", MyProgressBar.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.teacher_listen_tv_left, "field 'mTvLeft'", TextView.class);
    target.mProgressMiddle = Utils.findRequiredViewAsType(source, R.id.progress_middle, "field 'mProgressMiddle'", MyProgressBar.class);
    target.mTvMiddle = Utils.findRequiredViewAsType(source, R.id.teacher_listen_tv_middle, "field 'mTvMiddle'", TextView.class);
    target.mProgressRight = Utils.findRequiredViewAsType(source, R.id.progress_right, "field 'mProgressRight'", MyProgressBar.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.studentcomptask_tv_right, "field 'mTvRight'", TextView.class);
    // iv_pic is checked as a RecyclerView despite its name, so the view at R.id.iv_pic must be a
    // RecyclerView.
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", RecyclerView.class);
    target.mLlDaan = Utils.findRequiredViewAsType(source, R.id.teacher_listen_ll_daan, "field 'mLlDaan'", LinearLayout.class);
    target.tv_redo = Utils.findRequiredViewAsType(source, R.id.tv_redo, "field 'tv_redo'", TextView.class);
    target.tv_submittime = Utils.findRequiredViewAsType(source, R.id.tv_submittime, "field 'tv_submittime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after the binder drops its own reference.
    StudentCompleteDiyDetailActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; any later use of these
    // fields in the activity sees null.
    target.mTvTitle = null;
    target.mLlListener = null;
    target.mVideoPlayer = null;
    target.mScrollDiy = null;
    target.mIvBack = null;
    target.mTvHead = null;
    target.tv_comment = null;
    target.mRlHead = null;
    target.rl_comment = null;
    target.ll_paragraph = null;
    target.mTvChangeEnter = null;
    target.mIvPlayListener = null;
    target.iv_type = null;
    target.iv_xx3 = null;
    target.iv_xx2 = null;
    target.iv_xx1 = null;
    target.mTvCreateTime = null;
    target.mSeekBar = null;
    target.mTvCurrentTime = null;
    target.mTvTotalTime = null;
    target.mTvDaan = null;
    target.mProgressLeft = null;
    target.mTvLeft = null;
    target.mProgressMiddle = null;
    target.mTvMiddle = null;
    target.mProgressRight = null;
    target.mTvRight = null;
    target.iv_pic = null;
    target.mLlDaan = null;
    target.tv_redo = null;
    target.tv_submittime = null;
  }
}
