/*
 * Connects the eight view fields of ManualMatchDialogFragment to views in a layout by id, and
 * clears them again on unbind. The constructor must run on the UI thread with the inflated root
 * view as source.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class ManualMatchDialogFragment_ViewBinding implements Unbinder {
  private ManualMatchDialogFragment target;

  @UiThread
  public ManualMatchDialogFragment_ViewBinding(ManualMatchDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view has a different type.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvStudents = Utils.findRequiredViewAsType(source, R.id.rv_students, "field 'rvStudents'", RecyclerView.class);
    target.tvPrev = Utils.findRequiredViewAsType(source, R.id.tv_prev, "field 'tvPrev'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvPageIndicator = Utils.findRequiredViewAsType(source, R.id.tv_page_indicator, "field 'tvPageIndicator'", TextView.class);
    target.tvRemoveMatch = Utils.findRequiredViewAsType(source, R.id.tv_remove_match, "field 'tvRemoveMatch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualMatchDialogFragment target = this.target;
    // The target is nulled before the fields, so a second unbind call fails fast instead of
    // running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivImg = null;
    target.etSearch = null;
    target.rvStudents = null;
    target.tvPrev = null;
    target.tvNext = null;
    target.tvPageIndicator = null;
    target.tvRemoveMatch = null;
  }
}
