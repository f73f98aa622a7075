/*
 * Shows each area's name and styles the row as chosen or not from the item's own isChoose flag, so
 * selection lives in the data and the caller toggles flags and refreshes.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.LocationBean;

import java.util.List;

public class LocationAdapter2 extends BaseQuickAdapter<LocationBean.DataBean, BaseViewHolder> {

    public LocationAdapter2(int layoutResId, @Nullable List<LocationBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationBean.DataBean area) {
        helper.setText(R.id.tv_name, area.Name);
        // Chosen rows get the highlight text color, a tinted score_ll background and the check
        // mark; others revert all three, which recycled holders need.
        if (area.isChoose) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#FF623D"))
                    .setBackgroundColor(R.id.score_ll,Color.parseColor("#FFFAF8"))
                    .setVisible(R.id.iv_choose, true);
        } else {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"))
                    .setBackgroundColor(R.id.score_ll,Color.WHITE)
                    .setVisible(R.id.iv_choose, false);
        }
    }
}
