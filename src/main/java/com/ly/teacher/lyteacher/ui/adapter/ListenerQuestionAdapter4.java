/*
 * Binds listening comprehension questions with an expandable stem, an optional title, an optional
 * image and a nested AnswerAdapter for sub-answers. The collapse state of each stem is kept on its
 * item, so it survives recycling. Audio playback state is held in adapter fields set by
 * setPlayingState and setDuration. The row whose position equals playingPosition shows the pause
 * icon, progress and elapsed time; the other rows are reset to idle.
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

public class ListenerQuestionAdapter4 extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX, BaseViewHolder> {

    private boolean paused;
    private int duration;
    private int progress;
    /**
     * -1 matches no row, so every row starts with the idle play icon.
     */
    private int playingPosition = -1;

    public ListenerQuestionAdapter4(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListenerQuestionListBean.ListBeanX item) {
        // Reads the first sub-item, so each item's list must be non-empty. setGone(id, true) below
        // shows the arrange label.
        boolean index = item.getList().get(0).isArrange;
        if (index){
            holder.setGone(R.id.tv_arrange,true);
        }else {
            holder.setGone(R.id.tv_arrange,false);
        }
        ExpandableTextView tvStem = holder.getView(R.id.tv_stem);
        String content = item.getContent();

        // The stem is expanded unless the item is marked collapsed; empty content still resets the
        // view to an empty string.
        if (!TextUtils.isEmpty(content)) tvStem.setContent(AppUtils.toStyledText(content), !item.isCollapsed());
        else tvStem.setContent("", !item.isCollapsed());
        tvStem.setListener(new ExpandableTextView.OnCollapseListener() {
            @Override
            public void onCollapsedChanged(boolean isCollapsed) {
                // Writes each toggle back to the item, so the next bind restores the same expanded
                // or collapsed state.
                item.setCollapsed(isCollapsed);
            }
        });
        String title = item.getTitle();
        if (TextUtils.isEmpty(title)) {
            // The title view is hidden when the title is empty and styled through AppUtils when it
            // is not.
            holder.setGone(R.id.tv_stem_title, false);
        } else {
            holder.setGone(R.id.tv_stem_title, true);
            TextView listener_stem_title = holder.getView(R.id.tv_stem_title);
            AppUtils.setStyledText(title, listener_stem_title);
        }
        if (TextUtils.isEmpty(item.getAudUrl())) {
            holder.setGone(R.id.rl_audit, false);
        } else {
            holder.setGone(R.id.rl_audit, true);
        }
        String imgUrl = item.getImgUrl();
        if (TextUtils.isEmpty(imgUrl)) {
            holder.setGone(R.id.iv_questionImage, false);
        } else {
            holder.setGone(R.id.iv_questionImage, true);
            // The image is loaded through Glide only when a URL exists; otherwise the view is
            // hidden.
            Glide.with(mContext).load(imgUrl).into((ImageView) holder.getView(R.id.iv_questionImage));
        }

        RecyclerView rvKey = holder.getView(R.id.rv_listener_optionkey);
        AnswerAdapter answerAdapter = new AnswerAdapter(R.layout.listener_answer_item, item.getList());
        rvKey.setLayoutManager(new LinearLayoutManager(mContext));
        rvKey.setAdapter(answerAdapter);
        // Touches on the nested answer list are passed to the row's own view, so a touch inside
        // the list acts on the row.
        rvKey.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });

        LinearLayout layout = holder.getView(R.id.ll_listener);
        if (item.isSelect()) {
            layout.setBackgroundResource(R.color.listener_bg_select);
        } else {
            layout.setBackgroundResource(R.color.listener_bg);
        }

        // Taps on the play icon reach the outer adapter's child-click listener.
        holder.addOnClickListener(R.id.iv_audio);
        ImageView ivAudio = holder.getView(R.id.iv_audio);
        ProgressBar progressBar = holder.getView(R.id.audioProgress);
        TextView tvPlayTime = holder.getView(R.id.tv_play_time);
        int layoutPosition = holder.getLayoutPosition();
        if (playingPosition == layoutPosition) {
            if (duration > 0) {
                if (!paused) {
                    ivAudio.setImageResource(R.mipmap.audio_pause_state2);
                    float v = (float) progress / duration;
                    progressBar.setMax(duration);
                    // The bar only advances past 6% played; with a duration of 50000, progress
                    // must exceed 3000.
                    if (v > 0.06) {
                        progressBar.setProgress(progress);
                    }
                    tvPlayTime.setText(formatDuration(progress));
                    tvPlayTime.setVisibility(View.VISIBLE);
                } else {
                    // Paused keeps the bar and time as last drawn and only restores the play icon.
                    ivAudio.setImageResource(R.mipmap.audio_play_state2);
                }
            } else {
                ivAudio.setImageResource(R.mipmap.audio_play_state2);
                progressBar.setProgress(0);
                tvPlayTime.setVisibility(View.GONE);
            }
        } else {
            ivAudio.setImageResource(R.mipmap.audio_play_state2);
            progressBar.setProgress(0);
            tvPlayTime.setVisibility(View.GONE);
        }
    }

    /**
     * Gives "mm:ss" from milliseconds, so 65000 gives "01:05". Minutes wrap at each hour, so
     * 3665000 also gives "01:05".
     */
    public String formatDuration(long duration) {
        long dayTime = 24 * 60 * 60 * 1000; // 一天的毫秒数
        long hourTime = 60 * 60 * 1000; // 一小时的毫秒数
        long minuteTime = 60 * 1000; // 一分钟的毫秒数
        long secondTime = 1000; // 一秒的毫秒数
        long daySurplusTime = duration % dayTime;
        long hourSurplusTime = daySurplusTime % hourTime;
        long minuteSurplusTime = hourSurplusTime % minuteTime;
        long second = minuteSurplusTime / secondTime;
        long millisecond = minuteSurplusTime % secondTime;
        String day = (duration / dayTime) < 10 ? "0" + (duration / dayTime) : "" + (duration / dayTime);
        String hour = (daySurplusTime / hourTime) < 10 ? "0" + (daySurplusTime / hourTime) : "" + (daySurplusTime / hourTime);
        String minute = (hourSurplusTime / minuteTime) < 10 ? "0" + (hourSurplusTime / minuteTime) : "" + (hourSurplusTime / minuteTime);
        String second1 = second < 10 ? "0" + second : "" + second;
        String millisecond1 = millisecond < 10 ? "0" + millisecond : "" + millisecond;
        String millisecond2 = millisecond < 100 ? "0" + millisecond1 : "" + millisecond1;
        return minute + ":" + second1;
    }

    /**
     * Sets playingPosition from lastPlayingPosition, stores progress and pause state, and rebinds
     * the rows at both positions passed in.
     */
    public void setPlayingState(int progress, int lastPlayingPosition, int playingPosition, boolean paused) {
        this.paused = paused;
        this.progress = progress;
        this.playingPosition = lastPlayingPosition;
        notifyItemChanged(lastPlayingPosition);
        notifyItemChanged(playingPosition);
    }

    /**
     * Stored only; it takes effect when the playing row is next rebound.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }
}
