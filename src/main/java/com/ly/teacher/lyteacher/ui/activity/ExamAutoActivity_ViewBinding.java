/*
 * Binds five views of ExamAutoActivity's layout into that activity's fields and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. Each lookup goes through Utils.findRequiredViewAsType, which throws instead of
 * leaving a field null when the id is absent or the view has another type. unbind may run at most
 * once, and afterwards the activity's bound fields are null.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.widget.NoTouchViewPager;

public class ExamAutoActivity_ViewBinding implements Unbinder {
  private ExamAutoActivity target;

  @UiThread
  public ExamAutoActivity_ViewBinding(ExamAutoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamAutoActivity_ViewBinding(ExamAutoActivity target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoTouchViewPager.class);
    target.mllBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mllBottom'", LinearLayout.class);
    target.mIvPing = Utils.findRequiredViewAsType(source, R.id.iv_ping, "field 'mIvPing'", ImageView.class);
    target.mTvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'mTvMs'", TextView.class);
    target.mTvNonet = Utils.findRequiredViewAsType(source, R.id.tv_nonet, "field 'mTvNonet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAutoActivity target = this.target;
    // A second unbind call throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mllBottom = null;
    target.mIvPing = null;
    target.mTvMs = null;
    target.mTvNonet = null;
  }
}
