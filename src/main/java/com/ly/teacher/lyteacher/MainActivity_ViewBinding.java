/*
 * A ButterKnife binder for MainActivity. The constructor finds six views under a root view and
 * assigns them to the activity's fields, and unbind sets those fields back to null, once only.
 */
package com.ly.teacher.lyteacher;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.widget.NoTouchViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the window's decor view is used as the root for the searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is missing from the root or the view has a
    // different type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoTouchViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", PageNavigationView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.ll_bookList = Utils.findRequiredViewAsType(source, R.id.ll_bookList, "field 'll_bookList'", LinearLayout.class);
    target.mHomeworkTypeContainer = Utils.findRequiredViewAsType(source, R.id.homework_type_container, "field 'mHomeworkTypeContainer'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so later calls see the bindings as released.
    this.target = null;

    target.mViewPager = null;
    target.mTab = null;
    target.mTvHead = null;
    target.mRlHead = null;
    target.ll_bookList = null;
    target.mHomeworkTypeContainer = null;
  }
}
