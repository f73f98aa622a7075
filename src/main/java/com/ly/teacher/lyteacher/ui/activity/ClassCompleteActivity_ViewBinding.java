/*
 * Fills ClassCompleteActivity's view fields from a source view by id and type, with no click
 * handlers, and clears them again in unbind. All seventeen lookups are required: a missing id or a
 * wrong type stops construction with an error that names the field.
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

public class ClassCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it as the marker that bindings
   * were cleared.
   */
  private ClassCompleteActivity target;

  @UiThread
  public ClassCompleteActivity_ViewBinding(ClassCompleteActivity target) {
    // Searches from the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassCompleteActivity_ViewBinding(ClassCompleteActivity target, View source) {
    this.target = target;

    // Each call both finds and casts the view. The lookups are independent of each other, so their
    // order carries no meaning.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_complete_count, "field 'mTvCompleteCount'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // The description string is used only in the error message when this lookup fails.
    target.tv_dengdi = Utils.findRequiredViewAsType(source, R.id.tv_dengdi, "field 'tv_dengdi'", TextView.class);
    target.tv_hart = Utils.findRequiredViewAsType(source, R.id.tv_hart, "field 'tv_hart'", TextView.class);
    target.tv_errorCount = Utils.findRequiredViewAsType(source, R.id.tv_errorCount, "field 'tv_errorCount'", TextView.class);
    target.tv_piyue = Utils.findRequiredViewAsType(source, R.id.tv_piyue, "field 'tv_piyue'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    target.tv_push = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'tv_push'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.ll_first_draft = Utils.findRequiredViewAsType(source, R.id.ll_first_draft, "field 'll_first_draft'", LinearLayout.class);
    target.ll_append_draft = Utils.findRequiredViewAsType(source, R.id.ll_append_draft, "field 'll_append_draft'", LinearLayout.class);
    target.ll_paper_homework = Utils.findRequiredViewAsType(source, R.id.ll_paper_homework, "field 'll_paper_homework'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassCompleteActivity target = this.target;
    // Clearing target before the fields makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.mIvBack = null;
    target.mTvHead = null;
    target.mRlHead = null;
    target.mTvClassName = null;
    target.mTvCompleteCount = null;
    target.mRecycler = null;
    target.tv_dengdi = null;
    target.tv_hart = null;
    target.tv_errorCount = null;
    target.tv_piyue = null;
    target.tv_submit = null;
    target.tv_read = null;
    target.tv_push = null;
    target.tv_score = null;
    target.ll_first_draft = null;
    target.ll_append_draft = null;
    target.ll_paper_homework = null;
  }
}
