/*
 * Shows one student's mock exam result, big question by big question, and lets the teacher switch
 * to another student of the same class. initView reads the exam, student and class data from the
 * intent and asks ExamPresenter for the exam's question structure. onExamDetailLoaded keeps the
 * big questions and requests this student's answers. onExamCompleteListLoaded attaches each answer
 * to its sub-question, totals the scores and refreshes the list. Picking another student repeats
 * only the answer request and reuses questionList; tapping a row opens
 * MokaoStudentQuestionDetailActivity with the whole scored list.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.ExamClassCompleteBean;
import com.ly.teacher.lyteacher.bean.ExamCompleteListBean;
import com.ly.teacher.lyteacher.bean.ExamDetailBean;
import com.ly.teacher.lyteacher.presenter.ExamPresenter;
import com.ly.teacher.lyteacher.ui.adapter.BigQuestionAdapter;
import com.ly.teacher.lyteacher.view.ExamCallback;
import com.ly.teacher.lyteacher.wheelview.WheelView;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class MokaoStudentDetailActivity extends BaseActivity implements ExamCallback {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_exam_name)
    TextView mTvExamName;
    @BindView(R.id.tv_student_name)
    TextView mTvStudentName;
    @BindView(R.id.tv_complete_count)
    TextView mTvCompleteCount;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * These three are built again each time the picker opens.
     */
    private WheelView wheelView;
    private AlertDialog.Builder dialogBuilder;
    private View dialogView;
    /**
     * Created lazily on the first student switch; the first load shows stateLayout's loading view
     * instead.
     */
    private LoadingDialog loadingDialog;
    private ExamPresenter presenter;

    private String examName;
    private String className;

    private String studentName;
    private int studentId;
    private int examId;
    /**
     * All three ids default to -1 when the intent lacks them, and they are passed to the presenter
     * unchanged.
     */
    private int mokaoVersionId;

    /**
     * studentNames matches studentList index by index, so a picker position can select the student
     * bean directly.
     */
    private List<String> studentNames = new ArrayList<>();
    /**
     * Position of the current student in studentNames; it stays 0 if studentId matches no entry.
     */
    private int selectedIndex;
    private List<ExamClassCompleteBean.DataBean.ExamClassesBean.ExamStudentsBean> studentList;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<ExamDetailBean.DataBean.BigQuestionlistBean> questionList = new ArrayList<>();
    private BigQuestionAdapter questionAdapter;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_student_exam_detail, null, false);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.topBarColor));
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        examName = intent.getStringExtra("examName");
        examId = intent.getIntExtra("examId", -1);
        studentId = intent.getIntExtra("studentId", -1);
        mokaoVersionId = intent.getIntExtra("mokaoVersionId", -1);
        className = intent.getStringExtra("className");
        // studentList must be supplied, because size() is called on it without a null check.
        studentList = (List<ExamClassCompleteBean.DataBean.ExamClassesBean.ExamStudentsBean>) intent.getSerializableExtra("studentList");

        mTvHead.setText(className);
        mTvExamName.setText(examName);
        if (studentList.size() > 0) {
            for (int i = 0; i < studentList.size(); i++) {
                ExamClassCompleteBean.DataBean.ExamClassesBean.ExamStudentsBean examStudentsBean = studentList.get(i);
                int id = examStudentsBean.getUserId();
                String name = examStudentsBean.getName();
                studentNames.add(name);
                // If several entries share the id, the last one wins; if none match, studentName
                // stays null.
                if (studentId == id) {
                    selectedIndex = i;
                    studentName = name;
                }
            }
            mTvStudentName.setText(studentName);
        }
        mTvStudentName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClassPicker();
            }
        });
        setupRecycler();
        // The presenter must exist before loadExamDetail calls it; its results come back through
        // this activity's ExamCallback methods.
        presenter = new ExamPresenter(this);
        loadExamDetail();
    }

    private void showClassPicker() {
        // With no students, tapping the name does nothing.
        if (studentNames.size() > 0) {
            dialogView = LayoutInflater.from(this).inflate(R.layout.wheelview,null);
            wheelView = dialogView.findViewById(R.id.wheel_view);
            wheelView.setItems(studentNames, selectedIndex);
            wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position, String object) {
                    // Updated while scrolling, so the next time the picker opens it starts on the
                    // last position scrolled to, even if the dialog was dismissed without
                    // confirming.
                    selectedIndex = position;
                }
            });
            dialogBuilder = new AlertDialog.Builder(this)
                    .setTitle("请选择对应的班级")
                    .setView(dialogView)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mTvStudentName.setText(wheelView.getSelectedItem());
                            // This works only because studentNames and studentList share indexes.
                            ExamClassCompleteBean.DataBean.ExamClassesBean.ExamStudentsBean examStudentsBean = studentList.get(wheelView.getSelectedPosition());
                            studentId = examStudentsBean.getUserId();
                            studentName = examStudentsBean.getName();
                            if(loadingDialog == null){
                                loadingDialog = new LoadingDialog(MokaoStudentDetailActivity.this);
                            }
                            // Only the answers are reloaded; the question structure in
                            // questionList stays as first fetched.
                            loadingDialog.showIfHidden();
                            loadCompleteList();
                        }
                    });
            dialogBuilder.show();
        }
    }

    private void setupRecycler() {
        questionAdapter = new BigQuestionAdapter(R.layout.item_exam_complete_list, questionList);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MokaoStudentDetailActivity.this, MokaoStudentQuestionDetailActivity.class);
                // Sends the whole list; the tapped position is not passed.
                intent.putExtra("examDetailList", (Serializable) questionList);
                intent.putExtra("studentName",studentName);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        // Shows the loading view before fetching the question structure again.
        stateLayout.showLoadingView();
        loadExamDetail();
    }

    private void loadExamDetail() {
        presenter.fetchExamDetail(examId);
    }


    /**
     * The fixed prefix before earnedScore is five characters long, so the span starts at index 5
     * and covers only earnedScore. For example, earnedScore "12.5" and score "20.0" colour
     * characters 5 to 9, leaving "/20.0" in the normal colour.
     */
    private void showCompleteCount(String score,String earnedScore) {
        SpannableString spannableString = new SpannableString("完成情况 " + earnedScore + "/" + score);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorAccent));
        spannableString.setSpan(foregroundColorSpan,5,5 + String.valueOf(earnedScore).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCompleteCount.setText(spannableString);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.dispose();
        }
    }

    @Override
    public void onFailed(Throwable e) {
        // Any failed request, whether the first load or a student switch, replaces the whole
        // screen with the error view.
        stateLayout.showErrorView();
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.cancelIfShowing();
        }
    }

    @Override
    public void onExamDetailLoaded(ExamDetailBean bigQuestion) {
        // A null bean or a non-zero code sends no answer request, so the screen stays as it was.
        if (bigQuestion != null && bigQuestion.getCode() == 0) {
            List<ExamDetailBean.DataBean.BigQuestionlistBean> examDetailList = bigQuestion.getData().getBigQuestionlist();
            for (ExamDetailBean.DataBean.BigQuestionlistBean bigQuestionlistBean : examDetailList) {
                int questionType = bigQuestionlistBean.getQuestionType();
                //不显示题型为15的大题
                if(questionType != 15){
                    questionList.add(bigQuestionlistBean);
                }
            }
            // Answers are requested only after the structure has arrived, because they are matched
            // against its sub-question ids.
            loadCompleteList();
        }
    }

    private void loadCompleteList() {
        presenter.fetchCompleteList(studentId,examId,1,mokaoVersionId);
    }

    @Override
    public void onExamCompleteListLoaded(ExamCompleteListBean examCompleteList) {
        stateLayout.showSuccessView();
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.cancelIfShowing();
        }
        if (examCompleteList != null && examCompleteList.getCode() == 0) {
            List<ExamCompleteListBean.DataBean> answersData = examCompleteList.getData();
            for (int i = 0; i < questionList.size(); i++) {
                List<ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean> subQuestionList = questionList.get(i).getSubQuestionList();
                for (int j = 0; j < subQuestionList.size(); j++) {
                    ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean subQuestionListBean = subQuestionList.get(j);
                    int id = subQuestionListBean.getId();
                    // Cleared first so that, after a student switch, a sub-question the new
                    // student left unanswered does not keep the previous student's answer. The
                    // loop has no break, so when several answers match, the last one wins.
                    subQuestionListBean.setDataBean(null);
                    for (ExamCompleteListBean.DataBean dataBean: answersData) {
                        if(id == dataBean.getSubQuestionId()){
                            subQuestionListBean.setDataBean(dataBean);
                        }
                    }
                }
            }
            //设置每一大题的分数
            for (int i = 0; i < questionList.size(); i++) {
                ExamDetailBean.DataBean.BigQuestionlistBean bigQuestionlistBean = questionList.get(i);
                List<ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean> subQuestionList = bigQuestionlistBean.getSubQuestionList();
                // Full marks for a big question are the sub-question count times the
                // per-sub-question score, for example 5 × 2.0 = 10.0. The earned score adds only
                // the finalScore of answered sub-questions, for example 2.0 + 1.5 = 3.5;
                // unanswered ones add nothing.
                float subQuestionScore = bigQuestionlistBean.getSubQuestionScore();
                //得分
                float bigQuestionScore = 0.0f;
                //总分
                float bigQuestionTotalScore = subQuestionList.size() * subQuestionScore;
                for (ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean subQuestionListBean : subQuestionList) {
                    ExamCompleteListBean.DataBean dataBean = subQuestionListBean.getDataBean();
                    if(dataBean != null){
                        float finalScore = dataBean.getFinalScore();
                        float totalScore = dataBean.getTotalScore();
                        bigQuestionScore += finalScore;
                    }
                }
                //设置得分和总分
                bigQuestionlistBean.setBigQuestionScore(Float.parseFloat(new BigDecimal(bigQuestionScore).setScale(1, BigDecimal.ROUND_HALF_UP).toString()));
                bigQuestionlistBean.setBigQuestionTotalScore(Float.parseFloat(new BigDecimal(bigQuestionTotalScore).setScale(1, BigDecimal.ROUND_HALF_UP).toString()));
            }
            //计算该学生总分和满分
            float score = 0.0f;
            float totalScore = 0.0f;
            for (ExamDetailBean.DataBean.BigQuestionlistBean bigQuestionlistBean : questionList) {
                float bigQuestionScore = bigQuestionlistBean.getBigQuestionScore();
                float bigQuestionTotalScore = bigQuestionlistBean.getBigQuestionTotalScore();
                totalScore += bigQuestionTotalScore;
                score += bigQuestionScore;
            }
            BigDecimal s = new BigDecimal(score).setScale(1, BigDecimal.ROUND_HALF_UP);
            showCompleteCount(new BigDecimal(totalScore).setScale(1, BigDecimal.ROUND_HALF_UP).toString(),s.toString());
            // The refresh comes after the scores are set because the adapter reads them from the
            // shared beans.
            questionAdapter.notifyDataSetChanged();
        }
    }
}
