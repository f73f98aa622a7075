/*
 * The "Mine" tab. It fills the teacher's name, school, grade, points and phone from stored values.
 * It redraws them on every resume and on each BindPhoneEvent, because other screens change those
 * stored values. The points row opens the points mall, and the phone row opens binding only while
 * unbound. The button logs out, and the agreement and class rows start their screens.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuFragment;
import com.ly.teacher.lyteacher.bean.BindPhoneEvent;
import com.ly.teacher.lyteacher.ui.activity.BindPhoneActivity;
import com.ly.teacher.lyteacher.ui.activity.ClassManagerActivity;
import com.ly.teacher.lyteacher.ui.activity.IntegralActivity;
import com.ly.teacher.lyteacher.ui.activity.LoginActivity;
import com.ly.teacher.lyteacher.ui.activity.PrivacyActivity;
import com.ly.teacher.lyteacher.ui.activity.ServiceActivity;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的: the teacher as the last login stored them, points, phone binding, classes, the two
 * agreements, the version and log-out.
 */
public class MineFragment extends BaseGuFragment {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_job)
    TextView mTvJob;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.btn_enter)
    TextView mBtnEnter;
    @BindView(R.id.tv_versionName)
    TextView mTvVersionName;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.ll_bindPhone)
    LinearLayout llBindPhone;
    @BindView(R.id.tv_service)
    TextView mTvService;
    @BindView(R.id.tv_privacy)
    TextView mTvPrivacy;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @Override
    public void initView(View view) {
        stateLayout.showSuccessView();
        showUser();
        mTvVersionName.setText("V" + AppUtils.getVersionName(mContext));
        llPoints.setOnClickListener(v -> startActivity(new Intent(mContext, IntegralActivity.class)));
        // isBindPhone is read again at click time, so a binding made since the last redraw is
        // respected.
        llBindPhone.setOnClickListener(v -> {
            // A bound phone cannot be bound again from here.
            if (PrefsHelper.getInt2(mContext, "isBindPhone", 0) != 1) {
                startActivity(new Intent(mContext, BindPhoneActivity.class));
            }
        });
        mBtnEnter.setOnClickListener(v -> logout());
    }

    private void showUser() {
        // showUser only reads stored values and writes views. It can therefore run as often as
        // onResume and events call it.
        mTvName.setText(PrefsHelper.getString2(mContext, "realName"));
        mTvSchool.setText(PrefsHelper.getString2(mContext, "schoolName"));
        mTvGrade.setText(PrefsHelper.getString2(mContext, "GradeName"));
        // points is an int preference shown as text, and it is 0 when none is stored.
        tvPoints.setText(String.valueOf(PrefsHelper.getInt2(mContext, "points", 0)));
        // Only the value 1 counts as bound. Any other value, including the default 0, blanks the
        // phone text and shows the bind icon.
        boolean bound = PrefsHelper.getInt2(mContext, "isBindPhone", 0) == 1;
        tvPhone.setText(bound ? PrefsHelper.getString2(mContext, "phone") : "");
        ivPhone.setVisibility(bound ? View.GONE : View.VISIBLE);
    }

    /**
     * IntegralActivity stores the points left after an exchange; they show on the way back.
     */
    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    /**
     * BindPhoneActivity stores the phone and the bound flag before it posts this.
     */
    @Subscribe
    public void onEvent(BindPhoneEvent event) {
        showUser();
    }

    /**
     * Clearing the password and token stops the auto login of the splash and login screens.
     */
    private void logout() {
        // Both are overwritten with empty strings, not removed. Other stored profile values such
        // as realName stay as they were.
        PrefsHelper.putString(mContext, "password", "");
        PrefsHelper.putString(mContext, "token", "");
        Intent intent = new Intent(mContext, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every activity of the task, so Back from the
        // login screen cannot return into the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        activity.finish();
    }

    /**
     * ll_topic and ll_personinfo are bound too but lead nowhere yet.
     */
    @OnClick({R.id.tv_service, R.id.tv_privacy, R.id.ll_topic, R.id.ll_personinfo, R.id.ll_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_service:
                ServiceActivity.show(mContext);
                break;
            case R.id.tv_privacy:
                PrivacyActivity.show(mContext);
                break;
            case R.id.ll_class:
                startActivity(new Intent(mContext, ClassManagerActivity.class));
                break;
            default:
                break;
        }
    }
}
