/*
 * Shows one class's results for an exam or homework. It draws a bar chart of how many students
 * fall under A, B, C and 未完成, a per-question-type summary list and a student ranking list.
 * initView reads the exam and its classes from the launching Intent, picks the class at the passed
 * position, and starts three independent requests. Each response fills one section, and all three
 * requests are keyed by the same teacherId, examId, containerId, schoolId, classId and homeworkId
 * fields. Choosing another class in the wheel dialog rewrites classId and schoolId and repeats all
 * three requests, while a redo event refreshes only the ranking. The urge button sends a reminder
 * through one of two endpoints, chosen by whether the screen was opened with examClasses or with a
 * homework classList.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService2;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.BaseBean;
import com.ly.teacher.lyteacher.bean.BigCodeBean;
import com.ly.teacher.lyteacher.bean.ChartBean;
import com.ly.teacher.lyteacher.bean.ExamRedoSuccessEvent;
import com.ly.teacher.lyteacher.bean.GetCheckHomeworkBean;
import com.ly.teacher.lyteacher.bean.RankListBean;
import com.ly.teacher.lyteacher.bean.TeacherListBean;
import com.ly.teacher.lyteacher.bean.TypesBean;
import com.ly.teacher.lyteacher.presenter.BasePresenter;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.RankAdapter;
import com.ly.teacher.lyteacher.ui.adapter.TypeProgressAdapter;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.view.SimpleCallback;
import com.ly.teacher.lyteacher.wheelview.WheelView;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

/**
 * Every request reads its parameters from fields at call time, so a reload after a class switch
 * automatically uses the newly selected class.
 */
public class MokaoClassCompeleteActivity extends BaseActivity implements SimpleCallback {
    @BindView(R.id.iv_back) ImageView mIvBack;

    @BindView(R.id.refresh_layout) RelativeLayout mRlHead;
    @BindView(R.id.tv_head) TextView mTvHead;

    @BindView(R.id.tv_class_name) TextView mTvClassName;
    @BindView(R.id.chart) BarChart barChart;

    @BindView(R.id.tv_complete_count) TextView mTvCompleteCount;

    @BindView(R.id.tv_total_score) TextView mTvTotalScore;

    @BindView(R.id.recycler_type) RecyclerView recyclerType;

    @BindView(R.id.recycler_student) RecyclerView recyclerStudent;


    /**
     * Bound to tv_three; its click sends the reminder through urgeStudents.
     */
    @BindView(R.id.tv_three) TextView tv_read;

    @BindView(R.id.tv_empty) TextView tv_empty;

    @BindView(R.id.tv_exam_name) TextView mTvExamName;
    /**
     * ll_two, ll_three and tv_one are hidden when the screen is opened with a homework classList
     * instead of examClasses.
     */
    @BindView(R.id.ll_three) LinearLayout ll_three;
    @BindView(R.id.ll_two) LinearLayout ll_two;
    @BindView(R.id.tv_one) TextView tv_one;

    /**
     * Shown or hidden together with recyclerType, opposite to tv_empty, depending on whether the
     * type summary came back non-empty with code 200.
     */
    @BindView(R.id.ll_type) LinearLayout ll_type;
    @BindView(R.id.scrollView) NestedScrollView scrollView;

    private BasePresenter presenter;

    /**
     * Defaults to -1 when the extra is absent. It is sent as examId to the three queries, as
     * resourceId in the reminder body and as ResourcePackageId to the report screen.
     */
    private int examId;
    private String examName;

    /**
     * Shown with a 分 suffix through float concatenation, so 100 arrives on screen as "100.0分", and
     * a missing extra as "-1.0分".
     */
    private float totalScore;

    /**
     * Read from the "userId" preference, -1 when absent.
     */
    private int teacherId;

    private String teacherName;

    /**
     * Index-aligned with classNames and with the wheel positions, so a wheel position can be used
     * directly as an index here. In class-list mode this list is built from the classList extra
     * instead.
     */
    private List<TeacherListBean.ResultBean.ClassScoresBean> classScores;

    /**
     * Starts from the Intent's "position" extra. Scrolling the wheel also overwrites it before the
     * dialog is confirmed, so the next picker opens at the last scrolled item.
     */
    private int selectedIndex = 0;

    /**
     * Both stay 0 when the start index is outside the class list, because only the selection
     * branches in initView assign them.
     */
    private int classId;

    private int schoolId;
    private int containerId;

