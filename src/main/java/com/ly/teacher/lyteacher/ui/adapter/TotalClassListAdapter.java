/*
 * Shows a list of strings with a single selected row. That row gets highlight colors and a visible
 * select icon, and every other row gets plain colors with the icon hidden.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;

import java.util.List;

public class TotalClassListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until
     * setSelectPosition is called.
     */
    private int mPosition;

    public TotalClassListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
        // The check uses the adapter position, so the stored index must use the same numbering.
        if (helper.getAdapterPosition() == mPosition) {
            helper.setTextColor(R.id.tv_text, Color.parseColor("#FF623D"))//字体颜色
                    .setBackgroundColor(R.id.tv_text, Color.parseColor("#FFF3EE"))
                    .setGone(R.id.iv_select,true);
        }else {
            helper.setTextColor(R.id.tv_text, Color.parseColor("#333333"))//字体颜色
                    .setBackgroundColor(R.id.tv_text, Color.WHITE)
                    .setGone(R.id.iv_select,false);
        }

    }

    /**
     * Only stores the index and redraws nothing. The caller must refresh the list, for example
     * with notifyDataSetChanged, before the new highlight appears.
     */
    public void setSelectPosition(int position) {

        mPosition = position;
    }

}
