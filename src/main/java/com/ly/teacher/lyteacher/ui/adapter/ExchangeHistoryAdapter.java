/*
 * Fills one row per exchange-history record: the goods image loaded by Glide into iv_icon, plus
 * the goods name, exchange code, creation time and cost.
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

public class ExchangeHistoryAdapter extends BaseQuickAdapter<ExChangeHistroyBean.DataBean, BaseViewHolder> {


    public ExchangeHistoryAdapter(int layoutResId, @Nullable List<ExChangeHistroyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExChangeHistroyBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        // The image source is whatever getImage returns, and each bind starts a new load into the
        // same recycled view.
        Glide.with(mContext).load(item.getImage()).into(imageView);
        TextView name = helper.getView(R.id.tv_name);
        TextView tvCode = helper.getView(R.id.tv_code);
        TextView tvIntegral = helper.getView(R.id.tv_integral);
        TextView tvTime = helper.getView(R.id.tv_time);
        name.setText(item.getGoodsName());
        tvCode.setText("兑换码：" + item.getGoodsCode());
        tvTime.setText(item.getCreateTime());
        // The cost joins points and price with "积分+", so 100 points and a price of 5 show as
        // "100积分+5".
        tvIntegral.setText(item.getPoints() + "积分+" + item.getPrice());
    }
}
