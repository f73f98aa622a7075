/*
 * Binds wrong-question results like the other list rows, plus an audio playback area whose state
 * lives in this adapter rather than in the items. A caller sets the track length with
 * setProgressDuration. It then reports each playback tick through setProgress, which stores the
 * position, the paused flag and the playing row, and rebinds that row and the previous one.
 * convert draws the stop icon, the progress and the elapsed time only on the playing row and
 * resets every other row to the play icon.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.WrongTaskResultData
import com.ly.teacher.lyteacher.utils.AppUtils

class SingleChooseAdapter(layoutResId: Int, data: MutableList<WrongTaskResultData>
) : BaseQuickAdapter<WrongTaskResultData, BaseViewHolder>(layoutResId, data) {

    /**
     * Playback position in milliseconds, as passed to setProgress and to formatTime.
     */
    private var currentIndex = 0
    private var progressDuration = 0
    private var isPause = false
    /**
     * Layout position of the playing row; -1 matches no row.
     */
    private var ListenerPosition = -1

    override fun convert(helper: BaseViewHolder, item: WrongTaskResultData) {
        helper.setText(R.id.tv_title, AppUtils.toStyledText(item.typeName))
            .setText(R.id.tv_date, item.createTime.substring(5, 10).replaceFirst("-", "月",false) + "日")
            .setText(R.id.tv_unit, AppUtils.toStyledText(item.unit))
            .setText(R.id.tv_desc,  AppUtils.toStyledText(item.questionContent))
            .setText(R.id.tv_percent, (item.errorRate *100).toInt().toString() + "%").setText(R.id.tv_count, "练习人数：" + item.studentCount + "人")
            .addOnClickListener(R.id.iv_choose_class)
            .addOnClickListener(R.id.iv_play)
        var progressBar = helper.getView<ProgressBar>(R.id.pb_layout)
        progressBar.progress = ( item.errorRate*100).toInt()

        if (TextUtils.isEmpty(item.questionAudio)){
            // setGone hides the audio icon when questionAudio is empty and shows it otherwise.
            helper.setGone(R.id.iv_audio,false)
        }else{
            helper.setGone(R.id.iv_audio,true)
        }
        if (item.isChoose) {
            helper.setImageResource(R.id.iv_choose_class, R.mipmap.icon_choose);
        } else {
            helper.setImageResource(R.id.iv_choose_class, R.mipmap.icon_unchoose);
        }
        var play = helper.getView<ImageView>(R.id.iv_play)
        var progressBar1 = helper.getView<ProgressBar>(R.id.progress_bar)
        var textView = helper.getView<TextView>(R.id.tv_time)
        // Only the playing row shows playback state; every other row is reset, because views are
        // recycled.
        if (ListenerPosition==helper.layoutPosition){

            if (progressDuration>0) {
                if (!isPause) {
                    play.setImageResource(R.mipmap.icon_stop)
                    var progress = currentIndex / progressDuration.toFloat()
                    progressBar1.max = progressDuration
                    // The bar moves only after 6% of the track has played: with 30000 ms, 1500 ms
                    // (0.05) leaves it unchanged, while 2000 ms (0.067) sets it.
                    if (progress > 0.06) progressBar1.progress = currentIndex
                    textView.text = formatTime(currentIndex.toLong())
                    textView.visibility = View.VISIBLE
                }else{
                    // While paused, only the icon changes; the bar and the time label keep what
                    // was last drawn.
                    play.setImageResource(R.mipmap.icon_play)
                }
            }else{
                play.setImageResource(R.mipmap.icon_play)
                progressBar1.progress = 0
                textView.visibility = View.GONE
            }
        }else{
            play.setImageResource(R.mipmap.icon_play)
            progressBar1.progress = 0
            textView.visibility = View.GONE
        }

    }


    fun setProgressDuration(durations: Int) {
        this.progressDuration = durations
    }

    /**
     * Notifying the previous position as well redraws the row that stopped playing with the play
     * icon.
     */
    fun setProgress(currentPosition: Int, listenerPosition: Int, listenerPrePosition: Int, isPauses: Boolean) {
        this.isPause = isPauses
        this.currentIndex = currentPosition
        ListenerPosition = listenerPosition
        notifyItemChanged(listenerPosition)
        notifyItemChanged(listenerPrePosition)
    }



     fun formatTime(ms: Long): String? {
        val ss = 1000
        val mi = ss * 60
        val hh = mi * 60
        val dd = hh * 24
        val day = ms / dd
        val hour = (ms - day * dd) / hh
        val minute = (ms - day * dd - hour * hh) / mi
        val second = (ms - day * dd - hour * hh - minute * mi) / ss
        val milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss
        val strDay = if (day < 10) "0$day" else "" + day
        val strHour = if (hour < 10) "0$hour" else "" + hour
        val strMinute = if (minute < 10) "0$minute" else "" + minute
        val strSecond = if (second < 10) "0$second" else "" + second
        val strMilliSecond = if (milliSecond < 10) "0$milliSecond" else "" + milliSecond
        val strMilliSecond1 = if (milliSecond < 100) "0$strMilliSecond" else "" + strMilliSecond

        // Only minutes and seconds are returned, so 75500 ms gives 01:15, and hours are dropped,
        // so 3725000 ms gives 02:05.
        return "$strMinute:$strSecond"
    }
}
