/*
 * Numbers each ItemDetailBean.ListBean row from 1 in tv_num and styles that number by whether the
 * item has an audio path: an empty path gets the unselect background and a fixed text color, and
 * any other path gets the select background and white text.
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

public class ItemDetailAdapter extends BaseQuickAdapter<ItemDetailBean.ListBean,BaseViewHolder> {
    public ItemDetailAdapter(int layoutResId, @Nullable List<ItemDetailBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemDetailBean.ListBean item) {
        int position=helper.getAdapterPosition()+1;
        helper.setText(R.id.tv_num,position+"");
        // Any Throwable thrown while styling is swallowed, so the row still keeps the number that
        // was set before it.
        try {
            if (TextUtils.isEmpty(item.getAudioPath())){
                helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_row_unselect);
                helper.setTextColor(R.id.tv_num, Color.parseColor("#437EA6"));
            }else {
                helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_row_select);
                helper.setTextColor(R.id.tv_num, Color.WHITE);
            }
        }catch (Throwable e){}
    }
}
