/*
 * Shows each reference answer string in its own row, labelled "参考答案" followed by its one-based
 * adapter position, so the first row reads "参考答案1".
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;

import java.util.List;

public class SubjectiveDetailAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public SubjectiveDetailAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_index,"参考答案" + (helper.getAdapterPosition() + 1)).setText(R.id.tv_content,item);
    }
}
