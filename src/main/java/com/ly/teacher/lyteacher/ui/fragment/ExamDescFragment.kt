/*
 * Shows an exam description page built from the fragment arguments: title, count and text, an
 * optional Glide-loaded image, and either an auto-started video or a speaker icon for an audio
 * clip. Tapping the speaker toggles playback: it starts the icon animation, sets mIsPlaying and
 * calls playAudio, which streams the URL through a single MediaPlayer. If streaming fails, the
 * error listener downloads the clip into the external cache and calls playAudio again with the
 * local path. The flags, player and animation are shared by every callback, and onPageEnd and
 * onDestroy release the player so that the next play creates a new one.
 */
package com.ly.teacher.lyteacher.ui.fragment

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lidroid.xutils.HttpUtils
import com.lidroid.xutils.exception.HttpException
import com.lidroid.xutils.http.ResponseInfo
import com.lidroid.xutils.http.callback.RequestCallBack
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.JustNextEvent
import com.ly.teacher.lyteacher.utils.AppUtils
import com.ly.teacher.lyteacher.utils.BaseFragment
import com.ly.teacher.lyteacher.widget.MyJZVideoPlayerStandard
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.IOException

class ExamDescFragment : BaseFragment() {

    //是否正在播放音频
    var mIsPlaying: Boolean = false
    /**
     * Folder under the external cache, set in the error listener just before a download.
     */
    var mApkDir: String = ""
    /**
     * Download path built from the hash of the encoded URL, e.g.
     * ".../voice/download/descaudio12345.mp3"; the same URL always maps to the same file, so a
     * finished or partial download is reused.
     */
    var mTargetName: String = ""
    /**
     * Holds the URL from the arguments, and after a download it holds the local file path.
     */
    var mAudio: String = ""
    var mMediaPlayer: MediaPlayer? = MediaPlayer()
        private set
    /**
     * Replaced by the speaker's drawable on each tap that starts playback; the initial empty
     * animation reports isRunning false.
     */
    var mLabaAnim: AnimationDrawable = AnimationDrawable()

    private fun playAudio() {
        if (TextUtils.isEmpty(mAudio)) {
            Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show()
            return
        }

        // Runs on every call, including calls where mAudio already holds a downloaded file path.
        mAudio = AppUtils.encodeUrl(mAudio)
        mAudio = AppUtils.encodeNonAscii(mAudio)
        if (mMediaPlayer != null) {
            var play: Boolean? = false
            // isPlaying throws IllegalStateException when the player is in an invalid state; a
            // fresh player is swapped in instead.
            try {
                play = mMediaPlayer?.isPlaying

            } catch (e: java.lang.IllegalStateException) {
                mMediaPlayer = null

                mMediaPlayer = MediaPlayer()
            }

            if (play == true) mMediaPlayer?.stop()
        }

        try {
            // onPageEnd, onDestroy and the IOException branch set the player to null, so it is
            // recreated here.
            if (mMediaPlayer == null) mMediaPlayer = MediaPlayer()
            // Returns the player to idle so setDataSource is accepted after earlier use.
            mMediaPlayer?.reset()
            mMediaPlayer?.setDataSource(mAudio)
            mMediaPlayer?.setVolume(1f, 1f)
            // Preparation is asynchronous, so playback starts only in the prepared listener set
            // below.
            mMediaPlayer?.prepareAsync()
            // Returning true marks the error as handled, so the completion listener is not called
            // for it. The (1, -1005) pair ends playback with the expired message; any other error
            // falls through to a download.
            mMediaPlayer?.setOnErrorListener { mediaPlayer, i, i1 ->
                if (i == 1 && i1 == -1005) {
                    Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show()
                    mIsPlaying = false
                    return@setOnErrorListener true
                } else {
                    mApkDir = mContext.externalCacheDir?.absolutePath + "/voice/download/"
                }

                val file = File(mApkDir)
                if (!file.exists()) {
                    file.mkdirs()
                }

                mTargetName = mApkDir + "descaudio" + mAudio.hashCode() + ".mp3"
                val httpUtils = HttpUtils()
                //检测文件是否已经下载完成，true:启动断点下载,true:如果从请求返回信息中获取到文件名下载完成后自动重命名
                httpUtils.download(mAudio, mTargetName, true, true, object : RequestCallBack<File>() {
                    override fun onFailure(p0: HttpException, message: String) {
                        println(message)

                        // This message means the file is already complete, so its path is used
                        // directly. In both callbacks, replay happens only if the user has not
                        // stopped playback and the fragment is still attached.
                        if (message == "maybe the file has downloaded completely") {
                            mAudio = mTargetName
                            if (mIsPlaying && isAdded) playAudio()
                        } else {
                            // Any other failure ends playback and resets the icon.
                            stopLaba()
                        }
                    }

                    override fun onSuccess(fileInfo: ResponseInfo<File>) {
                        mAudio = fileInfo.result.path
                        if (mIsPlaying && isAdded) playAudio()

                    }

                })


                return@setOnErrorListener true
            }

            mMediaPlayer?.setOnPreparedListener {

                mMediaPlayer?.start()
            }
            // Resets the flag and puts the static speaker image back once the clip ends.
            mMediaPlayer?.setOnCompletionListener {
                mIsPlaying = false

                if (mLabaAnim.isRunning) {
                    mLabaAnim.stop()
                    requireView().findViewById<ImageView>(R.id.iv_laba).setImageResource(R.drawable.laba_4)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            mMediaPlayer?.reset()
            mMediaPlayer?.release()
            mMediaPlayer = null
            stopLaba()
        }

    }

    /**
     * Uses view?. so it does nothing to the icon when the view is already gone.
     */
    private fun stopLaba() {
        mIsPlaying = false
        if (mLabaAnim.isRunning) {
            mLabaAnim.stop()
            view?.findViewById<ImageView>(R.id.iv_laba)?.setImageResource(R.drawable.laba_4)
        }
    }

    private object JustNextClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Posts a new JustNextEvent on the default EventBus.
            EventBus.getDefault().post(JustNextEvent())
        }
    }

