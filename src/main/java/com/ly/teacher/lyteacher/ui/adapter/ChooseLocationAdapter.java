/*
 * Renders a location list in which row 0 is shown as header text and every later row as a name
 * line with a selection tick. Each item's isSelect flag colors the name and shows or hides iv_src.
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
import com.ly.teacher.lyteacher.bean.ProvListBean;

import java.util.List;

public class ChooseLocationAdapter extends BaseQuickAdapter<ProvListBean.ListBean, BaseViewHolder> {
    public ChooseLocationAdapter(int layoutResId, @Nullable List<ProvListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvListBean.ListBean item) {
        int layoutPosition = helper.getLayoutPosition();
        TextView tvLocation = helper.getView(R.id.tv_location);

        LinearLayout ll_name = helper.getView(R.id.ll_name);
        ImageView ivSrc = helper.getView(R.id.iv_src);
        TextView tvName = helper.getView(R.id.tvName);
        // Row 0 uses tv_location and hides the ll_name block, and later rows do the reverse. Both
        // views are set on every bind so that state left by recycling is undone.
        if (layoutPosition == 0){
            tvLocation.setVisibility(View.VISIBLE);
            ll_name.setVisibility(View.GONE);
            tvLocation.setText(item.getName());
        }else {
            tvLocation.setVisibility(View.GONE);
            ll_name.setVisibility(View.VISIBLE);
            tvName.setText(item.getName());
        }
        // This also runs for row 0, but there it only changes views inside the hidden ll_name
        // block.
        if (item.isSelect()) {
            ivSrc.setVisibility(View.VISIBLE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_ff4f00));
        } else {
            ivSrc.setVisibility(View.GONE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }
}
