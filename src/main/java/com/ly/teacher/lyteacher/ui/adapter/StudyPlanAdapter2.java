/*
 * Lists the picture books in a study plan, loading each cover through Glide and marking each row
 * with a status sign. For variants 0 and 1, the sign depends on whether the row's position comes
 * before splitPosition. The plan type controls whether the recorder area is visible. When a
 * push-time string is present, it is shown with its first five characters removed.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.PlanListBean;

import java.util.List;

public class StudyPlanAdapter2 extends BaseQuickAdapter<PlanListBean.ResultBean.DataBean.StudyPlanDetailsBean, BaseViewHolder> {

    private final int splitPosition;
    private final int variant;

   public StudyPlanAdapter2(int layoutResId, @Nullable List<PlanListBean.ResultBean.DataBean.StudyPlanDetailsBean> data, int splitPosition, int variant) {
        super(layoutResId, data);
        this.splitPosition = splitPosition;
        this.variant = variant;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanListBean.ResultBean.DataBean.StudyPlanDetailsBean item) {
        // While loading, and if loading fails, the cover shows the plain background colour.
        Glide.with(mContext).load(item.pictureBookCover)
                .apply(new RequestOptions().placeholder(R.color.bg_color)
                        .error(R.color.bg_color)).into((ImageView) helper.getView(R.id.imgCover));
        if(variant==0||variant==1){
            // Rows before splitPosition show the finished sign, and the rest show the progress
            // sign. For example, with splitPosition 3, rows 0 to 2 are finished and rows 3 onward
            // are in progress.
            if(helper.getAdapterPosition()<splitPosition){
                helper.setImageResource(R.id.imgSign, R.mipmap.finished);
            }else{
                helper.setImageResource(R.id.imgSign, R.mipmap.progress);
            }
        }else{
            // Every variant other than 0 and 1 shows the default finished sign on every row,
            // whatever its position.
            helper.setImageResource(R.id.imgSign, R.mipmap.finished_default);
        }
        // Plan type 1 hides the recorder area and type 2 shows it. Other types leave the view as a
        // recycled row last set it.
        if(item.getPlanType()==1){
            helper.setGone(R.id.recorder_ll, false);
        }
        else if(item.getPlanType()==2){
            helper.setGone(R.id.recorder_ll, true);
        }
        // An empty or null push time leaves tvTime untouched. Otherwise the first five characters
        // are dropped, and a string shorter than five characters makes substring throw
        // StringIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(item.getPushTimeStr())) {
            helper.setText(R.id.tvTime, item.getPushTimeStr().substring(5));
        }
    }

}
