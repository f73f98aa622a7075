/*
 * Binds exam sub-questions. Each row has an optional image, numbered question text and a nested
 * option list built from a '#'-separated string. A row's selection comes from its stored answer
 * when it has one, or otherwise from earlier taps kept in rowSelections. In result mode the
 * correct option is marked as well and taps are not handled. A countdown (setCountdownState and
 * setTotalCount) drives the arrow icon, progress bar and time text of one active row. The fields
 * options, selectedIndex, rightIndex, optionAdapter, progressBar and timeView are overwritten on
 * every bind, so they describe the row bound most recently, and selectOption searches whatever
 * options holds at that moment.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ExamCompleteListBean;
import com.ly.teacher.lyteacher.bean.ExamDetailBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExamQuestionAdapter extends BaseQuickAdapter<ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean, BaseViewHolder> {
    private boolean showResult;
    /**
     * Replaced by a fresh list at every bind, so selectOption searches the options of the last
     * bound row.
     */
    private List<String> options = new ArrayList<>();
    /**
     * -1 means nothing selected. It is overwritten by selectOption, by option taps and when a row
     * is bound.
     */
    public int selectedIndex = -1;
    /**
     * Option tapped in each row without a stored answer, keyed by layout position.
     */
    private final SparseIntArray rowSelections = new SparseIntArray();
    /**
     * Index of the correct option in the last bound row, or -1 when no option contains the right
     * answer.
     */
    private int rightIndex;
    private OptionIndexAdapter optionAdapter;
    /**
     * Layout position of the row showing the countdown, stored one past the caller's index; -1
     * means no row is active.
     */
    private int activePosition = -1;
    private TextView timeView;
    /**
     * Remaining time plus one. It serves as the progress bar value and as the millisecond count
     * passed to formatTime.
     */
    private int currentProgress;
    private boolean correct;
    private ProgressBar progressBar;
    /**
     * Progress bar maximum; at zero or below, even the active row shows the idle state.
     */
    private int totalCount;
    /**
     * Positions, each measured as layout position minus one, at which question numbering restarts
     * and the answer block is shown.
     */
    private List<Integer> sectionStarts = new ArrayList<>();
    private int questionNumber;

    public ExamQuestionAdapter(@LayoutRes int layoutResId, @Nullable List<ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean item) {
        // The stored answer, which is null when the question has not been answered.
        ExamCompleteListBean.DataBean answerBean = item.getDataBean();
        String questionIamge = item.getQuestionIamge();
        ImageView iv_question_img = helper.getView(R.id.iv_option);
        if (!TextUtils.isEmpty(questionIamge)) {
            iv_question_img.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(questionIamge).into(iv_question_img);
        } else {
            iv_question_img.setVisibility(View.GONE);
        }
        // Each bind gets its own list, filled from this item's options.
        final List<String> rowOptions = new ArrayList<>();
        options = rowOptions;
        String optionalAnswer = item.getOptionalAnswer();
        if (!TextUtils.isEmpty(optionalAnswer)) {
            // Pieces are split on '#' and empty ones are dropped, so "A.x##B.y" yields two
            // options; when the string is empty, nothing below runs and the row is left as last
            // bound.
            String[] split = optionalAnswer.split("#");
            List<String> strings = Arrays.asList(split);
            for (int j = 0; j < strings.size(); j++) {
                String s = strings.get(j);
                if (!TextUtils.isEmpty(s)) {
                    options.add(s);
                }
            }
            if (answerBean != null) {
                // selectOption matches the first letter of each option against the stored answer
                // and falls back to index 0.
                selectOption(answerBean.getAnswerContent());
            } else {
                // Restores the option tapped earlier in this row, or -1 if the row was never
                // tapped.
                selectedIndex = rowSelections.get(helper.getLayoutPosition(), -1);
            }
            String rightAnswer = item.getRightAnswer();
            // This indexes the options list, where empty pieces are dropped. The last option
            // containing the answer text wins; with none, no option is marked.
            rightIndex = -1;
            for (int j = 0; j < options.size(); j++) {
                String s1 = options.get(j);
                // With right answer "B" and options "A. Bay" and "B. Sea", both contain "B", so
                // the later one wins and rightIndex is 1.
                if (rightAnswer != null && s1.contains(rightAnswer)) {
                    rightIndex = j;
                }
            }

            int layoutPosition = helper.getLayoutPosition();
            LinearLayout ll_answer = helper.getView(R.id.ll_answer);
            if (sectionStarts.size() > 0) {
                // Only the row just after a section start shows the answer block; when
                // sectionStarts is empty, the visibility is not set here at all.
                if (sectionStarts.contains((layoutPosition - 1))) {
                    ll_answer.setVisibility(View.VISIBLE);
                } else {
                    ll_answer.setVisibility(View.GONE);
                }
            }

            helper.addOnClickListener(R.id.iv_arrow);
            ImageView iv_arrow = helper.getView(R.id.iv_arrow);
            // These fields are repointed at the views of the row being bound.
            progressBar = helper.getView(R.id.pb_progress);
            timeView = helper.getView(R.id.tv_time);
            // Only the active row, and only while totalCount is positive, shows the running arrow
            // (correct or wrong) and the elapsed time; every other row resets to the idle arrow
            // with an empty bar.
            if (activePosition == layoutPosition) {
                if (totalCount > 0) {
                    if (correct) {
                        iv_arrow.setImageResource(R.drawable.arrow_running_correct);
                    } else {
                        iv_arrow.setImageResource(R.drawable.arrow_running_wrong);
                    }

                    float progressPercent = currentProgress;
                    int totalPercent = totalCount;
                    progressBar.setMax(totalPercent);

                    // The bar is updated only above 6% of the total: with a total of 1000 and
                    // progress 50, the ratio is 0.05 and the bar keeps its previous value, while
                    // the time text still updates.
                    progressPercent =  progressPercent / totalPercent;
                    if (progressPercent > 0.06) {
                        progressBar.setProgress(currentProgress);
                    }
                    timeView.setText(formatTime(currentProgress));
                    timeView.setVisibility(View.VISIBLE);
                } else {
                    iv_arrow.setImageResource(R.drawable.arrow_running_correct);
                    progressBar.setProgress(0);
                    timeView.setVisibility(View.GONE);
                }
            } else {
                iv_arrow.setImageResource(R.drawable.arrow_running_correct);
                progressBar.setProgress(0);
                timeView.setVisibility(View.GONE);
            }

            // Numbering restarts at 1 at each section start and is worked out from the row's
            // position.
            if (sectionStarts.size() > 0) {
                // With section starts {0, 5}, layout position 8 gives index 7, section start 5,
                // offset 2, and the label "3. ".
                questionNumber = sectionNumber(layoutPosition - 1);
                if (!TextUtils.isEmpty(item.getQuestionContent())) {
                    helper.setText(R.id.tv_question, (questionNumber + 1) + ". " + item.getQuestionContent());
                } else {
                    helper.setText(R.id.tv_question, (questionNumber + 1) + ". ");
                }
            } else {
                if (!TextUtils.isEmpty(item.getQuestionContent())) {
                    // Without sections the layout position itself is the number, with no +1.
                    helper.setText(R.id.tv_question, helper.getLayoutPosition() + ". " + item.getQuestionContent());
                } else {
                    helper.setText(R.id.tv_question, helper.getLayoutPosition() + ". ");
                }
            }

            RecyclerView rv_option = helper.getView(R.id.rv_option);
            // A new option adapter is built on every bind, from this row's options list.
            optionAdapter = new OptionIndexAdapter(R.layout.item_answer_option_index, options);
            // Result mode marks the correct option alongside the selected one.
            if (showResult) {
                optionAdapter.setSelectedPosition(selectedIndex);
                optionAdapter.setAnsweredPosition(rightIndex);
            } else {
                optionAdapter.setSelectedPosition(selectedIndex);
            }
            rv_option.setLayoutManager(new LinearLayoutManager(mContext));
            rv_option.setAdapter(optionAdapter);
            //点击
            if (!showResult) {
                // Taps are handled only outside result mode. The listener keeps this bind's
                // layoutPosition and rowOptions, so a later bind of another row cannot change
                // which row a tap updates.
                optionAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                        selectedIndex = position1;
                        // Recording the tap before notifyItemChanged matters because the rebind
                        // reads rowSelections to restore the selection.
                        rowSelections.put(layoutPosition, position1);
                        notifyItemChanged(layoutPosition);
                        // The option's first character is reported as the chosen letter; options
                        // are never empty, since empty pieces were dropped.
                        String selected = rowOptions.get(position1).substring(0, 1);
                        if (listener != null) {
                            listener.onOptionClick(layoutPosition, selected);
                        }
                    }
                });
            }
        }
    }

    /**
     * Treats time as milliseconds and returns only two-digit minutes and seconds after removing
     * whole days and hours: 125000 gives "02:05", and 3725000 (1 h 2 min 5 s) also gives "02:05".
     */
    public String formatTime(long time) {
        long day = time / (24 * 60 * 60 * 1000);
        long hour = (time / (60 * 60 * 1000) - day * 24);
        long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        long ms = (time - day * 24 * 60 * 60 * 1000- hour * 60 * 60 * 1000- min * 60 * 1000- s * 1000);
        String dayStr = day < 10 ? "0" + day : "" + day;
        String hourStr = hour < 10 ? "0" + hour : "" + hour;
        String minStr = min < 10 ? "0" + min : "" + min;
        String sStr = s < 10 ? "0" + s : "" + s;
        String msStr = ms < 10 ? "0" + ms : "" + ms;
        return minStr + ":" + sStr;
    }

    /**
     * bigPos is the row's layout position and selected is the first character of the tapped
     * option.
     */
    public interface OptionClickListener {
        void onOptionClick(int bigPos, String selected);
    }
    private OptionClickListener listener;

    public void setOnOptionClickListener(OptionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the largest section start that is no larger than index, with 0 as the base, and
     * returns index minus that start; starts {0, 5} and index 7 give 2, and index 3 gives 3.
     */
    private int sectionNumber(int index) {
        int start = 0;
        for (int s : sectionStarts) {
            if (s <= index && s > start) {
                start = s;
            }
        }
        return index - start;
    }

    /**
     * Read when rows bind, so a change shows only on rows bound after it.
     */
    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
    }

    /**
     * Selects the first option whose first character equals selected; with no match, or a null
     * argument, it selects index 0 rather than -1.
     */
    public void selectOption(String selected) {
        int index = 0;
        for (int i = 0; i< options.size(); i++) {
            String option = options.get(i);
            if (option.substring(0, 1).equals(selected)) {
                index = i;
                break;
            }
        }
        selectedIndex = index;
    }

    /**
     * Stores the state for the row at activePos + 1 and refreshes that row and row newActivePos +
     * 1, so both redraw; leftTime 999 and activePos 2 put progress 1000 on row 3.
     */
    public void setCountdownState(int leftTime, int activePos, int newActivePos, boolean correct) {
        this.correct = correct;
        this.currentProgress = leftTime + 1;
        this.activePosition = activePos + 1;
        notifyItemChanged(this.activePosition);
        notifyItemChanged(newActivePos + 1);
    }
    /**
     * Zero or less makes the active row draw as idle on its next bind.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
