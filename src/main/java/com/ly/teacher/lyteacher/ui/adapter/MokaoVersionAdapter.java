/*
 * Shows resource type values as fixed-width cells, three across the screen, and highlights the one
 * whose position equals mSelectItem. The cell width is computed once at construction from the top
 * activity's screen width. setSelectItem only stores the position, so the caller must refresh the
 * adapter for the highlight to move.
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

public class MokaoVersionAdapter extends BaseQuickAdapter<ResourceTypeBean.ResultBean, BaseViewHolder> {


    private final int mItemWidth;
    /**
     * Defaults to 0, so the first item is highlighted until setSelectItem is called.
     */
    private int mSelectItem;


    public MokaoVersionAdapter(int layoutResId, @Nullable List<ResourceTypeBean.ResultBean> data) {
        super(layoutResId, data);
        int windows = AppUtils.getScreenWidth(ActivityStackManager.getInstance().getTopActivity());
        int dpPadding = DensityUtils.dp2px(MyApplication.getInstance(), 48);
        // For example, a 1080px screen with 48dp at density 3 (144px) gives (1080 - 144) / 3 =
        // 312px per cell.
        mItemWidth = (windows - dpPadding) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceTypeBean.ResultBean item) {
        TextView tv_name = helper.getView(R.id.tv_class);
        tv_name.setText(item.getDictValue());
        ViewGroup.LayoutParams layoutParams = tv_name.getLayoutParams();
        // The width is written into the view's existing layout params object on every bind.
        layoutParams.width = mItemWidth;


        //选中状态变化
        int layoutPosition = helper.getLayoutPosition();
        if (mSelectItem == layoutPosition) {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_ff7d4e));
            tv_name.setBackgroundResource(R.drawable.shape_fff5eb_4dp_bg);
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_1a1a1a));
            tv_name.setBackgroundResource(R.drawable.shape_f4f5f7_4dp_bg);
        }
    }

    /**
     * 标记选中的postion
     *
     * @param select
     */
    public void setSelectItem(int select) {

        mSelectItem = select;
    }
}
