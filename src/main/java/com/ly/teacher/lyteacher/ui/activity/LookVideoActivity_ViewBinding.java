/*
 * Attaches LookVideoActivity's player and back-icon fields to the views with matching ids, using
 * the decor view when no source view is given. It sets no listeners, since initView wires the back
 * click, so unbind only checks it has not already run and clears both fields.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.ly.teacher.lyteacher.R;

public class LookVideoActivity_ViewBinding implements Unbinder {
  private LookVideoActivity target;

  @UiThread
  public LookVideoActivity_ViewBinding(LookVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookVideoActivity_ViewBinding(LookVideoActivity target, View source) {
    this.target = target;

    target.mJcPlayer = Utils.findRequiredViewAsType(source, R.id.jc_player, "field 'mJcPlayer'", JzvdStd.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookVideoActivity target = this.target;
    // Throws on a second call because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJcPlayer = null;
    target.iv_back = null;
  }
}
