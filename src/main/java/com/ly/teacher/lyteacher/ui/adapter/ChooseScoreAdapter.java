/*
 * Shows a list of score strings with one optional selected row and a band icon picked from each
 * row's position. The selection is tracked here by index. setSelectPositon stores it without
 * refreshing, so callers must notify the adapter themselves.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;

import java.util.List;

public class ChooseScoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no layout position, so no row starts selected.
     */
    private int selectPosition = -1;

    public ChooseScoreAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int layoutPosition = helper.getLayoutPosition();
        TextView tvScore = helper.getView(R.id.tv_score);
        ImageView imgSrc = helper.getView(R.id.iv_src);
        tvScore.setText(item);

        if (selectPosition == layoutPosition) {
            tvScore.setBackgroundResource(R.drawable.shape_score_select);
            tvScore.setTextColor(mContext.getResources().getColor(R.color.color_FF5B1F));
            imgSrc.setVisibility(View.VISIBLE);
        } else {
            tvScore.setBackgroundResource(R.drawable.shape_score_noselect);
            tvScore.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            imgSrc.setVisibility(View.INVISIBLE);
        }

        ImageView iv_type = helper.getView(R.id.iv_type);
        int adapterPosition = helper.getAdapterPosition();
        // Positions 0–4 get icon_nuli, 5–6 icon_yiban, 7–8 icon_liang, and 9 onward icon_you. For
        // example, position 6 fails the first test and passes the second. The bands follow list
        // position, not the score text.
        if (adapterPosition <= 4) {
            iv_type.setImageResource(R.mipmap.icon_nuli);
        } else if (adapterPosition <= 6) {
            iv_type.setImageResource(R.mipmap.icon_yiban);
        } else if (adapterPosition <= 8) {
            iv_type.setImageResource(R.mipmap.icon_liang);
        } else {
            iv_type.setImageResource(R.mipmap.icon_you);
        }
    }

    /**
     * Only stores the index; the visible selection changes at the next rebind.
     */
    public void setSelectPositon(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
