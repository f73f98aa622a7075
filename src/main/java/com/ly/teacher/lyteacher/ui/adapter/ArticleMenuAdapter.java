/*
 * Binds the category menu column so that only the row at selectedPosition gets accent text, a
 * white background and a visible count view, while every other row is greyed. setSelectedPosition
 * stores the new index and rebinds the whole list.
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

public class ArticleMenuAdapter extends BaseQuickAdapter<AllArticlesBean.ArticlesBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first menu entry shows as selected at first.
     */
    private int selectedPosition = 0;

    public ArticleMenuAdapter(int layoutResId, @Nullable List<AllArticlesBean.ArticlesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AllArticlesBean.ArticlesBean item) {
        int position = holder.getLayoutPosition();
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(item.getName());
        if (position == selectedPosition) {
            tvTitle.setTextColor(Color.parseColor("#FF623D"));
            holder.setBackgroundColor(R.id.ll_menu, Color.WHITE).setVisible(R.id.tv_count, true);
        } else {
            tvTitle.setTextColor(Color.parseColor("#8D93AB"));
            // Colour, background and count visibility are all reset here because holders are
            // recycled between rows.
            holder.setBackgroundColor(R.id.ll_menu, Color.parseColor("#F5F5F9")).setVisible(R.id.tv_count, false);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
