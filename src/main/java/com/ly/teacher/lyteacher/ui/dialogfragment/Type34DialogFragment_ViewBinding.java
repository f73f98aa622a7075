/*
 * Binds the four views of Type34DialogFragment from the inflated layout into its fields, and
 * unbind clears them again. No listeners are attached here; the fragment sets its own header click
 * listener in initViews.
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

public class Type34DialogFragment_ViewBinding implements Unbinder {
  private Type34DialogFragment target;

  @UiThread
  public Type34DialogFragment_ViewBinding(Type34DialogFragment target, View source) {
    this.target = target;

    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'", RecyclerView.class);
    target.mRvProgress = Utils.findRequiredViewAsType(source, R.id.rv_progress, "field 'mRvProgress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Type34DialogFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlHead = null;
    target.mTvContent = null;
    target.mRvLayout = null;
    target.mRvProgress = null;
  }
}
