/*
 * Binds each sub-question to a row with audio controls, a numbered stem and a nested option list
 * built from the item's "#"-separated option text. The audio controls are driven by the item's
 * playingPosition and isPlaying flags, together with a progress and a duration shared by the whole
 * adapter. Each row gets a new OptionAdapter3 configured with this adapter's displayMode and the
 * item's answer information. A two-column grid is used for displayMode 21 or when the first option
 * starts with "pic:", and a linear list otherwise. setProgress redraws one row, while setDuration
 * only stores its value, so it should be called first.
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

public class SubQuestionAdapter6 extends BaseQuickAdapter<SubQuestionListBean, BaseViewHolder> {
    /**
     * Replaced with a new list at the start of convert, so each row's option adapter keeps its own
     * options and options from the previously bound item do not pile up.
     */
    private List<String> options = new ArrayList<>();
    /**
     * Fixed at construction and passed to every option adapter this class creates.
     */
    private final int displayMode;
    /**
     * Shared by all rows. Only a row whose item has playingPosition 1 displays it.
     */
    private int progress;
    private int duration;

    public SubQuestionAdapter6(int layoutResId, @Nullable List<SubQuestionListBean> data, int displayMode) {
        super(layoutResId, data);
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(final BaseViewHolder holder, SubQuestionListBean item) {
        final int layoutPosition = holder.getLayoutPosition();

        LinearLayout llytPlay = holder.getView(R.id.llytPlay);

        ImageView ivPlay = holder.getView(R.id.ivPlay);
        // A tap on ivPlay goes to whatever OnItemChildClickListener is set on this adapter.
        holder.addOnClickListener(R.id.ivPlay);

        ProgressBar progressBar = holder.getView(R.id.pbPlay);
        TextView mPlayTime = holder.getView(R.id.tvCurrent);
        TextView mDurationTime = holder.getView(R.id.tvTotal);

        // A playingPosition of 1 marks the active row. For example, progress 65000 and duration
        // 180000 show "01:05" and "03:00", with the bar at 65000 of 180000.
        if (item.getPlayingPosition() == 1) {
            if (item.isPlaying()) {
                ivPlay.setImageResource(R.mipmap.pause_room);
            } else {
                ivPlay.setImageResource(R.mipmap.play_room);
            }

            mPlayTime.setText(formatTime(progress));
            mDurationTime.setText(formatTime(duration));
            progressBar.setMax(duration);
            progressBar.setProgress(progress);
        } else {
            // Non-active rows are reset to zero on every bind, so a recycled view never shows
            // another row's time or bar.
            ivPlay.setImageResource(R.mipmap.play_room);
            mPlayTime.setText("00:00");
            mDurationTime.setText("00:00");
            progressBar.setProgress(0);
            progressBar.setMax(0);
        }

        if (TextUtils.isEmpty(item.getQuestionAudio())) {
            llytPlay.setVisibility(View.GONE);
        } else {
            llytPlay.setVisibility(View.VISIBLE);
        }

        final TextView tvStem = holder.getView(R.id.tv_stem);
        final RecyclerView rvOption = holder.getView(R.id.rv_option);

        String subQuestion = item.getQuestionContent();

        if (TextUtils.isEmpty(subQuestion)) {
            // The stem is numbered from 1, so position 0 shows "1. " even when it has no text.
            tvStem.setText(layoutPosition + 1 + ". " + "");
        } else {
            AppUtils.setStyledText(layoutPosition + 1 + ". " + subQuestion, tvStem);
        }

        options = new ArrayList<>();
        String option = item.getOptionalAnswer();
        if (!TextUtils.isEmpty(option)) {
            // "#" is not special in a regex, so it splits literally. "A#B##C" gives "A", "B", "",
            // "C", the blank is dropped and three options remain. Trailing empty pieces are
            // already removed by split.
            String[] split = option.split("#");
            List<String> asList = Arrays.asList(split);
            for (int i = 0; i < asList.size(); i++) {
                String s = asList.get(i);
                if (!TextUtils.isEmpty(s)) {
                    options.add(s);
                }
            }

            // The option list and its layout manager are only set when the item has option text. A
            // row bound without it has its option list removed.
            boolean showAnswer = item.isShowAnswer();
            OptionAdapter3 optionAdapter = new OptionAdapter3(R.layout.item_option1, options);
            optionAdapter.setDisplayMode(displayMode);
            optionAdapter.setAnswerInfo(showAnswer, item.getRightAnswer());
            rvOption.setAdapter(optionAdapter);
            if (displayMode == 21) {
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
                rvOption.setLayoutManager(layoutManager);
            } else {
                // The layout is chosen from the first option only. "pic:u1#pic:u2" turns on
                // picMode with a two-column grid, while "cat#dog" gets a linear list.
                if (!options.isEmpty() && options.get(0).length() >= 4) {
                    if (options.get(0).length() != 0 && TextUtils.equals("pic:", options.get(0).substring(0, 4))) {
                        optionAdapter.setPicMode(true);
                        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
                        rvOption.setLayoutManager(layoutManager);
                    } else {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        rvOption.setLayoutManager(layoutManager);
                    }
                } else {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    rvOption.setLayoutManager(layoutManager);
                }
            }
        } else {
            rvOption.setAdapter(null);
        }

        // Touches on the option list are handed to the row's own item view and its result is
        // returned, so the event counts as consumed whenever the row view handles it.
        rvOption.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });
    }

    /**
     * Returns only "mm:ss" from milliseconds, dropping hours and days. For example, 65000 gives
     * "01:05".
     */
    public String formatTime(long time) {
        String showTime = "00:00";
        final long d, h, m, s, mi;
        final int day = 24 * 60 * 60 * 1000;
        final int hour = 60 * 60 * 1000;
        final int minute = 60 * 1000;
        final int second = 1000;
        d = time / day;
        h = (time - d * day) / hour;
        m = (time - d * day - h * hour) / minute;
        s = (time - d * day - h * hour - m * minute) / second;
        mi = time - d * day - h * hour - m * minute - s * second;


        showTime = (d < 10 ? "0" + d : "" + d)
                + (h < 10 ? "0" + h : "" + h)
                + ":" + (m < 10 ? "0" + m : "" + m)
                + ":" + (s < 10 ? "0" + s : "" + s)
                + "." + (mi < 10 ? "0" + mi : "" + mi) + (mi < 100 ? "0" + mi : "" + mi);
        showTime = (m < 10 ? "0" + m : "" + m)
                + ":" + (s < 10 ? "0" + s : "" + s);
        return showTime;
    }

    /**
     * Stores the shared progress and redraws only the given row. The bar's maximum comes from the
     * duration stored earlier by setDuration.
     */
    public void setProgress(int progress, int position) {
        this.progress = progress;
        notifyItemChanged(position);
    }

    /**
     * Does not redraw anything. The new duration shows on the next bind, such as the one caused by
     * setProgress.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }
}
