/*
 * Runs one spoken-answer question in a dialog. It shows the prompt text, image and optional prompt
 * audio, records the student's voice under a countdown, sends the take off for scoring, then shows
 * stars, a spoken comment and a perfect-streak badge. A tap on tv_start, a tap on the voice line
 * or the end of the countdown drives startRecording and stopRecoder, and the recorder's finish
 * callback calls submitRecording, which picks one of three upload paths. isRecording and isScoring
 * gate closing, back presses and the audio buttons. One MediaPlayer is shared by prompt audio and
 * recording playback, and the perfect streak lives in shared preferences across dialog instances.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.GetScoreReadSentenceBean;
import com.ly.teacher.lyteacher.bean.ItemDetailBean;
import com.ly.teacher.lyteacher.bean.NeedWaitEvent;
import com.ly.teacher.lyteacher.bean.NoVipBean;
import com.ly.teacher.lyteacher.bean.SaveErrorBean;
import com.ly.teacher.lyteacher.bean.SoonScoreBean;
import com.ly.teacher.lyteacher.bean.StopLabaEvent;
import com.ly.teacher.lyteacher.bean.Type32Event;
import com.ly.teacher.lyteacher.bean.Type32UpdateEvent;
import com.ly.teacher.lyteacher.bean.UpStudentBean;
import com.ly.teacher.lyteacher.bean.UpdateSentenceBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.TabWidthAdapter;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.OssUploader;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.audio.AudioRecorder;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog fragment that is also the Runnable for the volume-polling thread started in
 * startRecording; run() loops on a background thread while isRecording is true, and the
 * main-thread volumeHandler redraws the level line from what it posts.
 */
