/*
 * Draws a row of equal-width tab indicator lines. Every item's line width is computed once from
 * the top activity's display width, and only the line at the fixed selectedPosition is drawn
 * white.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.utils.ActivityStackManager;

import java.util.List;

public class TabWidthAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final int itemWidth;
    private final int selectedPosition;

    public TabWidthAdapter(int layoutResId, @Nullable List<String> data, int selectedPosition){
        super(layoutResId,data);
        this.selectedPosition = selectedPosition;
        // The width comes from the top activity's display. The code subtracts 2 px per item and
        // divides the rest equally, so 1080 px and 4 items give (1080 - 8) / 4 = 268. An empty
        // list divides by zero and throws ArithmeticException.
        int width = ActivityStackManager.getInstance().getTopActivity().getWindowManager().getDefaultDisplay().getWidth();
        width -= 2*mData.size();
        itemWidth = width/mData.size();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        View view = baseViewHolder.getView(R.id.view_line);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The existing LayoutParams object is changed in place. The selected line is white and the
        // others #BED6EE.
        layoutParams.width = itemWidth ;
        if (baseViewHolder.getAdapterPosition() == selectedPosition){
            baseViewHolder.setBackgroundColor(R.id.view_line, Color.WHITE);
        }else{
            baseViewHolder.setBackgroundColor(R.id.view_line, Color.parseColor("#BED6EE"));
        }
    }
}
