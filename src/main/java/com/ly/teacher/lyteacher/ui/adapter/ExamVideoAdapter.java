/*
 * Binds video entries to rows that show the name, a duration text built by formatDuration and a
 * rounded cover thumbnail. Taps on the push and play views are registered as child clicks, so the
 * hosting screen receives them through the adapter's item-child click listener rather than
 * handling them here.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.DoubleNewExamBean;
import com.ly.teacher.lyteacher.widget.RoundedCornersTransform;

import java.util.List;

public class ExamVideoAdapter extends BaseQuickAdapter<DoubleNewExamBean.ResultBean, BaseViewHolder> {

    public ExamVideoAdapter(int layoutResId, @Nullable List<DoubleNewExamBean.ResultBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoubleNewExamBean.ResultBean item) {

            helper.setText(R.id.tv_video_name,item.name)
                    .setText(R.id.tv_percent,formatDuration(item.duration))
                    .addOnClickListener(R.id.tv_push) // the ids DoubleNewTaskActivity tells apart
                    .addOnClickListener(R.id.tv_play);

        ImageView icon = helper.getView(R.id.iv_cover);
        // An empty cover falls back to videoFilePath as the image source. The rounded-corner
        // transform is given the value 6.
        Glide.with(mContext).load(TextUtils.isEmpty(item.cover)?item.videoFilePath:item.cover).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(mContext,6))).into(icon);
    }

    /**
     * Formats a duration as mm:ss, or hh:mm:ss when it is at least one hour.
     *
     * @param seconds 视频总时长（单位：秒）
     */
    public static String formatDuration (long seconds) {
        String time = "";
        //单位：秒
        long unit = 1;
        // unit becomes 60, so unit * 60 is 3600 seconds per hour.
        unit *= 60;
        // Hours are split off and subtracted first, which leaves a remainder below 3600 for
        // minutes and seconds. For example, 3725 gives hour 1 and a remainder of 125.
        long hour = seconds / (unit * 60);
        seconds -= hour * (unit * 60);
        // Continuing the example, 125 gives min 2 and sec 5, so 3725 returns 01:02:05, while 125
        // on its own returns 02:05.
        long min = seconds / unit;
        seconds -= min * (unit);
        long sec = seconds;

        if (hour == 0) {
            String minSt = min+"";
            // A value below 10 gets a leading zero, so 5 minutes becomes 05.
            if (min < 10) {
                minSt = "0"+min;
            }
            String secSt = sec+"";
            if (sec < 10) {
                secSt = "0"+sec;
            }
            time = minSt+":"+secSt;
        } else {
            // Hours are padded like minutes and seconds, but 100 or more prints in full. For
            // example, 360000 seconds gives 100:00:00.
            String hourSt = hour+"";
            if (hour < 10) {
                hourSt = "0"+hour;
            }
            String minSt = min+"";
            if (min < 10) {
                minSt = "0"+min;
            }
            String secSt = sec+"";
            if (sec < 10) {
                secSt = "0"+sec;
            }
            time = hourSt+":"+minSt+":"+secSt;
        }
        return  time;
    }
}
