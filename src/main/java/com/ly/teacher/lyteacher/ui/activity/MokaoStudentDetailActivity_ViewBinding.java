/*
 * Binds the seven views of the student exam detail screen to MokaoStudentDetailActivity's fields.
 * It registers no click listeners, so unbind only has to null the fields.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class MokaoStudentDetailActivity_ViewBinding implements Unbinder {
  private MokaoStudentDetailActivity target;

  /**
   * Roots the lookups at the window's decor view.
   */
  @UiThread
  public MokaoStudentDetailActivity_ViewBinding(MokaoStudentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MokaoStudentDetailActivity_ViewBinding(MokaoStudentDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // class.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvExamName = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'mTvExamName'", TextView.class);
    target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
    target.mTvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_complete_count, "field 'mTvCompleteCount'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MokaoStudentDetailActivity target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this the activity must not use these fields, because they are null.
    target.mIvBack = null;
    target.mTvHead = null;
    target.mRlHead = null;
    target.mTvExamName = null;
    target.mTvStudentName = null;
    target.mTvCompleteCount = null;
    target.mRecycler = null;
  }
}
