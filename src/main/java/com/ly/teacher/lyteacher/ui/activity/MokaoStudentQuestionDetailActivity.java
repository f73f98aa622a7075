/*
 * Shows one student's answers as tabs, with one tab and one ExamCompleteDetailFragment for each
 * big question in the list passed by MokaoStudentDetailActivity. initView reads that list and the
 * student name. collectQuestionTypes then copies each question's type and type name into parallel
 * lists, and setupPager turns each index into a fragment and a tab title. A MagicIndicator
 * navigator shows the titles and stays in step with NoPreloadViewPager because the pager forwards
 * its page events to it. Nothing is fetched, so loadData does nothing.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.ExamDetailBean;
import com.ly.teacher.lyteacher.ui.adapter.PagerFragmentAdapter2;
import com.ly.teacher.lyteacher.ui.fragment.ExamCompleteDetailFragment;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.widget.FragmentTab;
import com.ly.teacher.lyteacher.widget.NoPreloadViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MokaoStudentQuestionDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tab)
    MagicIndicator mTab;
    @BindView(R.id.viewpager)
    NoPreloadViewPager mViewpager;

    /**
     * Read from the examDetailList extra; setupPager indexes it with the same i as questionTypes,
     * so its order sets the tab order.
     */
    private List<ExamDetailBean.DataBean.BigQuestionlistBean> questionList;
    private List<FragmentTab> pageItems = new ArrayList<FragmentTab>();
    /**
     * Parallel to questionList: entry i holds the type of big question i, and questionTypeNames
     * entry i holds its title. A type that appears in several big questions therefore gets several
     * tabs.
     */
    private List<Integer> questionTypes = new ArrayList<>();
    private List<String> questionTypeNames = new ArrayList<>();

    private void collectQuestionTypes() {
        for (ExamDetailBean.DataBean.BigQuestionlistBean bigQuestionlistBean : questionList) {
            String questionTypeName = bigQuestionlistBean.getQuestionTypeName();
            int questionType = bigQuestionlistBean.getQuestionType();
            questionTypes.add(questionType);
            questionTypeNames.add(questionTypeName);
        }
    }
    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_student_question_exam_detail, null, false);
    }

    @Override
    protected void initView() {
        // Shows the content right away because this screen has no loading phase.
        stateLayout.showSuccessView();
        qiu.niorgai.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.topBarColor));
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // Must be present, because collectQuestionTypes loops over it without a null check.
        questionList = (List<ExamDetailBean.DataBean.BigQuestionlistBean>) intent.getSerializableExtra("examDetailList");
        String studentName = intent.getStringExtra("studentName");
        mTvHead.setText(studentName);
        // collectQuestionTypes must run before setupPager, which loops over the lists it fills.
        collectQuestionTypes();
        setupPager();
    }

    private void setupPager() {
        for (int i = 0; i < questionTypes.size(); i++) {
            Integer questionType = questionTypes.get(i);
            ExamCompleteDetailFragment examCompleteDetailFragment = new ExamCompleteDetailFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its question type under "type" and its big question bean under
            // "BigQuestionBean".
            bundle.putInt("type", questionType);
            bundle.putSerializable("BigQuestionBean", questionList.get(i));
            examCompleteDetailFragment.setArguments(bundle);
            FragmentTab fg = new FragmentTab(examCompleteDetailFragment, questionTypeNames.get(i));
            pageItems.add(fg);
        }
        PagerFragmentAdapter2 adapter = new PagerFragmentAdapter2(getSupportFragmentManager(), pageItems, this);
        mViewpager.setAdapter(adapter);
        final CommonNavigator navigator = new CommonNavigator(this);
        // With adjust mode off, each title keeps its own width and the bar scrolls when the titles
        // overflow, instead of sharing the width evenly.
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pageItems.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 60dp width set below, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#f68771"));
                indicator.setLineWidth(DensityUtils.dp2px(MokaoStudentQuestionDetailActivity.this, 60.0F));
                indicator.setLineHeight(DensityUtils.dp2px(MokaoStudentQuestionDetailActivity.this, 3.0F));
                indicator.setRoundRadius(DensityUtils.dp2px(MokaoStudentQuestionDetailActivity.this, 10.0F));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView color = new ColorTransitionPagerTitleView(context);
                color.setNormalColor(getResources().getColor(R.color.grey));
                color.setSelectedColor(getResources().getColor(R.color.textColor));
                color.setText(pageItems.get(i).getTitle());
                color.setTextSize(15);
                // i is final, so each title moves the pager to its own page.
                color.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewpager.setCurrentItem(i);
                    }
                });
                return color;
            }
        });
        mTab.setNavigator(navigator);
        // Forwarding all three callbacks lets the indicator line and the title colours follow
        // swipes as well as taps.
        mViewpager.setOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
                navigator.onPageScrollStateChanged(arg0);

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                navigator.onPageScrolled(arg0, arg1, arg2);
            }

            @Override
            public void onPageSelected(int arg0) {
                navigator.onPageSelected(arg0);

            }
        });
    }

    /**
     * Left empty because all the data comes from the intent.
     */
    @Override
    protected void loadData() {

    }
}
