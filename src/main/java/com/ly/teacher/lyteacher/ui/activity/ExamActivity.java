/*
 * Builds the paging from the paper passed in the intent's "examBean". loadData walks every big
 * question, numbers its sub-questions across the whole paper, and adds pages through addPage,
 * which keeps pageItems and pageBigQuestions at equal length so a pager position indexes both.
 * Page changes update the header through showPageTitle. EventBus events jump to a question from
 * the answer sheet, refresh the sheet, or advance one page. The countdown and the submit button
 * both end in showResult, which counts answered sub-questions and closes the screen on OK.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.iwgang.countdownview.CountdownView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.AnswerSheetEvent;
import com.ly.teacher.lyteacher.bean.ExamByIdBean;
import com.ly.teacher.lyteacher.bean.ExamCompleteBean;
import com.ly.teacher.lyteacher.bean.JustNextEvent;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;
import com.ly.teacher.lyteacher.ui.adapter.BigQuestionAdapter5;
import com.ly.teacher.lyteacher.ui.adapter.PagerFragmentAdapter2;
import com.ly.teacher.lyteacher.ui.fragment.ExamDetailFragment;
import com.ly.teacher.lyteacher.widget.FragmentTab;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Manual mode of a paper: one ExamDetailFragment page per question (a big question of a grouped
 * type is one page), moved with left/right, an answer sheet of every big question, the paper's
 * time counting down, and submit (hidden while a word answer is emptied again).
 */
public class ExamActivity extends BaseActivity {

    /** Question types whose big question is answered on one page. */
    private static final List<Integer> GROUP_TYPES = Arrays.asList(12, 22, 35, 36, 37, 43, 49, 50, 54, 56);

    ImageView mTvBack;
    ImageView mTvLeft;
    TextView mTvTypename;
    TextView mTvDesc;
    TextView mTvAnswersheet;
    TextView mTvName;
    ImageView mTvRight;
    ViewPager mViewpager;
    ImageView mIvSubmit;
    RelativeLayout mRlTime;
    RelativeLayout mRlChild;
    RelativeLayout mRlAnswersheet;
    ImageView mIvDialogClose;
    RecyclerView mRvAnswersheet;
    CountdownView mCountTime;

