/*
 * Shows one student's answer sheet for an exam record and lets the teacher start an easy redo.
 * start passes the record id, which initView reads into recordId after setting up the list.
 * initData then fetches the record, copies question annotations onto answers, refills
 * answerDetails in place and sets the title, class and colored score. Tapping an answer image
 * opens the reviewed answer if there is one, otherwise the original. The redo button opens a
 * dialog with the same id, and any EasyRedoSuccessEvent closes this screen.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.EasyRedoSuccessEvent;
import com.ly.teacher.lyteacher.bean.StudentExamRecorderBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.ExamAnswerAdapter;
import com.ly.teacher.lyteacher.ui.dialogfragment.EasyRedoDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class OneselfAnswerActivity extends BaseGuActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.rv_layout)
    RecyclerView mRvLayout;

    /**
     * Filled from the intent in initView. initData sends it as it is, so it must be set before the
     * fetch, or the request uses 0.
     */
    private int recordId;
    /**
     * Shared with the adapter by reference; initData clears and refills it rather than replacing
     * it.
     */
    private List<StudentExamRecorderBean.ResultBean.DetailsBean> answerDetails = new ArrayList<>();
    private ExamAnswerAdapter adapter;

    public static void start(Context context,int id) {
        Intent starter = new Intent(context, OneselfAnswerActivity.class);
        starter.putExtra("id",id);
        context.startActivity(starter);
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @Subscribe
    public void onEvent(EasyRedoSuccessEvent event) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oneself_answer;
    }

    @Override
    public void initData() {
        sSharedApi.getStudentExamRecord(recordId,1).compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<StudentExamRecorderBean>(this) {
            @Override
            public void onResult(StudentExamRecorderBean o) {
                // The success view is shown before the code check, so a reply with a code other
                // than 200 leaves the old list visible and unchanged.
                mStateLayout.showSuccessView();
                if (o.code == 200) {
                    // Copy annotations onto the first answer of each question
                    List<Integer> ids = new ArrayList<>();
                    // Only the first answer of each question gets annotations, taken from the
                    // first questionDetails entry with the same id. With answers for questions 5,
                    // 5 and 7, the first 5 and the 7 are filled and the second 5 keeps its own
                    // value. An answer whose question has no entry is left as it was.
                    for (StudentExamRecorderBean.ResultBean.DetailsBean a: o.result.details) {
                        if (!ids.contains(a.onlineQuestionId)) {
                            ids.add(a.onlineQuestionId);
                            for (StudentExamRecorderBean.ResultBean.QuestionDetailsBean b: o.result.questionDetails) {
                                if (b.onlineQuestionId == a.onlineQuestionId) {
                                    a.annotations = b.annotations;
                                    break;
                                }
                            }
                        }
                    }
                    answerDetails.clear();
                    answerDetails.addAll(o.result.details);
                    adapter.notifyDataSetChanged();
                    mTvTitle.setText(o.result.studentName + "的答题卡");
                    mTvClass.setText(o.result.className);
                    // For studentScore 85 and totalScore 100 the text is "85/100", and the span
                    // covers characters 0 to 2, coloring only "85".
                    SpannableString spStr = new SpannableString(o.result.studentScore + "/" + o.result.totalScore);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF5A36"));
                    // The end index is the length of the student score as text, so the color stops
                    // before the slash.
                    spStr.setSpan(span,0,(o.result.studentScore + "").length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mTvScore.setText(spStr);
                }
            }

            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                // On failure the error view replaces the content and a toast asks the user to
                // check the network.
                mStateLayout.showErrorView();
                Toast.makeText(OneselfAnswerActivity.this,"网络异常，请检查网络~",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#FF7D4E"));
        adapter = new ExamAnswerAdapter(answerDetails);
        mRvLayout.setLayoutManager(new LinearLayoutManager(this));
        mRvLayout.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_pic:
                    case R.id.iv_start_subject_answer_set_pic: // ExamAnswerAdapter's id
                        // A null or empty reviewAnswer falls back to answer, so the viewer shows
                        // the reviewed image whenever one exists.
                        BigPicActivity.start(OneselfAnswerActivity.this, TextUtils.isEmpty(answerDetails.get(position).reviewAnswer) ? answerDetails.get(position).answer : answerDetails.get(position).reviewAnswer);
                        break;
                }
            }
        });

        Intent intent = getIntent();
        // Without an intent, recordId stays 0.
        if (intent != null) {
            recordId = intent.getIntExtra("id",0);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_redo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_redo:
                showEasyRedoDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void showEasyRedoDialog() {
        // The dialog receives the record id under the key "id" and is shown without a tag.
        EasyRedoDialogFragment dialog = new EasyRedoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id",recordId);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(),null);
    }
}
