/*
 * Shows one book's picture-book or video homework exercises as a list, either for a chosen student
 * (with teacher actions) or as a plain preview when isLook is set. initView reads the launch
 * extras, configures the title and the recommend button, and wires the adapter's row and child
 * clicks; initData then fetches the list, and onResume fetches it again on every later return. All
 * audio rows share one MediaPlayer from MediaPlayerHolder, started by playAudio, with
 * selectedPosition, playing, paused and playPosition deciding which row owns it and whether a tap
 * starts, resumes or pauses. A Handler polls playback progress every 200 ms into the owning row's
 * seek bar. EventBus string events keep the recommend button in step with other screens.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.czt.mp3recorder.MP3Recorder;

import cn.iwgang.countdownview.CountdownView;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.BaseData;
import com.ly.teacher.lyteacher.bean.FlowerListBean;
import com.ly.teacher.lyteacher.bean.PdfHomeworkBean;
import com.ly.teacher.lyteacher.bean.PlanDetailBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.PdfHomeworkAdapter;
import com.ly.teacher.lyteacher.ui.dialogfragment.RecommendDialogFragment;
import com.ly.teacher.lyteacher.utils.MediaPlayerHolder;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

/**
 * Relies on BaseGuActivity to call getLayoutId, initView and initData and to supply sSharedApi,
 * mStateLayout and showShortToast.
 */
