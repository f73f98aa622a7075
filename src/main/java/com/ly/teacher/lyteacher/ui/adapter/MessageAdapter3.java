/*
 * Binds chat-style message rows of two view types, each with content text and a send-time header.
 * The link target may be appended to the content. The header is shown for the first row and for
 * rows far enough in time from the row above, which is read from mData at position minus one. Type
 * 1 rows also get an icon whose colour comes from iconStyle.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.MsgDetailBean;
import com.ly.teacher.lyteacher.utils.DateUtil;
import com.ly.teacher.lyteacher.utils.DensityUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageAdapter3 extends BaseMultiItemQuickAdapter<MsgDetailBean.ResultBean.DataBean, BaseViewHolder> {

    /**
     * Item type 1 uses message_item_layout and type 2 uses message_item_layout2. iconStyle is
     * fixed for the adapter's lifetime.
     */
    public MessageAdapter3(List<MsgDetailBean.ResultBean.DataBean> data,int iconStyle) {
        super(data);
        addItemType(1, R.layout.message_item_layout);
        addItemType(2, R.layout.message_item_layout2);
        this.iconStyle = iconStyle;
    }

    /**
     * 1 selects the green icon, 2 the purple one and any other value the blue one; only type 1
     * rows use it.
     */
    private final int iconStyle;
    @Override
    protected void convert(BaseViewHolder helper, MsgDetailBean.ResultBean.DataBean item) {
        int itemViewType = helper.getItemViewType();
        // The link target is appended only when three things hold: linkParams is non-empty, the
        // content contains "请速" and the target is non-empty. Every other case shows the content
        // alone.
        if (TextUtils.isEmpty(item.linkParams)) {
            helper.setText(R.id.tv_content, item.getMessageContent());
        } else {
            if(item.getMessageContent().contains("请速")) {
                if (!TextUtils.isEmpty(item.getLinkTarget())) {
                    helper.setText(R.id.tv_content, item.getMessageContent() + item.getLinkTarget());
                } else {
                    helper.setText(R.id.tv_content, item.getMessageContent());
                }
            }else{
                helper.setText(R.id.tv_content, item.getMessageContent());
            }
        }
        // A new formatter is made on each bind. The send time must match "yyyy-MM-dd HH:mm:ss", or
        // the ParseException path hides the header.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String s1 = item.getSendTime();
        try {
            TextView timeTextView = helper.getView(R.id.tv_time);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) timeTextView.getLayoutParams();
            Date date = df.parse(s1);
            // In this library setGone(id, true) makes the view visible. The first row always shows
            // its header, with 20dp above and below it.
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.tv_time, true);
                helper.setText(R.id.tv_time, DateUtil.formatMessageTime(date, true));
                layoutParams.setMargins(0,  DensityUtils.dp2px(MyApplication.getInstance(), 20.0F),0,DensityUtils.dp2px(MyApplication.getInstance(), 20.0F));
            } else {
                // Later rows show a time only when their send time is at least 300 units past the
                // previous message. The units are whatever DateUtil.getTime returns.
                // Otherwise the time is hidden, so close messages share one header.
                long time1 = Long.parseLong(DateUtil.getTime(item.getSendTime()));
                long time2 = Long.parseLong(DateUtil.getTime(mData.get(helper.getAdapterPosition() - 1).getSendTime()));
                // For example, values of 1000 and 800 differ by 200, so the header is hidden; 1100
                // against 800 shows it.
                if (time1 - time2 >= 300) {
                    helper.setGone(R.id.tv_time, true);
                    helper.setText(R.id.tv_time, DateUtil.formatMessageTime(date, true));
                } else {
                    helper.setGone(R.id.tv_time, false);
                }
                // Later rows keep only the 20dp bottom margin, so the top spacing belongs to the
                // first row alone.
                layoutParams.setMargins(0, 0, 0,DensityUtils.dp2px(MyApplication.getInstance(), 20.0F));
            }
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setGone(R.id.tv_time, false);
        }

        //类型1的条目按iconStyle显示图标
        if (itemViewType == 1) {
            if (iconStyle == 1) {
                helper.setImageResource(R.id.iv_msg_icon, R.drawable.green_message);
            } else if (iconStyle == 2) {
                helper.setImageResource(R.id.iv_msg_icon, R.drawable.purple_message);
            } else {
                helper.setImageResource(R.id.iv_msg_icon, R.drawable.blue_message);
            }

        }
    }
}
