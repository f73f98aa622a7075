/*
 * Shows strings as rows. The row at selectedPosition gets orange text, a light background and a
 * visible indicator; every other row gets gray text, a white background and a hidden indicator.
 * The selection starts at the first row.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;

import java.util.List;

public class SelectableTextAdapter4 extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition;

    public SelectableTextAdapter4(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvClassName = helper.getView(R.id.tvDay);
        tvClassName.setText(item);
        int position = helper.getLayoutPosition();
        if (selectedPosition == position) {
            tvClassName.setTextColor(Color.parseColor("#FF4908"));
            helper.setBackgroundColor(R.id.llItem, Color.parseColor("#F8F4F8"))
                    .setVisible(R.id.ivIndicator, true);
        } else {
            tvClassName.setTextColor(mContext.getResources().getColor(R.color.txt_gray));
            helper.setBackgroundColor(R.id.llItem, Color.WHITE)
                    .setVisible(R.id.ivIndicator, false);
        }
    }

    /**
     * Stores the index only; the rows change once the list is refreshed.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
