/*
 * Draws a list of text labels in which the item at selectedPosition is highlighted with an orange
 * text colour, a light background and the iv_bot view shown. All other items are drawn plain with
 * iv_bot gone.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;

import java.util.List;

public class SelectableTextAdapter3 extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Defaults to 0, so the first item is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public SelectableTextAdapter3(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv_num, s);
        if (baseViewHolder.getAdapterPosition() == selectedPosition) {
            baseViewHolder.setTextColor(R.id.tv_num, Color.parseColor("#FF623D"))
                    .setBackgroundColor(R.id.tv_num, Color.parseColor("#FFF3EE"))
                    .setGone(R.id.iv_bot, true);
        } else {
            baseViewHolder.setTextColor(R.id.tv_num, Color.parseColor("#333333"))
                    .setBackgroundColor(R.id.tv_num, Color.WHITE)
                    .setGone(R.id.iv_bot, false);
        }
    }

    /**
     * Only stores the index. The caller must notify the adapter for the highlight to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
