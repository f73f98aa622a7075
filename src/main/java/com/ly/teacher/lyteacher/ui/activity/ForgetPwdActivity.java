/*
 * Looks up the phone number registered for a typed username. Tapping find hides the keyboard and
 * sends the username through the shared API; when the reply code is "0000", the returned phone is
 * written into a text view. The back button closes the screen. No intent extras are needed, so
 * show only starts the activity.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.PhoneBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;

import qiu.niorgai.StatusBarCompat;

public class ForgetPwdActivity extends BaseGuActivity {

    @BindView(R.id.tv_back)
    ImageView mTvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_find)
    TextView mTvFind;

    public static void show(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView() {
        // Runs the base setup first, then recolours the status bar and switches the state layout
        // to its content view.
        super.initView();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.black));
        StatusBarUtils2.setLightStatusBar(this, true);
        mStateLayout.showSuccessView();
    }

    @OnClick({R.id.tv_find, R.id.tv_back})
    public void onViewClicked(View view) {
        // Taps on both IDs listed in the annotation arrive here, so the switch picks the action by
        // the tapped view's ID.
        switch (view.getId()) {
            case R.id.tv_find:
                AppUtils.hideKeyboard(this, MyApplication.getInstance());
                // The username is sent as typed, without trimming, and may be empty.
                String name = mEtUsername.getText().toString();
                sSharedApi.findPhone(name)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ActivityObserver<PhoneBean>(this) {
                            @Override
                            public void onResult(PhoneBean result) {
                                // TextUtils.equals accepts a null code, which then simply counts
                                // as no match; on any other code the text view keeps its previous
                                // content.
                                if (TextUtils.equals("0000", result.getCode())) {
                                    mTvPhone.setText(result.getData().getPhone());
                                }
                            }
                        });
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
