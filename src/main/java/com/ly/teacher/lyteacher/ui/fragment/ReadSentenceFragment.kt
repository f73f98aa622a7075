/*
 * Shows the detail of one wrong read-aloud question: it fills the views from fragment arguments,
 * compares the class and grade error rates, and plays the question audio with play, pause and
 * resume. The playing, paused and currentPosition fields hold the playback state, and the click
 * handler reads them to decide whether to resume at the saved position or start from zero.
 * playAudio prepares the shared MediaPlayer asynchronously. Once it is prepared, the player seeks,
 * starts and begins a 200 ms main-thread loop that copies the position into the progress bar and
 * time label. On a player error other than the expired-audio pair, it plays a copy from the
 * external cache, downloading that copy first if it is missing. onDestroyView and onDestroy clear
 * the handler and reset or release the player.
 */
package com.ly.teacher.lyteacher.ui.fragment

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lidroid.xutils.HttpUtils
import com.lidroid.xutils.exception.HttpException
import com.lidroid.xutils.http.ResponseInfo
import com.lidroid.xutils.http.callback.RequestCallBack
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseGuFragment
import com.ly.teacher.lyteacher.bean.FragmentChooseEvent
import com.ly.teacher.lyteacher.bean.WrongQuestionDetailData
import com.ly.teacher.lyteacher.utils.AppUtils
import com.ly.teacher.lyteacher.utils.PrefsHelper
import kotlinx.android.synthetic.main.fragment_read.*
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.io.IOException

