/*
 * Runs a two-step feedback dialog on the dialogfragment_examredo layout. The first tap on the sure
 * button swaps in a thank-you message, hides cancel and sends a saveErrorMessage request built
 * from the question, homework, last audio URL and score passed in the arguments. The next tap
 * dismisses the dialog. The current step is tracked only by the sure button's label, and the
 * request's result is not used.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.SaveErrorBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 录音次数过多时的作业反馈对话框
 */

public class HomeWorkDialogFragment extends BaseDialogFragment {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    /**
     * All four are read from the arguments in initViews and stay null when no arguments were
     * given.
     */
    private String questionId;
    private String homeworkId;

    private String lastAudioUrl;
    private String score;

    @Override
    protected int getLayoutId() {
        return R.layout.dialogfragment_examredo;
    }

    @Override
    public boolean isCenterGravity() {
        return true;
    }

    @Override
    protected void initViews() {

        mTitle.setText("作业提示");
        mTvCancel.setText("返回");
        mTvSure.setText("我要反馈");
        mContent.setText("您这道题录音次数已经达到10次，请问您是否认为这道题目有问题需要反馈？");

        Bundle arguments = getArguments();
        if (arguments != null) {
            questionId = arguments.getString("questionId");
            homeworkId = arguments.getString("homeworkId");
            lastAudioUrl = arguments.getString("lastAudioUrl");
            score = arguments.getString("score");
        }


    }

    /**
     * Formats with the pattern yyyy-MM-dd HH:mm:ss in the default locale and time zone, using a
     * new formatter on each call.
     */
    private String formatDateTime(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // The label serves as state. While it reads 我要反馈, this is the first tap: feedback
                // is sent and the inner break skips dismiss. Once it is changed to 确认, this test
                // fails and the tap falls through to dismiss.
                if (TextUtils.equals("我要反馈", mTvSure.getText().toString())) {
                    mTvSure.setText("确认");
                    mTvCancel.setVisibility(View.GONE);
                    mContent.setText("感谢您的反馈，建议您跳过这道小题，去完成剩余内容吧。");
                    // The int from PrefsHelper.getInt2 under "userId", with 0 as the default
                    // argument, is turned into a string; for example, 57 becomes "57".
                    String studentId = "" + PrefsHelper.getInt2(activity, "userId", 0);
                    JsonObject json = new JsonObject();
                    json.addProperty("questionId", questionId);
                    json.addProperty("studentId", studentId);
                    json.addProperty("lastAudioUrl", lastAudioUrl);
                    json.addProperty("score", score);
                    json.addProperty("submitTime", formatDateTime(new Date(System.currentTimeMillis())));
                    String jsonStr = json.toString();

                    // 4 and 作业反馈 are passed as fixed values. questionId and homeworkId must be
                    // numeric strings, because parseInt throws NumberFormatException on null or
                    // other text before any request is made.
                    api.saveErrorMessage(studentId, 4, jsonStr, "作业反馈", Integer.parseInt(questionId), Integer.parseInt(homeworkId))
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new ActivityObserver<SaveErrorBean>(null) {
                                @Override
                                public void onResult(SaveErrorBean beans) {

                                }
                            });


                    break;
                }

                dismiss();
                break;
        }
    }
}
