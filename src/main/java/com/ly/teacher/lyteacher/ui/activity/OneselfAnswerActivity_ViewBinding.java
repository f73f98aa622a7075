/*
 * Connects OneselfAnswerActivity's seven view fields to the views found in source. Clicks on the
 * back and redo views go to onViewClicked through debouncing listeners. unbind runs once,
 * releasing the target, nulling the fields and detaching both listeners; a second call throws.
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

public class OneselfAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private OneselfAnswerActivity target;

  /**
   * Held only so unbind can detach the back and redo listeners; the redo view has no field in the
   * activity.
   */
  private View view2131296690;

  private View view2131297639;

  @UiThread
  public OneselfAnswerActivity_ViewBinding(OneselfAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneselfAnswerActivity_ViewBinding(final OneselfAnswerActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the field name if the id is missing or the view has another
    // type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'", RecyclerView.class);
    // The redo view is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_redo, "method 'onViewClicked'");
    view2131297639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneselfAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRlHead = null;
    target.mTvClass = null;
    target.mTvScore = null;
    target.mLlTop = null;
    target.mRvLayout = null;

    // Clearing the listeners releases their captured reference to the activity.
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131297639.setOnClickListener(null);
    view2131297639 = null;
  }
}
