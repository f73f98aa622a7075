/*
 * Binds the exam-detail screen's views into the fields of ExamDetailActivity and later releases
 * them. The constructor searches one view tree, finds each view by its resource ID with a required
 * lookup, and stores it in the matching activity field. unbind first clears the stored activity
 * and then nulls every one of those fields. The activity's content must already be set before
 * binding, and unbind may run only once per binding.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class ExamDetailActivity_ViewBinding implements Unbinder {
  private ExamDetailActivity target;

  /**
   * Searches from the window's decor view as the root, so the activity's layout must already be
   * set or the required lookups fail.
   */
  @UiThread
  public ExamDetailActivity_ViewBinding(ExamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamDetailActivity_ViewBinding(ExamDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is missing under source or the view is not of the
    // given class; the quoted string names the field in that error.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvSubjectNum = Utils.findRequiredViewAsType(source, R.id.tv_SubjectNum, "field 'mTvSubjectNum'", TextView.class);
    target.mTvBookVersion = Utils.findRequiredViewAsType(source, R.id.tv_bookVersion, "field 'mTvBookVersion'", TextView.class);
    target.mTvBookGrande = Utils.findRequiredViewAsType(source, R.id.tv_bookGrande, "field 'mTvBookGrande'", TextView.class);
    target.mTvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_questionNum, "field 'mTvQuestionNum'", TextView.class);
    target.mLlQuestions = Utils.findRequiredViewAsType(source, R.id.ll_questions, "field 'mLlQuestions'", LinearLayout.class);
    // Stored as a plain View because no narrower type is asked for this field.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'mTvStudy'", TextView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvBookType = Utils.findRequiredViewAsType(source, R.id.tv_bookType, "field 'mTvBookType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamDetailActivity target = this.target;
    // Because target is cleared first, a second unbind fails at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity no longer holds the views after the bindings are
    // released.
    target.mTvBack = null;
    target.mRlHead = null;
    target.mRlBg = null;
    target.mTvName = null;
    target.mTvUnit = null;
    target.mTvSubjectNum = null;
    target.mTvBookVersion = null;
    target.mTvBookGrande = null;
    target.mTvQuestionNum = null;
    target.mLlQuestions = null;
    target.mViewLine = null;
    target.mRecycler = null;
    target.mTvStudy = null;
    target.mLlTop = null;
    target.mTvBookType = null;
  }
}
