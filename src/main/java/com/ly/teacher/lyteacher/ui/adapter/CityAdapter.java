/*
 * Lists cities by name and highlights those whose isChoose flag is set, using colored text, a
 * tinted title background and a visible iv_right marker. The selection is kept in the data items.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.LocationBean;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<LocationBean.DataBean.NextLevelsBeanX, BaseViewHolder> {

    public CityAdapter(int layoutResId, @Nullable List<LocationBean.DataBean.NextLevelsBeanX> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LocationBean.DataBean.NextLevelsBeanX item) {
        helper.setText(R.id.tvName, item.Name)
        ;

        // Each branch sets the text color, background and marker together, so recycled rows never
        // mix states.
        if (item.isChoose){
            helper.setTextColor(R.id.tvName, Color.parseColor("#FF623D"))
                    .setBackgroundColor(R.id.llTitle, Color.parseColor("#FFFAF8"))
                    .setVisible(R.id.iv_right,true);
        }else {
            helper.setTextColor(R.id.tvName, Color.parseColor("#333333"))
                    .setBackgroundColor(R.id.llTitle, Color.WHITE)
                    .setVisible(R.id.iv_right,false);
        }

    }
}
