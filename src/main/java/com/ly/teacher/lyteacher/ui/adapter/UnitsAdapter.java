/*
 * Lists teaching materials by name and marks the entry at the selected index. The marked entry
 * gets red-orange text, a selected right-hand panel and a visible check icon.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.SingleArticlesBean;

import java.util.List;

public class UnitsAdapter extends BaseQuickAdapter<SingleArticlesBean.TeachsBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first entry is marked before any selection is made.
     */
    private int selectPosition = 0;

    public UnitsAdapter(int layoutResId, @Nullable List<SingleArticlesBean.TeachsBean> data) {
        super(layoutResId, data);
}

    @Override
    protected void convert(BaseViewHolder helper, SingleArticlesBean.TeachsBean item) {
        int adapterPosition = helper.getAdapterPosition();
        TextView tvName = helper.getView(R.id.tv_name);
        RelativeLayout rlRight = helper.getView(R.id.rl_right);
        tvName.setText(item.getName());
        // Both branches set every styled view, since a recycled holder otherwise keeps the look of
        // the row it showed before.
        if (adapterPosition == selectPosition){
            tvName.setTextColor(Color.parseColor("#FF4400"));
            rlRight.setSelected(true);
            helper.setVisible(R.id.iv_gou, true);
        }else {
            tvName.setTextColor(Color.parseColor("#333333"));
            rlRight.setSelected(false);
            helper.setVisible(R.id.iv_gou, false);
        }
    }

    /**
     * Stores the index and redraws all rows, so the old mark clears and the new one appears in the
     * same pass.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
