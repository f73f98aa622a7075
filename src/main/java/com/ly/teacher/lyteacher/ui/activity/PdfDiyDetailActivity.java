/*
 * Shows one submitted or pending homework answer passed in through launch: the prompt, the
 * recorded audio, video or photo answer, and once it is submitted, the score stars, teacher
 * comment and per-word feedback. initView reads the exercise type and submitted flag from the
 * intent bean and decides which panels start visible, then updateHomeworkView fills them from the
 * same bean; loadData runs it a second time. Audio answers play through a MediaPlayer taken from
 * MediaPlayerHolder. playAudio escapes and encodes the URL, prepares it asynchronously and starts
 * a 200 ms handler loop that moves the seek bar and time label. The click handler moves between
 * play, pause and resume using the playing, paused and playPosition fields. Video answers play in
 * a JzvdStd view sized by adjustPlayerHeight, and the pause and destroy callbacks release both
 * players.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.czt.mp3recorder.MP3Recorder;

import cn.iwgang.countdownview.CountdownView;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.GetScoreReadWordsBean2;
import com.ly.teacher.lyteacher.bean.PdfHomeworkBean;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.MediaPlayerHolder;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;
import qiu.niorgai.StatusBarCompat;
import com.ly.teacher.lyteacher.widget.MyProgressBar;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.Character.UnicodeBlock;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Exercise types arrive as integers and are compared as strings: 1 is an audio recording, 3 and 4
 * are video (4 also shows scored answer text), and any other value is a photo answer, which later
 * checks test as "2".
 */