public class Type32DialogFragment extends BaseDialogFragment implements Runnable {
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.iv_laba)
    ImageView mIvLaba;
    @BindView(R.id.rv_progress)
    RecyclerView mRvProgress;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.iv_star1)
    ImageView mIvStar1;
    @BindView(R.id.iv_star2)
    ImageView mIvStar2;
    @BindView(R.id.iv_star3)
    ImageView mIvStar3;
    @BindView(R.id.voic_line)
    VoiceLineView mVoicLine;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.iv_gif)
    ImageView mIvGif;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.ll_btn)
    LinearLayout mLlBtn;
    @BindView(R.id.rl_star)
    RelativeLayout mRlStar;
    @BindView(R.id.iv_novip)
    ImageView iv_novip;
    @BindView(R.id.rl_unfinish)
    RelativeLayout rl_unfinish;
    @BindView(R.id.rl_perfect)
    ConstraintLayout rl_perfect;
    @BindView(R.id.tv_comments)
    TextView tv_comments;
    @BindView(R.id.iv_perfect_num)
    ImageView iv_perfect_num;
    @BindView(R.id.iv_star_bg)
    ImageView iv_star_bg;
    @BindView(R.id.iv_perfect)
    ImageView iv_perfect;

    /**
     * Number of consecutive perfect scores, read from and written to the "mPerfectCount"
     * preference; -1 means no streak, so the first perfect answer brings it to 0 and the third in
     * a row brings it to 2.
     */
    private int perfectCount; // 表扬完美数量
    /**
     * Question ids already counted in the current perfect streak, mirrored to the "list"
     * preference; an id already present does not raise perfectCount again, so scoring the same
     * question perfect twice cannot grow the streak.
     */
    private List<String> perfectList = new ArrayList<>(); // 表扬完美保存到sp的问题id
    /**
     * Each failure path cancels this only when it is non-null and showing, so the flows here work
     * whether or not it is set.
     */
    public LoadingDialog scoringDialog; // 加载评分中对话框
    /**
     * Seconds left in the running countdown; startCountdown seeds it from countdownSeconds capped
     * at 60, and each posted tick lowers it by one.
     */
    private int startSecond = 0;
    /**
     * Stream id from the last soundPool.play call; starting a new take pauses this stream so a
     * spoken comment does not keep playing over the recording.
     */
    public int streamId;
    /**
     * True from startRecording until stopRecoder or onDestroy; the polling thread's loop, the back
     * key, the header, the home button and the speaker button all read it.
     */
    public boolean isRecording;
    /**
     * Set true once recording playback is prepared and started, and false on completion, on error
     * or after a stop; while true, the next iv_play tap stops playback instead of starting it.
     */
    private boolean isAudioPaused;
    /**
     * Taken from the "homeworkId" argument; a value of -1 makes both scoring uploads send the
     * question's own homework id instead, and it is also part of every local audio file name.
     */
    private int homeworkId;
    /**
     * Recording limit derived in initViews from the question's record time: doubled when under 5
     * seconds, otherwise multiplied by 1.5 and truncated, so 3 gives 6 and 7 gives 10.
     */
    private int countdownSeconds;
    /**
     * Wall-clock times of the last start and stop; a gap of 500 ms or less counts as too short, so
     * the controls reset and nothing is uploaded.
     */
    private long recordStartTime;
    private long recordEndTime;
    /**
     * True from submitRecording until a result or error handler clears it; while set, the header,
     * home button and back key open showExitConfirm instead of closing.
     */
    public boolean isScoring;
    /**
     * Recorder for the current take; created in startRecording and stopped and nulled in
     * stopRecoder and onDestroy.
     */
    private AudioRecorder recorder;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_type32;
    }

    // 设置表扬数量
    private void setPerfectNumberImage(int i) {
        // The badge is made visible first and hidden again for 0 and -1; case 0 has no break and
        // runs into -1 with the same result. From 1 up, the drawable number is one more than the
        // count, so count 2 (third perfect in a row) shows bx3, and anything from 9 upward uses
        // bx10.
        iv_perfect_num.setVisibility(View.VISIBLE);
        switch (i) {
            case 0:
                iv_perfect_num.setVisibility(View.GONE);
            case -1:
                iv_perfect_num.setVisibility(View.GONE);
                break;
            case 1:
                iv_perfect_num.setImageResource(R.mipmap.bx2);
                break;
            case 2:
                iv_perfect_num.setImageResource(R.mipmap.bx3);
                break;
            case 3:
                iv_perfect_num.setImageResource(R.mipmap.bx4);
                break;
            case 4:
                iv_perfect_num.setImageResource(R.mipmap.bx5);
                break;
            case 5:
                iv_perfect_num.setImageResource(R.mipmap.bx6);
                break;
            case 6:
                iv_perfect_num.setImageResource(R.mipmap.bx7);
                break;
            case 7:
                iv_perfect_num.setImageResource(R.mipmap.bx8);
                break;
            case 8:
                iv_perfect_num.setImageResource(R.mipmap.bx9);
                break;
            case 9:
                iv_perfect_num.setImageResource(R.mipmap.bx10);
                break;
            default:
                iv_perfect_num.setImageResource(R.mipmap.bx10);
                break;
        }
    }

    @Override
    protected void initViews() {
        // 获取是否为VIP或是登录人id
        vipLevel = PrefsHelper.getInt2(context, "vip", 0);
        // userId is kept as a string because it goes into request fields and local file names.
        // vipLevel 0 marks a non-VIP user, whose takes are only uploaded and never scored, and
        // vipCount defaults to 10 when the preference is missing.
        userId = "" + PrefsHelper.getInt2(context, "userId", 0);
        vipCount = PrefsHelper.getInt2(context, "vipCount", 10);
        // Created here and disposed and nulled in onDestroy; the upload observers add their
        // subscriptions to it, and the recorder's finish callback skips submitRecording once it is
        // null.
        disposables = new CompositeDisposable();
        // Header tap: during scoring it asks before leaving, during recording it does nothing,
        // otherwise it closes the dialog.
        mRlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isScoring) {
                    showExitConfirm();
                } else if (!isRecording) {
                    dismiss();
                }
            }
        });
        // 初始化数据
        Bundle arguments = getArguments();
        // Without arguments the question stays null, so the text, progress bar and countdown
        // length are not set up; the sound pool is still loaded below.
        if (arguments != null) {
            question = (ItemDetailBean.ListBean) arguments.getSerializable("data");
            int currentQuestion = arguments.getInt("position");
            homeworkId = arguments.getInt("homeworkId");
            int wrongbookId = arguments.getInt("wrongbookId");
            boolean isFinish = arguments.getBoolean("isFinish");
            if (isFinish) {
                rl_unfinish.setVisibility(View.GONE);
            } else {
                rl_unfinish.setVisibility(View.VISIBLE);
            }
            int size = arguments.getInt("size");
            // The question bean drives the whole layout: styled prompt text, an image loaded by
            // Glide with a placeholder and error image, and the speaker icon only when prompt
            // audio exists.
            if (question != null) {
                AppUtils.setStyledText(question.getQuestionContent(), mTvContent);
                if (!TextUtils.isEmpty(question.getQuestionImage())) {
                    mIvImage.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(context).load(question.getQuestionImage()).
                            apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.icon_deful).
                                    error(R.mipmap.icon_deful)).into(mIvImage);
                } else {
                    mIvImage.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(question.getQuestionAudio())) {
                    mIvLaba.setVisibility(View.GONE);
                } else {
                    mIvLaba.setVisibility(View.VISIBLE);
                    // Prompt audio starts on its own only when the question has no saved answer
                    // audio; a StopLabaEvent is posted first and the speaker switches to its
                    // animated drawable, which is started only if it is not already running.
                    if (TextUtils.isEmpty(question.getAudioPath())) {//未作答

                        EventBus.getDefault().post(new StopLabaEvent());
                        mIvLaba.setImageResource(R.drawable.anim_laba_playing);
                        labaAnimation = (AnimationDrawable) mIvLaba.getDrawable();
                        if (labaAnimation != null && !labaAnimation.isRunning()) {
                            labaAnimation.start();
                        }
                        playQuestionAudio(0, question.getQuestionAudio());
                    }
                }
                // One empty placeholder per question, so the progress bar gets size entries, with
                // currentQuestion passed to the adapter.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    list.add("");
                }
                TabWidthAdapter tabAdapter = new TabWidthAdapter(R.layout.item_tab_width_16f, list, currentQuestion);
                mRvProgress.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                mRvProgress.setAdapter(tabAdapter);
                // Worked example: record time 4 gives 8 seconds and record time 10 gives 15;
                // startCountdown later caps the value it shows at 60.
                countdownSeconds = question.getRecordTime();
                if (countdownSeconds < 5) {
                    countdownSeconds = 2 * countdownSeconds;
                } else {
                    countdownSeconds = (int) (countdownSeconds * 1.5);
                }
                // An existing answer opens the dialog straight on the result panel: the record
                // button is hidden and the button row shown, and non-VIP users see iv_novip in
                // place of the three stars.
                if (!TextUtils.isEmpty(question.getAudioPath())) {
                    mRlBottom.setVisibility(View.INVISIBLE);
                    mRlStar.setVisibility(View.VISIBLE);
                    mTvStart.setVisibility(View.GONE);
                    mLlBtn.setVisibility(View.VISIBLE);
                    if (vipLevel == 0) {
                        iv_novip.setVisibility(View.VISIBLE);
                        mIvStar1.setVisibility(View.INVISIBLE);
                        mIvStar2.setVisibility(View.INVISIBLE);
                        mIvStar3.setVisibility(View.INVISIBLE);
                    } else {
                        iv_novip.setVisibility(View.GONE);
                        mIvStar1.setVisibility(View.VISIBLE);
                        mIvStar2.setVisibility(View.VISIBLE);
                        mIvStar3.setVisibility(View.VISIBLE);
                        // Stars here use the same bands as showScoreFeedback but play no sound and
                        // set no comment; with the default bands 0.7 lights one star, 0.9 lights
                        // two, and only a score above 0.95 lights all three.
                        score = question.getScore();
                        // useNewScoring chooses between two band sets: 0.3, 0.6 and 0.8 when true,
                        // or 0.6, 0.8 and an inclusive 0.95 when false.
                        if (useNewScoring) {
                            if (score < 0.3) {
                                mIvStar1.setImageResource(R.mipmap.hw_star_grey);
                                mIvStar2.setImageResource(R.mipmap.hw_star_grey);
                                mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                            } else if (score >= 0.3 && score < 0.6) {
                                mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                                mIvStar2.setImageResource(R.mipmap.hw_star_grey);
                                mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                            } else if (score >= 0.6 && score < 0.8) {
                                mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                                mIvStar2.setImageResource(R.mipmap.hw_star_yellow);
                                mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                            } else {
                                mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                                mIvStar2.setImageResource(R.mipmap.hw_star_yellow);
                                mIvStar3.setImageResource(R.mipmap.hw_star_yellow);
                            }
                        } else {
                            if (score < 0.6) {
                                mIvStar1.setImageResource(R.mipmap.hw_star_grey);
                                mIvStar2.setImageResource(R.mipmap.hw_star_grey);
                                mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                            } else if (score >= 0.6 && score < 0.8) {
                                mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                                mIvStar2.setImageResource(R.mipmap.hw_star_grey);
                                mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                            } else if (score >= 0.8 && score <= 0.95) {
                                mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                                mIvStar2.setImageResource(R.mipmap.hw_star_yellow);
                                mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                            } else {
                                mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                                mIvStar2.setImageResource(R.mipmap.hw_star_yellow);
                                mIvStar3.setImageResource(R.mipmap.hw_star_yellow);
                            }
                        }

                    }
                }
            }
        }
        // 初始化评语音频资源文件
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        // Each key maps to a SoundPool sample id, and the pool plays at most two streams at once.
        // The phrases picked in showScoreFeedback are used directly as keys, so every phrase
        // AppUtils.randomPhrase can return needs an entry here with exactly the same text,
        // typographic apostrophes included.
        soundIds.put("点击", soundPool.load(context, R.raw.dianji, 1));
        soundIds.put("星星0", soundPool.load(context, R.raw.xingxing0, 1));
        soundIds.put("星星1", soundPool.load(context, R.raw.xingxing1, 1));
        soundIds.put("星星3", soundPool.load(context, R.raw.xingxing3, 1));
        soundIds.put("再试一次哦", soundPool.load(context, R.raw.zaishiyici, 1));
        soundIds.put("不错哦", soundPool.load(context, R.raw.buncuo, 1));
        soundIds.put("干得漂亮", soundPool.load(context, R.raw.ganpiaoliang, 1));
        soundIds.put("简直完美", soundPool.load(context, R.raw.jianzhi, 1));
        soundIds.put("星星3连击", soundPool.load(context, R.raw.xingxing3_2, 1));
        soundIds.put("Wow, Look at you!", soundPool.load(context, R.raw.wow_look_at_you, 1));
        soundIds.put("You’re a joy!", soundPool.load(context, R.raw.your_a_joy, 1));
        soundIds.put("You are a winner!", soundPool.load(context, R.raw.you_are_a_winner, 1));
        soundIds.put("That’s the best ever!", soundPool.load(context, R.raw.thats_the_best_ever, 1));
        soundIds.put("You are so good at it!", soundPool.load(context, R.raw.you_are_so_good_at_it, 1));
        soundIds.put("I’m so proud of you!", soundPool.load(context, R.raw.im_so_proud_of_you, 1));
        soundIds.put("You are on top of it!", soundPool.load(context, R.raw.you_are_on_top_of_it, 1));
        soundIds.put("Nothing can stop you!", soundPool.load(context, R.raw.nothing_can_stop_you, 1));
        soundIds.put("Good job!", soundPool.load(context, R.raw.good_job, 1));
        soundIds.put("Awesome!", soundPool.load(context, R.raw.awesome, 1));
        soundIds.put("Well done!", soundPool.load(context, R.raw.well_done, 1));
        soundIds.put("Fantastic!", soundPool.load(context, R.raw.fantastic, 1));
        soundIds.put("Remarkable!", soundPool.load(context, R.raw.remarkable, 1));
        soundIds.put("Bingo!", soundPool.load(context, R.raw.bingo, 1));
        soundIds.put("Not bad!", soundPool.load(context, R.raw.not_bad, 1));
        soundIds.put("Nice work!", soundPool.load(context, R.raw.nice_work, 1));
        soundIds.put("Nice going!", soundPool.load(context, R.raw.nice_going, 1));
        soundIds.put("You got it!", soundPool.load(context, R.raw.you_got_it, 1));
        soundIds.put("That's it!", soundPool.load(context, R.raw.thats_it, 1));
        soundIds.put("Way to go!", soundPool.load(context, R.raw.way_to_go, 1));
        soundIds.put("Looking good!", soundPool.load(context, R.raw.looking_good, 1));
        soundIds.put("Good for you!", soundPool.load(context, R.raw.good_for_you, 1));
        soundIds.put("You can do it.", soundPool.load(context, R.raw.you_can_do_it, 1));
        soundIds.put("You’ll make it.", soundPool.load(context, R.raw.youll_make_it, 1));
        soundIds.put("Let’s try again.", soundPool.load(context, R.raw.lets_try_again, 1));
        soundIds.put("You can figure it out.", soundPool.load(context, R.raw.you_can_figure_it_out, 1));
        soundIds.put("You are on your way.", soundPool.load(context, R.raw.you_are_on_your_way, 1));
        soundIds.put("I believe you’ll handle it.", soundPool.load(context, R.raw.i_believe_youll_handle_it, 1));
        soundIds.put("You are improving!", soundPool.load(context, R.raw.you_are_improving, 1));
        soundIds.put("Now you are flying.", soundPool.load(context, R.raw.now_your_are_flying, 1));
        soundIds.put("Now you’ve got it.", soundPool.load(context, R.raw.now_youve_got_it, 1));
        soundIds.put("I can see progress.", soundPool.load(context, R.raw.i_can_see_progress, 1));
        soundIds.put("I knew you could do it!", soundPool.load(context, R.raw.i_knew_you_could_do_it, 1));
    }

    /**
     * Keeps the attaching context for toasts, preferences, file paths and the sound pool; most of
     * the class uses this field rather than getContext.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Back key: while scoring it is consumed and the confirmation opens on key-up only, so one
        // press opens one dialog; while recording it is swallowed; otherwise returning false
        // leaves the default behaviour, which closes the dialog.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (isScoring) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            showExitConfirm();
                        }
                        return true;
                    }
                    if (isRecording) {
                        return true;
                    }
                }
                return false;
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Cancels pending requests, countdown ticks, volume messages and the delayed perfect-overlay
     * hide, then frees the recorder, player and sound pool.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (volumeHandler != null) {
            volumeHandler.removeCallbacksAndMessages(null);
        }
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        // Clearing the flag ends the polling thread's loop on its next check.
        isRecording = false;
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * Confirmation used while a score is pending; "确定退出" closes both the alert and this fragment,
     * and "取消" closes only the alert.
     */
    private void showExitConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme_type32);
        builder.setTitle("提示");
        builder.setMessage("正在评分，如果退出，可能导致您本次评分无效！");
        builder.setCancelable(true);
        builder.setPositiveButton("确定退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @OnClick({R.id.iv_laba, R.id.iv_play, R.id.see_analysis, R.id.tv_next, R.id.tv_start, R.id.to_main, R.id.voic_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_laba:
                // Speaker toggle: a tap while the prompt plays stops and resets the shared player
                // and restores the static icon. Otherwise the play icon is reset, playback is
                // refused during recording, and the prompt plays from the start.
                if (isQuestionAudioPlaying) {
                    isQuestionAudioPlaying = false;
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }
                    if (labaAnimation != null && labaAnimation.isRunning()) {
                        labaAnimation.stop();
                        mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
                    }
                    return;
                }
                mIvPlay.setImageResource(R.mipmap.new_start);
                if (isRecording) {
                    Toast.makeText(context, "录音中~", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(question.getQuestionAudio())) {
                    EventBus.getDefault().post(new StopLabaEvent());
                    playQuestionAudio(0, question.getQuestionAudio());
                    mIvLaba.setImageResource(R.drawable.anim_laba_playing);
                    labaAnimation = (AnimationDrawable) mIvLaba.getDrawable();
                    if (labaAnimation != null && !labaAnimation.isRunning()) {
                        labaAnimation.start();
                    }
                }
                break;
            case R.id.iv_play:
                // While prompt audio plays, a play tap switches to the student's recording;
                // playAudio stops the shared player itself before loading the new source.
                if (isQuestionAudioPlaying) {
                    isQuestionAudioPlaying = false;
                    if (labaAnimation != null && labaAnimation.isRunning()) {
                        labaAnimation.stop();
                        mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
                    }
                    mIvPlay.setImageResource(R.mipmap.new_stop);
                    EventBus.getDefault().post(new StopLabaEvent());
                    // Source order: the in-memory recording file, then the cached file
                    // voice/<questionId><homeworkId>.mp3 under the external cache, then the server
                    // audio path saved with the answer.
                    if (recordFile != null) { // 判断录音文件是否为空，优先播放录音
                        playAudio(recordFile.getAbsolutePath());
                    } else {
                        // 播放录音文件
                        recordFile = new File(context.getExternalCacheDir().getAbsolutePath() + "/" + "voice/" + question.getId() + homeworkId + ".mp3");
                        if (recordFile.exists()) {
                            playAudio(recordFile.getAbsolutePath());
                        } else {
                            playAudio(question.getAudioPath());
                        }
                    }
                    return;
                }
                // isAudioPaused true means recording playback is running, so this tap stops it and
                // restores the start icon.
                if (isAudioPaused) {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                    mIvPlay.setImageResource(R.mipmap.new_start);
                    isAudioPaused = false;
                    return;
                }
                // Any other tap starts playback, using the local recording when one exists and the
                // server copy otherwise.
                mIvPlay.setImageResource(R.mipmap.new_stop);
                EventBus.getDefault().post(new StopLabaEvent());
                // 优先播放录音
                playAudio(recordFile == null ? question.getAudioPath() : recordFile.getAbsolutePath());
                break;

            case R.id.tv_start:
                // 此处停止页面原有音源播放
                String text = mTvStart.getText().toString();
                // The button's label holds the state: "点击开始录音" starts a take and "点击结束" ends one.
                // Before starting, the prompt animation, the spoken comment and the shared player
                // are stopped, and the player is released and nulled so the next playback creates
                // a fresh one.
                if (TextUtils.equals("点击开始录音", text)) {
                    isQuestionAudioPlaying = false;
                    if (labaAnimation != null && labaAnimation.isRunning()) {
                        labaAnimation.stop();
                        mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
                    }
                    soundPool.pause(streamId);
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        } catch (Throwable e) {

                        }
                    }
                    // recordStartTime is stamped before the recorder starts; both the stop check
                    // and the recorder's finish callback measure the 500 ms limit from it.
                    recordStartTime = System.currentTimeMillis();
                    startRecording(question.getId(), homeworkId);
                    mTvStart.setText("点击结束");
                    mRlBottom.setVisibility(View.VISIBLE);
                    mVoicLine.setVisibility(View.VISIBLE);
                    mIvGif.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new StopLabaEvent());
                    startCountdown(); // 开始录音倒计时并显示
                } else if (TextUtils.equals("点击结束", text)) {
                    // The end time is set before stopRecoder so the recorder's finish callback,
                    // which compares the two times, sees the final value. A take of 500 ms or less
                    // only resets the controls and is never uploaded.
                    recordEndTime = System.currentTimeMillis();
                    stopRecoder();
                    if (recordEndTime - recordStartTime <= 500) {
                        Toast.makeText(context, "录音时间过短，请重新录制~", Toast.LENGTH_SHORT).show();
                        mRlBottom.setVisibility(View.INVISIBLE);
                        mTvStart.setText("点击开始录音");
                        mTvTime.setText("");
                        return;
                    }
                    // Longer takes switch the panel to the scoring animation; the upload itself is
                    // started from the recorder's finish callback, not from this handler.
                    mTvTime.setText("正在评分…");
                    mVoicLine.setVisibility(View.INVISIBLE);
                    mIvGif.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(context).asGif().load(R.drawable.gif_star_anim).into(mIvGif);
                }
                break;
            // Same gating as the header and back key: confirm during scoring, ignore during
            // recording, otherwise close.
            case R.id.to_main:
                if (isScoring) {
                    showExitConfirm();
                    break;
                }
                if (isRecording) {
                    break;
                }
                dismiss();
                break;
            case R.id.try_again:
                if (question.getStatus() >= vipCount) {
                    showHomeWorkDialog();
                    return;
                }
                mRlStar.setVisibility(View.INVISIBLE);
                mLlBtn.setVisibility(View.GONE);
                mTvStart.setVisibility(View.VISIBLE);
                mTvContent.setText(question.getQuestionContent());
                soundPool.pause(streamId);
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    } catch (Throwable e) {

                    }
                }
                isQuestionAudioPlaying = false;
                if (labaAnimation != null && labaAnimation.isRunning()) {
                    labaAnimation.stop();
                    mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
                }
                recordStartTime = System.currentTimeMillis();
                startRecording(question.getId(), homeworkId);
                mTvStart.setText("点击结束");
                mRlBottom.setVisibility(View.VISIBLE);
                mVoicLine.setVisibility(View.VISIBLE);
                mIvGif.setVisibility(View.INVISIBLE);
                EventBus.getDefault().post(new StopLabaEvent());
                startCountdown(); // 开始录音倒计时并显示
                break;
            case R.id.voic_line:
                // Tapping the voice line also ends the take, with the same 500 ms rule as "点击结束"
                // written with the condition inverted.
                recordEndTime = System.currentTimeMillis();
                stopRecoder();
                if (recordEndTime - recordStartTime > 500) {
                    mTvTime.setText("正在评分…");
                    mVoicLine.setVisibility(View.INVISIBLE);
                    mIvGif.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(context).asGif().load(R.drawable.gif_star_anim).into(mIvGif);
                    break;
                }
                Toast.makeText(context, "录音时间过短，请重新录制~", Toast.LENGTH_SHORT).show();
                mRlBottom.setVisibility(View.INVISIBLE);
                mTvStart.setText("点击开始录音");
                mTvTime.setText("");
                break;
            // Posts Type32Event and closes the dialog; what happens next is up to that event's
            // subscribers.
            case R.id.see_analysis:
                EventBus.getDefault().post(new Type32Event());
                dismiss();
                break;
        }
    }


    /**
     * 开始录音倒计时
     */
    private void startCountdown() {
        // Example: countdownSeconds 75 shows 60, and 8 shows 8. The first label is drawn at once
        // and each posted tick removes one second, so the take ends after startSecond seconds.
        if (countdownSeconds > 60) {
            startSecond = 60;
        } else {
            startSecond = countdownSeconds;
        }
        String s1 = "录音时间剩余 ";
        SpannableString s = new SpannableString(s1 + startSecond + "s");
        // The colour span covers only the number: the prefix is 7 characters long, so for "录音时间剩余
        // 12s" it spans indices 7 to 9, and the trailing "s" stays uncoloured.
        s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_highlight_span)), s1.length(), (s1 + startSecond).length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvTime.setText(s);
        countdownHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startSecond--;
                String s1 = "录音时间剩余 ";
                SpannableString s = new SpannableString(s1 + startSecond + "s");
                s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_highlight_span)), s1.length(), (s1 + startSecond).length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvTime.setText(s);
                // At zero the take ends the same way as a manual stop; otherwise the same Runnable
                // reposts itself one second later. stopRecoder clears countdownHandler, which ends
                // this chain when the user stops first.
                if (startSecond == 0) { // 倒计时结束自动提交录音
                    recordEndTime = System.currentTimeMillis();
                    stopRecoder(); // 结束录音
                    mTvTime.setText("正在评分…");
                    mVoicLine.setVisibility(View.INVISIBLE);
                    mIvGif.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(context).asGif().load(R.drawable.gif_star_anim).into(mIvGif);
                } else {
                    countdownHandler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    // 开始录音
    private void startRecording(int id, int hId) {
        // The flag is set before the file and recorder exist, so the close and back handlers are
        // blocked at once. The file name joins the question id and homework id with no separator,
        // so 12 and 3 give voice/123.mp3 in the external cache, the same path the play button
        // checks.
        isRecording = true;
        try {
            recordFile = new File(context.getExternalCacheDir().getAbsolutePath() + "/" + "voice/" + id + hId + ".mp3");
            File parentFile = recordFile.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!recordFile.exists()) {
                recordFile.createNewFile();
            }
            recorder = new AudioRecorder(recordFile);
            // Called when the recorder finishes; it uploads only if the activity is not destroyed,
            // the take lasted more than 500 ms and disposables has not been cleared by onDestroy.
            recorder.setOnFinishListener(new AudioRecorder.OnFinishListener() {
                @Override
                public void onFinish() {
                    if (!activity.isDestroyed()) { // 判断activity是否被销毁
                        if (recordEndTime - recordStartTime > 500) {
                            if (disposables != null) {
                                submitRecording();
                            }
                        }
                    }
                }
            });
            recorder.start();
            // This fragment's run() then polls the recorder volume on a new thread until
            // isRecording goes false.
            new Thread(this).start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 停止录音
    private void stopRecoder() {
        // Clears the flag first so the polling loop ends, then stops the recorder and cancels any
        // pending countdown tick; because recorder is nulled, a second call only clears the flag
        // and the handler again.
        isRecording = false;
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void run() {
        // Runs on the background thread and posts an empty message about every millisecond, so the
        // main-thread volumeHandler can redraw the level line from the recorder's current volume.
        while (isRecording) {
            volumeHandler.sendEmptyMessage(0);
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created on the main thread with the fragment, so its messages run there and may touch views.
     * volume / 10 is integer division, so 57 becomes 5, and any exception from the recorder or the
     * view is swallowed.
     */
    private Handler volumeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Messages still queued after stopRecoder has nulled the recorder arrive here and
                // are dropped.
                if (recorder == null) {
                    return;
                }
                int volume = recorder.getVolume();
                mVoicLine.setVolume(volume / 10);
            } catch (Throwable e) {

            }
        }
    };

    /**
     * Runs the countdown ticks; stopRecoder and onDestroy remove all its callbacks.
     */
    private Handler countdownHandler = new Handler();

    private String userId;
    private File recordFile; // 录音文件
    private String localFilePath;// 缓存文件地址
    private String localDirPath;
    /**
     * Question bean from the arguments; its score, status, audio path, comment, star count and
     * needWait flag are updated in place as uploads finish.
     */
    private ItemDetailBean.ListBean question; // 题目对象
    /**
     * Boxed Float set from the stored score or the scoring response; the star bands compare it
     * after unboxing.
     */
    private Float score; // 得分
    private int starCount; // 得分对应星星
    /**
     * Score held before this take; in the default bands, a move from below 0.6 into the one-star
     * band selects phrase group 4 instead of group 1.
     */
    private Float previousScore; // 更新前得分
    /**
     * Map from a phrase or cue name to its SoundPool sample id, filled in initViews.
     */
    public HashMap<String, Integer> soundIds = new HashMap<>();
    public SoundPool soundPool;
    private Context context;
    /**
     * Read from the "vipCount" preference, defaulting to 10.
     */
    private int vipCount; // 免费次数

    // 语音播放器
    private MediaPlayer mediaPlayer;
    /**
     * True while the prompt audio owns the shared player; cleared on completion, on error and
     * whenever recording or answer playback takes over.
     */
    private boolean isQuestionAudioPlaying;
    private AnimationDrawable labaAnimation;
    /**
     * Last escaped source given to the shared player by either play method.
     */
    private String audioUrl;
    private int vipLevel;
    private CompositeDisposable disposables;
    /**
     * Server audio path from the most recent scoring or upload; showHomeWorkDialog uses it in
     * preference to the question's stored path.
     */
    private String lastAudioPath; // 云端返回的用户录音
    /**
     * Used only to hide the perfect overlays after a delay; onDestroy drops any pending hide.
     */
    private Handler mainHandler = new Handler();

    /**
     * 是否使用另一套评分档位
     */
    private  boolean useNewScoring = false;


    /**
     * Plays prompt audio from a URL or local path through the shared player, seeking to
     * seekPosition once prepared. Before loading, one trailing space is dropped, spaces, double
     * quotes and braces are percent-encoded, and non-ASCII characters are encoded by AppUtils, so
     * "a b.mp3 " becomes "a%20b.mp3". Errors fall back to a downloaded copy.
     */
    private void playQuestionAudio(final int seekPosition, String url) {
        // A null or empty source stops here with the expired-audio toast and leaves the speaker
        // state untouched.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(context, "音频文件已过期", Toast.LENGTH_SHORT).show();
            return;
        }
        isQuestionAudioPlaying = true;
        audioUrl = url;
        if (audioUrl.contains(" ")) {
            if (audioUrl.substring(audioUrl.length() - 1).equals(" ")) {
                audioUrl = audioUrl.substring(0, audioUrl.length() - 1);
            }
            audioUrl = audioUrl.replace(" ", "%20");
        }
        if (audioUrl.contains("\"")) {
            audioUrl = audioUrl.replace("\"", "%22");
        }
        if (audioUrl.contains("{")) {
            audioUrl = audioUrl.replace("{", "%7B");
        }
        if (audioUrl.contains("}")) {
            audioUrl = audioUrl.replace("}", "%7D");
        }
        audioUrl = AppUtils.encodeNonAscii(audioUrl);
        // A player in an error state throws from isPlaying; it is then replaced by a new instance,
        // and a player that is playing is stopped before the reset.
        if (mediaPlayer != null) {
            boolean isPlaying = false;
            try {
                isPlaying = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
            }
            if (isPlaying) {
                mediaPlayer.stop();
            }
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset returns the player to idle, so setDataSource is allowed even after an earlier
            // track or error.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.setVolume(1.0f, 1.0f);
            // Preparation is asynchronous; onPrepared below seeks to the requested position and
            // starts playback.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // An error with extra code -1005 is shown as expired audio and ends the prompt
                    // state without any download.
                    if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == -1005) {
                        Toast.makeText(context, "音频文件已过期", Toast.LENGTH_SHORT).show();
                        if (labaAnimation != null && labaAnimation.isRunning()) {
                            labaAnimation.stop();
                            mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
                        }
                        isQuestionAudioPlaying = false;
                        return true;
                        // 创建文件夹地址
                    } else {
                        // Any other error falls back to a copy in files/voice/download/ named
                        // userId, question id and homework id joined, so user 7, question 12 and
                        // homework 3 give 7123.mp3.
                        localDirPath = context.getFilesDir().getAbsolutePath() + "/" + "voice/download/";
                    }
                    File dir = new File(localDirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    String name = "" + question.getId() + homeworkId;
                    localFilePath = localDirPath + userId + name + ".mp3";
                    // If the failing source is already in the download folder, the local copy
                    // cannot play either, so it stops here; otherwise it would go on reloading the
                    // same cached file.
                    if (url.startsWith(localDirPath)) { // 本地文件也无法播放
                        if (labaAnimation != null && labaAnimation.isRunning()) {
                            labaAnimation.stop();
                            mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
                        }
                        isQuestionAudioPlaying = false;
                        return true;
                    }
                    if (new File(localFilePath).exists()) { // 文件有下载缓存则从本地进行播放
                        playQuestionAudio(0, localFilePath);
                    } else { // 缓存没有则下载识别文件
                        // Downloads the original url argument, not the escaped audioUrl, and
                        // resumes a partial file when the server allows it.
                        new HttpUtils().download(url, localFilePath,
                                true, // 如果目标文件存在，接着未完成的部分继续下载。服务器不支持RANGE时将从新下载。
                                true, // 如果从请求返回信息中获取到文件名，下载完成后自动重命名。
                                new RequestCallBack<File>() {
                                    @Override
                                    public void onFailure(HttpException error, String msg) {
                                        System.out.println(msg);
                                        // This failure message is treated as a finished download
                                        // and plays the cached file; any other failure clears the
                                        // prompt state and stops its animation.
                                        if (msg.equals("maybe the file has downloaded completely")) {
                                            playQuestionAudio(0, localFilePath);
                                        } else {
                                            isQuestionAudioPlaying = false;
                                            if (labaAnimation != null && labaAnimation.isRunning()) {
                                                labaAnimation.stop();
                                                mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onSuccess(ResponseInfo<File> responseInfo) {
                                        String path = responseInfo.result.getPath();
                                        // Plays the downloaded file only while the fragment is
                                        // still added, because the download can finish after the
                                        // dialog has closed.
                                        if (isAdded()) {
                                            playQuestionAudio(0, path);
                                        }
                                    }
                                });
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.seekTo(seekPosition);
                    mediaPlayer.start();
                }
            });
            // 音频播放完毕
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Natural end of the prompt clears the flag and restores the static speaker
                    // icon.
                    isQuestionAudioPlaying = false;
                    if (labaAnimation != null && labaAnimation.isRunning()) {
                        labaAnimation.stop();
                        mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    // 播放录音
    private void playAudio(String url) {
        // Plays the student's recording, local file or server path, through the shared player with
        // the same escaping and download fallback as playQuestionAudio, but tied to the play
        // button and isAudioPaused. Its fallback folder is voice/download/ under the external
        // cache rather than internal files.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(context, "音频文件已过期", Toast.LENGTH_SHORT).show();
            return;
        }
        audioUrl = url;
        if (audioUrl.contains(" ")) {
            if (audioUrl.substring(audioUrl.length() - 1).equals(" ")) {
                audioUrl = audioUrl.substring(0, audioUrl.length() - 1);
            }
            audioUrl = audioUrl.replace(" ", "%20");
        }
        if (audioUrl.contains("\"")) {
            audioUrl = audioUrl.replace("\"", "%22");
        }
        if (audioUrl.contains("{")) {
            audioUrl = audioUrl.replace("{", "%7B");
        }
        if (audioUrl.contains("}")) {
            audioUrl = audioUrl.replace("}", "%7D");
        }
        audioUrl = AppUtils.encodeNonAscii(audioUrl);
        if (mediaPlayer != null) {
            boolean isPlaying = false;
            try {
                isPlaying = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
            }
            if (isPlaying) {
                mediaPlayer.stop();
            }
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mIvPlay.setImageResource(R.mipmap.new_start);
                    isAudioPaused = false;
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Same error handling as the prompt player: -1005 shows the expired toast,
                    // other errors try the downloaded copy, and a local copy that fails only
                    // restores the start icon.
                    if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == -1005) {
                        Toast.makeText(context, "音频文件已过期", Toast.LENGTH_SHORT).show();
                        isAudioPaused = false;
                        return true;
                        // 创建文件夹地址
                    } else {
                        localDirPath = context.getExternalCacheDir().getAbsolutePath() + "/" + "voice/download/";
                    }
                    File dir = new File(localDirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    String name = "" + question.getId() + homeworkId;
                    localFilePath = localDirPath + userId + name + ".mp3";
                    if (url.startsWith(localDirPath)) { // 本地文件也无法播放
                        mIvPlay.setImageResource(R.mipmap.new_start);
                        isAudioPaused = false;
                        return true;
                    }
                    if (new File(localFilePath).exists()) { // 文件有下载缓存则从本地进行播放
                        playAudio(localFilePath);
                    } else { // 缓存没有则下载识别文件
                        new HttpUtils().download(url, localFilePath,
                                true, // 如果目标文件存在，接着未完成的部分继续下载。服务器不支持RANGE时将从新下载。
                                true, // 如果从请求返回信息中获取到文件名，下载完成后自动重命名。
                                new RequestCallBack<File>() {
                                    @Override
                                    public void onFailure(HttpException error, String msg) {
                                        System.out.println(msg);
                                        if (msg.equals("maybe the file has downloaded completely")) {
                                            playAudio(localFilePath);
                                        } else {
                                            isAudioPaused = false;
                                            if (mIvPlay != null) {
                                                mIvPlay.setImageResource(R.mipmap.new_start);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onSuccess(ResponseInfo<File> responseInfo) {
                                        String path = responseInfo.result.getPath();
                                        if (isAdded()) {
                                            playAudio(path);
                                        }
                                    }
                                });
                    }
                    return true;
                }
            });
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Once prepared, isAudioPaused is set true, which the play button reads as
                    // playback running; completion sets it back to false.
                    isAudioPaused = true;
                    mediaPlayer.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a form value as a text/plain part, turning null or empty into an empty body; callers
     * that pass "" + value send the text "null" for a null value instead.
     */
    private RequestBody toRequestBody(String value) {
        if (TextUtils.isEmpty(value)) {
            return RequestBody.create(MediaType.parse("text/plain"), "");
        }
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * 提交上传录音
     */
    public void submitRecording() {
        // Called from the recorder's finish callback. Non-VIP users (vipLevel 0) only upload the
        // file; VIP users are scored, with question types 52 and 54 sent to the quick-score
        // endpoint and every other type to the read-sentence endpoint.
        isScoring = true;
        if (vipLevel == 0) {
            uploadNoVipRecord(recordFile);
        } else {
            if (question.getType() == 52 || question.getType() == 54) {
                scoreSpeechUpload();
            } else {
                scoreReadSentence();
            }
        }

    }


    /**
     *     题型52、54的录音评分上传
     */
    private void scoreSpeechUpload() {
        // The start button and voice line stay unclickable until onResult or handleScoreError
        // re-enables them, so no new take can begin while this one is being scored.
        mTvStart.setClickable(false);
        mVoicLine.setClickable(false);
        RequestBody video = RequestBody.create(MediaType.parse("multipart/form-data"), recordFile);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", recordFile.getName(), video);
        Map<String, RequestBody> map = new HashMap<>();//接收参数数据集合
        // Form fields match scoreReadSentence plus requestType from the question's score interface
        // type; requestSource is always "3", and HomeworkId falls back to the question's own id
        // when homeworkId is -1.
        map.put("rightanswer", toRequestBody("" + question.getAnswerContent()));
        // 评测来源
        map.put("requestSource", toRequestBody("3"));
        map.put("phonetic", toRequestBody("" + question.getPhonetic()));
        int studentLevel = PrefsHelper.getInt2(MyApplication.getInstance(), "StudentLevel", 0);
        map.put("StudentLevel", toRequestBody("" + studentLevel));
        map.put("HomeworkId", toRequestBody("" +
                (homeworkId == -1 ? question.getHomeworkId() : homeworkId)));
        map.put("UserId", toRequestBody("" + userId));
        map.put("QuestionId", toRequestBody("" + question.getId()));
        map.put("requestType", toRequestBody("" + question.getScoreInterType()));
        api.getSoonScore(filePart, map)
                .compose(RxSchedulers.
                        applySchedulers()).subscribe(new ActivityObserver<SoonScoreBean>(null) {
                            @Override
                            public void addDisposable(@NonNull Disposable disposable) {
                                super.addDisposable(disposable);
                                // Registering the subscription lets onDestroy cancel the request
                                // if the dialog closes first.
                                disposables.add(disposable);
                            }
                            @Override
                            public void handleError(Throwable e) {
                                super.handleError(e);
                                handleScoreError(e);
                            }
                            @Override
                            public void onResult(SoonScoreBean result) {
                                isScoring = false;
                                mTvStart.setClickable(true);
                                mVoicLine.setClickable(true);
                    // Code 0 with an empty audio path is still treated as a failed take: the
                    // controls reset and the question is marked needWait without saving a score.
                    if (result.getCode() == 0) { // 评分成功
                        if (TextUtils.isEmpty(result.getData().getAudioPath())) {
                            Toast.makeText(activity, "录音失败请再试一次", Toast.LENGTH_SHORT).show();
                            mTvStart.setText("点击开始录音");
                            mRlBottom.setVisibility(View.INVISIBLE);
                            if (scoringDialog != null && scoringDialog.isShowing()) {
                                scoringDialog.cancelIfShowing();
                            }
                            question.setNeedWait(true);
                            return;
                        }
                        mRlBottom.setVisibility(View.INVISIBLE);
                        mRlStar.setVisibility(View.VISIBLE);
                        mTvStart.setVisibility(View.GONE);
                        mLlBtn.setVisibility(View.VISIBLE);
                        SoonScoreBean.DataBean dataBean = result.getData();
                        lastAudioPath = dataBean.getAudioPath();
                        question.setAudioPath(lastAudioPath); // 保存返回的音频
                        score = dataBean.getAnswerScore();
                        String answerText = dataBean.getAnswerText();
                        // Scores above 1 are clamped, so 1.2 becomes 1.0 and the bands never see a
                        // value over 1.
                        if (score > 1) {
                            score = 1.0f;
                        }
                        TextUtils.isEmpty(dataBean.getAudioPath());
                        // previousScore is captured before the new score is written, so
                        // showScoreFeedback can tell a take that climbed out of the zero-star
                        // band.
                        previousScore = question.getScore();
                        question.setScore(score);
                        int status = question.getStatus();
                        // VIP takes show the stars and run showScoreFeedback, which sets
                        // starCount; updateSentenceScore below reads that field, so the two calls
                        // must stay in this order.
                        if (vipLevel == 0) {
                            iv_novip.setVisibility(View.VISIBLE);
                            mIvStar1.setVisibility(View.INVISIBLE);
                            mIvStar2.setVisibility(View.INVISIBLE);
                            mIvStar3.setVisibility(View.INVISIBLE);
                        } else {
                            iv_novip.setVisibility(View.GONE);
                            mIvStar1.setVisibility(View.VISIBLE);
                            mIvStar2.setVisibility(View.VISIBLE);
                            mIvStar3.setVisibility(View.VISIBLE);
                            // 显示反馈
                            showScoreFeedback();
                        }
                        // 更新评分结果到服务器
                        updateSentenceScore(homeworkId, userId, question.getId(), score,
                                question.getMaxScore(), dataBean.getAudioPath(),
                                answerText, null,
                                starCount, question);
                    } else { // 评分失败
                        // A non-zero code resets the controls, shows a failure toast and marks the
                        // question needWait; unlike the read-sentence path, no NeedWaitEvent is
                        // posted.
                        mTvStart.setText("点击开始录音");
                        mRlBottom.setVisibility(View.INVISIBLE);
                        Toast.makeText(activity, "评分失败，请检查网络~", Toast.LENGTH_SHORT).show();
                        question.setNeedWait(true);
                        if (scoringDialog != null && scoringDialog.isShowing()) {
                            scoringDialog.cancelIfShowing();
                        }
                    }
                }
            });
    }


    /**
     *     读句子评分上传
     */
    private void scoreReadSentence() {
        // Same request as scoreSpeechUpload without requestType; the answer text is passed raw, so
        // a null answer becomes an empty field rather than "null".
        mTvStart.setClickable(false);
        mVoicLine.setClickable(false);
        RequestBody video = RequestBody.create(MediaType.parse("multipart/form-data"), recordFile);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", recordFile.getName(), video);
        Map<String, RequestBody> map = new HashMap<>();
        map.put("rightanswer", toRequestBody(question.getAnswerContent()));
        map.put("requestSource", toRequestBody("3"));
        map.put("phonetic", toRequestBody("" + question.getPhonetic()));
        int studentLevel = PrefsHelper.getInt2(MyApplication.getInstance(), "StudentLevel", 0);
        map.put("StudentLevel", toRequestBody("" + studentLevel));
        map.put("HomeworkId", toRequestBody("" +
                (homeworkId == -1 ? question.getHomeworkId() : homeworkId)));
        map.put("UserId", toRequestBody("" + userId));
        map.put("QuestionId", toRequestBody("" + question.getId()));
        api.getScoreReadSentence(filePart, map)
                .compose(RxSchedulers.
                        applySchedulers()).subscribe(new ActivityObserver<GetScoreReadSentenceBean>(null) {

            @Override
            public void addDisposable(@NonNull Disposable disposable) {
                super.addDisposable(disposable);
                disposables.add(disposable);
            }

            @Override
            public void onResult(GetScoreReadSentenceBean result) {
                isScoring = false;
                mTvStart.setClickable(true);
                mVoicLine.setClickable(true);
                if (result.getCode() == 0) { // 评分成功
                    mRlBottom.setVisibility(View.INVISIBLE);
                    mRlStar.setVisibility(View.VISIBLE);
                    mTvStart.setVisibility(View.GONE);
                    mLlBtn.setVisibility(View.VISIBLE);
                    GetScoreReadSentenceBean.DataBean dataBean = result.getData();
                    // There is no clamp on this path; the returned score goes to the bands as it
                    // is.
                    lastAudioPath = dataBean.getAudioPath();
                    question.setAudioPath(lastAudioPath); // 保存返回的音频
                    score = dataBean.getAnswerScore();
                    if (vipLevel == 0) {
                        iv_novip.setVisibility(View.VISIBLE);
                        mIvStar1.setVisibility(View.INVISIBLE);
                        mIvStar2.setVisibility(View.INVISIBLE);
                        mIvStar3.setVisibility(View.INVISIBLE);
                    } else {
                        iv_novip.setVisibility(View.GONE);
                        mIvStar1.setVisibility(View.VISIBLE);
                        mIvStar2.setVisibility(View.VISIBLE);
                        mIvStar3.setVisibility(View.VISIBLE);
                        try {
                            String answerContent = question.getAnswerContent();
                            if (!TextUtils.isEmpty(answerContent)) {
                                String qText = question.getAnswerContent().toLowerCase();
                                final List<GetScoreReadSentenceBean.DataBean.WordListBean> redList = dataBean.getWordList();
                                if (redList != null && redList.size() > 0) {
                                    SpannableString spanString = new SpannableString(answerContent);
                                    int lastIndex = 0;
                                    for (int i = 0; i < redList.size(); i++) {
                                        GetScoreReadSentenceBean.DataBean.WordListBean wordListBean = redList.get(i);
                                        String word = wordListBean.getWord();
                                        // Only words with flag false are coloured, and only when
                                        // found at or after lastIndex; the search runs against
                                        // lowercase text, so a word containing capitals is not
                                        // matched.
                                        if (!wordListBean.isFlag() && qText.contains(word)) {
                                            if (qText.indexOf(word, lastIndex) != -1) {
                                                spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#E2000E")),
                                                        qText.indexOf(word, lastIndex), qText.indexOf(word, lastIndex) + word.length(),
                                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                            }
                                        }
                                        // The cursor also advances past words with flag true,
                                        // keeping later searches in sentence order.
                                        int foundIndex = qText.indexOf(word, lastIndex);
                                        if (foundIndex != -1) {
                                            lastIndex = foundIndex + word.length();
                                        }
                                    }
                                    // Any exception during highlighting is swallowed, so star
                                    // feedback and the score update still run.
                                    mTvContent.setText(spanString);
                                }
                            }
                        } catch (Throwable e) {

                        }
                        // 显示反馈
                        showScoreFeedback();
                    }
                    // The full response is stored as JSON in the extra field, with the engine's
                    // original result as the answer text.
                    String info = new Gson().toJson(dataBean);
                    // 更新评分结果到服务器
                    updateSentenceScore(homeworkId, userId, question.getId(), score,
                            question.getMaxScore(), dataBean.getAudioPath(),
                            dataBean.getOriginalResult(), info,
                            starCount, question);
                } else { // 评分失败
                    mTvStart.setText("点击开始录音");
                    mRlBottom.setVisibility(View.INVISIBLE);
                    Toast.makeText(activity, "评分失败，请检查网络~", Toast.LENGTH_SHORT).show();
                    if (scoringDialog != null && scoringDialog.isShowing()) {
                        scoringDialog.cancelIfShowing();
                    }
                    // Failure also posts NeedWaitEvent for other subscribers.
                    question.setNeedWait(true);
                    EventBus.getDefault().post(new NeedWaitEvent());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                handleScoreError(e);
            }
        });
    }

    /**
     * 上传非vip录音文件
     *
     * @param audioFile
     */
    private void uploadNoVipRecord(File audioFile) {
        // Non-VIP path: the file goes through OssUploader with no scoring, and the buttons stay
        // disabled until a result or error arrives.
        mTvStart.setClickable(false);
        mVoicLine.setClickable(false);
        OssUploader.getInstance(MyApplication.getInstance())
                .uploadFile(audioFile)
                .compose(RxSchedulers.
                        applySchedulers()).subscribe(new ActivityObserver<NoVipBean>(null) {
            @Override
            public void addDisposable(@NonNull Disposable disposable) {
                super.addDisposable(disposable);
                disposables.add(disposable);
            }

            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                // An upload error resets the controls here instead of calling handleScoreError, so
                // no error code is reported.
                isScoring = false;
                mTvStart.setClickable(true);
                mVoicLine.setClickable(true);
                mTvStart.setText("点击开始录音");
                mRlBottom.setVisibility(View.INVISIBLE);
                Toast.makeText(activity, "音频上传失败~", Toast.LENGTH_SHORT).show();
                question.setNeedWait(true);
                EventBus.getDefault().post(new NeedWaitEvent());
                if (scoringDialog != null && scoringDialog.isShowing()) {
                    scoringDialog.cancelIfShowing();
                }
            }

            @Override
            public void onResult(NoVipBean result) {
                isScoring = false;
                mTvStart.setClickable(true);
                mVoicLine.setClickable(true);
                // Status goes up by one for every upload result, whether or not the code is 0.
                question.setStatus(question.getStatus() + 1);
                if (result.getCode() == 0) {
                    mRlBottom.setVisibility(View.INVISIBLE);
                    mRlStar.setVisibility(View.VISIBLE);
                    mTvStart.setVisibility(View.GONE);
                    mLlBtn.setVisibility(View.VISIBLE);
                    iv_novip.setVisibility(View.VISIBLE);
                    mIvStar1.setVisibility(View.INVISIBLE);
                    mIvStar2.setVisibility(View.INVISIBLE);
                    mIvStar3.setVisibility(View.INVISIBLE);
                    // A successful upload saves the fixed score -10.0f, zero stars and max score 1
                    // with the returned file path, both on the bean and through
                    // updateSentenceScore.
                    question.starCount = 0;
                    question.setScore(-10.0f);
                    question.setAudioPath(result.getData());
                    updateSentenceScore(homeworkId, userId, question.getId(), -10.0f, 1,
                            result.getData(),
                            null, null,
                            0, question);
                } else {
                    mTvStart.setText("点击开始录音");
                    mRlBottom.setVisibility(View.INVISIBLE);
                    Toast.makeText(activity, "音频上传失败~", Toast.LENGTH_SHORT).show();
                    question.setNeedWait(true);
                    EventBus.getDefault().post(new NeedWaitEvent());
                    if (scoringDialog != null && scoringDialog.isShowing()) {
                        scoringDialog.cancelIfShowing();
                    }
                }
            }

        });
    }


    /**
     *  显示评分反馈并计算星星数量
     */

    private void showScoreFeedback() {
        // Chooses stars, a spoken cue and a comment from the score, updates the perfect streak,
        // then stores starCount on the question and calls updateStudentStatus. useNewScoring picks
        // bands at 0.3, 0.6 and 0.8 with fixed Chinese cues; otherwise bands at 0.6, 0.8 and 0.95
        // use phrases from AppUtils.randomPhrase.
        if (useNewScoring) {
            if (score < 0.3) {
                streamId = soundPool.play(soundIds.get("再试一次哦"), 1, 1, 0, 0, 1);
                mTvComment.setText("再试一次哦");
                mIvStar1.setImageResource(R.mipmap.hw_star_grey);
                mIvStar2.setImageResource(R.mipmap.hw_star_grey);
                mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                // 当前无表扬完美，重置 完美数量为 -1
                PrefsHelper.putInt(context, "mPerfectCount", -1);
                // Any score below perfect ends the streak: the count goes back to -1 and the
                // stored id list is emptied.
                perfectList.clear();
                // 清空已表扬过的questionId列表
                PrefsHelper.putList(context, "list", perfectList);
            } else if (score >= 0.3 && score < 0.6) {
                streamId = soundPool.play(soundIds.get("不错哦"), 1, 1, 0, 0, 1);
                mTvComment.setText("不错哦");
                mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                mIvStar2.setImageResource(R.mipmap.hw_star_grey);
                mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                // 当前无表扬完美，重置 完美数量为 -1
                PrefsHelper.putInt(context, "mPerfectCount", -1);
                perfectList.clear();
                // 清空已表扬过的questionId列表
                PrefsHelper.putList(context, "list", perfectList);
            } else if (score >= 0.6 && score < 0.8) {
                streamId = soundPool.play(soundIds.get("干得漂亮"), 1, 1, 0, 0, 1);
                mTvComment.setText("干得漂亮");
                mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                mIvStar2.setImageResource(R.mipmap.hw_star_yellow);
                mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                // 当前无表扬完美，重置 完美数量为 -1
                PrefsHelper.putInt(context, "mPerfectCount", -1);
                perfectList.clear();
                // 清空已表扬过的questionId列表
                PrefsHelper.putList(context, "list", perfectList);
            } else {
                mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                mIvStar2.setImageResource(R.mipmap.hw_star_yellow);
                mIvStar3.setImageResource(R.mipmap.hw_star_yellow);
                // Both branches read the same preference keys, so one streak is shared whatever
                // homeworkId is.
                if (homeworkId == -1) {
                    perfectCount = PrefsHelper.getInt2(context, "mPerfectCount", -1);
                    perfectList = PrefsHelper.getList(context, "list");
                } else {
                    perfectCount = PrefsHelper.getInt2(context, "mPerfectCount", -1);
                    perfectList = PrefsHelper.getList(context, "list");
                }
                // 处理完美连续表扬
                if (perfectList != null) {
                    // A question already in the list does not add to the count, so scoring it
                    // perfect again repeats the current cue without extending the streak; its id
                    // is still appended again below.
                    if (!perfectList.contains("" + question.getId())) { // list不包含当前题号id
                        perfectCount++;
                    }
                } else {
                    perfectList = new ArrayList<>();
                    perfectCount++;
                }
                // Worked example from -1: a perfect on question A gives 0, on B gives 1, and on C
                // gives 2 and plays the combo cue.
                if (perfectCount >= 2) { // 连续3次完美 星星3连击
                    streamId = soundPool.play(soundIds.get("星星3连击"), 1, 1, 0, 0, 1);
                } else { // 简直完美
                    streamId = soundPool.play(soundIds.get("简直完美"), 1, 1, 0, 0, 1);
                }
                PrefsHelper.putInt(context, "mPerfectCount", perfectCount);
                perfectList.add("" + question.getId());
                PrefsHelper.putList(context, "list", perfectList);
                iv_star_bg.setVisibility(View.VISIBLE);
                iv_perfect.setVisibility(View.VISIBLE);
                // The perfect image pops from half size to 110% and settles at full size over 700
                // ms, and both overlays are hidden 1.5 seconds later.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv_perfect, "scaleX", 0.5f, 1f, 1.1f, 1f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv_perfect, "scaleY", 0.5f, 1f, 1.1f, 1f);
                // 组合动画
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(scaleX).with(scaleY);
                animatorSet.setDuration(700);
                animatorSet.start();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (iv_star_bg != null) {
                            iv_star_bg.setVisibility(View.GONE);
                            iv_perfect.setVisibility(View.GONE);
                        }
                    }
                }, 1500);
            }
        } else {
            // In the default bands, the phrase group follows the star count from 0 to 3; each
            // chosen phrase is stored in question.comment, shown, and played by using it as the
            // soundIds key.
            if (score < 0.6) {
                String comment = AppUtils.randomPhrase(0);
                question.comment = comment;
                mTvComment.setText(comment);
                streamId = soundPool.play(soundIds.get(comment), 1, 1, 0, 0, 1);
                mIvStar1.setImageResource(R.mipmap.hw_star_grey);
                mIvStar2.setImageResource(R.mipmap.hw_star_grey);
                mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                // 当前无表扬完美，重置 完美数量为 -1
                PrefsHelper.putInt(context, "mPerfectCount", -1);
                perfectList.clear();
                // 清空已表扬过的questionId列表
                PrefsHelper.putList(context, "list", perfectList);
            } else if (score >= 0.6 && score < 0.8) {
                mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                mIvStar2.setImageResource(R.mipmap.hw_star_grey);
                mIvStar3.setImageResource(R.mipmap.hw_star_grey);
                // 当前无表扬完美，重置 完美数量为 -1
                PrefsHelper.putInt(context, "mPerfectCount", -1);
                perfectList.clear();
                // 清空已表扬过的questionId列表
                PrefsHelper.putList(context, "list", perfectList);
                String comment;
                // Phrase group 4 replaces group 1 when the previous score was below 0.6, for
                // example a move from 0.5 to 0.7.
                if (previousScore != null && previousScore < 0.6) { // 更新前得分
                    comment = AppUtils.randomPhrase(4);
                    question.comment = comment;
                } else {
                    comment = AppUtils.randomPhrase(1);
                    question.comment = comment;
                }
                mTvComment.setText(comment);
                streamId = soundPool.play(soundIds.get(comment), 1, 1, 0, 0, 1);
            } else if (score >= 0.8 && score <= 0.95) {
                // The upper bound is inclusive: 0.95 still gives two stars, and only scores above
                // it reach the perfect branch.
                String comment = AppUtils.randomPhrase(2);
                question.comment = comment;
                mTvComment.setText(comment);
                // 当前无表扬完美，重置 完美数量为 -1
                PrefsHelper.putInt(context, "mPerfectCount", -1);
                perfectList.clear();
                // 清空已表扬过的questionId列表
                PrefsHelper.putList(context, "list", perfectList);
                streamId = soundPool.play(soundIds.get(comment), 1, 1, 0, 0, 1);
                mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                mIvStar2.setImageResource(R.mipmap.hw_star_yellow);
                mIvStar3.setImageResource(R.mipmap.hw_star_grey);
            } else {
                mIvStar1.setImageResource(R.mipmap.hw_star_yellow);
                mIvStar2.setImageResource(R.mipmap.hw_star_yellow);
                mIvStar3.setImageResource(R.mipmap.hw_star_yellow);
                if (homeworkId == -1) {
                    perfectCount = PrefsHelper.getInt2(context, "mPerfectCount", -1);
                    perfectList = PrefsHelper.getList(context, "list");
                } else {
                    perfectCount = PrefsHelper.getInt2(context, "mPerfectCount", -1);
                    perfectList = PrefsHelper.getList(context, "list");
                }
                // 处理完美连续表扬
                if (perfectList != null) {
                    if (!perfectList.contains("" + question.getId())) { // list不包含当前题号id
                        perfectCount++;
                    }
                } else {
                    perfectList = new ArrayList<>();
                    perfectCount++;
                }
                // At two or more, the combo cue plays instead of the phrase, although the group 3
                // phrase is still shown and saved.
                if (perfectCount >= 2) { // 连续3次完美 星星3连击
                    String comment = AppUtils.randomPhrase(3);
                    question.comment = comment;
                    mTvComment.setText(comment);
                    streamId = soundPool.play(soundIds.get("星星3连击"), 1, 1, 0, 0, 1);
                } else { // 简直完美
                    String comment = AppUtils.randomPhrase(3);
                    question.comment = comment;
                    mTvComment.setText(comment);
                    streamId = soundPool.play(soundIds.get(comment), 1, 1, 0, 0, 1);
                }
                PrefsHelper.putInt(context, "mPerfectCount", perfectCount);
                perfectList.add("" + question.getId());
                PrefsHelper.putList(context, "list", perfectList);
                // The perfect panel shows the saved comment and a streak badge for 2 seconds; with
                // count 0 the badge stays hidden.
                rl_perfect.setVisibility(View.VISIBLE);
                tv_comments.setText(question.comment);
                setPerfectNumberImage(perfectCount);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rl_perfect != null) {
                            rl_perfect.setVisibility(View.GONE);
                        }
                    }
                }, 2000);
            }
        }
        // starCount repeats the band edges used for display above, so 0.85 gives 2 in the default
        // bands and 3 with useNewScoring.
        if (useNewScoring) {
            if (score < 0.3) { // 0星
                starCount = 0;
            } else if (score >= 0.3 && score < 0.6) { // 1星
                starCount = 1;
            } else if (score >= 0.6 && score < 0.8) { // 2星
                starCount = 2;
            } else { // 3星
                starCount = 3;
            }
        } else {
        if (score < 0.6) { // 0星
            starCount = 0;
        } else if (score >= 0.6 && score < 0.8) { // 1星
            starCount = 1;
        } else if (score >= 0.8 && score <= 0.95) { // 2星
            starCount = 2;
        } else { // 3星
            starCount = 3;
        }}
        // 更新评分后的分数到question
        question.setScore(score);
        question.starCount = starCount;
        // Reached only after star feedback, so non-VIP uploads never send this status update.
        updateStudentStatus(userId, question.getRecordTime());
    }

    /**
     * 更新学生状态
     */

    private void updateStudentStatus(String userId, int recordTime) {
        // Reports the question's record time for the user; on code "0000" the question status goes
        // up by one.
        api.upStudent(userId, recordTime)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<UpStudentBean>(null) {


                    @Override
                    public void onResult(UpStudentBean result) {
                        if (TextUtils.equals("0000", result.getCode())) {
                            question.setStatus(question.getStatus() + 1);
                        }
                    }

                });
    }

    /**
     * Saves the score, audio path, answer text, extra JSON and star count. Code "0000" clears
     * needWait and posts Type32UpdateEvent; any other code logs a type 4 error through
     * saveScoreError, marks needWait and posts NeedWaitEvent, as a network error also does.
     */
    private void updateSentenceScore(int homeworkId, String userId, int questionId, Float score, int maxScore,
                                     String audioPath, String answerText, String extra, int starCount, ItemDetailBean.ListBean questionBean) {
        api.updateSentence(homeworkId, userId, questionId, score, maxScore,
                audioPath, answerText, extra, starCount)
                .compose(RxSchedulers
                        .applySchedulers()).subscribe(new ActivityObserver<UpdateSentenceBean>(null) {
                    @Override
                    public void addDisposable(@NonNull Disposable disposable) {
                        super.addDisposable(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        question.setNeedWait(true);
                        EventBus.getDefault().post(new NeedWaitEvent());
                        if (scoringDialog != null && scoringDialog.isShowing()) {
                            scoringDialog.cancelIfShowing();
                        }
                        Toast.makeText(activity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(UpdateSentenceBean result) {
                        String code = result.getCode();
                        if (code.equals("0000")) { // 评分得分更新成功
                            EventBus.getDefault().post(new Type32UpdateEvent());
                            question.setNeedWait(false);
                        } else {
                            saveScoreError(userId, 4, "上传评分错误", code, questionId, homeworkId);
                            question.setNeedWait(true);
                            EventBus.getDefault().post(new NeedWaitEvent());
                            if (scoringDialog != null && scoringDialog.isShowing()) {
                                scoringDialog.cancelIfShowing();
                            }
                            Toast.makeText(activity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Scoring failures are reported as type 3. The code is -1 for a timeout, 0 for other errors,
     * or the value from code() for retrofit2.HttpException errors.
     */
    private void reportErrorCode(String code) {
        // The error report is sent and its result ignored.
        api.uploadErrorCode(homeworkId, question.getId(),
                userId, 3, code).compose(RxSchedulers.
                applySchedulers()).subscribe(new ActivityObserver<JsonObject>(null) {
                    @Override
                    public void onResult(JsonObject result) {

                    }
                });
    }

    /**
     * Error log with a caller-given type and code; the result is ignored.
     */
    private void saveScoreError(String userId, int type, String description, String erroCode, int questionId, int homeworkId) {
        api.saveError(userId, type, description, erroCode, questionId, homeworkId)
                .compose(RxSchedulers
                        .applySchedulers()).subscribe(new ActivityObserver<SaveErrorBean>(null) {
                    @Override
                    public void onResult(SaveErrorBean result) {

                    }
                });
    }

    /**
     * Shared error path for both scoring requests: it restores the idle controls, clears
     * isScoring, marks the question needWait and closes the scoring dialog before reporting the
     * code.
     */
    public void handleScoreError(@NonNull Throwable e) {
        isScoring = false;
        mTvStart.setText("点击开始录音");
        mRlBottom.setVisibility(View.INVISIBLE);
        mTvStart.setClickable(true);
        mVoicLine.setClickable(true);
        question.setNeedWait(true);
        if (scoringDialog != null && scoringDialog.isShowing()) {
            scoringDialog.cancelIfShowing();
        }
        // Only timeouts get the "连接超时请再试一次" toast; HTTP errors and everything else show the same
        // network hint.
        if (e instanceof retrofit2.HttpException) {
            try {
                reportErrorCode("" + ((retrofit2.HttpException) e).code());
                Toast.makeText(activity, "请检查网络状况后重试", Toast.LENGTH_SHORT).show();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            if (e instanceof SocketTimeoutException) { // 请求超时
                reportErrorCode("-1");
                Toast.makeText(activity, "连接超时请再试一次", Toast.LENGTH_SHORT).show();
            } else {
                reportErrorCode("0");
                Toast.makeText(activity, "请检查网络状况后重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 显示作业对话框
    private void showHomeWorkDialog() {
        // Opens a child dialog with the question id, homework id, latest audio path and stored
        // score as string arguments; without a question it opens with no arguments.
        HomeWorkDialogFragment homeWorkDialogFragment = new HomeWorkDialogFragment();
        if (question != null) {
            Bundle bundle = new Bundle();
            bundle.putString("questionId", "" + question.getId());
            bundle.putString("homeworkId", "" + homeworkId);
            bundle.putString("lastAudioUrl", TextUtils.isEmpty(lastAudioPath) ? question.getAudioPath() : lastAudioPath);
            bundle.putString("score", "" + question.getScore());
            homeWorkDialogFragment.setArguments(bundle);
        }
        homeWorkDialogFragment.show(getChildFragmentManager(), null);
    }
}
