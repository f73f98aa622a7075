/*
 * Binds one row per student with name, like count, flower count, a check mark for recommended
 * students and a clickable flower button. The mode passed to the constructor chooses the progress
 * column: mode 1 shows sentences done out of the total with the done count highlighted, and mode 2
 * shows whether the video was watched. Any other mode leaves the progress text as the layout or a
 * recycled row set it.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.FlowerListBean;

import java.util.List;

public class FlowerStudentAdapter extends BaseQuickAdapter<FlowerListBean.ResultBean.StuExamFlowLikesBean, BaseViewHolder> {
    private final int mode;

    public FlowerStudentAdapter(int layoutResId, @Nullable List<FlowerListBean.ResultBean.StuExamFlowLikesBean> data, int mode) {
        super(layoutResId, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, FlowerListBean.ResultBean.StuExamFlowLikesBean item) {
        helper.setText(R.id.tv_name, item.getStudentName())
                .setText(R.id.tv_like_num, item.getLikeCount() + "")
                .setText(R.id.tv_flower_num, item.getFlowerCount() + "")
                .setGone(R.id.iv_duihao, item.recommendState == 1)
                .addOnClickListener(R.id.tv_flower);
        if (mode == 1) {
            // When no sentences are done, the whole count is drawn in plain dark gray, with no
            // highlight.
            if (item.getUserSencentceCount() == 0) {
                helper.setText(R.id.tv_progress, item.getUserSencentceCount() + "/" + item.getSencentceCount())
                        .setTextColor(R.id.tv_progress, Color.parseColor("#FF2A2A2A"));
            } else {
                SpannableString spannableString = new SpannableString(item.getUserSencentceCount() + "/" + item.getSencentceCount());
                // The colour span covers only the digits of the done count, so "12/30" highlights
                // its first two characters.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7D4E")), 0, (item.getUserSencentceCount() + "").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_progress, spannableString);
            }
        } else if (mode == 2) {
            // A videoWatched value of 0 gives gray "not watched" text ("未观看"); any other value
            // gives highlighted "watched" ("已观看").
            if (item.videoWatched == 0) {
                helper.setText(R.id.tv_progress, "未观看")
                        .setTextColor(R.id.tv_progress, Color.parseColor("#666666"));
            } else {
                helper.setText(R.id.tv_progress, "已观看")
                        .setTextColor(R.id.tv_progress, Color.parseColor("#FF7D4E"));
            }
        }
    }
}
