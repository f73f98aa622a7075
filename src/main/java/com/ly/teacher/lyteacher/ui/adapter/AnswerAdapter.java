/*
 * Binds each answer of a question list to tv_answer as a numbered line.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.List;

class AnswerAdapter extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX.ListBean, BaseViewHolder> {

    public AnswerAdapter(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX.ListBean item) {
        TextView tvAnswer = helper.getView(R.id.tv_answer);
        // The number is the adapter position plus one, then a dot and two spaces, so row 0 with
        // answer "B" becomes "1.  B". The number follows the row's current position, not a field
        // of the item.
        AppUtils.setStyledText((helper.getAdapterPosition() + 1) + ".  " + item.getAnswer(), tvAnswer);
    }
}
