/*
 * Binds listening options, each with a selection state, a group-listen icon, a play button and a
 * progress bar. Playback state lives in shared fields: setProgressDuration stores the clip length,
 * and setProgress stores the playing row, the current position and the pause flag, then refreshes
 * that row and the previous one. Only the row equal to ListenerPosition shows progress. Every
 * other row is reset to the play icon, an empty bar and a hidden time.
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

public class SelectTextAdapter extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX.ListBean, BaseViewHolder> {

    /**
     * -1 matches no row, so nothing shows as playing until setProgress is called.
     */
    private int ListenerPosition = -1;
    /**
     * Current playback position, in the same unit as duration; formatTime reads it as
     * milliseconds.
     */
    private int currentIndex;
    private boolean isPause;
    /**
     * Must be above zero before the playing row shows any progress; until then that row looks
     * idle.
     */
    private int duration;

    public SelectTextAdapter(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX.ListBean item) {
        //是否整体一起听
        if (item.isArrange) {
            helper.setGone(R.id.iv_arrange, true);
        } else {
            helper.setGone(R.id.iv_arrange, false);
        }

        int layoutPosition = helper.getLayoutPosition();

        // Clicks on the play button reach the adapter's child click listener.
        helper.addOnClickListener(R.id.btn);
        ImageView button = helper.getView(R.id.btn);
        ProgressBar seekbar = helper.getView(R.id.seekbar);
        TextView tv = helper.getView(R.id.duration);
        LinearLayout ll_background = helper.getView(R.id.ll_background);

        //是否选中
        if (item.isSelect()) {
            ll_background.setBackgroundResource(R.drawable.shape_choose_select);
            helper.setImageResource(R.id.iv_choose, R.mipmap.icon_choose);
        } else {
            ll_background.setBackgroundResource(R.drawable.shape_choose_normal);
            helper.setImageResource(R.id.iv_choose, R.mipmap.icon_unchoose);

        }
        if (ListenerPosition == layoutPosition) {
            //已有音频时长
            if (duration > 0) {
                // A paused row only swaps to the play icon; its bar and time keep what they showed
                // before.
                if (!isPause) {
                    //播放中
                    button.setImageResource(R.mipmap.icon_stop);

                    float pro = (float) currentIndex;
                    seekbar.setMax(duration);
                    // The bar moves only after more than 6% of the clip has played. With duration
                    // 10000 and position 500 the ratio is 0.05, so the bar is not updated yet,
                    // while the time already reads "00:00".
                    float tempPro = (pro / duration);
                    if (tempPro > 0.06) {
                        seekbar.setProgress(currentIndex);
                    }
                    tv.setText(formatTime(currentIndex));
                    tv.setVisibility(View.VISIBLE);
                } else {
                    button.setImageResource(R.mipmap.icon_play);
                }
            } else {
                button.setImageResource(R.mipmap.icon_play);
                seekbar.setProgress(0);
                tv.setVisibility(View.GONE);
            }
        } else {
            button.setImageResource(R.mipmap.icon_play);
            seekbar.setProgress(0);
            tv.setVisibility(View.GONE);
        }

        final TextView option = helper.getView(R.id.tv_option);
        AppUtils.setStyledText(item.getOption(), option);

        TextView tv_name = helper.getView(R.id.tv_name);
        // Each "##" in the name becomes six underscores, shown as a blank to fill in.
        AppUtils.setStyledText(item.getName().replaceAll("##", "______"), tv_name);
    }

    /**
     * 设置播放进度
     */
    public void setProgress(int currentPosition, int ListenerPosition, int lastPlayPosition, boolean isPause) {
        // Stores the new state, then refreshes the new playing row and lastPlayPosition so the
        // previous row returns to idle.
        this.isPause = isPause;
        currentIndex = currentPosition;
        this.ListenerPosition = ListenerPosition;
        notifyItemChanged(ListenerPosition);
        notifyItemChanged(lastPlayPosition);
    }

    /**
     * 设置播放时长
     */
    public void setProgressDuration(int duration) {
        // Only stores the value; it shows on the next refresh, such as the one setProgress
        // triggers.
        this.duration = duration;
    }

    /**
     * Splits milliseconds into days, hours, minutes, seconds and milliseconds, but returns only
     * the minute within the hour and the second as "mm:ss". For example, 3725000 ms (1 h 2 min 5
     * s) gives "02:05".
     */
    public String formatTime(long time) {
        long day = time / (60 * 60 * 1000 * 24);
        long dayRest = time - day * (60 * 60 * 1000 * 24);
        long hour = dayRest / (60 * 60 * 1000);
        long hourRest = dayRest - hour * (60 * 60 * 1000);
        long minute = hourRest / (60 * 1000);
        long minuteRest = hourRest - minute * (60 * 1000);
        long second = minuteRest / 1000;
        long millisecond = minuteRest - second * 1000;

        String day2 = "";
        if (day < 10) {
            day2 = day2 + "0";
        } else {
            day2 = day2 + "";
        }
        day2 = day2 + day + "";

        String hour2 = "";
        if (hour < 10) {
            hour2 = hour2 + "0";
        } else {
            hour2 = hour2 + "";
        }
        hour2 = hour2 + hour + "";

        String minute22 = "";
        if (minute < 10) {
            minute22 = minute22 + "0";
        } else {
            minute22 = minute22 + "";
        }

        minute22 = minute22 + minute;

        String second22 = "";
        if (second < 10) {
            second22 = second22 + "0";
        } else {
            second22 = second22 + "";
        }

        second22 = second22 + second;
        String string22 = "";
        if (millisecond < 10) {
            string22 = string22 + "0";
        } else {
            string22 = string22 + "";
        }

        string22 = string22 + millisecond + "";
        String millisecond2 = "";
        if (millisecond < 100) {
            millisecond2 = millisecond2 + "0";
        } else {
            millisecond2 = millisecond2 + "";
        }

        millisecond2 = millisecond2 + string22;

        // Minutes and seconds are zero-padded to two digits, so 65000 ms gives "01:05".
        String currentTime = minute22 + ":" + second22;
        return currentTime;
    }
}
