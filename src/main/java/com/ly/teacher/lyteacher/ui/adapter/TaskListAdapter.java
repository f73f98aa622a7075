/*
 * Lists chosen training groups with a name, a "× count" badge and the group's time rounded up to
 * whole minutes; the delete icon is routed to the adapter's child click listener.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TrainNameTypeBean;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<TrainNameTypeBean,BaseViewHolder> {

    public TaskListAdapter(int layoutResId, @Nullable List<TrainNameTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainNameTypeBean item) {
        // getTimes() is divided by 60 and rounded up, so 90 gives 1.5 and shows "2分钟", and 120
        // also shows "2分钟".
        float costTimeMinute = (item.getTimes() / 60f);
        helper.setText(R.id.tv_name,item.getName())
        .setText(R.id.tv_subjectSelect,"× " + item.getCount())
        .setText(R.id.tv_time,(int)Math.ceil(costTimeMinute) + "分钟")
        .addOnClickListener(R.id.iv_delete);



    }
}
