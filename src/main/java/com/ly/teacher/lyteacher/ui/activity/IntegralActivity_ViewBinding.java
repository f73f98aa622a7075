/*
 * Connects IntegralActivity's annotated fields to views in its layout and wires the detail and
 * history rows to its onClick method; unbind undoes all of it. The constructor looks each id up
 * under the source view, and the one-argument form uses the window's decor view as that source.
 * unbind clears the fields and listeners and may be called only once.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private IntegralActivity target;

  /**
   * Kept so that unbind can remove the click listeners set on these rows.
   */
  private View detailClickView;
  private View historyClickView;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view has
    // another type.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMonthIntegral = Utils.findRequiredViewAsType(source, R.id.tv_month_integral, "field 'tvMonthIntegral'", TextView.class);
    target.llMonthIntegral = Utils.findRequiredViewAsType(source, R.id.ll_month_integral, "field 'llMonthIntegral'", LinearLayout.class);
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tvTotalIntegral'", TextView.class);
    target.llTotalIntegral = Utils.findRequiredViewAsType(source, R.id.ll_total_integral, "field 'llTotalIntegral'", LinearLayout.class);
    View view;
    // The row is looked up once and used both for the field and for the listener; the description
    // covers both uses.
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onClick'");
    target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    detailClickView = view;
    // Both rows forward to the same target.onClick, which tells them apart by id. The debouncing
    // listener drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_histroy, "field 'llHistroy' and method 'onClick'");
    target.llHistroy = Utils.castView(view, R.id.ll_histroy, "field 'llHistroy'", LinearLayout.class);
    historyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHead = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvMonthIntegral = null;
    target.llMonthIntegral = null;
    target.tvTotalIntegral = null;
    target.llTotalIntegral = null;
    target.llDetail = null;
    target.llHistroy = null;
    target.recycler = null;

    // Removing the listeners drops the views' references to the target activity.
    detailClickView.setOnClickListener(null);
    detailClickView = null;
    historyClickView.setOnClickListener(null);
    historyClickView = null;
  }
}
