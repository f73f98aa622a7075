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

/**
 * Binds MainActivity's view fields to views found by id and clears them on unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, 2131298087, "field 'mViewPager'", NoTouchViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, 2131297542, "field 'mTab'", PageNavigationView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, 2131297773, "field 'mTvHead'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, 2131297347, "field 'mRlHead'", RelativeLayout.class);
    target.ll_bookList = Utils.findRequiredViewAsType(source, 2131296869, "field 'll_bookList'", LinearLayout.class);
    target.mHomeworkTypeContainer = Utils.findRequiredViewAsType(source, 2131296636, "field 'mHomeworkTypeContainer'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.mViewPager = null;
    target.mTab = null;
    target.mTvHead = null;
    target.mRlHead = null;
    target.ll_bookList = null;
    target.mHomeworkTypeContainer = null;
  }
}
