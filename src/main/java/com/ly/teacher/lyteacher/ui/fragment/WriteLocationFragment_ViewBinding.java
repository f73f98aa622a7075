/*
 * ButterKnife view binding for WriteLocationFragment. The constructor assigns the required
 * rv_layout RecyclerView to mRvLayout. unbind nulls that field once, and any repeated call throws
 * IllegalStateException.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class WriteLocationFragment_ViewBinding implements Unbinder {
  private WriteLocationFragment target;

  @UiThread
  public WriteLocationFragment_ViewBinding(WriteLocationFragment target, View source) {
    this.target = target;

    target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteLocationFragment target = this.target;
    // A cleared target means unbind already ran, so the binding is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLayout = null;
  }
}
