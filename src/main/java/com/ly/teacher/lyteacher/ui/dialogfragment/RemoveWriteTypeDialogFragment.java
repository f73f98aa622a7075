/*
 * Confirmation dialog that asks the teacher to confirm removing the questions named in its
 * arguments from the question basket, then sends the removal to the server as JSON. initViews
 * reads the title, question type and id list from the arguments and the stored user id.
 * onViewClicked either dismisses or builds the request from those fields. A reply with Code 0
 * shows a toast, posts a RemoveWriteTypeEvent on the default EventBus and closes the dialog.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.BaseBeans;
import com.ly.teacher.lyteacher.bean.RemoveWriteRequest;
import com.ly.teacher.lyteacher.bean.RemoveWriteTypeEvent;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc :移除试题
 */
public class RemoveWriteTypeDialogFragment extends BaseDialogFragment {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    /**
     * Question type and ids come from the arguments and are sent unchanged in the removal request.
     */
    private int questionType;
    private ArrayList<Integer> questionIds;
    private int userId;
    /**
     * Created on the first confirm tap and reused on later taps, so repeated taps share one
     * loading dialog.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void initViews() {
        // Arguments are read without a null check, so the fragment must be created with a Bundle
        // holding "title", "questionType" and "ids"; a missing "ids" key leaves questionIds null.
        Bundle arguments = getArguments();
        String title = arguments.getString("title");
        questionType = arguments.getInt("questionType");
        questionIds = arguments.getIntegerArrayList("ids");
        mTvSure.setText("确定");
        mTvCancel.setText("取消");
        // The title is spliced into the prompt: a title of 阅读 gives 您确定要从试题篮中移除阅读吗？
        mContent.setText("您确定要从试题篮中移除" + title + "吗？");
        mTitle.setText("提示");
        // Falls back to 0 when no user id was stored.
        userId = PrefsHelper.getInt2(getContext(), "userId", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_remove_write_type;
    }

    @Override
    public boolean isCenterGravity() {
        return true;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(getContext());
                }
                loadingDialog.showIfHidden();
                // The request is serialised with Gson and sent as a UTF-8 JSON body through the
                // inherited api, which this class does not declare.
                RemoveWriteRequest request = new RemoveWriteRequest(userId, "", questionType, questionIds);
                Gson gson = new Gson();
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(request));
                api.removeWriteQuestion(body)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ActivityObserver<BaseBeans>(null) {
                            @Override
                            public void handleError(Throwable throwable) {
                                super.handleError(throwable);
                                // Both callbacks hide the loading dialog first, so it does not
                                // stay up after the request has ended.
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.cancelIfShowing();
                                }
                                // getContext is checked because the reply can arrive after the
                                // fragment is detached, when it returns null.
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), "网络异常，请检查网络~", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onResult(BaseBeans bases) {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.cancelIfShowing();
                                }
                                // Any other Code leaves the dialog open with no message, so the
                                // user can tap confirm again or cancel.
                                if (bases.Code == 0) {
                                    if (getContext() != null) {
                                        Toast.makeText(getContext(), "试题移出成功", Toast.LENGTH_SHORT).show();
                                    }
                                    EventBus.getDefault().post(new RemoveWriteTypeEvent());
                                    dismiss();
                                }
                            }
                        });
                break;
            default:
        }
    }
}
