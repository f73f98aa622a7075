/*
 * Binds location entries to rows that show each entry's Name, styling a row as chosen when the
 * item's isChoose flag is set. The choice lives on the items, so several rows can be highlighted
 * at once, and changing it means updating the flags and rebinding the affected rows.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.LocationBean;

import java.util.List;

public class LocationAdapter3 extends BaseQuickAdapter<LocationBean.DataBean.NextLevelsBeanX, BaseViewHolder> {

    public LocationAdapter3(int layoutResId, @Nullable List<LocationBean.DataBean.NextLevelsBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationBean.DataBean.NextLevelsBeanX item) {
        helper.setText(R.id.tv_item_resource_type, item.Name);
        // Both branches set text colour, background and arrow visibility, so a recycled row never
        // keeps the previous item's chosen style.
        if (item.isChoose) {
            helper.setTextColor(R.id.tv_item_resource_type, Color.parseColor("#FF623D"))
                    .setBackgroundColor(R.id.ll_all_province, Color.parseColor("#FFFAF8"))
                    .setVisible(R.id.iv_item_right, true);
        } else {
            helper.setTextColor(R.id.tv_item_resource_type, Color.parseColor("#333333"))
                    .setBackgroundColor(R.id.ll_all_province, Color.parseColor("#FFFFFF"))
                    .setVisible(R.id.iv_item_right, false);
        }
    }
}
