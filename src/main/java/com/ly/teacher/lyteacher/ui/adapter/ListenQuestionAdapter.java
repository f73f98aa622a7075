/*
 * Renders single listening questions, each with a finished marker, selection background and icon,
 * option and name text, and a play control with a progress bar. Playback works through shared
 * fields: setDuration stores the length, and setPlaying records the elapsed time, finished flag
 * and playing position, then redraws the old and new rows. convert shows progress only on the row
 * whose layout position matches playingPosition.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.List;

public class ListenQuestionAdapter extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX.ListBean, BaseViewHolder> {
    /**
     * -1 matches no layout position, so no row shows progress until setPlaying is called.
     */
    private int playingPosition = -1;

    public ListenQuestionAdapter(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX.ListBean item) {
        if (item.isArrange) {
            helper.setGone(R.id.iv_finished, true);
        } else {
            helper.setGone(R.id.iv_finished, false);
        }

        int position = helper.getLayoutPosition();
        helper.addOnClickListener(R.id.iv_play);
        ImageView ivPlay = helper.getView(R.id.iv_play);
        ProgressBar progressBar = helper.getView(R.id.progress);
        TextView tvTime = helper.getView(R.id.tv_time);

        LinearLayout linearLayout = helper.getView(R.id.lv_container);

        // isSelect 控制背景显示
        if (item.isSelect()) {
            linearLayout.setBackgroundResource(R.drawable.group_listen_selected_bg);
            // Selection also swaps the option icon between its selected and normal images,
            // alongside the background.
            helper.setImageResource(R.id.rb, R.mipmap.icon_question_option_select);
        } else {
            linearLayout.setBackgroundResource(R.drawable.group_listen_bg);
            helper.setImageResource(R.id.rb, R.mipmap.icon_question_option_normal);
        }

        // A non-playing row, or any row while totalDuration is still 0, resets the icon, the bar
        // and the time. The playing, unfinished row shows live progress. A finished playing row
        // only restores the play icon.
        if (playingPosition == position) {
            if (totalDuration > 0) {
                if (!isFinished) {
                    ivPlay.setImageResource(R.mipmap.icon_audio_playing);
                    float v = (float) elapsed / (float) totalDuration;
                    progressBar.setMax(totalDuration);
                    // Progress moves only once elapsed exceeds 6% of totalDuration. For example,
                    // 300 of 5000 is exactly 0.06 and leaves the bar as it is.
                    if (v > 0.06) {
                        progressBar.setProgress(elapsed);
                    }
                    tvTime.setText(formatTime(elapsed));
                    tvTime.setVisibility(View.VISIBLE);
                } else {
                    ivPlay.setImageResource(R.mipmap.icon_audio_play);
                }
            } else {
                ivPlay.setImageResource(R.mipmap.icon_audio_play);
                progressBar.setProgress(0);
                tvTime.setVisibility(View.GONE);
            }

        } else {
            ivPlay.setImageResource(R.mipmap.icon_audio_play);
            progressBar.setProgress(0);
            tvTime.setVisibility(View.GONE);
        }

        TextView answer = helper.getView(R.id.tv_name);
        AppUtils.setStyledText(item.getOption(), answer);

        TextView question = helper.getView(R.id.tv_option);
        // Each "##" in the name becomes a blank of six underscores before styling; getName must
        // not return null here.
        AppUtils.setStyledText(item.getName().replaceAll("##", "______"), question);
    }

    /**
     * Only mm:ss is returned: 65000 ms gives min 1, s 5 and "01:05". Anything past 59:59 wraps
     * because hours are split off.
     */
    public String formatTime(long time) {
        long day = time / (24 * 60 * 60 * 1000);
        long hour = (time / (60 * 60 * 1000) - day * 24);
        long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        long ms = (time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000 - s * 1000);
        StringBuilder sb = new StringBuilder();
        sb.append(day < 10 ? "0" + day : "" + day);//天
        String minute = min < 10 ? "0" + min : "" + min;
        sb.append(minute);//分钟
        String second = s < 10 ? "0" + s : "" + s;
        sb.append(second);//秒
        sb.append(ms < 10 ? "0" + ms : "" + ms);//毫秒
        sb.append(ms < 100 ? "0" + ms : "" + ms);//毫秒
        return minute + ":" + second;
    }

    private int totalDuration, elapsed;
    private boolean isFinished;

    /**
     * Rebinds both the new and the previous playing row, so the old row drops its progress
     * display.
     */
    public void setPlaying(int elapsed, int position, int lastPosition, boolean isFinished) {
        this.isFinished = isFinished;
        this.elapsed = elapsed;
        playingPosition = position;

        notifyItemChanged(position);
        notifyItemChanged(lastPosition);
    }

    /**
     * Triggers no redraw; the length is read on the next bind.
     */
    public void setDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }
}
