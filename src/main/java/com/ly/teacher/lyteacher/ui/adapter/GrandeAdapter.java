/*
 * Shows each type's dictionary value in a cell of equal width, sized so that three fit across the
 * screen after 48dp of margins. It highlights the row whose layout position equals the selected
 * index.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.view.ViewGroup;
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

public class GrandeAdapter extends BaseQuickAdapter<ResourceTypeBean.ResultBean.ExistsTypesBean, BaseViewHolder> {
    private final int mItemWidth;
    /**
     * Selected layout position; it defaults to 0, so the first item is highlighted until
     * setSelectItem is called.
     */
    private int mSelectItem;

    public GrandeAdapter(int layoutResId, @Nullable List<ResourceTypeBean.ResultBean.ExistsTypesBean> data) {
        super(layoutResId, data);
        int phoneWidth = AppUtils.getScreenWidth(ActivityStackManager.getInstance().getTopActivity());
        // For example, a 1080px screen where 48dp is 144px gives (1080 - 144) / 3 = 312px per
        // cell.
        mItemWidth = (phoneWidth- DensityUtils.dp2px(MyApplication.getInstance(),48))/3;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceTypeBean.ResultBean.ExistsTypesBean item) {
        TextView tv_item=helper.getView(R.id.tv_name);
        tv_item.setText(item.getDictValue());
        ViewGroup.LayoutParams layoutParams = tv_item.getLayoutParams();
        // The width is written into the view's existing layout params object.
        layoutParams.width=mItemWidth;
        int adapterPosition = helper.getLayoutPosition();
        if (mSelectItem==adapterPosition){
            tv_item.setTextColor(mContext.getResources().getColor(R.color.color_ff7d4e));
            tv_item.setBackgroundResource(R.drawable.shape_fff5eb_4dp_bg);
        }else {
            tv_item.setTextColor(mContext.getResources().getColor(R.color.color_1a1a1a));
            tv_item.setBackgroundResource(R.drawable.shape_f4f5f7_4dp_bg);
        }
    }

    /**
     * Only stores the index; the list must be rebound for the highlight to move.
     */
    public void setSelectItem(int selectItem) {
        mSelectItem = selectItem;
    }
}
