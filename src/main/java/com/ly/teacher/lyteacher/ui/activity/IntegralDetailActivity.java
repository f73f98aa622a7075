/*
 * Shows a fixed page with the title set to 积分细节 and a back button that closes it. No data is
 * loaded, so initView switches the state layout straight to its success view.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;

/**
 * 积分细节: a static page on how points are earned, opened from IntegralActivity's ll_detail.
 */
public class IntegralDetailActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head)
    TextView tvHead;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_integral_detail, null, false);
    }

    @Override
    protected void initView() {
        // There is no loading step, so the content view is shown at once instead of the base
        // activity's state layout.
        stateLayout.showSuccessView();
        tvHead.setText("积分细节");
        tvBack.setOnClickListener(v -> finish());
    }
}
