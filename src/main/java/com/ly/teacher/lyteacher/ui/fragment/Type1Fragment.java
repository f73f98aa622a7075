/*
 * Runs one speaking question inside a homework pager. It plays the question audio or a
 * text-to-speech rendering, records the answer, uploads it to the scoring endpoint picked by
 * scoreInterType, then shows stars, phrases and red-marked words and submits the result. A tap or
 * the countdown stops recording; the recorder's finish listener calls startScoring, whose upload
 * callbacks lead to showStars and a submit call. startPlay (question audio) and playAudio (own
 * recording) share one MediaPlayer, tracked by isPlaying and isPlayPrepared. A perfect-score
 * streak persists in PrefsHelper under "mPerfectCount" and "list", and onAttach must first bind
 * the host NewHomeworkActivity, whose homeworkId, items and soundPool most paths use.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;

import com.bumptech.glide.Glide;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ItemDetailBean;
import com.ly.teacher.lyteacher.bean.NewNetworkVoiceBean;
import com.ly.teacher.lyteacher.bean.NextCheckEvent;
import com.ly.teacher.lyteacher.bean.NextEvent;
import com.ly.teacher.lyteacher.bean.NoVipBean;
import com.ly.teacher.lyteacher.bean.OpenNoteDialogEvent;
import com.ly.teacher.lyteacher.bean.ParagraphScoreBean;
import com.ly.teacher.lyteacher.bean.SoonScoreBean;
import com.ly.teacher.lyteacher.bean.UpAudioPathBean;
import com.ly.teacher.lyteacher.bean.UpLoadFileBean;
import com.ly.teacher.lyteacher.bean.UpStudentBean;
import com.ly.teacher.lyteacher.bean.UpdateNoteEvent;
import com.ly.teacher.lyteacher.bean.UpdateSentenceBean;
import com.ly.teacher.lyteacher.bean.WordScoreBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.activity.NewHomeworkActivity;
import com.ly.teacher.lyteacher.ui.dialogfragment.HomeWorkDialogFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.SubjectiveDetailAnswerDialogFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.UploadNotesDialogFragment;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.BaseFragment;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.OssUploader;
import com.ly.teacher.lyteacher.utils.PcmToWavConverter;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.MyProgressBar;
import com.ly.teacher.lyteacher.widget.audio.AudioRecorder;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements Runnable only for the volume-polling thread that startRecording starts with this
 * fragment as its task; run() loops while isRecording is true.
 */
public class Type1Fragment extends BaseFragment implements Runnable {
    /**
     * Returns true as soon as one character passes isChineseChar, scanning from the start; null or
     * empty text returns false without touching the speaker icon. Callers use a true result to
     * skip text-to-speech, for example "hello，world" is rejected because the full-width comma
     * falls in the Halfwidth and Fullwidth Forms block.
     */
    private boolean hasChineseText(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        char[] arr = str.toCharArray();
        int index = -1;
        for (int i = 0; i < arr.length; i++) {
            if (isChineseChar(arr[i])) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            // On a match the speaker animation is stopped and the icon reset, so the icon does not
            // keep animating for audio that will not be requested; the null check covers calls
            // made while views are not bound.
            if (mIvLaba != null) {
                if (speakerAnim != null) {
                    speakerAnim.stop();
                }
                mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
            }
            return true;
        }
        return false;
    }

