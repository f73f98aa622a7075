/*
 * Binds a ClassWrongHomeFragment's count text, radar chart, tab layout, pager, two side labels and
 * top row from its layout. Clicks on tv_left, tv_right and ll_top go to the fragment's
 * onViewClicked. unbind nulls those seven fields, detaches the three listeners, and throws if
 * called again.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.mikephil.charting.charts.RadarChart;
import com.ly.teacher.lyteacher.R;

public class ClassWrongHomeFragment_ViewBinding implements Unbinder {
  private ClassWrongHomeFragment target;

  private View tvLeftClickable;

  private View tvRightClickable;

  private View llTopClickable;

  @UiThread
  public ClassWrongHomeFragment_ViewBinding(final ClassWrongHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.radar = Utils.findRequiredViewAsType(source, R.id.radar, "field 'radar'", RadarChart.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onViewClicked'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftClickable = view;
    // All three clickable views share the fragment's handler, which tells them apart by view id.
    // Clicks arriving in quick succession are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'mLlTop' and method 'onViewClicked'");
    target.mLlTop = Utils.castView(view, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    llTopClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassWrongHomeFragment target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCount = null;
    target.radar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mLlTop = null;

    // The kept view references let each listener, which captures the fragment, be removed from its
    // view.
    tvLeftClickable.setOnClickListener(null);
    tvLeftClickable = null;
    tvRightClickable.setOnClickListener(null);
    tvRightClickable = null;
    llTopClickable.setOnClickListener(null);
    llTopClickable = null;
  }
}
