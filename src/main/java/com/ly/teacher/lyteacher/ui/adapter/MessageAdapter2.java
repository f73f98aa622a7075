/*
 * Fills the message tab's conversation list: BaseQuickAdapter inflates layoutResId for each row
 * and calls convert with that row's conversation.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.MsgListBean;

import java.util.List;

/**
 * One conversation of the message tab: the other side's name.
 */
public class MessageAdapter2 extends BaseQuickAdapter<MsgListBean.ResultBean.DataBean, BaseViewHolder> {

    public MessageAdapter2(int layoutResId, @Nullable List<MsgListBean.ResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListBean.ResultBean.DataBean item) {
        // Only tv_name is written for each row, with the other side's name.
        helper.setText(R.id.tv_name, item.getRelationName());
    }
}
