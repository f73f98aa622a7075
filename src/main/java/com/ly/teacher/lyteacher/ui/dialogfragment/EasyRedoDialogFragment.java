/*
 * Confirms sending an easy practice back for correction. Confirm shows a fresh loading dialog,
 * builds a fastjson body holding the "id" argument, and calls redoEasyPractice. On code 200 it
 * shows a toast, posts an EasyRedoSuccessEvent, and dismisses. Any other code shows a toast asking
 * the user to contact support and keeps the dialog open. A network error hides the loader and
 * shows a toast.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.BaseBean;
import com.ly.teacher.lyteacher.bean.EasyRedoSuccessEvent;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class EasyRedoDialogFragment extends BaseDialogFragment {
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
     * Replaced on each confirm press; the callbacks read this field when the reply arrives, so
     * they act on the loader created most recently.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public boolean isCenterGravity() {
        return true;
    }

    @Override
    protected void initViews() {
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
                // A new loader is built on every press instead of reusing the previous one.
                loadingDialog = new LoadingDialog(activity);
                loadingDialog.setMessage("退回中");
                loadingDialog.showIfHidden();
                JSONObject params = new JSONObject();
                // getArguments() must not be null here, or this line throws; a missing "id" key
                // gives 0. For example, an id of 42 produces the body {"id":42}.
                params.put("id", getArguments().getInt("id"));
                // The id travels only inside this JSON body, with no separate path argument.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
                api.redoEasyPractice(requestBody)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ActivityObserver<BaseBean>(null) {
                            @Override
                            public void onResult(BaseBean baseBean) {
                                // The loader is hidden before the code is checked, so it closes on
                                // every reply.
                                if (loadingDialog != null)
                                    loadingDialog.cancelIfShowing();
                                if (baseBean.code == 200) {
                                    Toast.makeText(EasyRedoDialogFragment.this.activity, "退回成功", Toast.LENGTH_SHORT).show();
                                    EventBus.getDefault().post(new EasyRedoSuccessEvent());
                                    EasyRedoDialogFragment.this.dismiss();
                                } else {
                                    // A non-200 reply leaves the dialog open, so the user can
                                    // press confirm again.
                                    Toast.makeText(EasyRedoDialogFragment.this.activity, "退回失败，请联系客服", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void handleError(Throwable throwable) {
                                // Here the base error handling runs before the loader is hidden,
                                // and the toast comes last.
                                super.handleError(throwable);
                                if (loadingDialog != null)
                                    loadingDialog.cancelIfShowing();
                                Toast.makeText(EasyRedoDialogFragment.this.activity, "退回失败，请检查网络", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            default:
                break;
        }
    }
}
