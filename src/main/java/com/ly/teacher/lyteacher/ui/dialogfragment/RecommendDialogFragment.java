/*
 * A centred confirmation dialog for recommending a student's homework. The "type" argument
 * (default 1) selects the prompt text and is also sent as sourceType. Confirm builds a fastjson
 * JSONObject from the arguments plus the stored teacher id and name, and posts it through
 * api.recommend. Code 200 shows a toast, posts the plain string "success" on EventBus and
 * dismisses. A different code or an error shows a failure toast and leaves the dialog open.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.BaseData;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class RecommendDialogFragment extends BaseDialogFragment {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    /**
     * Stays 0 when there are no arguments, which selects the shorter prompt. With arguments and no
     * "type" key it becomes 1.
     */
    private int type;
    @BindView(R.id.cl)
    ConstraintLayout mCl;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recall;
    }

    @Override
    protected void initViews() {
        mTitle.setText("温馨提示");
        if (getArguments()!=null){
            type = getArguments().getInt("type", 1);
        }
        // Type 1 adds the note that other students will then hear this student's picture-book
        // audio; every other value shows the plain question.
        if (type==1){
            mContent.setText("确定要推荐该学生的作业吗，这样其他学生就能听到该学生的绘本音频");
        }else {
            mContent.setText("确定要推荐该学生的作业吗？");
        }
        mTvCancel.setText("取消");
        mTvSure.setText("确定");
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
                Bundle arguments = getArguments();
                // Without arguments, confirm sends nothing and the dialog stays open.
                if (arguments != null) {
                    JSONObject params = new JSONObject();
                    // Integer fields fall back to 0 when absent. The string fields take whatever
                    // getString returns for their keys.
                    params.put("examStudentId", arguments.getInt("examStudentId", 0));
                    params.put("examStudentName", arguments.getString("examStudentName"));
                    params.put("pictureBookId", arguments.getString("pictureBookId"));
                    // Teacher id and name come from stored preferences, not from the arguments,
                    // and the id defaults to 0.
                    params.put("teacherId", PrefsHelper.getInt2(getContext(),"userId",0));
                    params.put("teacherName", PrefsHelper.getString2(getContext(),"realName"));
                    params.put("classId", arguments.getInt("classId", 0));
                    params.put("className", arguments.getString("className"));
                    // Read again from the arguments with default 1, so it matches the field
                    // whenever arguments exist.
                    params.put("sourceType", arguments.getInt("type", 1));
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
                    api.recommend(body).compose(RxSchedulers.applySchedulers())
                            .subscribe(new ActivityObserver<BaseData>(null){
                                @Override
                                public void onResult(BaseData baseData) {
                                    if (baseData.code==200){
                                        showToast("推荐成功~");
                                        // Posted as a bare String, so only subscribers that accept
                                        // String events receive it.
                                        EventBus.getDefault().post("success");
                                        dismiss();
                                    }else {
                                        showToast("推荐失败~");
                                    }
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    // Network and parse errors show the same failure toast as a
                                    // non-200 code; the dialog stays open.
                                    super.onError(e);
                                    showToast("推荐失败~");
                                }
                            });
                }

                break;
        }
    }
}
