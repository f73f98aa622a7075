/*
 * Shows one pager tab per class saved under the "classList" preference key, each backed by a
 * ClassWrongHomeFragment for that class. initView builds the fragments and titles in matching
 * order and attaches them to the pager. It then switches the state layout to its success view
 * whether or not any classes were found.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.NewLoginBean;
import com.ly.teacher.lyteacher.ui.adapter.FragmentPageAdapter;
import com.ly.teacher.lyteacher.ui.fragment.ClassWrongHomeFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class WrongHomeActivity extends BaseGuActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.click_rl_head)
    RelativeLayout mClickRlHead;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Filled from preferences in initView; a null or empty list leaves the pager without an
     * adapter.
     */
    private List<NewLoginBean.UserClassListBean> classList;

    /**
     * Launches with no extras or flags, so the screen needs nothing from the caller.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, WrongHomeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_home;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_status_bar));
        StatusBarUtils2.setLightStatusBar(this, true);
        mStateLayout.showLoadingView();
        classList = PrefsHelper.getList(this, "classList");
        if (classList != null && !classList.isEmpty()) {
            List<Fragment> fragmentList = new ArrayList<>();
            // Titles sit at the same index as their fragments, so each tab labels its own page.
            // The names are joined with no separator, so grade name "G" and class name "C" give
            // the title "GC".
            String[] tabs = new String[classList.size()];
            Bundle bundle;
            for (int i = 0; i < classList.size(); i++) {
                NewLoginBean.UserClassListBean bean = classList.get(i);
                tabs[i] = bean.getGradeName() + bean.getClassName();
                Fragment fragment = new ClassWrongHomeFragment();
                // A fresh Bundle per fragment, so each page receives its own classId rather than
                // sharing arguments.
                bundle = new Bundle();
                bundle.putInt("classId", bean.getClassId());
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
            FragmentPageAdapter mFragmentPageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragmentList, tabs);
            mViewPager.setAdapter(mFragmentPageAdapter);
            mTabLayout.setViewPager(mViewPager, tabs);
        }
        // The pages show their own loading and error views; this one leaves its loading view here.
        mStateLayout.showSuccessView();
    }

    @Override
    public void onReload() {
        super.onReload();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back icon is handled, and it closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
