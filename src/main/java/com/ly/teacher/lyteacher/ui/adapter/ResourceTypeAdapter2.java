/*
 * Shows resource types as fixed-width chips, three across the screen, and highlights one as
 * selected. The selection is a layout position kept in selectedPosition, starting at 0;
 * setSelectedPosition only stores it, so the caller must rebind rows for the highlight to move.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ResourceTypeBean;
import com.ly.teacher.lyteacher.utils.ActivityStackManager;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;

import java.util.List;

public class ResourceTypeAdapter2 extends BaseQuickAdapter<ResourceTypeBean.ResultBean, BaseViewHolder> {

    private int selectedPosition = 0;
    public ResourceTypeAdapter2(int layoutResId, @Nullable List<ResourceTypeBean.ResultBean> data) {
        super(layoutResId, data);
    }

    // 计算 item 宽度
    private final int itemWidth = (AppUtils.getScreenWidth(ActivityStackManager.getInstance().getTopActivity()) - DensityUtils.dp2px(MyApplication.getInstance(), 48.0F)) / 3;
    @Override
    protected void convert(BaseViewHolder helper, ResourceTypeBean.ResultBean item) {
        TextView tv = helper.getView(R.id.tv_item_resource_type);
        tv.setText(item.getDictValue());
        // The width comes from the field computed once at construction: with a 1080px screen and
        // 48dp equal to 144px, each chip gets (1080 - 144) / 3 = 312px. The width is not
        // recomputed for later width changes.
        tv.getLayoutParams().width = itemWidth;
        int adapterPosition = helper.getLayoutPosition();
        // Both branches set colour and background, so recycled chips never keep a stale highlight.
        if (selectedPosition == adapterPosition) {
            tv.setTextColor(mContext.getResources().getColor(R.color.text_ff461f));
            tv.setBackgroundResource(R.drawable.common_stroke_2_ffece4_solid_fff5f1);
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.text_444444));
            tv.setBackgroundResource(R.drawable.common_stroke_1_d8d8d8_solid_f7f7f7_5);
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
