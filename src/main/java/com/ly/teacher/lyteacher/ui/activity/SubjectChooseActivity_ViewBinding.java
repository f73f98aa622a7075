/*
 * Wires SubjectChooseActivity to its layout. The constructor looks up each view by id under the
 * source view, casts it and stores it in the activity's fields. It attaches a debouncing click
 * listener to nine of them, each forwarding the clicked view to the activity's
 * onViewClicked(View). The nine clickable views are also kept in this object's own fields so
 * unbind() can detach their listeners. Every lookup is required, so construction must come after
 * the activity's layout is set; unbind() nulls the activity fields and listeners and refuses a
 * second call.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.widget.NoTouchViewPager;

/**
 * Binds SubjectChooseActivity's layout views to its fields and sends clicks from nine views to
 * its one onViewClicked(View) handler. unbind() reverses all of it and may run only once.
 */
public class SubjectChooseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null here is how unbind() detects that it
   * already ran.
   */
  private SubjectChooseActivity target;

  /**
   * Clickable views are held here, not only in the activity, because four of them (tv_next,
   * tv_start, ll_card, ll_time) have no activity field and unbind() still has to reach them.
   */
  private View headClickView;

  private View previewClickView;

  private View enterClickView;

  private View bottomClickView;

  private View nextClickView;

  private View startClickView;

  private View cardClickView;

  private View timeClickView;

  private View titlelistClickView;

  /**
   * Searches from the window's decor view, so every id below must be somewhere in the activity's
   * window and this must run only after the content view is set.
   */
  @UiThread
  public SubjectChooseActivity_ViewBinding(SubjectChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectChooseActivity_ViewBinding(final SubjectChooseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted text,
    // when the id is absent or the view has another type, so a layout change fails here rather
    // than as a later null pointer.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    View view;
    // Lookup and cast are split so the one view instance can be stored in the activity field, kept
    // for unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_head, "field 'mTvHead' and method 'onViewClicked'");
    target.mTvHead = Utils.castView(view, R.id.tv_head, "field 'mTvHead'", TextView.class);
    headClickView = view;
    // DebouncingOnClickListener drops further clicks on any bound view until the main thread has
    // handled the current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell the nine sources apart by id.
        target.onViewClicked(p0);
      }
    });
    target.mTvLayout = Utils.findRequiredViewAsType(source, R.id.tv_layout, "field 'mTvLayout'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoTouchViewPager.class);
    target.mTvChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_choose_num, "field 'mTvChooseNum'", TextView.class);
    target.mTvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'mTvCompleteTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'mTvPreview' and method 'onViewClicked'");
    target.mTvPreview = Utils.castView(view, R.id.tv_preview, "field 'mTvPreview'", TextView.class);
    previewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter' and method 'onViewClicked'");
    target.mTvEnter = Utils.castView(view, R.id.tv_enter, "field 'mTvEnter'", TextView.class);
    enterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom' and method 'onViewClicked'");
    target.mLlBottom = Utils.castView(view, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    bottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mUnderLine is stored as a plain View, so no type check is made for it.
    target.mUnderLine = Utils.findRequiredView(source, R.id.under_line, "field 'mUnderLine'");
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_titlelist, "field 'll_titlelist' and method 'onViewClicked'");
    target.ll_titlelist = Utils.castView(view, R.id.ll_titlelist, "field 'll_titlelist'", LinearLayout.class);
    titlelistClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_homework = Utils.findRequiredViewAsType(source, R.id.rv_homework, "field 'rv_homework'", RecyclerView.class);
    target.rv_title = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rv_title'", RecyclerView.class);
    // tv_next, tv_start, ll_card and ll_time only get a click listener; the activity has no field
    // for them, which is why the message names just the method.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onViewClicked'");
    startClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'onViewClicked'");
    cardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    timeClickView = view;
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
    SubjectChooseActivity target = this.target;
    // The target is read and then nulled before any other work, so a second call throws here
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the views be collected even if the activity object
    // outlives its layout.
    target.mIvBack = null;
    target.mTvHead = null;
    target.mTvLayout = null;
    target.mRlHead = null;
    target.mTab = null;
    target.mViewPager = null;
    target.mTvChooseNum = null;
    target.mTvCompleteTime = null;
    target.mTvPreview = null;
    target.mTvEnter = null;
    target.mLlBottom = null;
    target.mUnderLine = null;
    target.ll_list = null;
    target.ll_titlelist = null;
    target.rv_homework = null;
    target.rv_title = null;

    // Each listener is removed before its reference is dropped, since the anonymous listeners
    // capture the activity and would otherwise keep it reachable from the view tree.
    headClickView.setOnClickListener(null);
    headClickView = null;
    previewClickView.setOnClickListener(null);
    previewClickView = null;
    enterClickView.setOnClickListener(null);
    enterClickView = null;
    bottomClickView.setOnClickListener(null);
    bottomClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    startClickView.setOnClickListener(null);
    startClickView = null;
    cardClickView.setOnClickListener(null);
    cardClickView = null;
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    titlelistClickView.setOnClickListener(null);
    titlelistClickView = null;
  }
}