    public int examType;
    /**
     * -1 when the intent carries no "studentExamId".
     */
    public int studentExamId;
    private ExamByIdBean.DataBean examBean;
    private final List<FragmentTab> pageItems = new ArrayList<>();
    /** The big question of each page. */
    private final List<ExamByIdBean.DataBean.BigQuestionlistBean> pageBigQuestions = new ArrayList<>();
    /** Word answers emptied again; submit shows when it is back at 0. */
    private int scrollOffset;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_exam, null, false);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        examType = intent.getIntExtra("type", 0);
        studentExamId = intent.getIntExtra("studentExamId", -1);
        // A missing or non-paper extra leaves examBean null, and loadData then shows an empty
        // screen.
        examBean = (ExamByIdBean.DataBean) intent.getSerializableExtra("examBean");
        mTvBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void loadData() {
        // Shown before the null checks, so a missing paper still leaves the success view up rather
        // than a loading state.
        stateLayout.showSuccessView();
        if (examBean == null || examBean.getBigQuestionlist() == null) {
            return;
        }
        mTvName.setText(examBean.getName());
        List<ExamByIdBean.DataBean.BigQuestionlistBean> bigQuestions = examBean.getBigQuestionlist();
        int index = 0;
        for (ExamByIdBean.DataBean.BigQuestionlistBean big : bigQuestions) {
            List<SubQuestionListBean> subs = big.getSubQuestionList();
            // Numbering continues across big questions: with 3 sub-questions in the first and 2 in
            // the second, they get 1 to 3 and then 4 and 5. Each sub-question also takes its big
            // question's type.
            for (SubQuestionListBean sub : subs) {
                sub.setQuestionTypeId(big.getQuestionType());
                sub.questionIndex = ++index;
            }
            // For example, a type-12 big question with 4 sub-questions gives one page holding
            // type_12_size 4 and keys type_120 to type_123. A type-2 big question with 3
            // sub-questions gives 3 pages, each holding one sub-question under "test".
            if (GROUP_TYPES.contains(big.getQuestionType())) {
                Bundle b = new Bundle();
                b.putInt("type_12_size", subs.size());
                for (int j = 0; j < subs.size(); j++) {
                    b.putSerializable("type_12" + j, subs.get(j));
                }
                addPage(big, b);
            } else {
                for (SubQuestionListBean sub : subs) {
                    Bundle b = new Bundle();
                    b.putSerializable("test", sub);
                    addPage(big, b);
                }
            }
        }
        mViewpager.setAdapter(new PagerFragmentAdapter2(getSupportFragmentManager(), pageItems, this));
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageTitle(position);
            }
        });
        // The page listener only fires on later changes, so the first page's header is set by
        // hand.
        showPageTitle(0);
        BigQuestionAdapter5 sheetAdapter = new BigQuestionAdapter5(R.layout.item_big_question5, bigQuestions);
        mRvAnswersheet.setLayoutManager(new LinearLayoutManager(this));
        mRvAnswersheet.setAdapter(sheetAdapter);
        // getTimeTotal is taken as minutes; 30 becomes 1,800,000 milliseconds.
        mCountTime.start(examBean.getTimeTotal() * 60 * 1000L);
        mCountTime.setOnCountdownEndListener(cv -> showResult());
    }

    private void addPage(ExamByIdBean.DataBean.BigQuestionlistBean big, Bundle b) {
        // The page's Bundle is completed here; pageIndex is 1-based (size before adding, plus
        // one), while the fragment tag "exam" plus size is 0-based.
        b.putInt("type", big.getQuestionType());
        b.putSerializable("type_12", big);
        b.putInt("pageIndex", pageItems.size() + 1);
        Fragment fragment = new ExamDetailFragment();
        fragment.setArguments(b);
        pageItems.add(new FragmentTab(fragment, "exam" + pageItems.size()));
        // Added in the same step as pageItems so the two lists stay aligned by position.
        pageBigQuestions.add(big);
    }

    private void showPageTitle(int position) {
        // Guards positions outside the pages, which includes showPageTitle(0) on a paper with no
        // pages.
        if (position < 0 || position >= pageBigQuestions.size()) {
            return;
        }
        ExamByIdBean.DataBean.BigQuestionlistBean big = pageBigQuestions.get(position);
        mTvTypename.setText(big.getQuestionTitle());
        // The count shown is the whole big question's, so each page of a non-grouped big question
        // with 3 sub-questions shows 3.
        mTvDesc.setText("本题共" + big.getSubQuestionList().size() + "小题");
        // Left is hidden on the first page and right on the last; with a single page both are
        // hidden.
        mTvLeft.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        mTvRight.setVisibility(position == pageItems.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    public void onViewClicked(View view) {
        int current = mViewpager.getCurrentItem();
        switch (view.getId()) {
            case R.id.tv_left:
                mViewpager.setCurrentItem(current - 1);
                break;
            case R.id.tv_right:
                mViewpager.setCurrentItem(current + 1);
                break;
            case R.id.tv_answersheet:
            case R.id.rl_child:
                // The sheet is refreshed before it is shown so it reflects answers given since it
                // was last opened.
                mRvAnswersheet.getAdapter().notifyDataSetChanged();
                mRlAnswersheet.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_dialog_close:
            case R.id.rl_answersheet:
                mRlAnswersheet.setVisibility(View.GONE);
                break;
            case R.id.iv_submit:
                showResult();
                break;
            case R.id.tv_replay:
                // Jumps back to the first page without the slide animation.
                mViewpager.setCurrentItem(0, false);
                break;
            default:
        }
    }

    /**
     * Callers add to or subtract from this running total; it only decides whether
     * showSubmitIfReady may reveal the button.
     */
    public void addScrollOffset(int offset) {
        scrollOffset += offset;
    }

    public void showSubmitIfReady() {
        // The button appears only while the total is 0 or below; a positive total leaves it as it
        // is.
        if (scrollOffset <= 0) {
            mIvSubmit.setVisibility(View.VISIBLE);
        }
    }

    public void hideSubmitButton() {
        mIvSubmit.setVisibility(View.GONE);
    }

    /** How many questions have an answer, out of all; OK closes the paper. */
    private void showResult() {
        // Stops the timer first so the countdown's end listener cannot open a second dialog while
        // this one is up.
        mCountTime.stop();
        int answered = 0;
        int total = 0;
        for (ExamByIdBean.DataBean.BigQuestionlistBean big : examBean.getBigQuestionlist()) {
            for (SubQuestionListBean sub : big.getSubQuestionList()) {
                total++;
                // A sub-question counts as answered only when its option answer is non-null and
                // non-empty.
                if (sub.getMyOptionAnswer() != null && !sub.getMyOptionAnswer().isEmpty()) {
                    answered++;
                }
            }
        }
        // The dialog cannot be dismissed by back or outside taps; OK is the only way out, and it
        // closes the screen.
        new AlertDialog.Builder(this)
                .setTitle("练习完成")
                .setMessage("已答" + answered + "题，共" + total + "题")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> finish())
                .show();
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @Subscribe
    public void onEvent(AnswerSheetEvent event) {
        // Scans pages in order and jumps to the first page holding the question with
        // event.questionId. A single page is matched by its "test" entry, and a grouped page by
        // its type_12 entries. If no page matches, nothing changes and the sheet stays open.
        for (int i = 0; i < pageItems.size(); i++) {
            Bundle b = pageItems.get(i).getFragment().getArguments();
            Serializable test = b.getSerializable("test");
            boolean found = test != null && ((SubQuestionListBean) test).getId() == event.questionId;
            // On a single-question page type_12_size is absent, so getInt gives 0 and this loop is
            // skipped.
            for (int j = 0; !found && j < b.getInt("type_12_size"); j++) {
                found = ((SubQuestionListBean) b.getSerializable("type_12" + j)).getId() == event.questionId;
            }
            if (found) {
                mRlAnswersheet.setVisibility(View.GONE);
                mViewpager.setCurrentItem(i, false);
                return;
            }
        }
    }

    @Subscribe
    public void onEvent(ExamCompleteBean event) {
        // The sheet adapter is only set in loadData, so it is null if the paper was missing.
        if (mRvAnswersheet.getAdapter() != null) {
            mRvAnswersheet.getAdapter().notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEvent(JustNextEvent event) {
        int current = mViewpager.getCurrentItem();
        // On the last page the event is ignored rather than moving past the end.
        if (current < pageItems.size() - 1) {
            mViewpager.setCurrentItem(current + 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it cannot fire its end listener after the screen is gone.
        if (mCountTime != null) {
            mCountTime.stop();
        }
    }
}
