/*
 * Shows a question's optional picture and styled text in a centered dialog and, for subjective
 * questions, fetches and lists the reference answers under a header. initViews reads the picture
 * URL, text, question id and subjective flag from the arguments. Only the subjective branch
 * creates the adapter, attaches it and starts loadSubjectiveAnswers, whose subscription is
 * collected in disposables and disposed in onDestroy. Tapping the picture opens PicDialogFragment
 * with the same URL, and the close icon dismisses.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.SubjectiveBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.ReferenceAnswerAdapter;
import com.ly.teacher.lyteacher.utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情弹框，主观题另外加载参考答案
 */
public class QuestionDetailDialogFragment extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.rv_layout)
    RecyclerView mRvLayout;
    @BindView(R.id.view1)
    TextView mView1;

    /**
     * Holds the answer request's subscription so onDestroy can dispose it and a late response is
     * not handled after the fragment is destroyed.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Backing list shared with answerAdapter; it is cleared and refilled in place, so
     * notifyDataSetChanged is enough to show new answers.
     */
    private List<String> answers;
    private String picUrl, questionId;
    private boolean isSubjective;
    private ReferenceAnswerAdapter answerAdapter;

    public QuestionDetailDialogFragment() {
        // Created here so the list exists before initViews hands it to the adapter.
        answers = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_question_detail;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            picUrl = bundle.getString("pic");
            String content = bundle.getString("question");
            questionId = bundle.getString("questionId");
            isSubjective = bundle.getBoolean("isSubjective");

            // An empty or missing URL hides the picture; otherwise Glide shows the placeholder
            // color while loading and on error.
            if (TextUtils.isEmpty(picUrl)) {
                mIvPic.setVisibility(View.GONE);
            } else {
                mIvPic.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .load(picUrl)
                        .apply(new RequestOptions().error(R.color.color_glide_placeholder).placeholder(R.color.color_glide_placeholder))
                        .into(mIvPic);
            }
            AppUtils.setStyledText(content, mTvContent);
        }
        // Nested scrolling is off, so the list does not scroll on its own inside the dialog.
        mRvLayout.setNestedScrollingEnabled(false);
        //只适用于主观题
        if (isSubjective) {
            answerAdapter = new ReferenceAnswerAdapter(R.layout.reference_answer_layout, answers);
            mRvLayout.setLayoutManager(new LinearLayoutManager(activity));
            mRvLayout.setAdapter(answerAdapter);
            loadSubjectiveAnswers();
            // The header shows at once and is hidden later if the loaded answer list is empty.
            mView1.setVisibility(View.VISIBLE);
        } else {
            mView1.setVisibility(View.GONE);
        }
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
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @OnClick({R.id.iv_close, R.id.iv_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_pic:
                // The viewer receives the URL under the "pic" key and is shown through the child
                // fragment manager, tying it to this dialog.
                PicDialogFragment dialogFragment = new PicDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("pic", picUrl);
                dialogFragment.setArguments(bundle);
                dialogFragment.show(getChildFragmentManager(), null);
                break;
        }
    }

    private void loadSubjectiveAnswers() {
        // Requests answers for questionId on RxSchedulers' schedulers; ActivityObserver is given
        // null, and each subscription is also added to disposables.
        api.getSubjectiveAnswers(questionId, 2, 0).compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<SubjectiveBean>(null) {
                    @Override
                    public void addDisposable(@NonNull Disposable d) {
                        super.addDisposable(d);
                        disposables.add(d);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // After the base error handling a network toast is shown; the list keeps
                        // what it already showed.
                        Toast.makeText(activity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(SubjectiveBean subjective) {
                        // Only a response Code of 0 updates the list, using the Answers of the
                        // first Data entry; three answers show the header and three rows, while
                        // zero answers hide the header and empty the list.
                        if (subjective.Code == 0) {
                            answers.clear();
                            answers.addAll(subjective.Data.get(0).Answers);
                            if (answers.size() == 0) {
                                mView1.setVisibility(View.GONE);
                            } else {
                                mView1.setVisibility(View.VISIBLE
                                );
                            }
                            answerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
