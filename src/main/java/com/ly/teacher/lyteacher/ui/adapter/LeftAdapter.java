/*
 * Draws a left-hand list of article names in which the single row at selectPosition is highlighted
 * with its own text colour, a white background and a visible indicator, while the other rows get
 * muted styling.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.AllArticlesBean;

import java.util.List;

public class LeftAdapter extends BaseQuickAdapter<AllArticlesBean.ArticlesBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectPosition = 0;

    public LeftAdapter(int layoutResId, @Nullable List<AllArticlesBean.ArticlesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllArticlesBean.ArticlesBean item) {
        int adapterPosition = helper.getLayoutPosition();
        TextView leftName = helper.getView(R.id.tv_articleName);
        leftName.setText(item.getName());
        if (adapterPosition == selectPosition) {
            leftName.setTextColor(Color.parseColor("#FF623D"));
            helper.setBackgroundColor(R.id.rl_left, Color.WHITE).setVisible(R.id.view_left, true);
        } else {
            leftName.setTextColor(Color.parseColor("#8D93AB"));
            helper.setBackgroundColor(R.id.rl_left, Color.parseColor("#F5F5F9"))
                    .setVisible(R.id.view_left, false);
        }
    }
    /**
     * Rebinds every row, not only the old and new ones, so the previous highlight is cleared.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
