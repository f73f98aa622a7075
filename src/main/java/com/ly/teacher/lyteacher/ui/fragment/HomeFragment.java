/*
 * The home tab. initView shows the success state of the inherited state layout and titles the bar
 * 首页, and every tap on a listed id reaches onViewClicked. The homework image asks the host, cast
 * to MainActivity, to show its homework type choice. The DIY, class management, points mall and
 * feedback entries each start their own activity. The remaining ids reach the default branch and
 * do nothing.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.MainActivity;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuFragment;
import com.ly.teacher.lyteacher.ui.activity.ClassManagerActivity;
import com.ly.teacher.lyteacher.ui.activity.DiyActivity;
import com.ly.teacher.lyteacher.ui.activity.IdeaActivity;
import com.ly.teacher.lyteacher.ui.activity.IntegralActivity;
import com.youth.banner.Banner;

/**
 * 首页: the homework entry, which opens MainActivity's homework-type overlay, and the entries
 * DIY, 管理 (classes), 商城 (points) and 反馈 (feedback). Each entry has a text and a larger
 * clickable area (home_clk_*), and both do the same.
 */
public class HomeFragment extends BaseGuFragment {

    @BindView(R.id.Banner_home_fragment)
    Banner mBanner;
    @BindView(R.id.home_tv_diy)
    TextView mHomeTvDiy;
    @BindView(R.id.home_rv_homework)
    RecyclerView mHomeRvHomework;
    @BindView(R.id.home_tv_guanli)
    TextView mHomeTvGuanli;
    @BindView(R.id.home_tv_shangcheng)
    TextView mHomeTvShangcheng;
    @BindView(R.id.home_tv_fankui)
    TextView mHomeTvFankui;
    @BindView(R.id.view_5)
    ImageView mView5;
    @BindView(R.id.view_1)
    TextView mView1;
    @BindView(R.id.home_tv_allone)
    TextView mHomeTvAllone;
    @BindView(R.id.tv_title_common_bar)
    TextView mTvTitle;
    @BindView(R.id.view_title_home_fragment)
    View mViews;
    @BindView(R.id.iv_homework_home_fragment)
    ImageView mIvHomework;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {
        // Showing the success view at once means the page never waits on a load before it appears.
        stateLayout.showSuccessView();
        mTvTitle.setText("首页");
    }

    /**
     * The other bound ids (allone, the subject chips, home_clk1..5, xiaoxue) lead nowhere yet.
     */
    @OnClick({R.id.home_tv_diy, R.id.home_tv_guanli, R.id.home_tv_shangcheng, R.id.home_tv_fankui,
            R.id.view_5, R.id.home_tv_allone, R.id.iv_homework_home_fragment, R.id.home_clk_diy,
            R.id.home_clk_guanli, R.id.home_clk_shangcheng, R.id.home_clk_fankui, R.id.home_clk5,
            R.id.home_clk_allone, R.id.home_clk1, R.id.tv_clk_shuma, R.id.tv_clk_yingyu,
            R.id.home_clk2, R.id.tv_clk_yuwen, R.id.home_clk_xiaoxue, R.id.tv_clk_yinle,
            R.id.home_clk3, R.id.home_clk4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // requireActivity throws while the fragment is detached, and the cast needs the host
            // to be MainActivity.
            case R.id.iv_homework_home_fragment:
                ((MainActivity) requireActivity()).showHomeworkType();
                break;
            case R.id.home_tv_diy:
            case R.id.home_clk_diy:
                // The activity is started from the base fragment's mContext, without flags or
                // extras, as are the three below.
                startActivity(new Intent(mContext, DiyActivity.class));
                break;
            case R.id.home_tv_guanli:
            case R.id.home_clk_guanli:
                startActivity(new Intent(mContext, ClassManagerActivity.class));
                break;
            case R.id.home_tv_shangcheng:
            case R.id.home_clk_shangcheng:
                startActivity(new Intent(mContext, IntegralActivity.class));
                break;
            case R.id.home_tv_fankui:
            case R.id.home_clk_fankui:
                startActivity(new Intent(mContext, IdeaActivity.class));
                break;
            // Ids without their own case end here, so a tap on them has no effect.
            default:
                break;
        }
    }
}
