/*
 * Draws a numbered answer-sheet cell for each item, filled with white text when the item has an
 * audio path and outlined with blue text otherwise.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ItemDetailBean;

import java.util.List;

public class Type32Adapter extends BaseQuickAdapter<ItemDetailBean.ListBean, BaseViewHolder> {
    public Type32Adapter(int layoutResId, @Nullable List<ItemDetailBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemDetailBean.ListBean item) {
        // Numbers start at 1 from the adapter position, so the item at index 0 shows "1".
        helper.setText(R.id.tv_num, helper.getAdapterPosition()+1+"");

        // Any error while styling is swallowed, so the cell keeps its number and whatever
        // background and colour it already had.
        try {
            if (TextUtils.isEmpty(item.getAudioPath())){
                helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_type34_normal)
                        .setTextColor(R.id.tv_num, Color.parseColor("#437EA6"));
            }else {
                helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_type34_select)
                        .setTextColor(R.id.tv_num,Color.WHITE);
            }
        }catch (Throwable ex){

        }
    }
}
