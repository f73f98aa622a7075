package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TrainNameTypeBean;

import java.util.List;

/** One chosen train group in SubjectChooseActivity's selected panel: its name, its question count and the iv_delete child click. */
public class SelectedListAdapter extends BaseQuickAdapter<TrainNameTypeBean, BaseViewHolder> {
    public SelectedListAdapter(int layoutResId, @Nullable List<TrainNameTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainNameTypeBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_count, item.getCount() + "题")
                .addOnClickListener(R.id.iv_delete);
    }
}
