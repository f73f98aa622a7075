/*
 * Binds message rows with text, an optional image loaded with Glide, an optional link and a time
 * stamp. The time stamp shows on the first row, and on later rows only after enough gap from the
 * previous row. Each convert reads the previous item from mData to decide this, so what a row
 * shows depends on list order. Clicks on tv_link go to BaseQuickAdapter's child-click listener.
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

public class MessageAdapter extends BaseQuickAdapter<MsgDetailBean.ResultBean.DataBean, BaseViewHolder> {


    public MessageAdapter(int layoutResId, @Nullable List<MsgDetailBean.ResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgDetailBean.ResultBean.DataBean item) {
        helper.setText(R.id.tv_message, item.getMessageContent()).addOnClickListener(R.id.tv_link);
        // BaseViewHolder.setGone(id, visible) shows the view when the flag is true and sets it to
        // GONE when false, so an empty pic hides the image without leaving space.
        if (TextUtils.isEmpty(item.getPic())) {
            helper.setGone(R.id.iv_icon, false);
        } else {
            //显示出来
            Glide.with(mContext)
                    .load(item.getPic())
                    .into((ImageView) helper.getView(R.id.iv_icon));
            helper.setGone(R.id.iv_icon, true);

        }
        if (TextUtils.isEmpty(item.getLinkTarget())) {
            helper.setGone(R.id.tv_link, false);
        } else {
            //显示出来
            helper.setGone(R.id.tv_link, true);
            // The link row displays the link target text itself.
            helper.setText(R.id.tv_link,item.getLinkTarget());
        }
        // sendTime must match this pattern. Otherwise the ParseException is caught and this row's
        // time is hidden.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date=item.getSendTime();

        TextView viewById = helper.getView(R.id.tv_time);
        try {
            // The cast requires tv_time to sit in a LinearLayout. The margins below are set on
            // this existing params object.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewById.getLayoutParams();
            Date date3 = simpleDateFormat.parse(date);
            // The first row always shows its time, with 20dp above and below.
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.tv_time, true).setText(R.id.tv_time, DateUtil.formatMessageTime(date3, true));
                layoutParams.setMargins(0, DensityUtils.dp2px(MyApplication.getInstance(), 20), 0, DensityUtils.dp2px(MyApplication.getInstance(), 20));
            } else {
                //计算每条和上一条之间的间隔，间隔不小于300时显示时间，否则不显示
                long s = Long.parseLong(DateUtil.getTime(item.getSendTime()));
                // Both send times go through DateUtil.getTime and are read as longs. The previous
                // row's time comes from mData at adapter position - 1.
                long s2 = Long.parseLong(DateUtil.getTime(mData.get(helper.getAdapterPosition() - 1).getSendTime()));
                    // The gap is the difference between the values DateUtil.getTime returns
                    // for this row and the previous one. A gap of exactly 300 still shows the
                    // time.
                    if ((s-s2)>=300) {
                    //可以显示时间
                    helper.setGone(R.id.tv_time, true).setText(R.id.tv_time, DateUtil.formatMessageTime(date3, true));
                } else {
                    helper.setGone(R.id.tv_time, false);
                }
                // Later rows get no top margin and 20dp below, whether or not their time is shown.
                layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(MyApplication.getInstance(), 20));
            }
        } catch (ParseException e) {
            // On a parse failure only the time is hidden. The message, image and link set above
            // stay as bound.
            e.printStackTrace();
            helper.setGone(R.id.tv_time, false);
        }
    }
}
