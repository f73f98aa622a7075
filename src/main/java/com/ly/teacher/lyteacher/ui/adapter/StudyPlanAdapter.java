/*
 * Draws study-plan entries as a timeline of cards, showing or hiding the connector line and status
 * icon by row position. Each card's ll_plan_item is registered for child clicks, and a shadow is
 * drawn behind each card's ll_item on every bind.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hitomi.cslibrary.CrazyShadow;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.PlanListBean;
import com.ly.teacher.lyteacher.utils.DensityUtils;

import java.util.List;

public class StudyPlanAdapter extends BaseQuickAdapter<PlanListBean.ResultBean.DataBean.StudyPlanDetailsBean, BaseViewHolder> {
    public StudyPlanAdapter(int layoutResId, @Nullable List<PlanListBean.ResultBean.DataBean.StudyPlanDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanListBean.ResultBean.DataBean.StudyPlanDetailsBean item) {

        // Row position decides the timeline parts. With three rows, row 0 hides the previous line
        // and shows the status icon, row 1 shows both, and row 2 shows the line and hides the
        // icon. A single row hides both.
        int position = helper.getAdapterPosition();
        // Clicks on this view reach the adapter's item-child click listener, not the plain item
        // click listener.
        helper.addOnClickListener(R.id.ll_plan_item);
        if (position == 0) {
            if (mData.size() == 1) {
                helper.setVisible(R.id.time_previous_line,false).setVisible(R.id.iv_time_status,false);
            } else {
                helper.setVisible(R.id.time_previous_line,false).setVisible(R.id.iv_time_status,true);
            }
        }
        else if (position == mData.size() - 1) {
            helper.setVisible(R.id.time_previous_line,true).setVisible(R.id.iv_time_status,false);
        } else
        {
            helper.setVisible(R.id.time_previous_line,true).setVisible(R.id.iv_time_status,true);
        }

        // 为条目添加阴影
        CrazyShadow.Builder builder = new CrazyShadow.Builder();
        // The shadow is built again on each bind. The radius and corner are converted from 2 dp
        // and 4 dp to pixels for the current screen density.
        builder.setContext(mContext);
        builder.setDirection(4096);
        builder.setBaseShadowColor(Color.parseColor("#1C37639B"));
        builder.setShadowRadius(DensityUtils.dp2px(mContext,2));
        builder.setCorner(DensityUtils.dp2px(mContext,4));
        builder.setBackground(Color.parseColor("#ffffff"));
        builder.setImpl("drawer");
        // Applies the configured shadow to this row's ll_item view.
        builder.action(helper.getView(R.id.ll_item));

        // Title and push time text come straight from the bean's getters.
        helper.setText(R.id.tv_name, item.getStudyBusinessTitle())
                .setText(R.id.tv_time, item.getPushTimeStr());
    }
}
