/*
 * Renders each table row as two cells side by side. convert splits the row's question text at the
 * first "|", counts the "___" blanks in each half, and divides the row's answers so the left cell
 * gets the first ones and the right cell the rest. Each half becomes a TableBean2 shown by a
 * FillBlankAdapter2 in a two-column grid, with the editable flag passed to that adapter's
 * setShowResult.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TableBean2;

import java.util.ArrayList;
import java.util.List;

public class NestedTableAdapter extends BaseQuickAdapter<TableBean2, BaseViewHolder> {

    String blankMarker = "___";
    public NestedTableAdapter(int layoutResId, @Nullable List<TableBean2> data) {
        super(layoutResId, data);
    }

    /**
     * Read at bind time, so setEditable only affects rows bound after the call.
     */
    private boolean editable;

    @Override
    protected void convert(BaseViewHolder helper, TableBean2 item) {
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
        // match: "a___b___" counts 2, and "______" also counts 2.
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
        TableBean2 tableUnitBeanLeft;
        TableBean2 tableUnitBeanRight;
        if (contentLeftSize > 0) {
            // subList needs at least contentLeftSize answers, or it throws. Example: 2 left blanks
            // with answers [x, y, z] gives the left cell [x, y] and leaves [z] for the right cell.
            leftAnswerList = answer.subList(0, contentLeftSize);
            tableUnitBeanLeft = new TableBean2(contentLeft, leftAnswerList, item.answerContent);
            // 答案中把填空左侧的移除
            answer = answer.subList(contentLeftSize, answer.size());
        } else {
            leftAnswerList = new ArrayList<>();
            tableUnitBeanLeft = new TableBean2(contentLeft, leftAnswerList, item.answerContent);
        }
        List<TableBean2> datas = new ArrayList<>();
        datas.add(tableUnitBeanLeft);
        if (contentRightSize > 0) {
            // The right cell takes every remaining answer, however many blanks it has.
            rightAnswerList = answer;
            tableUnitBeanRight = new TableBean2(contentRight, rightAnswerList, item.answerContent);
        } else {
            rightAnswerList = new ArrayList<>();
            tableUnitBeanRight = new TableBean2(contentRight, rightAnswerList, item.answerContent);
        }
        datas.add(tableUnitBeanRight);

        FillBlankAdapter2 tableUnitAdapter = new FillBlankAdapter2(R.layout.item_blank_in_table2, datas);
        tableUnitAdapter.setShowResult(editable);
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.setAdapter(tableUnitAdapter);

        tableUnitAdapter.setEnterListener(new FillBlankAdapter2.OnBlankEnterListener() {
        });
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
