/*
 * Binds the upload activity's views by id and routes its back and submit clicks to onViewClicked,
 * then undoes all of it in unbind. The constructor must run after the activity's layout is set,
 * because each lookup is required and fails on a missing view. unbind may run only once; a second
 * call throws.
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

public class UploadWriteActivity_ViewBinding implements Unbinder {
  private UploadWriteActivity target;

  /**
   * Kept so unbind can detach the back button's click listener.
   */
  private View ivBackView;

  /**
   * Kept so unbind can detach the submit button's click listener.
   */
  private View submitView;

  @UiThread
  public UploadWriteActivity_ViewBinding(UploadWriteActivity target) {
    // Uses the window's decor view as the root, so every bound id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadWriteActivity_ViewBinding(final UploadWriteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive too close together, which keeps one quick
    // double tap from starting two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'tvSelectedCount'", TextView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadWriteActivity target = this.target;
    if (target == null) {
      // target doubles as the bound flag: it is cleared below, so a second unbind fails here
      // instead of touching released views.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clears the activity's view fields so it no longer holds these views after unbinding.
    target.ivBack = null;
    target.tvSelectedCount = null;
    target.rvImages = null;
    target.tvSubmit = null;
    target.llContent = null;
    target.llLoading = null;
    target.rlBottom = null;
    target.tvDesc = null;

    // Listeners are removed from the kept views so they stop calling back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