public class PdfHomeworkActivity extends BaseGuActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_baogao)
    TextView mTvBaogao;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;
    /**
     * Set only when not in look mode, from the "bean" extra. Its recommendState (1 means already
     * recommended) drives the header button's label and what toggleRecommend does.
     */
    private FlowerListBean.ResultBean.StuExamFlowLikesBean student;
    /**
     * Always kept as a string; start converts its int id with id + "" before putting it in the
     * intent.
     */
    private String bookId;
    private boolean isLook;
    /**
     * 1 for picture-book homework and 2 for video homework, matching the sourceType note in
     * toggleRecommend; it defaults to 1 when the extra is absent.
     */
    private int type;
    private JzvdStd headerVideo;
    private PdfHomeworkAdapter adapter;
    private List<PdfHomeworkBean.ResultBean.DataBean> dataList = new ArrayList<>();
    /**
     * Data index of the row whose controls currently own the shared MediaPlayer; -1 means no row
     * has been touched yet.
     */
    private int selectedPosition = -1;
    private boolean recording = false;//是否正在录音
    MediaPlayer mediaPlayer;
    /**
     * playing stays true from the first tap until completion, error or a switch to another row,
     * while paused tells a paused player apart from a running one; together they choose the start,
     * resume or pause branch in the click handler.
     */
    private boolean playing;
    //下次继续播放的位置
    private int playPosition;
    /**
     * Runs every progress-polling Runnable. removeCallbacksAndMessages(null) on pause, completion,
     * error, row switch and destroy is the only way those self-reposting loops stop.
     */
    Handler progressHandler = new Handler();
    private boolean paused;
    /**
     * The normalised, percent-encoded form of the last URL passed to playAudio; this is what
     * setDataSource receives.
     */
    private String audioUrl;
    private Handler handler = new Handler();

    private MP3Recorder disposable;
    /**
     * Local cached recording for the last touched row; playback prefers it over the remote answer
     * path when the file exists.
     */
    private File voiceFile;
    private int dataId;
    private int pictureBookExerciseId;
    private String answerVideoPath;
    /**
     * The first onResume comes right after initData has already loaded the list, so this flag
     * makes onResume skip that one reload.
     */
    private boolean firstResume = true;

    /**
     * Opens the screen for one student. classId and className are not read in initView; only
     * toggleRecommend reads them back from the intent, for the recommend and withdraw requests.
     */
    public static void start(Context context, FlowerListBean.ResultBean.StuExamFlowLikesBean student, int id, int classId, String className, int type) {
        Intent starter = new Intent(context, PdfHomeworkActivity.class);
        starter.putExtra("bean", student);
        starter.putExtra("bookId", id + "");
        starter.putExtra("classId", classId);
        starter.putExtra("className", className);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    /**
     * Opens the preview mode. No "bean" extra is put, so student stays null, the recommend button
     * is hidden and initData queries with student id "0".
     */
    public static void startLook(Context context, String id, boolean isLook, int type) {
        Intent starter = new Intent(context, PdfHomeworkActivity.class);
        starter.putExtra("bookId", id);
        starter.putExtra("isLook", isLook);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_homework;
    }

    /**
     * Reads the launch extras, sets the title from type (types other than 1 and 2 keep the
     * layout's title) and attaches the adapter and its click handlers. In video preview mode it
     * also loads a header video.
     */
    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(PdfHomeworkActivity.this, Color.parseColor("#28a7ff"));
        mStateLayout.showSuccessView();
        Intent intent = getIntent();
        bookId = intent.getStringExtra("bookId");
        isLook = intent.getBooleanExtra("isLook", false);
        type = intent.getIntExtra("type", 1);
        if (type == 1) {
            mTvTitle.setText("绘本作业");
        } else if (type == 2) {
            mTvTitle.setText("视频作业");
        }

        // Outside look mode the "bean" extra is cast to the student bean and read at once, so
        // start must always put it.
        if (!isLook) {
            student = (FlowerListBean.ResultBean.StuExamFlowLikesBean) intent.getSerializableExtra("bean");
            if (student.recommendState == 1) {
                mTvBaogao.setText("撤回推荐");
                mTvBaogao.setTextColor(Color.parseColor("#457DAC"));
                mTvBaogao.setBackgroundResource(R.drawable.shape_baogao_cancel);
            } else {
                mTvBaogao.setText("推荐学生");
                mTvBaogao.setTextColor(Color.parseColor("#945518"));
                mTvBaogao.setBackgroundResource(R.drawable.shape_baogao);
            }
        } else {
            mTvBaogao.setVisibility(View.GONE);
        }

        // The third argument tells the adapter whether a student is shown, the fourth whether this
        // is a preview.
        adapter = new PdfHomeworkAdapter(R.layout.item_pdf_homework, dataList, student == null ? false : true, isLook);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        // In look mode only read-along exercises (type 5) open. Otherwise only submitted rows
        // respond: types 1 to 4 open the detail screen, 5 opens the read-along screen, and any
        // other type does nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PdfHomeworkBean.ResultBean.DataBean bean = dataList.get(position);
                if (isLook) {
                    if (bean.getExerciseType() == 5) {//跟读
                        PdfReadActivity.start(PdfHomeworkActivity.this, bean, isLook);
                    }
                } else {
                    if (dataList.get(position).isSubmit) {
                        switch (bean.getExerciseType()) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                PdfDiyDetailActivity.launch(PdfHomeworkActivity.this, bean);
                                break;
                            case 5://跟读
                                PdfReadActivity.start(PdfHomeworkActivity.this, bean, isLook);
                                break;
                        }
                    }
                }
            }
        });
        // Runs in two halves. The first half, only outside look mode, drives the answer-audio and
        // answer-video controls using the raw position. The second half always runs and drives the
        // reference-audio controls at position plus the header count. Both share the same player
        // state.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Captured before the first half overwrites selectedPosition, so the second half
                // can still tell that the user moved to a different row.
                int previousPosition = selectedPosition;
                if (!isLook) {
                    TextView tv_time_max = (TextView) adapter.getViewByPosition(mRecycler, position, R.id.tv_time_max);
                    JzvdStd video = (JzvdStd) adapter.getViewByPosition(mRecycler, position, R.id.video);
                    TextView tv_time_curr = (TextView) adapter.getViewByPosition(mRecycler, position, R.id.tv_time_curr);
                    TextView tv_time_length = (TextView) adapter.getViewByPosition(mRecycler, position, R.id.tv_time_length);
                    TextView tv_time_right = (TextView) adapter.getViewByPosition(mRecycler, position, R.id.tv_time_right);
                    SeekBar seek_bar = (SeekBar) adapter.getViewByPosition(mRecycler, position, R.id.seek_bar);
                    ImageView start_play = (ImageView) adapter.getViewByPosition(mRecycler, position, R.id.iv_play);
                    ImageView iv_play_start = (ImageView) adapter.getViewByPosition(mRecycler, position, R.id.iv_play_start);
                    RelativeLayout rl_gudu = (RelativeLayout) adapter.getViewByPosition(mRecycler, position, R.id.rl_gudu);
                    CountdownView countdownView = (CountdownView) adapter.getViewByPosition(mRecycler, position, R.id.count_time);

                    PdfHomeworkBean.ResultBean.DataBean bean = dataList.get(position);
                    // Refreshed on every child click, so voiceFile, answerVideoPath and the like
                    // toggle always refer to the row just touched.
                    dataId = bean.getId();
                    pictureBookExerciseId = bean.getPictureBookExerciseId();
                    answerVideoPath = bean.getAnswerVideoPath();
                    //音频
                    voiceFile = new File(getExternalCacheDir().getAbsolutePath() + "/voice/" + dataId + pictureBookExerciseId + ".mp3");

                    // While recording, a tap on any other row only shows a toast and returns
                    // before any state changes; taps on the recording row go through.
                    if (recording) {
                        if (selectedPosition != -1 && selectedPosition != position) {
                            Toast.makeText(PdfHomeworkActivity.this, "录音中~", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Moving to a new row stops the old playback and rewinds the old row's
                    // controls. playing=false makes the next play tap take the fresh-start branch,
                    // and playPosition=0 drops the old resume point.
                    if (selectedPosition != -1 && selectedPosition != position) {
                        playPosition = 0;
                        playing = false;
                        paused = true;

                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }

                        //重置进度条跟图标
                        SeekBar seekBar = (SeekBar) adapter.getViewByPosition(mRecycler, selectedPosition, R.id.seek_bar);
                        ImageView imageView = (ImageView) adapter.getViewByPosition(mRecycler, selectedPosition, R.id.iv_play);
                        TextView textView = (TextView) adapter.getViewByPosition(mRecycler, selectedPosition, R.id.tv_time_curr);
                        if (seekBar != null) {
                            seekBar.setProgress(0);
                        }
                        if (imageView != null) {
                            imageView.setImageResource(R.mipmap.btn_play_nor);
                        }
                        if (textView != null) {
                            textView.setText("00:00");
                        }
                        // Stops the old poll loop, which would otherwise keep writing into the
                        // previous row's seek bar.
                        progressHandler.removeCallbacksAndMessages(null);
                    }
                    selectedPosition = position;

                    // A new listener is attached on every click so it always refers to the current
                    // row's seek bar. The fromUser check ignores the poll loop's own setProgress
                    // calls, and a drag stores playPosition so a later resume continues from
                    // there.
                    if (seek_bar != null) {
                        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                if (fromUser && mediaPlayer != null){
                                    seek_bar.setProgress(progress);
                                    playPosition = progress;
                                    mediaPlayer.seekTo(playPosition);
                                }
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {

                            }
                        });
                    }

                    switch (view.getId()) {
                        // Rows with id 0 cannot be liked, because the like request is keyed by
                        // that id.
                        case R.id.tv_like:
                            if (dataList.get(position).getId() != 0) {
                                toggleTeacherLike(dataList.get(position), position);
                            }
                            break;
                        case R.id.iv_play:
                            // Fresh start from 0 ms. The cached local recording wins when the file
                            // exists; otherwise the remote answerVideoPath is streamed.
                            if (!playing) {//开始播放
                                playing = true;
                                paused = false;
                                start_play.setImageResource(R.mipmap.pause);
                                if (voiceFile != null && voiceFile.exists()) {
                                    playAudio(0, voiceFile.getAbsolutePath(), start_play, seek_bar, tv_time_curr, tv_time_right);
                                } else {
                                    playAudio(0, answerVideoPath, start_play, seek_bar, tv_time_curr, tv_time_right);
                                }
                            } else {//继续播放或者暂停
                                // A paused player resumes at playPosition and restarts the 200 ms
                                // poll. A running player is paused instead, which also saves its
                                // position.
                                if (paused) {
                                    paused = false;
                                    mediaPlayer.seekTo(playPosition);
                                    start_play.setImageResource(R.mipmap.pause);
                                    mediaPlayer.start();
                                    //重新刷新进度和映射时间
                                    progressHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            int progress = mediaPlayer.getCurrentPosition();
                                            seek_bar.setProgress(progress);
                                            tv_time_curr.setText(formatTime(progress));
                                            progressHandler.postDelayed(this, 200);
                                        }
                                    }, 200);
                                } else {
                                    start_play.setImageResource(R.mipmap.btn_play_nor);
                                    pausePlayback();
                                }
                            }
                            break;
                        // Shows the row's JzvdStd player and plays answerVideoPath with an empty
                        // title.
                        case R.id.iv_cover:
                            video.setVisibility(View.VISIBLE);
                            video.setUp(answerVideoPath, "");
                            video.startVideo();
                            break;
                    }
                }
                // These rows sit behind any header view, so the header count is added. With the
                // one-item video header, data row 2 is adapter position 3.
                ImageView start = (ImageView) adapter.getViewByPosition(mRecycler, adapter.getHeaderLayoutCount() + position, R.id.iv_start);
                SeekBar seekBar2 = (SeekBar) adapter.getViewByPosition(mRecycler, adapter.getHeaderLayoutCount() + position, R.id.seekBar2);
                TextView textView1 = (TextView) adapter.getViewByPosition(mRecycler, adapter.getHeaderLayoutCount() + position, R.id.tv_duration2);

                // The same row-switch reset as in the first half, here for the reference controls,
                // keyed on previousPosition because selectedPosition may already hold the new row.
                if (previousPosition != -1 && previousPosition != position) {
                    playPosition = 0;
                    playing = false;
                    paused = true;

                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }

                    SeekBar seekBar = (SeekBar) adapter.getViewByPosition(mRecycler, previousPosition + adapter.getHeaderLayoutCount(), R.id.seekBar2);
                    ImageView imageView = (ImageView) adapter.getViewByPosition(mRecycler, previousPosition + adapter.getHeaderLayoutCount(), R.id.iv_start);
                    TextView textView = (TextView) adapter.getViewByPosition(mRecycler, previousPosition + adapter.getHeaderLayoutCount(), R.id.tv_duration2);

                    if (seekBar != null) {
                        seekBar.setProgress(0);
                    }
                    if (imageView != null) {
                        imageView.setImageResource(R.mipmap.play);
                    }
                    progressHandler.removeCallbacksAndMessages(null);
                }
                selectedPosition = position;

                switch (view.getId()) {
                    // Flips the row's isLookCankao flag and rebinds the whole list so the adapter
                    // redraws with the new value.
                    case R.id.tv_guangmu:
                    case R.id.updata: // PdfHomeworkAdapter's id
                        boolean b = dataList.get(position).isLookCankao;
                        dataList.get(position).isLookCankao = !b;
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_start:
                        // The same three-way start, resume or pause logic, playing
                        // referenceAnswerPath. The null timeLength tells playAudio these are
                        // reference controls, which picks the "play" icon on error or completion.
                        // The resume loop updates only the seek bar, not any time text.
                        if (!playing) {//开始播放
                            playing = true;
                            paused = false;
                            start.setImageResource(R.mipmap.stop);
                            playAudio(0, dataList.get(position).referenceAnswerPath, start, seekBar2, textView1, null);
                        } else if (paused) {//继续播放
                            paused = false;
                            mediaPlayer.seekTo(playPosition);
                            start.setImageResource(R.mipmap.stop);
                            mediaPlayer.start();
                            progressHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int progress = mediaPlayer.getCurrentPosition();
                                    seekBar2.setProgress(progress);
                                    progressHandler.postDelayed(this, 200);
                                }
                            }, 200);
                        } else {//暂停
                            start.setImageResource(R.mipmap.play);
                            pausePlayback();
                        }
                        break;
                }
            }
        });

        // A student's name replaces the type title set above.
        if (student != null) {
            mTvBaogao.setVisibility(View.VISIBLE);
            mTvTitle.setText(student.getStudentName());
            int recommendState = student.recommendState;
        }
        //视频作业预览header
        if (type == 2 && isLook) {
            sSharedApi.getPlanDetail(bookId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ActivityObserver<PlanDetailBean>(this) {
                        @Override
                        public void onResult(PlanDetailBean msg) {
                            if (msg.getCode() == 200) {
                                View headerView = LayoutInflater.from(PdfHomeworkActivity.this)
                                        .inflate(R.layout.header_iv_item, null);
                                headerVideo = headerView.findViewById(R.id.video);
                                Glide.with(PdfHomeworkActivity.this)
                                        .load(msg.getResult().getVideoFilePath())
                                        .into(headerVideo.posterImageView);
                                adapter.setHeaderView(headerView);
                                mRecycler.scrollToPosition(0);

                                String proxyUrl = MyApplication.getProxyCacheServer(PdfHomeworkActivity.this)
                                        .getProxyUrl(msg.getResult().getVideoFilePath());
                                // Turns off Jzvd's saved-progress feature before the header video
                                // is set up.
                                Jzvd.SAVE_PROGRESS = false;
                                headerVideo.setUp(proxyUrl, "");
                            }
                        }
                    });
        }
    }

    /**
     * Normalises the URL, takes the shared player from MediaPlayerHolder, resets it and prepares
     * it asynchronously. Playback, polling and the maximum of the seek bar start only in the
     * prepared callback. A null timeLength marks the reference controls. An empty URL returns at
     * once, leaving the caller's pause icon and playing=true as they were.
     */
    private void playAudio(int startPosition, String audioUrl, ImageView ivPlay, SeekBar seekBar1, TextView timeCurr, TextView timeLength) {
        this.audioUrl = audioUrl;

        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }

        // A trailing space is only trimmed and other spaces stay: "a b.mp3 " becomes "a b.mp3".
        // Without a trailing space every space becomes %20: "a b.mp3" becomes "a%20b.mp3".
        if (audioUrl.contains(" ")) {
            if (" ".equals(audioUrl.substring(audioUrl.length() - 1))) {
                this.audioUrl = audioUrl.substring(0, (audioUrl.length() - 1));
            } else {
                this.audioUrl = audioUrl.replace(" ", "%20");
            }
        }
        // The contains checks read the parameter, while the replacements apply to the
        // already-rewritten field.
        if (audioUrl.contains("\"")) {
            this.audioUrl = this.audioUrl.replace("\"", "%22");
        }
        if (audioUrl.contains("{")) {
            this.audioUrl = this.audioUrl.replace("{", "%7B");
        }
        if (audioUrl.contains("}")) {
            this.audioUrl = this.audioUrl.replace("}", "%7D");
        }

        // CJK characters and punctuation are then UTF-8 percent-encoded; ASCII, including any %
        // escapes added above, passes through unchanged.
        this.audioUrl = encodeAudioUrl();

        // isPlaying throws IllegalStateException on a player in a bad state; in that case the
        // holder's instance is released and replaced before use.
        if (mediaPlayer != null) {
            boolean bool = false;

            try {
                bool = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                mediaPlayer = null;

                MediaPlayerHolder.release();
                mediaPlayer = MediaPlayerHolder.getPlayer();
            }

            if (bool) mediaPlayer.stop();

        }

        try {
            if (mediaPlayer == null)
                mediaPlayer = MediaPlayerHolder.getPlayer();

            try {
                // reset returns the player to the idle state so setDataSource is allowed again. If
                // it throws, a fresh player is taken from the holder.
                mediaPlayer.reset();
            } catch (IllegalStateException e) {
                mediaPlayer = null;

                MediaPlayerHolder.release();
                mediaPlayer = MediaPlayerHolder.getPlayer();
            }

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(this.audioUrl);
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.prepareAsync();

            // Stops polling and restores the row's play icon (btn_play_nor for answer rows, play
            // for reference rows). playing=false makes the next tap start over. Returning true
            // marks the error as handled, so the completion listener is not called for it.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                progressHandler.removeCallbacksAndMessages(null);

                Toast.makeText(this, "播放错误", Toast.LENGTH_SHORT).show();
                if (ivPlay != null) {
                    if (timeLength != null)
                        ivPlay.setImageResource(R.mipmap.btn_play_nor);
                    else ivPlay.setImageResource(R.mipmap.play);
                }

                playing = false;
                return true;
            });

            // Polling starts 200 ms after playback starts. Until that first tick the current-time
            // label shows the total duration: 95000 ms shows "01:35". The seek bar's maximum is
            // set to the duration so its progress values are milliseconds.
            mediaPlayer.setOnPreparedListener(mp -> {
                progressHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int progress = mediaPlayer.getCurrentPosition();
                        seekBar1.setProgress(progress);

                        progressHandler.postDelayed(this, 200);

                        timeCurr.setText(formatTime(progress));
                    }
                }, 200);

                mediaPlayer.seekTo(startPosition);
                mediaPlayer.start();

                //这里设置最大值是音频总长
                int duration = mediaPlayer.getDuration();
                timeCurr.setText(formatTime(duration));
                if (timeLength != null) {
                    timeLength.setText(formatTime(duration));
                }

                seekBar1.setMax(duration);
            });

            // A finished track stops polling, rewinds the seek bar and the resume point and sets
            // playing=false, so the next tap restarts from the beginning.
            mediaPlayer.setOnCompletionListener(mp -> {
                progressHandler.removeCallbacksAndMessages(null);
                playPosition = 0;

                if (ivPlay != null) {
                    if (timeLength != null)
                        ivPlay.setImageResource(R.mipmap.btn_play_nor);
                    else ivPlay.setImageResource(R.mipmap.play);
                }

                playing = false;

                seekBar1.setProgress(0);
            });
        } catch (IOException e) {
            e.printStackTrace();

            mediaPlayer.stop();
            releasePlayer();
            playing = false;
        }
    }

    /**
     * Reacts only to the "success" string. It marks the student as recommended, flips the button
     * to its withdraw look and rebroadcasts "recommend" for other listeners.
     */
    @Subscribe
    public void onEvent(String event) {
        if (TextUtils.equals("success", event)) {
            //推荐成功
            mTvBaogao.setText("撤回推荐");
            mTvBaogao.setTextColor(Color.parseColor("#457DAC"));
            mTvBaogao.setBackgroundResource(R.drawable.shape_baogao_cancel);
            student.recommendState = 1;
            EventBus.getDefault().post("recommend");
        }
    }

    /**
     * Picks the student id for the query: "0" in look mode, the student's id when one was passed,
     * otherwise the logged-in user id stored in preferences. The page size "9999" with ascending
     * "sequence" order fetches the whole list in order, and a success replaces the list wholesale.
     */
    @Override
    public void initData() {
        String studentId = "";
        if (isLook) {//绘本 视频作业预览
            studentId = "0";
        } else {
            if (student != null) {
                studentId = student.getStudentId() + "";
            } else {
                studentId = PrefsHelper.getInt2(PdfHomeworkActivity.this, "userId", 0) + "";
            }
        }

        sSharedApi.getPdfHomeworkList(studentId, "normal", bookId, "9999", "sequence", "Asc", type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<PdfHomeworkBean>(null) {
                    @Override
                    public void onResult(PdfHomeworkBean msg) {
                        if (msg.getCode() == 200) {
                            dataList.clear();
                            dataList.addAll(msg.getResult().getData());
                            adapter.notifyDataSetChanged();
                            // The empty-state view is updated only on a 200 response; any other
                            // code leaves the list and the view as they were.
                            if (dataList.size() == 0) {
                                mTvNodata.setVisibility(View.VISIBLE);
                            } else {
                                mTvNodata.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    /**
     * Reloads on every resume after the first, so results changed in the detail or read-along
     * screens show up when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
        if (!firstResume) {
            initData();
        }
        firstResume = false;
    }

    /**
     * Jzvd.backPress gets the first chance (for example to leave full-screen video), but only once
     * a header video exists.
     */
    @Override
    public void onBackPressed() {
        if (headerVideo != null && Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Stops the poll loop before releasing the player so no queued tick calls a released player.
     * Any recorder is then stopped and all Jzvd videos are released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        progressHandler.removeCallbacksAndMessages(null);
        releasePlayer();
        if (disposable != null) {
            disposable.stop();
            disposable = null;
        }
        handler.removeCallbacksAndMessages(null);

        Jzvd.releaseAllVideos();
    }

    /**
     * Releases the holder's player and drops this activity's reference; the next playAudio takes a
     * fresh one from the holder.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            MediaPlayerHolder.release();
            mediaPlayer = null;
        }
    }

    /**
     * Acts only while the player is actually playing. Otherwise nothing changes, and paused and
     * playPosition keep their old values.
     */
    private void pausePlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            playPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
            paused = true;

            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Sends the opposite of the row's current like state (1 becomes 0; any other value becomes 1).
     * On a 200 response the local flag is flipped the same way and only that row is rebound.
     */
    private void toggleTeacherLike(PdfHomeworkBean.ResultBean.DataBean bean, int position) {
        JSONObject params = new JSONObject();
        params.put("id", bean.getId());
        params.put("liked", (dataList.get(position).theacherLiked == 1) ? 0 : 1);
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), params.toString());

        sSharedApi.updateTeacherLike(bean.getId(), requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseData>(this) {
                    @Override
                    public void onResult(BaseData data) {
                        if (data.code == 200) {
                            if (bean.theacherLiked == 0) {
                                showShortToast("表扬成功~");
                                dataList.get(position).theacherLiked = 1;
                                adapter.notifyItemChanged(position);
                            } else {
                                showShortToast("取消表扬成功~");
                                dataList.get(position).theacherLiked = 0;
                                adapter.notifyItemChanged(position);
                            }
                        }
                    }
                });
    }

    /**
     * Back finishes the screen; the header button toggles the recommendation.
     */
    @OnClick({R.id.iv_back, R.id.tv_baogao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_baogao:
                toggleRecommend();
                break;
        }
    }

    /**
     * Reads student with no null check, so it works only outside look mode, where the button is
     * visible. An already recommended student gets a withdraw request and, on success, the button
     * reverts and "recommend" is broadcast. Otherwise the recommend dialog opens, and its result
     * returns through onEvent.
     */
    private void toggleRecommend() {
        if (student.recommendState == 1) {
            //撤销推荐
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("examStudentId", student.getStudentId());
            jsonParams.put("examStudentName", student.getStudentName());
            jsonParams.put("pictureBookId", bookId);
            jsonParams.put("teacherId", PrefsHelper.getInt2(PdfHomeworkActivity.this, "userId", 0));
            jsonParams.put("teacherName", PrefsHelper.getString2(PdfHomeworkActivity.this, "realName"));
            jsonParams.put("classId", getIntent().getIntExtra("classId", 0));
            jsonParams.put("className", getIntent().getStringExtra("className"));
            jsonParams.put("sourceType", type);//1绘本 2视频
            RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), jsonParams.toString());

            sSharedApi.cancelRecommend(requestBody)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ActivityObserver<BaseData>(null) {
                        @Override
                        public void onResult(BaseData data) {
                            if (data.code == 200) {
                                showShortToast("撤销推荐成功~");

                                EventBus.getDefault().post("recommend");

                                mTvBaogao.setText("推荐学生");
                                mTvBaogao.setTextColor(Color.parseColor("#945518"));
                                mTvBaogao.setBackgroundResource(R.drawable.shape_baogao);

                                student.recommendState = 0;
                            } else {
                                showShortToast("撤销失败~");
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            super.onError(e);
                            showShortToast("撤销失败~");
                        }
                    });
        } else {
            //推荐学生
            RecommendDialogFragment dialogFragment = new RecommendDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("examStudentId", student.getStudentId());
            bundle.putString("examStudentName", student.getStudentName());
            bundle.putString("pictureBookId", bookId);
            bundle.putInt("classId", getIntent().getIntExtra("classId", 0));
            bundle.putString("className", getIntent().getStringExtra("className"));
            bundle.putInt("type", type);
            dialogFragment.setArguments(bundle);
            dialogFragment.show(getSupportFragmentManager(), null);
        }
    }

    //把毫秒值转换为分钟:秒
    public String formatTime(long time) {
        long day = time / (24 * 60 * 60 * 1000);
        long hour = (time - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long min = ((time - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);
        long s = (((time - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) - min * 60 * 1000) / 1000;
        long ms = (((time - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) - min * 60 * 1000) - s * 1000;

        String strDay = day < 10 ? "0" + day : "" + day;
        String strHour = hour < 10 ? "0" + hour : "" + hour;
        String strMin = min < 10 ? "0" + min : "" + min;
        String strS = s < 10 ? "0" + s : "" + s;
        String strMs = ms < 10 ? "0" + ms : "" + ms;
        strMs = ms < 100 ? "0" + strMs : "" + strMs;
        return strMin + ":" + strS;
    }

    /**
     * 判断是否为中文字符
     */
    public boolean isCjkChar(char input) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(input);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                // 全角符号 和 工商标号
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                // 全角ASCII 全角中英文标点 半宽片假名 半宽平假名 半宽韩文字母
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                // 常用标点
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }

    /**
     * 判断是否为标点符号
     */
    @SuppressLint("NewApi")
    public boolean isPunctuationChar(char input) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(input);
        return block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || block == Character.UnicodeBlock.VERTICAL_FORMS;
    }

    /**
     * URL 编码
     * 将中文字符和标点符号转为utf-8编码格式
     */
    private String encodeAudioUrl() {
        char[] chars = this.audioUrl.toCharArray();

        String str = "";
        for (char aChar : chars) {
            if (isPunctuationChar(aChar) || isCjkChar(aChar)) {
                try {
                    str += URLEncoder.encode(String.valueOf(aChar), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                str += aChar;
            }
        }

        return str;
    }

}
