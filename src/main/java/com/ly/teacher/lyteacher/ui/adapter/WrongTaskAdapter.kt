/*
 * Lists wrong-question tasks with a selection checkbox and, when the question has audio, a play
 * control. Playback state lives in fields shared by all rows: setDuration stores the clip length,
 * and updatePlayback stores the elapsed time, the playing row and the play flag, then refreshes
 * two rows. convert draws time and progress only on the row matching playingPosition and resets
 * every other row.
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

/**
 * 错题任务适配器
 *
 */
class WrongTaskAdapter(layoutResId: Int, data: MutableList<WrongTaskResultData>) : BaseQuickAdapter<WrongTaskResultData, BaseViewHolder>(layoutResId, data) {
    private var duration: Int = 0
    private var playPosition: Int = 0
    /**
     * -1 matches no row, so before any playback every row is drawn in its reset state.
     */
    private var playingPosition = -1
    private var playing = false
    override fun convert(helper: BaseViewHolder, item: WrongTaskResultData) {
        helper.setText(R.id.tv_title, AppUtils.toStyledText(item.typeName))
                .setText(R.id.tv_list_item_wrong_task_time, "${item.createTime.substring(5, 10).replace("-", "月")}日")
                .setText(R.id.tv_list_item_wrong_task_name_unit, AppUtils.toStyledText(item.unit))
                .setText(R.id.tv_content, AppUtils.toStyledText(item.questionContent))
                .setText(R.id.tv_list_item_wrong_task_pass_rate, "${(item.errorRate * 100).toInt()}%")
                .setText(R.id.tv_list_item_wrong_task_pass_student, "练习人数：${item.studentCount}人")
                .addOnClickListener(R.id.cb_wrong_task)
                .addOnClickListener(R.id.iv_list_item_wrong_task_sound)
        helper.getView<ProgressBar>(R.id.pb_layout).progress = (item.errorRate * 100).toInt()

        //判断是否录音
        if (TextUtils.isEmpty(item.questionAudio)) {
            //无录音
            helper.setGone(R.id.rl_list_item_wrong_task_sound, false)
        } else {
            helper.setGone(R.id.rl_list_item_wrong_task_sound, true)
        }
        if (item.isChoose) {
            helper.setImageResource(R.id.cb_wrong_task, R.drawable.ic_select)
        } else {
            helper.setImageResource(R.id.cb_wrong_task, R.drawable.ic_unselect)
        }

        //获取播放提示ui
        val imageView = helper.getView<ImageView>(R.id.iv_list_item_wrong_task_sound)
        val progressBar = helper.getView<ProgressBar>(R.id.pb_list_item_wrong_task_sound)
        val tvTime = helper.getView<TextView>(R.id.tv_list_item_wrong_task_sound_time)
        // Progress only shows on the row at playingPosition with a known duration. While not
        // playing, that row shows the play icon, the elapsed time and the bar.
        if (playingPosition == helper.layoutPosition) {
            if (duration > 0) {
                if (!playing) {
                    imageView.setImageResource(R.drawable.ic_play)
                    val pro = playPosition.toFloat() / duration
                    progressBar.max = duration
                    // Fractions of 6% or less draw an empty bar. With duration 10000, playPosition
                    // 500 gives 0.05 and progress 0, while 700 gives 0.07 and progress 700.
                    if(pro>0.06){
                        progressBar.progress = playPosition
                    } else {
                        progressBar.progress = 0
                    }
                    tvTime.text = formatTime(playPosition.toLong())
                    tvTime.visibility = View.VISIBLE
                } else {
                    imageView.setImageResource(R.drawable.ic_pause)
                }

            } else {
                imageView.setImageResource(R.drawable.ic_pause)
                progressBar.progress = 0
                tvTime.visibility = View.GONE
            }
        } else {
            imageView.setImageResource(R.drawable.ic_pause)
            progressBar.progress = 0
            tvTime.visibility = View.GONE
        }

    }

    /**
     * 更新播放进度与状态，并刷新当前播放项和另一个指定项
     */
    fun updatePlayback(position: Int, playingPosition: Int, lastPosition: Int, isPlaying: Boolean) {
        // lastPosition is refreshed too, so the previously playing row is redrawn in its reset
        // state.
        this.playing = isPlaying
        this.playPosition = position
        this.playingPosition = playingPosition
        notifyItemChanged(playingPosition)
        notifyItemChanged(lastPosition)

    }

    //时间格式化
    fun formatTime(millisecond: Long): String {
        val day = millisecond / (24 * 60 * 60 * 1000)
        val hour = (millisecond - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000)
        val minute = (millisecond - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000)
        val second = (millisecond - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000
        val millisecond1 = (millisecond - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000 - second * 1000)
        val dayTemp = if (day < 10) "0$day" else "" + day
        val hourTemp = if (hour < 10) "0$hour" else "" + hour
        val minuteTemp = if (minute < 10) "0$minute" else "" + minute
        val secondTemp = if (second < 10) "0$second" else "" + second
        val millisecondTemp = if (millisecond1 < 10) "0$millisecond1" else "" + millisecond1
        val sMillisecondTemp = if (millisecond1 < 100) "0$millisecondTemp" else "" + millisecondTemp
        // Only minutes and seconds are returned, after whole days and hours are removed. 83500 ms
        // gives "01:23", and 3723000 ms (1 h 2 min 3 s) gives "02:03".
        return "$minuteTemp:" + "$secondTemp"
    }

    //设置音频时长
    fun setDuration(duration:Int){
        // Only stores the length. It takes effect on the next bind, such as the one that
        // updatePlayback triggers.
        this.duration=duration
    }

}
