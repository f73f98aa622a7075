/*
 * Shows a chat-style message thread. Rows of type 1 use the left layout with an avatar chosen by
 * relationPic, and rows of type 2 use the right layout. The text may have a link target appended.
 * A timestamp shows on the first message and on any message that comes far enough after the one
 * before it, which depends on mData being in send order.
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
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageDetailAdapter extends BaseMultiItemQuickAdapter<MsgDetailBean.ResultBean.DataBean, BaseViewHolder> {

    /**
     * 1 picks the boy avatar, 2 the girl avatar, and any other value the default. Only rows of
     * type 1 use it.
     */
    private final int relationPic;

    public MessageDetailAdapter(List<MsgDetailBean.ResultBean.DataBean> data, int mRelationPic) {
        super(data);
        // Each bean's item type picks the layout: 1 for left messages, 2 for right messages.
        addItemType(1, R.layout.item_msg_left);
        addItemType(2, R.layout.item_msg_right);
        this.relationPic = mRelationPic;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgDetailBean.ResultBean.DataBean item) {
        int itemViewType = helper.getItemViewType();

        // The link target is appended only when linkParams is set, the content contains "请速" and
        // the target is not empty. For example "X请速" with target "Y" shows "X请速Y".
        if (TextUtils.isEmpty(item.linkParams)) {
            helper.setText(R.id.tv_content, item.getMessageContent());
        } else {
            if (item.getMessageContent().contains("请速")) {
                if (!TextUtils.isEmpty(item.getLinkTarget())) {
                    helper.setText(R.id.tv_content, item.getMessageContent() + item.getLinkTarget());
                } else {
                    helper.setText(R.id.tv_content, item.getMessageContent());
                }
            } else {
                helper.setText(R.id.tv_content, item.getMessageContent());
            }
        }

        // Must match the format of sendTime. A string that does not match throws ParseException,
        // and that hides the timestamp.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String time = item.getSendTime();
        try {
            TextView tvTimestamp = helper.getView(R.id.tv_timestamp);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvTimestamp.getLayoutParams();
            Date dateTime = dateFormat.parse(time);        //发送的时间
            // The first row always shows its time, with 20dp above and below. Later rows only get
            // 20dp below.
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.tv_timestamp, true)
                        .setText(R.id.tv_timestamp, DateUtil.formatMessageTime(dateTime, true));
                lp.setMargins(0, DensityUtils.dp2px(MyApplication.getInstance(), 20), 0, DensityUtils.dp2px(MyApplication.getInstance(), 20));
            } else {
                // Later messages show a time only when they come at least 300 units, in
                // DateUtil.getTime's unit, after the message before them.
                long l1 = Long.parseLong(DateUtil.getTime(item.getSendTime()));
                // Compares with the row just before it in mData, so the list must be in send order
                // for the gap to mean anything.
                long l2 = Long.parseLong(DateUtil.getTime(mData.get(helper.getAdapterPosition() - 1).getSendTime()));
                if ((l1 - l2) >= 300) {
                    helper.setGone(R.id.tv_timestamp, true)
                            .setText(R.id.tv_timestamp, DateUtil.formatMessageTime(dateTime, true));
                } else {
                    helper.setGone(R.id.tv_timestamp, false);
                }
                lp.setMargins(0, 0, 0, DensityUtils.dp2px(MyApplication.getInstance(), 20));
            }
        } catch (ParseException e) {
            // A send time that cannot be parsed hides the timestamp.
            helper.setGone(R.id.tv_timestamp, false);
            e.printStackTrace();
        }

        // Only left-side messages show an avatar.
        if (itemViewType == 1) {
            if (relationPic == 1) {
                helper.setImageResource(R.id.iv_avatar, R.mipmap.boy_avatar);
            } else if (relationPic == 2) {
                helper.setImageResource(R.id.iv_avatar, R.mipmap.girl_avatar);
            } else {
                helper.setImageResource(R.id.iv_avatar, R.mipmap.default_avatar);
            }
        }
    }

}
