/*
 * Connects ChooseStudentActivity's annotated fields to views found under a source view, and routes
 * taps on back, both select-all views and save into its onViewClicked. Construction needs the
 * layout already in place. unbind clears every field and listener and may run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class ChooseStudentActivity_ViewBinding implements Unbinder {
  private ChooseStudentActivity target;

  /**
   * Each of these keeps a clickable view so unbind can remove its listener after the activity's
   * fields are nulled.
   */
  private View view7f0901b2;

  private View view7f0901ad;

  private View view7f090555;

  private View view7f090676;

  @UiThread
  public ChooseStudentActivity_ViewBinding(ChooseStudentActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseStudentActivity_ViewBinding(ChooseStudentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description if the id is
    // absent, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks the view's type and reports a mismatch using the same description.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0901b2 = view;
    // DebouncingOnClickListener filters repeated taps, so one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_allchoose, "field 'mIvAllchoose' and method 'onViewClicked'");
    target.mIvAllchoose = Utils.castView(view, R.id.iv_allchoose, "field 'mIvAllchoose'", ImageView.class);
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allchoose, "field 'mTvAllchoose' and method 'onViewClicked'");
    target.mTvAllchoose = Utils.castView(view, R.id.tv_allchoose, "field 'mTvAllchoose'", TextView.class);
    view7f090555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAllchoose = Utils.findRequiredViewAsType(source, R.id.ll_allchoose, "field 'mLlAllchoose'", LinearLayout.class);
    target.mRvStudent = Utils.findRequiredViewAsType(source, R.id.rv_student, "field 'mRvStudent'", RecyclerView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view7f090676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseStudentActivity target = this.target;
    // After the first unbind there is no target left to clear, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvHead = null;
    target.mRlHead = null;
    target.mIvAllchoose = null;
    target.mTvAllchoose = null;
    target.mLlAllchoose = null;
    target.mRvStudent = null;
    target.mTvNum = null;
    target.mTvSave = null;

    // Listeners are removed through the kept views, because the activity fields that pointed at
    // them are already null.
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f090555.setOnClickListener(null);
    view7f090555 = null;
    view7f090676.setOnClickListener(null);
    view7f090676 = null;
  }
}
