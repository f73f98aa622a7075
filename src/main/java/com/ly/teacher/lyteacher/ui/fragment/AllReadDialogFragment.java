/*
 * A centered confirmation dialog that, on confirm, posts the logged-in teacher id with a homework
 * id and a class id as a JSON body to mark all submitted student homework as read. initViews fills
 * the fixed texts and reads the two ids from the fragment arguments, which onViewClicked later
 * sends. Cancel only dismisses. While the request runs a loading dialog is shown and cancelled on
 * both error and result, and the dialog closes itself only when the server answers with code 0.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.BigCodeBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 一键已阅
 */
public class AllReadDialogFragment extends BaseDialogFragment {


    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.v)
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
     * Both ids stay 0 when no arguments bundle was supplied, and Bundle.getInt also yields 0 for a
     * missing key, so the request is then sent with 0 values.
     */
    private int homeworkId;
    private int classId;

    @Override
    public boolean isCenterGravity() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog1;
    }

    @Override
    protected void initViews() {
        mTitle.setText("温馨提示");
        mTvCancel.setText("取消");
        mTvSure.setText("确定");
        mContent.setText("一键已阅所有已提交学生作业");

        Bundle bundle = getArguments();
        if (bundle != null) {
            homeworkId = bundle.getInt("homeworkId");
            classId = bundle.getInt("classId");
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel://取消
                dismiss();
                break;
            case R.id.tv_sure:  //确定
                // A new loading dialog is created on each confirm tap and kept in the field so the
                // observer callbacks below can cancel it.
                loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.setMessage("等待中");
                loadingDialog.showIfHidden();

                // The key names and their capitalisation make up the request body the server
                // reads, so renaming them changes the request.
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("TeachId",
                        PrefsHelper.getInt2(getContext(), "userId", 0));
                jsonParams.put("HomeworkId", homeworkId);
                jsonParams.put("ClassId", classId);
                RequestBody body = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8")
                        , jsonParams.toString());

                api.allReadHomework(body)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ActivityObserver<BigCodeBean>(null) {
                            @Override
                            public void handleError(Throwable e) {
                                // After the base error handling the loading dialog is cancelled,
                                // but the confirmation dialog stays open so the user can try
                                // again.
                                super.handleError(e);

                                if (loadingDialog != null) {
                                    loadingDialog.cancelIfShowing();
                                }

                                Toast.makeText(activity, "网络异常，请检查网络~", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResult(BigCodeBean response) {
                                if (loadingDialog != null) {
                                    loadingDialog.cancelIfShowing();
                                }

                                // Only code 0 counts as success: a toast is shown and the fragment
                                // is dismissed, qualified with the outer class because this runs
                                // inside the anonymous observer. Any other code leaves the dialog
                                // open with a failure toast.
                                if (response.Code == 0) {
                                    Toast.makeText(activity, "一键已阅成功~", Toast.LENGTH_SHORT).show();
                                    AllReadDialogFragment.this.dismiss();
                                } else {
                                    Toast.makeText(activity, "一键已阅失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
        }
    }
}