    @BindView(R.id.mTvLook)
    TextView mTvLook;
    @BindView(R.id.ivGif)
    ImageView mIvGif;
    @BindView(R.id.tvDesc)
    TextView mTvDesc;
    @BindView(R.id.tvNum)
    TextView mTvNum;
    @BindView(R.id.llBtn)
    LinearLayout mLlBtn;
    @BindView(R.id.ivPlay)
    ImageView mIvPlay;
    @BindView(R.id.mIvImg)
    ImageView mIvImg;
    @BindView(R.id.tvShortContent)
    TextView mTvShortContent;
    @BindView(R.id.tvLongContent)
    TextView mTvLongContent;
    @BindView(R.id.rlLong)
    RelativeLayout mRlLong;
    @BindView(R.id.ivLaba)
    ImageView mIvLaba;
    @BindView(R.id.mIvStarBg)
    ImageView mIvStarBg;
    @BindView(R.id.rlStar)
    RelativeLayout mRlStar;
    @BindView(R.id.mVoiceLine)
    VoiceLineView mVoiceLine;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.mTvNext)
    TextView mTvNext;
    @BindView(R.id.mIvNovip)
    ImageView mIvNovip;
    @BindView(R.id.mIvPerfect)
    ImageView mIvPerfect;
    @BindView(R.id.mIvPerfectNum)
    ImageView mIvPerfectNum;
    @BindView(R.id.mTvComment)
    TextView mTvComment;
    @BindView(R.id.mTvPhonogram)
    TextView mTvPhonogram;
    /**
     * Start and end times of the current take in milliseconds; the stop paths and the recorder's
     * finish listener both compare their difference with 500 to reject takes that are too short.
     */
    private long recordStartTime;
    private long recordEndTime;
    @BindView(R.id.mTvStart)
    TextView mTvStart;
    /**
     * Audio URL of the latest answer, first taken from the question and then from each word-score
     * response; showHomeworkDialog passes it on, falling back to the question's audio path when it
     * is empty.
     */
    private String lastAudioUrl;
    private NewHomeworkActivity homeworkActivity;
    /**
     * Length of the perfect-score streak as read from and written back to PrefsHelper key
     * "mPerfectCount"; -1 means no streak, 0 the first perfect answer.
     */
    private int perfectCount;
    /**
     * Holds only the one-second countdown ticks posted by startCountdown; stopRecoder and
     * onDestroy clear it so a stopped take does not keep counting.
     */
    private Handler countdownHandler = new Handler();
    /**
     * Clears isClickDebounced one second after a recording starts; onDestroy removes the pending
     * reset.
     */
    private Handler delayHandler = new Handler();
    private boolean isClickDebounced = false; // 防止重复点击

    @BindView(R.id.rlUnfinish)
    RelativeLayout mRlUnfinish;
    /**
     * When true, showStars and the star display use the looser thresholds 0.3, 0.6 and 0.8 and
     * fixed phrases; when false, the thresholds are 0.6, 0.8 and 0.95 and phrases come from
     * AppUtils.randomPhrase.
     */
    private boolean isFreeMode = false;
    // 打分模式，0 为未开通评分
    private int scoreMode = 1;
    @BindView(R.id.mIvStar1)
    ImageView mIvStar1;
    @BindView(R.id.mIvStar2)
    ImageView mIvStar2;
    @BindView(R.id.mIvStar3)
    ImageView mIvStar3;
    /**
     * Question ids already counted into the streak, persisted under "list", so scoring the same
     * question perfect again does not raise perfectCount twice; any non-perfect result clears it.
     */
    private List<String> perfectList = new ArrayList<>();

    /**
     * Main-looper handler that turns the polling thread's empty messages into voice-line updates,
     * dividing the recorder volume by 10 (a reading of 500 gives 50). The null check covers
     * messages still queued after stopRecoder has dropped the recorder. It also carries runnables
     * posted to the main thread from startScoring and the recorder's finish listener.
     */
    private Handler volumeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (recorder == null) {
                return;
            }
            int i = recorder.getVolume();
            mVoiceLine.setVolume(i / 10);
        }
    };

    /**
     * Loop condition for the polling thread; set by startRecording and cleared by stopRecoder and
     * onDestroy. The question-audio click refuses to play while it is true.
     */
    public boolean isRecording;
    /**
     * True while question audio or text-to-speech started by startPlay is playing; the
     * question-audio click uses it as a stop toggle, and the completion listener, stopAnim and
     * stopAll clear it.
     */
    private boolean isPlaying;

    /**
     * Set when startScoring begins an upload and cleared at the top of each result handler and in
     * handleError, so it stays true only while a scoring request is in flight.
     */
    public boolean isSubmitting;
    /**
     * Created on first use by playAudio, which needs it only when the path names a .pcm file.
     */
    private PcmToWavConverter pcmConverter;
    /**
     * The single player shared by startPlay and playAudio; each of them resets it before setting a
     * new source, so starting one kind of playback ends the other.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Runs the delayed hiding of the perfect-score banners; onDestroy removes pending posts.
     */
    private Handler animHandler = new Handler();
    /**
     * Set in initView from the stored int "userId" as a string; a missing value yields "0".
     */
    private String userId;
    // 达到该提交次数后改为弹出作答记录
    private int maxSubmitCount = 10;

    @BindView(R.id.rlBottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.mLLParagraph)
    LinearLayout mLlParagraph;
    @BindView(R.id.mTvLeft)
    TextView mTvLeft;
    @BindView(R.id.mTvMiddle)
    TextView mTvMiddle;
    @BindView(R.id.mTvRight)
    TextView mTvRight;
    @BindView(R.id.mRlPerfect)
    ConstraintLayout mRlPerfect;
    @BindView(R.id.mTvComments)
    TextView mTvComments;
    @BindView(R.id.mTvNotes)
    TextView mTvNotes;
    @BindView(R.id.mTvNotes1)
    TextView mTvNotes1;
    @BindView(R.id.mTvWait)
    TextView mTvWait;
    @BindView(R.id.mProgressLeft)
    MyProgressBar mProgressLeft;
    @BindView(R.id.mProgressMiddle)
    MyProgressBar mProgressMiddle;
    @BindView(R.id.mProgressRight)
    MyProgressBar mProgressRight;
    /**
     * Last path handed to MediaPlayer after .pcm conversion, URL encoding and path resolution.
     */
    private String playPath;
    // 保存当前题目分数
    private float currentScore;
    // 上一次的分数
    private float previousScore;
    /**
     * Rebuilt by each requestRecordPermissions call; the recording click paths proceed only when
     * it is empty.
     */
    private List<String> missingPermissions;
    /**
     * Starts as the full list of needed permissions and is replaced by only the missing ones
     * before they are requested.
     */
    private String[] permissions;
    /**
     * 根据分数判定的星级
     */
    private int starLevel;

    /**
     * 倒计时时间
     */
    private int countdownSeconds;
    /**
     * 录音时间
     */
    private int recordSeconds;

    /**
     * This page's index in homeworkActivity.items; showStars writes the chosen phrase into that
     * item, and the EventBus handlers compare it with the host's current position.
     */
    private int position;

    /**
     * The question for this page, read from the "data" argument in onFragmentVisibleChange; most
     * methods dereference it without a check.
     */
    private ItemDetailBean.ListBean question;
    /**
     * Created per take in startRecording and set to null by stopRecoder and onDestroy.
     */
    private AudioRecorder recorder;
    /**
     * The take's file, cacheDir/voice/ followed by question id and homework id concatenated with
     * ".mp3"; for question 12 in homework 345 that is voice/12345.mp3. A retake reuses the same
     * file.
     */
    private File recordFile;
    /**
     * The frame animation taken from the speaker icon after anim_laba_playing is set on it;
     * several paths stop it and restore icon_laba_normal.
     */
    private AnimationDrawable speakerAnim;
    /**
     * Fallback cache directory used by the player error listeners before downloading the audio
     * themselves.
     */
    private String downloadDir;
    /**
     * Cache file for the fallback download: downloadDir plus userId, question id and homework id,
     * ending in ".mp3".
     */
    private String downloadPath;

    /**
     * Question types that get the answer button; onFragmentVisibleChange refills it with 3, 5, 19,
     * 31, 52 and 53 each time the page becomes visible.
     */
    private ArrayList<Integer> typesWithAnswer = new ArrayList<>();

    @Override
    public View getSuccView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_type1, null, false);
    }

    @Override
    protected void reLoad() {

    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    /**
     * Asks for storage and recording permissions as soon as the view is set up, so the first tap
     * on record usually finds them granted. homeworkActivity must already be set by onAttach,
     * because the last-page check reads it.
     */
    @Override
    protected void initView() {
        requestRecordPermissions();
        getStateLayout().showSuccessView();

        // Prefixing with "" turns the stored int into the string form that the API calls and the
        // download file names expect.
        userId = "" + PrefsHelper.getInt2(mContext, "userId", 0);

        // The heavy font is loaded from assets on each call and applied only to the praise phrase
        // view.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "VisbyRoundCF-Heavy-2.otf");
        mTvComment.setTypeface(tf);

        if (getArguments() != null) {
            position = getArguments().getInt("position", 0);
            boolean lastPositon = getArguments().getBoolean("last", false);
            // On the last page of an unfinished homework the next button reads "完成", which
            // onViewClicked turns into exitWithSubmit; outside wrongBookId 1 the button is hidden
            // as well.
            if (lastPositon) {
                if (!homeworkActivity.isFinish) {
                    if (homeworkActivity.wrongBookId != 1) {
                        mTvNext.setVisibility(View.GONE);
                    }
                    mTvNext.setText("完成");
                }
            }
        }
    }

    /*
    根据分数 显示对应的星星和评语
     */
    private void showStars(int star) {
        // star is 0 to 3 for a fixed star count, as handleWordScore passes from the server, or -1
        // to derive it from currentScore. Each branch sets the phrase, plays a sound through
        // soundPool and keeps the stream id in pendingPage (paused when a new take starts), then
        // sets the star images and either extends or resets the streak.
        switch (star) {
            // Three stars: the streak is read from PrefsHelper, extended, and shown in the perfect
            // banner.
            case 3:
                if (isFreeMode) {
                    mTvComment.setText("简直完美");
                    // Streak update: read the stored count (default -1), add one unless this
                    // question id is already listed, and start a new list when none is stored.
                    // Example: a reset streak of -1 gives 0 on the first perfect question, 1 on
                    // the second and 2 on the third, and a repeat of the same question leaves the
                    // count as it was.
                    perfectCount = PrefsHelper.getInt2(mContext, "mPerfectCount", -1);
                    perfectList = PrefsHelper.getList(mContext, "list");
                    if (perfectList != null) {
                        if (!perfectList.contains("" + question.getId())) {
                            perfectCount++;
                        }
                    } else {
                        perfectList = new ArrayList<>();
                        perfectCount = perfectCount + 1;
                    }
                    // A count of 2 or more plays the streak sound "星星3连击" instead of the
                    // single-perfect sound.
                    if (perfectCount >= 2) {
                        homeworkActivity.pendingPage = homeworkActivity.soundPool.play(homeworkActivity.soundIds.get("星星3连击"), 1, 1, 0, 0, 1);
                    } else {
                        homeworkActivity.pendingPage = homeworkActivity.soundPool.play(homeworkActivity.soundIds.get("简直完美"), 1, 1, 0, 0, 1);
                    }
                    PrefsHelper.putInt(mContext, "mPerfectCount", perfectCount);
                } else {
                    perfectCount = PrefsHelper.getInt2(mContext, "mPerfectCount", -1);
                    perfectList = PrefsHelper.getList(mContext, "list");
                    if (perfectList != null) {
                        if (!perfectList.contains("" + question.getId())) {
                            perfectCount++;
                        }
                    } else {
                        perfectList = new ArrayList<>();
                        perfectCount = perfectCount + 1;
                    }
                    if (perfectCount >= 2) {
                        // Outside free mode the phrase comes from set 3 and is stored on the
                        // page's item, so the banner below and the item itself show the same text.
                        String commendStr = AppUtils.randomPhrase(3);
                        homeworkActivity.items.get(position).comment = commendStr;
                        mTvComment.setText(commendStr);
                        homeworkActivity.pendingPage = homeworkActivity.soundPool.play(homeworkActivity.soundIds.get("星星3连击"), 1, 1, 0, 0, 1);
                    } else {
                        String commendStr = AppUtils.randomPhrase(3);
                        homeworkActivity.items.get(position).comment = commendStr;
                        mTvComment.setText(commendStr);
                        // The phrase string itself is the key into soundIds, so every phrase that
                        // randomPhrase can return needs a loaded sound under that exact text.
                        homeworkActivity.pendingPage = homeworkActivity.soundPool.play(homeworkActivity.soundIds.get(commendStr), 1, 1, 0, 0, 1);
                    }
                    PrefsHelper.putInt(mContext, "mPerfectCount", perfectCount);
                }
                mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                mIvStar2.setImageResource(R.mipmap.hw_star_yellow);
                mIvStar3.setImageResource(R.mipmap.hw_star_yellow);
                // The id is appended even when already present, so a repeated perfect answer adds
                // a duplicate entry without changing the count.
                perfectList.add("" + question.getId());
                PrefsHelper.putList(mContext, "list", perfectList);
                // The banner with the phrase and the streak image is hidden again after two
                // seconds; the null check covers a view that is no longer bound.
                mRlPerfect.setVisibility(View.VISIBLE);
                mTvComments.setText(homeworkActivity.items.get(position).comment);
                showPerfectNum(perfectCount);
                animHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRlPerfect != null) {
                            mRlPerfect.setVisibility(View.GONE);
                        }
                    }
                }, 2000);
                break;
            // Two stars: any non-perfect result resets the stored streak to -1 and clears the id
            // list, so the next perfect answer starts again from 0.
            case 2:
                if (isFreeMode) {
                    homeworkActivity.pendingPage = homeworkActivity.soundPool.play(homeworkActivity.soundIds.get("干得漂亮"), 1, 1, 0, 0, 1);
                    mTvComment.setText("干得漂亮");
                } else {
                    String commendStr = AppUtils.randomPhrase(2);
                    homeworkActivity.items.get(position).comment = commendStr;
                    mTvComment.setText(commendStr);
                    homeworkActivity.pendingPage = homeworkActivity.soundPool.play(homeworkActivity.soundIds.get(commendStr), 1, 1, 0, 0, 1);
                }

                mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                mIvStar2.setImageResource(R.mipmap.hw_star_yellow);
                mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                PrefsHelper.putInt(mContext, "mPerfectCount", -1);
                perfectList.clear();
                PrefsHelper.putList(mContext, "list", perfectList);
                break;
            case 1:
                if (isFreeMode) {
                    homeworkActivity.pendingPage = homeworkActivity.soundPool.play(homeworkActivity.soundIds.get("不错哦"), 1, 1, 0, 0, 1);
                    mTvComment.setText("不错哦");
                } else {
                    String commendStr = "";
                    // previousScore holds the score from before this attempt, so a student who
                    // rose from below 0.6 gets a phrase from set 4 instead of set 1.
                    if (previousScore < 0.6) {
                        commendStr = AppUtils.randomPhrase(4);
                        homeworkActivity.items.get(position).comment = commendStr;
                    } else {
                        commendStr = AppUtils.randomPhrase(1);
                        homeworkActivity.items.get(position).comment = commendStr;
                    }
                    mTvComment.setText(commendStr);
                    homeworkActivity.pendingPage = homeworkActivity.soundPool.play(homeworkActivity.soundIds.get(commendStr), 1, 1, 0, 0, 1);

                }

                mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                mIvStar2.setImageResource(R.mipmap.hw_star_grey);
                mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                PrefsHelper.putInt(mContext, "mPerfectCount", -1);
                perfectList.clear();
                PrefsHelper.putList(mContext, "list", perfectList);
                break;
            // Zero stars: all three grey, with a phrase from set 0 outside free mode.
            case 0:
                if (isFreeMode) {
                    homeworkActivity.pendingPage = homeworkActivity.soundPool.play(homeworkActivity.soundIds.get("再试一次哦"), 1, 1, 0, 0, 1);
                    mTvComment.setText("再试一次哦");
                } else {
                    String commendStr = AppUtils.randomPhrase(0);
                    homeworkActivity.items.get(position).comment = commendStr;
                    mTvComment.setText(commendStr);
                    homeworkActivity.pendingPage = homeworkActivity.soundPool.play(homeworkActivity.soundIds.get(commendStr), 1, 1, 0, 0, 1);
                }

                mIvStar1.setImageResource(R.mipmap.hw_star_grey);
                mIvStar2.setImageResource(R.mipmap.hw_star_grey);
                mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                PrefsHelper.putInt(mContext, "mPerfectCount", -1);
                perfectList.clear();
                PrefsHelper.putList(mContext, "list", perfectList);
                break;
            // Derives the stars from currentScore instead of a count from the server; the upload
            // handlers and the type-53 playback completion use this case.
            case -1:
                if (isFreeMode) {
                    // Free-mode bands: below 0.3 none, 0.3 to below 0.6 one, 0.6 to below 0.8 two,
                    // 0.8 and above three stars with the streak update.
                    if (currentScore < 0.3) {
                        homeworkActivity.pendingPage = homeworkActivity.soundPool.play(homeworkActivity.soundIds.get("再试一次哦"), 1, 1, 0, 0, 1);
                        mTvComment.setText("再试一次哦");
                        mIvStar1.setImageResource(R.mipmap.hw_star_grey);
                        mIvStar2.setImageResource(R.mipmap.hw_star_grey);
                        mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                        PrefsHelper.putInt(mContext, "mPerfectCount", -1);
                        perfectList.clear();
                        PrefsHelper.putList(mContext, "list", perfectList);
                    } else if (currentScore >= 0.3 && currentScore < 0.6) {
                        homeworkActivity.pendingPage = homeworkActivity.soundPool.play(homeworkActivity.soundIds.get("不错哦"), 1, 1, 0, 0, 1);
                        mTvComment.setText("不错哦");
                        mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                        mIvStar2.setImageResource(R.mipmap.hw_star_grey);
                        mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                        PrefsHelper.putInt(mContext, "mPerfectCount", -1);
                        perfectList.clear();
                        PrefsHelper.putList(mContext, "list", perfectList);

                    } else if (currentScore >= 0.6 && currentScore < 0.8) {
                        homeworkActivity.pendingPage = homeworkActivity.soundPool.play(homeworkActivity.soundIds.get("干得漂亮"), 1, 1, 0, 0, 1);
                        mTvComment.setText("干得漂亮");
                        mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                        mIvStar2.setImageResource(R.mipmap.hw_star_yellow);
                        mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                        PrefsHelper.putInt(mContext, "mPerfectCount", -1);
                        perfectList.clear();
                        PrefsHelper.putList(mContext, "list", perfectList);
                    } else {
                        mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                        mIvStar2.setImageResource(R.mipmap.hw_star_yellow);
                        mIvStar3.setImageResource(R.mipmap.hw_star_yellow);
                        perfectCount = PrefsHelper.getInt2(mContext, "mPerfectCount", -1);
                        perfectList = PrefsHelper.getList(mContext, "list");
                        if (perfectList != null) {
                            if (!perfectList.contains("" + question.getId())) {
                                perfectCount++;
                            }
                        } else {
                            perfectList = new ArrayList<>();
                            perfectCount = perfectCount + 1;
                        }
                        if (perfectCount >= 2) {
                            homeworkActivity.pendingPage = homeworkActivity.soundPool.play(homeworkActivity.soundIds.get("星星3连击"), 1, 1, 0, 0, 1);
                        } else {
                            homeworkActivity.pendingPage = homeworkActivity.soundPool.play(homeworkActivity.soundIds.get("简直完美"), 1, 1, 0, 0, 1);
                        }
                        PrefsHelper.putInt(mContext, "mPerfectCount", perfectCount);

                        perfectList.add("" + question.getId());
                        PrefsHelper.putList(mContext, "list", perfectList);
                        // The free-mode perfect result shows the star background and perfect image
                        // instead of the banner, scaling the image 0.5 → 1 → 1.1 → 1 over 700 ms.
                        mIvStarBg.setVisibility(View.VISIBLE);
                        mIvPerfect.setVisibility(View.VISIBLE);
                        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(mIvPerfect, "scaleX", 0.5f, 1f, 1.1f, 1f);
                        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(mIvPerfect, "scaleY", 0.5f, 1f, 1.1f, 1f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(objectAnimatorX).with(objectAnimatorY);
                        animatorSet.setDuration(700);
                        animatorSet.start();

                        // Both images are hidden after 1.5 seconds; the null check on mIvStarBg
                        // covers a view that has been unbound by then.
                        animHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mIvStarBg != null) {
                                    mIvStarBg.setVisibility(View.GONE);
                                    mIvPerfect.setVisibility(View.GONE);
                                }
                            }
                        }, 1500);
                    }
                } else {
                    // Outside free mode: below 0.6 no stars, 0.6 to below 0.8 one star, 0.8 to
                    // 0.95 inclusive two, above 0.95 three; for example 0.85 gives two grey-free
                    // stars and a phrase from set 2.
                    if (currentScore < 0.6) {
                        String commendStr = AppUtils.randomPhrase(0);
                        homeworkActivity.items.get(position).comment = commendStr;
                        mTvComment.setText(commendStr);
                        homeworkActivity.pendingPage = homeworkActivity.soundPool.play(homeworkActivity.soundIds.get(commendStr), 1, 1, 0, 0, 1);
                        mIvStar1.setImageResource(R.mipmap.hw_star_grey);
                        mIvStar2.setImageResource(R.mipmap.hw_star_grey);
                        mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                        PrefsHelper.putInt(mContext, "mPerfectCount", -1);
                        perfectList.clear();
                        PrefsHelper.putList(mContext, "list", perfectList);
                    } else if (currentScore >= 0.6&& currentScore < 0.8) {
                        mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                        mIvStar2.setImageResource(R.mipmap.hw_star_grey);
                        mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                        PrefsHelper.putInt(mContext, "mPerfectCount", -1);
                        perfectList.clear();
                        PrefsHelper.putList(mContext, "list", perfectList);
                        String commendStr = "";
                        if (previousScore < 0.6) {
                            commendStr = AppUtils.randomPhrase(4);
                            homeworkActivity.items.get(position).comment = commendStr;
                        } else {
                            commendStr = AppUtils.randomPhrase(1);
                            homeworkActivity.items.get(position).comment = commendStr;
                        }
                        mTvComment.setText(commendStr);
                        homeworkActivity.pendingPage = homeworkActivity.soundPool.play(homeworkActivity.soundIds.get(commendStr), 1, 1, 0, 0, 1);
                    } else if (currentScore >= 0.8 && currentScore <= 0.95) {
                        String commendStr = AppUtils.randomPhrase(2);
                        homeworkActivity.items.get(position).comment = commendStr;
                        mTvComment.setText(commendStr);
                        PrefsHelper.putInt(mContext, "mPerfectCount", -1);
                        perfectList.clear();
                        PrefsHelper.putList(mContext, "list", perfectList);
                        homeworkActivity.pendingPage = homeworkActivity.soundPool.play(homeworkActivity.soundIds.get(commendStr), 1, 1, 0, 0, 1);
                        mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                        mIvStar2.setImageResource(R.mipmap.hw_star_yellow);
                        mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                    } else {
                        // Perfect outside free mode: same streak update as case 3, with phrase set
                        // 3 and the streak sound at a count of 2 or more.
                        mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                        mIvStar2.setImageResource(R.mipmap.hw_star_yellow);
                        mIvStar3.setImageResource(R.mipmap.hw_star_yellow);
                        perfectCount = PrefsHelper.getInt2(mContext, "mPerfectCount", -1);
                        perfectList = PrefsHelper.getList(mContext, "list");
                        if (perfectList != null) {
                            if (!perfectList.contains("" + question.getId())) {
                                perfectCount++;
                            }
                        } else {
                            perfectList = new ArrayList<>();
                            perfectCount = perfectCount + 1;
                        }
                        if (perfectCount >= 2) {
                            String commendStr = AppUtils.randomPhrase(3);
                            homeworkActivity.items.get(position).comment = commendStr;
                            mTvComment.setText(commendStr);
                            homeworkActivity.pendingPage = homeworkActivity.soundPool.play(homeworkActivity.soundIds.get("星星3连击"), 1, 1, 0, 0, 1);
                        } else {
                            String commendStr = AppUtils.randomPhrase(3);
                            homeworkActivity.items.get(position).comment = commendStr;
                            mTvComment.setText(commendStr);
                            homeworkActivity.pendingPage = homeworkActivity.soundPool.play(homeworkActivity.soundIds.get(commendStr), 1, 1, 0, 0, 1);
                        }
                        PrefsHelper.putInt(mContext, "mPerfectCount", perfectCount);
                        perfectList.add("" + question.getId());
                        PrefsHelper.putList(mContext, "list", perfectList);
                        mRlPerfect.setVisibility(View.VISIBLE);
                        mTvComments.setText(homeworkActivity.items.get(position).comment);
                        showPerfectNum(perfectCount);
                        animHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mRlPerfect != null) {
                                    mRlPerfect.setVisibility(View.GONE);
                                }
                            }
                        }, 2000);
                    }
                }
        }
        // starLevel is always recomputed from currentScore after the switch, with the same bands
        // as above, because the submit calls send it to the server; for example 0.8 gives 3 in
        // free mode but 2 otherwise.
        if (isFreeMode) {
            if (currentScore < 0.3) {
                starLevel = 0;
            } else if (currentScore >= 0.3 && currentScore < 0.6) {
                starLevel = 1;
            } else if (currentScore >= 0.6 && currentScore < 0.8) {
                starLevel = 2;
            } else {
                starLevel = 3;
            }
        } else {
            if (currentScore < 0.6) {
                starLevel = 0;
            } else if (currentScore >= 0.6 && currentScore < 0.8) {
                starLevel = 1;
            } else if (currentScore >= 0.8 && currentScore <= 0.95) {
                starLevel = 2;
            } else {
                starLevel = 3;
            }
        }
        // 更新学生作答状态
        updateStudentStatus(userId, question.getRecordTime());
    }

    /**
     * Shows the streak image for a count: 1 maps to bx2 up to 9 to bx10, one above the count, and
     * larger counts keep bx10. For example a count of 2 shows bx3.
     */
    private void showPerfectNum(int num) {
        mIvPerfectNum.setVisibility(View.VISIBLE);
        switch (num) {
            // -1 falls through into the 0 case, so both hide the image: no streak and the first
            // perfect answer show no count.
            case -1:
                mIvPerfectNum.setVisibility(View.GONE);
            case 0:
                mIvPerfectNum.setVisibility(View.GONE);
                break;
            case 1:
                mIvPerfectNum.setImageResource(R.mipmap.bx2);
                break;
            case 2:
                mIvPerfectNum.setImageResource(R.mipmap.bx3);
                break;
            case 3:
                mIvPerfectNum.setImageResource(R.mipmap.bx4);
                break;
            case 4:
                mIvPerfectNum.setImageResource(R.mipmap.bx5);
                break;
            case 5:
                mIvPerfectNum.setImageResource(R.mipmap.bx6);
                break;
            case 6:
                mIvPerfectNum.setImageResource(R.mipmap.bx7);
                break;
            case 7:
                mIvPerfectNum.setImageResource(R.mipmap.bx8);
                break;
            case 8:
                mIvPerfectNum.setImageResource(R.mipmap.bx9);
                break;
            case 9:
                mIvPerfectNum.setImageResource(R.mipmap.bx10);
                break;
            default:
                mIvPerfectNum.setImageResource(R.mipmap.bx10);
                break;
        }

    }

    // 评分结果返回后的处理
    public void handleSoonScore(SoonScoreBean soonScoreBean) {

        // Scoring state and both controls are restored before the response is checked, so every
        // outcome, including the failures below, lets the student record again.
        isSubmitting = false;
        mTvStart.setClickable(true);
        mVoiceLine.setClickable(true);
        if (soonScoreBean.getCode() == 0) {
            // A success code with an empty audio path is treated as a failed recording: the start
            // label returns and needWait is set so the type-53 playback completion does not show
            // stars.
            if (TextUtils.isEmpty(soonScoreBean.getData().getAudioPath())) {
                Toast.makeText(homeworkActivity, "录音失败请再试一次", Toast.LENGTH_SHORT).show();
                mTvStart.setText("点击开始录音");
                mRlBottom.setVisibility(View.INVISIBLE);
                if (homeworkActivity.loadingDialog != null && homeworkActivity.loadingDialog.isShowing()) {
                    homeworkActivity.loadingDialog.cancelIfShowing();
                }
                // needWait true marks the attempt as not submitted; playAudio's completion
                // listener and submitSentenceResult both read or write this flag.
                question.setNeedWait(true);
                return;
            }
            SoonScoreBean.DataBean dataBean = soonScoreBean.getData();
            currentScore = dataBean.getAnswerScore();
            // Scores above 1 are clamped to 1, so a response of 1.2 is stored and submitted as 1.0
            // and shows three stars.
            if (currentScore > 1) {
                currentScore = (float) 1;
            }
            // The old score is kept before overwriting it; showStars uses it to choose between
            // phrase sets 4 and 1.
            previousScore = question.getScore();
            question.setScore(currentScore);
            // 文件播放时 不刷新星星
            if (!isPlayPrepared) {
                // Reached when no own-recording playback was started by startScoring; during such
                // playback the results are left hidden and playAudio's completion listener reveals
                // them later.
                mRlBottom.setVisibility(View.INVISIBLE);
                mRlStar.setVisibility(View.VISIBLE);
                mTvStart.setVisibility(View.GONE);
                mTvNotes1.setVisibility(View.GONE);
                mLlBtn.setVisibility(View.VISIBLE);
                // scoreInterType 18 also shows the note button next to the results.
                if (question.getScoreInterType() == 18) {
                    mTvNotes.setVisibility(View.VISIBLE);
                }
                // With scoring off the badge replaces the stars and showStars is not called, so
                // starLevel keeps its previous value.
                if (scoreMode == 0) {
                    mIvNovip.setVisibility(View.VISIBLE);
                    mIvStar1.setVisibility(View.INVISIBLE);
                    mIvStar2.setVisibility(View.INVISIBLE);
                    mIvStar3.setVisibility(View.INVISIBLE);
                } else {
                    mIvNovip.setVisibility(View.GONE);
                    mIvStar1.setVisibility(View.VISIBLE);
                    mIvStar2.setVisibility(View.VISIBLE);
                    mIvStar3.setVisibility(View.VISIBLE);
                    showStars(-1);
                }
            } else if (scoreMode != 0) {
                // During playback only starLevel is computed, with the same bands as showStars, so
                // the submit below still carries it; for example 0.7 gives 2 in free mode and 1
                // otherwise.
                starLevel = isFreeMode ? (currentScore < 0.3 ? 0 : currentScore < 0.6 ? 1 : currentScore < 0.8 ? 2 : 3)
                        : (currentScore < 0.6 ? 0 : currentScore < 0.8 ? 1 : currentScore <= 0.95 ? 2 : 3);
            }

            // Submits the question's stored answer as the answer text, while uploadSentenceScore
            // submits the text returned by the scorer.
            submitSentenceResult(homeworkActivity.homeworkId, userId, question.getId(),
                    currentScore, question.getMaxScore(),
                    dataBean.getAudioPath(), question.getAnswer(),
                    null, starLevel, question);
        } else {
            // A non-zero code restores the start label and hides the recording bar, leaving
            // needWait true so nothing treats the attempt as submitted.
            mTvStart.setText("点击开始录音");
            mRlBottom.setVisibility(View.INVISIBLE);
            Toast.makeText(homeworkActivity, "评分失败，请检查网络~", Toast.LENGTH_SHORT).show();
            question.setNeedWait(true);
            if (homeworkActivity.loadingDialog != null && homeworkActivity.loadingDialog.isShowing()) {
                homeworkActivity.loadingDialog.cancelIfShowing();
            }
        }
    }

    // 提交失败的逻辑
    public void handleError(@NonNull Throwable e) {
        // Shared failure path for the scoring uploads: the state is reset as on a failed response,
        // then the error kind is reported and a toast is shown.
        isSubmitting = false;
        mTvStart.setText("点击开始录音");
        mRlBottom.setVisibility(View.INVISIBLE);
        mTvStart.setClickable(true);
        mVoiceLine.setClickable(true);
        question.setNeedWait(true);
        if (homeworkActivity.loadingDialog != null && homeworkActivity.loadingDialog.isShowing()) {
            homeworkActivity.loadingDialog.cancelIfShowing();
        }

        // 处理不同类型的异常
        if (e instanceof retrofit2.HttpException) {
            // An HTTP error reports its status code, for example "404"; the try keeps a failure
            // while reporting from escaping the observer.
            try {
                reportError("" + ((retrofit2.HttpException) e).code());
                Toast.makeText(homeworkActivity, "请检查网络状况后重试", Toast.LENGTH_SHORT).show();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (e instanceof SocketTimeoutException) {
            // A socket timeout is reported as "-1" and any other error as "0".
            reportError("-1");
            Toast.makeText(homeworkActivity, "连接超时请再试一次", Toast.LENGTH_SHORT).show();
        } else {
            reportError("0");
            Toast.makeText(homeworkActivity, "请检查网络状况后重试", Toast.LENGTH_SHORT).show();
        }
    }

    // 上报评分失败的错误码
    private void reportError(String errorCode) {
        // Reports a scoring failure for this question and user with the fixed value 3 and the
        // error code; the result is ignored.
        BaseFragment.sSharedApi
                .reportScoreError(homeworkActivity.homeworkId, question.getId(), userId, 3, errorCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<JsonObject>(homeworkActivity) {
                    @Override
                    public void onResult(JsonObject result) {
                    }
                });
    }

    public void startScoring() {
        // Called from the recorder's finish listener once a take is long enough. With scoring off
        // only the audio is uploaded; otherwise scoreInterType picks the endpoint, and types not
        // listed, such as 4 or 7, use the sentence scorer.
        isSubmitting = true;
        // 未开通评分时只上传录音文件
        if (scoreMode == 0) {
            uploadNoVipAudio(recordFile);
        } else {
            int type = question.getScoreInterType();
            if (type == 1) {
                uploadWordScoreOctet();
            } else if (type == 2) {
                uploadSingleWordScore();
            } else if (type == 3) {
                // Types 3 and 53 also play the take back while it is scored; posting to the main
                // looper keeps the MediaPlayer work on that thread, and isPlayPrepared set here
                // lets the handlers tell that playback is pending.
                volumeHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (recordFile.exists()) {
                            isPlayPrepared = true;
                            playAudio(recordFile.getAbsolutePath());
                        }
                    }
                });
                uploadParagraphScore();
            } else if (type == 4) {
                uploadSentenceScore();
            } else if (type == 53) {
                volumeHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (recordFile.exists()) {
                            isPlayPrepared = true;
                            playAudio(recordFile.getAbsolutePath());
                        }
                    }
                });
                uploadSoonScore();
            } else if (type == 18) {
                uploadPhotoScore();
            } else {
                uploadSentenceScore();
            }
        }
    }

    private void uploadPhotoScore() {
        // Unlike the other scorers only the voice line is disabled, leaving the start button
        // clickable: for type 18 its label becomes the note button once the take finishes.
        mVoiceLine.setClickable(false);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), recordFile);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", recordFile.getName(), requestFile);
        Map<String, RequestBody> params = new ArrayMap<>();
        // Prefixing with "" turns a null value into the text "null" before toRequestBody's empty
        // check; uploadSingleWordScore passes the answer content without the prefix, so a null
        // there becomes an empty field.
        params.put("rightanswer", toRequestBody("" + question.getAnswerContent()));
        params.put("requestSource", toRequestBody("3"));
        params.put("phonetic", toRequestBody("" + question.getPhonetic()));
        params.put("StudentLevel", toRequestBody("" + PrefsHelper.getInt2(MyApplication.getInstance(), "StudentLevel", 0)));
        params.put("HomeworkId", toRequestBody("" + homeworkActivity.homeworkId));
        params.put("UserId", toRequestBody("" + userId));
        params.put("QuestionId", toRequestBody("" + question.getId()));
        params.put("requestType", toRequestBody("" + question.getScoreInterType()));
        // The note scorer returns the same SoonScoreBean shape, so the result goes through
        // handleSoonScore like the type-53 scorer.
        sSharedApi
                .getNoteScore(filePart, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<SoonScoreBean>(homeworkActivity) {
                    // The base observer handles the error first, then the fragment resets its own
                    // UI and reports the failure.
                    @Override

                    public void handleError(Throwable e) {
                        super.handleError(e);
                        Type1Fragment.this.handleError(e);
                    }

                    @Override
                    public void onResult(SoonScoreBean soonScoreBean) {
                        handleSoonScore(soonScoreBean);
                    }
                });
    }

    private void uploadSoonScore() {

        // Both controls are disabled until a response or error arrives; handleSoonScore and
        // handleError re-enable them.
        mTvStart.setClickable(false);
        mVoiceLine.setClickable(false);

        // 创建 File 对应的 RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), recordFile);
        // 包装为上传的文件
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", recordFile.getName(), requestBody);

        // The form fields are the same for the note, type-53, sentence and single-word scorers:
        // expected text, a fixed source of 3, phonetic, stored StudentLevel (default 0), homework,
        // user, question and scoreInterType.
        Map<String, RequestBody> params = new ArrayMap<>();
        params.put("rightanswer", toRequestBody("" + question.getAnswerContent()));
        params.put("requestSource", toRequestBody("3"));
        params.put("phonetic", toRequestBody("" + question.getPhonetic()));
        params.put("StudentLevel", toRequestBody("" + PrefsHelper.getInt2(MyApplication.getInstance(), "StudentLevel", 0)));
        params.put("HomeworkId", toRequestBody("" + homeworkActivity.homeworkId));
        params.put("UserId", toRequestBody("" + userId));
        params.put("QuestionId", toRequestBody("" + question.getId()));
        params.put("requestType", toRequestBody("" + question.getScoreInterType()));
        sSharedApi.getSoonScore(filePart, params).compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<SoonScoreBean>(homeworkActivity) {
                    @Override

                    public void handleError(Throwable e) {
                        super.handleError(e);
                        Type1Fragment.this.handleError(e);
                    }

                    @Override
                    public void onResult(SoonScoreBean soonScoreBean) {
                        handleSoonScore(soonScoreBean);
                    }
                });
    }

    /**
     * True from the moment playback of the own recording is requested, not when preparation ends;
     * the completion and error paths, the paragraph result and stopAll clear it.
     */
    private boolean isPlayPrepared;

    private void playTtsAudio(String text) {
        // Requests a text-to-speech voice for the text with the fixed voice name "ly" and the
        // stored StudentLevel. The observer is built without an activity, and a successful URL is
        // cached on the question so later taps play it directly through startPlay.
        BaseFragment.sSharedApi
                .getTtsVoice(text, "ly", PrefsHelper.getInt2(MyApplication.getInstance(), "StudentLevel", 0))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<NewNetworkVoiceBean>(null) {
                    // The subscription is kept so that starting a recording can dispose of a
                    // text-to-speech request still in flight.
                    @Override
                    public void addDisposable(@NonNull Disposable d) {
                        super.addDisposable(d);
                        requestDisposable = d;
                    }

                    // On failure the toast is shown and the speaker animation stopped, so the icon
                    // does not suggest audio is coming.
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        Toast.makeText(mContext, "音频播放错误，请检查网络是否连接正常！", Toast.LENGTH_SHORT).show();
                        if (speakerAnim != null && speakerAnim.isRunning()) {
                            speakerAnim.stop();
                            mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
                        }
                    }

                    @Override
                    public void onResult(NewNetworkVoiceBean audioBean) {
                        // A non-zero code ends without playing; only code 0 stores the URL on the
                        // question and starts playback.
                        if (audioBean.getCode() == 0) {
                            String url = audioBean.getData().getVoiceUrlNormal();
                            question.setQuestionAudio(url);
                            startPlay(url);
                        }

                    }
                });
    }

    /**
     * The latest text-to-speech subscription, disposed of when a take starts.
     */
    private Disposable requestDisposable;

    /**
     * 判断是否是中文字符或中文标点
     */
    public static boolean isChineseChar(char c) {
        // Matches by Unicode block, so whole punctuation blocks count as Chinese too: General
        // Punctuation, for example, includes curly quotes and the em dash, and a sentence
        // containing them gets no text-to-speech.
        java.lang.Character.UnicodeBlock ub = java.lang.Character.UnicodeBlock.of(c);
        if (ub == java.lang.Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == java.lang.Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub == java.lang.Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub == java.lang.Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B || ub == java.lang.Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == java.lang.Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS || ub == java.lang.Character.UnicodeBlock.GENERAL_PUNCTUATION) {
            return true;
        }
        return false;
    }

    private void requestRecordPermissions() {
        // Storage permissions are asked for with recording because the take is written to an
        // external cache file.
        permissions = new String[]{
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.RECORD_AUDIO};
        missingPermissions = new ArrayList<>();
        // 判断是否需要动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below Android M the list stays empty, so the click paths treat the permissions as
            // granted.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mContext, permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission); // 添加还未授予的权限
                }
            }
        }
        // 申请权限
        if (!missingPermissions.isEmpty()) { // 有权限没有通过，需要申请
            // Only the missing permissions are requested, under request code 101, which
            // onRequestPermissionsResult checks.
            permissions = missingPermissions.toArray(new String[missingPermissions.size()]);
            ActivityCompat.requestPermissions(mContext, permissions, 101);
        }
    }

    /**
     * 上传录音评分（scoreInterType 为 2）
     */
    private void uploadSingleWordScore() {
        // Used for scoreInterType 2; the result goes through handleWordScore, which can mark
        // syllables or words in red.
        mTvStart.setClickable(false);
        mVoiceLine.setClickable(false);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), recordFile);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", recordFile.getName(), requestFile);
        Map<String, RequestBody> params = new ArrayMap<>();
        // The answer content is passed as it is, so a null value becomes an empty field through
        // toRequestBody.
        params.put("rightanswer", toRequestBody(question.getAnswerContent()));
        params.put("requestSource", toRequestBody("3"));
        params.put("phonetic", toRequestBody("" + question.getPhonetic()));
        params.put("StudentLevel", toRequestBody("" + PrefsHelper.getInt2(MyApplication.getInstance(), "StudentLevel", 0)));
        params.put("HomeworkId", toRequestBody("" + homeworkActivity.homeworkId));
        params.put("UserId", toRequestBody("" + userId));
        params.put("QuestionId", toRequestBody("" + question.getId()));
        params.put("requestType", toRequestBody("" + question.getScoreInterType()));
        sSharedApi
                .getSingleWordScore(filePart, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<WordScoreBean>(homeworkActivity) {
                    // Success goes to handleWordScore; errors are taken in onError instead of
                    // handleError, then passed to the fragment's handleError for the UI reset.
                    @Override
                    public void onResult(WordScoreBean wordScoreBean) {
                        handleWordScore(wordScoreBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        Type1Fragment.this.handleError(e);
                    }
                });

    }

    /**
     * 以 octet-stream 上传录音评分（scoreInterType 为 1）
     */
    private void uploadWordScoreOctet() {
        // The take is sent as application/octet-stream rather than multipart/form-data.
        mTvStart.setClickable(false);
        mVoiceLine.setClickable(false);
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), recordFile);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", recordFile.getName(), requestFile);
        Map<String, RequestBody> params = new ArrayMap<>();
        // This endpoint gets capitalised "RightAnswer" and "Phonetic" keys, unlike the lower-case
        // keys sent by the other scorers.
        params.put("RightAnswer", toRequestBody("" + question.getAnswerContent()));
        params.put("requestSource", toRequestBody("3"));
        params.put("Phonetic", toRequestBody("" + question.getPhonetic()));
        params.put("StudentLevel", toRequestBody("" + PrefsHelper.getInt2(MyApplication.getInstance(), "StudentLevel", 0)));
        params.put("HomeworkId", toRequestBody("" + homeworkActivity.homeworkId));
        params.put("UserId", toRequestBody("" + userId));
        params.put("QuestionId", toRequestBody("" + question.getId()));
        params.put("requestType", toRequestBody("" + question.getScoreInterType()));
        sSharedApi
                .getWordScore(filePart, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<WordScoreBean>(homeworkActivity) {
                    @Override
                    public void onResult(WordScoreBean wordScoreBean) {
                        handleWordScore(wordScoreBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        Type1Fragment.this.handleError(e);
                    }
                });
    }

    /**
     * 单词评分结果处理
     */
    public void handleWordScore(WordScoreBean wordScoreBean) {
        // startIndex begins at 1 to skip the "[" that opens the phonetic string built below.
        isSubmitting = false;
        int startIndex = 1;
        mTvStart.setClickable(true);
        mVoiceLine.setClickable(true);
        if (wordScoreBean.getCode() == 0) {
            // As in handleSoonScore, a success code with no audio path counts as a failed
            // recording and leaves needWait true.
            if (TextUtils.isEmpty(wordScoreBean.getData().getAudioPath())) {
                Toast.makeText(homeworkActivity, "录音失败请再试一次", Toast.LENGTH_SHORT).show();
                mTvStart.setText("点击开始录音");
                mRlBottom.setVisibility(View.INVISIBLE);
                if (homeworkActivity.loadingDialog != null && homeworkActivity.loadingDialog.isShowing()) {
                    homeworkActivity.loadingDialog.cancelIfShowing();
                }
                question.setNeedWait(true);
                return;
            }
            // The results area is shown before the score is examined, including when scoring is
            // off.
            mRlBottom.setVisibility(View.INVISIBLE);
            mRlStar.setVisibility(View.VISIBLE);
            mTvStart.setVisibility(View.GONE);
            mTvNotes1.setVisibility(View.GONE);
            mLlBtn.setVisibility(View.VISIBLE);
            if (question.getScoreInterType() == 18) {
                mTvNotes.setVisibility(View.VISIBLE);
            }
            WordScoreBean.DataBean dataBean = wordScoreBean.getData();
            // With scoring off the badge is shown and no marking or showStars call happens; only
            // lastAudioUrl and currentScore are updated at the end.
            if (scoreMode == 0) {
                mIvNovip.setVisibility(View.VISIBLE);
                mIvStar1.setVisibility(View.INVISIBLE);
                mIvStar2.setVisibility(View.INVISIBLE);
                mIvStar3.setVisibility(View.INVISIBLE);
            } else {
                mIvNovip.setVisibility(View.GONE);
                mIvStar1.setVisibility(View.VISIBLE);
                mIvStar2.setVisibility(View.VISIBLE);
                mIvStar3.setVisibility(View.VISIBLE);
                // A single scored word shows its phonetic form with unmatched syllables in red;
                // longer answers mark whole words in the question text instead.
                if (dataBean.wordCount == 1.0) {
                    // 单个单词时显示音标并把未读准的音节标红
                    String phonogram = "[";
                    // For a single word the score, answer URL and previous score are set before
                    // showStars so that its phrase choice and starLevel use this attempt.
                    currentScore = dataBean.getAnswerScore();
                    lastAudioUrl = dataBean.getAudioPath();
                    previousScore = question.getScore();
                    question.setScore(currentScore);
                    try {
                        List<WordScoreBean.DataBean.WordListBean> wordList = dataBean.getWordList();
                        if (wordList != null && wordList.size() > 0) {
                            // Concatenates every syllable of every word after "[" and closes with
                            // "]" after the last word; syllables "he" and "lo" give "[helo]".
                            for (int i = 0; i < wordList.size(); i++) {
                                List<WordScoreBean.DataBean.WordListBean.SyllablesBean> syllables = wordList.get(i).getSyllables();
                                if (syllables != null) {
                                    for (int j = 0; j < syllables.size(); j++) {
                                        phonogram = phonogram + syllables.get(j).getSyllable();
                                    }
                                }
                                if (i == wordList.size() - 1) {
                                    phonogram = phonogram + "]";
                                }
                            }
                            SpannableString spannableString = new SpannableString(phonogram);
                            String phonogramLowercase = phonogram.toLowerCase();
                            // Marks each unmatched syllable at its next occurrence after the
                            // cursor, matching case-insensitively; the text keeps its original
                            // case.
                            for (int i = 0; i < wordList.size(); i++) {
                                List<WordScoreBean.DataBean.WordListBean.SyllablesBean> syllables = wordList.get(i).getSyllables();
                                if (syllables != null) {
                                    for (int j = 0; j < syllables.size(); j++) {
                                        WordScoreBean.DataBean.WordListBean.SyllablesBean syllablesBean = syllables.get(j);
                                        String syllableLowercase = syllablesBean.getSyllable().toLowerCase();
                                        boolean isMatched = syllablesBean.isIsMatched();
                                        // Continuing the example, "he" is found at 1 and moves the
                                        // cursor to 3; an unmatched "lo" is found at 3 and
                                        // characters 3 to 5 turn red.
                                        int index = phonogramLowercase.indexOf(syllableLowercase, startIndex);
                                        if (!isMatched && phonogramLowercase.contains(syllableLowercase) && index != -1) {
                                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E2000E")), index, syllableLowercase.length() + index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        }
                                        // The cursor advances for matched syllables too, so a
                                        // repeated syllable is matched to its next occurrence
                                        // rather than the first.
                                        if (index != -1) {
                                            startIndex = index + syllableLowercase.length();
                                        }
                                    }
                                }
                            }
                            mTvPhonogram.setText(spannableString);
                        } else {
                            SpannableString spannableString = new SpannableString("[");
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E2000E")), 1, 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            mTvPhonogram.setText(spannableString);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // 把题目文本中未读准的单词标红
                    try {
                        // Red-marks unmatched words in the answer text; the try limits the effect
                        // of a null field in the response to a printed stack trace.
                        String answerContent = question.getAnswerContent();
                        if (!TextUtils.isEmpty(answerContent)) {
                            String answerContentLowercase = question.getAnswerContent().toLowerCase();
                            List<WordScoreBean.DataBean.WordListBean> wordList = dataBean.getWordList();
                            if (wordList != null && wordList.size() > 0) {
                                SpannableString spannableString = new SpannableString(answerContent);
                                int wordStartIndex = 0;
                                for (int i = 0; i < wordList.size(); i++) {
                                    WordScoreBean.DataBean.WordListBean wordListBean = wordList.get(i);
                                    String wordLowercase = wordListBean.getWord().toLowerCase();
                                    // The search starts at the cursor, so repeated words map to
                                    // successive occurrences. In "Good morning, good night" with
                                    // the second "good" unmatched, the first "good" moves the
                                    // cursor to 4, "morning" to 12, and the unmatched "good" is
                                    // found at 14, so characters 14 to 18 turn red.
                                    if (!wordListBean.flag && answerContentLowercase.contains(wordLowercase) && answerContentLowercase.indexOf(wordLowercase, wordStartIndex) != -1) {
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E2000E")), answerContentLowercase.indexOf(wordLowercase, wordStartIndex), answerContentLowercase.indexOf(wordLowercase, wordStartIndex) + wordLowercase.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    }
                                    int wordIndex = answerContentLowercase.indexOf(wordLowercase, wordStartIndex);
                                    if (wordIndex != -1) {
                                        wordStartIndex = wordIndex + wordLowercase.length();
                                    }
                                }
                                // The marked text replaces whichever content view already has
                                // text, checking the long view first.
                                if (!TextUtils.isEmpty(mTvLongContent.getText().toString())) {
                                    mTvLongContent.setText(spannableString);
                                } else if (!TextUtils.isEmpty(mTvShortContent.getText().toString())) {
                                    mTvShortContent.setText(spannableString);
                                }
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                // The server's star count is passed instead of -1, so the star images follow the
                // response while starLevel is still recomputed from currentScore.
                showStars(dataBean.getStar());
            }
            // Set after the branch as well, so the answer URL and score are kept even when scoring
            // is off.
            lastAudioUrl = dataBean.getAudioPath();
            currentScore = dataBean.getAnswerScore();
        } else {
            // A non-zero code resets the controls, shows a toast and leaves needWait true.
            mTvStart.setText("点击开始录音");
            mRlBottom.setVisibility(View.INVISIBLE);
            Toast.makeText(homeworkActivity, "评分失败，请检查网络~", Toast.LENGTH_SHORT).show();
            question.setNeedWait(true);
            if (homeworkActivity.loadingDialog != null && homeworkActivity.loadingDialog.isShowing()) {
                homeworkActivity.loadingDialog.cancelIfShowing();
            }
        }
    }

    /**
     * 上传句子评分
     */
    private void uploadSentenceScore() {

        // Used for scoreInterType 4 and every type without its own scorer; the response is handled
        // inline rather than through handleSoonScore.
        mTvStart.setClickable(false);
        mVoiceLine.setClickable(false);

        // 创建 File 对应的 RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), recordFile);
        // 包装为上传的文件
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", recordFile.getName(), requestBody);

        // Same fields as the other scorers, collected in a HashMap instead of an ArrayMap.
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        hashMap.put("rightanswer", toRequestBody("" + question.getAnswerContent()));
        hashMap.put("requestSource", toRequestBody("3"));
        hashMap.put("phonetic", toRequestBody("" + question.getPhonetic()));
        hashMap.put("StudentLevel", toRequestBody("" + PrefsHelper.getInt2(MyApplication.getInstance(), "StudentLevel", 0)));
        hashMap.put("HomeworkId", toRequestBody("" + homeworkActivity.homeworkId));
        hashMap.put("UserId", toRequestBody("" + userId));
        hashMap.put("QuestionId", toRequestBody("" + question.getId()));
        hashMap.put("requestType", toRequestBody("" + question.getScoreInterType()));
        sSharedApi.getSentenceScore(filePart, hashMap).compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<SoonScoreBean>(homeworkActivity) {
                    @Override

                    public void handleError(Throwable e) {
                        super.handleError(e);
                        Type1Fragment.this.handleError(e);
                    }

                    @Override
                    public void onResult(SoonScoreBean soonScoreBean) {
                        // Flags and controls are restored before the code check so that every
                        // outcome allows a new take.
                        isSubmitting = false;
                        mTvStart.setClickable(true);
                        mVoiceLine.setClickable(true);
                        if (soonScoreBean.getCode() == 0) {
                            if (TextUtils.isEmpty(soonScoreBean.getData().getAudioPath())) {
                                Toast.makeText(homeworkActivity, "录音失败请再试一次", Toast.LENGTH_SHORT).show();
                                mTvStart.setText("点击开始录音");
                                mRlBottom.setVisibility(View.INVISIBLE);
                                if (homeworkActivity.loadingDialog != null && homeworkActivity.loadingDialog.isShowing()) {
                                    homeworkActivity.loadingDialog.cancelIfShowing();
                                }
                                question.setNeedWait(true);
                                return;
                            }
                            mRlBottom.setVisibility(View.INVISIBLE);
                            mRlStar.setVisibility(View.VISIBLE);
                            mTvStart.setVisibility(View.GONE);
                            mTvNotes1.setVisibility(View.GONE);
                            mLlBtn.setVisibility(View.VISIBLE);
                            if (question.getScoreInterType() == 18) {
                                mTvNotes.setVisibility(View.VISIBLE);
                            }
                            // Types listed in typesWithAnswer also get the answer button with the
                            // results.
                            if (typesWithAnswer.contains(question.getType())) {
                                mTvLook.setVisibility(View.VISIBLE);
                            }
                            SoonScoreBean.DataBean dataBean = soonScoreBean.getData();
                            currentScore = dataBean.getAnswerScore();
                            // The scorer's recognised text is kept and submitted as the answer
                            // text.
                            String text = dataBean.getAnswerText();
                            if (currentScore > 1) {
                                currentScore = (float) 1;
                            }
                            previousScore = question.getScore();
                            question.setScore(currentScore);
                            if (scoreMode == 0) {
                                mIvNovip.setVisibility(View.VISIBLE);
                                mIvStar1.setVisibility(View.INVISIBLE);
                                mIvStar2.setVisibility(View.INVISIBLE);
                                mIvStar3.setVisibility(View.INVISIBLE);
                            } else {
                                mIvNovip.setVisibility(View.GONE);
                                mIvStar1.setVisibility(View.VISIBLE);
                                mIvStar2.setVisibility(View.VISIBLE);
                                mIvStar3.setVisibility(View.VISIBLE);
                                // showStars(-1) sets starLevel, so it must run before the submit
                                // call below, which sends that level.
                                showStars(-1);
                            }

                            submitSentenceResult(homeworkActivity.homeworkId, userId, question.getId(),
                                    currentScore, question.getMaxScore(),
                                    dataBean.getAudioPath(), text,
                                    null, starLevel, question);
                        } else {
                            mTvStart.setText("点击开始录音");
                            mRlBottom.setVisibility(View.INVISIBLE);
                            Toast.makeText(homeworkActivity, "评分失败，请检查网络~", Toast.LENGTH_SHORT).show();
                            question.setNeedWait(true);
                            if (homeworkActivity.loadingDialog != null && homeworkActivity.loadingDialog.isShowing()) {
                                homeworkActivity.loadingDialog.cancelIfShowing();
                            }
                        }
                    }
                });
    }

    /**
     * 短文段落评分请求
     */
    private void uploadParagraphScore() {
        // Used for scoreInterType 3, whose take is also being played back by startScoring; the
        // response adds integrity, fluency and accuracy sub-scores.
        mTvStart.setClickable(false);
        mVoiceLine.setClickable(false);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), recordFile);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", recordFile.getName(), requestFile);
        Map<String, RequestBody> params = new ArrayMap<>();
        params.put("rightanswer", toRequestBody("" + question.getAnswerContent()));
        params.put("requestSource", toRequestBody("3"));
        params.put("phonetic", toRequestBody("" + question.getPhonetic()));
        // Requests the multi-dimension result that supplies the three sub-scores shown below.
        params.put("MultiDimension", toRequestBody("true"));
        params.put("StudentLevel", toRequestBody("" + PrefsHelper.getInt2(MyApplication.getInstance(), "StudentLevel", 0)));
        params.put("HomeworkId", toRequestBody("" + homeworkActivity.homeworkId));
        params.put("UserId", toRequestBody("" + userId));
        params.put("QuestionId", toRequestBody("" + question.getId()));
        params.put("requestType", toRequestBody("" + question.getScoreInterType()));
        sSharedApi
                .getParagraphScore(filePart, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<ParagraphScoreBean>(homeworkActivity) {
                    @Override

                    public void handleError(Throwable e) {
                        super.handleError(e);
                        Type1Fragment.this.handleError(e);
                    }

                    @Override
                    public void onResult(ParagraphScoreBean paragraphScoreBean) {
                        isSubmitting = false;
                        mTvStart.setClickable(true);
                        mVoiceLine.setClickable(true);

                        if (paragraphScoreBean.getCode() == 0) {
                            // 停止
                            if (isPlayPrepared) {
                                // A successful response stops and releases the playback that
                                // startScoring began, before the rest of the results are shown.
                                if (mediaPlayer != null) {
                                    mediaPlayer.stop();
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                                isPlayPrepared = false;
                            }
                            if (TextUtils.isEmpty(paragraphScoreBean.getData().getAudioPath())) {
                                Toast.makeText(homeworkActivity, "录音失败请再试一次", Toast.LENGTH_SHORT).show();
                                mTvStart.setText("点击开始录音");
                                mRlBottom.setVisibility(View.INVISIBLE);
                                if (homeworkActivity.loadingDialog != null && homeworkActivity.loadingDialog.isShowing()) {
                                    homeworkActivity.loadingDialog.cancelIfShowing();
                                }
                                question.setNeedWait(true);
                                return;
                            }
                            mRlBottom.setVisibility(View.INVISIBLE);
                            mRlStar.setVisibility(View.VISIBLE);
                            mTvStart.setVisibility(View.GONE);
                            mLlBtn.setVisibility(View.VISIBLE);
                            ParagraphScoreBean.DataBean dataBean = paragraphScoreBean.getData();
                            // Clamped to 1 as in the other handlers; the sub-scores are not
                            // clamped.
                            currentScore = dataBean.getAnswerScore();
                            String text = dataBean.getAnswerText();
                            if (currentScore > 1) {
                                currentScore = (float) 1;
                            }
                            previousScore = question.getScore();
                            question.setScore(currentScore);
                            if (scoreMode == 0) {
                                mIvNovip.setVisibility(View.VISIBLE);
                                mIvStar1.setVisibility(View.INVISIBLE);
                                mIvStar2.setVisibility(View.INVISIBLE);
                                mIvStar3.setVisibility(View.INVISIBLE);
                            } else {
                                mIvNovip.setVisibility(View.GONE);
                                mIvStar1.setVisibility(View.VISIBLE);
                                mIvStar2.setVisibility(View.VISIBLE);
                                mIvStar3.setVisibility(View.VISIBLE);
                                showStars(-1);
                            }

                            if (scoreMode != 0) {
                                // Each sub-score is shown as a whole percentage, truncated: an
                                // integrity of 0.876 shows 87 and sets its bar to 87.
                                mLlParagraph.setVisibility(View.VISIBLE);
                                float accuracy = dataBean.getAccuracy();
                                float fluency = dataBean.getFluency();
                                float integrity = dataBean.getIntegrity();
                                mTvLeft.setText("" + ((int) (integrity * 100)));
                                mProgressLeft.setProgress((int) (integrity * 100));
                                mTvMiddle.setText("" + (int) (fluency * 100));
                                mProgressMiddle.setProgress((int) (fluency * 100));
                                mTvRight.setText("" + (int) (accuracy * 100));
                                mProgressRight.setProgress((int) (accuracy * 100));
                                // 获取题目中的文本中单词标记为红色
                                try {
                                    String answerContent = question.getAnswerContent();
                                    if (!TextUtils.isEmpty(answerContent)) {
                                        String answerContentLowercase = question.getAnswerContent().toLowerCase();
                                        // 获取单词得分数组
                                        List<ParagraphScoreBean.DataBean.WordListBean> wordList = dataBean.getWordList();
                                        if (wordList != null && wordList.size() > 0) {
                                            SpannableString spannableString = new SpannableString(answerContent);
                                            // Same forward-moving cursor as the word marking in
                                            // handleWordScore, applied only to the long content
                                            // view.
                                            int startIndex = 0;
                                            for (int i = 0; i < wordList.size(); i++) {
                                                ParagraphScoreBean.DataBean.WordListBean wordListBean = wordList.get(i);
                                                String wordLowercase = wordListBean.getWord().toLowerCase();
                                                // 存在单词且未标记为 true 时标红
                                                if (!wordListBean.isFlag() && answerContentLowercase.contains(wordLowercase) && answerContentLowercase.indexOf(wordLowercase, startIndex) != -1) {
                                                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E2000E")), answerContentLowercase.indexOf(wordLowercase, startIndex), answerContentLowercase.indexOf(wordLowercase, startIndex) + wordLowercase.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                }
                                                int j = answerContentLowercase.indexOf(wordLowercase, startIndex);
                                                if (j != -1) {
                                                    startIndex = j + wordLowercase.length();
                                                }
                                            }
                                            mTvLongContent.setText(spannableString);
                                        }
                                    }
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }


                            // Sent with an empty remark and no audio file, so
                            // submitParagraphResult does not start uploadAudioFile here.
                            submitParagraphResult(homeworkActivity.homeworkId, userId, question.getId(),
                                    currentScore, question.getMaxScore(),
                                    dataBean.getAudioPath(), text,
                                    "", starLevel, null, dataBean.getAccuracy(), dataBean.getFluency(), dataBean.getIntegrity());
                        } else {
                            mTvStart.setText("点击开始录音");
                            mRlBottom.setVisibility(View.INVISIBLE);
                            Toast.makeText(homeworkActivity, "评分失败，请检查网络~", Toast.LENGTH_SHORT).show();
                            question.setNeedWait(true);
                            if (homeworkActivity.loadingDialog != null && homeworkActivity.loadingDialog.isShowing()) {
                                homeworkActivity.loadingDialog.cancelIfShowing();
                            }
                        }
                    }
                });
    }

    /**
     * 提交句子评分结果
     */
    private void submitSentenceResult(int homeworkId, String userId, int questionId, Float score, int maxscore, String answerPath, String answerText, String remark
            , int starLevel, ItemDetailBean.ListBean listBean) {
        // Saves the score, answer audio URL, text and star level for the question. Success is the
        // string code "0000": it posts NextCheckEvent and clears needWait; any other code or an
        // error sets needWait, closes the loading dialog and shows a toast.
        BaseFragment.sSharedApi
                .updateSentenceScore(homeworkId,
                        userId,
                        questionId,
                        score,
                        maxscore,
                        answerPath,
                        answerText,
                        remark,
                        starLevel)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<UpdateSentenceBean>(homeworkActivity) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        question.setNeedWait(true);
                        if (homeworkActivity.loadingDialog != null && homeworkActivity.loadingDialog.isShowing()) {
                            homeworkActivity.loadingDialog.cancelIfShowing();
                        }
                        Toast.makeText(homeworkActivity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(UpdateSentenceBean updateSentenceBean) {
                        // The body code is compared as the string "0000", while the scoring
                        // responses use an int code of 0.
                        if (!updateSentenceBean.getCode().equals("0000")) {
                            question.setNeedWait(true);
                            if (homeworkActivity.loadingDialog != null && homeworkActivity.loadingDialog.isShowing()) {
                                homeworkActivity.loadingDialog.cancelIfShowing();
                            }
                            Toast.makeText(homeworkActivity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                        } else {
                            EventBus.getDefault().post(new NextCheckEvent());
                            question.setNeedWait(false);
                        }
                    }
                });
    }

    /**
     * 短文段落答案返回
     */
    private void submitParagraphResult(int HomeworkId, String UserId, int QuestionId, float score, int maxscore, String answerAudio, String answerText, String remark, int StartLevel, File audioFile, float accuracy, float fluency, float integrity) {
        // Saves a paragraph result with its three sub-scores. needWait is cleared on any response,
        // and the recording is uploaded only when the code is "0000" and a file was given.
        BaseFragment.sSharedApi.updateParagraphScore(
                HomeworkId,
                UserId,
                QuestionId,
                score,
                maxscore,
                answerAudio,
                answerText,
                remark,
                StartLevel,
                accuracy,
                fluency,
                integrity
        ).compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<UpdateSentenceBean>(homeworkActivity) {
            @Override
            public void onResult(UpdateSentenceBean updateSentenceBean) {
                question.setNeedWait(false);
                if (updateSentenceBean.getCode().equals("0000")) {
                    if (audioFile != null) {
                        uploadAudioFile(audioFile, HomeworkId, QuestionId, UserId);
                    }
                }
            }
        });
    }

    /**
     * 上传录音文件并更新答题音频地址
     */
    private void uploadAudioFile(File file, int homeworkId, int questionId, String userId) {
        // Two chained requests: upload the file, then, on int code 0, record the returned URL as
        // the answer audio for the homework, question and user. The second result is ignored.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        BaseFragment.sSharedApi.uploadFile(filePart).compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<UpLoadFileBean>(homeworkActivity) {
                    @Override
                    public void onResult(UpLoadFileBean upLoadFileBean) {
                        if (upLoadFileBean.getCode() == 0) {
                            String audioUrl = upLoadFileBean.getData();
                            BaseFragment.sSharedApi.updateAudioPath(homeworkId, userId, questionId, audioUrl)
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribe(new ActivityObserver<UpAudioPathBean>(homeworkActivity) {
                                        @Override
                                        public void onResult(UpAudioPathBean upAudioPathBean) {
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_play,
            R.id.id_449,
            R.id.tv_look,
            R.id.see_analysis,
            R.id.id_632,
            R.id.id_633,
            R.id.try_again,
            R.id.tv_start,
            R.id.voic_line})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; ids without a case fall to default and do nothing.
        switch (view.getId()) {
            // Own-recording play button; playback of one's own take and of the question audio
            // share the player.
            case R.id.iv_play:
                // 播放自己的录音
                if (isPlaying) {
                    // If question audio was playing, its flag and animation are cleared and the
                    // own take is played at once; playAudio stops the current playback before
                    // reusing the player.
                    isPlaying = false;
                    if (speakerAnim != null && speakerAnim.isRunning()) {
                        speakerAnim.stop();
                        mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
                    }
                    mIvPlay.setImageResource(R.mipmap.new_stop);
                    // A local take is preferred; when its file is missing, the server copy in
                    // question.getAudioPath() is played instead.
                    if (recordFile != null) {
                        if (recordFile.exists()) {
                            playAudio(recordFile.getAbsolutePath());
                        } else {
                            playAudio(question.getAudioPath());
                        }
                    } else {
                        // With no take in this fragment yet, the file path is rebuilt as in
                        // startRecording, so a take left in the cache by an earlier visit to the
                        // same question is still found.
                        recordFile = new File(mContext.getExternalCacheDir().getAbsolutePath() + "/voice/" + question.getId() + homeworkActivity.homeworkId + ".mp3");
                        if (recordFile.exists()) {
                            playAudio(recordFile.getAbsolutePath());

                        } else {
                            playAudio(question.getAudioPath());
                        }
                    }
                } else {
                    // A pending own-recording playback makes this tap a stop: the player is
                    // stopped and the icon reset.
                    if (isPlayPrepared) {
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                        }
                        mIvPlay.setImageResource(R.mipmap.new_start);
                        isPlayPrepared = false;
                    } else {
                        mIvPlay.setImageResource(R.mipmap.new_stop);
                        if (recordFile != null) {
                            if (recordFile.exists()) {
                                playAudio(recordFile.getAbsolutePath());
                            } else {
                                playAudio(question.getAudioPath());
                            }
                        } else {
                            recordFile = new File(mContext.getExternalCacheDir().getAbsolutePath() + "/voice/" + question.getId() + homeworkActivity.homeworkId + ".mp3");
                            if (recordFile.exists()) {
                                playAudio(recordFile.getAbsolutePath());

                            } else {
                                playAudio(question.getAudioPath());
                            }
                        }
                    }
                }
                break;
            // Question audio: a second tap while it is playing stops and resets the player and
            // ends the animation.
            case R.id.rl_long:
                // 播放题目音频
                if (isPlaying) {
                    isPlaying = false;
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }
                    if (speakerAnim != null && speakerAnim.isRunning()) {
                        speakerAnim.stop();
                        mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
                    }
                    break;
                }
                mIvPlay.setImageResource(R.mipmap.new_start);
                // Playing the question is refused during a take, so the player never competes with
                // the recorder.
                if (isRecording) {
                    Toast.makeText(mContext, "录音中~", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A cached question audio URL, set by playTtsAudio after its first success, skips
                // the text-to-speech request.
                if (!TextUtils.isEmpty(question.getQuestionAudio())) {
                    startPlay(question.getQuestionAudio());
                } else {
                    int questionType = question.getType();
                    String textToTTs;
                    // Types 1, 2, 6 and 13 speak the answer content, others the question content;
                    // text judged Chinese is not sent.
                    if (questionType == 1 || questionType == 2 || questionType == 6 || questionType == 13) {
                        textToTTs = question.getAnswerContent();
                    } else {
                        textToTTs = question.getQuestionContent();
                    }
                    if (!hasChineseText(textToTTs)) {
                        playTtsAudio(textToTTs);
                    }
                }
                // The speaker animation starts here; playback completion, stopAnim and the error
                // paths stop it.
                mIvLaba.setImageResource(R.drawable.anim_laba_playing);
                speakerAnim = (AnimationDrawable) mIvLaba.getDrawable();
                if (speakerAnim != null && !speakerAnim.isRunning()) {
                    speakerAnim.start();
                }
                break;
            // Retake after results are shown; it follows the same sequence as starting from the
            // start button once the checks pass.
            case R.id.tv_7:
                // In wrongBookId 1, a question with ten or more recorded attempts opens the
                // attempt history instead of a new take.
                if (question.getStatus() >= maxSubmitCount && homeworkActivity.wrongBookId == 1) {
                    showHomeworkDialog();
                    return;
                }
                // Permissions are checked again on every tap; while any is missing the tap only
                // triggers the request.
                requestRecordPermissions();
                if (missingPermissions.isEmpty()) {// 权限已申请
                    // Taps within one second of the last start are ignored, since delayHandler
                    // clears the flag only after 1000 ms.
                    if (isClickDebounced) {
                        return;
                    }
                    // 防止重复点击
                    isClickDebounced = true;
                    delayHandler.postDelayed(new Runnable() {
                        public void run() {
                            isClickDebounced = false;
                        }
                    }, 1000);
                    // Hides the previous results and shows the start button again before the take
                    // begins.
                    mRlStar.setVisibility(View.GONE);
                    mLlBtn.setVisibility(View.GONE);
                    mTvLook.setVisibility(View.GONE);
                    mTvStart.setVisibility(View.VISIBLE);
                    if (question.getScoreInterType() == 18) {
                        mTvNotes1.setVisibility(View.VISIBLE);
                    }
                    // Re-setting the question text removes the red marks from the previous
                    // attempt, and the phonetic line is cleared.
                    mTvPhonogram.setText("");
                    int type = question.getType();
                    String content = question.getQuestionContent();
                    if (type == 6) {
                        // 显示短文
                        AppUtils.setStyledText(content, mTvShortContent);
                    } else {
                        AppUtils.setStyledText(content, mTvLongContent);
                    }

                    // Pauses the feedback sound stream saved in pendingPage so it is not recorded
                    // into the take.
                    homeworkActivity.soundPool.pause(homeworkActivity.pendingPage);


                    // A text-to-speech request still in flight is disposed of, so its result
                    // cannot start playback during the take.
                    if (requestDisposable != null) {
                        requestDisposable.dispose();
                    }
                    // Any playback is stopped and the player released; the next playback creates a
                    // new player.
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    isPlaying = false;
                    if (speakerAnim != null && speakerAnim.isRunning()) {
                        speakerAnim.stop();
                        mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
                    }

                    // The start time is taken before startRecording so the 500 ms check measures
                    // the whole take.
                    recordStartTime = System.currentTimeMillis();
                    startRecording(question.getId(), homeworkActivity.homeworkId);
                    mTvStart.setText("点击结束");
                    mRlBottom.setVisibility(View.VISIBLE);
                    mVoiceLine.setVisibility(View.VISIBLE);
                    mIvGif.setVisibility(View.INVISIBLE);
                    mTvWait.setVisibility(View.GONE);
                    mTvNotes1.setVisibility(View.GONE);

                    // Starts the on-screen countdown, which stops the recorder itself when it
                    // reaches zero.
                    startCountdown();
                }
                break;
            // Both note buttons open the note upload dialog.
            case R.id.tv_notes:
            case R.id.tv_notes1:
                upNoteDialog();
                break;
            // The start button's label is its state: "点击开始录音" starts a take, "点击结束" stops it, and
            // a label containing "拍照上传笔记" opens the notes dialog.
            case R.id.tv_start:
                requestRecordPermissions();
                if (missingPermissions.isEmpty()) {
                    String trim = mTvStart.getText().toString();
                    if (TextUtils.equals("点击开始录音", trim)) {
                        // A finished homework cannot be answered again; the host shows a tip
                        // instead.
                        if (homeworkActivity.isFinish) {
                            homeworkActivity.showTip("提示", "作业已完成，请勿再次答题");
                            return;
                        }
                        // 暂停播放音乐
                        homeworkActivity.soundPool.pause(homeworkActivity.pendingPage);
                        // 防止重复点击
                        if (isClickDebounced) {
                            return;
                        }
                        isClickDebounced = true;
                        delayHandler.postDelayed(new Runnable() {
                            public void run() {
                                isClickDebounced = false;
                            }
                        }, 1000);


                        if (requestDisposable != null) {
                            requestDisposable.dispose();
                        }
                        if (mediaPlayer != null) {
                            try {
                                mediaPlayer.stop();
                                mediaPlayer.release();
                                mediaPlayer = null;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        isPlaying = false;
                        if (speakerAnim != null && speakerAnim.isRunning()) {
                            speakerAnim.stop();
                            mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
                        }

                        recordStartTime = System.currentTimeMillis();
                        startRecording(question.getId(), homeworkActivity.homeworkId);
                        mTvStart.setText("点击结束");
                        mRlBottom.setVisibility(View.VISIBLE);
                        mVoiceLine.setVisibility(View.VISIBLE);
                        mIvGif.setVisibility(View.INVISIBLE);
                        mTvWait.setVisibility(View.GONE);
                        mTvNotes1.setVisibility(View.GONE);

                        startCountdown();
                    } else if (TextUtils.equals("点击结束", trim)) {
                        // The end time is set before stopRecoder so it is in place before the
                        // recorder can report finishing; the finish listener compares it with the
                        // start time.
                        recordEndTime = System.currentTimeMillis();
                        stopRecoder();
                        // Takes of 500 ms or less are discarded: the toast is shown, the bar
                        // hidden and the start label restored, and the finish listener returns
                        // without scoring.
                        if ((recordEndTime - recordStartTime) > 500) {
                            mTvTime.setText("正在评分…");
                            mVoiceLine.setVisibility(View.INVISIBLE);
                            mIvGif.setVisibility(View.VISIBLE);
                            if (question.getScoreInterType() == 18) {
                                mTvWait.setVisibility(View.VISIBLE);
                            }
                            Glide.with(mContext).asGif().load(R.drawable.gif_star_anim).into(mIvGif);
                        } else {
                            Toast.makeText(mContext, "录音时间过短，请重新录制~", Toast.LENGTH_SHORT).show();
                            mRlBottom.setVisibility(View.INVISIBLE);
                            mTvStart.setText("点击开始录音");
                            mTvTime.setText("");
                        }
                    } else if (trim.contains("拍照上传笔记")) {
                        // For scoreInterType 18 the finish listener renames the start button,
                        // turning it into the note button.
                        upNoteDialog();
                    }
                }
                break;
            // The voice line acts as a second stop button with the same 500 ms rule, without
            // checking the label.
            case R.id.voice_line:
                // 结束录音
                recordEndTime = System.currentTimeMillis();
                stopRecoder();
                if ((recordEndTime - recordStartTime) > 500) {
                    mTvTime.setText("正在评分…");
                    mVoiceLine.setVisibility(View.INVISIBLE);
                    mIvGif.setVisibility(View.VISIBLE);
                    if (question.getScoreInterType() == 18) {
                        mTvWait.setVisibility(View.VISIBLE);
                    }
                    Glide.with(mContext).asGif().load(R.drawable.gif_star_anim).into(mIvGif);
                } else {
                    Toast.makeText(mContext, "录音时间过短，请重新录制~", Toast.LENGTH_SHORT).show();
                    mRlBottom.setVisibility(View.INVISIBLE);
                    mTvStart.setText("点击开始录音");
                    mTvTime.setText("");
                }
                break;
            // The answer button doubles as the note viewer; its label, set in
            // onFragmentVisibleChange, selects the dialog.
            case R.id.tv_look:
                // 如果是查看答案
                String tvLookText = mTvLook.getText().toString();
                if (TextUtils.equals("查看答案", tvLookText)) {
                    showAnswerDialog();
                } else if (TextUtils.equals("查看我的笔记", tvLookText)) {
                    upNoteDialog();
                }
                break;
            // "完成" on the last page submits and exits through the host; otherwise NextEvent is
            // posted for the host to advance.
            case R.id.tv_next:
                String text = mTvNext.getText().toString();
                // 完成逻辑
                if (TextUtils.equals("完成", text)) {
                    homeworkActivity.exitWithSubmit();
                } else {
                    EventBus.getDefault().post(new NextEvent());
                }
                break;
            default:
                break;
        }
    }

    /*
    开始文件播放
     */
    private void playAudio(String path) {
        // Plays the student's take or its server copy; an empty path shows the expired-audio toast
        // without touching the player.
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();
            return;
        }
        playPath = path;
        // A .pcm path is converted to a .wav beside it before playback, for example voice/1.pcm to
        // voice/1.wav.
        if (path.contains(".pcm")) {
            if (pcmConverter == null) {
                pcmConverter = new PcmToWavConverter();
            }
            playPath = path.replace(".pcm", ".wav");
            pcmConverter.convert(path, playPath);
        }
        // The path is URL-encoded and then resolved by AppUtils before it is handed to the player.
        playPath = AppUtils.encodeUrl(playPath);
        playPath = AppUtils.resolveAudioPath(playPath);
        // isPlaying throws IllegalStateException in the player's error state; that player is then
        // replaced by a new one.
        if (mediaPlayer != null) {
            boolean isPlaying;
            try {
                isPlaying = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
                isPlaying = false;
            }
            if (isPlaying) {
                mediaPlayer.stop();
            }
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // reset returns the player to its idle state so setDataSource is allowed for the new path.
        mediaPlayer.reset();
        try {

            mediaPlayer.setDataSource(playPath);
            // On completion the play icon and isPlayPrepared are reset for any source.
            mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                mIvPlay.setImageResource(R.mipmap.new_start);
                isPlayPrepared = false;

                // 这里的逻辑是，在播放录音完毕后重置文案
                if (question.getType() == 53) {
                    // For type 53, results that were held back during playback are revealed here:
                    // when scoring failed (needWait) the start label returns; otherwise the
                    // results and stars appear through showStars(-1).
                    if (mRlStar.getVisibility() != View.VISIBLE) {
                        if (question.isNeedWait()) {
                            mTvStart.setText("点击开始录音");
                            mRlBottom.setVisibility(View.INVISIBLE);
                        } else {
                            mRlBottom.setVisibility(View.INVISIBLE);
                            mRlStar.setVisibility(View.VISIBLE);
                            mTvStart.setVisibility(View.GONE);
                            mTvNotes1.setVisibility(View.GONE);
                            mLlBtn.setVisibility(View.VISIBLE);

                            if (question.getScoreInterType() == 18) {
                                mTvNotes.setVisibility(View.VISIBLE);
                            }
                            if (typesWithAnswer.contains(question.getType())) {
                                mTvLook.setVisibility(View.VISIBLE);
                            }
                            mIvNovip.setVisibility(View.GONE);
                            mIvStar1.setVisibility(View.VISIBLE);
                            mIvStar2.setVisibility(View.VISIBLE);
                            mIvStar3.setVisibility(View.VISIBLE);
                            showStars(-1);
                        }
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On error with MEDIA_ERROR_UNKNOWN and extra -1005 the expired-audio toast is shown; any
        // other error falls back to a downloaded copy in the cache.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == -1005) {
                    Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();
                    if (speakerAnim != null && speakerAnim.isRunning()) {
                        speakerAnim.stop();
                        mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
                    }
                    isPlayPrepared = false;
                    return true;
                } else {
                    // The download directory is under the external cache and is created on first
                    // use.
                    downloadDir = mContext.getExternalCacheDir().getAbsolutePath() + "/voice/download/";
                }
                File file = new File(downloadDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // For user 7, question 12 and homework 345 the file is voice/download/712345.mp3.
                String fileName = "" + question.getId() + "" + homeworkActivity.homeworkId;
                downloadPath = downloadDir + userId + fileName + ".mp3";
                File downloadFile = new File(downloadPath);
                if (downloadFile.exists()) {
                    startPlay(downloadPath);
                } else {
                    // Downloads with resume and rename enabled; the xUtils message "maybe the file
                    // has downloaded completely" counts as success and the cached file is played.
                    new HttpUtils().download(path, downloadPath, true, true, new RequestCallBack<File>() {
                        @Override
                        public void onFailure(HttpException e, String s) {
                            System.out.println(s);
                            if (s.equals("maybe the file has downloaded completely")) {
                                playAudio(downloadPath);
                            } else {
                                isPlayPrepared = false;
                                if (mIvPlay != null) {
                                    mIvPlay.setImageResource(R.mipmap.new_start);
                                }
                            }
                        }

                        @Override
                        public void onSuccess(ResponseInfo<File> responseInfo) {
                            String path = responseInfo.result.getPath();
                            playAudio(path);
                        }
                    });
                }
                // Returning true tells MediaPlayer the error was handled, so the completion
                // listener is not called for it.
                return true;
            }
        });
        // Full volume on both channels, no looping.
        mediaPlayer.setVolume(1, 1);
        mediaPlayer.setLooping(false);
        mediaPlayer.prepareAsync();
        // Set as soon as preparation is requested, so the flag means own-recording playback is
        // pending or running.
        isPlayPrepared = true;
        // 准备好了再start
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback begins only after asynchronous preparation reports ready.
                mediaPlayer.start();
            }
        });
    }

    @Override
    public void run() {
        // Polls about every millisecond: each pass queues an empty message for volumeHandler,
        // which reads the volume on the main thread. The loop ends once isRecording is cleared.
        while (isRecording) {
            volumeHandler.sendEmptyMessage(0);
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void startRecording(int questionId, int homeworkId) {
        // isRecording is set first so the polling thread started at the end finds it true.
        isRecording = true;
        try {
            // The parent directory and the file are created when missing; a retake writes to the
            // same file.
            recordFile = new File(mContext.getExternalCacheDir().getAbsolutePath() + "/voice/" + questionId + homeworkId + ".mp3");
            File file = recordFile.getParentFile();
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!recordFile.exists()) {
                recordFile.createNewFile();
            }
            // A new recorder per take; stopRecoder drops it afterwards.
            recorder = new AudioRecorder(recordFile);
            recorder.setOnFinishListener(new AudioRecorder.OnFinishListener() {
                @Override
                public void onFinish() {
                    // Called when the recorder finishes; does nothing once the host activity is
                    // destroyed, and returns for takes of 500 ms or less, so they are never
                    // scored.
                    if (!homeworkActivity.isDestroyed()) {
                        if ((recordEndTime - recordStartTime) <= 500) {
                            return;
                        }
                        // Label changes are posted to the main thread; for type 18 the start
                        // button becomes the note button with the count of "|"-separated entries
                        // in the answer, so "x|y" gives "拍照上传笔记(2)".
                        volumeHandler.post(() -> {
                            if (question.getScoreInterType() == 18) {
                                String answer = question.getAnswer();
                                int length = 0;
                                if (!TextUtils.isEmpty(answer)) {
                                    String[] split = answer.split("\\|");
                                    length = split.length;
                                }
                                if (length != 0) {
                                    mTvStart.setText("拍照上传笔记(" + length + ")");
                                } else {
                                    mTvStart.setText("拍照上传笔记");
                                }
                            }
                        });
                        // Scoring starts from here, once per accepted take.
                        startScoring();
                    }
                }
            }
            );
            recorder.start();
            // The polling thread runs this fragment's run() and ends on its own when isRecording
            // turns false.
            new Thread(this).start();// 启动音量获取线程
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void stopRecoder() {
        // Clearing isRecording ends the polling thread; the recorder is stopped and dropped, and
        // the pending countdown tick is removed.
        isRecording = false;
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }

        countdownHandler.removeCallbacksAndMessages(null);
    }

    /**
     * homeworkActivity is bound only when the host is a NewHomeworkActivity; the rest of the class
     * uses it without checks, so this fragment expects that host.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity instanceof NewHomeworkActivity) {
            homeworkActivity = (NewHomeworkActivity) activity;
        }
    }

    // 更新学生作答状态
    private void updateStudentStatus(String studentId, int recordTime) {
        // Called at the end of showStars with the question's record time. On "0000" the page
        // item's status count goes up by one.
        BaseFragment.sSharedApi.updateStudentStatus(studentId, recordTime).compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<UpStudentBean>(homeworkActivity) {
                    @Override
                    public void onResult(UpStudentBean upStudentBean) {
                        if (TextUtils.equals("0000", upStudentBean.getCode())) {
                            homeworkActivity.items.get(position).setStatus(homeworkActivity.items.get(position).getStatus() + 1);
                        }
                    }
                });
    }

    /**
     * Wraps a form value as text/plain; null or empty becomes an empty body.
     */
    private RequestBody toRequestBody(String value) {
        if (TextUtils.isEmpty(value)) {
            return RequestBody.create(MediaType.parse("text/plain"), "");
        }
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    /**
     * Removes queued volume and countdown work, stops any take and releases the player, so nothing
     * touches the views after destruction. Clearing isRecording also ends the polling thread.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        volumeHandler.removeCallbacksAndMessages(null);
        countdownHandler.removeCallbacksAndMessages(null);
        isRecording = false;
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (animHandler != null) {
            animHandler.removeCallbacksAndMessages(null);
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Caps the countdown by scoreInterType: 1 at 10 s, 2 and 4 at 30 s, 18 uncapped, others at 59
     * s. For a record time of 8, onFragmentVisibleChange gives 12 s, and type 1 caps it to 10 s.
     */
    private void startCountdown() {
        // 根据题目类型设置上限时间
        int questionType = question.getScoreInterType();

        if (questionType == 1) {
            countdownSeconds = recordSeconds > 10 ? 10 : recordSeconds;
        } else if (questionType == 2 || questionType == 4) {
            countdownSeconds = recordSeconds > 30 ? 30 : recordSeconds;
        } else if (questionType == 18) {
            countdownSeconds = recordSeconds;
        } else {
            countdownSeconds = recordSeconds > 59 ? 59 : recordSeconds;
        }

        // 更新UI显示
        SpannableString spannableString = new SpannableString("录音时间剩余 " + countdownSeconds + "s");
        // The prefix "录音时间剩余 " is 7 characters, so the span from 7 to 7 plus the digit count
        // colours only the number; for 10 that is characters 7 to 9.
        spannableString.setSpan(
                new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_highlight_span)),
                7, ("" + countdownSeconds).length() + 7,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvTime.setText(spannableString);

        // 使用Handler的 postDelayed 来处理倒计时
        countdownHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each tick counts down one second and redraws the label.
                countdownSeconds--;

                // 更新UI
                SpannableString spannableString = new SpannableString("录音时间剩余 " + countdownSeconds + "s");
                spannableString.setSpan(
                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_highlight_span)),
                        7, ("" + countdownSeconds).length() + 7,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvTime.setText(spannableString);

                // 倒计时完成后的处理逻辑
                if (countdownSeconds == 0) {
                    // At zero the take is stopped as if the student had stopped it, and the
                    // scoring animation is shown.
                    stopRecoder();
                    recordEndTime = System.currentTimeMillis();
                    mTvTime.setText("正在评分…");
                    mVoiceLine.setVisibility(View.INVISIBLE);
                    mIvGif.setVisibility(View.VISIBLE);
                    if (question.getScoreInterType() == 18) {
                        mTvWait.setVisibility(View.VISIBLE);
                    }
                    Glide.with(mContext).asGif().load(R.drawable.gif_star_anim).into(mIvGif);
                } else {
                    // Otherwise the same runnable is posted again for the next second; stopRecoder
                    // removes it.
                    countdownHandler.postDelayed(this, 1000); // 每隔1秒递归调用
                }
            }
        }, 1000); // 延迟1秒开始
    }

    /**
     * Opens the answer dialog with the question id as a string.
     */
    public void showAnswerDialog() {
        SubjectiveDetailAnswerDialogFragment subjectiveDialogFragment = new SubjectiveDetailAnswerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("questionId", "" + question.getId());
        subjectiveDialogFragment.setArguments(bundle);
        subjectiveDialogFragment.show(getChildFragmentManager(), null);

    }

    /**
     * Opens the attempt history with the question, homework, latest answer URL and the stored
     * score, each as a string.
     */
    private void showHomeworkDialog() {
        HomeWorkDialogFragment homeWorkDialogFragment = new HomeWorkDialogFragment();
        if (question != null) {
            Bundle bundle = new Bundle();
            bundle.putString("questionId", "" + question.getId());
            bundle.putString("homeworkId", "" + homeworkActivity.homeworkId);
            // Falls back to the question's audio path when no newer answer URL has been kept.
            bundle.putString("lastAudioUrl", TextUtils.isEmpty(lastAudioUrl) ? question.getAudioPath() : lastAudioUrl);
            bundle.putString("score", "" + question.getScore());
            homeWorkDialogFragment.setArguments(bundle);
        }
        homeWorkDialogFragment.show(getChildFragmentManager(), null);
    }

    /**
     * Sets up the page each time it becomes visible: reloads the question and decides between the
     * unanswered layout, which auto-plays the question, and the results layout.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (!isVisible) {
            return;
        }
        // Refilled on each visible change, so repeated visits do not add duplicates.
        typesWithAnswer.clear();
        typesWithAnswer.add(3);
        typesWithAnswer.add(5);
        typesWithAnswer.add(19);
        typesWithAnswer.add(31);
        typesWithAnswer.add(52);
        typesWithAnswer.add(53);
        isFirst = true;
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // The question is read again from the arguments, replacing any earlier object for this
        // page.
        question = (ItemDetailBean.ListBean) arguments.getSerializable("data");
        // A finished homework hides the recording area; type 18 gets the note viewer, and
        // wrongBookId 1 with a listed type and isPublishAnswer 2 gets the answer button.
        if (homeworkActivity.isFinish) {
            // 已办作业
            mRlUnfinish.setVisibility(View.INVISIBLE);
            if (question.getScoreInterType() == 18) {
                mTvLook.setText("查看我的笔记");
                mTvLook.setVisibility(View.VISIBLE);
            }
            if (homeworkActivity.wrongBookId == 1 && typesWithAnswer.contains(question.getType()) && homeworkActivity.isPublishAnswer == 2) {
                mTvLook.setVisibility(View.VISIBLE);
            }
        } else {
            mRlUnfinish.setVisibility(View.VISIBLE);
        }

        // For type 18 both note buttons show the number of "|"-separated entries stored in the
        // answer.
        if (question.getScoreInterType() == 18) {
            String answer = question.getAnswer();
            if (!TextUtils.isEmpty(answer)) {
                String[] split = answer.split("\\|");
                if (split.length != 0) {
                    mTvNotes.setText("拍照上传笔记(" + split.length + ")");
                    mTvNotes1.setText("拍照上传笔记(" + split.length + ")");
                } else {
                    mTvNotes.setText("拍照上传笔记");
                    mTvNotes1.setText("拍照上传笔记");
                }
            }
        }
        ItemDetailBean.ListBean questionBean = question;
        if (questionBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(questionBean.instruction)) {
            mTvDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText(question.instruction);
        }
        // The stored answer audio is the starting point for the history dialog until a new take
        // replaces it.
        lastAudioUrl = question.getAudioPath();
        // Record time is stretched: below 5 s doubled, otherwise 1.5 times and truncated, except
        // for type 18. For example 3 gives 6, 7 gives 10, and type 18 with 7 stays 7.
        recordSeconds = question.getRecordTime();
        if (recordSeconds < 5) {
            recordSeconds = recordSeconds * 2;
        } else {
            if (question.getScoreInterType() != 18) {
                recordSeconds = (int) (recordSeconds * 1.5);
            }
        }
        mTvNum.setText(question.desc);
        int type = question.getType();
        String content = question.getQuestionContent();

        // Type 6 shows its text in the short view, all other types in the long view.
        if (type == 6) {
            // 显示短文
            AppUtils.setStyledText(content, mTvShortContent);
        } else {
            AppUtils.setStyledText(content, mTvLongContent);
        }

        // Type 2 pins the content block to the top.
        if (type == 2) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRlLong.getLayoutParams();
            layoutParams.gravity = Gravity.TOP;
        }
        // With an image the block is also pinned to the top, and the size is computed on a
        // background thread before Glide loads the image on the UI thread.
        if (!TextUtils.isEmpty(question.getQuestionImage())) {
            mIvImg.setVisibility(View.VISIBLE);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRlLong.getLayoutParams();
                        layoutParams.gravity = Gravity.TOP;

                        int[] imageSize = AppUtils.getImageSize(question.getQuestionImage());
                        ViewGroup.LayoutParams imgLayoutParams = mIvImg.getLayoutParams();
                        imgLayoutParams.height = DensityUtils.dp2px(mContext, 150);
                        // Height is fixed at 150 dp and width keeps the aspect ratio: for a
                        // 400×300 image and 150 dp = 450 px, the width is 400 × 450 / 300 = 600
                        // px.
                        imgLayoutParams.width = (int) (imageSize[0] * ((float) DensityUtils.dp2px(mContext, 150) / imageSize[1]));
                        homeworkActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The null check covers a view unbound before the background work
                                // finishes.
                                if (mIvImg != null) {
                                    Glide.with(mContext)
                                            .load(question.getQuestionImage())
                                            .into(mIvImg);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            mIvImg.setVisibility(View.GONE);
        }
        String audioUrl = question.getQuestionAudio();
        // 标记开关，判断题目是否有音频
        boolean sw = false;
        // sw is true when question audio exists or the text for the type can be spoken; types 14,
        // 18 and 30 without audio, and types not listed, leave it false.
        if (!TextUtils.isEmpty(audioUrl)) {
            sw = true;
        } else {
            if (type == 14 || type == 18 || type == 30) {
                sw = false;
            } else if (type == 1 || type == 2 || type == 6 || type == 13 || type == 3 || type == 5 || type == 19 || type == 31 || type == 53) {
                String textToTTs;
                if (type == 1 || type == 2 || type == 6 || type == 13) {
                    textToTTs = question.getAnswerContent();
                } else {
                    textToTTs = question.getQuestionContent();
                }
                // Empty text or text judged Chinese disables audio for the page.
                if (!TextUtils.isEmpty(textToTTs) && !hasChineseText(textToTTs)) {
                    sw = true;
                } else {
                    sw = false;
                }
            }
        }

        // 没有作答
        if (question.getStatus() == 0) {
            // Unanswered: the start button shows, and available audio plays at once with the
            // animation; without audio the speaker is hidden and its area made unclickable.
            mTvStart.setVisibility(View.VISIBLE);
            if (question.getScoreInterType() == 18) {
                mTvNotes1.setVisibility(View.VISIBLE);
            }
            if (sw) {
                mIvLaba.setImageResource(R.drawable.anim_laba_playing);
                speakerAnim = (AnimationDrawable) mIvLaba.getDrawable();
                if (speakerAnim != null && !speakerAnim.isRunning()) {
                    speakerAnim.start();
                }

                if (!TextUtils.isEmpty(audioUrl)) {
                    startPlay(audioUrl);
                } else {
                    String textToTTs;
                    if (type == 1 || type == 2 || type == 6 || type == 13) {
                        textToTTs = question.getAnswerContent();
                    } else {
                        textToTTs = question.getQuestionContent();
                    }
                    if (!hasChineseText(textToTTs)) {
                        playTtsAudio(textToTTs);
                    }
                }
            } else {
                mRlLong.setClickable(false);
                mIvLaba.setVisibility(View.GONE);
            }
        } else {
            // Answered: the results layout is restored from the stored status and score without
            // contacting the server.
            mRlBottom.setVisibility(View.INVISIBLE);
            mRlStar.setVisibility(View.VISIBLE);
            mTvStart.setVisibility(View.GONE);
            mTvNotes1.setVisibility(View.GONE);
            mLlBtn.setVisibility(View.VISIBLE);
            if (question.getScoreInterType() == 18) {
                mTvNotes.setVisibility(View.VISIBLE);
            }
            // The answer button appears only while the homework is unfinished; the finished case
            // was set above.
            if (typesWithAnswer.contains(question.getType()) && !homeworkActivity.isFinish) {
                mTvLook.setVisibility(View.VISIBLE);
            }

            if (!sw) {
                mRlLong.setClickable(false);
                mIvLaba.setVisibility(View.GONE);
            }

            // With scoring off the badge replaces the stars, as in the result handlers.
            if (scoreMode == 0) {
                mIvNovip.setVisibility(View.VISIBLE);
                mIvStar1.setVisibility(View.INVISIBLE);
                mIvStar2.setVisibility(View.INVISIBLE);
                mIvStar3.setVisibility(View.INVISIBLE);
            } else {
                mIvNovip.setVisibility(View.GONE);
                mIvStar1.setVisibility(View.VISIBLE);
                mIvStar2.setVisibility(View.VISIBLE);
                mIvStar3.setVisibility(View.VISIBLE);
                // 根据题目分数显示对应的星星数
                currentScore = question.getScore();
                // Stars are drawn from the stored score with the same bands as showStars, without
                // phrases, sounds or streak changes.
                if (isFreeMode) {
                    if (currentScore < 0.3) {
                        mIvStar1.setImageResource(R.mipmap.hw_star_grey);
                        mIvStar2.setImageResource(R.mipmap.hw_star_grey);
                        mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                    } else if (currentScore >= 0.3 && currentScore < 0.6) {
                        mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                        mIvStar2.setImageResource(R.mipmap.hw_star_grey);
                        mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                    } else if (currentScore >= 0.6 && currentScore < 0.8) {
                        mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                        mIvStar2.setImageResource(R.mipmap.hw_star_yellow);
                        mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                    } else {
                        mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                        mIvStar2.setImageResource(R.mipmap.hw_star_yellow);
                        mIvStar3.setImageResource(R.mipmap.hw_star_yellow);
                    }
                } else {
                    if (currentScore < 0.6) {
                        mIvStar1.setImageResource(R.mipmap.hw_star_grey);
                        mIvStar2.setImageResource(R.mipmap.hw_star_grey);
                        mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                    } else if (currentScore >= 0.6 && currentScore < 0.8) {
                        mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                        mIvStar2.setImageResource(R.mipmap.hw_star_grey);
                        mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                    } else if (currentScore >= 0.8 && currentScore <= 0.95) {
                        mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                        mIvStar2.setImageResource(R.mipmap.hw_star_yellow);
                        mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                    } else {
                        mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                        mIvStar2.setImageResource(R.mipmap.hw_star_yellow);
                        mIvStar3.setImageResource(R.mipmap.hw_star_yellow);
                    }
                }

                // Type 2 also restores its three stored sub-scores as truncated percentages.
                if (type == 2 && scoreMode != 0) {
                    mLlParagraph.setVisibility(View.VISIBLE);
                    float accuracy = question.getAccuracyScore();
                    float fluency = question.getFluencyScore();
                    float integrity = question.getIntegrityScore();
                    mTvLeft.setText("" + ((int) (integrity * 100)));
                    mProgressLeft.setProgress((int) (integrity * 100));
                    mTvMiddle.setText("" + (int) (fluency * 100));
                    mProgressMiddle.setProgress((int) (fluency * 100));
                    mTvRight.setText("" + (int) (accuracy * 100));
                    mProgressRight.setProgress((int) (accuracy * 100));
                }
            }
        }
    }

    // 未开通评分时只上传录音文件
    private void uploadNoVipAudio(File recordFile) {
        // For type 18 the start button stays clickable because it serves as the note button.
        if (question.getScoreInterType() != 18) {
            mTvStart.setClickable(false);
        }
        mVoiceLine.setClickable(false);
        // Only the file is uploaded, through OssUploader; no score is requested.
        OssUploader.getInstance(MyApplication.getInstance()).uploadFile(recordFile)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<NoVipBean>(homeworkActivity) {

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        Type1Fragment.this.handleError(e);
                    }

                    @Override
                    public void onResult(NoVipBean soonScoreBean) {
                        isSubmitting = false;
                        mTvStart.setClickable(true);
                        mVoiceLine.setClickable(true);
                        // The local status count goes up on any response, before the code is
                        // checked.
                        question.setStatus(question.getStatus() + 1);
                        if (soonScoreBean.getCode() == 0) {
                            mRlBottom.setVisibility(View.INVISIBLE);
                            mRlStar.setVisibility(View.VISIBLE);
                            mTvStart.setVisibility(View.GONE);
                            mTvNotes1.setVisibility(View.GONE);
                            mLlBtn.setVisibility(View.VISIBLE);

                            if (typesWithAnswer.contains(question.getType())) {
                                mTvLook.setVisibility(View.VISIBLE);
                            }
                            if (question.getScoreInterType() == 18) {
                                mTvNotes.setVisibility(View.VISIBLE);
                            }
                            mIvNovip.setVisibility(View.VISIBLE);
                            mIvStar1.setVisibility(View.INVISIBLE);
                            mIvStar2.setVisibility(View.INVISIBLE);
                            mIvStar3.setVisibility(View.INVISIBLE);
                            // Submits with the fixed score -10F, max score 1, star level 0 and the
                            // uploaded URL as the answer path.
                            submitSentenceResult(homeworkActivity.homeworkId, userId, question.getId(),
                                    -10F, 1,
                                    soonScoreBean.getData(), null,
                                    null, 0, question);
                        } else {
                            mTvStart.setText("点击开始录音");
                            mRlBottom.setVisibility(View.INVISIBLE);
                            Toast.makeText(homeworkActivity, "音频上传失败~", Toast.LENGTH_SHORT).show();
                            question.setNeedWait(true);
                            if (homeworkActivity.loadingDialog != null && homeworkActivity.loadingDialog.isShowing()) {
                                homeworkActivity.loadingDialog.cancelIfShowing();
                            }
                        }
                    }
                });
    }

    /**
     * Plays question or text-to-speech audio; an empty URL stops the animation with the
     * expired-audio toast.
     */
    private void startPlay(String audioUrl) {
        if (TextUtils.isEmpty(audioUrl)) {
            stopAnim();
            return;
        }
        // Marks question playback as active so the question-audio click can stop it.
        isPlaying = true;
        playPath = audioUrl;
        playPath = AppUtils.encodeUrl(playPath);
        playPath = AppUtils.resolveAudioPath(playPath);
        // As in playAudio, a player in its error state is replaced rather than queried again.
        if (mediaPlayer != null) {
            boolean isPlaying;
            try {
                isPlaying = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
                isPlaying = false;
            }
            if (isPlaying) {
                mediaPlayer.stop();
            }
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset clears the previous source so the new URL can be set on a reused player.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(playPath);
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.prepareAsync();
            // The fallback is like the one in playAudio, but it also rejects zero-length files. An
            // empty cached or downloaded copy, or a cached copy that itself fails to play, stops
            // the animation instead of retrying. Returning true keeps MediaPlayer from calling
            // the completion listener for this error.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == -1005) {
                        stopAnim();
                        return true;
                    } else {
                        downloadDir = mContext.getExternalCacheDir().getAbsolutePath() + "/voice/download/";
                    }
                    File file = new File(downloadDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String fileName = "" + question.getId() + "" + homeworkActivity.homeworkId;
                    downloadPath = downloadDir + userId + fileName + ".mp3";
                    File downloadFile = new File(downloadPath);
                    if (downloadFile.exists()) {
                        if (downloadFile.length() != 0 && !downloadPath.equals(audioUrl)) {
                            startPlay(downloadPath);
                        } else {
                            stopAnim();
                        }
                    } else {
                        new HttpUtils().download(audioUrl, downloadPath, true, true, new RequestCallBack<File>() {
                            @Override
                            public void onFailure(HttpException e, String s) {
                                System.out.println(s);
                                if (s.equals("maybe the file has downloaded completely")) {
                                    File file = new File(downloadPath);
                                    if (file.exists()) {
                                        if (file.length() != 0) {
                                            startPlay(downloadPath);
                                        } else {
                                            stopAnim();
                                        }
                                    }
                                } else {
                                    stopAnim();
                                }
                            }

                            @Override
                            public void onSuccess(ResponseInfo<File> responseInfo) {
                                String path = responseInfo.result.getPath();
                                File file = new File(path);
                                if (file.length() != 0) {
                                    startPlay(path);
                                } else {
                                    stopAnim();
                                }
                            }
                        });
                    }
                    return true;
                }
            });
            // Playback starts only once asynchronous preparation is done.
            mediaPlayer.setOnPreparedListener(mediaPlayer1 -> {
                mediaPlayer.start();
            });
            // Completion clears the flag and returns the speaker icon to rest.
            mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                isPlaying = false;
                if (speakerAnim != null && speakerAnim.isRunning()) {
                    speakerAnim.stop();
                    mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    /**
     * Shared end of the failed-playback paths: toast, stop the animation, clear isPlaying.
     */
    private void stopAnim() {
        Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();
        if (speakerAnim != null && speakerAnim.isRunning()) {
            speakerAnim.stop();
            mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
        }
        isPlaying = false;
    }

    /**
     * Handles only request code 101 from requestRecordPermissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 101) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // The toast appears only when the system still offers a rationale for a denied
                    // permission.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(mContext, permissions[i])) {
                        Toast.makeText(mContext, "您未给予录音权限无法录音", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Stops any playback and resets the play state. A playing player is stopped first, then any
     * player is released; a player in its error state is left in place. The mIvPlay check covers
     * calls made after the views were unbound.
     */
    public void stopAll() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (speakerAnim != null && speakerAnim.isRunning()) {
            speakerAnim.stop();
            mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
        }
        if (mIvPlay != null) {
            mIvPlay.setImageResource(R.mipmap.new_start);
        }
        isPlaying = false;
        isPlayPrepared = false;
    }

    /**
     * Opens the note upload dialog with the question, the finished flag and the homework id; the
     * dialog reports changes back through UpdateNoteEvent.
     */
    public void upNoteDialog() {
        UploadNotesDialogFragment uploadNotesDialogFragment = new UploadNotesDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", question);
        bundle.putBoolean("isFinish", homeworkActivity.isFinish);
        bundle.putInt("homeworkId", homeworkActivity.homeworkId);
        uploadNotesDialogFragment.setArguments(bundle);
        uploadNotesDialogFragment.show(getChildFragmentManager(), null);
    }

    /**
     * Every page receives the event, so only the page at the host's current position updates its
     * answer and labels.
     */
    @Subscribe
    public void onEvent(UpdateNoteEvent updateNoteEvent) {
        if (position == homeworkActivity.getCurrentPosition()) {
            question.setAnswer(updateNoteEvent.getAnswer());
            // A non-zero count updates both note buttons, and the start button too when it already
            // serves as the note button; a count of 0 resets the note buttons but leaves the start
            // button as it is.
            if (updateNoteEvent.getNumber() != 0) {
                mTvNotes.setText("拍照上传笔记(" + updateNoteEvent.getNumber() + ")" );
                mTvNotes1.setText("拍照上传笔记(" + updateNoteEvent.getNumber() + ")" );
                if (mTvStart.getText().toString().contains("拍照上传笔记")) {
                    mTvStart.setText("拍照上传笔记(" + updateNoteEvent.getNumber() + ")");
                }
            } else {
                mTvNotes.setText("拍照上传笔记");
                mTvNotes1.setText("拍照上传笔记");
            }
        }
    }

    /**
     * Like the note update, only the current page opens the dialog.
     */
    @Subscribe
    public void onEvent(OpenNoteDialogEvent openNoteDialogEvent) {
        if (position == homeworkActivity.getCurrentPosition()) {
            upNoteDialog();
        }
    }

    /**
     * Repeats the audio check and auto-play each time the page is shown to the user, but only once
     * onFragmentVisibleChange has loaded the question.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Before the question is loaded nothing happens here; onFragmentVisibleChange does the
            // first set-up.
            if (question == null) {
                return;
            }
            int type = question.getType();
            String audioUrl = question.getQuestionAudio();
            // 标记开关，判断题目是否有音频
            boolean sw = false;
            if (!TextUtils.isEmpty(audioUrl)) {
                sw = true;
            } else {
                if (type == 14 || type == 18 || type == 30) {
                    sw = false;
                } else if (type == 1 || type == 2 || type == 6 || type == 13 || type == 3 || type == 5 || type == 19 || type == 31 || type == 53) {
                    String textToTTs;
                    if (type == 1 || type == 2 || type == 6 || type == 13) {
                        textToTTs = question.getAnswerContent();
                    } else {
                        textToTTs = question.getQuestionContent();
                    }
                    if (!TextUtils.isEmpty(textToTTs) && !hasChineseText(textToTTs)) {
                        sw = true;
                    } else {
                        sw = false;
                    }
                }
            }
            // 没有作答
            if (question.getStatus() == 0) {
                // Only unanswered questions auto-play; answered ones keep their results layout
                // untouched.
                if (sw) {
                    mIvLaba.setImageResource(R.drawable.anim_laba_playing);
                    speakerAnim = (AnimationDrawable) mIvLaba.getDrawable();
                    if (speakerAnim != null && !speakerAnim.isRunning()) {
                        speakerAnim.start();
                    }

                    if (!TextUtils.isEmpty(audioUrl)) {
                        startPlay(audioUrl);
                    } else {
                        String textToTTs;
                        if (type == 1 || type == 2 || type == 6 || type == 13) {
                            textToTTs = question.getAnswerContent();
                        } else {
                            textToTTs = question.getQuestionContent();
                        }
                        if (!hasChineseText(textToTTs)) {
                            playTtsAudio(textToTTs);
                        }
                    }
                } else {
                    mRlLong.setClickable(false);
                    mIvLaba.setVisibility(View.GONE);
                }
            }
        }
    }
}
