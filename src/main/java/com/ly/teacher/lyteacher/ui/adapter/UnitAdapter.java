/*
 * Shows unit names and highlights the row whose index is stored. That row gets orange text and a
 * visible orange underline; every other row gets dark text and a hidden line.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.SingleArticlesBean;

import java.util.List;

public class UnitAdapter extends BaseQuickAdapter<SingleArticlesBean.TeachsBean.UnitsBean, BaseViewHolder> {
    /**
     * Index of the highlighted row. It defaults to 0, so the first row is highlighted until
     * another index is set.
     */
    private int mSelectItem;

    public UnitAdapter(int layoutResId, @Nullable List<SingleArticlesBean.TeachsBean.UnitsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleArticlesBean.TeachsBean.UnitsBean item) {
        TextView tvName = helper.getView(R.id.tv_title);
        View line = helper.getView(R.id.line);
        tvName.setText(item.getName());
        int layoutPosition = helper.getLayoutPosition();
        if (mSelectItem == layoutPosition) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_ff7d4e));
            line.setBackgroundResource(R.color.color_ff7d4e);
            line.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_1a1a1a));
            line.setBackgroundResource(R.color.color_f7f7f7);
            // INVISIBLE rather than GONE keeps the line's space, so selected and unselected rows
            // keep the same height.
            line.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only stores the index. Rows pick it up the next time they are bound, so the caller triggers
     * the refresh.
     */
    public void setSelectItem(int mSelectItem) {
        this.mSelectItem = mSelectItem;
    }
}
