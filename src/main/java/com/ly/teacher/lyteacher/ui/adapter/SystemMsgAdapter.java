/*
 * Binds system-message rows: content text, an optional Glide image, an optional link text whose
 * clicks go to the adapter's child listener, and a time label. The time label is always shown on
 * the first row. On later rows it shows only when this message's DateUtil.getTime value is at
 * least 300 greater than the previous message's, so close messages share one heading.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.MsgDetailBean;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SystemMsgAdapter extends BaseQuickAdapter<MsgDetailBean.ResultBean.DataBean,BaseViewHolder> {


    public SystemMsgAdapter(int layoutResId, @Nullable List<MsgDetailBean.ResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgDetailBean.ResultBean.DataBean item) {
        helper.setText(R.id.tv_content,item.getMessageContent())
        .addOnClickListener(R.id.tv_link);
        // setGone with false hides the image view; it is shown only when a picture address exists.
        if (TextUtils.isEmpty(item.getPic())) {
            helper.setGone(R.id.iv_img,false);
        }else {
            Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.iv_img));
            helper.setGone(R.id.iv_img,true);
        }
        // The link view shows the raw link target text itself.
        if (TextUtils.isEmpty(item.getLinkTarget())) {
            helper.setGone(R.id.tv_link,false);
        }else {
            helper.setGone(R.id.tv_link,true);
            helper.setText(R.id.tv_link,item.getLinkTarget());
        }
        // sendTime must match "yyyy-MM-dd HH:mm:ss". If parsing fails, the exception is caught and
        // the time view is hidden.
        SimpleDateFormat sdt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String sendTime = item.getSendTime();
        try {
            TextView mTvTime = helper.getView(R.id.tv_time);
            // The margins are changed on the view's existing layout params, so both branches set
            // them again on every bind and a recycled row doesn't keep the first row's top margin.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTvTime.getLayoutParams();

            Date date = sdt.parse(sendTime);
            // The first row has no predecessor, so it always shows its time, with 20 dp above and
            // below.
            if (helper.getAdapterPosition() ==0) {

                helper.setGone(R.id.tv_time,true).setText(R.id.tv_time, DateUtil.formatMessageTime(date, true));
                params.setMargins( 0, DensityUtils.dp2px(MyApplication.getInstance(), 20), 0, DensityUtils.dp2px(MyApplication.getInstance(), 20));
            }else {
                String time = DateUtil.getTime(item.getSendTime());
                long nowTime = Long.parseLong(time);
                // Compares with the message just above in mData. For values 1000 and 1250 the gap
                // is 250 and the label is hidden; for 1000 and 1300 it is 300 and the label is
                // shown.
                String time1 = DateUtil.getTime(mData.get(helper.getAdapterPosition() - 1).getSendTime());
                long lastSecond = Long.parseLong(time1);
                long difSecond = nowTime - lastSecond;
                if (difSecond >= 300 ) {
                    helper.setGone(R.id.tv_time,true).setText(R.id.tv_time,DateUtil.formatMessageTime(date, true));
                } else {
                    helper.setGone(R.id.tv_time,false);
                }
                // Later rows drop the top margin and keep 20 dp below, whether or not the label is
                // visible.
                params.setMargins( 0, 0, 0, DensityUtils.dp2px(MyApplication.getInstance(), 20));
            }
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setGone(R.id.tv_time, false);
        }

    }
}
