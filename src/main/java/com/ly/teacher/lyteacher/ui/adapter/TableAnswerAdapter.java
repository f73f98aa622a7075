/*
 * Renders each table row as two cells, left and right of the first "|" in its question text, each
 * shown by a FillBlankAdapter in a two-column grid. The row's answers are divided so the left cell
 * gets as many as it has "___" blanks and the right cell gets the rest. When a cell reports an
 * edit, the cell's listener rebuilds the whole row's answer list, using the edited cell's new
 * answers in place of its stored ones, and passes it with the cell index and blank index to the
 * AnswerChangeListener.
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

public class TableAnswerAdapter extends BaseQuickAdapter<TableBean, BaseViewHolder> {

    String blankMarker = "___";
    public TableAnswerAdapter(int layoutResId, @Nullable List<TableBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TableBean item) {
        RecyclerView rv = helper.getView(R.id.rv_table_unit);


        List<String> answer = item.getMyAnswer();
        String content = item.getQuestionContent();
        // The content must contain "|": otherwise indexOf gives -1 and substring(0, -1) throws.
        int markIndexOf = content.indexOf("|");
        String contentLeft = content.substring(0, markIndexOf);
        String contentRight = content.substring(markIndexOf + 1, content.length());

        int contentLeftSize = 0;
        int indexLeft = contentLeft.indexOf(blankMarker);
        // Counts markers without overlap, because each search skips 3 characters past the last
        // match: "x___y___" counts 2.
        while (indexLeft != -1) {
            indexLeft = contentLeft.indexOf(blankMarker, indexLeft + blankMarker.length());
            contentLeftSize++;
        }
        int contentRightSize = 0;
        int indexRight = contentRight.indexOf(blankMarker);
        while (indexRight != -1) {
            indexRight = contentRight.indexOf(blankMarker, indexRight + blankMarker.length());
            contentRightSize++;
        }
        List<String> leftAnswerList;
        List<String> rightAnswerList;
        TableBean tableUnitBeanLeft;
        TableBean tableUnitBeanRight;
        if (contentLeftSize > 0) {
            // Requires at least contentLeftSize answers. Both lists are subList views over the
            // item's answer list, so writes through them reach that list.
            leftAnswerList = answer.subList(0, contentLeftSize);
            tableUnitBeanLeft = new TableBean(contentLeft, leftAnswerList);
            // 答案中把填空左侧的移除
            answer = answer.subList(contentLeftSize, answer.size());
        } else {
            leftAnswerList = new ArrayList<>();
            tableUnitBeanLeft = new TableBean(contentLeft, leftAnswerList);
        }
        List<TableBean> datas = new ArrayList<>();
        datas.add(tableUnitBeanLeft);
        if (contentRightSize > 0) {
            // The right cell takes every answer left after the left cell's share, however many
            // blanks it has.
            rightAnswerList = answer;
            tableUnitBeanRight = new TableBean(contentRight, rightAnswerList);
        } else {
            rightAnswerList = new ArrayList<>();
            tableUnitBeanRight = new TableBean(contentRight, rightAnswerList);
        }
        datas.add(tableUnitBeanRight);

        // A new inner adapter and listener are created on every bind; nothing from an earlier bind
        // of this row is reused.
        FillBlankAdapter tableUnitAdapter = new FillBlankAdapter(R.layout.item_blank_in_table, datas);
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.setAdapter(tableUnitAdapter);

        // row is the cell index from the inner adapter, 0 for left and 1 for right, and col is the
        // blank index within that cell.
        tableUnitAdapter.setAnswerListener(new FillBlankAdapter.FillAnswerListener() {
            @Override
            public void onAnswerChanged(List<String> tableAnswerList, int row, int col) {
                // 重建整个表格的答案列表
                List<String> updatedTableAnswers = new ArrayList<>();

                // 合并所有答案
                for (int i = 0; i < datas.size(); i++) {
                    // Answers are rebuilt cell by cell in order: with left [a, b] and right [c],
                    // an edit of the right cell to [d] yields [a, b, d].
                    TableBean unit = datas.get(i);

                    if (i == row) {
                        // 使用新答案
                        updatedTableAnswers.addAll(tableAnswerList);
                    } else {
                        // 使用单元格原有答案
                        updatedTableAnswers.addAll(unit.getMyAnswer());
                    }
                }

                // 通知回调
                if (listener != null) {
                    // Only one listener is kept; with none set, the rebuilt list is dropped.
                    listener.onAnswerChanged(updatedTableAnswers, row, col);
                }
            }
        });
    }

    // 回调接口
    public interface AnswerChangeListener {
        void onAnswerChanged(List<String> tableAnswers, int row, int col);
    }

    private AnswerChangeListener listener;

    /**
     * Takes effect for edits made after the call, since the cell listeners read this field when an
     * edit arrives.
     */
    public void setAnswerListener(AnswerChangeListener listener) {
        this.listener = listener;
    }
}
