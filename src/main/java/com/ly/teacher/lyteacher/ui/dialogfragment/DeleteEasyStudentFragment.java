/*
 * Shows a centered confirmation dialog that deletes one online student exam record by id.
 * initViews fills in the prompt texts and reads the "id" argument. Pressing the confirm view sends
 * the delete request through the shared api. On a 200 reply it shows a toast, posts a
 * DeleteEasyPracticeEvent on the default EventBus so subscribers can react, and dismisses itself.
 * A network error only shows a toast and leaves the dialog open, and a tap outside the dialog
 * cancels it.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.BaseBean;
import com.ly.teacher.lyteacher.bean.DeleteEasyPracticeEvent;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;

import org.greenrobot.eventbus.EventBus;

public class DeleteEasyStudentFragment extends BaseDialogFragment {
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
     * Target of the delete request; it stays 0 when no arguments were set, and that 0 is sent as
     * is.
     */
    private int studentId;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment;
    }

    @Override
    protected void initViews() {
        mTitle.setText("提示");
        mContent.setText("是否要删除所选内容");
        mTvSure.setText("确认");
        mTvCancel.setText("取消");
        // getInt returns 0 when the "id" key is absent, so callers must put the id under exactly
        // that key.
        Bundle arguments = getArguments();
        if (arguments != null) {
            studentId = arguments.getInt("id");
        }
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public boolean isCenterGravity() {
        return true;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the clicked view's id decides whether to close the
        // dialog or start the delete.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                deleteStudent();
                break;
            default:
                break;
        }
    }

    private void deleteStudent() {
        api.deleteOnlineStudentExam(studentId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseBean>(null) {
                    @Override
                    public void onResult(BaseBean bean) {
                        // Only code 200 counts as success; for any other code the dialog stays
                        // open and no message is shown.
                        if (bean.code == 200) {
                            Toast.makeText(MyApplication.getInstance(), "删除成功~", Toast.LENGTH_SHORT).show();
                            // The event carries no data, so receivers must reload their own lists
                            // rather than remove a single item.
                            EventBus.getDefault().post(new DeleteEasyPracticeEvent());
                            DeleteEasyStudentFragment.this.dismiss();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // super runs first so the base observer's error handling still happens.
                        // The toast uses the application instance rather than the fragment's
                        // activity as its context.
                        super.onError(e);
                        Toast.makeText(MyApplication.getInstance(), "网络异常，请检查网络~", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
