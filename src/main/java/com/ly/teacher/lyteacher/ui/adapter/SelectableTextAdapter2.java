/*
 * Shows strings as tags. The tag at selectedPosition gets the selected background and orange text,
 * and every other tag gets a white background and dark text.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;

import java.util.List;

public class SelectableTextAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Defaults to 0, so the first tag is drawn as selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    public SelectableTextAdapter2(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        int layoutPosition = helper.getAdapterPosition();
        // Compares against the adapter position, which also counts any header rows the base
        // adapter adds.
        if (layoutPosition == selectedPosition) {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_select_tag)
                    .setTextColor(R.id.tv_name, Color.parseColor("#FF5A1C"));
        } else {
            helper.setBackgroundColor(R.id.tv_name, Color.WHITE)
                    .setTextColor(R.id.tv_name, Color.parseColor("#333333"));
        }
    }

    /**
     * Only stores the value, so the caller has to notify the adapter for the old and new tags to
     * be redrawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


}
