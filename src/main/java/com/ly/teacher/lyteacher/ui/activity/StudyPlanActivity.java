/*
 * Shows two tabs, each a StudyPlanFragment, in a ViewPager under a translucent status bar.
 * initView builds both fragments with a "type" argument, hands them and tabTitles to the pager
 * adapter, and links the tab strip to the pager. The plans on a tab are reloaded when that page is
 * selected and again on the current page each time the activity resumes.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.ui.adapter.TabPagerAdapter2;
import com.ly.teacher.lyteacher.ui.fragment.StudyPlanFragment;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;

import java.util.ArrayList;

import qiu.niorgai.StatusBarCompat;

public class StudyPlanActivity extends BaseGuActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.vp_layout)
    ViewPager mVpLayout;
    @BindView(R.id.views)
    View mViews;
    /**
     * Titles pair with fragments by index: the first labels the type 2 fragment and the second the
     * type 1 fragment.
     */
    private String[] tabTitles = new String[]{"视频计划",
            "绘本计划"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_plan;
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, StudyPlanActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Sizes the spacer to the status bar height, so the content starts below the translucent
        // bar set on the next line.
        mViews.getLayoutParams().height = AppUtils.getStatusBarHeight(this);
        StatusBarCompat.translucentStatusBar(this, true);
        StatusBarUtils2.setLightStatusBar(this, true);
        // Index 0 gets type 2 and index 1 gets type 1. The loop count must match the length of
        // tabTitles.
        for (int i = 0; i < 2; i++) {
            Fragment fragment = new StudyPlanFragment();
            Bundle bundle = new Bundle();
            if (i == 0) {
                bundle.putInt("type", 2);
            } else {
                bundle.putInt("type", 1);
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        TabPagerAdapter2 pagerAdapter = new TabPagerAdapter2(getSupportFragmentManager(), fragments,
                tabTitles);
        mVpLayout.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mVpLayout);
        mVpLayout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reloads on selection, so a page the user switches to shows current plans rather
                // than those loaded when it was built.
                Fragment fragment = fragments.get(position);
                if (fragment instanceof StudyPlanFragment) {
                    ((StudyPlanFragment) fragment).refreshPlans();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Any failure here is ignored, for example an empty fragments list or a failed cast,
            // so a refresh problem cannot stop the resume.
            StudyPlanFragment fragment = (StudyPlanFragment) fragments.get(mVpLayout.getCurrentItem());
            fragment.refreshPlans();
        } catch (Throwable e) {

        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
