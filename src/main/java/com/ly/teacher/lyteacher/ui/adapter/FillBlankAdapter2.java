/*
 * Turns each row's question into FillBlankView2 text. Each "___" blank is replaced in order by the
 * matching student answer, padded to at least five characters. The character range of each blank
 * in the rewritten text is recorded as a ChoiceItem. When showResult is set, each answer is also
 * marked right if it equals any '|'-separated entry of the accepted answer string. The view field
 * is reassigned on every bind, so buildBlanks must run right after that assignment to write into
 * the row being bound.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TableBean2;
import com.ly.teacher.lyteacher.view.FillBlankView2;
import com.ly.teacher.lyteacher.widget.ChoiceItem;

import java.util.ArrayList;
import java.util.List;

class FillBlankAdapter2 extends BaseQuickAdapter<TableBean2, BaseViewHolder> {
    /**
     * Holds only the view of the row most recently bound.
     */
    private FillBlankView2 fillBlankView;
    /**
     * Read during binding only; setShowResult does not notify, so it affects rows bound
     * afterwards.
     */
    private boolean showResult;

    public FillBlankAdapter2(int layoutResId, @Nullable List<TableBean2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableBean2 tableBean) {
        final int layoutPosition = helper.getLayoutPosition();
        fillBlankView = helper.getView(R.id.fill_blank_view);
        String questionContent = tableBean.getQuestionContent();
        // Passes the row's answers, its question text and its accepted answers to buildBlanks.
        buildBlanks(tableBean.getMyAnswer(), questionContent, (tableBean.answerContent));
        fillBlankView.setOnEnterClickListener(new FillBlankView2.OnEnterClickListener() {

        });
    }

    // Replaces each "___" with the padded answer (or keeps "___") and records the blank ranges
    private void buildBlanks(List<String> blankAnswers, String question, String answerContent) {
        // An empty question clears the view for this bind.
        if (TextUtils.isEmpty(question)) {
            fillBlankView.setBlankText("", new ArrayList<ChoiceItem>(), new ArrayList<String>(), showResult, new ArrayList<Boolean>());
            return;
        }
        List<ChoiceItem> choiceItems = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder(question);
        // Handles the first blank. For answer "a", s is " a " (length 3) and gets two more spaces
        // to reach " a   " (length 5), while " cat " already has length 5 and stays as it is.
        int index = stringBuilder.indexOf("___");
        int i = 0;
        if (index != -1) {
            if (blankAnswers.size() > 0) {
                String s = " " + blankAnswers.get(0) + " ";
                if (s.length() <= 5) {
                    int abs = Math.abs(s.length() - 5);
                    for (int j = 0; j < abs; j++) {
                        s = s + " ";
                    }
                }
                // An empty or space-only answer keeps the "___" blank with a three-character
                // range.
                if (!TextUtils.isEmpty(s.trim())) {
                    stringBuilder.replace(index, index + 3, s);
                    // The range refers to the rewritten text; blanks are replaced left to right,
                    // so earlier ranges stay valid after later replacements.
                    ChoiceItem choiceItem = new ChoiceItem(index, index + s.length());
                    choiceItems.add(choiceItem);
                } else {
                    stringBuilder.replace(index, index + 3, "___");
                    ChoiceItem choiceItem = new ChoiceItem(index, index + 3);
                    choiceItems.add(choiceItem);
                }
            } else {
                stringBuilder.replace(index, index + 3, "___");
                ChoiceItem choiceItem = new ChoiceItem(index, index + 3);
                choiceItems.add(choiceItem);
            }
        }
        // Searching from index + 3 skips past the blank just handled. i counts blanks, so blank i
        // takes answer i, and blanks beyond the answer count stay as "___".
        while (index != -1) {
            index = stringBuilder.indexOf("___", index + 3);
            i++;
            if (index != -1) {
                if (blankAnswers.size() > i) {
                    String s = " " + blankAnswers.get(i) + " ";
                    if (s.length() <= 5) {
                        int abs = Math.abs(s.length() - 5);
                        for (int j = 0; j < abs; j++) {
                            s = s + " ";
                        }
                    }
                    if (!TextUtils.isEmpty(s.trim())) {
                        stringBuilder.replace(index, index + 3, s);
                        ChoiceItem choiceItem = new ChoiceItem(index, index + s.length());
                        choiceItems.add(choiceItem);
                    } else {
                        stringBuilder.replace(index, index + 3, "___");
                        ChoiceItem choiceItem = new ChoiceItem(index, index + 3);
                        choiceItems.add(choiceItem);
                    }
                } else {
                    stringBuilder.replace(index, index + 3, "___");
                    ChoiceItem choiceItem = new ChoiceItem(index, index + 3);
                    choiceItems.add(choiceItem);
                }
            }
        }
        // Gets one entry per answer, not per blank; for example, with accepted "cat|kitten" the
        // answer "kitten" gives true. It stays empty when showResult is off or no accepted answers
        // are given.
        ArrayList<Boolean> blankIsRight = new ArrayList<>();
        if (showResult) {
            if (!TextUtils.isEmpty(answerContent)) {
                for (int j = 0; j < blankAnswers.size(); j++) {
                    String myAnswer = blankAnswers.get(j);
                    String[] split = answerContent.split("\\|");
                    for (int k = 0; k < split.length; k++) {
                        if (TextUtils.equals(myAnswer, split[k])) {
                            blankIsRight.add(true);
                            break;
                        } else if (k == split.length - 1) {
                            blankIsRight.add(false);
                        }
                    }
                }
            }
        }
        // Passes the rewritten text, the blank ranges, the raw answers and the correctness flags
        // together, so their orders must match.
        fillBlankView.setBlankText(stringBuilder.toString(), choiceItems, blankAnswers, showResult, blankIsRight);

    }

    public void setEnterListener(OnBlankEnterListener enterListener) {
    }

    public void setShowResult(boolean isShowResult) {
        // Changes only rows bound after this call.
        showResult = isShowResult;
    }

    public interface OnBlankEnterListener {
    }
}