    private AlertDialog.Builder classPickerBuilder;
    private View pickerView;
    private WheelView classWheel;
    private BarDataSet barDataSet;

    /**
     * Filled once in initView as grade name plus class name, in the same order as classScores.
     */
    private List<String> classNames = new ArrayList<>();

    // 适配器
    private TypeProgressAdapter typeAdapter;
    private RankAdapter studentAdapter;


    /**
     * Handed to RankAdapter and refilled in place by loadRankList.
     */
    private List<RankListBean.ResultBean> students = new ArrayList<>();

    /**
     * Collects every subscription made by the three loaders so onDestroy can cancel requests still
     * in flight.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    private List<TypesBean.ResultBean> types = new ArrayList<>();
    /**
     * Whichever response or error callback runs first dismisses it, so it closes as soon as one of
     * the parallel requests finishes.
     */
    private LoadingDialog loadingDialog;
    private LoadingDialog classLoadingDialog;
    private boolean isClassListMode = false; // 是否使用了 classList 模式
    /**
     * Defaults to 0 when absent. It goes to every query and, in class-list mode, to the reminder
     * endpoint.
     */
    private int homeworkId;

    @Override
    protected View createContentView() {
        // With no parent passed, layout_* attributes on the layout's root element are not applied.
        return LayoutInflater.from(this).inflate(R.layout.activity_mokao_class_complete, null, false);
    }

