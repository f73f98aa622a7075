/*
 * Shows a static privacy page whose only action is a back button that finishes the activity; its
 * content comes from the activity_privacy layout.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;

import qiu.niorgai.StatusBarCompat;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    ImageView mTvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;


    /**
     * Starts the page from any context; no extras are passed or read.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_privacy,null,false);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.topbar_bg));
        // The success view is shown at once, since loadData is empty and there is nothing to wait
        // for.
        stateLayout.showSuccessView();


    }

    @OnClick({R.id.tv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void loadData() {

    }
}
