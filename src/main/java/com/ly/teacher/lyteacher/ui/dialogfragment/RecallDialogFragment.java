/*
 * A centred confirmation dialog for withdrawing a push. Confirm shows a loading dialog and builds
 * a RecallRequestBean from the stored user id, the class and resource-container ids in the
 * arguments, and the constant 6. It serializes the bean to JSON with Gson and posts it through
 * api.recall. A code of 200 shows a success toast, posts a RecallEvent and dismisses. Any other
 * code shows a failure toast and leaves the dialog open. The loading dialog is hidden on both the
 * result path and the error path.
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
import com.ly.teacher.lyteacher.bean.BaseBean;
import com.ly.teacher.lyteacher.bean.RecallEvent;
import com.ly.teacher.lyteacher.bean.RecallRequestBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class RecallDialogFragment extends BaseDialogFragment {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    /**
     * Created on the first confirm and reused on later confirms within this dialog.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recall;
    }

    @Override
    protected void initViews() {
        // All texts are set here rather than in the layout, because dialog_recall is also the
        // layout returned by the recommend and redo dialogs.
        mTitle.setText("提示");
        mContent.setText("是否确认撤回此条推送？");
        mTvCancel.setText("取消");
        mTvSure.setText("确认");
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
                // Lazy creation means repeated confirms reuse one LoadingDialog instead of
                // stacking new ones.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(activity);
                }
                loadingDialog.setMessage("撤回中");
                loadingDialog.show();
                Bundle arguments = getArguments();
                // The user id falls back to 0 if it is not stored. classId and resourceContainerId
                // fall back to 0 if those arguments are absent. The final 6 is passed as is.
                RecallRequestBean recallRequestBean = new RecallRequestBean(PrefsHelper.getInt2(getContext(), "userId", 0),
                arguments.getInt("classId",0), arguments.getInt("resourceContainerId",0),6);
                Gson gson = new Gson();
            // The bean is serialized by Gson and sent as a UTF-8 JSON request body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    gson.toJson(recallRequestBean));

            api.recall(body)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ActivityObserver<BaseBean>(null){
                        @Override
                        public void handleError(Throwable e) {
                            // The spinner is hidden first, then the base error handling runs, then
                            // the error message is shown.
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            super.handleError(e);
                            AppUtils.showError(getContext(), e);
                        }

                        @Override
                        public void onResult(BaseBean baseBean) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            // Only code 200 counts as success. The RecallEvent lets other screens
                            // react before this dialog closes.
                            if (baseBean.code == 200) {
                                Toast.makeText(activity, "撤回成功~", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new RecallEvent());
                                dismiss();
                            } else {
                                // On failure the dialog stays open, so the user can confirm again
                                // or cancel.
                                Toast.makeText(activity, "撤回失败~", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                break;
        }
    }
}
