/*
 * Binds one exchange-history record per row: the goods image loaded with Glide, the goods name,
 * and its code after the "兑换码：" label. It also shows the creation time and the cost as points
 * joined to price.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ExChangeHistroyBean;

import java.util.List;

public class HistroyAdapter extends BaseQuickAdapter<ExChangeHistroyBean.DataBean, BaseViewHolder> {


    public HistroyAdapter(int layoutResId, @Nullable List<ExChangeHistroyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExChangeHistroyBean.DataBean item) {
        ImageView iv_src = helper.getView(R.id.iv_src);
        // Glide ties the request to this ImageView, so a recycled row's earlier request is
        // replaced by this one.
        Glide.with(mContext).load(item.getImage()).into(iv_src);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_code = helper.getView(R.id.tv_code);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_points = helper.getView(R.id.tv_points);
        tv_name.setText(item.getGoodsName());
        tv_code.setText("兑换码："+item.getGoodsCode());
        tv_time.setText(item.getCreateTime());
        // For example, 200 points and a price of 5 show "200积分+5".
        tv_points.setText(item.getPoints()+"积分+"+item.getPrice());
    }
}
