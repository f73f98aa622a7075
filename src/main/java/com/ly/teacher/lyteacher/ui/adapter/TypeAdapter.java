/*
 * Binds one entry of a location list, highlighting the chosen entry with orange text, a tinted
 * background and a check icon, and showing every other entry in plain dark text on white.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.LocationBean;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<LocationBean.DataBean.NextLevelsBeanX.NextLevelsBean, BaseViewHolder> {

    public TypeAdapter(int layoutResId, @Nullable List<LocationBean.DataBean.NextLevelsBeanX.NextLevelsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationBean.DataBean.NextLevelsBeanX.NextLevelsBean item) {
        helper.setText(R.id.tv_name,item.Name);
        // setVisible switches the check icon between visible and invisible rather than gone, so it
        // keeps its space and the names stay aligned whether or not the entry is chosen.
        if (item.isChoose){
            helper.setTextColor(R.id.tv_name, Color.parseColor("#FF623D"))
            .setBackgroundColor(R.id.rl_root, Color.parseColor("#FFFAF8"))
            .setVisible(R.id.iv_right,true);
        }else {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"))
            .setBackgroundColor(R.id.rl_root, Color.parseColor("#ffffff"))
            .setVisible(R.id.iv_right,false);
        }
    }
}
