/*
 * Binds each voice comment row with the commenter's name, its creation time and the play button.
 * Taps on the play button go to the adapter's item-child click listener.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.DiyCommentBean;

import java.util.List;

/**
 * 语音评语列表：评语人、时间和播放按钮；播放中的一行按钮为选中状态。
 */
public class CommentAdapter extends BaseQuickAdapter<DiyCommentBean.DataBean, BaseViewHolder> {
    public CommentAdapter(int layoutResId, @Nullable List<DiyCommentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiyCommentBean.DataBean item) {
        helper.setText(R.id.tv_name, item.CommentUserName)
                .setText(R.id.tv_time, item.CreateTime)
                .addOnClickListener(R.id.play_comment);
        // Set on every bind from isPlay, so a recycled row never keeps the previous item's playing
        // state.
        helper.getView(R.id.play_comment).setSelected(item.isPlay);
    }
}
