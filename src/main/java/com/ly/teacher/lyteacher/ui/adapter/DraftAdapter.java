/*
 * Lists the drafts of a writing task, showing each draft's position, score and submit date. The
 * bean's select flag picks the style: the selected draft shows iv_src, a tinted background and all
 * three texts in one accent colour. Unselected drafts hide the icon, use a white background, and
 * keep the date in a lighter grey than the other two texts.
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

public class DraftAdapter extends BaseQuickAdapter<WritingDetailBean.DataBean.DraftsBean,BaseViewHolder> {


    public DraftAdapter(int layoutResId, @Nullable List<WritingDetailBean.DataBean.DraftsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WritingDetailBean.DataBean.DraftsBean item) {
        LinearLayout root = helper.getView(R.id.ll_root);
        ImageView ivSrc = helper.getView(R.id.iv_src);
        TextView tvPosition = helper.getView(R.id.tv_position);
        TextView tvScore = helper.getView(R.id.tv_score);
        TextView tvDate = helper.getView(R.id.tv_date);
        // Appending "" turns the numbers into strings, so setText receives text rather than being
        // read as a resource id.
        tvPosition.setText(item.getDraftPosition()+"");
        tvScore.setText(item.getScore()+"");
        tvDate.setText(item.getSubmitDate());
        // Every view is reset in both branches, so recycled rows follow only the current item's
        // flag.
        if (item.isSelect()){
            ivSrc.setVisibility(View.VISIBLE);
            root.setBackgroundResource(R.color.color_fff3ed);
            tvPosition.setTextColor(mContext.getResources().getColor(R.color.color_ff8153));
            tvScore.setTextColor(mContext.getResources().getColor(R.color.color_ff8153));
            tvDate.setTextColor(mContext.getResources().getColor(R.color.color_ff8153));
        }else {
            ivSrc.setVisibility(View.GONE);
            root.setBackgroundResource(R.color.white);
            tvPosition.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvScore.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvDate.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
    }
}
