/*
 * Lists plain strings and colors the one at selectedPosition with the primary color, all others
 * with the default text color.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;

import java.util.List;

public class StringSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first string is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    public StringSelectAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        int position = helper.getLayoutPosition();
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(s);
        if (position == selectedPosition) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.text_333));
        }

    }

    /**
     * Rebinds every row rather than two positions, since both the old and the new highlight must
     * be repainted and the old index is not kept.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
