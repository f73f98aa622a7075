/*
 * Renders one fill-in-the-blank text per row into a FillBlankView and passes answer edits upward.
 * convert builds the display text through fillBlanks, which swaps each "___" marker for its answer
 * and records every blank's character span as a ChoiceItem, then hands text, spans and the raw
 * answer list to the view. When the view reports an edit, the row's layout position and the blank
 * index go to the single registered FillAnswerListener.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TableBean;
import com.ly.teacher.lyteacher.widget.ChoiceItem;
import com.ly.teacher.lyteacher.widget.FillBlankView;

import java.util.ArrayList;
import java.util.List;

class FillBlankAdapter extends BaseQuickAdapter<TableBean, BaseViewHolder> {

    /**
     * Holds only the view of the row bound most recently; fillBlanks reads this field, so convert
     * must assign it before calling fillBlanks.
     */
    private FillBlankView blankView;
    public FillBlankAdapter(int layoutResId, @Nullable List<TableBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableBean item) {
        // Captured at bind time, so the callback reports the row position the row had when it was
        // bound.
        int position = helper.getLayoutPosition();
        blankView = helper.getView(R.id.blank_view);
        String content = item.getQuestionContent();
        fillBlanks(item.getMyAnswer(), content);

        // A new listener is set on every bind, replacing the one left by whatever item the
        // recycled view showed before.
        blankView.setOnEnterClickListener(new FillBlankView.OnEnterClickListener() {
            @Override
            public void onEnterClick(List<String> tableAnswerContent, int blankPosition) {
                // 通过表格索引传递给adapter
                if (listener != null) {
                    listener.onAnswerChanged(tableAnswerContent, position, blankPosition);
                }
            }
        });
    }


    /**
     * Builds the shown text and the character range of each blank. Answers match blanks in order,
     * and a blank with no answer or an all-space answer stays "___". Empty content clears the
     * view.
     */
    private void fillBlanks(List<String> listA, String originalString) {
        if (TextUtils.isEmpty(originalString)) {
            blankView.setContent("", new ArrayList<ChoiceItem>(), new ArrayList<String>());
            return;
        }
        List<ChoiceItem> itemList = new ArrayList<>();
        StringBuilder answerString = new StringBuilder(originalString);
        // The first blank is handled before the loop, with answer index 0; the loop below then
        // takes blank n with answer n.
        int blankIndex = answerString.indexOf("___");
        int currentIndex = 0;
        if (blankIndex != -1) {
            if (listA.size() > 0) {
                String element = listA.get(currentIndex);
                // 将空格也加进去
                String elementStr = " " + element + " ";
                // Answers are wrapped in spaces and padded to at least 5 characters, so a short
                // answer still gets a span wider than the 3-character marker: "ab" becomes " ab "
                // and then " ab  ". Longer answers keep their own length.
                if (elementStr.length() <= 5) {
                    // 在末尾补足空格
                    int return_count = 5 - elementStr.length();
                    for (int i=0;i < return_count;i ++) {
                        elementStr = elementStr + " ";
                    }
                }
                // An empty answer becomes five spaces, trims to empty, and the marker is kept with
                // a 3-character span.
                if (!TextUtils.isEmpty(elementStr.trim())) {
                    answerString.replace(blankIndex, blankIndex + 3, elementStr);
                    // The span runs from the blank's start over the inserted text: a blank at 10
                    // filled with " ab  " gives the range 10 to 15.
                    int endIndex = blankIndex + elementStr.length();
                    ChoiceItem item = new ChoiceItem(blankIndex, endIndex);
                    itemList.add(item);
                }else {
                    answerString.replace(blankIndex, blankIndex + 3, "___");
                    int endIndex = blankIndex + 3;
                    ChoiceItem item = new ChoiceItem(blankIndex, endIndex);
                    itemList.add(item);
                }
            }else {
                answerString.replace(blankIndex, blankIndex + 3, "___");
                int endIndex = blankIndex + 3;
                ChoiceItem item = new ChoiceItem(blankIndex, endIndex);
                itemList.add(item);
            }
        }
        // currentIndex restarts at 0 and is bumped before each lookup, so the second "___" found
        // takes listA.get(1), the third listA.get(2), and so on.
        currentIndex = 0;
        while (blankIndex != -1) {
            // The search resumes 3 characters past the last blank's start; the final pass finds
            // -1, still increments currentIndex, then ends the loop without adding an item.
            blankIndex = answerString.indexOf("___", blankIndex + 3);
            currentIndex++;
            if (blankIndex != -1) {
                // Blanks beyond the end of the answer list keep "___" with a 3-character span.
                if (listA.size() > currentIndex) {
                    String element = listA.get(currentIndex);
                    // 将空格也加进去
                    String elementStr = " " + element + " ";
                    if (elementStr.length() <= 5) {
                        // 在末尾补足空格
                        int return_count = 5 - elementStr.length();
                        for (int i=0;i < return_count;i ++) {
                            elementStr = elementStr + " ";
                        }
                    }
                    if (!TextUtils.isEmpty(elementStr.trim())) {
                        answerString.replace(blankIndex, blankIndex + 3, elementStr);
                        int endIndex = blankIndex + elementStr.length();
                        ChoiceItem item = new ChoiceItem(blankIndex, endIndex);
                        itemList.add(item);
                    } else {
                        answerString.replace(blankIndex, blankIndex + 3, "___");
                        int endIndex = blankIndex + 3;
                        ChoiceItem item = new ChoiceItem(blankIndex, endIndex);
                        itemList.add(item);
                    }
                } else {
                    answerString.replace(blankIndex, blankIndex + 3, "___");
                    int endIndex = blankIndex + 3;
                    ChoiceItem item = new ChoiceItem(blankIndex, endIndex);
                    itemList.add(item);
                }
            }
        }

        // itemList holds one span per blank in text order, and listA is handed over as the view's
        // answer list.
        blankView.setContent(answerString.toString(), itemList, listA);
    }


    // 回调接口
    public interface FillAnswerListener {
        /**
         * row is the layout position of the edited row in this adapter; col is the blank index the
         * view reported.
         */
        void onAnswerChanged(List<String> tableAnswers, int row, int col);
    }

    private FillAnswerListener listener;

    /**
     * Only one listener is kept; null stops forwarding.
     */
    public void setAnswerListener(FillAnswerListener listener) {
        this.listener = listener;
    }

}
