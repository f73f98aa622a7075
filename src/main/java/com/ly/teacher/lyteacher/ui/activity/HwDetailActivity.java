/*
 * Shows the details of an assigned homework task (class, start and end time, question count and
 * estimated minutes) and lets the teacher share it or continue. Callers start it through
 * launchDetail, and initView reads the extras back by the same keys. The isNextPush and isWrong
 * flags then decide whether the bottom bar shows and where back, the back icon and continue lead:
 * a plain close, MainActivity or TaskActivity. Sharing passes the same values, plus the remark
 * text, to ShareDialogFragment as arguments.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.MainActivity;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.ui.dialogfragment.ShareDialogFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import qiu.niorgai.StatusBarCompat;

public class HwDetailActivity extends BaseGuActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_classname)
    TextView mTvClassname;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_topic)
    TextView mTvTopic;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Copied from the launch extras in initView and read again by the share action.
     */
    private String className;
    private String startTime;
    private String endTime;
    private String title;
    private int topicCount;
    private int totalTime;
    /**
     * When true, the bottom bar is hidden and both back paths just close this screen.
     */
    private boolean isNextPush;
    /**
     * When isNextPush is false, this picks MainActivity over TaskActivity as the destination for
     * back and continue.
     */
    private boolean isWrong;

    /**
     * Each key must match the one initView reads. The total-time key is spelled totaTime in both
     * places, so renaming only one side makes the value fall back to 0.
     */
    public static void launchDetail(Context mContext, String classNmae, String processBeginTime,
                                    String processEndTime, int questionCount, int FTimes, String shareTitle, boolean isPush, boolean isWrong) {
        Intent intent = new Intent(mContext, HwDetailActivity.class);
        intent.putExtra("className", classNmae);
        intent.putExtra("startTime", processBeginTime);
        intent.putExtra("endTime", processEndTime);
        intent.putExtra("topicCount", questionCount);
        intent.putExtra("totaTime", FTimes);
        intent.putExtra("title", shareTitle);
        intent.putExtra("isNextPush", isPush);
        intent.putExtra("isWrong", isWrong);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hw_detail;
    }

    @Override
    public void initView() {
        // Shows the content at once; everything displayed comes from the intent and from
        // preferences.
        mStateLayout.showSuccessView();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_status_bar));
        Intent intent = getIntent();
        className = intent.getStringExtra("className");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        title = intent.getStringExtra("title");
        // Missing ints default to 0 and missing booleans to false, so a bare intent shows 0道 and
        // 预计0分钟 with the bottom bar visible.
        topicCount = intent.getIntExtra("topicCount", 0);
        totalTime = intent.getIntExtra("totaTime", 0);
        isNextPush = intent.getBooleanExtra("isNextPush", false);
        isWrong = intent.getBooleanExtra("isWrong", false);
        if (isNextPush) {
            mLlBottom.setVisibility(View.GONE);
        }
        // The teacher's name comes from stored preferences, not from the intent.
        mTvName.setText(PrefsHelper.getString2(this, "realName"));
        mTvClassname.setText(className);
        mTvStartTime.setText(startTime);
        mTvEndTime.setText(endTime);
        // With topicCount 5 and totalTime 30, the labels read 5道 and 预计30分钟.
        mTvTopic.setText(topicCount + "道");
        mTvTime.setText("预计" + totalTime + "分钟");
    }


    @Override
    public void onBackPressed() {
        // Only the isNextPush case runs the default back action. The other cases start another
        // screen without calling super, so this activity is not finished here.
        if (isNextPush) {
            super.onBackPressed();
            return;
        }
        if (isWrong) {
            startActivity(new Intent(this, MainActivity.class));
            return;
        }
        startActivity(new Intent(this, TaskActivity.class));
    }

    /**
     * Clicks arrive from the generated binding, which registers iv_back, tv_share and
     * tv_continue_assign; the view id picks the branch.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Mirrors onBackPressed, except that the isNextPush case calls finish directly.
                if (isNextPush) {
                    finish();
                    return;
                }
                if (isWrong) {
                    startActivity(new Intent(this, MainActivity.class));
                    return;
                }
                startActivity(new Intent(this, TaskActivity.class));
                break;
            case R.id.tv_share: // the binding click-binds tv_share and tv_continue_assign (as tv_action)
                // Every value goes in as a string, including the two counts. The remark is read at
                // click time, so the latest typed text is the one shared.
                ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("shareContent", "我布置了一次训练任务，请家长督促完成。");
                bundle.putString("shareTitle", title);
                bundle.putString("openTo", "homeWork");
                bundle.putInt("shareType", 2);
                bundle.putString("ClassName", className);
                bundle.putString("EndTime", endTime);
                bundle.putString("StartTime", startTime);
                bundle.putString("FTimes", totalTime+"");
                bundle.putString("QuestionCount", topicCount+"");
                bundle.putString("Remark", mEtRemark.getText().toString());

                shareDialogFragment.setArguments(bundle);
                shareDialogFragment.show(getSupportFragmentManager(), null);
                break;
            case R.id.tv_continue_assign:
                // Continue ignores isNextPush and checks only isWrong.
                if (isWrong) {
                    startActivity(new Intent(this, MainActivity.class));
                    return;
                }
                startActivity(new Intent(this, TaskActivity.class));
                break;
        }
    }
}
