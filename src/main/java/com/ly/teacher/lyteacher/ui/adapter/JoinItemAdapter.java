/*
 * Binds study-plan entries. Each row loads its cover through Glide with a flat-color placeholder
 * and error image, picks a status badge from type and the row's position relative to mIndex, sets
 * the video icon from the plan type, and shows the push time without its first five characters.
 * type and mIndex are fixed when the adapter is built.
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

public class JoinItemAdapter extends
        BaseQuickAdapter<PlanListBean.ResultBean.DataBean.StudyPlanDetailsBean, BaseViewHolder> {

    /**
     * Values 0 and 1 give position-based badges; any other value gives icon_tsjs on every row.
     */
    private final int type;
    /**
     * Rows whose adapter position is below this get icon_tswc, the rest icon_dts; with mIndex 3,
     * positions 0 to 2 get icon_tswc and position 3 onward get icon_dts.
     */
    private final int mIndex;
    private final static int PICTURE_BOOK = 0;//绘本
    private final static int TEXT_BOOK = 1;//课本

    public JoinItemAdapter(int layoutId, @Nullable List<PlanListBean.ResultBean.DataBean.StudyPlanDetailsBean> data, int index, int type) {
        super(layoutId, data);
        mIndex = index;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanListBean.ResultBean.DataBean.StudyPlanDetailsBean item) {
        ImageView iv = helper.getView(R.id.iv_content);
        //显示图片的配置
        RequestOptions options = new RequestOptions()
                .error(R.color.E6EDF5)
                .placeholder(R.color.E6EDF5);
        // The cover is read straight from the pictureBookCover field.
        Glide.with(mContext).load(item.pictureBookCover).apply(options).into(iv);

        if (type == TEXT_BOOK || type == PICTURE_BOOK) {
            if (helper.getAdapterPosition() < mIndex) {
                helper.setImageResource(R.id.iv_type, R.mipmap.icon_tswc);
            } else {
                helper.setImageResource(R.id.iv_type, R.mipmap.icon_dts);
            }
        } else {
            helper.setImageResource(R.id.iv_type, R.mipmap.icon_tsjs);
        }

        // The flag passed to setGone is false for type 1 and true for type 2; any other type
        // leaves the icon as a recycled view last had it.
        if (item.getPlanType() == 1) {
            helper.setGone(R.id.iv_video, false);
        } else if (item.getPlanType() == 2) {
            helper.setGone(R.id.iv_video, true);

        }

        // The push-time string must have at least five characters for substring(5); when it is
        // empty, the text is not updated, so a recycled row keeps its earlier value.
        if (!TextUtils.isEmpty(item.getPushTimeStr())) {
            helper.setText(R.id.tv_push_time, item.getPushTimeStr().substring(5));
        }


    }
}
