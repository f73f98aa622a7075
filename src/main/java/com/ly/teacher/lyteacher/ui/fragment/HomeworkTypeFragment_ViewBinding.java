/*
 * Binds HomeworkTypeFragment to its layout. The constructor fills the fragment's three view fields
 * and attaches debouncing click listeners to eight views, and each listener forwards to
 * target.onViewClicked(View). The clickable views are kept here so that unbind can detach their
 * listeners after clearing the fragment's fields. unbind may run only once.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class HomeworkTypeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as already unbound.
   */
  private HomeworkTypeFragment target;

  /**
   * Holds a clickable view so that unbind can remove its listener; each of the following View
   * fields does the same for one other clickable view.
   */
  private View view2131296729;

  private View view2131296827;

  private View view2131296638;

  private View view2131296639;

  private View view2131296640;

  private View view2131296643;

  private View view2131296637;

  private View view2131296641;

  /**
   * Called with the inflated root as source. Each lookup throws if its id is absent, and the
   * quoted description names the field or method in that error.
   */
  @UiThread
  public HomeworkTypeFragment_ViewBinding(final HomeworkTypeFragment target, View source) {
    this.target = target;

    target.mTvBook = Utils.findRequiredViewAsType(source, R.id.tv_book_homework_type, "field 'mTvBook'", TextView.class);
    target.mTvFirstTitle = Utils.findRequiredViewAsType(source, R.id.tv_double_new_homework_type, "field 'mTvFirstTitle'", TextView.class);
    // mStatusSpace is bound as a plain View, so no type check is done; the fragment resizes it in
    // initView.
    target.mStatusSpace = Utils.findRequiredView(source, R.id.status_space_homework_type, "field 'mStatusSpace'");
    // Clickable views get no field on the fragment. The listener is their only link to it, and it
    // keeps the fragment reachable from the view until unbind.
    View view = Utils.findRequiredView(source, R.id.iv_back_homework_type, "method 'onViewClicked'");
    view2131296729 = view;
    // Debouncing drops a click that comes before the previous one has been re-enabled on the main
    // thread, so a quick double tap opens one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_settings_homework_type, "method 'onViewClicked'");
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_db_homework_type, "method 'onViewClicked'");
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mokao_report, "method 'onViewClicked'");
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_middle_exam, "method 'onViewClicked'");
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_db is wired to the same handler, which routes it to openSettings.
    view = Utils.findRequiredView(source, R.id.tv_db, "method 'onViewClicked'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_diy_homework_type, "method 'onViewClicked'");
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_easy_practice, "method 'onViewClicked'");
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fields first and the listeners second. A second call throws because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeworkTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBook = null;
    target.mTvFirstTitle = null;
    target.mStatusSpace = null;

    // Each listener captured target, so removing it drops the view's hold on the fragment before
    // the reference here is released.
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
  }
}
