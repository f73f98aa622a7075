/*
 * Shows a class's wrong-question summary: a count, a radar chart of rates per skill category, and
 * a tabbed pager of ErrorAnalyseFragment pages (one for all categories plus one per category).
 * Tapping a chart label opens WrongTaskActivity for that category. Each time the fragment becomes
 * visible it reads classId from its arguments and calls loadRadarChart. Only when that request
 * succeeds with Code 0 does it call loadCategoryTabs, so the tabs are built after the chart.
 * Either request shows the state layout's error view on failure, and reLoad restarts the chain
 * from the chart request.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ErrorAnalyseBean;
import com.ly.teacher.lyteacher.bean.RadarPointBean;
import com.ly.teacher.lyteacher.bean.TotalSkillsBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.activity.WrongTaskActivity;
import com.ly.teacher.lyteacher.ui.adapter.FragmentPageAdapter;
import com.ly.teacher.lyteacher.utils.BaseFragment;
import com.ly.teacher.lyteacher.utils.RadarLabelHelper;

import java.util.ArrayList;
import java.util.List;

public class ClassWrongHomeFragment extends BaseFragment {
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.radar)
    RadarChart radar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    /**
     * Coordinates of the latest ACTION_DOWN on the radar. The ACTION_UP branch hit-tests these
     * rather than the lift point, so a tap counts by where the finger went down.
     */
    float touchX=0,touchY=0;
    /**
     * The class being shown. It is set from the "classId" argument on each visibility change and
     * reused by reLoad, the click handler and the tab pages' arguments.
     */
    private int classId;

    @Override
    protected void initView() {

    }

    /**
     * Fetches the class's skill totals, fills the count and the radar, installs the tap handler,
     * then chains loadCategoryTabs. A response with a nonzero Code changes nothing on screen and
     * leaves the tabs unloaded.
     */
    private void loadRadarChart(int classId) {
        sSharedApi.getTotalSkills(classId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<TotalSkillsBean>(null) {
                    @Override
                    public void onResult(TotalSkillsBean bean) {
                        if (bean.Code == 0) {
                            // Prefixing "" turns the count into a String, so setText receives text
                            // whatever the count's numeric type.
                            mTvCount.setText("" + bean.Data.ErrorQuestionCount);
                            /*初始化图表*/
                            radar.getYAxis().setAxisMinimum(0);
                            radar.setWebColor(Color.parseColor("#FFFCE4CE"));
                            radar.setWebColorInner(Color.parseColor("#FFFCE4CE"));

                            //设置雷达图各个角落的字体颜色以及大小
                            XAxis xAxis = radar.getXAxis();
                            xAxis.setTextColor(Color.parseColor("#333333"));
                            xAxis.setTextSize(16f);

                            //设置各个顶点对应的XValue
                            xAxis.setValueFormatter(new ValueFormatter() {
                                @Override
                                public String getFormattedValue(float value) {
                                    // The chart passes each vertex index as a float, which is
                                    // truncated to an index into ClassSkillPredictionData. With
                                    // three categories, a value of 1.0 shows the second name, and
                                    // any index of 3 or more shows an empty label.
                                    int skillCategory = (int) value;
                                    if (skillCategory < bean.Data.ClassSkillPredictionData.size()) {
                                        return bean.Data.ClassSkillPredictionData.get(skillCategory).SkillCategoryName ;
                                    }
                                    return "";
                                }
                            });
                            //设置Y轴
                            YAxis yAxis = radar.getYAxis();

                            //不显示Y轴刻度值文字
                            yAxis.setDrawLabels(false);
                            yAxis.setTextColor(Color.parseColor("#FFFCE4CE"));
                            yAxis.setAxisMaximum(100f);
                            yAxis.setAxisMinimum(0f);
                            // The axis is fixed to 0–100 with six forced labels, so ticks fall at
                            // 0, 20, 40, 60, 80 and 100. The labels are hidden, but these ticks
                            // still set the rings of the web.
                            yAxis.setLabelCount(6, true);
                            //得到Legend的引用
                            radar.getDescription().setEnabled(false);
                            radar.getLegend().setEnabled(false);
                            //构造雷达图的数据
                            List<RadarEntry> entries1 = new ArrayList<>();
                            for (int i = 0; i < bean.Data.ClassSkillPredictionData.size(); i++) {
                                TotalSkillsBean.DataBean.ClassSkillPredictionDataBean tempBean = bean.Data.ClassSkillPredictionData.get(i);
                                // CategoryRate is scaled by 100 to fit the 0–100 axis; for
                                // example, a rate of 0.35 is plotted at 35. Entries follow list
                                // order, so vertex i is category i.
                                RadarEntry entry = new RadarEntry(tempBean.CategoryRate * 100);
                                entries1.add(entry);
                            }
                            RadarDataSet dataSet1 = new RadarDataSet(entries1, "");
                            dataSet1.setColor(Color.parseColor("#FFFF9027"));
                            dataSet1.setDrawFilled(true);
                            dataSet1.setFillColor(Color.parseColor("#FFF09240"));
                            RadarData data1 = new RadarData(dataSet1);
                            dataSet1.setDrawValues(false);
                            //详细值得设置
                            dataSet1.setValueTextSize(12f);
                            dataSet1.setValueTextColor(Color.CYAN);
                            radar.setData(data1);
                            //刷新data
                            radar.invalidate();
                            radar.setRotationEnabled(false);
                            radar.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    // Label hit areas are recomputed by RadarLabelHelper from the
                                    // chart's current state on every touch event.
                                    List<RadarPointBean> labels = RadarLabelHelper.getRadarLabels(radar);
                                    switch (event.getAction()) {
                                        case MotionEvent.ACTION_DOWN:
                                            touchX = event.getX();
                                            touchY = event.getY();
                                            break;
                                        // On lift, the first label whose area contains the down
                                        // point opens WrongTaskActivity for the category at the
                                        // same list index and consumes the event. If no label
                                        // matches, returning false leaves the event to the chart.
                                        case MotionEvent.ACTION_UP:
                                            for (int i = 0; i < labels.size(); i++) {
                                                RadarPointBean b = labels.get(i);
                                                if (b.isIn(touchX,touchY)){
                                                    WrongTaskActivity.start(mContext,ClassWrongHomeFragment.this.classId,bean.Data.ClassSkillPredictionData.get(i).SkillCategory,"");
                                                    return true;
                                                }
                                            }
                                            break;
                                    }
                                    return false;
                                }
                            });
                            // Tabs are requested only from inside this success branch, so a failed
                            // or nonzero chart response leaves the pager without an adapter.
                            loadCategoryTabs();
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // The error view replaces the content; reLoad repeats this request.
                        getStateLayout().showErrorView();
                    }
                });


    }
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Runs every time the fragment turns visible, not only the first time, so each return
        // refetches both requests. The "classId" argument must be set before then.
        if (isVisible){
            isFirst=true;
            classId = getArguments().getInt("classId");
            loadRadarChart(classId);


        }
    }

    @Override
    public View getSuccView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_wrong_task_home, null, false);
    }

    /**
     * Fetches the category list and builds one page per title. The success view is shown before
     * Code is checked, so a nonzero Code shows the pager unchanged.
     */
    private void loadCategoryTabs() {
        sSharedApi.getErrorAnalyse()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<ErrorAnalyseBean>(null) {
                    @Override
                    public void onResult(ErrorAnalyseBean bean) {
                        getStateLayout().showSuccessView();
                        if (bean.Code == 0) {
                            List<Fragment> fragments = new ArrayList<>();

                            // Titles and fragments stay in step: slot 0 is "全部" with category 0,
                            // and list item i goes to slot i+1. Three categories give four titles
                            // and four pages.
                            String[] orderTitles = new String[bean.Data.size() + 1];
                            orderTitles[0] = "全部";
                            Fragment fragment = new ErrorAnalyseFragment();
                            Bundle bundle=new Bundle();
                            bundle.putInt("category",0);
                            bundle.putInt("classId",classId);
                            fragment.setArguments(bundle);
                            fragments.add(fragment);
                            for (int i = 0; i < bean.Data.size(); i++) {
                                ErrorAnalyseBean.DataBean dataBean = bean.Data.get(i);
                                orderTitles[i + 1] = dataBean.SkillCategoryName;
                                ErrorAnalyseFragment errorAnalyseFragment = new ErrorAnalyseFragment();
                                Bundle bundle1=new Bundle();
                                bundle1.putInt("category",dataBean.SkillCategory);
                                bundle1.putInt("classId",classId);
                                errorAnalyseFragment.setArguments(bundle1);
                                fragments.add(errorAnalyseFragment);
                            }
                            // Pages are managed by the child fragment manager, and each successful
                            // load installs a new adapter with new page fragments.
                            FragmentPageAdapter adapter = new FragmentPageAdapter(getChildFragmentManager(), fragments, orderTitles);
                            mViewPager.setAdapter(adapter);
                            mTabLayout.setViewPager(mViewPager, orderTitles);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        getStateLayout().showErrorView();
                    }
                });

    }

    /**
     * tv_right is wired to this handler but matches neither id, so its clicks do nothing. The
     * other two views open WrongTaskActivity with category 0, the same value the "全部" tab passes
     * to its page.
     */
    @OnClick({R.id.tv_left, R.id.tv_right, R.id.ll_top})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_top||id==R.id.tv_left) {
            WrongTaskActivity.start(mContext,classId,0,"");
        }

    }
    /**
     * Only the chart request is repeated; the tab request follows from its success.
     */
    @Override
    protected void reLoad() {
         loadRadarChart(classId);
    }
}
