/*
 * Static screen with a header and a back button; show starts it from any Context, with no extras.
 * Nothing is fetched, so loadData is empty and initView moves the state layout straight to its
 * success view.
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

public class ServiceActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    ImageView mTvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;

    public static void show(Context context) {
        Intent intent = new Intent(context, ServiceActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected View createContentView() {
        return LayoutInflater.from(this)
                .inflate(R.layout.activity_service, null, false);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.app_bg));
        stateLayout.showSuccessView();
    }

    /**
     * Tied to tv_back by the matching binding class, which wraps the call in a debouncing click
     * listener.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
