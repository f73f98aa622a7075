/*
 * Binds article list rows in a RecyclerView and highlights the one row whose layout position
 * equals the stored selection. A caller moves the highlight with setSelectedPosition, which
 * rebinds every row. Unselected rows are coloured by the article's status string: "2" gets dark
 * text, and any other value gets a grey resource colour.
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

public class ArticleListAdapter extends BaseQuickAdapter<AllArticlesBean.ArticlesBean.ListBeanX.ListBean, BaseViewHolder> {

    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted before any
     * selection is made.
     */
    private int selectedPosition = 0;

    public ArticleListAdapter(int layoutResId, @Nullable List<AllArticlesBean.ArticlesBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AllArticlesBean.ArticlesBean.ListBeanX.ListBean item) {

        // The selection is matched against the row's place in the list, not against the item
        // itself.
        int position = holder.getLayoutPosition();

        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(item.getName());
        String status = item.getStatus();

        if (position == selectedPosition) {
            tvTitle.setTextColor(Color.parseColor("#FF623D"));
            // Only the selected row shows tv_tag. Both other branches hide it again and reset the
            // background, so a recycled holder never keeps the previous row's look.
            holder.setBackgroundColor(R.id.rl_menu, Color.parseColor("#FFF9F7")).setVisible(R.id.tv_tag, true);
        } else {
            if (status.equals("2")) {
                tvTitle.setTextColor(Color.parseColor("#333333"));
                holder.setBackgroundColor(R.id.rl_menu, Color.WHITE).setVisible(R.id.tv_tag, false);
            } else {
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_b1b3bd));
                holder.setBackgroundColor(R.id.rl_menu, Color.WHITE).setVisible(R.id.tv_tag, false);
            }
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh rebinds both the old and the new highlighted rows.
        notifyDataSetChanged();
    }
}
