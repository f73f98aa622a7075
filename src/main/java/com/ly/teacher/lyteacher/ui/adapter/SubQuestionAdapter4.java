/*
 * Shows multiple-choice sub-questions, each with a numbered title and a nested list of options
 * bound to OptionAdapter4. The options are parsed from a "#"-separated string. Answers are letters
 * mapped to zero-based indexes. In result mode the option adapter gets both the stored answer and
 * the right answer. Otherwise it gets the stored answer, and option taps are reported to
 * OnOptionClickListener as the row position and the letter.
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

public class SubQuestionAdapter4 extends BaseQuickAdapter<SubQuestionListBean, BaseViewHolder> {
    /**
     * Rebuilt on each bind, so it only ever holds the options of the row bound last.
     */
    private List<String> options = new ArrayList<>();
    /**
     * Overwritten by every bind, so reading it from outside gives the value for the row bound
     * last.
     */
    public int myAnswerIndex = -1;
    private int rightAnswerIndex;
    /**
     * -1 lets every row highlight its stored answer; any other value limits that to the row whose
     * layout position equals it.
     */
    private int selectedPosition = -1;
    private boolean showResult;

    private OptionAdapter4 optionAdapter;
    private OnOptionClickListener listener;
    private int layoutType;
    private final boolean imageOptions;

    public SubQuestionAdapter4(@LayoutRes int layoutResId, @Nullable List<SubQuestionListBean> data, boolean imageOptions) {
        super(layoutResId, data);
        this.imageOptions = imageOptions;
    }

    /**
     * Inverse of toIndex: 0 gives "A" and 2 gives "C".
     */
    private String toOptionLetter(int position) {
        return "" + (char) ('A' + position);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubQuestionListBean item) {
        // options is a new list on every bind. An empty option string gives no options.
        options = new ArrayList<>();
        String optionalAnswer = item.getOptionalAnswer();
        if (TextUtils.isEmpty(optionalAnswer)) {
            optionalAnswer = "";
        }
        // split drops trailing empty strings, and the loop skips any other empty pieces. So
        // "A#B##C#" yields A, B, C, and an empty string yields no options.
        List<String> list = Arrays.asList(optionalAnswer.split("#"));
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            if (!TextUtils.isEmpty(s)) {
                options.add(s);
            }
        }

        myAnswerIndex = toIndex(item.getMyOptionAnswer());
        rightAnswerIndex = toIndex(item.getRightAnswer());
        int position = helper.getLayoutPosition();
        String questionContent = item.getQuestionContent();
        String content;
        if (!TextUtils.isEmpty(questionContent)) {
            content = item.questionIndex + ". " + questionContent;
            helper.setText(R.id.tv_title, content);
        } else {
            content = item.questionIndex + ". ";
            helper.setText(R.id.tv_title, content);
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        optionAdapter = new OptionAdapter4(R.layout.item_option2, options, imageOptions);
        // A missing answer reaches the option adapter as -1 from toIndex.
        if (showResult) {
            optionAdapter.setSelectedPosition(myAnswerIndex);
            optionAdapter.setLastPosition(rightAnswerIndex);
        } else {
            if (selectedPosition == -1) {
                optionAdapter.setSelectedPosition(myAnswerIndex);
            } else {
                if (selectedPosition == position) {
                    optionAdapter.setSelectedPosition(myAnswerIndex);
                }
            }
        }

        String optionImagePrefix = optionalAnswer;
        // Layout type 21 or a raw option string starting with "pic:" switches to the editable
        // two-column grid. The length test keeps substring from throwing on shorter strings. &&
        // binds tighter than ||.
        if (layoutType == 21 || optionImagePrefix.length() >= 4 && TextUtils.equals("pic:", optionImagePrefix.substring(0, 4))) {
            optionAdapter.setEditable(true);
        } else {
            optionAdapter.setEditable(false);
        }
        if (layoutType == 21 || optionImagePrefix.length() >= 4 && TextUtils.equals("pic:", optionImagePrefix.substring(0, 4))) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }

        recyclerView.setAdapter(optionAdapter);
        if (!showResult) {
            // The lambda captures the row position from bind time. Taps are not hooked at all in
            // result mode.
            optionAdapter.setOnItemClickListener((adapter, view, pos) -> {
                String answer = toOptionLetter(pos);
                if (listener != null) {
                    listener.onOptionClick(position, answer);
                }
            });
        }
    }

    /**
     * Only the first character counts: "b" and "B" both give 1, and null or empty gives -1. A
     * first character below 'A' gives a negative index.
     */
    public int toIndex(String option) {
        if (TextUtils.isEmpty(option)) {
            return -1;
        } else {
            return option.toUpperCase().charAt(0) - 'A';
        }
    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * index is the row's layout position at bind time; option is the tapped option's letter.
     */
    public interface OnOptionClickListener {
        void onOptionClick(int index, String option);
    }

}
