/*
 * Shows sort-option labels and highlights the row whose layout position equals the selected index
 * with accent text, a tinted background and a check icon.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;

import java.util.List;

public class SortTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first option is highlighted until setSelectItem is called.
     */
    private int mSelectItem;

    public SortTypeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_content = helper.getView(R.id.tv_questionContent);
        tv_content.setText(item);
        int position = helper.getLayoutPosition();
        if (mSelectItem == position){
            tv_content.setTextColor(Color.parseColor("#FF4908"));
            helper.setBackgroundColor(R.id.ll_layout,Color.parseColor("#F8F4F8"));
            // setVisible false makes the icon invisible while keeping its space, so labels stay
            // aligned.
            helper.setVisible(R.id.iv_choose,true);
        }else {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            helper.setBackgroundColor(R.id.ll_layout, Color.WHITE);
            helper.setVisible(R.id.iv_choose,false);
        }

    }

    /**
     * Only stores the index; the caller must notify the adapter for the highlight to move.
     */
    public void setSelectItem(int position) {
        this.mSelectItem = position;
    }
}
