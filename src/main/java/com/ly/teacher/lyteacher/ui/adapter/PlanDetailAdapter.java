/*
 * Binds study-plan detail steps as a vertical timeline. Top and bottom connector views are shown
 * or hidden by the item's position relative to mData's size. A CrazyShadow drawn behind the fl
 * container gives each card a shadow. Taps on tv_yulan go to the adapter's item-child click
 * listener, and each row shows the step's title and push time.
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

public class PlanDetailAdapter extends BaseQuickAdapter<PlanListBean.ResultBean.DataBean.StudyPlanDetailsBean, BaseViewHolder> {
    public PlanDetailAdapter(int layoutResId, @Nullable List<PlanListBean.ResultBean.DataBean.StudyPlanDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanListBean.ResultBean.DataBean.StudyPlanDetailsBean item) {
        int position = helper.getAdapterPosition();
        // The tap is reported through the adapter's OnItemChildClickListener, not the row click.
        helper.addOnClickListener(R.id.tv_yulan);
        // The first row hides its top line, and the last row hides its bottom line. A lone row
        // hides both. For a list of 3, position 0 shows only the bottom line, 1 shows both and 2
        // shows only the top. setVisible uses INVISIBLE, so the views keep their space.
        if (position==0){
            if (mData.size()==1){
                helper.setVisible(R.id.view_top,false)
                        .setVisible(R.id.view_bottom,false);
            }else {
                helper.setVisible(R.id.view_top,false)
                        .setVisible(R.id.view_bottom,true);
            }

        }else if (position==mData.size()-1){
            helper.setVisible(R.id.view_top,true)
                    .setVisible(R.id.view_bottom,false);
        }else {
            helper.setVisible(R.id.view_top,true)
                    .setVisible(R.id.view_bottom,true);

        }
        // A new shadow is built on every bind. The shadow radius of 2dp and corner of 4dp are
        // converted to pixels for the current density.
        new CrazyShadow.Builder()
                .setContext(mContext)
                .setDirection(4096)
                .setBaseShadowColor(Color.parseColor("#1C37639B"))
                .setShadowRadius(DensityUtils.dp2px(mContext,2))
                .setCorner(DensityUtils.dp2px(mContext,4))
                .setBackground(Color.parseColor("#ffffff"))
                .setImpl("drawer")
                .action(helper.getView(R.id.fl));
        // Shows the step title and its preformatted push time string.
        helper.setText(R.id.tv_content,item.getStudyBusinessTitle())
                .setText(R.id.tv_time,item.getPushTimeStr());
    }
}
