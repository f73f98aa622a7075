/*
 * Shows one single-choice question from a wrong-question record: its text, optional image, class
 * and grade error rates, per-option student counts, and an optional audio clip with play, pause
 * and a progress bar. onViewCreated reads everything from the fragment arguments and wires the
 * play button, which drives the isPlaying and isPaused flags and calls playAudio or pause.
 * playAudio streams the clip through one shared MediaPlayer; on most errors it falls back to a
 * per-user, per-question cached mp3, downloading it first when absent and then calling itself on
 * the local path. A main-looper handler posts a 200 ms progress runnable, and every stop path
 * clears it with removeCallbacksAndMessages.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lidroid.xutils.HttpUtils
import com.lidroid.xutils.exception.HttpException
import com.lidroid.xutils.http.ResponseInfo
import com.lidroid.xutils.http.callback.RequestCallBack
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseGuFragment
import com.ly.teacher.lyteacher.bean.FragmentChooseEvent
import com.ly.teacher.lyteacher.bean.OptionBean
import com.ly.teacher.lyteacher.bean.WrongQuestionDetailData
import com.ly.teacher.lyteacher.ui.adapter.OptionAdapter2
import com.ly.teacher.lyteacher.utils.AppUtils
import com.ly.teacher.lyteacher.utils.PrefsHelper
import kotlinx.android.synthetic.main.fragment_single.*
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class SingleChooseFragment:BaseGuFragment() {

    override fun getEventBusState(): Boolean {
        return true
    }
    /**
     * Stops progress updates before the views go away and, if audio is playing, pauses it and
     * marks it paused, so the next tap resumes from playPosition and a late onPrepared callback
     * returns without starting.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        if (isPlaying) {
            pause()
            isPaused = true
            isPlaying = false
        }
        super.onDestroyView()
}
    /**
     * Resume offset in milliseconds; written by pause() and by the progress runnable, reset to 0
     * on completion.
     */
    var playPosition = 0
    /**
     * isPaused and isPlaying together pick the play button's action: playing means pause, paused
     * means resume at playPosition, neither means start from 0.
     */
    var isPaused = false
    var isPlaying = false
    private var url = ""
    var mApkDir = ""
    var mTargetName = ""
    private var isChoose = false
    /**
     * Shared by every playAudio call; replaced with a new instance when it throws
     * IllegalStateException, and nulled after release in onDestroy or on IOException.
     */
    var mMediaPlayer: MediaPlayer? = MediaPlayer()
    /**
     * Runs only the progress runnable; clearing all its callbacks is how each stop path halts
     * progress updates.
     */
    val handler = android.os.Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int {
        return R.layout.fragment_single
}

    /**
     * Releases the player once the fragment is destroyed; nulling it turns later pause() calls
     * into no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mMediaPlayer != null) {
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateLayout.showSuccessView()
        // The 'data' argument is required: the cast to a non-null type throws if it is missing.
        val data = arguments?.getSerializable("data") as WrongQuestionDetailData
        val classErrorRate = arguments?.getDouble("classErrorRate")
        val classStudentCount = arguments?.getInt("classStudentCount")
        val unit = arguments?.getString("unit")
        val time = arguments?.getString("time")
        val title = arguments?.getString("name")
        // A missing flag counts as not chosen; the same gray/blue icon mapping is repeated in
        // onEvent.
        isChoose = arguments?.getBoolean("isChoose")?:false
        if (isChoose){
            iv_switch.setImageResource(R.drawable.homework_button_gray)
        }else{
            iv_switch.setImageResource(R.drawable.homework_button_blue)
        }
        tv_name.text= AppUtils.toStyledText(title)
        // Only the first question in the list is shown.
        val list = data.question.list[0]
        // Needs a time string of at least 10 characters shaped like yyyy-MM-dd; characters 5 to 9
        // (MM-dd) become MM月dd日.
        tv_time.text=time!!.substring(5, 10).replace("-","月")+"日"
        tv_exam.text =AppUtils.toStyledText(unit)
        tv_content.text=AppUtils.toStyledText(list.questionContent)
        if (!TextUtils.isEmpty(list.questionImage)){
            iv_pic.visibility=View.VISIBLE
            Glide.with(this).load(list.questionImage).apply(RequestOptions().placeholder(R.mipmap.ic_default_pic).error(R.mipmap.ic_default_pic)).into(iv_pic)
        }
        if (!TextUtils.isEmpty(list.questionAudio)){
            rl_audio.visibility=View.VISIBLE
            iv_play.setOnClickListener {
                //点击事件
                val audioUrl = list.questionAudio
                if (!isPlaying){
                    if (isPaused){
                        isPaused = false
                        isPlaying = true
                        iv_play.setImageResource(R.mipmap.ic_pause)

                        // Resume path: playAudio prepares the clip again and onPrepared seeks to
                        // the saved playPosition.
                        playAudio(playPosition, audioUrl!!,data)
                    }else{
                        // Fresh start: any old progress runnable is removed first so two never
                        // post at once.
                        handler.removeCallbacksAndMessages(null)
                        isPlaying = true
                        iv_play.setImageResource(R.mipmap.ic_pause)
                        playAudio(0, audioUrl!!,data)
                    }
                }else{
                    // Progress updates stop before pausing so playPosition keeps the value pause()
                    // records.
                    handler.removeCallbacksAndMessages(null)
                    isPaused = true
                    isPlaying=false
                    iv_play.setImageResource(R.mipmap.ic_play)
                    //暂停，记录进度，再次点击时继续播放
                    pause()
                }
            }
        }
        // Rates are fractions; toInt truncates, so 0.256 shows as 25%.
        tv_percent_class.text= "${(classErrorRate!! *100).toInt()}%"
        tv_percent_grade.text= "${(data.gradeErrorRate *100).toInt()}%"
        // Exact double comparison: only identical class and grade rates hide the label.
        if (classErrorRate!! >data.gradeErrorRate){
            tv_class_type.text = "相对较高"
            AppUtils.setLeftDrawable(mContext,R.mipmap.ic_class_high,tv_class_type)
        }else if (classErrorRate==data.gradeErrorRate){
            tv_class_type.visibility =View.GONE
        }else{
            tv_class_type.text = "相对较低"
            AppUtils.setLeftDrawable(mContext,R.mipmap.ic_class_low,tv_class_type)
        }
        tv_class_num.text= "练习人数：${classStudentCount}人"
        tv_grade_num.text= "练习人数：${data.gradeStudentCount}人"
        val option = list.direction
        // The direction text holds option texts joined by '#', e.g. 'x#y#z' gives A.x, B.y, C.z; a
        // null direction leaves the list empty.
        val options = option?.split("#")
        val dataList = ArrayList<OptionBean>()
        var total = 0
        // Without per-option statistics every option gets count 0 and total stays 0.
        if (data.options==null||data.options.size==0){
            options?.forEachIndexed { index, s ->
                dataList.add(OptionBean("${optionLetter(index)}.$s",0))
            }
        }else{
            // Each option letter is looked up in data.options; the first matching entry adds its
            // studentCount to total and ends the search, while no match by the last entry adds the
            // option with count 0. Example: options A, B with stats only for B=3 give A=0, B=3,
            // total 3.
            options?.forEachIndexed { index, s ->
                for ((index2, optionBean) in data.options.withIndex()) {
                    if (optionLetter(index)==optionBean.option){
                        total += optionBean.studentCount
                        dataList.add(OptionBean("${optionLetter(index)}.$s",optionBean.studentCount))
                        break
                    }
                    if (index2==data.options.size-1){
                        dataList.add(OptionBean("${optionLetter(index)}.$s",0))
                    }
                }
            }
        }
        val adapter = OptionAdapter2(R.layout.item_option,dataList)
        rv_option.layoutManager=LinearLayoutManager(mContext)
        // Total is the sum of matched counts, not classStudentCount; a null answer is passed as an
        // empty string.
        adapter.setAnswer(list.answerContent?:"")
        adapter.setTotal(total)
        rv_option.adapter =adapter
    }
    @Subscribe
    fun onEvent(event: FragmentChooseEvent) {
        // Same icon mapping as onViewCreated: gray when chosen, blue otherwise.
        if (event.isChoose){
            iv_switch.setImageResource(R.drawable.homework_button_gray)
        }else{
            iv_switch.setImageResource(R.drawable.homework_button_blue)
        }
    }

    //播放操作 URL地址 从指定位置(毫秒)开始播
    private fun playAudio(i: Int,url:String,data: WrongQuestionDetailData) {
        // The field ends up holding the encoded URL used for setDataSource, while the url
        // parameter stays as passed and is what the error listener compares and downloads.
        this.url=url
        this@SingleChooseFragment.url=AppUtils.encodeUrl(this@SingleChooseFragment.url)
        this@SingleChooseFragment.url=AppUtils.encodeNonAscii(this@SingleChooseFragment.url)
        if (mMediaPlayer != null) {
            var isPlaying = false
            // Reading isPlaying throws IllegalStateException when the player is in an unusable
            // state; the player is then released and replaced.
            try {
                isPlaying = mMediaPlayer!!.isPlaying
            } catch (e: IllegalStateException) {
                mMediaPlayer?.release()
                mMediaPlayer = null
                mMediaPlayer = MediaPlayer()
            }

            // This local flag shadows the field only inside this block; the later assignments in
            // the listeners set the field.
            if (isPlaying) {
                mMediaPlayer?.stop()
            }
        }

        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = MediaPlayer()
            }
            try {
                // reset returns the player to the idle state that setDataSource requires; if that
                // throws, a fresh instance is used instead.
                mMediaPlayer!!.reset()
            } catch (e: IllegalStateException) {
                mMediaPlayer = null
                mMediaPlayer = MediaPlayer()
            }
                mMediaPlayer?.reset()
                mMediaPlayer?.setDataSource(this@SingleChooseFragment.url)
                mMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                mMediaPlayer?.setVolume(1f,1f)
                // Preparation is asynchronous; the listeners below handle start, failure and
                // completion.
                mMediaPlayer?.prepareAsync()
                // 设置监听事件
            mMediaPlayer?.setOnErrorListener { mp, what, extra -> //缓存过期
                if (what==MediaPlayer.MEDIA_ERROR_UNKNOWN&&extra==-1005){
                    // MEDIA_ERROR_UNKNOWN with extra -1005 shows a toast and stops with no
                    // download fallback; every other error goes on to the cache path.
                    handler.removeCallbacksAndMessages(null)
                    Toast.makeText(mContext,"音频文件已过期",Toast.LENGTH_SHORT).show()
                    iv_play.setImageResource(R.mipmap.ic_play)
                    isPlaying = false
                    return@setOnErrorListener true
                }else{
                    handler.removeCallbacksAndMessages(null)
                    // Cache directory under the app's external cache dir, created below if absent.
                    mApkDir = mContext.externalCacheDir?.absolutePath +"/voice/download/"
                }
                val rootDir = File(mApkDir)
                if (!rootDir.exists()) {
                    rootDir.mkdirs()
                }
                // Cache name is the userId from prefs (0 if unset) followed directly by the
                // question id, e.g. user 12 and question 345 give 12345.mp3.
                mTargetName = mApkDir  + PrefsHelper.getInt2(mContext,"userId",0)+data.question.id.toString() + ".mp3"
                val file = File(mTargetName)
                // A cached copy is played from the start instead of being downloaded again. If the
                // cached copy itself failed, it is deleted and playback stops.
                if (url == mTargetName) {
                    file.delete()
                    iv_play.setImageResource(R.mipmap.ic_play)
                    isPlaying = false
                    return@setOnErrorListener true
                }
                if (file.exists()) {
                    playAudio(0,mTargetName,data)
                    return@setOnErrorListener true
                }
                // Downloads the url argument to mTargetName; on success playAudio runs on the
                // saved file, which routes any later failure of that file into the delete branch
                // above.
                val httpUtils = HttpUtils()
                httpUtils.download(
                    url, mTargetName, true, true, object : RequestCallBack<File>() {
                        override fun onSuccess(responseInfo: ResponseInfo<File>) {
                            val path = responseInfo.result.path
                            playAudio(0,path,data)
                        }
                        override fun onFailure(error: HttpException, msg: String) {
                            println(msg)
                            // Only this exact message is taken to mean the target file is already
                            // whole, so it is played. Any other failure is printed and playback
                            // stops.
                            if (msg == "maybe the file has downloaded completely") {
                                playAudio(0,mTargetName,data)
                            } else {
                                iv_play?.setImageResource(R.mipmap.ic_play)
                                isPlaying = false
                            }
                        }
                    })
                // Returning true marks the error as handled, so MediaPlayer does not call the
                // completion listener.
                true}
                mMediaPlayer?.setOnPreparedListener {
                    // A pause tap that arrives while preparing leaves the clip unstarted; the next
                    // tap resumes from playPosition.
                    if (isPaused) return@setOnPreparedListener
                    mMediaPlayer?.seekTo(i)
                    mMediaPlayer?.start()
                    tv_currentTime_listener.visibility = View.VISIBLE
                    // The bar's max is the clip duration in milliseconds, so progress and
                    // playPosition share units.
                    progress_play.max=mMediaPlayer!!.duration
                    // Reposts itself every 200 ms until a removeCallbacksAndMessages call clears
                    // it.
                    var mRun = object : Runnable {
                        override fun run() {
                            playPosition = mMediaPlayer!!.currentPosition.toInt()
                            tv_currentTime_listener.text =formatTime(playPosition.toLong())
                            progress_play.progress=playPosition
                            handler.postDelayed(this, 200)
                        }
                    }
                    handler.postDelayed(mRun, 200)
                }
                mMediaPlayer?.setOnCompletionListener{
                    // Completion resets to neither playing nor paused, so the next tap starts from
                    // 0.
                    handler.removeCallbacksAndMessages(null)
                    isPlaying = false
                    playPosition = 0
                    iv_play.setImageResource(R.mipmap.ic_play)
                    progress_play.progress=0
                    tv_currentTime_listener.visibility = View.GONE
                    tv_currentTime_listener.text ="00:00"
                }
        } catch (e: IOException) {
            // setDataSource can throw IOException; the player is released and nulled, and the next
            // playAudio creates a new one.
            e.printStackTrace()
            mMediaPlayer?.stop()
            mMediaPlayer?.release()
            mMediaPlayer = null
            isPlaying = false
            iv_play.setImageResource(R.mipmap.ic_play)
        }
    }
    private fun pause() {
        // Only a playing player is paused; otherwise playPosition keeps its last value from the
        // progress runnable.
        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
            this.playPosition=mMediaPlayer!!.currentPosition
            mMediaPlayer!!.pause()
        }
    }

    // 选项
    fun optionLetter(index: Int): String = ('A' + index).toString()

    /**
     * Splits milliseconds into day, hour, minute, second and millisecond parts by subtracting each
     * larger unit, but returns only minutes and seconds: 75500 ms gives 01:15, and 3675000 ms (1 h
     * 1 min 15 s) also gives 01:15.
     */
    fun formatTime(time: Long): String {
        val day = TimeUnit.MILLISECONDS.toDays(time) // 计算天数
        val hour = TimeUnit.MILLISECONDS.toHours(time - TimeUnit.DAYS.toMillis(day)) // 计算小时数
        val minute = TimeUnit.MILLISECONDS.toMinutes(time - TimeUnit.DAYS.toMillis(day) - TimeUnit.HOURS.toMillis(hour)) // 计算分钟数
        val second = TimeUnit.MILLISECONDS.toSeconds(time - TimeUnit.DAYS.toMillis(day) - TimeUnit.HOURS.toMillis(hour) - TimeUnit.MINUTES.toMillis(minute)) // 计算秒数
        val millis = TimeUnit.MILLISECONDS.toMillis(time - TimeUnit.DAYS.toMillis(day) - TimeUnit.HOURS.toMillis(hour) - TimeUnit.MINUTES.toMillis(minute) - TimeUnit.SECONDS.toMillis(second)) // 计算毫秒数
        val strDay = if(day<10){"0$day"}else{"$day"}
        val strHour = if (hour<10){"0$hour"}else{"$hour"}
        val strMinute = if (minute<10){"0$minute"}else{"$minute"}
        val strSecond = if (second<10){"0$second"}else{"$second"}
        val strMillis = if (millis<10){"0$millis"}else{"$millis"}
        val strMillis1 = if (millis<100){"0$strMillis"}else{"$strMillis"}
        return "$strMinute:$strSecond"
    }

}
