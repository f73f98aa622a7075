/*
 * Shows one class's breakdown of error causes as a radar chart, and starts WrongTaskActivity for a
 * cause when its axis label is tapped. Each time the fragment becomes visible, it reads category
 * and classId from its arguments and calls loadCausalAnalysis. That method asks sSharedApi for the
 * data. On a zero Code it styles the chart, plots every cause rate and installs a touch listener.
 * The touch listener keeps the press position in touchX and touchY from ACTION_DOWN until
 * ACTION_UP, and reLoad repeats the same request.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.CausalAnalysisBean;
import com.ly.teacher.lyteacher.bean.RadarPointBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.activity.WrongTaskActivity;
import com.ly.teacher.lyteacher.utils.BaseFragment;
import com.ly.teacher.lyteacher.utils.RadarLabelHelper;

import java.util.ArrayList;
import java.util.List;

public class ErrorAnalyseFragment extends BaseFragment {


    /**
     * Press position from the last ACTION_DOWN. ACTION_UP tests this point, not the release point,
     * against the label areas.
     */
    float touchX = 0;
    float touchY = 0;

    @BindView(R.id.radar)
    RadarChart radar;

    /**
     * Set from the fragment arguments on each visible change and sent with classId in the request.
     * classId is also passed on to WrongTaskActivity.
     */
    private int category;

    private int classId;
    /**
     * The response must list one entry per axis, in axis order, because the same index picks the
     * label text, the plotted value and the tapped cause.
     */
    private void loadCausalAnalysis() {
        sSharedApi.getCausalAnalysis(classId, category).compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<CausalAnalysisBean>(null) {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                // A failed request leaves the chart as it was and switches the state layout to its
                // error view.
                getStateLayout().showErrorView();
            }

            @Override
            public void onResult(final CausalAnalysisBean result) {
                // The success view is shown for every delivered response; when Code is not 0,
                // nothing is drawn or styled.
                getStateLayout().showSuccessView();
                if (result.Code == 0) {

                    // This minimum is set again on the same YAxis below, together with the fixed
                    // maximum of 100.
                    radar.getYAxis().setAxisMinimum(0f);
                    radar.setWebColor(Color.parseColor("#FFFCE4CE"));
                    radar.setWebColorInner(Color.parseColor("#FFFCE4CE"));

                    // 获取用于配置雷达图的x标签的XAxis对象
                    XAxis xAxis = radar.getXAxis();
                    // 设置文本颜色
                    xAxis.setTextColor(Color.parseColor("#333333"));
                    //设置文本大小
                    xAxis.setTextSize(12);
                    // 自定义x标签的格式
                    xAxis.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            // Axis positions arrive as floats and the cast truncates, so 2.0 picks
                            // Data entry 2. Positions at or past the list size get an empty label.
                            int index = (int) value;
                            if (index < result.Data.size()) {
                               return result.Data.get(index).CausalName;
                            }
                            return "";
                        }
                    });

                    // 获取用于配置雷达图的y标签的YAxis对象
                    YAxis yAxis = radar.getYAxis();
                    // 禁用y标签
                    yAxis.setDrawLabels(false);
                    // Labels are off, so this color shows no text. The range below is fixed at 0
                    // to 100 with six forced labels, which puts the web rings at 0, 20, 40, 60, 80
                    // and 100.
                    yAxis.setTextColor(Color.parseColor("#FFFCE4CE"));
                    // 设置y标签的最大值
                    yAxis.setAxisMaximum(100);
                    // 设置y标签的最小值
                    yAxis.setAxisMinimum(0);
                    // 设置y标签的标签数
                    yAxis.setLabelCount(6, true);

                    // 禁用图表的描述文本
                    radar.getDescription().setEnabled(false);
                    // 禁用雷达图表的旋转功能
                    radar.setRotationEnabled(false);
                    // 获取用于配置雷达图表的图例的Legend对象
                    Legend legend = radar.getLegend();
                    // 禁用图例
                    legend.setEnabled(false);

                    //数据
                    ArrayList<RadarEntry> values = new ArrayList<>();
                    for (int i = 0; i < result.Data.size(); i++) {
                        CausalAnalysisBean.DataBean dataBean = result.Data.get(i);
                        // CausalRate is scaled onto the 0 to 100 axis, so a rate of 0.35 plots at
                        // 35.
                        values.add(new RadarEntry(dataBean.CausalRate * 100));
                    }
                    RadarDataSet dataSet = new RadarDataSet(values, "");
                    dataSet.setColor(Color.parseColor("#FFFF9027"));
                    dataSet.setDrawFilled(true);
                    dataSet.setFillColor(Color.parseColor("#FFF09240"));

                    RadarData data = new RadarData(dataSet);
                    // Value labels on the points are off, so the text size and color set next do
                    // not show.
                    dataSet.setDrawValues(false);
                    dataSet.setValueTextSize(12);
                    dataSet.setValueTextColor(Color.CYAN);
                    radar.setData(data);

                    // Redraws with the new data and styling.
                    radar.invalidate();

                    // 按下时记录坐标，抬起时若落在某个标签上则打开对应错因的题目
                    radar.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            // Label areas are recomputed from the chart's current layout on every
                            // touch event the listener receives.
                            List<RadarPointBean> radarLabels = RadarLabelHelper.getRadarLabels(radar);
                            switch (motionEvent.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    touchX = motionEvent.getX();
                                    touchY = motionEvent.getY();
                                    break;
                                case MotionEvent.ACTION_UP:
                                    // Label i is matched to Data entry i, so the helper must
                                    // return labels in entry order. The first label that contains
                                    // the press point wins.
                                    for (int i = 0; i < radarLabels.size(); i++) {
                                        RadarPointBean pointBean = radarLabels.get(i);
                                        if (pointBean.isIn(touchX, touchY)) {
                                            CausalAnalysisBean.DataBean dataBean = result.Data.get(i);
                                            WrongTaskActivity.start(mContext, classId, 0, dataBean.CausalName);
                                            // Returning true consumes the tap that opened the task
                                            // list. Every other path returns false, so the chart
                                            // still gets the event.
                                            return true;
                                        }
                                    }
                                    break;
                            }
                            return false;
                        }
                    });
                }


            }
        });
    }

    @Override
    public View getSuccView() {
        // Inflated without a parent, so the layout params on the root of
        // fragment_exam_error_analyse are not applied here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_exam_error_analyse, null, false);
        return view;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Every change to visible reads the arguments again and sends a new request, so the chart
        // is rebuilt each time the fragment becomes visible.
        if (isVisible) {
            isFirst = true;
            Bundle arguments = getArguments();
            // getInt gives 0 for a missing key.
            category = arguments.getInt("category");
            classId = arguments.getInt("classId");
            loadCausalAnalysis();
        }
    }

    @Override
    protected void reLoad() {
        // Repeats the request with the category and classId stored at the last visible change.
        loadCausalAnalysis();
    }
}
