/*
 * Binds playable sub-question rows: a play button with progress and time labels, an option list
 * split from a "#"-separated string, and a numbered right-answer line. Progress and duration are
 * single adapter-wide fields, and only a row whose playingPosition is 1 displays them. The caller
 * sets the duration first and then pushes progress through updateProgress, which rebinds just that
 * row.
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
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.Arrays;
import java.util.List;

public class PlayableSubQuestionAdapter extends BaseQuickAdapter<SubQuestionListBean, BaseViewHolder> {
    private int progress;
    private int duration;

    public PlayableSubQuestionAdapter(int layoutResId, @Nullable List<SubQuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, SubQuestionListBean item) {
        LinearLayout ll = holder.getView(R.id.ll);
        ImageView ivPlay = holder.getView(R.id.ivPlay);
        holder.addOnClickListener(R.id.ivPlay);
        ProgressBar progressBar = holder.getView(R.id.progressBar);
        TextView tvTime = holder.getView(R.id.tvTime);
        TextView tvDuration = holder.getView(R.id.tvDuration);
        int playingPosition = item.getPlayingPosition();
        // Only the row marked as playing shows the live time, duration and progress; other rows
        // reset to 00:00 and an empty bar.
        if (playingPosition == 1) {
            if (item.isPlaying()) {
                ivPlay.setImageResource(R.mipmap.icon_playable_question_pause);
            } else {
                ivPlay.setImageResource(R.mipmap.icon_playable_question_play);
            }
            tvTime.setText(formatTime(progress));
            tvDuration.setText(formatTime(duration));
            // The max is set before the progress because ProgressBar clamps progress to the
            // current max.
            progressBar.setMax(duration);
            progressBar.setProgress(progress);
        } else {
            ivPlay.setImageResource(R.mipmap.icon_playable_question_play);
            tvTime.setText("00:00");
            tvDuration.setText("00:00");
            progressBar.setProgress(0);
            progressBar.setMax(0);
        }
        RecyclerView rvOption = holder.getView(R.id.rvOption);
        LinearLayout bottom = holder.getView(R.id.bottom);
        TextView tvAnswer = holder.getView(R.id.tvAnswer);
        String optionalAnswer = item.getOptionalAnswer();
        // A null or empty optionalAnswer skips the whole options block, and rvOption, bottom and
        // tvAnswer are cleared instead.
        if (!TextUtils.isEmpty(optionalAnswer)) {
            // "A#B#C" yields three option rows in the nested PairTextAdapter.
            String[] split = optionalAnswer.split("#");
            List<String> options = Arrays.asList(split);
            PairTextAdapter pairTextAdapter = new PairTextAdapter(R.layout.item_pair_text, options);
            rvOption.setAdapter(pairTextAdapter);
            rvOption.setLayoutManager(new LinearLayoutManager(mContext));
            // Touches on the nested list are handed to the row's own view, so the row still
            // receives them.
            rvOption.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return holder.itemView.onTouchEvent(event);
                }
            });
            // The answer block is shown only when showAnswer is set and the item does not come
            // from a big question.
            if (!item.isShowAnswer() || item.isFromBigQuestion()) {
                bottom.setVisibility(View.GONE);
            } else {
                bottom.setVisibility(View.VISIBLE);
            }
            //正确答案
            String rightAnswer = item.getRightAnswer();

            // rightAnswer must be non-null here. "x#y" becomes " 1.x 2.y".
            String[] rightArray = rightAnswer.split("#");
            String answerContent = "";
            for (int i = 0; i < rightArray.length; i++) {
                answerContent += " " + (i + 1) + "." + rightArray[i];
            }
            AppUtils.setStyledText(answerContent, tvAnswer);
        } else {
            // Clearing the adapter and the answer text keeps a recycled row from showing the
            // previous item's options.
            rvOption.setAdapter(null);
            bottom.setVisibility(View.GONE);
            tvAnswer.setText("");
        }
    }

    /**
     * Formats milliseconds as "mm:ss" with zero padding, e.g. 75000 gives "01:15". Days and hours
     * are computed but left out of the result, so 3675000 (1 h 1 min 15 s) also gives "01:15".
     */
    public String formatTime(long ms) {

        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        String strDay = day < 10 ? "0" + day : "" + day;
        String strHour = hour < 10 ? "0" + hour : "" + hour;
        String strMinute = minute < 10 ? "0" + minute : "" + minute;
        String strSecond = second < 10 ? "0" + second : "" + second;
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;
        return strMinute + ":" + strSecond;
    }


    /**
     * Updates the shared progress and rebinds only the given row, which must be the playing row to
     * display it.
     */
    public void updateProgress(int progress, int layoutPosition) {
        this.progress = progress;
        notifyItemChanged(layoutPosition);
    }


    /**
     * Does not rebind; the new duration appears at the next bind of the playing row, e.g. the next
     * updateProgress.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

}
