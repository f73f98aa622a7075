/*
 * Shows each sub-question as a number, its adapter position plus one, over a background icon. In a
 * scored list the icon reflects the item's system score; otherwise every row shows the unanswered
 * icon. The scored flag is fixed at construction.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.SubQuestionExamListBean;

import java.util.List;

public class SubQuestionScoreAdapter extends BaseQuickAdapter<SubQuestionExamListBean, BaseViewHolder> {
    private final boolean scored;

    public SubQuestionScoreAdapter(int layoutResId, @Nullable List<SubQuestionExamListBean> data, boolean scored) {
        super(layoutResId, data);
        this.scored = scored;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubQuestionExamListBean item) {
        helper.setText(R.id.tvNum, (helper.getAdapterPosition() + 1) + "");
        // Matches the score strings exactly, so only "100.00" and "0.00" show the correct/wrong icon;
        // any other score shows no icon.
        // Unscored lists always show the unanswered icon.
        if (scored) {
            if (item.getSystemScore().equals("100.00")) {
                helper.setBackgroundRes(R.id.tvNum, R.drawable.ic_ti_d_2x);
            } else if (item.getSystemScore().equals("0.00")) {
                helper.setBackgroundRes(R.id.tvNum, R.drawable.ic_ti_err_2x);
            } else {
                // Resource 0 removes any icon left on a recycled view.
                helper.setBackgroundRes(R.id.tvNum, 0);
            }
        } else {
            helper.setBackgroundRes(R.id.tvNum, R.drawable.ic_ti_un_2x);
        }
    }
}
