/*
 * Lists task names with one highlighted row whose index is stored in the adapter.
 * setSelectPosition moves the highlight and refreshes every row.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.SingleArticlesBean;

import java.util.List;

public class ChooseTitleAdapter extends BaseQuickAdapter<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean, BaseViewHolder> {

    /**
     * 0 means the first task is highlighted initially.
     */
    private int selectPosition = 0;

    public ChooseTitleAdapter(int layoutResId, @Nullable List<SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleArticlesBean.TeachsBean.UnitsBean.TrainsBean.TasksBean item) {
        helper.setText(R.id.tvName, item.getName());

        // The selected row gets a tinted background, a visible iv_gou tick and a colored name. The
        // else branch resets all three, so recycled rows lose an earlier highlight.
        if (helper.getLayoutPosition() == selectPosition) {
            helper.setBackgroundColor(R.id.rl_right, Color.parseColor("#FFF9F7"))
                    .setVisible(R.id.iv_gou, true)
                    .setTextColor(R.id.tvName, Color.parseColor("#FF623D"))
            ;
        } else {
            helper.setBackgroundColor(R.id.rl_right, Color.WHITE)
                    .setVisible(R.id.iv_gou, false)
                    .setTextColor(R.id.tvName, Color.parseColor("#333333"))
            ;
        }
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Needed so that the previously selected row is rebound and its highlight cleared.
        notifyDataSetChanged();
    }
}
