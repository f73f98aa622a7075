/*
 * Shows a centered confirmation dialog asking whether to remind a number of students who have not
 * submitted homework, reading the count, homework id, class id and homework type from the fragment
 * arguments in initViews. Cancel closes it. Confirm shows a loading dialog and calls
 * remindHomework with those values plus the user id and real name stored in preferences. The
 * dialog closes only when the response Code is 0.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.BigCodeBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

public class RemindHwDialogFragment extends BaseDialogFragment {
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
    private LoadingDialog loadingDialog;
    /**
     * classId, homeworkId and homeworkType are set only in initViews from the arguments; with no
     * arguments they stay 0, 0 and null and are sent that way on confirm.
     */
    private int classId;
    private int homeworkId;
    private String homeworkType;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_remind_hw;
    }

    @Override
    protected void initViews() {
        mTitle.setText("温馨提示");
        mTvCancel.setText("取消");
        mTvSure.setText("确定");
        Bundle bundle = getArguments();
        if (bundle != null) {
            int count = bundle.getInt("count");
            homeworkId = bundle.getInt("homeworkId");
            classId = bundle.getInt("classId");
            // A missing homeworkType argument becomes "0"; missing int arguments read as 0.
            homeworkType = bundle.getString("homeworkType", "0");
            SpannableString spannableString = new SpannableString("确认对这" + count + "名未提交的学生催缴作业吗？");
            // The span covers exactly the digits of count, which start right after the
            // four-character prefix. For count 12 the span runs from index 4 to 6.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA002")), 4, String.valueOf(count).length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mContent.setText(spannableString);
        }
    }

    @Override
    public boolean isCenterGravity() {
        return true;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // A new LoadingDialog is made on each confirm and kept in the field so that either
                // callback can dismiss it.
                loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.setMessage("催缴中");
                loadingDialog.show();
                api.remindHomework(homeworkId, classId, PrefsHelper.getInt2(activity, "userId", 0), PrefsHelper.getString2(activity, "realName"), homeworkType)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ActivityObserver<BigCodeBean>(null) {
                            @Override
                            public void handleError(Throwable throwable) {
                                super.handleError(throwable);
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                // After a network error the dialog stays open, so the user can
                                // confirm again or cancel.
                                Toast.makeText(RemindHwDialogFragment.this.activity, "网络异常，请检查网络~", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResult(BigCodeBean bigCodeBean) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                // A Code other than 0 shows the failure toast and leaves the
                                // dialog open.
                                if (bigCodeBean.Code == 0) {
                                    Toast.makeText(RemindHwDialogFragment.this.activity, "催缴作业消息推送成功", Toast.LENGTH_SHORT).show();
                                    RemindHwDialogFragment.this.dismiss();
                                } else {
                                    Toast.makeText(RemindHwDialogFragment.this.activity, "催缴失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
        }
    }
}
