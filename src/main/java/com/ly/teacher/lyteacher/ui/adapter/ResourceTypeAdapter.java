/*
 * Renders a row of resource-type tabs from each item's dictionary value, highlighting the tab at
 * selectedPosition with the primary color and a visible underline.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ResourceTypeBean;

import java.util.List;

public class ResourceTypeAdapter extends BaseQuickAdapter<ResourceTypeBean.ResultBean.ExistsTypesBean.ExistsTypesBean2, BaseViewHolder> {


    /**
     * Defaults to 0, so the first tab is highlighted until the caller picks another.
     */
    private int selectedPosition;

    public ResourceTypeAdapter(int layoutResId, @Nullable List<ResourceTypeBean.ResultBean.ExistsTypesBean.ExistsTypesBean2> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceTypeBean.ResultBean.ExistsTypesBean.ExistsTypesBean2 item) {
        TextView tvType = helper.getView(R.id.tv_type);
        View line = helper.getView(R.id.line);
        tvType.setText(item.getDictValue());

        int position = helper.getLayoutPosition();
        // Unselected underlines are made INVISIBLE rather than gone, so they keep their layout
        // space and tabs do not shift when the selection moves.
        if (selectedPosition == position) {
            tvType.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            line.setBackgroundResource(R.color.colorPrimary);
            line.setVisibility(View.VISIBLE);
        } else {
            tvType.setTextColor(mContext.getResources().getColor(R.color.text_333));
            line.setBackgroundResource(R.color.white);
            line.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Only stores the index; the caller must notify the adapter for the highlight to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
