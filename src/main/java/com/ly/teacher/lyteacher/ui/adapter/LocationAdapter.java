/*
 * Lists location entries by name and highlights the chosen one with a different text color, a row
 * background and a marker icon.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.LocationBean;

import java.util.List;

public class LocationAdapter extends BaseQuickAdapter<LocationBean.DataBean.NextLevelsBeanX.NextLevelsBean, BaseViewHolder> {
    public LocationAdapter(int layoutResId, @Nullable List<LocationBean.DataBean.NextLevelsBeanX.NextLevelsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationBean.DataBean.NextLevelsBeanX.NextLevelsBean item) {
        helper.setText(R.id.tv_name, item.Name);
        // Both branches set all three views, so a reused row always matches the current isChoose
        // flag. The marker is hidden with setVisible(false), which keeps its space in the layout.
        if (item.isChoose) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#FF623D"))
                    .setBackgroundColor(R.id.ll_item, Color.parseColor("#FFFAF8"))
                    .setVisible(R.id.position_iv,true);
        } else {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"))
                    .setBackgroundColor(R.id.ll_item, Color.WHITE)
                    .setVisible(R.id.position_iv,false);
        }
    }
}
