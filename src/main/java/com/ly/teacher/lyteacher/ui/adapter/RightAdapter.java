/*
 * Lists article entries with one selected row, drawn in orange on a tinted background with a check
 * mark. Other rows show dark text when their status is "2" and grey text otherwise.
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

public class RightAdapter extends BaseQuickAdapter<AllArticlesBean.ArticlesBean.ListBeanX.ListBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is selected until setSelectPosition is called.
     */
    private int selectPosition = 0;

    public RightAdapter(int layoutResId, @Nullable List<AllArticlesBean.ArticlesBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllArticlesBean.ArticlesBean.ListBeanX.ListBean item) {
        // The layout position is compared with selectPosition, so the index passed in must match
        // row positions, headers included.
        int layoutPosition = helper.getLayoutPosition();
        TextView textView = helper.getView(R.id.tv_content);
        textView.setText(item.getName());

        final String status = item.getStatus();

        if (layoutPosition == selectPosition) {
            textView.setTextColor(Color.parseColor("#FF623D"));
            helper.setBackgroundColor(R.id.rl_right, Color.parseColor("#FFF9F7"))
                    .setVisible(R.id.iv_gou, true);
        } else {
            // status must be non-null for unselected rows.
            if (status.equals("2")) {
                textView.setTextColor(Color.parseColor("#333333"));
                helper.setBackgroundColor(R.id.rl_right, Color.WHITE)
                        .setVisible(R.id.iv_gou, false);
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_a2a2a2));
                helper.setBackgroundColor(R.id.rl_right, Color.WHITE)
                        .setVisible(R.id.iv_gou, false);
            }
        }
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds every row, since both the old and the new selected rows change.
        notifyDataSetChanged();
    }
}
