/*
 * Binds sub-questions with a 1-based number, analysis and answer, marking chosen ones with a check
 * icon. showAnswer is fixed at construction and decides for every row whether the analysis and
 * answer block is shown.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.WriteListBean;

import java.util.List;

public class SubQuestionAdapter2 extends BaseQuickAdapter<WriteListBean.DataBean.ResultDataBean.SubQuestionListBean, BaseViewHolder> {

    private final boolean showAnswer;

    public SubQuestionAdapter2(int layoutResId, @Nullable List<WriteListBean.DataBean.ResultDataBean.SubQuestionListBean> data, boolean showAnswer) {
        super(layoutResId, data);
        this.showAnswer = showAnswer;
    }

    @Override
    protected void convert(BaseViewHolder helper, WriteListBean.DataBean.ResultDataBean.SubQuestionListBean item) {
        // The ints add before the string joins, so position 0 gives "1."; passing 0 as the
        // background resource clears the icon on a recycled row.
        helper.setText(R.id.tv_item_topic, helper.getLayoutPosition() + 1 + "." + item.QuestionContent)
                .setText(R.id.tv_item_analysis, "【解析】：" + item.ErrorAnalysis)
                .setText(R.id.tv_item_answer, "【答案】：" + item.RightAnswer)
                .setBackgroundRes(R.id.iv_item_selected, item.IsChoose ? R.drawable.common_icon_right : 0);
        if (showAnswer) {
            helper.setGone(R.id.ll_answer_analysis, true);
        } else {
            helper.setGone(R.id.ll_answer_analysis, false);
        }
    }
}
