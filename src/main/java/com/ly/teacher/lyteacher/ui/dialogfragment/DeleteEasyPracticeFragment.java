/*
 * Asks the user to confirm deleting one practice, identified by the "id" argument, and on confirm
 * calls the delete endpoint through api. A 200 result shows a success toast, posts
 * DeleteEasyPracticeEvent on the default EventBus and closes the dialog. Errors show the server's
 * message or a fixed network notice. Cancel and a touch outside close the dialog without any
 * request.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.BaseBean;
import com.ly.teacher.lyteacher.bean.DeleteEasyPracticeEvent;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

//教材练习，删除
public class DeleteEasyPracticeFragment extends BaseDialogFragment {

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
     * Stays 0 when there are no arguments or no "id" key, because getInt defaults to 0.
     */
    private int practiceId; //练习id

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delete_easy_practice;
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
        // The texts are fixed here rather than taken from arguments, so every instance asks the
        // same question.
        mTitle.setText("提示");
        mContent.setText("是否要删除所选内容");
        mTvSure.setText("确认");
        mTvCancel.setText("取消");

        Bundle arguments = getArguments();
        if (arguments != null){
            practiceId = arguments.getInt("id");
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Both buttons arrive here through the binding. Only confirm makes a request, and the
        // dialog stays open while it runs.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                deletePractice();
                break;
        }
    }

    //删除练习
    private void deletePractice() {
        // Sends practiceId as read in initViews. The result reaches onResult or onError below.
        api.deleteEasyPractice(practiceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseBean>(null){
                    @Override
                    public void onResult(BaseBean baseBean) {
                        // Any other code does nothing: no toast, no event, and the dialog stays
                        // open.
                        if (baseBean.code == 200){
                            Toast.makeText(MyApplication.getInstance(),"删除成功~",Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new DeleteEasyPracticeEvent());
                            // Qualified with the outer class, because plain this here refers to
                            // the anonymous observer.
                            DeleteEasyPracticeFragment.this.dismiss();
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The base handling runs before a message is chosen.
                        super.onError(e);
                        if (e instanceof retrofit2.HttpException) {
                            retrofit2.HttpException exception = (retrofit2.HttpException) e;
                            // An HTTP error carries a body whose "message" field is shown as-is
                            // when present and non-empty. For example, a body of {"message":"x"}
                            // shows x.
                            ResponseBody errorResponse = exception.response().errorBody();
                            try {
                                com.alibaba.fastjson.JSONObject errorJSONObject = JSON.parseObject(errorResponse.string());
                                if (errorJSONObject != null){
                                    String errorContent = errorJSONObject.getString("message");
                                    if (!TextUtils.isEmpty(errorContent)){
                                        Toast.makeText(DeleteEasyPracticeFragment.this.activity, errorContent, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (IOException | com.alibaba.fastjson.JSONException e1) {
                                // An IOException or a body that is not JSON is only printed. The user sees no message
                                // and the dialog stays open.
                                e1.printStackTrace();
                            }
                        } else {
                            // Any throwable that is not an HTTP error gets the fixed notice, and
                            // the dialog stays open.
                            Toast.makeText(DeleteEasyPracticeFragment.this.activity, "抱歉网络出现异常，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
