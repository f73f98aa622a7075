/*
 * Finds each of RegistActivity's twelve bound views by id under a source view, casts each to its
 * field type and assigns it to the activity's field. The one-argument constructor uses the
 * window's decor view as that source. unbind sets all twelve fields back to null and may run only
 * once.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class RegistActivity_ViewBinding implements Unbinder {
	private RegistActivity target;

	@UiThread
	public RegistActivity_ViewBinding(RegistActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public RegistActivity_ViewBinding(RegistActivity target, View source) {
		this.target = target;

		// Throws if the id is absent or the view has another type; the quoted field name goes into
		// that error message.
		target.mTvBack = Utils.findRequiredViewAsType(source, R.id.mTvBack, "field 'mTvBack'", ImageView.class);
		target.mTvHead = Utils.findRequiredViewAsType(source, R.id.mTvHead, "field 'mTvHead'", TextView.class);
		target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
		target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.mEtAuthCode, "field 'mEtAuthCode'", EditText.class);
		target.mTvGetcode = Utils.findRequiredViewAsType(source, R.id.mTvGetcode, "field 'mTvGetcode'", TextView.class);
		target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.mEtPsw, "field 'mEtPsw'", EditText.class);
		target.mEtPswAgain = Utils.findRequiredViewAsType(source, R.id.mEtPswAgain, "field 'mEtPswAgain'", EditText.class);
		target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
		target.mBtnEnter = Utils.findRequiredViewAsType(source, R.id.mBtnEnter, "field 'mBtnEnter'", Button.class);
		target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.mTvLogin, "field 'mTvLogin'", TextView.class);
		target.mTvService = Utils.findRequiredViewAsType(source, R.id.mTvService, "field 'mTvService'", TextView.class);
		target.mTvPrivacy = Utils.findRequiredViewAsType(source, R.id.mTvPrivacy, "field 'mTvPrivacy'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RegistActivity target = this.target;
		// A second unbind throws, because target is cleared before the fields are nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvBack = null;
		target.mTvHead = null;
		target.mEtPhone = null;
		target.mEtAuthCode = null;
		target.mTvGetcode = null;
		target.mEtPsw = null;
		target.mEtPswAgain = null;
		target.mEtName = null;
		target.mBtnEnter = null;
		target.mTvLogin = null;
		target.mTvService = null;
		target.mTvPrivacy = null;
	}
}
