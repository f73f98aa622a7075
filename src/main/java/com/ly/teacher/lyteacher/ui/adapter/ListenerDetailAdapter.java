/*
 * Binds each sub-question row of a listening exam: an audio bar with a play icon, a progress bar
 * and times, the numbered question text, and a nested list of options. All rows share one playback
 * state in currentIndex and mProgressDuration, and only the row whose item has playingPosition 1
 * shows it. A caller sets the duration with setProgressDuration and then pushes positions with
 * setProgress, which rebinds a single row. Options come from the '#'-separated optionalAnswer
 * string and go to an OptionAdapter, whose layout depends on the question type and a "pic:"
 * prefix.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListenerDetailAdapter extends BaseQuickAdapter<SubQuestionListBean, BaseViewHolder> {

    /**
     * Replaced on every convert call, so it only holds the options of the row bound last.
     */
    private List<String> mStrings = new ArrayList<>();
    private final int questionType;
    /**
     * Shared by all rows: the row flagged as playing reads this position and mProgressDuration,
     * and formatTime treats both as milliseconds.
     */
    private int currentIndex;
    private int mProgressDuration;

    public ListenerDetailAdapter(int layoutResId, @Nullable List<SubQuestionListBean> data, int type) {
        super(layoutResId, data);
        questionType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubQuestionListBean item) {
        final int layoutPosition = helper.getLayoutPosition();

        LinearLayout llListener = helper.getView(R.id.ll_listener);
        ImageView ivPlay = helper.getView(R.id.iv_play);
        // Clicks on iv_play go to the adapter's child-click listener, so the screen that owns the
        // adapter decides what playing means.
        helper.addOnClickListener(R.id.iv_play);
        ProgressBar pb = helper.getView(R.id.pb);
        TextView tvCurrentTime = helper.getView(R.id.tv_currentTime);
        TextView tvTotalTime = helper.getView(R.id.tv_totalTime);

        // Rows that are not playing reset to a plain icon, 00:00 and an empty bar, so a recycled
        // view never keeps another row's playback.
        if (item.getPlayingPosition() == 1) {
            if (item.isPlaying()) {
                ivPlay.setImageResource(R.mipmap.exam_complete_playing);
            } else {
                ivPlay.setImageResource(R.mipmap.exam_complete_play);
            }
            tvCurrentTime.setText(formatTime(currentIndex));
            tvTotalTime.setText(formatTime(mProgressDuration));
            pb.setMax(mProgressDuration);
            pb.setProgress(currentIndex);
        } else {
            ivPlay.setImageResource(R.mipmap.exam_complete_play);
            tvCurrentTime.setText("00:00");
            tvTotalTime.setText("00:00");
            pb.setProgress(0);
            pb.setMax(0);
        }

        // The audio bar is shown only when the item has an audio address.
        if (TextUtils.isEmpty(item.getQuestionAudio())) {
            llListener.setVisibility(View.GONE);
        } else {
            llListener.setVisibility(View.VISIBLE);
        }

        TextView tvPosition = helper.getView(R.id.tv_position);
        RecyclerView recyclerOption = helper.getView(R.id.recycler_option);

        String questionContent = item.getQuestionContent();
        if (TextUtils.isEmpty(questionContent)) {
            // The number is the layout position plus one, so the first row reads "1. ".
            tvPosition.setText((layoutPosition + 1) + ". ");
        } else {
            AppUtils.setStyledText((layoutPosition + 1) + ". " + questionContent, tvPosition);
        }

        mStrings = new ArrayList<>();
        String optionalAnswer = item.getOptionalAnswer();
        if (!TextUtils.isEmpty(optionalAnswer)) {
            // Empty pieces are dropped, so "A##B" gives the two options A and B.
            List<String> result = Arrays.asList(optionalAnswer.split("#"));
            for (int i = 0; i < result.size(); i++) {
                String s = result.get(i);
                if (!TextUtils.isEmpty(s)) {
                    mStrings.add(s);
                }
            }
            boolean showAnswer = item.isShowAnswer();        //根据此字段去显示选中的选项
            OptionAdapter optionAdapter = new OptionAdapter(R.layout.item_option, mStrings);
            optionAdapter.setType(questionType);
            optionAdapter.setShowAnswer(showAnswer, item.getRightAnswer());
            recyclerOption.setAdapter(optionAdapter);

            // Type 21 always gets a two-column grid. Otherwise a first option that starts with
            // "pic:" switches the option adapter to pictures in two columns, and anything else
            // gets a single column.
            if (questionType == 21) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                recyclerOption.setLayoutManager(gridLayoutManager);
            } else if (mStrings.get(0).length() >= 4) {
                if (mStrings.get(0).length() != 0 && TextUtils.equals("pic:", mStrings.get(0).substring(0, 4))) {
                    optionAdapter.setShowPic(true);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                    recyclerOption.setLayoutManager(gridLayoutManager);
                } else {
                    recyclerOption.setLayoutManager(new LinearLayoutManager(mContext));
                }
            } else {
                recyclerOption.setLayoutManager(new LinearLayoutManager(mContext));
            }
        } else {
            // With no options the adapter is cleared, so a recycled row does not show the options
            // of an earlier question.
            recyclerOption.setAdapter(null);
        }

        // Touches on the option list are passed to the row's own view, and its result is returned
        // as whether the touch was handled.
        recyclerOption.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return helper.itemView.onTouchEvent(event);
            }
        });
    }

    /**
     * Stores the position in milliseconds and rebinds only the given row. The value is drawn by
     * whichever row is flagged as playing when it binds.
     */
    public void setProgress(int currentIndex, int position) {
        this.currentIndex = currentIndex;
        notifyItemChanged(position);
    }

    /**
     * Does not refresh anything, so the new duration shows at the next rebind, such as the next
     * setProgress call.
     */
    public void setProgressDuration(int progress) {
        mProgressDuration = progress;
    }

    /**
     * Splits the milliseconds into days, hours, minutes and seconds, but returns only the
     * two-digit minutes and seconds. For example 83000 gives "01:23", and 3,723,000 (1 h 2 min 3
     * s) gives "02:03".
     */
    public String formatTime(long ms) {
        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;
        long dd = hh * 24;
        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        String strDay = day < 10 ? "0" + day : "" + day;           //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;       //小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute; //分钟
        String strSecond = second < 10 ? "0" + second : "" + second;  //秒
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;       //毫秒
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;

        String format = strMinute + ":" + strSecond;

        return format;
    }

}
