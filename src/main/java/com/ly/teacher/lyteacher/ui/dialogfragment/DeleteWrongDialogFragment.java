/*
 * Confirms removing one question from a wrong-question book. The dialog must be hosted by
 * NewHomeworkActivity: onAttach stores that host, which then serves as both the toast context and
 * the observer's activity. Confirm sends removeWrongQuestion with the id taken from the arguments.
 * Every reply posts a DeleteWrongEvent and dismisses the dialog, and the success toast appears
 * only when Code is 0. Network errors show a toast and leave the dialog open.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.BaseBeans;
import com.ly.teacher.lyteacher.bean.DeleteWrongEvent;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.activity.NewHomeworkActivity;

import org.greenrobot.eventbus.EventBus;

public class DeleteWrongDialogFragment extends BaseDialogFragment {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    /**
     * Taken from the "wrongbookId" argument; it stays 0 if that key is absent.
     */
    private int wrongbookId;
    /**
     * Set in onAttach, so it is available before any click can reach the request code.
     */
    private NewHomeworkActivity hostActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment;
    }

    @Override
    public boolean isCenterGravity() {
        return true;
    }

    @Override
    protected void initViews() {
        mTitle.setText("提示");
        mTvCancel.setText("取消");
        mTvSure.setText("确定");
        mContent.setText("确定要移除这道错题吗");
        if (getArguments() != null) {
            wrongbookId = getArguments().getInt("wrongbookId");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other host activity, so this dialog may
        // only be shown from NewHomeworkActivity.
        hostActivity = (NewHomeworkActivity) getActivity();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // The request starts straight from the click handler, without a loading indicator.
                api.removeWrongQuestion(wrongbookId)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ActivityObserver<BaseBeans>(hostActivity) {
                            @Override
                            public void onResult(BaseBeans beans) {
                                // This response type marks success with Code 0, not the code 200
                                // that BaseBean replies use in the other dialogs.
                                if (beans.Code == 0) {
                                    Toast.makeText(hostActivity, "移除成功~", Toast.LENGTH_SHORT).show();
                                }
                                // The event is posted and the dialog dismissed for every Code
                                // value, not only for 0.
                                EventBus.getDefault().post(new DeleteWrongEvent());
                                DeleteWrongDialogFragment.this.dismiss();
                            }

                            @Override
                            public void handleError(Throwable throwable) {
                                // The base error handling runs first, and then the toast appears
                                // while the dialog stays open.
                                super.handleError(throwable);
                                Toast.makeText(hostActivity, "网络异常~请检查网络。", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            default:
                break;
        }
    }
}
