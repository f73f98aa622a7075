/*
 * Lists chosen questions with their title, a "× count" label and a duration in whole minutes, and
 * routes delete-button clicks through the item-child click listener.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.WriteShoppingBean;

import java.util.List;

public class ShoppingQuestionAdapter extends BaseQuickAdapter<WriteShoppingBean.DataBean.QuestionsBean, BaseViewHolder> {

    public ShoppingQuestionAdapter(int layoutResId, @Nullable List<WriteShoppingBean.DataBean.QuestionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WriteShoppingBean.DataBean.QuestionsBean data) {
        // Times is divided by 60 and rounded up for display, so 90 becomes 1.5 and shows "2分钟",
        // while 120 shows "2分钟" exactly.
        float durationMinute = data.Times / 60f;
        helper.setText(R.id.tv_title, data.QuestionTitle)
                .setText(R.id.question_num, "× " + data.Count)
                .setText(R.id.question_duration, (int) (Math.ceil(durationMinute)) + "分钟")
                .addOnClickListener(R.id.delete_btn);
    }

}
