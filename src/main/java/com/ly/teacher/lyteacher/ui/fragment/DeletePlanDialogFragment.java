/*
 * A centred confirmation dialog asking whether to leave a plan. Cancel just dismisses it, while
 * confirm sends a delete request for the int "id" argument. A response code of 200 dismisses the
 * dialog and posts the string "delete" on the default EventBus. Any other code, or a request
 * error, only shows a toast and leaves the dialog open.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.BaseBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;

import org.greenrobot.eventbus.EventBus;

public class DeletePlanDialogFragment extends BaseDialogFragment {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.cl)
    ConstraintLayout mCl;

    @Override
    protected void initViews() {
        mTitle.setText("温馨提示");
        mContent.setText("是否确认退出计划？");
        mTvCancel.setText("取消");
        mTvSure.setText("确认");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delete_easy_practice;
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
                // The caller must put an int "id" into the dialog's arguments before it is shown.
                api.deletePlan(getArguments().getInt("id"))
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ActivityObserver<BaseBean>(null) {

                            @Override
                            public void onResult(BaseBean bean) {
                                if (bean.code==200){
                                    showToast("删除成功~");
                                    dismiss();
                                    // Posted after dismiss. Subscribers that accept a String event
                                    // receive this value.
                                    EventBus.getDefault().post("delete");
                                }else {
                                    showToast("删除失败~");

                                }
                            }
                            @Override
                            public void onError(@NonNull Throwable e) {
                                super.onError(e);
                                // Any request failure is reported with this one message, whatever
                                // the actual error was.
                                showToast("该状态无法删除~");
                            }
                        });
                break;
        }
    }
}
