package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mTvHead = Utils.findRequiredViewAsType(source, 2131297773, "field 'mTvHead'", TextView.class);
    target.mEtUsername = Utils.findRequiredViewAsType(source, 2131296567, "field 'mEtUsername'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, 2131296549, "field 'mEtPassword'", EditText.class);
    target.mBtnEnter = Utils.findRequiredViewAsType(source, 2131296401, "field 'mBtnEnter'", Button.class);
    target.mTvError = Utils.findRequiredViewAsType(source, 2131297733, "field 'mTvError'", TextView.class);
    target.tv_regist = Utils.findRequiredViewAsType(source, 2131297898, "field 'tv_regist'", TextView.class);
    target.tv_findPassword = Utils.findRequiredViewAsType(source, 2131297749, "field 'tv_findPassword'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, 2131296550, "field 'mEtPhone'", EditText.class);
    target.mEtYzm = Utils.findRequiredViewAsType(source, 2131296568, "field 'mEtYzm'", EditText.class);
    target.mTvGetcode = Utils.findRequiredViewAsType(source, 2131297760, "field 'mTvGetcode'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, 2131297988, "field 'tv_type'", TextView.class);
    target.mLlPhone = Utils.findRequiredViewAsType(source, 2131296965, "field 'mLlPhone'", LinearLayout.class);
    target.mLlPwd = Utils.findRequiredViewAsType(source, 2131296972, "field 'mLlPwd'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, 2131297618, "field 'tv_agree'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mEtUsername = null;
    target.mEtPassword = null;
    target.mBtnEnter = null;
    target.mTvError = null;
    target.tv_regist = null;
    target.tv_findPassword = null;
    target.mEtPhone = null;
    target.mEtYzm = null;
    target.mTvGetcode = null;
    target.tv_type = null;
    target.mLlPhone = null;
    target.mLlPwd = null;
    target.checkbox = null;
    target.tv_agree = null;
  }
}
