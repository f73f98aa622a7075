/*
 * Shows each sub-question's questionIndex as a number and marks it selected when the item holds an
 * answer.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;

import java.util.List;

public class SubQuestionIndexAdapter extends BaseQuickAdapter<SubQuestionListBean, BaseViewHolder> {

    public SubQuestionIndexAdapter(int layoutResId, @Nullable List<SubQuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubQuestionListBean item) {
        // Appending the empty string turns the int into text, because BaseViewHolder.setText with
        // an int treats it as a string resource id.
        helper.setText(R.id.tv_index, item.questionIndex + "");
        TextView textView = helper.getView(R.id.tv_index);
        // Selection follows whether getMyOptionAnswer is empty, so any state-based drawable on the
        // view tells answered and unanswered numbers apart.
        if (TextUtils.isEmpty(item.getMyOptionAnswer())) {
            textView.setSelected(false);
        } else {
            textView.setSelected(true);
        }
    }
}
