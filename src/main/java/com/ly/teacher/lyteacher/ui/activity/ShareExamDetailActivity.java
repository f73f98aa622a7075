/*
 * Shows a pushed exam's details and lets the teacher share it. start packs class name, start time,
 * duration in minutes, title and exam name into the intent. initView reads them back into fields
 * and fills the text views, taking the teacher's name from PrefsHelper. The share button passes
 * those fields and the typed remark to ShareDialogFragment. A PushFinishEvent is posted on
 * EventBus each time the screen is destroyed.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.PushFinishEvent;
import com.ly.teacher.lyteacher.ui.dialogfragment.ShareDialogFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

public class ShareExamDetailActivity extends BaseGuActivity {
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
    @BindView(R.id.tv_push_time)
    TextView mTvPushTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_examname)
    TextView mTvExamname;

    private String title;
    private String className;
    private String startTime;
    private String examName;
    private int totalTime;

    public static void start(Context context, String className, String startTime, int totalTime,
                             String title, String examName) {
        Intent intent = new Intent(context, ShareExamDetailActivity.class);
        intent.putExtra("className", className);
        intent.putExtra("startTime", startTime);
        // The key "totaTime" must match the one read in initView exactly; any other key would
        // leave totalTime at its default of 0.
        intent.putExtra("totaTime", totalTime);
        intent.putExtra("title", title);
        intent.putExtra("examName", examName);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        mStateLayout.showSuccessView();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.app_bg));
        Intent intent = getIntent();
        className = intent.getStringExtra("className");
        startTime = intent.getStringExtra("startTime");
        title = intent.getStringExtra("title");
        examName = intent.getStringExtra("examName");
        // Defaults to 0 when the extra is absent, so the label would then read 0 minutes.
        totalTime = intent.getIntExtra("totaTime", 0);

        mTvName.setText(PrefsHelper.getString2(this, "realName"));
        mTvClassname.setText(className);
        mTvPushTime.setText(startTime);
        mTvTime.setText("预计" + totalTime + "分钟");
        mTvExamname.setText(examName);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether the user pressed back, pressed finish or left another
        // way, so subscribers hear once each time this screen ends.
        EventBus.getDefault().post(new PushFinishEvent());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sharel_exam_detail;
    }


    @OnClick({R.id.iv_back, R.id.tv_share, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and finish fall through to the same finish call.
            case R.id.iv_back:
            case R.id.tv_finish:
                finish();
                break;
            case R.id.tv_share:
                ShareDialogFragment fragment = new ShareDialogFragment();
                Bundle bundle = new Bundle();
                // ShareDialogFragment reads these arguments by their exact keys; shareType 4 and
                // openTo "examPush" go with every exam share. FTimes is the duration as text, so
                // 45 becomes "45".
                bundle.putString("shareContent", "我布置了一次训练任务，请家长督促完成。");
                bundle.putString("shareTitle", title);
                bundle.putString("openTo", "examPush");
                bundle.putInt("shareType", 4);
                bundle.putString("ClassName", className);
                bundle.putString("StartTime", startTime);
                bundle.putString("FTimes", "" + totalTime);
                // The remark is read at tap time, so whatever has been typed so far is shared.
                bundle.putString("Remark", mEtRemark.getText().toString());
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), null);
                break;
        }
    }
}
