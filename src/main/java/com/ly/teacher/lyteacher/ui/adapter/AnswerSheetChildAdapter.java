/*
 * Shows a grid of question numbers for an answer sheet. Each number is marked selected when its
 * sub-question already has a chosen answer, so the layout can style answered and unanswered
 * questions differently.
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

public class AnswerSheetChildAdapter extends BaseQuickAdapter<SubQuestionListBean, BaseViewHolder> {
    public AnswerSheetChildAdapter(int layoutResId, @Nullable List<SubQuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubQuestionListBean item) {
        helper.setText(R.id.tv_index,item.questionIndex+"");
        TextView tvIndex = helper.getView(R.id.tv_index);
        // An empty or null answer leaves the number unselected. Setting the state in both branches
        // resets recycled views.
        if (TextUtils.isEmpty(item.getMyOptionAnswer())){
            tvIndex.setSelected(false);

        }else {
            tvIndex.setSelected(true);
        }
    }
}
