/*
 * Lists a writing's drafts, each row showing the draft number, score and submit date. A draft
 * whose select flag is set gets a visible check image, an orange background and base-colour text.
 * Other drafts hide the image and get a translucent background with gray text. Both branches set
 * every view, so a recycled row never keeps the look of the other state.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.WritingDetailBean;

import java.util.List;

public class WritingDraftAdapter extends BaseQuickAdapter<WritingDetailBean.DataBean.DraftsBean, BaseViewHolder> {

    public WritingDraftAdapter(int layoutResId, @Nullable List<WritingDetailBean.DataBean.DraftsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WritingDetailBean.DataBean.DraftsBean item) {
        LinearLayout llLayout = helper.getView(R.id.llLayout);
        ImageView ivSelect = helper.getView(R.id.ivSelect);
        TextView tvIndex = helper.getView(R.id.tvIndex);
        TextView tvScore = helper.getView(R.id.tvScore);
        TextView tvDate = helper.getView(R.id.tvDate);

        // String concatenation turns the draft number and score into text whatever their declared
        // type.
        tvIndex.setText(item.getDraftPosition() + "");
        tvScore.setText(item.getScore() + "");
        tvDate.setText(item.getSubmitDate());

        if (item.isSelect()) {
            ivSelect.setVisibility(View.VISIBLE);
            llLayout.setBackgroundResource(R.color.bg_orange);
            tvIndex.setTextColor(mContext.getResources().getColor(R.color.base_color));
            tvScore.setTextColor(mContext.getResources().getColor(R.color.base_color));
            tvDate.setTextColor(mContext.getResources().getColor(R.color.base_color));
        } else {
            ivSelect.setVisibility(View.GONE);
            llLayout.setBackgroundResource(R.color.translucent);
            tvIndex.setTextColor(mContext.getResources().getColor(R.color.txt_gray));
            tvScore.setTextColor(mContext.getResources().getColor(R.color.txt_gray));
            tvDate.setTextColor(mContext.getResources().getColor(R.color.txt_gray2));
        }

    }
}
