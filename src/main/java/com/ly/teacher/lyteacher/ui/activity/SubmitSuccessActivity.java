/*
 * Shows a fixed confirmation page titled 意见反馈 with a back button that closes it. No data is
 * loaded, so the state layout goes straight to its success view.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;

/**
 * Shown after IdeaActivity's feedback was accepted.
 */
public class SubmitSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_submit_success, null, false);
    }

    @Override
    protected void initView() {
        // There is no loading step, so the content view replaces the state layout's other views at
        // once.
        stateLayout.showSuccessView();
        mTvHead.setText("意见反馈");
        mIvBack.setOnClickListener(v -> finish());
    }
}
