/*
 * Binds one big question from an exam detail per row. Each row shows a 1-based number taken from
 * its layout position, the question type name, the total score and the item's own score, and rows
 * alternate between two background colours.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ExamDetailBean;

import java.util.List;

public class BigQuestionAdapter extends BaseQuickAdapter<ExamDetailBean.DataBean.BigQuestionlistBean, BaseViewHolder> {
    public BigQuestionAdapter(int layoutResId, @Nullable List<ExamDetailBean.DataBean.BigQuestionlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamDetailBean.DataBean.BigQuestionlistBean item) {
        // The layout position sets both the number and the stripe: row 0 shows "1" on white, and
        // row 1 shows "2" on the not_question colour.
        int position = helper.getLayoutPosition();
        helper.setText(R.id.question_num, position + 1 + "");
        helper.setText(R.id.tv_type, item.getQuestionTypeName());
        LinearLayout parent = helper.getView(R.id.ll_item);
        if (position % 2 == 0) {
            parent.setBackgroundResource(R.color.white);
        } else {
            parent.setBackgroundResource(R.color.not_question);
        }
        float bigQuestionScore = item.getBigQuestionScore();
        helper.setText(R.id.total_score, item.getBigQuestionTotalScore() + "");
        helper.setText(R.id.markable, bigQuestionScore + "");
    }
}
