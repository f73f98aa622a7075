/*
 * Binds one multiple-choice sub-question per row and puts a nested Listener_OptionAdapter inside
 * each row's RecyclerView. The options string is split on '#', and the letter answers are turned
 * into zero-based indices so the nested adapter can color the chosen and correct options. A tap on
 * an option is turned back into a letter and passed to the listener set with
 * setOnOptionSelectListener, together with the row's layout position. isComplete and setType are
 * read during each bind, so they must be set before the list binds or be followed by a refresh.
 * mStrings, mPosition, mRightPosition and mOptionAdapter are overwritten on every bind, so they
 * hold the values of the last row bound.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnswerAutoAdapter extends BaseQuickAdapter<SubQuestionListBean, BaseViewHolder> {
    /**
     * 我的答案位置：mPosition
     */
    public int mPosition = -1;
    /**
     * 是否完成作答：完成改变选项文字颜色
     */
    private boolean isComplete;

    /**
     * Compared with each row's layout position while answering is not complete. At -1 every row
     * highlights its chosen option; at any other value only the matching row does.
     */
    private int mMLayoutPosition = -1;
    private Listener_OptionAdapter mOptionAdapter;
    private int mType;
    private int mRightPosition;
    /**
     * Replaced on every bind and handed to that row's nested adapter. Each row therefore keeps its
     * own list.
     */
    private List<String> mStrings = new ArrayList<>();
    private final boolean mIsHomeExam;

    public void isComplete(boolean complete) {
        isComplete = complete;
    }

    public void setType(int type) {
        mType = type;
    }

    public AnswerAutoAdapter(@LayoutRes int layoutResId, @Nullable List<SubQuestionListBean> data, boolean isHomeExam) {
        super(layoutResId, data);
        this.mIsHomeExam = isHomeExam;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubQuestionListBean questionsBean) {
        // A fresh option list is created at the start of each bind, before the empty-options
        // return.
        mStrings = new ArrayList<>();
        final String optionalAnswer = questionsBean.getOptionalAnswer();
        // With no options the title is still shown, and the nested adapter is cleared so a
        // recycled view doesn't keep a previous row's options.
        if (TextUtils.isEmpty(optionalAnswer)) {
            helper.setText(R.id.tv_question_title, questionsBean.questionIndex + ". " + (TextUtils.isEmpty(questionsBean.getQuestionContent()) ? "" : questionsBean.getQuestionContent()));
            ((RecyclerView) helper.getView(R.id.recycler_option)).setAdapter(null);
            return;
        }

        // Empty pieces are dropped, so "A#B##C#" gives three options. A click position then
        // indexes this filtered list.
        List<String> optionalAnswers = Arrays.asList(optionalAnswer.split("#"));
        for (int i = 0; i < optionalAnswers.size(); i++) {
            String item = optionalAnswers.get(i);
            if (!TextUtils.isEmpty(item)) {
                mStrings.add(item);
            }
        }
        // Both answers become indices by letter, e.g. "C" gives 2. An empty answer gives -1, which
        // marks no option.
        mPosition = getAnswerOption(questionsBean.getMyOptionAnswer());
        mRightPosition = getAnswerOption(questionsBean.getRightAnswer());
        // Captured here so the click lambda reports the row that was bound, not a position read
        // later.
        final int layoutPosition = helper.getLayoutPosition();
        if (!TextUtils.isEmpty(questionsBean.getQuestionContent())) {
            helper.setText(R.id.tv_question_title, questionsBean.questionIndex + ". " + questionsBean.getQuestionContent());
        } else {
            helper.setText(R.id.tv_question_title, questionsBean.questionIndex + ". ");
        }
        RecyclerView recyclerView = helper.getView(R.id.recycler_option);
        mOptionAdapter = new Listener_OptionAdapter(R.layout.item_option_new, mStrings, mIsHomeExam);
        // After completion both the chosen and the correct option are passed for coloring. Before
        // it only the chosen option is, subject to mMLayoutPosition.
        if (isComplete) {
            mOptionAdapter.setOptionTextColor(mPosition);
            mOptionAdapter.setRightPosition(mRightPosition);
        } else {
            if (mMLayoutPosition == -1) {
                mOptionAdapter.setOptionTextColor(mPosition);
            } else if (mMLayoutPosition == layoutPosition) {
                mOptionAdapter.setOptionTextColor(mPosition);
            }
        }
        String answer = questionsBean.getOptionalAnswer();
        // Options count as pictures when the type is 21 or the raw options string starts with
        // "pic:". The same test picks a two-column grid here and a single-column list below.
        if (mType == 21 || (answer.length() >= 4 && TextUtils.equals("pic:", answer.substring(0, 4)))) {//选项是图片
            mOptionAdapter.setShowPic(true);
        } else {
            mOptionAdapter.setShowPic(false);
        }
        if (mType == 21 || (answer.length() >= 4 && TextUtils.equals("pic:", answer.substring(0, 4)))) {//选项是图片
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        recyclerView.setAdapter(mOptionAdapter);

        // Options become clickable only while answering is not complete. A tapped position p is
        // reported as the letter 'A'+p, e.g. 2 gives "C".
        if (!isComplete) {
            mOptionAdapter.setOnItemClickListener((adapter, view, position) -> {
                String option = getStringAnswer(position);
                if (mOnOptionSelectListener != null) {
                    mOnOptionSelectListener.onOptionSelecter(layoutPosition, option);
                }
            });
        }
    }

    public interface onOptionSelectListener {
        void onOptionSelecter(int layoutPosition, String option);
    }

    private onOptionSelectListener mOnOptionSelectListener;

    public void setOnOptionSelectListener(onOptionSelectListener onOptionSelectListener) {
        mOnOptionSelectListener = onOptionSelectListener;
    }

    /**
     * Only the first character counts, upper-cased and offset from 'A' (65). So "b" gives 1 and
     * "AC" gives 0. Null or empty gives -1.
     */
    public int getAnswerOption(String optionAnswer) {
        if (TextUtils.isEmpty(optionAnswer))
            return -1;
        return optionAnswer.toUpperCase().charAt(0) - 65;
    }

    /**
     * Inverse of getAnswerOption for a zero-based option index.
     */
    private String getStringAnswer(int mPosition) {
        return (char) (mPosition + 65) + "";
    }
}
