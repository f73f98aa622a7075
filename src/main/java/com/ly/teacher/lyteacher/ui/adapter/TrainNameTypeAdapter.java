/*
 * Shows each training item's name, count and time in whole minutes, and registers iv_del for the
 * base adapter's child-click listener.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TrainNameTypeBean;

import java.util.List;

public class TrainNameTypeAdapter extends BaseQuickAdapter<TrainNameTypeBean, BaseViewHolder> {

    public TrainNameTypeAdapter(int layoutResId, @Nullable List<TrainNameTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainNameTypeBean item) {
        // getTimes is divided by 60 and rounded up by Math.ceil below, so 61 gives 2分钟, 120 gives
        // 2分钟 and 0 gives 0分钟.
        double aDouble = item.getTimes() / 60.00f;
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_count, "× " + item.getCount())
                .setText(R.id.tv_time, (int) (Math.ceil(aDouble)) + "分钟")
                .addOnClickListener(R.id.iv_del);
    }
}
