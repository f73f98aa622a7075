/*
 * Shows a three-second countdown before an automatic-mode exam, then hands off to
 * ExamAutoActivity. initView reads the exam parameters from the launching intent. A Runnable on
 * the Handler reposts itself once a second: at zero it switches the screen to its go state, and
 * one tick later it forwards the same parameters to ExamAutoActivity and finishes. The back icon
 * finishes early, and onDestroy drops pending ticks so none fire after the screen is gone.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;

import java.io.Serializable;

import qiu.niorgai.StatusBarCompat;

public class ExamAutoPreActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_go)
    TextView mTvGo;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_two)
    TextView mTvTwo;

    private Handler countdownHandler = new Handler();
    private int countdownSeconds = 3;//倒计时3秒

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_exam_pre, null, false);
    }

    @Override
    protected void initView() {
        StatusBarCompat.translucentStatusBar(this, true);
        StatusBarUtils2.setLightStatusBar(this, true);
        stateLayout.showSuccessView();

        // Each int extra defaults to -1 when absent, isHomeExam to false and examBean to null. The
        // Runnable captures these locals and passes them through unchanged.
        Intent intent = getIntent();
        int deleteExam = intent.getIntExtra("deleteExam", -1);
        int studentExamId = intent.getIntExtra("studentExamId", -1);
        Serializable examBean = intent.getSerializableExtra("examBean");
        int examId = intent.getIntExtra("examId", -1);
        int resourceId = intent.getIntExtra("resourceId", -1);
        int questionCount = intent.getIntExtra("questionCount", -1);
        int examinationId = intent.getIntExtra("examinationId", -1);
        int examClassInfoId = intent.getIntExtra("examClassInfoId", -1);
        int studentId = intent.getIntExtra("studentId", -1);
        int schoolId = intent.getIntExtra("schoolId", -1);
        boolean isHomeExam = intent.getBooleanExtra("isHomeExam", false);

        mIvBack.setOnClickListener(v -> finish());
        // Timeline from the initial 3: after 1 s the text shows 2, after 2 s it shows 1, and after
        // 3 s the number hides and the go view appears. After 4 s the count is -1, so the next
        // activity opens. The Runnable reposts itself before checking the count, so the last tick
        // has to clear the queue itself.
        countdownHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                countdownSeconds--;
                mTvTime.setText("" + countdownSeconds);
                countdownHandler.postDelayed(this, 1000);
                if (countdownSeconds == 0) {
                    mTvTime.setVisibility(View.GONE);
                    mTvGo.setVisibility(View.VISIBLE);
                    mTvTwo.setVisibility(View.GONE);
                    mTvOne.setVisibility(View.GONE);
                } else if (countdownSeconds < 0) {
                    // Clears the tick that was just reposted above; without this the Runnable
                    // would keep running after the hand-off.
                    countdownHandler.removeCallbacksAndMessages(null);//停止
                    Intent intent = new Intent(ExamAutoPreActivity.this, ExamAutoActivity.class);
                    intent.putExtra("examBean", examBean);
                    intent.putExtra("examId", examId);
                    intent.putExtra("resourceId", resourceId);
                    intent.putExtra("questionCount", questionCount);
                    intent.putExtra("deleteExam", deleteExam);
                    intent.putExtra("studentExamId", studentExamId);
                    intent.putExtra("examinationId", examinationId);
                    intent.putExtra("schoolId", schoolId);
                    intent.putExtra("examClassInfoId", examClassInfoId);
                    intent.putExtra("studentId",studentId);
                    intent.putExtra("isHomeExam",isHomeExam);
                    startActivity(intent);
                    // Finishing here keeps the countdown screen out of the back stack.
                    finish();
                }
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownHandler != null) {
            // Removes a pending tick when the user leaves before the countdown ends, so
            // ExamAutoActivity is not started afterwards.
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void loadData() {
    }
}