public class PdfDiyDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.tv_naver_recoder)
    TextView mTvNaverRecoder;
    @BindView(R.id.iv_recoder)
    ImageView mIvRecoder;
    @BindView(R.id.tv_recoder_text)
    TextView mTvRecoderText;
    @BindView(R.id.rl_no_recoder)
    RelativeLayout mRlNoRecoder;
    @BindView(R.id.titleTv)
    TextView mTvTitle;
    @BindView(R.id.tv_recoder_time)
    TextView mTvRecoderTime;
    @BindView(R.id.tv_current_time)
    TextView mTvCurrentTime;
    @BindView(R.id.iv_recoding)
    ImageView mIvRecoding;
    @BindView(R.id.iv_play_listener)
    ImageView mIvPlayListener;
    @BindView(R.id.create_time_text)
    TextView mTvCreateTime;
    @BindView(R.id.ll_has_recoder)
    LinearLayout mLlHasRecoder;
    @BindView(R.id.tv_totle_time)
    TextView mTvTotalTime;
    @BindView(R.id.btn_enter)
    TextView mBtnEnter;

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @BindView(R.id.jcPlayer)
    JzvdStd jcPlayer;
    @BindView(R.id.rl_recoding)
    RelativeLayout mRlRecoding;
    @BindView(R.id.ll_recoder_botom)
    RelativeLayout mLlRecoderBotom;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;

    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.iv_xx1)
    ImageView iv_xx1;
    @BindView(R.id.iv_xx2)
    ImageView iv_xx2;
    @BindView(R.id.iv_xx3)
    ImageView iv_xx3;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;
    /**
     * Comes from MediaPlayerHolder.getPlayer(). releasePlayer leaves the release to the holder and
     * only drops this reference, so the next playAudio fetches a fresh player.
     */
    private MediaPlayer mediaPlayer;

    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.pb_left)
    MyProgressBar mProgressLeft;
    @BindView(R.id.tv_middle)
    TextView mTvMiddle;
    @BindView(R.id.pb_middle)
    MyProgressBar mProgressMiddle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.pb_right)
    MyProgressBar mProgressRight;

    @BindView(R.id.seekBar)
    SeekBar mSeekBar;
    /**
     * Playback offset in milliseconds. Pausing saves it, a user drag on the seek bar sets it, and
     * completion resets it to 0; resume seeks to it.
     */
    private int playPosition;
    /**
     * playing stays true from the first tap until completion, a player error or an IOException.
     * paused only has meaning while playing is true and picks between resume and pause on the next
     * tap.
     */
    private boolean playing;
    private boolean paused;
    @BindView(R.id.ll_paragraph)
    LinearLayout ll_paragraph;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.tv_daan)
    TextView tv_daan;
    @BindView(R.id.iv_complete)
    ImageView iv_complete;
    @BindView(R.id.ll_daan)
    LinearLayout ll_daan;
    @BindView(R.id.ll_video_voice)
    LinearLayout ll_video_voice;
    @BindView(R.id.ll_tijiao)
    LinearLayout ll_tijiao;
    @BindView(R.id.count_time)
    CountdownView countTime;

    /**
     * The bean travels as a Serializable extra under "bean", and initView reads it back with
     * getSerializableExtra under the same key.
     */
    public static void launch(Context context, PdfHomeworkBean.ResultBean.DataBean bean) {
        Intent intent = new Intent(context, PdfDiyDetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    /**
     * position is the start offset in ms, applied in onPrepared. An empty or null url returns
     * before the player is touched.
     */
    private void playAudio(int position, String url) {
        //若播放地址有空格  需要转变符号
        this.audioPath = url;
        if (TextUtils.isEmpty(audioPath)) {
            return;
        }
        // A URL whose last character is a space loses only that character, e.g. "a.mp3 " becomes
        // "a.mp3". Otherwise every space becomes %20, e.g. "my file.mp3" becomes "my%20file.mp3".
        if (url.contains(" ")) {
            String sub = url.substring(url.length() - 1);
            if (sub.equals(" ")) {
                audioPath = url.substring(0, url.length() - 1);
            } else {
                audioPath = url.replace(" ", "%20");
            }
        }
        // These checks look at the raw url but replace within audioPath, so they build on the
        // space handling above.
        if (url.contains("\"")) {//引号
            audioPath = audioPath.replace("\"", "%22");
        }
        if (url.contains("{")) {//花括号
            audioPath = audioPath.replace("{", "%7B");
        }
        if (url.contains("}")) {//花括号
            audioPath = audioPath.replace("}", "%7D");
        }
        //对中文及标点字符进行URL编码
        audioPath = encodeAudioUrl();

        //停止所有音频
        if (mediaPlayer != null) {
            // A player stuck in a state where isPlaying throws is swapped for a fresh one from the
            // holder; a player that is playing is stopped before reuse.
            boolean isPlaying = false;
            try {
                isPlaying = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                MediaPlayerHolder.release();
                mediaPlayer = MediaPlayerHolder.getPlayer();
            }
            if (isPlaying) {
                this.mediaPlayer.stop();
            }
        }
        try {
            if (mediaPlayer == null) {
                this.mediaPlayer = MediaPlayerHolder.getPlayer();
            }
            try {
                // reset returns the player to its idle state, which setDataSource requires. If
                // reset itself throws, the holder's player is released and replaced instead.
                mediaPlayer.reset();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                MediaPlayerHolder.release();
                mediaPlayer = MediaPlayerHolder.getPlayer();
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Throws IOException for a source that cannot be opened, which the catch below
            // handles. Preparing happens asynchronously, so the listeners set after it still
            // receive its callbacks.
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.setVolume(1.0f, 1.0f);
            //采用异步的方式加载音频
            mediaPlayer.prepareAsync();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener. The progress loop is stopped and the button goes back to the
            // play icon.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    progressHandler.removeCallbacksAndMessages(null);
                    Toast.makeText(PdfDiyDetailActivity.this, "播放错误", Toast.LENGTH_SHORT).show();
                    if (mIvPlayListener != null) {
                        mIvPlayListener.setImageResource(R.mipmap.icon_audio_play);
                    }
                    playing = false;
                    return true;
                }
            });
            //监听音频是否加载完毕
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Every 200 ms this runnable copies the current position (ms) into the seek
                    // bar and time label, then reposts itself. Only removeCallbacksAndMessages on
                    // progressHandler stops it.
                    progressHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //获取当前播放位置
                            int currentPosition = mediaPlayer.getCurrentPosition();
                            mSeekBar.setProgress(currentPosition);
                            progressHandler.postDelayed(this, 200);
                            mTvCurrentTime.setText(formatTime(currentPosition));
                        }
                    }, 200);
                    //开始播放
                    mediaPlayer.seekTo(position);
                    mediaPlayer.start();
                    // The seek bar max is set to the duration in ms, so progress values,
                    // playPosition and seekTo all use the same millisecond scale.
                    int totle = mediaPlayer.getDuration();
                    mTvCurrentTime.setText(formatTime(0));
                    mTvTotalTime.setText(formatTime(totle));
                    mSeekBar.setMax(totle);
                }
            });

            // At the end of the track, state goes back to a fresh start: the loop stops,
            // playPosition becomes 0 and the next tap takes the !playing branch again.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    progressHandler.removeCallbacksAndMessages(null);
                    playPosition = 0;
                    if (mIvPlayListener != null) {
                        mIvPlayListener.setImageResource(R.mipmap.icon_audio_play);
                    }
                    playing = false;
                    mSeekBar.setProgress(0);
                }
            });
        } catch (IOException e) {
            // On a bad source the player is stopped and released here, then releasePlayer also
            // releases the holder and clears the field.
            e.printStackTrace();
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            releasePlayer();
            if (mIvPlayListener != null) {
                mIvPlayListener.setImageResource(R.mipmap.icon_audio_play);
            }
            playing = false;
        }

    }

    /**
     * Reads the audioPath field, so playAudio must set that field first. Each character in a CJK
     * or punctuation Unicode block becomes its UTF-8 percent escape, and every other character is
     * copied unchanged.
     */
    private String encodeAudioUrl() {
        String resultUrl = "";
        char[] chars = audioPath.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char cs = chars[i];
            // For example, an ASCII letter or '/' passes through, while a CJK ideograph becomes
            // three %XX escapes because UTF-8 uses three bytes for it.
            if (isPunctuationChar(cs) || isCjkChar(cs)) {
                try {
                    String encode = URLEncoder.encode(String.valueOf(cs), "UTF-8");
                    resultUrl += encode;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                resultUrl += cs;
            }
        }

        return resultUrl;
    }

    /**
     * Sizes the video view to the screen width minus 26 dp, with a 16:9 height. For example, a
     * 1080 px screen at density 3 loses 78 px, giving 1002 px wide and (int)(1002 × 0.5625) = 563
     * px high.
     */
    private void adjustPlayerHeight() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        width = width - DensityUtils.dp2px(this, 26.0f);
        ViewGroup.LayoutParams layoutParams = jcPlayer.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) (width * 0.5625f);
        jcPlayer.setLayoutParams(layoutParams);
        // SAVE_PROGRESS is a static Jzvd setting, so turning it off here affects every Jzvd player
        // in the process.
        Jzvd.SAVE_PROGRESS = false;
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_pdf_homework_diy_detail, null, false);
    }

    /**
     * Copied once from the bean's isSubmit in initView. It picks the visible panels there and in
     * updateHomeworkView.
     */
    private boolean submitted;

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#f3684e"));
        StatusBarUtils2.setLightStatusBar(this, true);
        // The cast assumes launch (or another caller) put a DataBean under "bean". A missing extra
        // makes homeworkData null, and the next call on it throws.
        homeworkData = (PdfHomeworkBean.ResultBean.DataBean) getIntent().getSerializableExtra("bean");
        homeworkData.getId();
        pictureBookExerciseId = homeworkData.getPictureBookExerciseId();
        // The integer type is turned into a string, e.g. 3 becomes "3", for all later equals
        // checks.
        exerciseType = homeworkData.getExerciseType() + "";
        submitted = homeworkData.isSubmit;
        String userId = PrefsHelper.getInt2(this, "userId", 0) + "";
        if (exerciseType.equals("1")) {//录制音频作业
            mTvHead.setText("录制音频作业");
            mTvNaverRecoder.setText("您还没录制音频");
            mTvRecoderText.setText("点击下方按钮开始录制音频");
            mIvRecoder.setImageResource(R.mipmap.icon_recoder_voice);
            iv_pic.setVisibility(View.GONE);
        } else if (exerciseType.equals("3") || exerciseType.equals("4")) {//录制视频作业，视频背诵作业
            if (exerciseType.equals("3")) {
                mTvHead.setText("录制视频作业");
            } else {
                mTvHead.setText("视频背诵作业");
            }
            mTvNaverRecoder.setText("您还没录制视频");
            mTvRecoderText.setText("点击下方按钮开始录制视频");
            mIvRecoder.setImageResource(R.mipmap.icon_recoder_video);
            iv_pic.setVisibility(View.GONE);
        } else {
            mTvHead.setText("图片答题作业");
            mTvRecoderText.setText("点击下方按钮开始拍照");
            iv_pic.setVisibility(View.VISIBLE);
            mIvRecoder.setImageResource(R.mipmap.icon_recoder_video);
            mTvRecoderTime.setVisibility(View.GONE);
        }
        // Submitted answers hide the recorder and submit bar and show the score and comment views.
        // updateHomeworkView then narrows these down by scored state and comment text.
        if (submitted) {
            ll_tijiao.setVisibility(View.GONE);
            mLlRecoderBotom.setVisibility(View.GONE);
            iv_type.setVisibility(View.VISIBLE);
            iv_xx1.setVisibility(View.VISIBLE);
            iv_xx2.setVisibility(View.VISIBLE);
            iv_xx3.setVisibility(View.VISIBLE);
            rl_comment.setVisibility(View.VISIBLE);
            iv_complete.setVisibility(View.VISIBLE);
            if (exerciseType.equals("2")) {
                ll_video_voice.setVisibility(View.GONE);
            }
            if (exerciseType.equals("4")) {
                ll_daan.setVisibility(View.VISIBLE);
            }
        } else {
            iv_type.setVisibility(View.GONE);
            iv_xx1.setVisibility(View.GONE);
            iv_xx2.setVisibility(View.GONE);
            iv_xx3.setVisibility(View.GONE);
            rl_comment.setVisibility(View.GONE);
            mLlRecoderBotom.setVisibility(View.VISIBLE);
            iv_complete.setVisibility(View.GONE);
            if (exerciseType.equals("2")) {
                ll_video_voice.setVisibility(View.GONE);
            }
        }
        // Runs before loadData's own call, so the bean is already rendered when initView returns.
        updateHomeworkView();
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player; the progress loop's own setProgress calls
                // arrive with fromUser false and are ignored. A drag while paused also moves the
                // resume point.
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
        // Sizes the video view once during setup; the size is not recomputed later.
        adjustPlayerHeight();
    }

    /**
     * Receives Boolean events posted on EventBus; only a true value enters the body.
     */
    @Subscribe
    public void onEvent(Boolean HasScore) {
        if (HasScore) {
            String path = getExternalCacheDir().getAbsolutePath() + "/video/" + homeworkData.getId() + pictureBookExerciseId + ".mp4";
            long currentTimeMillis = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format = simpleDateFormat.format(currentTimeMillis);
        }
    }

    /**
     * Shows the bean's content again, then tells the base state layout that loading has finished.
     */
    @Override
    protected void loadData() {
        updateHomeworkView();
        stateLayout.finishLoading();
    }

    /**
     * With no bean, only the empty state is shown. Otherwise each section below is filled from
     * homeworkData, and the calls to this method from initView and loadData render the same data.
     */
    private void updateHomeworkView() {
        if (homeworkData != null) {
            stateLayout.showSuccessView();
            String submitTime = homeworkData.getSubmitTime();
            if (!TextUtils.isEmpty(submitTime)) {
                String timeStamp = "";
                try {
                    // submitTime is date-time text ("yyyy-MM-dd HH:mm:ss"), as the list rows show
                    // it. Text in another form throws ParseException, which is caught, and the
                    // create time stays blank.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
                    timeStamp = sdf.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(submitTime));
                    // The displayed text keeps the same fields but puts two spaces between the
                    // date and the time.
                    mTvCreateTime.setText("创建时间:" + timeStamp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // For photo answers the answer path is an image URL, loaded center-cropped into
            // iv_pic. Tapping the image opens it full size.
            if (exerciseType.equals("2")) {//图片答题的作业
                if (!TextUtils.isEmpty(homeworkData.getAnswerVideoPath())) {
                    Glide.with(this).load(homeworkData.getAnswerVideoPath()).apply(new com.bumptech.glide.request.RequestOptions().centerCrop()).into(iv_pic);
                }
            }
            if (submitted) {//若提交了 更新评论
                if (TextUtils.isEmpty(homeworkData.getScoredComments())) {
                    rl_comment.setVisibility(View.GONE);
                } else {
                    rl_comment.setVisibility(View.VISIBLE);
                    tv_comment.setText(homeworkData.getScoredComments());
                }
                // systemScore is treated as a 0–1 fraction. The thresholds below map it to filled
                // stars and a badge.
                double score = homeworkData.systemScore;
                // Any scored value other than 1 means not yet graded: the stars and badge are
                // hidden and the completed mark is shown.
                if (homeworkData.getScored() != 1) {
                    iv_xx1.setVisibility(View.GONE);
                    iv_xx2.setVisibility(View.GONE);
                    iv_xx3.setVisibility(View.GONE);
                    iv_type.setVisibility(View.GONE);
                    iv_complete.setVisibility(View.VISIBLE);
                } else {
                    iv_xx1.setVisibility(View.VISIBLE);
                    iv_xx2.setVisibility(View.VISIBLE);
                    iv_xx3.setVisibility(View.VISIBLE);
                    iv_type.setVisibility(View.VISIBLE);
                    iv_complete.setVisibility(View.GONE);
                    // Ranges: below 0.6 gives 0 filled stars; 0.6 up to but not including 0.8
                    // gives 1; 0.8 up to 0.95 gives 2; 0.95 and above gives 3. For example, a
                    // score of 0.85 shows two filled stars, one empty star and the zanw_good
                    // badge.
                    if (score < 0.6) {
                        iv_xx1.setImageResource(R.mipmap.zanw_xs);
                        iv_xx2.setImageResource(R.mipmap.zanw_xs);
                        iv_xx3.setImageResource(R.mipmap.zanw_xs);
                        iv_type.setImageResource(R.mipmap.zanw_highraise);
                    } else if (score >= 0.6 && score < 0.8) {
                        iv_xx1.setImageResource(R.mipmap.zanw);
                        iv_xx2.setImageResource(R.mipmap.zanw_xs);
                        iv_xx3.setImageResource(R.mipmap.zanw_xs);
                        iv_type.setImageResource(R.mipmap.zanw_improve);
                    } else if (score >= 0.8 && score < 0.95) {
                        iv_xx1.setImageResource(R.mipmap.zanw);
                        iv_xx2.setImageResource(R.mipmap.zanw);
                        iv_xx3.setImageResource(R.mipmap.zanw_xs);
                        iv_type.setImageResource(R.mipmap.zanw_good);
                    } else {
                        iv_xx1.setImageResource(R.mipmap.zanw);
                        iv_xx2.setImageResource(R.mipmap.zanw);
                        iv_xx3.setImageResource(R.mipmap.zanw);
                        iv_type.setImageResource(R.mipmap.zanw_exclamatory);
                    }
                }

            }

            if (exerciseType.equals("4") && submitted) {//视频背诵  提交了作业
                // A stored vip value of 0 shows only the plain right answer and hides the
                // paragraph scores. Any other value, including a missing one (-1), takes the
                // scored-feedback branch.
                int i = PrefsHelper.getInt2(this, "vip", -1);
                if (i == 0) {
                    tv_daan.setText(homeworkData.rightAnswer);
                    ll_paragraph.setVisibility(View.GONE);
                } else {
                    // Word feedback needs both graded state and a scoring JSON. Without them, the
                    // stars, badge and answer block are hidden and only the completed mark stays
                    // visible.
                    if (homeworkData.getScored() == 1 && !TextUtils.isEmpty(homeworkData.answerJson)) {
                        String answerJson = homeworkData.answerJson;
                        if (!TextUtils.isEmpty(answerJson)) {
                            String StringResult = homeworkData.rightAnswer;

                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            GetScoreReadWordsBean2 wordScoreBean = gson.fromJson(answerJson, GetScoreReadWordsBean2.class);
                            List<GetScoreReadWordsBean2.ResultBean.WordListBean> wordList = wordScoreBean.getResult().getWordList();
                            if (wordList != null) {
                                SpannableString spannableString = new SpannableString(StringResult);
                                //从头开始 查找
                                String allWordsTmp = StringResult.toLowerCase();
                                int wordCurrentPosition = 0;
                                for (int i1 = 0; i1 < wordList.size(); i1++) {
                                    GetScoreReadWordsBean2.ResultBean.WordListBean wordListBean = wordList.get(i1);
                                    String word = wordListBean.getWord();
                                    // Worked example: text "the cat saw the dog" with the second
                                    // "the" scored 0.2. The first "the" is found at 0 and moves
                                    // the cursor to 3; cat and saw follow; the second "the" is
                                    // found at 12, so characters 12–15 turn red.
                                    int currentWordStartIndex = allWordsTmp.indexOf(word, wordCurrentPosition);
                                    //对得分小于0.4 且 不是标点符号的 进行标红
                                    if (wordListBean.getAnswerScore() < 0.4 && !wordListBean.isIsPunctuation() && allWordsTmp.contains(word) && currentWordStartIndex != -1) {
                                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#E2000E"));
                                        spannableString.setSpan(colorSpan, currentWordStartIndex, currentWordStartIndex + word.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    }
                                    // A word that is not found leaves the cursor where it is, so
                                    // later words are still searched from the last match.
                                    if (currentWordStartIndex != -1) {
                                        wordCurrentPosition = currentWordStartIndex + word.length();
                                    }
                                }
                                tv_daan.setText(spannableString);
                            }
                            // Each 0–1 sub-score is multiplied by 100 and truncated, e.g. an
                            // integrity of 0.876 becomes 87 for both the label and the bar.
                            mTvLeft.setText(((int) (homeworkData.integrity * 100.0)) + "");
                            mProgressLeft.setProgress((int) (homeworkData.integrity * 100.0));
                            mTvMiddle.setText(((int) (homeworkData.fluency * 100.0)) + "");
                            mProgressMiddle.setProgress((int) (homeworkData.fluency * 100.0));
                            mTvRight.setText(((int) (homeworkData.accuracy * 100.0)) + "");
                            mProgressRight.setProgress((int) (homeworkData.accuracy * 100.0));
                        }
                    } else {
                        iv_xx1.setVisibility(View.GONE);
                        iv_xx2.setVisibility(View.GONE);
                        iv_xx3.setVisibility(View.GONE);
                        iv_type.setVisibility(View.GONE);
                        iv_complete.setVisibility(View.VISIBLE);
                        ll_daan.setVisibility(View.GONE);
                    }
                }

            }
            // These lines run for every bean, whatever its type or submitted state.
            mTvTitle.setText(homeworkData.getExerciseContent());
            mTvRecoderTime.setText("本题的回答时间最长不超过" + homeworkData.getExerciseDuration() + "秒");

            // The same field holds the audio URL, the video URL or the image URL, depending on the
            // exercise type. The click handlers reuse it.
            videoPath = homeworkData.getAnswerVideoPath();
            if (!TextUtils.isEmpty(videoPath)) {
                // Once an answer exists, the recorder bar is hidden. The submit bar shows only
                // while the answer is not yet submitted.
                if (submitted) {
                    ll_tijiao.setVisibility(View.GONE);
                } else {
                    ll_tijiao.setVisibility(View.VISIBLE);
                }
                mLlRecoderBotom.setVisibility(View.GONE);
                if (exerciseType.equals("1")) {//录制音频作业
                    mRlNoRecoder.setVisibility(View.VISIBLE);
                    mTvNaverRecoder.setVisibility(View.GONE);
                    mLlHasRecoder.setVisibility(View.VISIBLE);
                } else if (exerciseType.equals("3") || exerciseType.equals("4")) {//录制视频作业,视频背诵
                    mRlNoRecoder.setVisibility(View.GONE);
                    jcPlayer.setVisibility(View.VISIBLE);
                    // The video player gets the answer URL with an empty title. Photo answers
                    // (type 2) fall through both branches.
                    jcPlayer.setUp(videoPath, "");
                }
            }
        } else {
            // Reached only when the intent carried no bean.
            stateLayout.showEmpty();
        }
    }

    /**
     * Input is milliseconds, and only minutes and seconds appear in the result, each padded to two
     * digits. For example, 125000 gives minutes 2 and seconds 5, so "02:05"; hours are not part of
     * the output.
     */
    public String formatTime(long mss) {
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        long micro = (mss % 1000);

        String str_day = (days < 10 ? "0" + days : "" + days).toString();
        String str_hour = (hours < 10 ? "0" + hours : "" + hours).toString();
        String str_minute = (minutes < 10 ? "0" + minutes : "" + minutes).toString();
        String str_second = (seconds < 10 ? "0" + seconds : "" + seconds).toString();
        String str_micro = (micro < 10 ? "0" + micro : "" + micro).toString();
        str_micro = (micro < 100 ? "0" + str_micro : "" + str_micro).toString();

        return str_minute + ":" + str_second;
    }

    //是否为中文字符
    public boolean isCjkChar(char c) {
        // Besides the CJK ideograph blocks, this also accepts the punctuation and full-width
        // blocks, so it overlaps with isPunctuationChar.
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        return (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || ub == UnicodeBlock.GENERAL_PUNCTUATION);
    }

    //是否为中文标点常用符号
    @SuppressLint("NewApi")
    public boolean isPunctuationChar(char c) {
        // Block-based test: any character in these five blocks counts, whatever its category
        // inside the block.
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        return (ub == UnicodeBlock.GENERAL_PUNCTUATION || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS || ub == UnicodeBlock.CJK_COMPATIBILITY_FORMS || ub == UnicodeBlock.VERTICAL_FORMS);
    }

    /**
     * Set only in initView from the intent extra. Every render path reads from it.
     */
    private com.ly.teacher.lyteacher.bean.PdfHomeworkBean.ResultBean.DataBean homeworkData;
    private int pictureBookExerciseId;
    /**
     * String form of the bean's exercise type; see the class comment for the codes.
     */
    private String exerciseType;

    /**
     * One handler for the back arrow, the photo and the audio play button, told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_pic, R.id.iv_play_listener})
    @SuppressLint("WrongConstant")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pic:
                // Opens the answer image full size, using the same path shown in iv_pic.
                BigPicActivity.start(this, videoPath);
                break;
            case R.id.iv_play_listener:

                //开始播放
                if (!playing) {
                    // First tap, or a tap after completion or an error, always plays from 0.
                    // answerFile, when set, takes precedence over the remote videoPath.
                    playing = true;
                    paused = false;
                    mIvPlayListener.setImageResource(R.mipmap.icon_audio_pause);
                    if (answerFile != null) {
                        playAudio(0, answerFile.getAbsolutePath());
                    } else {
                        playAudio(0, videoPath);
                    }
                } else {//播放中
                    // Resume continues from playPosition, which may have been moved by a seek-bar
                    // drag, and restarts the 200 ms progress loop that pausePlayback removed.
                    if (paused) {//是否是暂停 点击 继续播放
                        paused = false;
                        mediaPlayer.seekTo(playPosition);
                        mIvPlayListener.setImageResource(R.mipmap.icon_audio_pause);
                        //开始播放
                        mediaPlayer.start();
                        progressHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //获取当前播放位置
                                int currentPosition = mediaPlayer.getCurrentPosition();
                                mSeekBar.setProgress(currentPosition);
                                mTvCurrentTime.setText(formatTime(currentPosition));
                                progressHandler.postDelayed(this, 200);
                            }
                        }, 200);
                    } else {//点击暂停
                        // The icon changes even if pausePlayback finds the player not playing. In
                        // that case paused stays false, so the next tap also lands here.
                        mIvPlayListener.setImageResource(R.mipmap.icon_audio_play);
                        pausePlayback();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press and returns true, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Acts only on a player that is actually playing: it saves the position, pauses, sets paused
     * and stops the progress loop.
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
     * The holder releases its player; clearing the field makes playAudio fetch a new one next
     * time.
     */
    private void releasePlayer() {

        if (mediaPlayer != null) {
            MediaPlayerHolder.release();
            mediaPlayer = null;
        }
    }

    /**
     * The escaped and encoded form of the last URL given to playAudio, which encodeAudioUrl reads
     * as its input.
     */
    private String audioPath;
    /**
     * When set, this local file is played instead of videoPath.
     */
    private File answerFile;
    private String videoPath;//音频或视频作业的答题路径

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress loop is removed first, so its runnable cannot read the player after
        // release. Then the player and recorder are released and the pending handler is cleared.
        progressHandler.removeCallbacksAndMessages(null);
        releasePlayer();
        if (audioHelper != null) {
            audioHelper.stop();
            audioHelper = null;
        }
        pendingHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Stopped and cleared in onDestroy when present.
     */
    private MP3Recorder audioHelper;
    /**
     * Created with the activity on the main thread, so its runnables run on the main looper and
     * can update views directly.
     */
    private Handler progressHandler = new Handler();
    private Handler pendingHandler = new Handler();
}