class ReadSentenceFragment : BaseGuFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_read

    override fun getEventBusState(): Boolean = true

    /**
     * Set once from the isChoose argument to pick the first switch icon; onEvent changes the icon
     * later but never updates this field.
     */
    private var isChoose: Boolean = false
    /**
     * True while a click should pause; cleared by a pause click, by completion and by the failure
     * paths.
     */
    private var playing = false
    /**
     * Set after a pause click so the next click resumes from currentPosition instead of starting
     * at zero.
     */
    private var paused: Boolean = false
    /**
     * Position in milliseconds, written by the polling loop and by pause(), and reset to 0 on
     * completion.
     */
    private var currentPosition = 0

    /**
     * Filled in by the error listener with the directory that holds downloaded copies of the
     * audio.
     */
    var mApkDir: String = ""
    var mTargetName: String = ""
    /**
     * Holds the encoded form of the path handed to playAudio; the player loads this value, not the
     * raw path.
     */
    private var mUrl: String = ""

    /**
     * Created eagerly; playAudio swaps in a new instance when a call throws IllegalStateException,
     * and onDestroy releases it and sets it to null.
     */
    var mMediaPlayer: MediaPlayer? = MediaPlayer()
        private set
    /**
     * Bound to the main looper so the polling runnable can touch views; every
     * removeCallbacksAndMessages(null) call stops that loop.
     */
    private val handler = Handler(Looper.getMainLooper())

    @Subscribe
    fun onEvent(event: FragmentChooseEvent) {
        if (event.isChoose) {
            iv_switch.setImageResource(R.mipmap.icon_choose)
        }else{
            iv_switch.setImageResource(R.mipmap.icon_unchoose)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateLayout.showSuccessView()
        // Requires a serializable "data" argument; without one the cast to the non-null type
        // throws.
        val data = arguments?.getSerializable("data") as WrongQuestionDetailData
        val classErrorRate = arguments?.getDouble("classErrorRate")
        val classStudentCount = arguments?.getInt("classStudentCount")
        val time = arguments?.getString("time")
        val unit = arguments?.getString("unit")
        val name = arguments?.getString("name")
        isChoose = arguments!!.getBoolean("isChoose")
        if (isChoose) {
            iv_switch.setImageResource(R.mipmap.icon_choose)
        } else {
            iv_switch.setImageResource(R.mipmap.icon_unchoose)
        }
        tv_name.text = AppUtils.toStyledText(name)

        // Only the first item of the question list is shown, so an empty list throws here.
        val listBean = data.question.list[0]
        // Expects at least ten characters with month and day at indexes 5 to 9, so a value like
        // "yyyy-MM-dd" becomes "MM月dd日".
        tv_time.text = time!!.substring(5, 10).replace("-", "月") + "日"
        tv_exam.text = AppUtils.toStyledText(unit)
        tv_content.text = AppUtils.toStyledText(listBean.questionContent)
        if (!TextUtils.isEmpty(listBean.questionImage)) {
            iv_pic.visibility = View.VISIBLE
            Glide.with(this)

                .load(listBean.questionImage)

                .apply(


                    RequestOptions().error(R.color.color_glide_placeholder).placeholder(R.color.color_glide_placeholder)

                )

                .into(iv_pic)
        }

        // The audio row and its click handler exist only when the question has an audio path.
        if (!TextUtils.isEmpty(listBean.questionAudio)) {
            rl_audio.visibility = View.VISIBLE
            iv_play.setOnClickListener {
                val audioAnswer = listBean.questionAudio
                // Three cases: while playing, pause; after a pause, resume at the saved position;
                // otherwise clear any leftover poll and start at 0.
                if (!isPlaying()) {
                    if (isPaused()) {
                        setPaused(false)
                        setPlaying(true)
                        iv_play.setImageResource(R.mipmap.icon_stop)
                        val l = getCurrentPosition()
                        playAudio(l, audioAnswer!!, data)
                    } else {
                        getHandler().removeCallbacksAndMessages(null)
                        setPlaying(true)
                        iv_play.setImageResource(R.mipmap.icon_stop)
                        playAudio(0, audioAnswer!!, data)
                    }
                } else {
                    getHandler().removeCallbacksAndMessages(null)
                    setPaused(true)
                    setPlaying(false)
                    iv_play.setImageResource(R.mipmap.icon_play)
                    pause()
                }
            }
        }

        // The rate is scaled to a percent and truncated, so 0.256 gives 25.6, then 25, then "25%".
        tv_percent_class.text =
            (100 * classErrorRate!!).toInt().toString() + "%"
        tv_percent_grade.text = (100 * data.gradeErrorRate).toInt().toString() + "%"
        // The raw doubles are compared, and the label is hidden only when they are exactly equal.
        if (classErrorRate >  data.gradeErrorRate) {
            //班内偏高
            tv_class_type.text = "相对较高"
            AppUtils.setLeftDrawable(mContext, R.mipmap.arrow_gao, tv_class_type)
        } else if (classErrorRate == data.gradeErrorRate) {
            tv_class_type.visibility = View.GONE
        } else {
            //班内偏低
            tv_class_type.text = "相对较低"
            AppUtils.setLeftDrawable(mContext, R.mipmap.arrow_di, tv_class_type)
        }
        tv_class_num.text = "练习人数：" + classStudentCount + "人"
        tv_grade_num.text = "练习人数：" + data.gradeStudentCount + "人"

    }

    fun getCurrentPosition(): Int {
        return currentPosition
    }

    fun setCurrentPosition(l: Int) {
        currentPosition = l
    }

    /**
     * Each call encodes the path, stops or replaces the player, resets it, loads the source,
     * starts async preparation and registers the error, prepared and completion listeners.
     */
    private fun playAudio(
        startPlayPosition: Int,
        audio: String,
        data: WrongQuestionDetailData
    ) {
        mUrl = audio
        mUrl = AppUtils.encodeUrl(mUrl)
        mUrl = AppUtils.encodeNonAscii(mUrl)

        if (mMediaPlayer != null) {
            // 先判断是否正在播放
            var isPlaying = false
            // A MediaPlayer in an error or released state throws IllegalStateException from
            // isPlaying, so a fresh instance replaces it.
            try {
                isPlaying = mMediaPlayer!!.isPlaying
            } catch (e: IllegalStateException) {
                mMediaPlayer = null
                mMediaPlayer = MediaPlayer()
            }

            if (isPlaying) {
                // 如果支在播放，停止播放
                mMediaPlayer?.stop()
            }
        }
        try {
            //创建播放器对象
            if (mMediaPlayer == null) {
                mMediaPlayer = MediaPlayer()
            }
            try {
                // The guarded reset also recovers from a bad player state before the unguarded
                // reset and setDataSource calls.
                mMediaPlayer!!.reset()
            } catch (e: IllegalStateException) {
                mMediaPlayer = null
                mMediaPlayer = MediaPlayer()
            }

            //重置多媒体
            mMediaPlayer?.reset()
            //为多媒体对象设置播放音频的路径
            mMediaPlayer?.setDataSource(mUrl)
            //设置播放的音频类型
            mMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            //设置音量
            mMediaPlayer?.setVolume(1f, 1f)
            //多媒体准备（异步准备）
            mMediaPlayer?.prepareAsync()

            //错误监听
            mMediaPlayer?.setOnErrorListener { _, what, extra
                ->
                if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == -1005) {
                    // With this error pair the user is told the audio expired and no cached copy
                    // or download is tried.
                    handler.removeCallbacksAndMessages(null)
                    Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show()
                    iv_play.setImageResource(R.mipmap.icon_play)
                    setPlaying(false)
                    return@setOnErrorListener true
                } else {
                    // Any error other than the expired-audio pair leads to the cached copy of the
                    // audio.
                    mApkDir = mContext.externalCacheDir?.absolutePath + "/voice/download/"
                }
                val apkFile = File(mApkDir)
                if (!apkFile.exists()) {
                    apkFile.mkdirs()
                }
                val realQuestionId = data.question.id.toString()
                // The file name joins the user id and question id with no separator, so user 42
                // and question 7 give "427.mp3" in mApkDir.
                mTargetName =
                    mApkDir + PrefsHelper.getInt2(mContext, "userId", 0) + realQuestionId + ".mp3"
                val file = File(mTargetName)
                // If the failing source was already the cached file, that file is deleted, so the
                // next click downloads it again instead of replaying a bad copy.
                if (audio == mTargetName) {
                    file.delete()
                    handler.removeCallbacksAndMessages(null)
                    iv_play.setImageResource(R.mipmap.icon_play)
                    setPlaying(false)
                } else if (file.exists()) {
                    // A cached copy always starts at 0, so any resume position is dropped.
                    playAudio(0, mTargetName, data)
                } else {
                    val httpUtils = HttpUtils()
                    httpUtils.download(
                        audio,
                        mTargetName,
                        true,
                        true,
                        object : RequestCallBack<File>() {
                            override fun onFailure(e: HttpException, s: String) {
                                println(s)
                                // The library reports an already complete file as a failure with
                                // this message, so it is played like a finished download.
                                if (s == "maybe the file has downloaded completely") {
                                    playAudio(0, mTargetName, data)
                                } else {
                                    setPlaying(false)
                                    iv_play.setImageResource(R.mipmap.icon_play)
                                }
                            }

                            override fun onSuccess(responseInfo: ResponseInfo<File>) {
                                val path = responseInfo.result.path
                                // The download can finish after the fragment is detached; isAdded
                                // stops playback from touching the views then.
                                if (isAdded) {
                                    playAudio(0, path, data)
                                }
                            }
                        })
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                true
            }
            //准备监听
            mMediaPlayer?.setOnPreparedListener { mp ->
                //从startPlayPosition开始播放
                mMediaPlayer?.seekTo(startPlayPosition)
                mMediaPlayer?.start()
                tv_currentTime_listener.visibility = View.VISIBLE
                // The progress bar works in milliseconds, matching currentPosition and the poll
                // updates.
                progress_play.max = mMediaPlayer!!.duration
                // Polls every 200 ms and reposts itself. It stops only when the handler is cleared
                // on completion, on the expired-audio error, on a pause click, in onDestroyView
                // or in onDestroy.
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        // The position is read from the player on each tick and stored through
                        // setCurrentPosition, so a later pause or resume sees the latest value.
                        val currentPosition = mMediaPlayer!!.currentPosition
                        setCurrentPosition(currentPosition)
                        tv_currentTime_listener.text = formatTime(getCurrentPosition().toLong())
                        progress_play.progress = getCurrentPosition()
                        handler.postDelayed(this, 200)
                    }
                }, 200)

            }
            // Natural completion resets the button, progress and position, so the next click
            // starts from the beginning.
            mMediaPlayer?.setOnCompletionListener {
                //停止播放
                handler.removeCallbacksAndMessages(null)
                playing = false
                currentPosition = 0
                iv_play.setImageResource(R.mipmap.icon_play)
                progress_play.progress = 0
                tv_currentTime_listener.visibility = View.GONE
                tv_currentTime_listener.text = "00:00"
            }
        } catch (e: IOException) {
            // The player is released but not set to null, so the next playAudio hits
            // IllegalStateException in isPlaying and builds a new instance.
            e.printStackTrace()
            mMediaPlayer?.stop()
            mMediaPlayer?.release()
            setPlaying(false)
            iv_play.setImageResource(R.mipmap.icon_play)
        }

    }

    /**
     * Does nothing unless the player is really playing, for example while still preparing, and
     * then currentPosition keeps its last polled value.
     */
    private fun pause() {
        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
            currentPosition = mMediaPlayer!!.currentPosition
            mMediaPlayer!!.pause()
        }
    }

    /**
     * reset drops the data source, so the view is marked paused; a later resume goes through
     * playAudio with the saved position.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        if (isPlaying()) {
            pause()
            mMediaPlayer?.reset()
            setPaused(true)
            setPlaying(false)
        }
        super.onDestroyView()
    }

    /**
     * After release the field is set to null; the next playAudio call builds a fresh player if one
     * is needed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMediaPlayer?.release()
        mMediaPlayer = null
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Splits the milliseconds into units but returns only minutes and seconds, each padded to two
     * digits, so 3,725,000 ms (1 h 2 min 5 s) becomes "02:05".
     */
    fun formatTime(l: Long): String {
        var milliseconds = l
        val day: Long
        val hour: Long
        val minute: Long
        val second: Long
        val milliSecond: Long

        val ms = 1
        val ss = 1000 * ms
        val mi = 60 * ss
        val hh = 60 * mi
        val dd = 24 * hh

        day = milliseconds / dd
        milliseconds -= day * dd
        hour = milliseconds / hh
        milliseconds -= hour * hh
        minute = milliseconds / mi
        milliseconds -= minute * mi
        second = milliseconds / ss
        milliseconds -= second * ss
        milliSecond = milliseconds / ms
        milliseconds -= milliSecond * ms
        var d: String
        var h: String
        var min: String
        var sec: String
        var ms1: String

        d = if (day < 10) {
            "0$day"
        } else {
            "" + day
        }
        h = if (hour < 10) {
            "0$hour"
        } else {
            "" + hour
        }
        min = if (minute < 10) {
            "0$minute"
        } else {
            "" + minute
        }
        sec = if (second < 10) {
            "0$second"
        } else {
            "" + second
        }

        ms1 = if (milliSecond < 10) {
            "0$milliSecond"
        } else {
            "" + milliSecond

        }
        ms1 = if (milliSecond < 100) {
            "0$ms1"
        } else {
            ms1
        }
        return "$min:$sec"

    }

    /**
     * Exposes the polling handler so the click handler can cancel the loop before starting or
     * pausing.
     */
    fun getHandler(): Handler {
        return handler
    }

    fun isPlaying(): Boolean {
        return playing
    }

    fun setPlaying(isplaying: Boolean) {
        playing = isplaying
    }

    fun isPaused(): Boolean {
        return paused
    }

    fun setPaused(ispause: Boolean) {
        paused = ispause
    }
}
