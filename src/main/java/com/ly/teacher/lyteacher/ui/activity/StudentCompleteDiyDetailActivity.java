/*
 * Shows one student's submitted answer to a homework question and lets the teacher score and
 * comment on it. initView reads ids and display text from the intent and prepares the views for
 * the homework type string; loadData2 then fetches the data, for type "22" first loading the
 * reference text into answerText and only then calling initData, which fills the answer media,
 * score icons, teacher comment and, for "22", the highlighted reference text and three sub-scores.
 * Audio plays through the player handed out by MediaPlayerHolder, while a main-thread Handler
 * polls its position every UPDATE_SEEKBAR_DELAY ms into the seek bar and time label. The play
 * button, seek bar and player callbacks share isPlaying, isPaused and playPosition. Scoring goes
 * from ScoreDialog to submitScore, and all network subscriptions are collected in disposables,
 * which onDestroy disposes together with the player.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.ChangeDiyScoreBean;
import com.ly.teacher.lyteacher.bean.GetScoreReadWordsBean2;
import com.ly.teacher.lyteacher.bean.StudentQuestionDetailBean;
import com.ly.teacher.lyteacher.bean.SubQuestionBeans;
import com.ly.teacher.lyteacher.jsonbean.StudentQuestionDetailBeanJson;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.ImageListAdapter2;
import com.ly.teacher.lyteacher.ui.dialogfragment.RedoDialogFragment;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.MediaPlayerHolder;
import com.ly.teacher.lyteacher.widget.LoadingDialog;
import com.ly.teacher.lyteacher.widget.MyProgressBar;
import com.ly.teacher.lyteacher.widget.ScoreDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StudentCompleteDiyDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_daan)
    TextView mTvDaan;
    @BindView(R.id.videoplayer)
    JzvdStd mVideoPlayer;
    @BindView(R.id.iv_play_listener)
    ImageView mIvPlayListener;
    @BindView(R.id.seekBar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_currentTime)
    TextView mTvCurrentTime;
    @BindView(R.id.tv_totalTime)
    TextView mTvTotalTime;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.pg_left)
    MyProgressBar mProgressLeft;
    @BindView(R.id.tv_middle)
    TextView mTvMiddle;
    @BindView(R.id.pg_middle)
    MyProgressBar mProgressMiddle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.pg_right)
    MyProgressBar mProgressRight;
    @BindView(R.id.scroll_diy)
    NestedScrollView mScrollDiy;
    @BindView(R.id.ll_listener)
    LinearLayout mLlListener;
    @BindView(R.id.ll_daan)
    LinearLayout mLlDaan;
    @BindView(R.id.ll_paragraph)
    LinearLayout ll_paragraph;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_change_enter)
    TextView mTvChangeEnter;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_submittime)
    TextView tv_submittime;
    /**
     * Homework id from the intent, 0 if the extra is absent; sent both in the detail request and
     * in the score request.
     */
    private int homeWorkId;
    /**
     * Student id from the intent, 0 if absent; used for the detail request and the redo dialog,
     * while submitScore takes the user id from the loaded score entry instead.
     */
    private int userId;
    /**
     * Player obtained from MediaPlayerHolder; it is replaced when it throws IllegalStateException
     * and set to null by releaseMediaPlayer, so the next playAudio call fetches a fresh one.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Escaped and percent-encoded form of the last key passed to playAudio; encodeAudioUrl reads
     * this field rather than taking a parameter.
     */
    private String audioUrl;
    /**
     * True only between pauseAudio actually pausing and the next resume tap; the play button uses
     * it to choose between resuming and pausing.
     */
    private boolean isPaused;
    /**
     * Playback position in milliseconds, saved by pauseAudio, overwritten by seek bar drags and
     * reset to 0 on completion; a resume tap seeks to it.
     */
    private int playPosition;
    /**
     * One URL for audio and video types, or a ";"-separated list of picture URLs for type "21";
     * reset to "" on every successful detail load.
     */
    private String answerMedia;// 作答
    /**
     * Set on the first tap and kept true while paused; cleared only by completion, a player error
     * or an IOException while preparing, so the next tap starts playback again from 0.
     */
    private boolean isPlaying;//正在播放音频;
    /**
     * Must be supplied in the intent, because initView and loadData2 call equals on it directly.
     */
    private String homeWorkType;//作业类型
    private CompositeDisposable disposables = new CompositeDisposable();
    private String questionContent;//作业内容
    private LoadingDialog loadingDialog;
    private ScoreDialog commentDialog;
    private String studentName;//学生姓名

    /**
     * Inflates the detail layout without attaching it to a parent; the base activity places the
     * returned view.
     */
    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_student_complete_diy_detail, null, false);
    }


    /**
     * Puts the state layout into its loading view; initData later switches it to the success or
     * error view when the detail response arrives.
     */
    @Override
    protected void loadData() {
        stateLayout.showLoadingView();
        loadData2();
    }

    /**
     * Reference text for type "22", taken from the first sub-question in loadData2 before initData
     * runs; initData lays the red highlight spans over a copy of it.
     */
    private String answerText;//diy题型的文本参考答案
    /**
     * Reads the intent extras before anything that depends on them, because the type checks below
     * and loadData2 both read homeWorkType.
     */
    @Override
    protected void initView() {
        qiu.niorgai.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.bg_color));
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        userId = intent.getIntExtra("userId", 0);
        homeWorkId = intent.getIntExtra("homeWorkId", 0);
        studentName = intent.getStringExtra("studentname");
        homeWorkType = intent.getStringExtra("homeWorkType");
        String homeworktitle = intent.getStringExtra("homeworkTitle");
        questionContent = intent.getStringExtra("questionContent");
        String tasrtTime = intent.getStringExtra("tasrtTime");
        String time = intent.getStringExtra("time");
        // A revoked submission hides the redo button, so the redo dialog cannot be opened again.
        boolean isRevoke = intent.getBooleanExtra("isRevoke", false);
        if (isRevoke) {
            tv_redo.setVisibility(View.GONE);
        } else {
            tv_redo.setVisibility(View.VISIBLE);
        }
        // Turns '-' into '.' and keeps only the first 16 characters, so the submit time extra
        // needs at least 16 characters when it is not empty.
        if (!TextUtils.isEmpty(time)) {
            time = time.replace("-", ".");
            time = time.substring(0, 16);
            tv_submittime.setText("提交时间：" + time);
        }
        mTvHead.setText(studentName);
        mTvTitle.setText(questionContent);
        // Only type "22" shows the reference-answer block; initData fills it once the detail
        // arrives.
        if (homeWorkType.equals("22")) {
            mLlDaan.setVisibility(View.VISIBLE);
        }
        // Type "21" shows pictures instead of audio or video, so only this type creates
        // picAdapter, a three-column grid over picList that initData refills.
        if (homeWorkType.equals("21")) {
            mVideoPlayer.setVisibility(View.GONE);
            mLlListener.setVisibility(View.GONE);
            picAdapter = new ImageListAdapter2(R.layout.item_diy_pic, picList);
            iv_pic.setLayoutManager(new GridLayoutManager(this, 3));
            iv_pic.setAdapter(picAdapter);
            picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the tapped picture full size, using the URL at the same position in
                    // picList.
                    BigPicActivity.start(StudentCompleteDiyDetailActivity.this, picList.get(position));
                }
            });
        }
        // Passes the homework and student ids to RedoDialogFragment through its arguments bundle.
        tv_redo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedoDialogFragment dialogFragment = new RedoDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("homeWorkId", homeWorkId);
                bundle.putInt("userId", userId);
                dialogFragment.setArguments(bundle);
                dialogFragment.show(getSupportFragmentManager(), null);
            }
        });
        // The score dialog is created once and reused; each opening restores the last chosen label
        // index and the comment currently shown on screen.
        mTvChangeEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentDialog == null) {
                    commentDialog = new ScoreDialog(StudentCompleteDiyDetailActivity.this);
                }
                List<String> labels = Arrays.asList(scoreLabels);
                commentDialog.showDialog();
                commentDialog.setScores(labels, selectedScoreIndex);
                commentDialog.setComment(tv_comment.getText().toString());
                //评论
                commentDialog.setConfirmListener(new ScoreDialog.OnConfirmListener() {
                    // selectedIndex is -1 when no label was chosen; otherwise the last character
                    // of the label is cut off, so "80分" becomes "80" before it is sent.
                    @Override
                    public void onClick(int selectedIndex) {
                        String scoreValue = "";
                        if (selectedIndex != -1) {
                            selectedScoreIndex = selectedIndex;
                            String scoreText = labels.get(selectedIndex);
                            scoreValue = scoreText.substring(0, scoreText.length() - 1);
                        }
                        // The loading dialog is shown before the empty check, so that branch has
                        // to cancel it again.
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(StudentCompleteDiyDetailActivity.this);
                        }
                        loadingDialog.showIfHidden();
                        // With neither a score nor a comment there is nothing to send, so the
                        // dialog just closes and no request is made.
                        if (TextUtils.isEmpty(scoreValue) && TextUtils.isEmpty(commentDialog.getComment())) {
                            if (loadingDialog != null) {
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.cancelIfShowing();
                                }
                            }
                            commentDialog.dismiss();
                            return;
                        }
                        submitScore(scoreValue);
                    }
                });
            }
        });
        // Three-way toggle: not playing starts from 0; paused seeks to playPosition and resumes;
        // playing pauses and saves the position.
        mIvPlayListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPlaying) {
                    isPlaying = true;
                    isPaused = false;
                    mIvPlayListener.setImageResource(R.mipmap.icon_pause);
                    playAudio(0, answerMedia);
                } else {
                    if (isPaused) {
                        isPaused = false;
                        mediaPlayer.seekTo(playPosition);
                        mIvPlayListener.setImageResource(R.mipmap.icon_pause);
                        mediaPlayer.start();
                        // Polling has to be restarted here because pauseAudio removed every
                        // callback on the handler.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int currentPosition = mediaPlayer.getCurrentPosition();
                                mSeekBar.setProgress(currentPosition);
                                mTvCurrentTime.setText(formatTime(currentPosition));
                                handler.postDelayed(this, UPDATE_SEEKBAR_DELAY);
                            }
                        }, UPDATE_SEEKBAR_DELAY);
                    } else {
                        mIvPlayListener.setImageResource(R.mipmap.icon_play);
                        pauseAudio();
                    }
                }
            }
        });
        // Reacts only to drags by the user; it stores the position so a later resume tap uses it,
        // and seeks the live player at once if one exists.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mSeekBar.setProgress(progress);
                    playPosition = progress;
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(playPosition);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        adjustVideoHeight();
        loadData2();
    }

    /**
     * Gives the video player the first chance to handle back; the activity closes only when the
     * player reports it did not consume the press.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Removes the handler callbacks after releasing the player so no pending polling runnable runs
     * once the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
        releaseMediaPlayer();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Stops any video playback as soon as the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    // 播放音频
    private void playAudio(final int position, String audKey) {
        audioUrl = audKey;
        if (TextUtils.isEmpty(audKey)) {
            return;
        }
        if (audKey.contains(" ")) {
            if (audKey.substring(audKey.length() - 1).equals(" ")) {
                audioUrl = audKey.substring(0, audKey.length() - 1);
            } else {
                audioUrl = audKey.replace(" ", "%20");
            }
        }
        if (audKey.contains("\"")) {
            audioUrl = audioUrl.replace("\"", "%22");
        }
        if (audKey.contains("{")) {
            audioUrl = audioUrl.replace("{", "%7B");
        }
        if (audKey.contains("}")) {
            audioUrl = audioUrl.replace("}", "%7D");
        }
        audioUrl = encodeAudioUrl();
        boolean playing = false;
        // isPlaying throws IllegalStateException on a player in an invalid state; such a player is
        // dropped and the holder is asked for a new one before stopping.
        if (mediaPlayer != null) {
            try {
                playing = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                MediaPlayerHolder.release();
                mediaPlayer = MediaPlayerHolder.getPlayer();
            }
            if (playing)
                mediaPlayer.stop();
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayerHolder.getPlayer();
            }
            // reset can throw for the same reason, and it is recovered the same way so
            // setDataSource always runs on a player in its idle state.
            try {
                mediaPlayer.reset();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                MediaPlayerHolder.release();
                mediaPlayer = MediaPlayerHolder.getPlayer();
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.prepareAsync();
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener; polling stops and the button goes back to play.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    handler.removeCallbacksAndMessages(null);
                    showExpiredDialog();
                    if (mIvPlayListener != null) {
                        mIvPlayListener.setImageResource(R.mipmap.icon_play);
                    }
                    isPlaying = false;
                    return true;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Polling starts once the source is ready; each run reposts itself every
                    // UPDATE_SEEKBAR_DELAY ms until a removeCallbacksAndMessages call stops it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int currentPosition = mediaPlayer.getCurrentPosition();
                            mSeekBar.setProgress(currentPosition);
                            handler.postDelayed(this, UPDATE_SEEKBAR_DELAY);
                            mTvCurrentTime.setText(formatTime(currentPosition));
                        }
                    }, UPDATE_SEEKBAR_DELAY);
                    // Seeks to the requested start position before starting; the duration in ms
                    // becomes the seek bar maximum, so progress and position use the same unit.
                    mediaPlayer.seekTo(position);
                    mediaPlayer.start();
                    int totalDuration = mediaPlayer.getDuration();
                    mTvCurrentTime.setText(formatTime(0));
                    mTvTotalTime.setText(formatTime(totalDuration));
                    mSeekBar.setMax(totalDuration);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Stops polling and resets position, icon, flag and seek bar, so the next tap
                    // starts again from the beginning.
                    handler.removeCallbacksAndMessages(null);
                    playPosition = 0;
                    if (mIvPlayListener != null) {
                        mIvPlayListener.setImageResource(R.mipmap.icon_play);
                    }
                    isPlaying = false;
                    mSeekBar.setProgress(0);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            isPlaying = false;
            if (mIvPlayListener != null) {
                mIvPlayListener.setImageResource(R.mipmap.icon_play);
            }
            releaseMediaPlayer();
        }
    }

    // 释放MediaPlayer
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            MediaPlayerHolder.release();
            mediaPlayer = null;
        }
    }


    /**
     * 音频已过期弹框
     */
    private void showExpiredDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("音频文件已过期");
        builder.setCancelable(true);
        builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    // SeekBar 进度刷新间隔（毫秒）
    private static final int UPDATE_SEEKBAR_DELAY = 200;
    /**
     * Created on the UI thread, so the polling runnables run there and can update views;
     * removeCallbacksAndMessages(null) cancels all of them at once.
     */
    private Handler handler = new Handler();
    private ImageListAdapter2 picAdapter;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.iv_xx1)
    ImageView iv_xx1;
    @BindView(R.id.iv_xx2)
    ImageView iv_xx2;
    @BindView(R.id.iv_xx3)
    ImageView iv_xx3;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;
    @BindView(R.id.tv_redo)
    TextView tv_redo;
    @BindView(R.id.iv_pic)
    RecyclerView iv_pic;
    /**
     * The list backing picAdapter; it is cleared and refilled in place so the adapter keeps the
     * same list instance.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Score entries from the detail response; submitScore uses only the first entry and does
     * nothing but close the loading dialog while this is null or empty.
     */
    private List<StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean> scoreList;

    /**
     * Posts homeWorkId and userId as JSON for the student's answer details. The map step passes
     * the response through unchanged, and the subscription is added to disposables so onDestroy
     * can cancel it.
     */
    private void initData() {
        StudentQuestionDetailBeanJson questionDetailBean = new StudentQuestionDetailBeanJson(homeWorkId, userId);
        Gson g = new Gson();
        String content = g.toJson(questionDetailBean);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        RetrofitClient.getRetrofit("https://api.example/api/").
                create(ApiService.class)
                .getStudentQuestionDetail(requestBody)
                .map(new Function<StudentQuestionDetailBean, StudentQuestionDetailBean>() {
                    @Override
                    public StudentQuestionDetailBean apply(StudentQuestionDetailBean o) throws Exception {
                        return o;
                    }
                }).compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<StudentQuestionDetailBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(StudentQuestionDetailBean studentQuestionDetailBean) {
                        if (studentQuestionDetailBean != null) {
                            // Only the "0000" code shows the content; any other code shows the
                            // server message in a toast and switches to the error view.
                            if (studentQuestionDetailBean.getCode().equals("0000")) {
                                stateLayout.showSuccessView();
                                StudentQuestionDetailBean.DataBean data = studentQuestionDetailBean.getData();
                                if (data != null) {
                                    // The teacher comment is taken from the first score entry and
                                    // shown only when it is not empty, so an earlier comment on
                                    // screen stays otherwise.
                                    if (data.getSubQuestionScoreList().size() != 0&&!TextUtils.isEmpty(data.getSubQuestionScoreList().get(0).TeacherComment)) {
                                        tv_comment.setText(data.getSubQuestionScoreList().get(0).TeacherComment);
                                    }
                                    scoreList = data.getSubQuestionScoreList();
                                    answerMedia = "";
                                    // Type "21" prefers AnswerContent and falls back to
                                    // AnswerAudio; the other types always use AnswerAudio.
                                    if (scoreList.size() > 0) {
                                        StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean subQuestionScoreListBean = scoreList.get(0);
                                        if (!TextUtils.isEmpty(subQuestionScoreListBean.getSubmitTime())) {
                                            mTvCreateTime.setText("创建时间： " + subQuestionScoreListBean.getSubmitTime());
                                        }
                                        updateScoreIcons(subQuestionScoreListBean);
                                        if (homeWorkType.equals("21")) {
                                            if (!TextUtils.isEmpty(subQuestionScoreListBean.getAnswerContent())) {
                                                answerMedia = subQuestionScoreListBean.getAnswerContent();
                                            } else {
                                                if (!TextUtils.isEmpty(subQuestionScoreListBean.getAnswerAudio())) {
                                                    answerMedia = subQuestionScoreListBean.getAnswerAudio();
                                                }
                                            }
                                        } else {
                                            answerMedia = subQuestionScoreListBean.getAnswerAudio();
                                        }
                                    }
                                    // Type "19" shows the audio controls, "20" and "22" load
                                    // answerMedia into the video player with saved progress turned
                                    // off, and any other type is treated as the picture list.
                                    if (homeWorkType.equals("19")) {
                                        mLlListener.setVisibility(View.VISIBLE);
                                        mVideoPlayer.setVisibility(View.GONE);
                                    } else if (homeWorkType.equals("20") || homeWorkType.equals("22")) {
                                        mLlListener.setVisibility(View.GONE);
                                        mVideoPlayer.setVisibility(View.VISIBLE);
                                        JzvdStd.SAVE_PROGRESS = false;
                                        mVideoPlayer.setUp(answerMedia, "");
                                    } else {
                                        iv_pic.setVisibility(View.VISIBLE);
                                        // Splits the picture string on ';', so "a.jpg;b.jpg" gives
                                        // two grid items.
                                        List<String> list_string = Arrays.asList(answerMedia.split(";"));
                                        picList.clear();
                                        picList.addAll(list_string);
                                        picAdapter.notifyDataSetChanged();
                                    }
                                    // For type "22", AnswerContent holds JSON with a word-by-word
                                    // assessment, which is parsed to mark the weak words in the
                                    // reference text.
                                    if (homeWorkType.equals("22") && scoreList.size() > 0) {
                                        StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean subQuestionScoreListBean = scoreList.get(0);
                                        String answerWord = subQuestionScoreListBean.getAnswerContent();
                                        if (!TextUtils.isEmpty(answerWord)) {
                                            GetScoreReadWordsBean2 getScoreReadWordsBean = new Gson().fromJson(answerWord, GetScoreReadWordsBean2.class
                                            );
                                            List<GetScoreReadWordsBean2.ResultBean.WordListBean> wordsList = getScoreReadWordsBean.getResult().getWordList();
                                           // Walks the assessed words in order through the
                                           // lowercased reference text, starting each search where
                                           // the previous match ended, so repeated words map to
                                           // successive occurrences. The word itself is searched
                                           // as given. With the reference "The cat and the dog"
                                           // and the words the(0.9), cat(0.2), and(0.8), the(0.3),
                                           // "cat" at 4..7 and the second "the" at 12..15 turn
                                           // red; a word that is not found leaves startIndex where
                                           // it was.
                                           if(wordsList!=null){
                                               SpannableString spannableString = new SpannableString(answerText);
                                               String targetText = answerText.toLowerCase();
                                               int startIndex = 0;
                                               for (int z = 0; z < wordsList.size(); z++) {
                                                   GetScoreReadWordsBean2.ResultBean.WordListBean wordListBean = wordsList.get(z);
                                                   int endIndex = startIndex;
                                                   String word =  wordListBean.getWord();
                                                   int index = targetText.indexOf(word, endIndex);
                                                   double score = wordListBean.getAnswerScore();
                                                   boolean isPunctuation = wordListBean.isIsPunctuation();
                                                   // A word turns red when its score is below 0.4 and
                                                   // it is not punctuation.
                                                   if (score < 0.4 && !isPunctuation && targetText.contains(word) && index != -1) {
                                                       spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E2000E")), index, index + word.length(),
                                                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                                   }
                                                   if (index != -1) {
                                                       startIndex = index + word.length();
                                                   }
                                               }
                                               mTvDaan.setText(spannableString);
                                           }
                                            // The three sub-scores are fractions shown as whole
                                            // percentages with the decimals cut off, so 0.876
                                            // shows as 87 on both the label and the bar.
                                            mTvLeft.setText((int) (subQuestionScoreListBean.IntegrityScore * 100) + "");
                                            mProgressLeft.setProgress((int) (subQuestionScoreListBean.IntegrityScore * 100));
                                            mTvMiddle.setText((int) (subQuestionScoreListBean.FluencyScore * 100) + "");
                                            mProgressMiddle.setProgress((int) (subQuestionScoreListBean.FluencyScore * 100));
                                            mTvRight.setText((int) (subQuestionScoreListBean.AccuracyScore * 100) + "");
                                            mProgressRight.setProgress((int) (subQuestionScoreListBean.AccuracyScore * 100));
                                        }else{
                                            mTvDaan.setText(answerText);
                                            ll_paragraph.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    stateLayout.showErrorView();
                                }
                            } else {
                                Toast.makeText(StudentCompleteDiyDetailActivity.this, studentQuestionDetailBean.getMessage(), Toast.LENGTH_SHORT).show();
                                stateLayout.showErrorView();
                            }
                        } else {
                            stateLayout.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stateLayout.showErrorView();
                    }
                });
    }

    /**
     * Ten labels offered in the score dialog; submitScore sends the label minus its last
     * character, so index 6 sends "70".
     */
    private String[] scoreLabels = new String[]{"10分", "20分", "30分", "40分", "50分",
            "60分", "70分", "80分", "90分", "100分"};
    /**
     * Index of the last label chosen, -1 for none; set when the dialog is confirmed and reset to
     * -1 when a loaded entry has ScoreLevel -1.
     */
    private int selectedScoreIndex = -1;

    /**
     * 提交分数
     */
    private void submitScore(String scoreValue) {
        if (scoreList != null && scoreList.size() > 0) {
            Gson gson = new Gson();
            int userid = scoreList.get(0).getUserId();
            int questionid = scoreList.get(0).getSubQuestionId();
            List<Integer> userIds = new ArrayList<>();
            userIds.add(userid);
            Map<String, Object> requestBodyMap = new HashMap<>();
            requestBodyMap.put("homeworkid", homeWorkId + "");
            requestBodyMap.put("questionId", questionid + "");
            requestBodyMap.put("userIds", userIds);
            if (!TextUtils.isEmpty(scoreValue))
                requestBodyMap.put("score", scoreValue);
            if (!TextUtils.isEmpty(commentDialog.getComment())) {
                requestBodyMap.put("Comment", commentDialog.getComment());
            }
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(requestBodyMap));
            RetrofitClient.getRetrofit("https://api.example/api/").
                    create(ApiService.class)
                    .changeDiyScore(requestBody)
                    .map(new Function<ChangeDiyScoreBean, ChangeDiyScoreBean>() {
                        @Override
                        public ChangeDiyScoreBean apply(ChangeDiyScoreBean o) throws Exception {
                            return o;
                        }
                    })
                    .compose(RetrofitClient.sObservableTransformer)
                    .subscribe(new Observer<ChangeDiyScoreBean>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(ChangeDiyScoreBean changeDiyScoreBean) {
                            // The dialog and loading indicator close on any response; a code other
                            // than "0000" changes nothing else on screen.
                            commentDialog.dismiss();
                            if (loadingDialog != null) {
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.cancelIfShowing();
                                }
                            }
                            if (changeDiyScoreBean != null) {
                                if (changeDiyScoreBean.getCode().equals("0000")) {
                                    Toast.makeText(StudentCompleteDiyDetailActivity.this, "打分成功！", Toast.LENGTH_SHORT).show();
                                    EventBus.getDefault().post(true);
                                    mTvChangeEnter.setText("修改评分");
                                    if (!TextUtils.isEmpty(commentDialog.getComment())) {
                                        tv_comment.setText(commentDialog.getComment());
                                    }
                                    if (!TextUtils.isEmpty(scoreValue)) {
                                        // The label value is turned into a fraction so the same
                                        // thresholds as updateScoreIcons apply; "70" gives 0.7,
                                        // which shows one gray and two black stars with the replay
                                        // background.
                                        float floatValue = Float.parseFloat(scoreValue) / 100;
                                        iv_xx1.setVisibility(View.VISIBLE);
                                        iv_xx2.setVisibility(View.VISIBLE);
                                        iv_xx3.setVisibility(View.VISIBLE);
                                        iv_type.setVisibility(View.VISIBLE);
                                        if (floatValue < 0.6) {
                                            iv_xx1.setImageResource(R.mipmap.shape_black);
                                            iv_xx2.setImageResource(R.mipmap.shape_black);
                                            iv_xx3.setImageResource(R.mipmap.shape_black);
                                            iv_type.setImageResource(R.mipmap.shape_practice_bg);
                                        } else if (floatValue >= 0.6 && floatValue < 0.8) {
                                            iv_xx1.setImageResource(R.mipmap.shape_gray);
                                            iv_xx2.setImageResource(R.mipmap.shape_black);
                                            iv_xx3.setImageResource(R.mipmap.shape_black);
                                            iv_type.setImageResource(R.mipmap.shape_replay_bg);
                                        } else if (floatValue >= 0.8 && floatValue < 0.95) {
                                            iv_xx1.setImageResource(R.mipmap.shape_gray);
                                            iv_xx2.setImageResource(R.mipmap.shape_gray);
                                            iv_xx3.setImageResource(R.mipmap.shape_black);
                                            iv_type.setImageResource(R.mipmap.shape_great_bg);
                                        } else {
                                            iv_xx1.setImageResource(R.mipmap.shape_gray);
                                            iv_xx2.setImageResource(R.mipmap.shape_gray);
                                            iv_xx3.setImageResource(R.mipmap.shape_gray);
                                            iv_type.setImageResource(R.mipmap.shape_excellent_bg);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request only closes the dialog and loading indicator; the
                            // screen keeps its previous score and comment.
                            commentDialog.dismiss();
                            if (loadingDialog != null) {
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.cancelIfShowing();
                                }
                            }
                        }
                    });
        } else if (loadingDialog != null) {
            loadingDialog.cancelIfShowing();
        }
    }


    /**
     * 更改星星和表情
     */
    private void updateScoreIcons(StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean subQuestionScoreListBean) {
        if (subQuestionScoreListBean.getScoreLevel() == -1) {//-1 表示未批改
            mTvChangeEnter.setText("评分");
            iv_xx1.setVisibility(View.GONE);
            iv_xx2.setVisibility(View.GONE);
            iv_xx3.setVisibility(View.GONE);
            iv_type.setVisibility(View.GONE);
            selectedScoreIndex = -1;
        } else {
            iv_xx1.setVisibility(View.VISIBLE);
            iv_xx2.setVisibility(View.VISIBLE);
            iv_xx3.setVisibility(View.VISIBLE);
            iv_type.setVisibility(View.VISIBLE);
            float score = subQuestionScoreListBean.getHomeworkScore();
            mTvChangeEnter.setText("修改评分");
            if (score != -1) {
                if (score < 0.6) {
                    iv_xx1.setImageResource(R.mipmap.shape_black);
                    iv_xx2.setImageResource(R.mipmap.shape_black);
                    iv_xx3.setImageResource(R.mipmap.shape_black);
                    iv_type.setImageResource(R.mipmap.shape_practice_bg);
                } else if (score >= 0.6 && score < 0.8) {
                    iv_xx1.setImageResource(R.mipmap.shape_gray);
                    iv_xx2.setImageResource(R.mipmap.shape_black);
                    iv_xx3.setImageResource(R.mipmap.shape_black);
                    iv_type.setImageResource(R.mipmap.shape_replay_bg);
                } else if (score >= 0.8 && score < 0.95) {
                    iv_xx1.setImageResource(R.mipmap.shape_gray);
                    iv_xx2.setImageResource(R.mipmap.shape_gray);
                    iv_xx3.setImageResource(R.mipmap.shape_black);
                    iv_type.setImageResource(R.mipmap.shape_great_bg);
                } else {
                    iv_xx1.setImageResource(R.mipmap.shape_gray);
                    iv_xx2.setImageResource(R.mipmap.shape_gray);
                    iv_xx3.setImageResource(R.mipmap.shape_gray);
                    iv_type.setImageResource(R.mipmap.shape_excellent_bg);
                }
            }
        }
    }

    /**
     * Does nothing unless the player is actually playing; it saves the position for the resume tap
     * and stops the polling runnable.
     */
    private void pauseAudio() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            playPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
            isPaused = true;
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Percent-encodes, as UTF-8, each character from a CJK or punctuation block and copies every
     * other character unchanged, including any % escapes added earlier; the full-width comma
     * U+FF0C becomes "%EF%BC%8C". Each UTF-16 char is checked on its own.
     */
    private String encodeAudioUrl() {
        String encodedMessage = "";
        char[] charArray = audioUrl.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            char currentChar = charArray[i];
            if (isPunctuationChar(currentChar) || isCjkChar(currentChar)) {
                try {
                    encodedMessage += URLEncoder.encode(String.valueOf(currentChar), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                encodedMessage += currentChar;
            }
        }
        return encodedMessage;
    }

    //动态调整视频高度，宽高比16:9
    private void adjustVideoHeight() {
        int width = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams videoParams = mVideoPlayer.getLayoutParams();
        videoParams.width = width - DensityUtils.dp2px(this, 32);
        videoParams.height = (int) (videoParams.width * 0.5625F);
        mVideoPlayer.setLayoutParams(videoParams);
    }


    /**
     * Type "22" needs the reference text before the detail can be highlighted, so initData runs
     * only after the sub-question list has loaded with the "0000" code and at least one item.
     * Otherwise no detail request is sent and the state layout is not changed from here. Other
     * types call initData directly.
     */
    private void loadData2() {
        if (homeWorkType.equals("22")) {
            api.getSubQuestionList(homeWorkId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ActivityObserver<SubQuestionBeans>(null) {
                        @Override
                        public void onResult(SubQuestionBeans subQuestionBeans) {
                            if (TextUtils.equals("0000", subQuestionBeans.getCode())) {
                                List<SubQuestionBeans.DataBean> data = subQuestionBeans.getData();
                                if (data != null && data.size() != 0) {
                                    answerText = data.get(0).getAnswer();
                                    initData();
                                }
                            }
                        }
                    });
        } else {
            initData();
        }
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds, but returns only two-digit
     * minutes and seconds, so whole hours are dropped: 75,500 ms gives "01:15", and 3,725,000 ms
     * (1 h 2 min 5 s) gives "02:05".
     */
    public String formatTime(long millis) {
        long SECOND = 1000;
        long MINUTE = SECOND * 60;
        long HOUR = MINUTE * 60;
        long DAY = HOUR * 24;

        long day = millis / DAY;
        millis -= day * DAY;
        long hour = millis / HOUR;
        millis -= hour * HOUR;
        long minute = millis / MINUTE;
        millis -= minute * MINUTE;
        long second = millis / SECOND;
        millis -= second * SECOND;
        long milliSecond = millis;

        String strDay = day < 10 ? "0" + day : "" + day;
        String strHour = hour < 10 ? "0" + hour : "" + hour;
        String strMinute = minute < 10 ? "0" + minute : "" + minute;
        String strSecond = second < 10 ? "0" + second : "" + second;
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;

        return strMinute + ":" + strSecond;
    }

    /**
     * Covers the CJK ideograph blocks as well as three punctuation and form blocks that
     * isPunctuationChar also checks; encodeAudioUrl ORs the two methods, so that overlap does no
     * harm.
     */
    public boolean isCjkChar(char c) {
        // 检查字符是否属于中日韩文字或中日韩标点相关区块
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }

    /**
     * Matches characters in the general punctuation, CJK symbol, half/full-width, CJK
     * compatibility form and vertical form blocks; ASCII punctuation is in none of these, so it is
     * never encoded here.
     */
    @SuppressLint("NewApi")
    public boolean isPunctuationChar(char c) {
        // 这个方法用于检查字符是否属于中文标点符号
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || block == Character.UnicodeBlock.VERTICAL_FORMS;

    }
}
