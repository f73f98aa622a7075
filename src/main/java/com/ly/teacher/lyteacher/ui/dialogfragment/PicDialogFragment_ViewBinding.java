/*
 * Binds mIvPic and routes taps on it to PicDialogFragment.onViewClicked, keeping the view so
 * unbind can detach the listener.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.photoview.PhotoView;
import com.ly.teacher.lyteacher.R;

public class PicDialogFragment_ViewBinding implements Unbinder {
  private PicDialogFragment target;

  private View mIvPicView;

  @UiThread
  public PicDialogFragment_ViewBinding(PicDialogFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field binding and the click binding, so the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.mIvPic, "field 'mIvPic' and method 'onViewClicked'");
    target.mIvPic = Utils.castView(view, R.id.mIvPic, "field 'mIvPic'", PhotoView.class);
    mIvPicView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call dismiss
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PicDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;

    // The stored view is needed here because the fragment's field has already been nulled above.
    mIvPicView.setOnClickListener(null);
    mIvPicView = null;
  }
}
