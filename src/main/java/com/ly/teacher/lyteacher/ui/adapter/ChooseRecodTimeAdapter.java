/*
 * Shows a list of strings with one highlighted row. The adapter tracks the highlight by index
 * rather than storing it in the data.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;

import java.util.List;

public class ChooseRecodTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is highlighted until a caller picks another.
     */
    private int selectPosition = 0;

    public ChooseRecodTimeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int layoutPosition = helper.getLayoutPosition();

        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item);

        if (layoutPosition == selectPosition) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_ff7d4e));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_1a1a1a));
        }
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds every row, so the old highlight is cleared as well as the new one drawn.
        notifyDataSetChanged();
    }
}
