/*
 * Lists reference answers, titling each row "参考答案" followed by its 1-based position and showing
 * the answer text below the title.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;

import java.util.List;

public class ReferenceAnswerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ReferenceAnswerAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        // Adapter position 0 gives the title "参考答案1"; the number is fixed at bind time.
        holder.setText(R.id.tv_answer_title, "参考答案" + (holder.getAdapterPosition()+1))
                .setText(R.id.tv_item_topic, s);
    }
}
