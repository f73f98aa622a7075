/*
 * Shows one fill-in-the-blank question page inside NewHomeworkActivity. It decodes the question
 * group from the "data" argument's readContent JSON, loads a local HTML page into a web view, and
 * sends it a QuestionAnswers JSON through window.initData whenever the page calls getData. The
 * page reports each filled blank through dataChange, which stores the answer in mList and uploads
 * it via updateIseScore. The bottom button then submits, grades the page, or posts NextEvent. One
 * MediaPlayer plays the question audio and keeps the speaker animation in step, falling back to a
 * cached download on error; checkUpdate and upLoadAnswer2 walk the blanks re-sending those flagged
 * isNeedWait, one at a time.
 */
package com.ly.teacher.lyteacher.ui.fragment

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.Toast

import answer.option.QuestionAnswers

import com.google.gson.Gson

import com.lidroid.xutils.HttpUtils
import com.lidroid.xutils.exception.HttpException
import com.lidroid.xutils.http.ResponseInfo
import com.lidroid.xutils.http.callback.RequestCallBack
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.ClozeOptionBean
import com.ly.teacher.lyteacher.bean.ItemDetailBean
import com.ly.teacher.lyteacher.bean.NewHwBean
import com.ly.teacher.lyteacher.bean.NextCheckEvent
import com.ly.teacher.lyteacher.bean.NextEvent
import com.ly.teacher.lyteacher.bean.UpdateSentenceBean
import com.ly.teacher.lyteacher.network.ActivityObserver
import com.ly.teacher.lyteacher.network.RxSchedulers
import com.ly.teacher.lyteacher.ui.activity.NewHomeworkActivity
import com.ly.teacher.lyteacher.utils.AppUtils
import com.ly.teacher.lyteacher.utils.BaseFragment
import com.ly.teacher.lyteacher.utils.PrefsHelper
import com.ly.teacher.lyteacher.utils.X5WebView

import kotlinx.android.synthetic.main.fragment_type56.*

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.io.IOException

/*
* 填空题
* */
class Type56Fragment : BaseFragment() {

    /**
     * Setup needs the arguments and the host activity, so it happens in onViewCreated instead, and
     * this hook stays empty.
     */
    override fun initView() {
    }

    /**
     * Parsed from mData.readContent. Its subject gives the text, image, direction and audio, and
     * its list gives the blanks. It is lateinit, so reading it before the arguments are parsed
     * throws.
     */
    lateinit var mTypeListBean: NewHwBean.TypeListBean
    /**
     * The item passed in the "data" argument. Its status becomes 1 once every blank has an answer
     * and 0 otherwise, and the uploads change its score and isNeedWait.
     */
    var mData = ItemDetailBean.ListBean()
    var mVpPosition: Int = 0

    /**
     * The blanks, taken from mTypeListBean.list. A position here matches the index the page sends
     * to dataChange. The list is empty until the arguments are read, so loops over it do nothing
     * before then.
     */
    private var mList: List<ItemDetailBean.ListBean> = ArrayList()
    /**
     * Serialized with Gson and passed to window.initData. initTestData or initCheckTestData
     * replaces it with a new object before each use.
     */
    var mType56WebBean = QuestionAnswers()
    /**
     * Set in onAttach only when the host is a NewHomeworkActivity; almost every method reads it.
     */
    lateinit var mActivity: NewHomeworkActivity
    /**
     * Created with the fragment, so it posts to that thread's looper. JavaScript interface calls
     * arrive off the UI thread, so view and web view work is posted here. onDestroy clears the
     * queue.
     */
    val mHandlerChangeUI = Handler()
    /**
     * Cursor for the re-upload walk in checkUpdate. -1 means no walk is running, and it is reset
     * to -1 when the walk ends or an upload fails.
     */
    var mCheckPosition: Int = -1
    /**
     * Set true when startPlay begins. It goes false on completion, on a handled error, on a
     * speaker click, or in stopAll. The speaker click uses it to choose between stop and play.
     */
    var mIsPlaying: Boolean = false
    /**
     * Replaced by the image view's current drawable each time the animation starts, so stop() acts
     * on the drawable being shown.
     */
    var mLabaAnim: AnimationDrawable = AnimationDrawable()
    /**
     * Cache folder and file name for downloaded audio. Both are filled in only by the player's
     * error listener.
     */
    var mApkDir: String = ""
    var mTargetName: String = ""
    /**
     * The audio URL after both encodings; this is what goes to setDataSource.
     */
    var mAudio: String = ""
    /**
     * One player reused for every clip. stopAll and onDestroy set it to null, and startPlay
     * creates a new one when it finds null.
     */
    var mMediaPlayer: MediaPlayer? = MediaPlayer()

