/*
 * Renders listening question groups: each row shows a finished marker, expandable content, an
 * optional title, audio icon and image, a selected background, and a nested list of its questions
 * through AnswerAdapter. Playback state is shared across all rows in playingPosition, elapsed,
 * isFinished and totalDuration. The caller sets the length with setDuration, then reports progress
 * with setPlaying, which redraws the old and the new playing row. During binding, only the row
 * whose layout position equals playingPosition shows the playing icon, progress and elapsed time.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.widget.ExpandableTextView;

import java.util.List;

public class ListenGroupAdapter extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX, BaseViewHolder> {
    /**
     * -1 matches no layout position, so no row shows progress until setPlaying is called.
     */
    private int playingPosition = -1;

    public ListenGroupAdapter(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX item) {
        // The group's list must hold at least one question, because only its first entry decides
        // the finished marker.
        if (item.getList().get(0).isArrange) {
            // setGone with true makes the view visible and with false makes it GONE; the title,
            // audio icon and image below follow the same pattern.
            helper.setGone(R.id.iv_finished, true);
        } else {
            helper.setGone(R.id.iv_finished, false);
        }

        ExpandableTextView etv = helper.getView(R.id.expand_text_view);
        String text = item.getContent();
        // Empty content clears the text. The expanded flag passed in is the inverse of
        // isCollapsed.
        if (!TextUtils.isEmpty(text)) {
            etv.setContent(AppUtils.toStyledText(text), !item.isCollapsed());
        } else {
            etv.setContent("", !item.isCollapsed());
        }
        // The listener writes the collapsed state back into the item, so a rebind after scrolling
        // restores the same expanded or collapsed view.
        etv.setListener(new ExpandableTextView.OnCollapseListener() {
            @Override
            public void onCollapsedChanged(boolean isCollapsed) {
                item.setCollapsed(isCollapsed);
            }
        });

        String title = item.getTitle();
        if (TextUtils.isEmpty(title)) {
            helper.setGone(R.id.tv_group_title, false);
        } else {
            helper.setGone(R.id.tv_group_title, true);
            TextView answer = helper.getView(R.id.tv_group_title);
            AppUtils.setStyledText(title, answer);
        }

        if (TextUtils.isEmpty(item.getAudUrl())) {
            helper.setGone(R.id.iv_group_audio, false);
        } else {
            helper.setGone(R.id.iv_group_audio, true);
        }

        String imgUrl = item.getImgUrl();
        if (TextUtils.isEmpty(imgUrl)) {
            helper.setGone(R.id.iv_img, false);
        } else {
            helper.setGone(R.id.iv_img, true);
            Glide.with(mContext).load(imgUrl).into((ImageView) helper.getView(R.id.iv_img));
        }

        RecyclerView recyclerView = helper.getView(R.id.rv_answer);
        // A new inner adapter per bind keeps a recycled row from showing another group's
        // questions.
        AnswerAdapter subQuestionAdapter = new AnswerAdapter(R.layout.item_answer, item.getList());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(subQuestionAdapter);
        // Forward touches on the nested list to the item view
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The item view's return value tells the nested list whether the touch was
                // consumed.
                return helper.itemView.onTouchEvent(event);
            }
        });

        int position = helper.getLayoutPosition();
        LinearLayout linearLayout = helper.getView(R.id.ll_group_container);
        if (item.isSelect()) {
            linearLayout.setBackgroundResource(R.color.question_group_bg);
        } else {
            linearLayout.setBackgroundResource(R.color.color_fff);
        }


        // Taps on the play icon go to the item child click listener set on this adapter, not to
        // the item click listener.
        helper.addOnClickListener(R.id.iv_play);
        ImageView ivPlay = helper.getView(R.id.iv_play);
        ProgressBar progressBar = helper.getView(R.id.progress);

        TextView tvTime = helper.getView(R.id.tv_time);
        // Three cases: a row that is not playing, or any row before a duration is set, resets the
        // icon, the bar and the time. The playing row with a duration that has not finished shows
        // live progress. A finished playing row only switches the icon back and leaves the bar and
        // time as they were.
        if (playingPosition == position) {
            if (totalDuration > 0) {
                if (!isFinished) {
                    ivPlay.setImageResource(R.mipmap.icon_audio_playing);
                    // The ratio only gates the bar. With totalDuration 10000, the bar is not
                    // updated until elapsed exceeds 600, because exactly 600 gives 0.06, which is
                    // not greater.
                    float v = (float) elapsed / (float) totalDuration;
                    progressBar.setMax(totalDuration);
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
    }


    /**
     * Returns only minutes and seconds as mm:ss. Days and hours are split off first, so an hour or
     * more wraps: 3725000 ms gives hour 1, min 2, s 5 and returns "02:05".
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

    /**
     * Both values are in the unit formatTime reads as milliseconds. They are shared by all rows,
     * but only the row matching playingPosition reads them.
     */
    private int totalDuration, elapsed;
    private boolean isFinished;

    /**
     * Redrawing both positions lets the previous row reset while the new row shows progress.
     * Passing the same value for both simply rebinds that one row twice.
     */
    public void setPlaying(int elapsed, int position, int lastPosition, boolean isFinished) {
        this.isFinished = isFinished;
        this.elapsed = elapsed;
        playingPosition = position;
        notifyItemChanged(position);
        notifyItemChanged(lastPosition);
    }

    /**
     * Triggers no redraw; the new length takes effect at the next setPlaying or bind.
     */
    public void setDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }
}
