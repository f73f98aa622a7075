/*
 * Binds SplashActivity's one image field by id against a root view. With no root view given, it
 * uses the activity window's decor view. Butter Knife's required lookup throws if public_iv_splash
 * is absent. A second unbind throws IllegalStateException before anything is touched.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

/**
 * Binds SplashActivity's banner image; unbind() clears it, once.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mIvRandom = Utils.findRequiredViewAsType(source, R.id.public_iv_splash, "field 'mIvRandom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field is cleared; no listener was attached, so there is nothing else to detach.
    target.mIvRandom = null;
  }
}