    override fun getSuccView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_type56, null, false)
    }

    override fun reLoad() {
    }

    /**
     * Reads three arguments: "last" marks the final page, "data" holds the item, and "position"
     * holds the pager index. Everything below depends on them, so nothing happens when the
     * arguments are missing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateLayout.showSuccessView()
        val bundle = arguments
        if (bundle != null) {
            val last = bundle.getBoolean("last",false)
            mData = bundle.getSerializable("data") as ItemDetailBean.ListBean
            mVpPosition = bundle.getInt("position")
            val readContent = mData.readContent
            // readContent holds the whole question group as JSON. Parsing it fills both
            // mTypeListBean and mList.
            mTypeListBean = Gson().fromJson(readContent, NewHwBean.TypeListBean::class.java)
            mList = mTypeListBean.list

            // On the last page of an unfinished set, the button text decides the click action.
            // "完成" (when wrongBookId is 1) submits and exits, and "check" grades the page. Other
            // pages keep the layout's text, so their click falls through to NextEvent.
            if (last) {
                if(!mActivity.isFinish){
                    if(mActivity.wrongBookId == 1) {
                        tv_start.text = "完成"
                    }else{
                        tv_start.text = "check"
                    }
                }
            }

            if (!TextUtils.isEmpty(mTypeListBean.subject.directionId)) {
                tv_desc.visibility = View.VISIBLE
                tv_desc.text = mTypeListBean.subject.directionId
            }
            tv_num.text = mData.desc


            // Registers the bridge and picks the payload before loading the page. This must come
            // after mList is set, since it reads mList[0].
            initType56()

            // The speaker is shown only when the subject has question audio.
            if (TextUtils.isEmpty(mTypeListBean.subject.questionAudio)) {
                iv_laba.visibility = View.GONE
            } else {
                iv_laba.visibility = View.VISIBLE
            }

            // rl_unfinish first follows isFinish. The loop then hides it on the first unanswered
            // blank. When every blank has an answer, it shows it together with the button, unless
            // the set is finished, and sets status to 1. For example, answers ["a","","c"] hide it
            // at i = 1, while ["a","b"] show it at i = 1. An empty list leaves the isFinish
            // result.
            if (mActivity.isFinish) {
                rl_unfinish.visibility = View.INVISIBLE
            } else {
                rl_unfinish.visibility = View.VISIBLE
            }
            for (i in 0 until mList.size) {
                if (TextUtils.isEmpty(mList[i].answer)) {
                    rl_unfinish.visibility = View.INVISIBLE
                    break
                } else {
                    if (i == mList.size - 1 && rl_unfinish != null) {
                        if (mActivity.isFinish) {
                            rl_unfinish.visibility = View.INVISIBLE
                        } else {
                            rl_unfinish.visibility = View.VISIBLE
                            tv_start.visibility = View.VISIBLE
                        }
                        mData.status = 1
                    }
                }
            }
            // Toggles playback. While playing, a click stops and resets the player and restores
            // the static icon. Otherwise it starts the audio and swaps in the animated speaker.
            iv_laba.setOnClickListener {
                if (mIsPlaying) {

                    mIsPlaying = false
                    if (mMediaPlayer != null) {
                        mMediaPlayer!!.stop();//停止播放
                        mMediaPlayer!!.reset();//重置多媒体
                    }

                    if (mLabaAnim.isRunning) {
                        mLabaAnim.stop()
                        iv_laba.setImageResource(R.mipmap.laba)
                    }

                } else {

                    if (!TextUtils.isEmpty(mTypeListBean.subject.questionAudio)) {

                        startPlay(mTypeListBean.subject.questionAudio)
                        iv_laba.setImageResource(R.drawable.orange_speaker)
                        // The cast assumes orange_speaker is an animation drawable.
                        val drawable = iv_laba.drawable
                        mLabaAnim = drawable as AnimationDrawable
                        if (!mLabaAnim.isRunning) {
                            mLabaAnim.start()
                        }
                    }
                }
            }

            // The action depends on the button's current text, not on stored state.
            tv_start.setOnClickListener {

                if (TextUtils.equals("完成", tv_start.text)) {
                    mActivity.exitWithSubmit()
                } else if(TextUtils.equals("check",tv_start.text)) {

                    // Grading needs every blank filled. One empty blank shows a toast and returns
                    // before anything changes.
                    for (i in 0 until mList.size) {
                        if (TextUtils.isEmpty(mList[i].answer)) {
                            Toast.makeText(mActivity, "请做完后check答案~", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    }

                    // Marks the whole activity finished, rebuilds the payload with right/wrong
                    // flags, and pushes it straight into the page, which is already loaded.
                    mActivity.isFinish = true

                    initCheckTestData()
                    if (cloze_webview != null) {
                        val data = Gson().toJson(mType56WebBean)
                        cloze_webview!!.evaluateJavascript("javascript:window.initData($data)", null)
                    }

                }else {
                    EventBus.getDefault().post(NextEvent())
                }
            }
        }
    }

    /**
     * When the page becomes visible, audio plays only if no blank has an answer or a local answer.
     * The loop returns at the first answered blank, so reaching the last index means every blank
     * is empty. For example, with three empty blanks, i = 2 starts the animation and plays
     * questionAudio when it is set. While mList is still empty, nothing happens.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            for (i in 0 until mList.size) {
                if (TextUtils.isEmpty(mList[i].answer) && TextUtils.isEmpty(mList[i].localAnswer)) {
                    if (i == mList.size - 1) {
                        iv_laba.setImageResource(R.drawable.orange_speaker)
                        val drawable = iv_laba.drawable
                        mLabaAnim = drawable as AnimationDrawable
                        if (!mLabaAnim.isRunning) {
                            mLabaAnim.start()
                        }
                        if (!TextUtils.isEmpty(mTypeListBean.subject.questionAudio)) {
                            startPlay(mTypeListBean.subject.questionAudio)
                        }
                    }
                } else {
                    return
                }
            }
        }
    }

    /**
     * Sets isFirst, then parses the arguments again, so mTypeListBean and mList are replaced by
     * new objects built from readContent. It then applies the same all-blanks-empty autoplay rule
     * as setUserVisibleHint, but plays only when the audio is set and the image view exists.
     */
    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if (isVisible) {
            isFirst = true
            val bundle = arguments
            if (bundle != null) {
                mData = bundle.getSerializable("data") as ItemDetailBean.ListBean
                mVpPosition = bundle.getInt("position")
                val readContent = mData.readContent
                mTypeListBean = Gson().fromJson(readContent, NewHwBean.TypeListBean::class.java)
                mList = mTypeListBean.list

                for (i in 0 until mList.size) {
                    if (TextUtils.isEmpty(mList[i].answer) && TextUtils.isEmpty(mList[i].localAnswer)) {
                        if (i == mList.size - 1) {
                            val s = mTypeListBean.subject.questionAudio
                            if (!TextUtils.isEmpty(s)) {
                                if (iv_laba != null) {
                                    iv_laba.setImageResource(R.drawable.orange_speaker)
                                    val drawable = iv_laba.drawable
                                    mLabaAnim = drawable as AnimationDrawable
                                    if (!mLabaAnim.isRunning) {
                                        mLabaAnim.start()
                                    }
                                    startPlay(s)
                                }
                            }
                        }
                    } else {
                        return
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Releases the player and drops any queued handler posts, so later getData or dataChange
     * callbacks cannot touch views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mMediaPlayer != null) {
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
        mHandlerChangeUI.removeCallbacksAndMessages(null)
    }

    /**
     * Keeps the host only when it is a NewHomeworkActivity; any other host leaves mActivity
     * uninitialized.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity
        if (activity is NewHomeworkActivity) {
            mActivity = activity
        }
    }

    /**
     * Builds the graded payload. Note the subject field mapping: questionContent goes into
     * answerContent, questionImage into answer, and direction into optionalAnswer. Each blank gets
     * status 1 when its trimmed answer equals its trimmed answerContent, and 0 otherwise. Spaces
     * in the shown answer become &nbsp; for the HTML page. For example, answer "take off" against
     * " take off" gives status 1 and the text "take&nbsp;off".
     */
    private fun initCheckTestData() {
        mType56WebBean = QuestionAnswers()
        mType56WebBean.answerContent = mTypeListBean.subject.questionContent
        mType56WebBean.answer = mTypeListBean.subject.questionImage
        mType56WebBean.optionalAnswer = mTypeListBean.subject.direction
        val options: MutableList<QuestionAnswers.AnswerOption> = ArrayList()
        for (i in 0 until mList.size) {
            val answer = mList[i].answer
            val answerContent = mList[i].answerContent
            val answerOption = QuestionAnswers.AnswerOption(
                if (TextUtils.isEmpty(mList[i].answer)) "" else mList[i].answer.replace(" ", "&nbsp;"),
                answerContent,
                mList[i].direction,
                if (TextUtils.equals(answer?.trim(), answerContent.trim())) 1 else 0
            )

            options.add(answerOption)
        }
        mType56WebBean.options = options
    }

    /**
     * Same payload as initCheckTestData, but every blank gets status -1, so the page receives
     * answers without any right/wrong flag.
     */
    private fun initTestData() {
        mType56WebBean = QuestionAnswers()
        mType56WebBean.answerContent = mTypeListBean.subject.questionContent
        mType56WebBean.answer = mTypeListBean.subject.questionImage
        mType56WebBean.optionalAnswer = mTypeListBean.subject.direction
        val options: MutableList<QuestionAnswers.AnswerOption> = ArrayList()
        for (i in 0 until mTypeListBean.list.size) {
            val itemDetailBean = mTypeListBean.list[i] as ItemDetailBean.ListBean
            val answerContent = itemDetailBean.answerContent
            val direction = itemDetailBean.direction
            val answerOption = QuestionAnswers.AnswerOption(
                if (TextUtils.isEmpty(itemDetailBean.answer)) "" else itemDetailBean.answer.replace(" ", "&nbsp;"),
                answerContent,
                direction,
                -1
            )
            options.add(answerOption)
        }

        mType56WebBean.options = options
    }

    /**
     * 完形填空
     */
    private fun initType56() {
        // Exposes this fragment to the page as AndroidWebView, so the page can call getData and
        // dataChange. The check payload is chosen when the activity is finished or when the first
        // blank has isCheck 1.
        cloze_webview.addJavascriptInterface(this, "AndroidWebView")
        AppUtils.configWebView(cloze_webview)
        if (mActivity.isFinish || mList[0].isCheck == 1) {
            initCheckTestData()
        } else {
            initTestData()
        }
        // textZoom is a percentage, so page text is drawn at 120 percent.
        cloze_webview!!.settings.textZoom = 120
        cloze_webview!!.loadUrl("file:///android_asset/examQuestionModel/question56.html")
    }

    @JavascriptInterface
    fun getData() {
        mHandlerChangeUI.post {
            if (cloze_webview != null) {
                val data = Gson().toJson(mType56WebBean)
                cloze_webview!!.evaluateJavascript("javascript:window.initData($data)", null)
            }
        }
    }

    var mLayoutPosition: Int = 0

    @JavascriptInterface
    fun dataChange(params: String?) {
        if (!TextUtils.isEmpty(params)) {
            val clozeOptionBean = Gson().fromJson(params, ClozeOptionBean::class.java)
            mLayoutPosition = clozeOptionBean.index
            mList[mLayoutPosition].answer = clozeOptionBean.answer
            upLoadAnswer(mList[mLayoutPosition])
            mHandlerChangeUI.post {
                // Same rule as in onViewCreated: any empty answer sets status 0 and hides
                // rl_unfinish. When all blanks have answers, status becomes 1 and the panel and
                // button are shown.
                for (i in 0 until mList.size) {
                    if (TextUtils.isEmpty(mList[i].answer)) {
                        mData.status = 0
                        rl_unfinish.visibility = View.INVISIBLE
                        break
                    } else {
                        if (i == mList.size - 1) {
                            mData.status = 1
                            rl_unfinish.visibility = View.VISIBLE
                            tv_start.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * A null audio argument only shows the expired toast. The raw argument is what the error
     * fallback downloads and compares with the cache name, while the encoded mAudio is what the
     * player opens.
     */
    private fun startPlay(audio: String?) {
        if (audio == null) {
            Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show()
            return
        }
        mIsPlaying = true
        mAudio = AppUtils.encodeUrl(audio)
        mAudio = AppUtils.encodeNonAscii(mAudio)

        if (mMediaPlayer != null) {
            // Asking isPlaying in an invalid state throws IllegalStateException, so a new player
            // replaces the old one. Anything still playing is stopped before the reset.
            var isPlaying: Boolean? = false
            if (mMediaPlayer != null) {
                try {
                    isPlaying = mMediaPlayer?.isPlaying
                } catch (e: IllegalStateException) {
                    mMediaPlayer = null
                    mMediaPlayer = MediaPlayer()
                }

            } else {
                isPlaying = null
            }
            if (isPlaying == true) {
                mMediaPlayer?.stop()//停止播放
            }
        }
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = MediaPlayer()
            }
            mMediaPlayer?.reset()
            //设置播放文件
            mMediaPlayer?.setDataSource(mAudio)
            //5设置音量
            mMediaPlayer?.setVolume(1f, 1f)
            // Preparation finishes asynchronously. Playback starts in the prepared listener below,
            // and errors go to the error listener, which downloads the file and calls startPlay
            // again with the cache path.
            mMediaPlayer?.prepareAsync()// 准备播放
            //播放出错时下载音频到本地再播放
            mMediaPlayer?.setOnErrorListener { player, what, extra ->
                if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == -1005) {
                    Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show()
                    if (mLabaAnim.isRunning) {
                        mLabaAnim.stop()
                        iv_laba.setImageResource(R.mipmap.laba)
                    }
                    mIsPlaying = false
                    return@setOnErrorListener true
                } else {
                    // The cache folder sits under the app's external cache directory and is
                    // created on first use.
                    mApkDir = mContext.externalCacheDir?.absolutePath + "/voice/download/"
                }
                val file = File(mApkDir)
                if (!file.exists()) {
                    file.mkdirs()
                }

                // The cache file name is folder + userId + question id + homeworkId + ".mp3". For
                // example, id 12, homeworkId 345 and userId "u7" give
                // ".../voice/download/u712345.mp3". An existing file is played from disk, unless
                // it is the file that just failed, which stops the speaker; otherwise the URL is
                // downloaded to that name and played when the download finishes, if the page is
                // still added.
                val target = mData.id.toString() + mActivity.homeworkId
                mTargetName =
                    mApkDir + ("" + PrefsHelper.getInt2(mContext, "userId", 0)) + target + ".mp3"
                val exists = File(mTargetName).exists()
                if (exists && audio == mTargetName) {
                    mIsPlaying = false
                    if (mLabaAnim.isRunning) {
                        mLabaAnim.stop()
                        iv_laba.setImageResource(R.mipmap.laba)
                    }
                } else if (exists) {
                    startPlay(mTargetName)
                } else {
                    HttpUtils().download(audio, mTargetName, true, true,
                        object : RequestCallBack<File>() {
                            override fun onFailure(e: HttpException, s: String) {
                                println(s)

                                // A failure whose message equals this text counts as the file
                                // already being complete, so the cached file is played. Any other
                                // failure resets the speaker.
                                if (s == "maybe the file has downloaded completely") {
                                    startPlay(mTargetName)
                                } else {
                                    mIsPlaying = false
                                    if (mLabaAnim.isRunning) {
                                        mLabaAnim.stop()
                                        iv_laba.setImageResource(R.mipmap.laba)
                                    }
                                }
                            }

                            override fun onSuccess(responseInfo: ResponseInfo<File>) {
                                val compatDir = responseInfo.result.path
                                // The download can finish after the fragment has left its
                                // activity. In that case playback is skipped.
                                if (isAdded) {
                                    startPlay(compatDir)
                                }
                            }
                        })
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                true
            }
            //7.判断是否播放准备完成-
            mMediaPlayer?.setOnPreparedListener { player ->
                mMediaPlayer?.start()//开始播放
            }
            //8.结束监听
            mMediaPlayer?.setOnCompletionListener {
                mIsPlaying = false
                if (mLabaAnim.isRunning) {
                    mLabaAnim.stop()
                    iv_laba.setImageResource(R.mipmap.laba)
                }
            }

        } catch (e: IOException) {
            e.printStackTrace()
            mMediaPlayer?.stop()
            mMediaPlayer?.release()
        }
    }

    /**
     * Ends all audio activity. It clears the playing flag, drops the player, and puts back the
     * static speaker icon. An IllegalStateException from the player is caught and printed.
     */
    fun stopAll() {
        mIsPlaying = false
        try {

            // A playing player is stopped first. Any player is then released; startPlay creates
            // a new one when the field is null.
            if (mMediaPlayer != null) {
                if (mMediaPlayer!!.isPlaying) {
                    mMediaPlayer?.stop()//停止播放
                }
                mMediaPlayer?.release()
                mMediaPlayer = null
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        if (mLabaAnim.isRunning) {
            mLabaAnim.stop()
            iv_laba.setImageResource(R.mipmap.laba)
        }
    }


    /**
     * Uploads one blank right after it changes. With vipStatus 1, the score is graded here by
     * exact, case-sensitive, untrimmed comparison with answerContent. For example, "went" against
     * "went" sends score 1.0 and status 3, while "Went" sends 0 and 0. With any other vipStatus,
     * mData.score becomes -10, and -10 is sent with status 0.
     */
    fun upLoadAnswer(listBean: ItemDetailBean.ListBean) {
        if (mActivity.vipStatus == 1) {
            val answerContent = listBean.answerContent
            var score = 0.0f
            var answerStatus = 0
            if (TextUtils.equals(listBean.answer, answerContent)) {
                score = 1.0f
                answerStatus = 3   //答案状态：wrong=0  right = 3
            }
            updateIseScore(
                mActivity.homeworkId,
                mActivity.userId,
                listBean.id,
                score,
                listBean.maxScore,
                null,
                listBean.answer,
                null,
                answerStatus,
                mData
            )
        } else {

            mData.score = -10f
            updateIseScore(
                mActivity.homeworkId,
                mActivity.userId,
                listBean.id,
                -10f,
                listBean.maxScore,
                null,
                listBean.answer,
                null,
                0,
                mData
            )
        }
    }

    /**二次上传，每一次上传必须成功
     * 1.需要上传的题目isNeedWait都是true - 需要上传，否则都是false
     * 2.上传成功后，将isNeedWait置为false
     * */
    fun upLoadAnswer2(listBean: ItemDetailBean.ListBean){
        // Only blanks flagged isNeedWait are sent again, graded the same way as upLoadAnswer. A
        // successful send continues the walk from updateIseScore. An unflagged blank advances the
        // cursor at once and recurses through checkUpdate, so a run of skipped blanks nests calls.
        if(listBean.isNeedWait) {
            if (mActivity.vipStatus == 1) {
                val answerContent = listBean.answerContent
                var score = 0.0f
                var answerStatus = 0 // 答案状态：wrong=0;right=3
                if (TextUtils.equals(listBean.answer, answerContent)) {
                    score = 1.0f
                    answerStatus = 3   //答案状态：wrong=0  right = 3

                }

                updateIseScore(
                    mActivity.homeworkId,
                    mActivity.userId,
                    listBean.id,
                    score,
                    listBean.maxScore,
                    null,
                    listBean.answer,
                    null,
                    answerStatus,
                    mData
                )
            } else {
                mData.score = -10f
                updateIseScore(
                    mActivity.homeworkId,
                    mActivity.userId,
                    listBean.id,
                    -10f,
                    listBean.maxScore,
                    null,
                    listBean.answer,
                    null,
                    0,
                    mData
                )
            }
        }else{
            mCheckPosition ++
            checkUpdate()
        }
    }

    /**
     * Drives the re-upload walk over mTypeListBean.list. A cursor of -1 starts at 0. A cursor in
     * range sends that blank through upLoadAnswer2. A cursor past the end resets to -1 and posts
     * NextCheckEvent. For example, with flags [false, true, false]: 0 is skipped, 1 is sent, on
     * success 2 is skipped, and 3 ends the walk.
     */
    fun checkUpdate(){
        val mAnswerListBeans = mTypeListBean.list

        if(mCheckPosition == -1){
            mCheckPosition = 0
        }
        if(mCheckPosition < mAnswerListBeans.size){
            val answerListBean = mAnswerListBeans[mCheckPosition]     //得到对应position的AnswerContentBean
            upLoadAnswer2(answerListBean)   //二次上传答案
        }else{
            mCheckPosition = -1
            EventBus.getDefault().post(NextCheckEvent())
        }
    }

    fun updateIseScore(
        homeworkId: Int, userId: String?, questionId: Int, score: Float,
        maxScore: Int, extra1: String?, answer: String?, extra3: String?, answerStatus: Int, listBean: ItemDetailBean.ListBean
    ) {

        // Sends one blank's result through sSharedApi.uploadIseScore. extra1 and extra3 are passed
        // through unchanged; both callers pass null. The result is handled by the observer below.
        sSharedApi.uploadIseScore(homeworkId, userId, questionId, score, maxScore, extra1, answer, extra3, answerStatus)
            .compose(RxSchedulers.applySchedulers<UpdateSentenceBean>())
            .subscribe(object : ActivityObserver<UpdateSentenceBean>(mActivity) {

                // On any error, the walk stops by resetting the cursor to -1. Both the page item
                // and the blank are flagged isNeedWait, so a later walk sends this blank again.
                override fun handleError(throwable: Throwable) {
                    super.handleError(throwable)
                    Toast.makeText(mActivity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show()
                    if (mActivity.loadingDialog != null && mActivity.loadingDialog!!.isShowing) {
                        mActivity.loadingDialog!!.cancelIfShowing()
                    }
                    mCheckPosition = -1
                    mData.isNeedWait = true
                    listBean.isNeedWait = true
                }

                override fun onResult(bean: UpdateSentenceBean?) {
                    // Only the code "0000" counts as success. Any other code, or a null body,
                    // takes the same path as a network error.
                    if (!TextUtils.equals("0000", bean?.code)) {
                        Toast.makeText(mActivity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show()
                        if (mActivity.loadingDialog != null && mActivity.loadingDialog!!.isShowing) {
                            mActivity.loadingDialog!!.cancelIfShowing()
                        }
                        mData.isNeedWait = true
                        listBean.isNeedWait = true
                        mCheckPosition = -1
                    }else{
                        listBean.isNeedWait = false
                        // The -1 guard means a single upload from dataChange does not start a
                        // walk. Only an upload made during a walk moves the cursor on to the next
                        // blank.
                        if(mCheckPosition != -1){
                            mCheckPosition ++
                            checkUpdate()
                        }
                    }
                    
                }
            })
    }

}
