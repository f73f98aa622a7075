/*
 * Assigns ReadDetailFragment's four view fields from the inflated layout by id, and nulls them
 * again on unbind.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class ReadDetailFragment_ViewBinding implements Unbinder {
  private ReadDetailFragment target;

  @UiThread
  public ReadDetailFragment_ViewBinding(ReadDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has the wrong type.
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'", RecyclerView.class);
    target.mRvProgress = Utils.findRequiredViewAsType(source, R.id.rv_progress, "field 'mRvProgress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadDetailFragment target = this.target;
    // unbind may run only once. A second call throws, because the target reference has already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // fragment alive.
    this.target = null;

    target.mRlHead = null;
    target.mTvContent = null;
    target.mRvLayout = null;
    target.mRvProgress = null;
  }
}
