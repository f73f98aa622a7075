/*
 * A centred confirmation dialog for sending a student's homework back so they can answer it again.
 * initViews reads homeWorkId and userId from the arguments. Confirm calls api.redoHomework with
 * them. A Code of 0 counts as success: it toasts, posts a RedoEvent and finishes the hosting
 * activity. Any other Code shows a failure toast, and errors show a network message. Each
 * subscription is added to a CompositeDisposable that onDestroy disposes, so a pending request is
 * cancelled once the fragment is gone.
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

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.BaseBeans;
import com.ly.teacher.lyteacher.bean.RedoEvent;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class RedoDialogFragment extends BaseDialogFragment {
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
    @BindView(R.id.view)
    View mView;
    /**
     * homeWorkId and userId are both 0 when the arguments or their keys are missing.
     */
    private int homeWorkId;
    private int userId;
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recall;
    }

    @Override
    protected void initViews() {
        mTitle.setText("提示");
        // The prompt says the student will still see their latest answers and can answer again.
        mContent.setText("退回后，学生还会看到作业里最近的一次答题记录，学生可以重新答题。是否确定退回？");
        mTvCancel.setText("取消");
        mTvSure.setText("确定");
         Bundle arguments = getArguments();
        if (arguments!=null){
            homeWorkId = arguments.getInt("homeWorkId");
             userId = arguments.getInt("userId");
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

    /**
     * Collects the request subscriptions of this dialog. After dispose, RxJava disposes any
     * Disposable added later straight away.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Override
    public void onDestroy() {

        super.onDestroy();
        // Disposing here cancels an in-flight redoHomework call, so onResult cannot run after the
        // fragment is destroyed.
        compositeDisposable.dispose();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // The user id comes first and the homework id second.
                api.redoHomework(userId,homeWorkId).compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<BaseBeans>(null){
                    @Override
                    public void onResult(BaseBeans baseBean) {
                        // Success is judged by the capitalised Code field equal to 0, not by 200
                        // as in the other dialogs.
                        if (baseBean.Code == 0) {
                            Toast.makeText(activity, "退回成功~", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new RedoEvent());
                            // Finishing the host activity closes this dialog along with the screen
                            // behind it.
                            activity.finish();
                        } else {
                            Toast.makeText(activity, "退回失败~", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // Every failure, whatever its cause, shows the same network-problem
                        // message.
                        Toast.makeText(activity, "网络异常，请检查网络~", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void addDisposable(@NonNull Disposable d) {
                        super.addDisposable(d);
                        compositeDisposable.add(d);
                    }
                });
                break;
        }
    }
}
