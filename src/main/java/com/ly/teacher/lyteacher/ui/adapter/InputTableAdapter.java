/*
 * Renders each table row as a two-cell grid. The question text is split at its first "|" into a
 * left and a right cell, the row's answers are divided between the cells by how many "___" blanks
 * the left cell holds, and an InputTableItemAdapter draws both cells. When a blank is edited in
 * either cell, the row's full answer list is rebuilt in left-then-right order and reported with
 * the row's index.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TableBean;

import java.util.ArrayList;
import java.util.List;

public class InputTableAdapter extends BaseQuickAdapter<TableBean, BaseViewHolder> {
    /**
     * Blank marker; each non-overlapping occurrence counts as one answer slot.
     */
    String linetext = "___";
    private InputTableItemListener mInputItemListener;

    public InputTableAdapter(int layoutResId, @Nullable List<TableBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableBean item) {

        RecyclerView recyclerView = helper.getView(R.id.recycler_item_table);
        List<String> answers = item.getMyAnswer();


        String questionContent = item.getQuestionContent();
        int isindex = questionContent.indexOf("|");

        String substring = questionContent.substring(0, isindex);  // 左
        String substring1 = questionContent.substring(isindex + 1, questionContent.length()); // 右

        int blankCount = 0;
        int blankCount_R = 0;
        int startIndex = substring.indexOf(linetext);
        // Counts non-overlapping markers by resuming the search just past each match, so "a ___ b
        // ___" gives 2.
        while (startIndex != -1) {
            startIndex = substring.indexOf(linetext, startIndex + linetext.length());
            blankCount++;
        }

        int startIndex_r = substring1.indexOf(linetext);
        while (startIndex_r != -1) {
            startIndex_r = substring1.indexOf(linetext, startIndex_r + linetext.length());
            blankCount_R++;
        }


        List<TableBean> mData = new ArrayList<>();

        TableBean bean;
        // The first blankCount answers belong to the left cell and the rest to the right: left "x
        // ___", right "___ ___" and answers [1, 2, 3] give [1] and [2, 3]. subList returns views
        // over the list from getMyAnswer, not copies.
        if (blankCount > 0) {
            // 答案
            bean = new TableBean(substring, answers.subList(0, blankCount));
            answers = answers.subList(blankCount, answers.size());
        } else {
            bean = new TableBean(substring, new ArrayList<String>());
        }
        mData.add(bean);

        TableBean bean2;
        if (blankCount_R > 0) {
            // The right cell takes every remaining answer, whatever blankCount_R is.
            bean2 = new TableBean(substring1, answers);
        } else {
            bean2 = new TableBean(substring1, new ArrayList<String>());
        }
        mData.add(bean2);

        InputTableItemAdapter tableItemAdapter = new InputTableItemAdapter(R.layout.item_table_item, mData);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(tableItemAdapter);

        tableItemAdapter.setInputTextEnterListener(new InputTableItemAdapter.InputTextEnterListener() {
            @Override
            public void onInputTextEnter(List<String> answers, int q_position, int a_position) {
                List<String> myanswer = new ArrayList<>();
                // Cell q_position contributes the freshly entered answers and the other cell its
                // stored ones, keeping left-then-right order so indexes line up with the original
                // flat list.
                for (int i = 0; i < mData.size(); i++) {
                    TableBean bean1 = mData.get(i);

                    if (i == q_position) {
                        myanswer.addAll(answers);
                    } else {
                        myanswer.addAll(bean1.getMyAnswer());
                    }
                }

                if (mInputItemListener != null) {
                    // The row index is computed when the callback fires, minus any header rows, so
                    // it follows the row's current adapter position.
                    mInputItemListener.OnTableItemListener(myanswer, helper.getAdapterPosition() - getHeaderLayoutCount(), a_position);
                }
            }
        });
    }

    public void setInputItemListener(InputTableItemListener inputItemListener) {
        mInputItemListener = inputItemListener;
    }

    public interface InputTableItemListener {
        void OnTableItemListener(List<String> answers, int q_position, int a_position);
    }
}
