/*
 * Binds reward items: an image loaded with Glide, the name, a monthly exchanged/limit count, the
 * remark, the points and an exchange button. Clicks on tvExchange go to the adapter's child-click
 * listener, and the button background turns gray when the exchanged count reaches the limit.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.IntegralListBean;

import java.util.List;

public class IntegralAdapter extends BaseQuickAdapter<IntegralListBean.DataBean, BaseViewHolder> {
    public IntegralAdapter(int layoutResId, @Nullable List<IntegralListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralListBean.DataBean item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(mContext).load(item.getImage()).into(iv);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvCount = helper.getView(R.id.tvCount);
        TextView tvRemark = helper.getView(R.id.tvRemark);
        TextView tvPoints = helper.getView(R.id.tvPoints);
        TextView tvExchange = helper.getView(R.id.tvExchange);
        tvName.setText(item.getName());
        int count = item.getCount();
        int exchangedCount = item.getExchangedCount();
        // A count of -1 shows "-" in place of the numbers; otherwise, for example, 2 exchanged of
        // 5 shows "(账号一个月2/5个)".
        if (count != -1) {
            tvCount.setText("(账号一个月" + exchangedCount + "/" + count + "个)");
        } else {
            tvCount.setText("(账号一个月-个)");
        }
        tvRemark.setText(item.getRemark());
        tvPoints.setText(item.getPoints() + "");
        helper.addOnClickListener(R.id.tvExchange);
        // The exact equality check grays the button, e.g. at 5 of 5; any other pair keeps the
        // normal exchange background.
        if (exchangedCount == count) {
            tvExchange.setBackgroundResource(R.drawable.bg_round_bdbdbd);
        } else {
            tvExchange.setBackgroundResource(R.drawable.bg_exchange_btn);
        }
    }
}
