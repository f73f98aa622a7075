/*
 * Binds each homework container to a row showing its containerName, with three tappable child
 * views.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.DoubleNewHwBean;

import java.util.List;

public class DoubleHwAdapter extends BaseQuickAdapter<DoubleNewHwBean.ResultBean, BaseViewHolder> {
    public DoubleHwAdapter(int layoutResId, @Nullable List<DoubleNewHwBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoubleNewHwBean.ResultBean item) {
        // These three ids must exist in the constructor's layout; taps on them reach the adapter's
        // child-click listener with the row position.
        helper.setText(R.id.tv_content,item.containerName)
        .addOnClickListener(R.id.tv_push)
                .addOnClickListener(R.id.tv_question)
                .addOnClickListener(R.id.tv_read);
    }

}