    @Override
    protected void loadData() {
        // Each loader's onNext switches to the success view, so the page appears on the first
        // response, not after all three.
        stateLayout.showLoadingView();
        loadChart();
        loadTypes();
        loadRankList();
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    private void loadTypes() {
        ApiService2 apiService = RetrofitClient.getRetrofit("https://gwapi.lyced.com/").create(ApiService2.class);
        // Returns the per-question-type summary for the current class, which feeds the typeAdapter
        // list.
        Observable<TypesBean> observable = apiService.getClassQuestionTypeSummary(teacherId, examId, containerId, schoolId, classId, homeworkId);

        // The identity map passes the bean through unchanged; the shared transformer is applied
        // before subscribing.
        observable.map(typesBean -> typesBean).compose(RetrofitClient.sObservableTransformer).subscribe(new Observer<TypesBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(TypesBean typesBean) {
                // Each response resets the scroll so a reload after a class switch starts at the
                // top.
                scrollView.scrollTo(0,0);
                stateLayout.showSuccessView();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Any code other than 200 is shown the same way as an empty result.
                if (typesBean.getCode() == 200) {
                    List<TypesBean.ResultBean> list = typesBean.getResult();
                    // Refilled in place because this is the list instance given to
                    // TypeProgressAdapter in initTypeList.
                    types.clear();
                    types.addAll(list);
                    if (types.size() == 0) {
                        ll_type.setVisibility(View.GONE);
                        recyclerType.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                    } else {
                        ll_type.setVisibility(View.VISIBLE);
                        recyclerType.setVisibility(View.VISIBLE);
                        tv_empty.setVisibility(View.GONE);
                        typeAdapter.notifyDataSetChanged();
                    }
                } else {
                    ll_type.setVisibility(View.GONE);
                    recyclerType.setVisibility(View.GONE);
                    tv_empty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // One failing request puts the whole page in the error state, even if the other
                // two sections loaded.
                stateLayout.showErrorView();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Requires at least four groups in result; groups 0 to 3 become bars at x = 1 to 4. For
     * example, group sizes 10, 8, 5 and 7 give totalCount 30, a left axis from 0 to 30 and bars of
     * heights 10, 8, 5 and 7.
     */
    private void showChart(List<ChartBean.ResultBean> result) {
        // Touch is turned off, so the chart cannot be zoomed or dragged.
        barChart.setEnabled(false);
        barChart.setTouchEnabled(false);
        // 启用在柱子上显示数值
        barChart.setDrawValueAboveBar(true);
        // 设置图表描述
        Description description = new Description();
        description.setText("");
        barChart.setDescription(description);
        barChart.getDescription().setEnabled(true);

        // 计算所有条目的数量
        int totalCount = 0;
        // Sums the students across every group, not just the four drawn, and uses the sum as the
        // axis maximum.
        for (ChartBean.ResultBean item : result) {
            totalCount += item.getStudentExams().size();
        }

        barChart.setMaxVisibleValueCount(totalCount);
        // 设置X轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // One label per bar position.
        xAxis.setLabelCount(4);
        //自定义X轴标签
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The positions 1 to 4 match the BarEntry x values below. Any other tick, such as
                // 0 or 5, gets an empty label.
                if (value == 1) {
                    return "A";
                } else if (value == 2) {
                    return "B";
                } else if (value == 3) {
                    return "C";
                } else if (value == 4) {
                    return "未完成";
                } else {
                    return "";
                }
            }
        });

        // 设置左侧Y轴
        AxisBase axisLeft = barChart.getAxisLeft();
        axisLeft.setLabelCount(totalCount);
        // Only ticks that are exact multiples of 5 get text. On an axis up to 12 that is 0, 5 and
        // 10; a fractional tick such as 2.5 fails the test and stays blank.
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value % 5 == 0) { // 仅在刻度值为5的倍数时显示标签
                    return (int) value + "";
                } else {
                    return ""; // 否则，不显示标签
                }
            }
        });
        axisLeft.setAxisMaximum(totalCount); // 设置最大值为总人数
        axisLeft.setDrawGridLines(false); // 不画横向分割线
        axisLeft.setAxisMinimum(0f);
        // 设置右侧Y轴
        YAxis axisRight = barChart.getAxisRight();
        axisRight.setEnabled(false);

        // 图例设置
        Legend legend = barChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);

        List<BarEntry> barEntries = new ArrayList<>();
        // The order is fixed: result index 0 becomes bar A, index 1 bar B, index 2 bar C and index
        // 3 the 未完成 bar.
        barEntries.add(new BarEntry(1f, result.get(0).getStudentExams().size()));
        barEntries.add(new BarEntry(2f, result.get(1).getStudentExams().size()));
        barEntries.add(new BarEntry(3f, result.get(2).getStudentExams().size()));
        barEntries.add(new BarEntry(4f, result.get(3).getStudentExams().size()));

        barDataSet = new BarDataSet(barEntries, "人数");
        // The four colors are applied to the bars in entry order.
        barDataSet.setColors(Color.parseColor("#80da4a"), Color.parseColor("#fdc951"), Color.parseColor("#f86f5c"), Color.parseColor("#b4b4b4")); // 设置颜色

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        barData.setBarWidth(0.6f); // 设置柱状图宽度

        barChart.setData(barData);
        // Bar heights are whole counts, so the cast turns 7.0 into "7".
        barChart.getBarData().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                return (int) value + ""; // 数值取整显示
            }
        });

        // The data object is replaced on every reload, so the chart recalculates its data before
        // redrawing.
        barChart.notifyDataSetChanged();
        // 刷新图表
        barChart.invalidate();
    }

    /**
     * Enlarges only the finished count. For finish 12 and total 30 the text is "完成情况 12/30", and
     * the span covers indices 5 to 7, the "12" right after the five-character prefix.
     */
    private void showCompleteCount(int total, int finish) {
        String finishStr = "完成情况 " + finish + "/" + total;
        SpannableString spannableStr = new SpannableString(finishStr);
        spannableStr.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(this, 16f)), 5, 5 + String.valueOf(finish).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCompleteCount.setText(spannableStr);
    }

    @Override
    protected void initView() {
        // 设置状态栏底色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));

        // 返回上一级页面
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 从SharedPreferences中获取teacherId
        this.teacherId = PrefsHelper.getInt2(this, "userId", -1);

        this.teacherName = PrefsHelper.getString2(this, "realName");

        // 从Intent中获取 examId 的值
        Intent intent = getIntent();

        // Falls back to -1 when the extra is absent.
        this.examId = intent.getIntExtra("examId", -1); // -1 是当 examId 不存在时的默认值

        this.examName = intent.getStringExtra("examName");

        this.containerId = intent.getIntExtra("containerId", -1);

        this.totalScore = intent.getFloatExtra("totalScore", -1);

        // Index into the class list of the class shown first; it defaults to 0.
        this.selectedIndex = intent.getIntExtra("position", 0);

        this.homeworkId = intent.getIntExtra("homeworkId", 0);

        // 获取传递过来的 List<ClassScoresBean>
        List<TeacherListBean.ResultBean.ClassScoresBean> list = (List<TeacherListBean.ResultBean.ClassScoresBean>)intent.getSerializableExtra("examClasses");

        this.classScores = list;
        if (classScores != null) {
            // If the index is out of range, the header stays empty and classId and schoolId remain
            // 0.
            if (classScores.size() > selectedIndex) {
                TeacherListBean.ResultBean.ClassScoresBean classScoresBean = classScores.get(selectedIndex);
                this.schoolId = classScoresBean.getSchoolId();
                this.classId = classScoresBean.getClassId();
                String className = classScoresBean.getClassName();
                String gradeName = classScoresBean.getGradeName();
                mTvClassName.setText(gradeName + className);
                int totalCount = classScoresBean.getStudentTotal();
                int finishCount = classScoresBean.getHasScoreStuCount();
                showCompleteCount(totalCount, finishCount);
            }
        } else {
            ll_two.setVisibility(View.GONE);
            ll_three.setVisibility(View.GONE);
            tv_one.setVisibility(View.GONE);
            this.isClassListMode = true;
            List<GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean> classList =
                    (List<GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean>) intent.getSerializableExtra("classList");
            this.classScores = new ArrayList<>();
            // The local schoolId shadows the field. parseInt throws NumberFormatException if the
            // stored value is not numeric, and every converted entry gets this same school.
            String schoolStr = PrefsHelper.getStringOrDefault(this, "schoolId", "0");
            int schoolId = Integer.parseInt(schoolStr);
            if (classList != null) {
                for (int i = 0; i < classList.size(); i++) {
                    GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean homeworkCheckClasslistBean = classList.get(i);
                    TeacherListBean.ResultBean.ClassScoresBean classScoresBean = new TeacherListBean.ResultBean.ClassScoresBean();
                    classScoresBean.setSchoolId(schoolId);
                    classScoresBean.setClassId(homeworkCheckClasslistBean.getClassId());
                    classScoresBean.setClassName(homeworkCheckClasslistBean.getClassName());
                    classScoresBean.setGradeName(homeworkCheckClasslistBean.getGradeName());
                    classScoresBean.setStudentTotal(homeworkCheckClasslistBean.getAllCount());
                    // Counts both on-time and overdue submissions as done. For example, 20 on time
                    // and 3 overdue out of 30 shows 完成情况 23/30.
                    classScoresBean.setHasScoreStuCount(homeworkCheckClasslistBean.getOnTimeCount() + homeworkCheckClasslistBean.getOverdueCount());
                    classScores.add(classScoresBean);
                }
            }
            if (classScores != null && classScores.size() > selectedIndex) {
                TeacherListBean.ResultBean.ClassScoresBean classScore = classScores.get(selectedIndex);
                this.schoolId = classScore.getSchoolId();
                this.classId = classScore.getClassId();
                String className = classScore.getClassName();
                String gradeName = classScore.getGradeName();
                mTvClassName.setText(gradeName + className);
                int totalCount = classScore.getStudentTotal();
                int finishCount = classScore.getHasScoreStuCount();
                showCompleteCount(totalCount, finishCount);
            }
        }

        mTvExamName.setText(examName);
        mTvTotalScore.setText(totalScore + "分");

        // Kept only so onDestroy can dispose it.
        presenter = new BasePresenter(this);
        // initTypeList runs before loadTypes because that response calls typeAdapter.
        // loadRankList's response calls studentAdapter, which initStudentList creates right after
        // it, so the response must not be delivered before that line runs.
        loadChart();

        initTypeList();
        loadTypes();

        loadRankList();
        initStudentList();

        // 初始化班级名字列表
        if (classScores != null && classScores.size() > selectedIndex) {
            for (TeacherListBean.ResultBean.ClassScoresBean classScore : classScores) {
                String className = classScore.getClassName();
                String gradeName = classScore.getGradeName();
                classNames.add(gradeName + className);
            }
        }

        // 设置点击事件
        mTvClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClassPicker();
            }
        });

        tv_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urgeStudents();
            }
        });

    }

    private void initTypeList() {
         // 设置布局管理器
        recyclerType.setLayoutManager(new LinearLayoutManager(this));
        // 初始化适配器并传入数据
        typeAdapter = new TypeProgressAdapter(R.layout.item_type_progress, types);
        // 设置适配器
        recyclerType.setAdapter(typeAdapter);

    }

    private void loadChart() {
        ApiService2 apiService = RetrofitClient.getRetrofit("https://gwapi.lyced.com/").create(ApiService2.class);
        // Returns the grade-level groups for the current class, which showChart turns into four
        // bars.
        Observable<ChartBean> observable = apiService.getClassScoreLevelTotal(teacherId, examId, containerId, schoolId, classId, homeworkId);

        observable.map(chartBean -> chartBean).compose(RetrofitClient.sObservableTransformer).subscribe(new Observer<ChartBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ChartBean chartBean) {
                scrollView.scrollTo(0,0);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                stateLayout.showSuccessView();
                // A code other than 200 leaves the previous chart as it was.
                if (chartBean.getCode() == 200) {
                    List<ChartBean.ResultBean> result = chartBean.getResult();
                    showChart(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                stateLayout.showErrorView();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void loadRankList() {
        ApiService2 apiService2 = RetrofitClient.getRetrofit("https://gwapi.lyced.com/").create(ApiService2.class);
        // Returns the per-student score levels that fill the ranking list.
        Observable<RankListBean> observable = apiService2.getStudentScoreLevelMerge(teacherId, examId, containerId, schoolId, classId, homeworkId);

        observable.map(rankListBean -> rankListBean).compose(RetrofitClient.sObservableTransformer).subscribe(new Observer<RankListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(RankListBean rankListBean) {
                scrollView.scrollTo(0,0);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                stateLayout.showSuccessView();
                // A code other than 200 keeps the previous ranking on screen.
                if (rankListBean.getCode() == 200) {
                    students.clear();
                    List<RankListBean.ResultBean> list = rankListBean.getResult();
                    students.addAll(list);
                    studentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                stateLayout.showErrorView();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void initStudentList() {
        // isClassListMode is already set by initView at this point, so the adapter gets the final
        // mode.
        studentAdapter = new RankAdapter(R.layout.item_student_rank, students, isClassListMode);
        recyclerStudent.setLayoutManager(new LinearLayoutManager(this));
        recyclerStudent.setAdapter(studentAdapter);

        // Each score cell maps to one entry of the student's score-level details: tv_score1 to
        // index 0, tv_score2 to 1 and tv_score3 to 2.
        studentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RankListBean.ResultBean resultBean = students.get(position);
                int studentId = resultBean.getStudentId();
                List<RankListBean.ResultBean.ScoreLevelDetailsBean> details = resultBean.getScoreLevelDetails();
                switch (view.getId()) {
                    case R.id.tv_score1:
                        // A missing detail or an entry not yet scored makes the tap do nothing.
                        if (details.size() > 0) {
                            RankListBean.ResultBean.ScoreLevelDetailsBean scoreLevelDetailsBean = details.get(0);
                            boolean scored = scoreLevelDetailsBean.isIsScored();
                            if (scored) {
                                Intent intent = new Intent(MokaoClassCompeleteActivity.this, ExamCompleteWebActivity.class);
                                // ReportId names the specific student exam to open, while
                                // ContainerId and ResourcePackageId identify the exam itself.
                                intent.putExtra("ContainerId", containerId);
                                intent.putExtra("ResourcePackageId", examId);
                                intent.putExtra("ReportId", scoreLevelDetailsBean.getStudentExamId());
                                intent.putExtra("examName", examName);
                                intent.putExtra("homeworkId", homeworkId);
                                intent.putExtra("studentId", studentId);
                                startActivity(intent);
                            }
                        }
                        break;
                    case R.id.tv_score2:
                        if (details.size() > 1) {
                            RankListBean.ResultBean.ScoreLevelDetailsBean scoreLevelDetailsBean = details.get(1);
                            boolean scored = scoreLevelDetailsBean.isIsScored();
                            if (scored) {
                                Intent intent = new Intent(MokaoClassCompeleteActivity.this, ExamCompleteWebActivity.class);
                                intent.putExtra("ContainerId", containerId);
                                intent.putExtra("ResourcePackageId", examId);
                                intent.putExtra("ReportId", scoreLevelDetailsBean.getStudentExamId());
                                intent.putExtra("examName", examName);
                                intent.putExtra("studentId", studentId);
                                startActivity(intent);
                            }
                        }
                        break;
                    case R.id.tv_score3:
                        if (details.size() > 2) {
                            RankListBean.ResultBean.ScoreLevelDetailsBean scoreLevelDetailsBean = details.get(2);
                            boolean scored = scoreLevelDetailsBean.isIsScored();
                            if (scored) {
                                Intent intent = new Intent(MokaoClassCompeleteActivity.this, ExamCompleteWebActivity.class);
                                intent.putExtra("ContainerId", containerId);
                                intent.putExtra("ResourcePackageId", examId);
                                intent.putExtra("ReportId", scoreLevelDetailsBean.getStudentExamId());
                                intent.putExtra("examName", examName);
                                intent.putExtra("studentId", studentId);
                                startActivity(intent);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清理所有任务
        if (presenter != null) {
            presenter.dispose();
        }
        // After dispose, RxJava disposes anything later added to the same CompositeDisposable at
        // once, so a load started after destruction is cancelled immediately.
        disposables.dispose();
    }

    // 重考成功事件
    @Subscribe
    public void onEvent(ExamRedoSuccessEvent event) {
        // A redo changes only individual student results, so the chart and type summary are not
        // reloaded.
        loadRankList();
    }

    private void showClassPicker() {
        // 如果 classNames 列表不为空
        if (classNames.size() > 0) {
            // 加载 WheelView 并设置其项目列表
            pickerView = LayoutInflater.from(this).inflate(R.layout.layout_class_picker, null);
            // The picker view and dialog are rebuilt on every open, with the wheel starting at
            // selectedIndex.
            classWheel = pickerView.findViewById(R.id.wheel_class);
            classWheel.setItems(classNames, selectedIndex); // 设置初始选中位置
            classWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index, String text) {
                    selectedIndex = index;
                }
            });

            // 创建 AlertDialog
            classPickerBuilder = new AlertDialog.Builder(this)
                    .setTitle("请选择对应的班级")
                    .setView(pickerView)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 更新 mTvClassName 和班级成绩
                            mTvClassName.setText(classWheel.getSelectedItem());
                            // The wheel position indexes classScores directly because classNames
                            // was built from it in the same order.
                            TeacherListBean.ResultBean.ClassScoresBean classScoresBean = classScores.get(classWheel.getSelectedPosition());
                            classId = classScoresBean.getClassId();
                            schoolId = classScoresBean.getSchoolId();
                            int totalCount = classScoresBean.getStudentTotal();
                            int finishCount = classScoresBean.getHasScoreStuCount();
                            showCompleteCount(totalCount, finishCount);
                            // The dialog is created once here and reused on later switches,
                            // kept apart from the instance urgeStudents creates.
                            if (classLoadingDialog == null) {
                                classLoadingDialog = new LoadingDialog(MokaoClassCompeleteActivity.this);
                            }
                            loadingDialog = classLoadingDialog;
                            loadingDialog.show();
                            // All three reloads share the loading dialog shown above; the first
                            // response to arrive dismisses it.
                            loadChart();
                            loadTypes();
                            loadRankList();
                        }
                    });

            classPickerBuilder.show();
        }
    }

    private void urgeStudents() {

        // A new dialog replaces the shared field until the next class switch sets its own
        // instance back.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("催缴中");
        loadingDialog.show();
        // The mode decides both the endpoint and the success rule: class-list mode treats Code 0
        // as success, the other path treats code 200 as success.
        if (isClassListMode) {
            BaseActivity.api.remindEasyHomework(homeworkId, classId, teacherId, teacherName)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ActivityObserver<BigCodeBean>(null) {
                        @Override
                        public void onResult(BigCodeBean baseBean) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }

                            if (baseBean.Code == 0) {
                                Toast.makeText(MokaoClassCompeleteActivity.this, "催缴消息推送成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MokaoClassCompeleteActivity.this, "催缴失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void handleError(Throwable e) {
                            super.handleError(e);
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            Toast.makeText(MokaoClassCompeleteActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            JSONObject jsonParams = new JSONObject();
            // examId is sent under the name resourceId, along with the class, container and
            // teacher identifying the reminder.
            jsonParams.put("resourceId", examId);
            jsonParams.put("classId", classId);
            jsonParams.put("containerId", containerId);
            jsonParams.put("teacherId", teacherId);
            jsonParams.put("teacherName", teacherName);
            // The JSON object is serialized and sent as a UTF-8 JSON request body.
            RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams.toString());
            BaseActivity.api.reviewHomework(jsonBody)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ActivityObserver<BaseBean>(null) {
                        @Override
                        public void onResult(BaseBean baseBean) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }

                            if (baseBean.code == 200) {
                                Toast.makeText(MokaoClassCompeleteActivity.this, "催缴消息推送成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MokaoClassCompeleteActivity.this, "催缴失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void handleError(Throwable e) {
                            super.handleError(e);
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            // Unlike the class-list path, which shows a fixed network message,
                            // this path hands the exception to AppUtils.showError.
                            AppUtils.showError(MokaoClassCompeleteActivity.this, e);

                        }
                    });
        }
    }

}
