/*
 * Binds each sub-question row as an audio player strip (play icon, progress bar, current and total
 * time) above a list of input lines built from the '#'-separated optional answer, with an optional
 * reference-answer line. Playback state is shared by all rows: setProgressDuration stores the
 * duration, setProgress stores the current position and refreshes one row, and only rows whose
 * getPlayingPosition() is 1 draw those values. Every other row shows a reset player. formatTime
 * turns the shared values into mm:ss labels.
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

public class InputTextAdapter extends BaseQuickAdapter<SubQuestionListBean, BaseViewHolder> {

    public InputTextAdapter(int layoutResId, @Nullable List<SubQuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SubQuestionListBean item) {
        LinearLayout ll_listener = helper.getView(R.id.ll_listener);
        ImageView iv_continue = helper.getView(R.id.iv_continue);
        helper.addOnClickListener(R.id.iv_continue);
        ProgressBar pb_progress = helper.getView(R.id.pb_progress);
        TextView tv_currentTime = helper.getView(R.id.tv_currentTime);
        TextView tv_totalTime = helper.getView(R.id.tv_totalTime);


        // Rows not flagged 1 are reset explicitly, so a recycled view never keeps another row's
        // progress or playing icon.
        if (item.getPlayingPosition() == 1) {
            if (item.isPlaying()) {
                iv_continue.setImageResource(R.mipmap.exam_complete_playing);
            } else {
                iv_continue.setImageResource(R.mipmap.exam_complete_play);
            }
            // The same two values go to formatTime as milliseconds and to the progress bar as its
            // raw max and value, so both must be in one unit.
            tv_currentTime.setText(formatTime(currentIndex));
            tv_totalTime.setText(formatTime(mProgressDuration));
            pb_progress.setMax(mProgressDuration);
            pb_progress.setProgress(currentIndex);
        } else {
            iv_continue.setImageResource(R.mipmap.exam_complete_play);
            tv_currentTime.setText("00:00");
            tv_totalTime.setText("00:00");
            pb_progress.setProgress(0);
            pb_progress.setMax(0);
        }
        RecyclerView rv_item = helper.getView(R.id.recycler_input_item);
        LinearLayout ll_answer = helper.getView(R.id.ll_answer);
        TextView tv_answer = helper.getView(R.id.tv_answer);
        String optionalAnswer = item.getOptionalAnswer();
        if (!TextUtils.isEmpty(optionalAnswer)) {
            //拆分items
            List<String> list = Arrays.asList(optionalAnswer.split("#"));
            //输入式子布局adapter
            InoutItemAdapter inoutItemAdapter = new InoutItemAdapter(R.layout.item_input_text, list);
            // Each '#'-separated piece becomes one input line; for example "a#b" gives two lines.
            rv_item.setAdapter(inoutItemAdapter);
            rv_item.setLayoutManager(new LinearLayoutManager(mContext));
            // Touches on the nested list are handed to the row's own itemView, and the row's
            // result is returned, so the row still reacts to touches that land on its inner list.
            rv_item.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return helper.itemView.onTouchEvent(event);
                }
            });
            // The answer line is shown only when the item asks for it and does not come from a big
            // question.
            if (item.isShowAnswer() && !item.isFromBigQuestion()) {
                ll_answer.setVisibility(View.VISIBLE);
            } else {
                ll_answer.setVisibility(View.GONE);
            }
            //答案
            String rightAnswer = item.getRightAnswer();
            // Builds a numbered line from the '#'-separated right answer; for example "3#5"
            // becomes " 1.3 2.5", with a leading space.
            String[] split1 = rightAnswer.split("#");
            String length = "";
            for (int i = 0; i < split1.length; i++) {
                length = length + " " + (i + 1) + "." + split1[i];
            }
            AppUtils.setStyledText(length, tv_answer);
        } else {
            // Clears the inner adapter so a recycled row does not show the previous item's input
            // lines.
            rv_item.setAdapter(null);
            ll_answer.setVisibility(View.GONE);
            tv_answer.setText("");
        }
    }


    /**
     * 毫秒数时间转换格式
     */
    public String formatTime(long timeMss) {
        // Splits the value into days, hours, minutes, seconds and milliseconds, but only minutes
        // and seconds are returned. For example, 3,725,000 ms is 1 h 2 min 5 s and gives "02:05".
        long days = timeMss / (1000 * 60 * 60 * 24);
        long hours = (timeMss - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (timeMss - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (timeMss - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / (1000);
        long sss = (timeMss - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) - seconds * 1000;
        String daysS = days < 10 ? "0" + days : "" + days;
        String hoursS = hours < 10 ? "0" + hours : "" + hours;
        String minutesS = minutes < 10 ? "0" + minutes : "" + minutes;
        String secondsS = seconds < 10 ? "0" + seconds : "" + seconds;
        String sssS = sss < 10 ? "0" + sss : "" + sss;
        String sssS1 = sss < 100 ? "0" + sssS : "" + sssS;
        return minutesS + ":" + secondsS;

    }

    /**
     * Shared by all rows; set through setProgress and read by whichever row is flagged as playing.
     */
    private int currentIndex;
    private int mProgressDuration;

    /**
     * The index is stored for every row, but only the row at position is redrawn.
     */
    public void setProgress(int index, int position) {
        currentIndex = index;
        notifyItemChanged(position);
    }

    /**
     * Nothing is refreshed here; the new duration appears the next time the playing row binds, for
     * example after the next setProgress.
     */
    public void setProgressDuration(int duration) {
        mProgressDuration = duration;
    }


}
