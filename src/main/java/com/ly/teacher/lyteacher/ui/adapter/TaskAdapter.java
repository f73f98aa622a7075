/*
 * Lists tasks and highlights the row at selectedPosition with a tinted background, a check mark
 * and coloured name text. The first row is highlighted until another is chosen.
 * setSelectedPosition stores the index and refreshes the list so the old highlight clears.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.SingleArticlesBean;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first task shows as selected before any call.
     */
    private int selectedPosition = 0;

    public TaskAdapter(int layoutResId, @Nullable List<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean item) {
        helper.setText(R.id.name, item.getName());
        // Compared with the layout position. A value of -1, or one past the last row, highlights
        // nothing.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setBackgroundColor(R.id.rl, Color.parseColor("#FFF9F7"))
                    .setVisible(R.id.right_check, true)
                    .setTextColor(R.id.name, Color.parseColor("#FF623D"));
        } else {
            helper.setBackgroundColor(R.id.rl, Color.parseColor("#ffffff"))
                    .setVisible(R.id.right_check, false)
                    .setTextColor(R.id.name, Color.parseColor("#333333"));

        }
    }
    public void setSelectedPosition(int position){
        selectedPosition = position;
        // A full refresh is needed so that both the previously selected row and the newly selected
        // row redraw.
        notifyDataSetChanged();
    }
}
