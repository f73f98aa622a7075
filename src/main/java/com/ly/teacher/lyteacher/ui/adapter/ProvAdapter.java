/*
 * Shows location names as rows in a single-choice list, marking the item whose isChoose flag is
 * set. It never changes isChoose, so whoever sets that flag must also refresh the list.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.LocationBean;

import java.util.List;

public class ProvAdapter extends BaseQuickAdapter<LocationBean.DataBean, BaseViewHolder> {

    public ProvAdapter(int layoutResId, @Nullable List<LocationBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationBean.DataBean item) {
        helper.setText(R.id.tv_name, item.Name);
        // Both branches set text colour, background and icon, so a recycled row never keeps
        // another item's highlight. setVisible hides the icon but keeps its space, so the row
        // width stays the same.
        if (item.isChoose) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#FF623D"))
                    .setBackgroundColor(R.id.view, Color.parseColor("#FFFAF8"))
                    .setVisible(R.id.iv_right, true);
        } else {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"))
                    .setBackgroundColor(R.id.view, Color.WHITE)
                    .setVisible(R.id.iv_right, false);
        }
    }
}
