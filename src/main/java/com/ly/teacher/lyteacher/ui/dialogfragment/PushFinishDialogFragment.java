/*
 * Centered notice dialog that reuses the vocabulary sentence layout. It sets its own title and
 * confirm text, hides the cancel button and shows the message from the arguments. On confirm it
 * opens ShareExamDetailActivity with the class name, push time, time and container name read from
 * the same arguments, then dismisses.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.ui.activity.ShareExamDetailActivity;

/**
 * 推送完成提示弹框，确定后打开分享详情
 */
public class PushFinishDialogFragment extends BaseDialogFragment {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.cl)
    ConstraintLayout mCl;
    /**
     * Filled from the arguments in initViews and only used when confirm is tapped; they stay null
     * or 0 if no arguments were set.
     */
    private String className, pushTime, containerName;
    private int time;

    @Override
    public boolean isCenterGravity() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vocabulary_sentence;
    }

    @Override
    protected void initViews() {
        mTitle.setText("提示");
        mTvCancel.setVisibility(View.GONE);
        // Argument keys: "content" is the message, and "mClassName", "mTime", "mContainerName" and
        // "mPushTime" are forwarded to the detail screen.
        Bundle bundle = getArguments();
        mTvSure.setText("确定");
        if (bundle != null) {
            String content = bundle.getString("content");
            className = bundle.getString("mClassName");
            time = bundle.getInt("mTime");
            containerName = bundle.getString("mContainerName");
            pushTime = bundle.getString("mPushTime");
            mContent.setText(content);
        }
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        ShareExamDetailActivity.start(activity, className, pushTime, time, containerName, containerName);
        dismiss();
    }
}
