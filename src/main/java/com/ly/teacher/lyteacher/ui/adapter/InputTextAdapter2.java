/*
 * Binds fill-in-the-blank rows. Each item's '#'-separated answer is split into blank values, and
 * the question text's "___" markers are replaced left to right by those values, padded, with the
 * character range of each blank recorded. In finish mode, each value is also checked against the
 * '|'-separated accepted answers. Text, ranges, values, flag and check results all go to
 * FillBlankView2.setData. Enter events from the view are passed on with the row's bind-time
 * position, and mFinish from setFinish applies to rows bound after it is set.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ItemDetailBean;
import com.ly.teacher.lyteacher.view.FillBlankView2;
import com.ly.teacher.lyteacher.widget.AnswerRange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InputTextAdapter2 extends BaseQuickAdapter<ItemDetailBean.ListBean, BaseViewHolder> {

    private InputTextEnterListener mInputTextEnterListener;
    private boolean mFinish;
    /**
     * Holds the view of the row currently being bound; setInputTextData reads it, so convert must
     * assign it first.
     */
    private FillBlankView2 fbv_content;

    public InputTextAdapter2(int layoutId, @Nullable List<ItemDetailBean.ListBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemDetailBean.ListBean item) {
        int position = helper.getLayoutPosition();
        fbv_content = helper.getView(R.id.fbv_content);
        setInputTextData(item.getAnswer(), item.getQuestionContent(), item.getAnswerContent());
        fbv_content.setOnEnterClickListener(new FillBlankView2.OnEnterClickListener() {
            @Override
            public void onClick(List<String> list, int po) {
                if (mInputTextEnterListener != null) {
                    mInputTextEnterListener.onInputTextEnter(list, position);
                }
            }
        });
    }


    private void setInputTextData(String answer, String questionContent, String answerContent) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(answer)) {
            // Padding each '#' with spaces keeps empty and trailing blanks. "a##b" becomes "a # #
            // b" and splits into "a", "", "b", and "a#" becomes "a # ", giving "a", "" instead of
            // only "a".
            if (answer.contains("#")) {
                String replace = answer.replace("#", " # ");
                String[] split = replace.split("#");
                for (int i = 0; i < split.length; i++) {
                    if (TextUtils.equals(" ", split[i])) {
                        split[i] = "";
                    } else {
                        split[i] = split[i].trim();
                    }
                }
                // Arrays.asList returns a fixed-size list backed by the array.
                list = Arrays.asList(split);
            } else {
                list.add(answer);
            }

        }
        if (!TextUtils.isEmpty(questionContent)) {
            List<AnswerRange> mAnswerRanges = new ArrayList<>();
            StringBuilder content = new StringBuilder(questionContent);

            // The first marker is handled here and the loop below handles the rest, with count
            // pairing the k-th marker to list.get(k).
            int index = content.indexOf("___");
            if (index != -1) {
                if (list.size() > 0) {
                    // A value is wrapped in spaces and padded to at least five characters: " x "
                    // becomes " x   ". Longer values are kept as they are, so every replacement is
                    // at least as long as the three-character marker.
                    String replaceS = " " + list.get(0) + " ";
                    if (replaceS.length() <= 5) {
                        int i = 5 - replaceS.length();
                        for (int j = 0; j < i; j++) {
                            replaceS = replaceS + " ";
                        }
                    }
                    // A blank value pads to all spaces and trims to empty, so the marker stays
                    // "___" with a three-character range.
                    if (!TextUtils.isEmpty(replaceS.trim())) {
                        content.replace(index, index + 3, replaceS);
                        // Replacements go strictly left to right, so ranges recorded earlier are
                        // never shifted by later ones.
                        mAnswerRanges.add(new AnswerRange(index, index + replaceS.length()));
                    } else {
                        content.replace(index, index + 3, "___");
                        mAnswerRanges.add(new AnswerRange(index, index + 3));
                    }

                } else {
                    content.replace(index, index + 3, "___");
                    mAnswerRanges.add(new AnswerRange(index, index + 3));
                }
            }
            int count = 0;
            // When the first search found no marker, index is -1 and the loop is skipped;
            // otherwise it runs until no further "___" follows.
            while (index != -1) {
                index = index + 3;
                index = content.indexOf("___", index);
                count++;
                if (index != -1) {
                    // Markers beyond the number of answer values stay "___".
                    if (list.size() > count) {
                        String replaceS = " " + list.get(count) + " ";
                        if (replaceS.length() <= 5) {
                            int i = 5 - replaceS.length();
                            for (int j = 0; j < i; j++) {
                                replaceS = replaceS + " ";
                            }
                        }
                        if (!TextUtils.isEmpty(replaceS.trim())) {
                            content.replace(index, index + 3, replaceS);
                            mAnswerRanges.add(new AnswerRange(index, index + replaceS.length()));
                        } else {
                            content.replace(index, index + 3, "___");
                            mAnswerRanges.add(new AnswerRange(index, index + 3));
                        }

                    } else {
                        content.replace(index, index + 3, "___");
                        mAnswerRanges.add(new AnswerRange(index, index + 3));
                    }

                }
            }
            ArrayList<Boolean> checkList = new ArrayList<>();
            // Outside finish mode, or with no accepted answers, checkList stays empty.
            if (mFinish && !TextUtils.isEmpty(answerContent)) {
                for (int i1 = 0; i1 < list.size(); i1++) {
                    String answe = list.get(i1);
                    // A value is marked true if it equals any '|' piece, not only the piece at its
                    // own position; for example, with "3|three", both "3" and "three" pass.
                    String[] split = answerContent.split("\\|");
                    for (int po = 0; po < split.length; po++) {
                        if (TextUtils.equals(answe, split[po])) {
                            checkList.add(true);
                            break;
                        }
                        // false is added only after the last piece fails to match, so each value
                        // adds one entry.
                        if (po == split.length - 1) {
                            checkList.add(false);
                        }
                    }
                }
            }
            fbv_content.setData(content.toString(), mAnswerRanges, list, mFinish, checkList);
        } else {
            // With no question text, the answer values and finish flag are still passed, with
            // empty text and no ranges.
            fbv_content.setData("", new ArrayList<AnswerRange>(), list, mFinish, new ArrayList<Boolean>());
        }
    }


    public interface InputTextEnterListener {
        void onInputTextEnter(List<String> imagePathList, int position);
    }

    public void setInputTextEnterListener(InputTextEnterListener enterListener) {
        mInputTextEnterListener = enterListener;
    }

    public void setFinish(boolean finish) {
        mFinish = finish;

    }

    /**
     * Counts non-overlapping occurrences by recursing on the text after each match;
     * countStr("a___b___", "___") returns 2.
     */
    public static int countStr(String str, String str1) {
        if (str.indexOf(str1) == -1) {
            return 0;
        } else if (str.indexOf(str1) != -1) {
            return 1 + countStr(str.substring(str.indexOf(str1) + str1.length()), str1);
        } else
            return 0;
    }
}
