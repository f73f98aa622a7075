/*
 * Binds listening fill-in-the-blank questions. Each row shows or hides the arrange label and the
 * audio block, then splits the content on "#" into lines. It counts the "___" blanks on each line
 * and hands every line, with its share of placeholder answers, to a nested TableRowAdapter, and
 * lists the sub-answers in a nested AnswerAdapter. Playback state lives in adapter fields set by
 * setPlayingState and setDuration. Only the row whose position equals playingPosition shows
 * progress; all other rows are reset to the idle play icon.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.bean.TableBean2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListenerBlankAdapter extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX, BaseViewHolder> {
    private boolean paused;
    /**
     * Total audio length in the unit of progress; until it is above 0, even the playing row shows
     * the idle state.
     */
    private int duration;
    private int progress;
    /**
     * -1 matches no row, so every row starts idle.
     */
    private int playingPosition = -1;
    public ListenerBlankAdapter(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListenerQuestionListBean.ListBeanX item) {
            // Reads the first sub-item, so the item's list must hold at least one entry.
            boolean index = item.getList().get(0).isArrange;
            if (index){
                // setGone(id, true) makes the view visible, so the label shows when isArrange is
                // true.
                holder.setGone(R.id.tv_arrange,true);
            }else {
                holder.setGone(R.id.tv_arrange,false);
            }

        if (TextUtils.isEmpty(item.getAudUrl())) {
            // Hides the audio block when the item has no audio URL.
            holder.setGone(R.id.rl_audit, false);
        } else {
            holder.setGone(R.id.rl_audit, true);
        }

        LinearLayout layout = holder.getView(R.id.ll_listener);
            if (item.isSelect()) {
                layout.setBackgroundResource(R.color.listener_bg_select);
            } else {
                layout.setBackgroundResource(R.color.listener_bg);
            }

        // One empty placeholder for each sub-answer; the lines below consume them in order.
        List<String> blankContent = new ArrayList<>();
        for (int i = 0; i < item.getList().size(); i++) {
            blankContent.add("");
        }
        String content = item.getContent();
        List<TableBean2> listTable = new ArrayList<>();
        if (!TextUtils.isEmpty(content)) {
            String[] split = content.split("#");
            List<String> list = Arrays.asList(split);
            for (int i = 0; i < list.size(); i++) {
                String s = list.get(i);
                // 统计该行中填空 "___" 的个数
                int postion = s.indexOf("___");
                int time = 0;
                // Each search starts at postion + 3, past the blank just found. "a ___ b ___"
                // counts 2, and six underscores also count 2.
                while (postion != -1) {
                    time++;
                    postion = s.indexOf("___", postion + 3);
                }
                // With 3 placeholders and lines holding 2 and 1 blanks, the lines get 2 and 1
                // placeholders. If a line has more blanks than placeholders remain, subList throws
                // IndexOutOfBoundsException.
                List<String> list2 = blankContent.subList(0, time);
                if (time != 0) {
                    listTable.add(new TableBean2(s, list2, ""));
                } else {
                    listTable.add(new TableBean2(s, list2, ""));
                }
                // Keeps the unused placeholders as a view over the same list for the following
                // lines.
                blankContent = blankContent.subList(time, blankContent.size());
            }

            RecyclerView rvTable = holder.getView(R.id.rv_answerBlank);
            rvTable.setLayoutManager(new LinearLayoutManager(mContext));
            TableRowAdapter tableRowAdapter = new TableRowAdapter(R.layout.item_table_blank_row, listTable);
            rvTable.setAdapter(tableRowAdapter);
        }

        RecyclerView rvKey = holder.getView(R.id.rv_listener_optionkey);
        AnswerAdapter answerAdapter = new AnswerAdapter(R.layout.listener_answer_item, item.getList());
        rvKey.setLayoutManager(new LinearLayoutManager(mContext));
        rvKey.setAdapter(answerAdapter);
        // Touches on the nested answer list are passed to the row's own view, so the row handles
        // them as if they landed on it.
        rvKey.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });

        // Taps on the play icon go to the outer adapter's child-click listener.
        holder.addOnClickListener(R.id.iv_audio);
        ImageView ivAudio = holder.getView(R.id.iv_audio);
        ProgressBar progressBar = holder.getView(R.id.audioProgress);
        TextView tvPlayTime = holder.getView(R.id.tv_play_time);
        int layoutPosition = holder.getLayoutPosition();
        if (playingPosition == layoutPosition) {
            if (duration > 0) {
                if (!paused) {
                    ivAudio.setImageResource(R.mipmap.audio_pause_state2);
                    // The bar only moves after more than 6% has played; with a duration of 60000,
                    // progress must exceed 3600.
                    float v = (float) progress / duration;
                    progressBar.setMax(duration);
                    if (v > 0.06) {
                        progressBar.setProgress(progress);
                    }
                    tvPlayTime.setText(formatDuration(progress));
                    tvPlayTime.setVisibility(View.VISIBLE);
                } else {
                    // A paused row only swaps the icon, and its bar and time keep what they last
                    // showed.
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
     * Returns "mm:ss" from a millisecond count, so 125000 gives "02:05". Minutes are taken within
     * the hour, so 3725000 also gives "02:05".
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
     * Stores the paused flag and progress, and sets playingPosition from lastPlayingPosition. It
     * then rebinds the rows at both given positions, so one can be reset while the other is
     * redrawn.
     */
    public void setPlayingState(int progress, int lastPlayingPosition, int playingPosition, boolean paused) {
        this.paused = paused;
        this.progress = progress;
        this.playingPosition = lastPlayingPosition;
        notifyItemChanged(lastPlayingPosition);
        notifyItemChanged(playingPosition);
    }

    /**
     * Only stored; rows pick up the new value at their next bind, for example after
     * setPlayingState.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }
}