    override fun initView() {

    }

    override fun getSuccView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_examdesc, null, false)
    }


    override fun onDestroy() {
        super.onDestroy()
        mMediaPlayer?.release()
        mMediaPlayer = null
    }

    /**
     * Stops audio and video when the page is left; the speaker returns to its idle image.
     */
    override fun onPageEnd() {
        super.onPageEnd()
        mMediaPlayer?.release()
        mMediaPlayer = null
        mIsPlaying = false

        if (mLabaAnim.isRunning) {
            mLabaAnim.stop()
            requireView().findViewById<ImageView>(R.id.iv_laba).setImageResource(R.drawable.laba_4)
        }

        Jzvd.releaseAllVideos()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //避免页面没有先加载出来成功的空页面出现
        stateLayout.showSuccessView()

        arguments?.let {
            requireView().findViewById<TextView>(R.id.tv_desc).text = it.getString("desc")
            requireView().findViewById<TextView>(R.id.tv_count).text = it.getString("count")
            requireView().findViewById<TextView>(R.id.tv_title).text = it.getString("title")

            // Defaults to "", so a missing audio key hides the speaker and makes playAudio show
            // its message.
            mAudio = it.getString("audio", "")

            var image = it.getString("image")
            if (!TextUtils.isEmpty(image)) {
                requireView().findViewById<ImageView>(R.id.iv_desc).visibility = View.VISIBLE

                Glide.with(mContext)
                    .load(image)
                    .apply(RequestOptions().placeholder(R.drawable.image_bac_not_square).error(R.drawable.image_bac_not_square))
                    .into(requireView().findViewById<ImageView>(R.id.iv_desc))
            }

            var video = it.getString("video")
            if (!TextUtils.isEmpty(video)) {
                requireView().findViewById<MyJZVideoPlayerStandard>(R.id.jz_desc).visibility = View.VISIBLE

                // Turns off Jzvd's saved playback position, so the video starts from the
                // beginning.
                Jzvd.SAVE_PROGRESS = false
                requireView().findViewById<MyJZVideoPlayerStandard>(R.id.jz_desc).setUp(
                    video, ""
                )


                requireView().findViewById<MyJZVideoPlayerStandard>(R.id.jz_desc).startVideo()

                //隐藏喇叭
                requireView().findViewById<ImageView>(R.id.iv_laba).visibility = View.GONE
            } else {
                //是否有音频信息
                if (TextUtils.isEmpty(mAudio)) {
                    requireView().findViewById<ImageView>(R.id.iv_laba).visibility = View.GONE
                } else {
                    requireView().findViewById<ImageView>(R.id.iv_laba).visibility = View.VISIBLE
                }
            }
        }

        requireView().findViewById<TextView>(R.id.tv_next).setOnClickListener(JustNextClickListener)

        //喇叭播放事件
        requireView().findViewById<ImageView>(R.id.iv_laba).setOnClickListener {
            // Stopping resets the player without releasing it, so the next playAudio can reuse it.
            if (mIsPlaying) {
                mIsPlaying = false
                mMediaPlayer?.stop()
                mMediaPlayer?.reset()


                if (mLabaAnim.isRunning) {
                    mLabaAnim.stop()
                    requireView().findViewById<ImageView>(R.id.iv_laba).setImageResource(R.drawable.laba_4)
                }
            } else {
                requireView().findViewById<ImageView>(R.id.iv_laba).setImageResource(R.drawable.run_laba)
                // The cast expects run_laba to inflate as an AnimationDrawable.
                mLabaAnim = requireView().findViewById<ImageView>(R.id.iv_laba).drawable as AnimationDrawable
                if (!mLabaAnim.isRunning)
                    mLabaAnim.start()

                mIsPlaying = true
                playAudio()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun reLoad() {

    }
}
