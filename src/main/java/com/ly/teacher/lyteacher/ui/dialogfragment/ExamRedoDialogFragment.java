/*
 * Shows a centered confirmation dialog, closable by tapping outside, that on confirm posts the
 * JSON string from the "json" argument to api.redoEasyHomework. A loading dialog covers the
 * request. When the response has Code 0, it toasts, posts ExamRedoSuccessEvent on the default
 * EventBus and dismisses itself. On any other code or a request error, it hides the loading dialog
 * and toasts, and the dialog stays open for another try. Cancel just dismisses.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.BaseBeans;
import com.ly.teacher.lyteacher.bean.ExamRedoSuccessEvent;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class ExamRedoDialogFragment extends BaseDialogFragment {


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
     * A new instance is created on every confirm tap; both callbacks null-check it before
     * dismissing.
     */
    private LoadingDialog loadingDialog;//加载动画控件


    @Override
    protected int getLayoutId() {
        return R.layout.dialogfragment_examredo;
    }

    @Override
    public boolean isCenterGravity() {
        return true;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }


    @Override
    protected void initViews() {

        // All four labels are set in code, replacing whatever text the layout supplies.
        mTvSure.setText("确定");
        mTvCancel.setText("取消");
        mContent.setText("确认是否退回订正");
        mTitle.setText("提示");

    }


    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:

                dismiss();
                break;
            case R.id.tv_sure:

                loadingDialog = new LoadingDialog(activity);
                loadingDialog.setMessage("退回中");
                loadingDialog.show();
                // The caller must supply a "json" string in the arguments; if getArguments() is
                // null this line throws NullPointerException. The string is sent unchanged as a
                // UTF-8 JSON request body.
                String json = getArguments().getString("json");
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                        , json);
                api.redoEasyHomework(body)

                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ActivityObserver<BaseBeans>(null) {
                            @Override
                            public void handleError(Throwable e) {
                                super.handleError(e);
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                Toast.makeText(activity, "退回失败，请检查网络", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResult(BaseBeans bean) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                // Code 0 is the only value treated as success. Dismissal happens
                                // only here, so after a failure the confirm button can be tapped
                                // again, which creates another loading dialog and sends the same
                                // body again.
                                if (bean.Code == 0) {
                                    Toast.makeText(activity, "退回成功", Toast.LENGTH_SHORT).show();
                                    EventBus.getDefault().post(new ExamRedoSuccessEvent());
                                    ExamRedoDialogFragment.this.dismiss();
                                } else {
                                    Toast.makeText(activity, "退回失败，请联系客服", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });


                break;
        }
    }
}
