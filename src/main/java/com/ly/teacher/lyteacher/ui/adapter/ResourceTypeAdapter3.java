/*
 * Shows resource type names in cells of equal width and highlights the cell at selectedPosition
 * with blue text and its own background. The selection starts at 0, so the first cell is
 * highlighted until setSelectedPosition is called.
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

public class ResourceTypeAdapter3 extends BaseQuickAdapter<ResourceTypeBean.ResultBean.ExistsTypesBean, BaseViewHolder> {
    private final int itemWidth;
    private int selectedPosition;

    public ResourceTypeAdapter3(int layoutResId, @Nullable List<ResourceTypeBean.ResultBean.ExistsTypesBean> data) {
        super(layoutResId, data);
        // Computed once, from the top activity's screen width minus 48dp, split into thirds. For
        // example, a 1080 px screen at density 3 gives (1080 - 144) / 3 = 312 px.
        itemWidth = (AppUtils.getScreenWidth(ActivityStackManager.getInstance().getTopActivity()) - DensityUtils.dp2px(MyApplication.getInstance(), 48.0F)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceTypeBean.ResultBean.ExistsTypesBean item) {
        ViewGroup.LayoutParams layoutParams;
        TextView title = helper.getView(R.id.tvDay);
        title.setText(item.getDictValue());
        layoutParams = title.getLayoutParams();
        layoutParams.width = itemWidth;

        int position = helper.getLayoutPosition();
        if (selectedPosition == position) {
            title.setTextColor(mContext.getResources().getColor(R.color.bright_blue));
            title.setBackgroundResource(R.drawable.bg_geminate_radius3);
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.mode_day_text_color1));
            title.setBackgroundResource(R.drawable.bg_eeeeee15);
        }
    }

    /**
     * Only stores the index; the highlight moves once the caller refreshes the list.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
