/*
 * Looks up the back icon, the countdown text, the go text and two labels of ExamAutoPreActivity by
 * id and stores them in its fields. When no root is given, the lookup uses the decor view. A
 * missing or mistyped view makes the lookup throw. unbind nulls those fields and the stored
 * target, and it may be called only once.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class ExamAutoPreActivity_ViewBinding implements Unbinder {
  private ExamAutoPreActivity target;

  @UiThread
  public ExamAutoPreActivity_ViewBinding(ExamAutoPreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamAutoPreActivity_ViewBinding(ExamAutoPreActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'mTvGo'", TextView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAutoPreActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTime = null;
    target.mTvGo = null;
    target.mTvOne = null;
    target.mTvTwo = null;
  }
}
