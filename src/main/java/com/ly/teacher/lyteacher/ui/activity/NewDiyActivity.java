/*
 * Shows one student's answer to a homework question so it can be reviewed and scored. initView
 * reads the intent extras, wires the question attachment list and both seek bars, then calls
 * initData, which fetches the detail and fills the question text, attachments, the answer panel,
 * speech scores and the star rating. One shared MediaPlayer plays either the question audio or the
 * comment audio. The flag pairs isAudioPlaying/isAudioPaused and
 * isCommentAudioPlaying/isCommentAudioPaused record which track owns it, and each play handler
 * halts the other track first. The tv_change_enter button opens ScoreDialog, and its confirm
 * callback calls submitScore, which posts JSON and redraws the stars on success.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import cn.bluemobi.dylan.photoview.library.PhotoView;
import cn.jzvd.Jzvd;

import com.lidroid.xutils.HttpUtils;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.AllModeContentBean;
import com.ly.teacher.lyteacher.bean.ChangeDiyScoreBean;
import com.ly.teacher.lyteacher.bean.DiyDetailBean;
import com.ly.teacher.lyteacher.bean.GetScoreReadWordsBean2;
import com.ly.teacher.lyteacher.bean.QuestionContentBean;
import com.ly.teacher.lyteacher.ui.adapter.QuestionContentAdapter;
import com.ly.teacher.lyteacher.ui.dialogfragment.LookCommentDialogFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.RedoDialogFragment;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;
import com.ly.teacher.lyteacher.widget.MyJZVideoPlayer;
import com.ly.teacher.lyteacher.widget.MyProgressBar;
import com.ly.teacher.lyteacher.widget.ScrollPdfView;
import com.ly.teacher.lyteacher.widget.ScoreDialog;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

import qiu.niorgai.StatusBarCompat;

public class NewDiyActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_comment_recorder)
    GifImageView mIvCommentRecorder;
    @BindView(R.id.iv_complete)
    ImageView mIvComplete;
    @BindView(R.id.iv_hide)
    ImageView mIvHide;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.iv_play_comment)
    ImageView mIvPlayComment;
    @BindView(R.id.iv_re_play)
    ImageView mIvRePlay;
    @BindView(R.id.iv_re_play_comment)
    ImageView mIvRePlayComment;
    @BindView(R.id.iv_recorder)
    GifImageView mIvRecorder;
    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.iv_xx1)
    ImageView mIvXx1;
    @BindView(R.id.iv_xx2)
    ImageView mIvXx2;
    @BindView(R.id.iv_xx3)
    ImageView mIvXx3;
    @BindView(R.id.jz_player)
    MyJZVideoPlayer mJzPlayer;
    @BindView(R.id.ll_audio)
    LinearLayout mLlAudio;
    @BindView(R.id.ll_audio_comment)
    LinearLayout mLlAudioComment;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.ll_camera)
    LinearLayout mLlCamera;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.ll_look)
    LinearLayout mLlLook;
    @BindView(R.id.ll_paragraph)
    LinearLayout mLlParagraph;
    @BindView(R.id.ll_pic)
    LinearLayout mLlPic;
    @BindView(R.id.ll_recorder)
    LinearLayout mLlRecorder;
    @BindView(R.id.ll_recording)
    LinearLayout mLlRecording;
    @BindView(R.id.ll_start)
    LinearLayout mLlStart;
    @BindView(R.id.ll_start_comment)
    LinearLayout mLlStartComment;
    @BindView(R.id.ll_video)
    LinearLayout mLlVideo;
    @BindView(R.id.pdf_view)
    ScrollPdfView mPdfView;
    @BindView(R.id.progress_left)
    MyProgressBar mProgressLeft;
    @BindView(R.id.progress_middle)
    MyProgressBar mProgressMiddle;
    @BindView(R.id.progress_right)
    MyProgressBar mProgressRight;
    @BindView(R.id.pv_img)
    PhotoView mPvImg;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.rl_comment)
    RelativeLayout mRlComment;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.rl_open_answer)
    RelativeLayout mRlOpenAnswer;
    @BindView(R.id.rl_open_question)
    RelativeLayout mRlOpenQuestion;
    @BindView(R.id.rl_question)
    RelativeLayout mRlQuestion;
    @BindView(R.id.rl_right)
    RelativeLayout mRlRight;
    @BindView(R.id.rl_self)
    RelativeLayout mRlSelf;
    @BindView(R.id.rl_student)
    RelativeLayout mRlStudent;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.rv_answer)
    RecyclerView mRvAnswer;
    @BindView(R.id.rv_file)
    RecyclerView mRvFile;
    @BindView(R.id.rv_layout)
    RecyclerView mRvLayout;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.seekbar_comment)
    SeekBar mSeekbarComment;
    @BindView(R.id.sv_bottom)
    NestedScrollView mSvBottom;
    @BindView(R.id.sv_top)
    NestedScrollView mSvTop;
    @BindView(R.id.tv_answer)
    TextView mTvAnswer;
    @BindView(R.id.tv_bottom_desc)
    TextView mTvBottomDesc;
    @BindView(R.id.tv_change_enter)
    TextView mTvChangeEnter;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_comment_desc)
    TextView mTvCommentDesc;
    @BindView(R.id.tv_comment_recorder)
    TextView mTvCommentRecorder;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_detail_name)
    TextView mTvDetailName;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_middle)
    TextView mTvMiddle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_play_time)
    TextView mTvPlayTime;
    @BindView(R.id.tv_play_time_comment)
    TextView mTvPlayTimeComment;
    @BindView(R.id.tv_recorder)
    TextView mTvRecorder;
    @BindView(R.id.tv_redo)
    TextView mTvRedo;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_right_answer)
    TextView mTvRightAnswer;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_total_time)
    TextView mTvTotalTime;
    @BindView(R.id.tv_total_time_comment)
    TextView mTvTotalTimeComment;
    @BindView(R.id.view1)
    RelativeLayout mView1;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.view4)
    LinearLayout mView4;
    @BindView(R.id.view5)
    View mView5;
    @BindView(R.id.view6)
    View mView6;
    @BindView(R.id.view8)
    LinearLayout mView8;
    @BindView(R.id.view9)
    View mView9;
    @BindView(R.id.view_hide_jz)
    View mViewHideJz;
    /**
     * Adapter over contentList for the question's attachments. Its item click opens the matching
     * viewer in the mLlDetail panel.
     */
    private QuestionContentAdapter questionAdapter;
    /**
     * Student id, homework id and homework type all come from the launch intent. The ids are sent
     * to the server, and the type "72" switches the answer panel to the read-aloud layout.
     */
    private int studentUserId;
    private int homeworkId;
    private String homeworkType;
    /**
     * True when the server reports isCheck == 1. It decides whether the review panels are shown
     * and whether the question area is height-capped.
     */
    private boolean isChecked;
    /**
     * The last successful detail response. submitScore takes the question id from its first list
     * entry, so scoring needs a completed load.
     */
    private DiyDetailBean detailBean;
    /**
     * Created on the first score confirmation and reused. It is cancelled on both the success and
     * the error path of submitScore.
     */
    private LoadingDialog scoreLoadingDialog;
    /**
     * Created on the first tap of tv_change_enter and kept for later opens. submitScore and its
     * callbacks read the comment text back from it.
     */
    private ScoreDialog scoreDialog;
    /**
     * Labels shown in the score dialog. On confirm the trailing character is cut off, so "70分" is
     * sent as "70".
     */
    private String[] scoreOptions = {"10分", "20分", "30分", "40分", "50分", "60分", "70分", "80分", "90分", "100分"};

    /**
     * -1 means no score picked yet. Once set, the index is passed back to the dialog so it reopens
     * with the same choice selected.
     */
    private int selectedScoreIndex = -1;
    /**
     * URL of the last tapped question attachment. It is set for every attachment type and is used
     * by the play and replay buttons.
     */
    private String audioUrl;
    private String commentAudioUrl;
    /**
     * Backing list shared by reference with questionAdapter. initData clears and refills it in
     * place and then notifies the adapter, so it must not be replaced by a new list.
     */
    private List<QuestionContentBean> contentList = new ArrayList<>();
    /**
     * Created on the activity's thread and runs the 200 ms progress pollers.
     * removeCallbacksAndMessages(null) drops every pending runnable for both tracks at once.
     */
    private Handler handler = new Handler();
    /**
     * One player for both tracks, so starting one track must stop or reset the other first. It is
     * null until the first playAudio call and again after release in onDestroy or after a failed
     * setDataSource.
     */
    private MediaPlayer mediaPlayer;
    private boolean isAudioPlaying;
    private boolean isAudioPaused;
    /**
     * Question-audio position in milliseconds. It is saved on pause or drag, reset to 0 on
     * completion, and used as the start point of the next play.
     */
    private int audioPosition;
    private boolean isCommentAudioPlaying;
    private boolean isCommentAudioPaused;
    /**
     * Comment-audio position in milliseconds, handled the same way as audioPosition but for the
     * comment track.
     */
    private int commentAudioPosition;
    /**
     * Longest allowed answer time in seconds, taken from the detail response and shown in mTvTime.
     */
    private int recordTime;

    /**
     * The extra keys written here must match the ones initView reads. isRevoke true hides the redo
     * button.
     */
    public static void launch(Context context, int homeworkId, String homeworkType, int studentUserId, String realName, boolean isRevoke) {
        Intent intent = new Intent(context, NewDiyActivity.class);
        intent.putExtra("homeworkId", homeworkId);
        intent.putExtra("homeworkType", homeworkType);
        intent.putExtra("studentUserId", studentUserId);
        intent.putExtra("realName", realName);
        intent.putExtra("isRevoke", isRevoke);
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_new_diy, null, false);
    }

    @Override
    protected void loadData() {
        // Runs the same detail fetch that initView also starts. initData clears contentList before
        // filling it, so a second response replaces the list instead of doubling it.
        initData();
    }

    @Override
    protected void initView() {
        // Colours the status bar and switches it to dark icons for the light header.
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_status_bar));
        StatusBarUtils2.setLightStatusBar(this, true);
        Intent intent = getIntent();
        // Absent extras fall back to 0, null and false. A 0 id is sent to the server as is.
        homeworkId = intent.getIntExtra("homeworkId", 0);
        homeworkType = intent.getStringExtra("homeworkType");
        String realName = intent.getStringExtra("realName");
        studentUserId = intent.getIntExtra("studentUserId", 0);
        boolean isRevoke = intent.getBooleanExtra("isRevoke", false);
        if (isRevoke) {
            mTvRedo.setVisibility(View.GONE);
        } else {
            mTvRedo.setVisibility(View.VISIBLE);
        }
        mTvTitle.setText(realName);

        // The adapter is attached while contentList is still empty. It shows items only after
        // initData fills the list and calls notifyDataSetChanged.
        questionAdapter = new QuestionContentAdapter(contentList);
        mRvLayout.setLayoutManager(new LinearLayoutManager(this));
        mRvLayout.setAdapter(questionAdapter);
        // Item types come from initData's extension mapping: 1 pdf, 2 mp3 or wav, 3 mp4, 4
        // anything else. Each case shows one viewer inside mLlDetail and hides the other three.
        questionAdapter.setOnItemClickListener((adapter, view, position) -> {
            QuestionContentBean bean = contentList.get(position);
            mTvDetailName.setText(getFileName(bean.content));
            // Set for every type, not only audio, so iv_play and iv_re_play use whatever
            // attachment was tapped last.
            audioUrl = bean.content;
            switch (bean.type) {
                case 1:
                    mLlDetail.setVisibility(View.VISIBLE);
                    mPdfView.setVisibility(View.VISIBLE);
                    mJzPlayer.setVisibility(View.GONE);
                    mPvImg.setVisibility(View.GONE);
                    mLlAudio.setVisibility(View.GONE);
                    // Called after mLlDetail is made visible, so the panel takes the current
                    // height of the question area.
                    adjustDetailHeight();
                    // The cache path joins the external cache dir, homeworkId and the file name.
                    // The download below targets the same string, so a later tap on the same
                    // attachment finds the file and opens it locally.
                    File fileCache = new File(getExternalCacheDir().getAbsolutePath() + homeworkId + getFileName(bean.content));
                    if (fileCache.exists()) {
                        // Page changes are ignored, and load and error results are only printed.
                        mPdfView.fromFile(fileCache)//本地文件加载
                                .spacing(10)
                                .onPageChange((page, pageCount) -> {
                                })
                                .onLoad(nbPages -> System.out.println("" + nbPages)).onError(t -> System.out.println(t.getMessage())).load();
                    } else {
                        HttpUtils httpUtils = new HttpUtils();
                        // xUtils download with auto-resume and auto-rename enabled. The result
                        // goes to PdfDownloadCallback, which is built with this activity.
                        httpUtils.download(bean.content, getExternalCacheDir().getAbsolutePath() + homeworkId + getFileName(bean.content), true, true, new PdfDownloadCallback(this));
                    }
                    break;
                case 2:
                    mLlDetail.setVisibility(View.VISIBLE);
                    mPdfView.setVisibility(View.GONE);
                    mJzPlayer.setVisibility(View.GONE);
                    mPvImg.setVisibility(View.GONE);
                    mLlAudio.setVisibility(View.VISIBLE);
                    adjustDetailHeight();
                    //播放音频
                    //评语在播放时，停止音频
                    if (isCommentAudioPlaying) {
                        isCommentAudioPlaying = false;
                        try {
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                                mediaPlayer.reset();
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        commentAudioPosition = 0;
                        mIvPlayComment.setImageResource(R.mipmap.diy_start_recorder);
                    }
                    // Starts at audioPosition, the last saved question-audio position, not at 0.
                    // The stop icon is shown at once, although isAudioPlaying becomes true only
                    // when preparation finishes.
                    playAudio(audioPosition, bean.content, false);
                    mIvPlay.setImageResource(R.mipmap.diy_stop_recorder);
                    break;
                case 3:
                    mLlDetail.setVisibility(View.VISIBLE);
                    mPdfView.setVisibility(View.GONE);
                    mJzPlayer.setVisibility(View.VISIBLE);
                    mPvImg.setVisibility(View.GONE);
                    mLlAudio.setVisibility(View.GONE);
                    adjustDetailHeight();
                    //评语在播放时，停止音频
                    if (isCommentAudioPlaying) {
                        isCommentAudioPlaying = false;
                        try {
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                                mediaPlayer.reset();
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        commentAudioPosition = 0;
                        mIvPlayComment.setImageResource(R.mipmap.diy_start_recorder);
                    }
                    // These are static Jzvd settings, so they apply to every Jzvd player in the
                    // process. No saved progress is resumed, and the normal orientation is
                    // portrait.
                    Jzvd.SAVE_PROGRESS = false;
                    Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    mJzPlayer.setUp(bean.content, "");
                    mJzPlayer.startVideo();
                    break;
                case 4:
                    mLlDetail.setVisibility(View.VISIBLE);
                    mPdfView.setVisibility(View.GONE);
                    mJzPlayer.setVisibility(View.GONE);
                    mPvImg.setVisibility(View.VISIBLE);
                    mLlAudio.setVisibility(View.GONE);
                    adjustDetailHeight();
                    // The same placeholder drawable is shown while loading and when loading fails.
                    com.bumptech.glide.Glide.with(this).load(bean.content).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.placeholder_diy_image)
                            .error(R.drawable.placeholder_diy_image)).into(mPvImg);
                    break;
            }
        });
        // Listeners are bound before the data request starts.
        onBindmSeekBar();
        initData();
    }

    /**
     * Both seek bars drive the one mediaPlayer, with progress in milliseconds because onPrepared
     * sets max to the duration. Only user drags (fromUser) seek, so the 200 ms poller calling
     * setProgress does not feed back into seekTo.
     */
    private void onBindmSeekBar() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mediaPlayer != null) {
                    mSeekBar.setProgress(progress);
                    // The dragged position is stored so that pausing and resuming, or a fresh
                    // playAudio, continues from it.
                    audioPosition = progress;
                    mediaPlayer.seekTo(audioPosition);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Works like the question bar but stores commentAudioPosition. It seeks whatever
        // mediaPlayer currently holds, whichever track that is.
        mSeekbarComment.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mediaPlayer != null) {
                    mSeekbarComment.setProgress(progress);
                    commentAudioPosition = progress;
                    mediaPlayer.seekTo(commentAudioPosition);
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

    private void initData() {
        // Fetches the detail for the student id, sent as a string, and the homework id. The
        // disposable is handed to addSubscription. The success view is shown for any response, but
        // the panels are filled only when code is "0000".
        RetrofitClient.getRetrofit("https://studentapi.example/").create(ApiService.class)
                .getDiyDetail("" + studentUserId, homeworkId)
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<DiyDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(DiyDetailBean result) {
                        stateLayout.showSuccessView();
                        detailBean = result;
                        if (TextUtils.equals("0000", detailBean.code)) {
                            // Only the first list entry is read, so the response must hold at
                            // least one.
                            DiyDetailBean.ListBean bean = detailBean.List.get(0);
                            Gson gson = new Gson();

                            //isCheck	是否被老师批改过，0 否 1 是
                            isChecked = bean.getIsCheck() == 1;
                            // A reviewed answer hides the bottom area and shows the review panel
                            // mRlSelf.
                            if (isChecked) {
                                mRlBottom.setVisibility(View.GONE);
                                mRlSelf.setVisibility(View.VISIBLE);

                                // An empty TeacherComment hides both the comment box and mRlRight.
                                if (TextUtils.isEmpty(bean.TeacherComment)) {
                                    mRlComment.setVisibility(View.GONE);
                                    mRlRight.setVisibility(View.GONE);
                                } else {
                                    mRlComment.setVisibility(View.VISIBLE);
                                    mTvComment.setText(bean.TeacherComment);
                                    mRlRight.setVisibility(View.VISIBLE);
                                    // For type "72" the description keeps its layout text. Every
                                    // other type is relabelled as the teacher comment.
                                    if (TextUtils.equals("72", homeworkType))
                                        ;
                                    else
                                        mTvBottomDesc.setText("教师评语");
                                }
                                //跟读中属于此题型的处理
                                if (TextUtils.equals("72", homeworkType)) {
                                    // For read-aloud type 72 the answer is the single URL in
                                    // answerAudio, listed as a type-3 item. Tapping it opens
                                    // FileShowActivity with the flag true, because the flag is
                                    // true exactly for type 3.
                                    mTvAnswer.setVisibility(View.GONE);
                                    List<QuestionContentBean> answerList = new ArrayList<>();
                                    answerList.add(new QuestionContentBean(3, bean.answerAudio));
                                    QuestionContentAdapter answerAdapter = new QuestionContentAdapter(answerList);
                                    mRvAnswer.setLayoutManager(new LinearLayoutManager(NewDiyActivity.this));
                                    mRvAnswer.setAdapter(answerAdapter);
                                    answerAdapter.setOnItemClickListener((adapter, view, position) -> {
                                        FileShowActivity.launch(NewDiyActivity.this, answerList.get(position).content, answerList.get(position).type == 3);
                                    });
                                    // Posted so that it runs after layout, when heights are real.
                                    // If the answer list plus 50dp is taller than 6/11 of mSvTop,
                                    // mRlSelf is capped and the expand control appears. For
                                    // example, with mSvTop at 1100px the cap is 600px, and a 580px
                                    // list plus 150px (50dp at 3x density) gives 730px, so the
                                    // panel is capped.
                                    mRvAnswer.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            int dimension1 = mRvAnswer.getHeight() + DensityUtils.dp2px(NewDiyActivity.this, 50f);
                                            float v = mSvTop.getHeight() * (6f / 11f);
                                            if (dimension1 > v) {
                                                mRlSelf.getLayoutParams().height = (int) v;
                                                mRlOpenAnswer.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                                    // answer holds JSON with per-word scores, and answerContent
                                    // holds the reference text that gets coloured.
                                    String answer = bean.getAnswer();
                                    if (!TextUtils.isEmpty(answer)) {
                                        mRlRight.setVisibility(View.VISIBLE);
                                        try {
                                            String answerContent = bean.getAnswerContent();
                                            GetScoreReadWordsBean2 mBean = gson.fromJson(answer, GetScoreReadWordsBean2.class);
                                            List<GetScoreReadWordsBean2.ResultBean.WordListBean> wordList =
                                                    mBean.getResult().getWordList();
                                            if (wordList != null) {
                                                SpannableString spannable = new SpannableString(answerContent);
                                                String lowerCase = answerContent.toLowerCase();
                                                int index = 0;
                                                for (int i = 0; i < wordList.size(); i++) {
                                                    GetScoreReadWordsBean2.ResultBean.WordListBean wordBean =
                                                            wordList.get(i);
                                                    String word = wordBean.getWord();
                                                    int indexOf = lowerCase.indexOf(word, index);
                                                    if (wordBean.getAnswerScore() < 0.4 && !wordBean.isIsPunctuation()) {
                                                        if (lowerCase.contains(word) && indexOf != -1) {
                                                            spannable.setSpan(new ForegroundColorSpan(Color.parseColor(
                                                                            "#FFFF3700")), indexOf, indexOf + word.length(),
                                                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                        }
                                                    }
                                                    // The cursor moves only on a match. An unmatched
                                                    // word leaves it in place, so the next word searches
                                                    // from the same spot.
                                                    if (indexOf != -1) {
                                                        index = indexOf + word.length();
                                                    }
                                                }
                                                mTvRightAnswer.setText(spannable);
                                            } else {
                                                mTvRightAnswer.setText(answerContent);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Sub-scores arrive as fractions and are shown as
                                        // truncated percentages, so 0.876 shows as 87 and fills
                                        // the bar to 87.
                                        mTvLeft.setText((int) (bean.getIntegrityScore() * 100) + "");
                                        mProgressLeft.setProgress((int) (bean.getIntegrityScore() * 100));
                                        mTvMiddle.setText((int) (bean.getFluencyScore() * 100) + "");
                                        mProgressMiddle.setProgress((int) (bean.getFluencyScore() * 100));
                                        mTvRight.setText((int) (bean.getAccuracyScore() * 100) + "");
                                        mProgressRight.setProgress((int) (bean.getAccuracyScore() * 100));
                                    } else {
                                        mRlRight.setVisibility(View.GONE);
                                        mLlParagraph.setVisibility(View.GONE);
                                    }

                                } else if (detailBean.AnswerTypes.contains(6)) {
                                    mRlBottom.setVisibility(View.GONE);
                                    mRlSelf.setVisibility(View.GONE);
                                    mTvTime.setVisibility(View.GONE);
                                } else {
                                    // answerAudio here is JSON with answer text and attachment
                                    // URLs. Extensions map to list types: png, jpg and jpeg to 4
                                    // (image), mp4 to 3, mp3 and wav to 2, and anything else to 4.
                                    AllModeContentBean answerBean = gson.fromJson(bean.answerAudio, AllModeContentBean.class);
                                    if (TextUtils.isEmpty(answerBean.questionContent)) {
                                        mTvAnswer.setVisibility(View.GONE);
                                    } else {
                                        mTvAnswer.setText(answerBean.questionContent);
                                    }
                                    List<QuestionContentBean> answerList = new ArrayList<>();
                                    for (int i = 0; i < answerBean.attachments.size(); i++) {
                                        String url = answerBean.attachments.get(i);
                                        int type = -1;
                                        // The match is case-sensitive and uses whatever follows
                                        // the last dot. "photo.JPG" yields "JPG", which falls to
                                        // the default image type.
                                        switch (getFileExtension(url)) {
                                            case "png":
                                                type = 0;
                                                break;
                                            case "jpg":
                                                type = 1;
                                                break;
                                            case "jpeg":
                                                type = 2;
                                                break;
                                            case "mp4":
                                                type = 3;
                                                break;
                                            case "mp3":
                                                type = 4;
                                                break;
                                            case "wav":
                                                type = 5;
                                                break;
                                        }
                                        switch (type) {
                                            case 1:
                                            case 2:
                                            case 0:
                                                answerList.add(new QuestionContentBean(4, url));
                                                break;
                                            case 3:
                                                answerList.add(new QuestionContentBean(3, url));
                                                break;
                                            case 4:
                                            case 5:
                                                answerList.add(new QuestionContentBean(2, url));
                                                break;
                                            default:
                                                answerList.add(new QuestionContentBean(4, url));
                                                break;
                                        }
                                    }
                                    QuestionContentAdapter answerAdapter = new QuestionContentAdapter(answerList);
                                    mRvAnswer.setLayoutManager(new LinearLayoutManager(NewDiyActivity.this));
                                    mRvAnswer.setAdapter(answerAdapter);
                                    answerAdapter.setOnItemClickListener((adapter, view, position) -> {
                                        FileShowActivity.launch(NewDiyActivity.this, answerList.get(position).content, answerList.get(position).type == 3);
                                    });
                                    // Applies the same 6/11 cap and expand control as the
                                    // read-aloud branch.
                                    mRvAnswer.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            int dimension1 = mRvAnswer.getHeight() + DensityUtils.dp2px(NewDiyActivity.this, 50f);
                                            float v = mSvTop.getHeight() * (6f / 11f);
                                            if (dimension1 > v) {
                                                mRlSelf.getLayoutParams().height = (int) v;
                                                mRlOpenAnswer.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                                }
                                // A null score or "-10.00" means not yet scored. In that case the
                                // stars and grade badge are hidden, the complete icon is shown and
                                // the button reads 评分. Any other string is parsed as a fraction
                                // between 0 and 1.
                                String score = bean.getScore();
                                if (score == null || TextUtils.equals("-10.00", score)) {
                                    mIvXx1.setVisibility(View.GONE);
                                    mIvXx2.setVisibility(View.GONE);
                                    mIvXx3.setVisibility(View.GONE);
                                    mIvType.setVisibility(View.GONE);
                                    mIvComplete.setVisibility(View.VISIBLE);
                                    mTvChangeEnter.setText("评分");
                                } else {
                                    mIvXx1.setVisibility(View.VISIBLE);
                                    mIvXx2.setVisibility(View.VISIBLE);
                                    mIvXx3.setVisibility(View.VISIBLE);
                                    mIvType.setVisibility(View.VISIBLE);
                                    mIvComplete.setVisibility(View.GONE);
                                    mTvChangeEnter.setText("修改评分");
                                    float v = Float.parseFloat(score);
                                    // The class name saved in preferences under "classname"
                                    // selects the band set.
                                    String className = PrefsHelper.getString2(NewDiyActivity.this, "classname");
                                    boolean isSmallGrade = false;
                                    // Grades one to three use lower bands (0.3, 0.6, 0.8) than
                                    // other classes (0.6, 0.8, 0.95). Across the bands, image
                                    // R.mipmap.xingxing is set on 0, 1, 2 or 3 of the three views. For a
                                    // grade-two class a score of 0.7 falls in the third band; for
                                    // other classes it falls in the second.
                                    if (TextUtils.equals("一年级", className) || TextUtils.equals("二年级", className)
                                            || TextUtils.equals("三年级", className))
                                        isSmallGrade = true;
                                    // Lower bounds are inclusive. In the small-grade bands,
                                    // exactly 0.3 gives one star and exactly 0.8 gives three.
                                    if (isSmallGrade) {
                                        if (v < 0.3) {
                                            mIvXx1.setImageResource(R.mipmap.xingxing_gray);
                                            mIvXx2.setImageResource(R.mipmap.xingxing_gray);
                                            mIvXx3.setImageResource(R.mipmap.xingxing_gray);
                                            mIvType.setImageResource(R.mipmap.nuli);
                                        } else if (v >= 0.3 && v < 0.6) {
                                            mIvXx1.setImageResource(R.mipmap.xingxing);
                                            mIvXx2.setImageResource(R.mipmap.xingxing_gray);
                                            mIvXx3.setImageResource(R.mipmap.xingxing_gray);
                                            mIvType.setImageResource(R.mipmap.yiban);
                                        } else if (v >= 0.6 && v < 0.8) {
                                            mIvXx1.setImageResource(R.mipmap.xingxing);
                                            mIvXx2.setImageResource(R.mipmap.xingxing);
                                            mIvXx3.setImageResource(R.mipmap.xingxing_gray);
                                            mIvType.setImageResource(R.mipmap.liang);
                                        } else {
                                            mIvXx1.setImageResource(R.mipmap.xingxing);
                                            mIvXx2.setImageResource(R.mipmap.xingxing);
                                            mIvXx3.setImageResource(R.mipmap.xingxing);
                                            mIvType.setImageResource(R.mipmap.you);
                                        }
                                    } else {
                                        // In these bands exactly 0.95 gives three stars and the
                                        // you badge, while 0.949 gives two.
                                        if (v < 0.6) {
                                            mIvXx1.setImageResource(R.mipmap.xingxing_gray);
                                            mIvXx2.setImageResource(R.mipmap.xingxing_gray);
                                            mIvXx3.setImageResource(R.mipmap.xingxing_gray);
                                            mIvType.setImageResource(R.mipmap.nuli);
                                        } else if (v >= 0.6 && v < 0.8) {
                                            mIvXx1.setImageResource(R.mipmap.xingxing);
                                            mIvXx2.setImageResource(R.mipmap.xingxing_gray);
                                            mIvXx3.setImageResource(R.mipmap.xingxing_gray);
                                            mIvType.setImageResource(R.mipmap.yiban);
                                        } else if (v >= 0.8 && v < 0.95) {
                                            mIvXx1.setImageResource(R.mipmap.xingxing);
                                            mIvXx2.setImageResource(R.mipmap.xingxing);
                                            mIvXx3.setImageResource(R.mipmap.xingxing_gray);
                                            mIvType.setImageResource(R.mipmap.liang);
                                        } else {
                                            mIvXx1.setImageResource(R.mipmap.xingxing);
                                            mIvXx2.setImageResource(R.mipmap.xingxing);
                                            mIvXx3.setImageResource(R.mipmap.xingxing);
                                            mIvType.setImageResource(R.mipmap.you);
                                        }
                                    }
                                }
                                //有教师评分，即使无评语，仍无老师打分按钮
                                if (isChecked) {
                                    if (score == null || TextUtils.equals("-10.00", score))
                                        mIvComplete.setVisibility(View.VISIBLE);
                                    else
                                        mIvComplete.setVisibility(View.GONE);
                                } else {
                                    mIvComplete.setVisibility(View.GONE);
                                }
                            }
                            // The question content is parsed whether or not the answer was
                            // reviewed. Empty question text hides mTvContent.
                            AllModeContentBean answerBean = gson.fromJson(bean.questionContent, AllModeContentBean.class);
                            if (TextUtils.isEmpty(answerBean.questionContent)) {
                                mTvContent.setVisibility(View.GONE);
                            } else {
                                mTvContent.setText(answerBean.questionContent);
                            }
                            recordTime = bean.getRecordTime();
                            mTvTime.setText("本题的回答时间最长不超过" + recordTime + "秒");
                            // Cleared first because initData can run more than once.
                            contentList.clear();
                            for (int i = 0; i < answerBean.attachments.size(); i++) {
                                String url = answerBean.attachments.get(i);
                                int type = -1;
                                // The question mapping differs from the answer mapping. Only pdf,
                                // mp3, wav and mp4 are recognised, and every other extension,
                                // images included, becomes type 4.
                                switch (getFileExtension(url)) {
                                    case "pdf":
                                        type = 0;
                                        break;
                                    case "mp3":
                                        type = 1;
                                        break;
                                    case "wav":
                                        type = 2;
                                        break;
                                    case "mp4":
                                        type = 3;
                                        break;
                                }
                                switch (type) {
                                    case 0:
                                        contentList.add(new QuestionContentBean(1, url));
                                        break;
                                    case 1:
                                    case 2:
                                        contentList.add(new QuestionContentBean(2, url));
                                        break;
                                    case 3:
                                        contentList.add(new QuestionContentBean(3, url));
                                        break;
                                    default:
                                        contentList.add(new QuestionContentBean(4, url));
                                        break;
                                }
                            }
                            // The list was changed in place, so the whole adapter is refreshed.
                            questionAdapter.notifyDataSetChanged();
                            if (isChecked) {
                                // Runs only for reviewed answers and after layout. If the list
                                // plus 72dp plus the question text is taller than 3/11 of mSvTop,
                                // mRlQuestion is capped and its expand control shown. For example,
                                // with mSvTop at 1100px the cap is 300px, and a 200px list plus
                                // 216px plus 60px of text gives 476px, so the area is capped.
                                mRvLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        int dimension1 = mRvLayout.getHeight() +
                                                DensityUtils.dp2px(NewDiyActivity.this, 72f) + mTvContent.getHeight();
                                        float v = mSvTop.getHeight() * (3f / 11f);
                                        if (dimension1 > v) {
                                            // New LinearLayout params replace the old ones before
                                            // the height is set on them, so the parent is treated
                                            // as a LinearLayout.
                                            mRlQuestion.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                            mRlQuestion.getLayoutParams().height = (int) v;
                                            mRlOpenQuestion.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parse error replaces the screen with the error view.
                        stateLayout.showErrorView();
                    }
                });
    }

    //修改评分
    private void submitScore(String score) {
        // Builds JSON with homeworkid, questionId, userIds (a one-element list holding the
        // student) and, only when non-empty, score and Comment. For example, picking 70分 with no
        // comment sends score "70" and no Comment key.
        Gson gson = new Gson();
        int anInt = studentUserId;
        // Reads the id of the first list entry from the loaded detail.
        int questionId = detailBean.getList().get(0).id;
        List<Integer> list = new ArrayList<>();
        list.add(anInt);
        Map<String, Object> map = new HashMap<>();
        map.put("homeworkid", homeworkId + "");
        map.put("questionId", questionId + "");
        map.put("userIds", list);
        if (!TextUtils.isEmpty(score))
            map.put("score", score);
        if (!TextUtils.isEmpty(scoreDialog.getComment()))
            map.put("Comment", scoreDialog.getComment());
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitClient.getRetrofit("https://teacherapi.example/api/").create(ApiService.class)
                .changeDiyScore(body)
                .map(new Function<ChangeDiyScoreBean, ChangeDiyScoreBean>() {
                    @Override
                    public ChangeDiyScoreBean apply(ChangeDiyScoreBean bean) throws Exception {
                        return bean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<ChangeDiyScoreBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChangeDiyScoreBean bean) {
                        // Both outcomes close the score dialog and any showing loading dialog.
                        scoreDialog.dismiss();
                        if (scoreLoadingDialog != null && scoreLoadingDialog.isShowing())
                            scoreLoadingDialog.cancelIfShowing();
                        if (bean != null) {
                            if (bean.getCode().equals("0000")) {
                                Toast.makeText(NewDiyActivity.this, "打分成功！", Toast.LENGTH_SHORT).show();
                                // Posts Boolean true on the default EventBus for any subscriber of
                                // Boolean events.
                                org.greenrobot.eventbus.EventBus.getDefault().post(true);
                                mTvChangeEnter.setText("修改评分");
                                // The comment panel is rebuilt from the dialog's text with the
                                // same rules initData uses.
                                if (TextUtils.isEmpty(scoreDialog.getComment())) {
                                    mRlComment.setVisibility(View.GONE);
                                    mRlRight.setVisibility(View.GONE);
                                } else {
                                    mRlComment.setVisibility(View.VISIBLE);
                                    mTvComment.setText(scoreDialog.getComment());
                                    mRlRight.setVisibility(View.VISIBLE);
                                    if (TextUtils.equals("72", homeworkType))
                                        ;
                                    else
                                        mTvBottomDesc.setText("教师评语");
                                }
                                // Submitted scores are percentages, so they are divided by 100
                                // before banding. "70" becomes 0.7, which falls in the 0.6 to 0.8
                                // band: one lit star and the yiban badge. A comment-only
                                // submission leaves the stars as they were.
                                if (!TextUtils.isEmpty(score)) {
                                    Float v = Float.parseFloat(score) / 100f;
                                    mIvXx1.setVisibility(View.VISIBLE);
                                    mIvXx2.setVisibility(View.VISIBLE);
                                    mIvXx3.setVisibility(View.VISIBLE);
                                    mIvType.setVisibility(View.VISIBLE);
                                    mIvComplete.setVisibility(View.GONE);
                                    if (v < 0.6) {
                                        mIvXx1.setImageResource(R.mipmap.xingxing_gray);
                                        mIvXx2.setImageResource(R.mipmap.xingxing_gray);
                                        mIvXx3.setImageResource(R.mipmap.xingxing_gray);
                                        mIvType.setImageResource(R.mipmap.nuli);
                                    } else if (v >= 0.6 && v < 0.8) {
                                        mIvXx1.setImageResource(R.mipmap.xingxing);
                                        mIvXx2.setImageResource(R.mipmap.xingxing_gray);
                                        mIvXx3.setImageResource(R.mipmap.xingxing_gray);
                                        mIvType.setImageResource(R.mipmap.yiban);
                                    } else if (v >= 0.8 && v < 0.95) {
                                        mIvXx1.setImageResource(R.mipmap.xingxing);
                                        mIvXx2.setImageResource(R.mipmap.xingxing);
                                        mIvXx3.setImageResource(R.mipmap.xingxing_gray);
                                        mIvType.setImageResource(R.mipmap.liang);
                                    } else {
                                        mIvXx1.setImageResource(R.mipmap.xingxing);
                                        mIvXx2.setImageResource(R.mipmap.xingxing);
                                        mIvXx3.setImageResource(R.mipmap.xingxing);
                                        mIvType.setImageResource(R.mipmap.you);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialogs are closed and no message is shown.
                        scoreDialog.dismiss();
                        if (scoreLoadingDialog != null && scoreLoadingDialog.isShowing())
                            scoreLoadingDialog.cancelIfShowing();
                    }
                });
    }

    /**
     * Returns the text after the last slash. With no slash, lastIndexOf gives -1, so the whole
     * string comes back; "a/b/c.pdf" gives "c.pdf".
     */
    private String getFileName(String filePath) {
        int index = filePath.lastIndexOf("/");
        return filePath.substring(index + 1);
    }

    /**
     * Returns the text after the last dot, case unchanged. With no dot the whole string comes
     * back, and a dot only in a folder name gives a tail such as "v2/file" for "dir.v2/file"; both
     * fall to the default cases in the callers' switches.
     */
    private String getFileExtension(String filePath) {
        int index = filePath.lastIndexOf(".");
        String ext = filePath.substring(index + 1);
        return ext;
    }

    //播放音频，isComment 为 true 时播放评语音频
    private void playAudio(int position, String url, boolean isComment) {
        if (!TextUtils.isEmpty(url)) {
            // Drops every pending poller for either track, so only the one started in onPrepared
            // below keeps running.
            handler.removeCallbacksAndMessages(null);
            // The encoded URL goes through the app's proxy cache server, and the player reads the
            // URL it returns.
            String result = AppUtils.encodeUrl(url);
            String cacheUrl = MyApplication.getProxyCacheServer(this).getProxyUrl(result);
            boolean isPlaying = false;
            if (mediaPlayer != null) {
                try {
                    // If the old player throws IllegalStateException on isPlaying, a new player
                    // replaces it.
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
                if (mediaPlayer == null)
                    mediaPlayer = new MediaPlayer();
                // reset returns the player to idle, which setDataSource requires whatever state
                // the player was in.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(cacheUrl);
                mediaPlayer.setVolume(1, 1);
                // The listeners are attached right after prepareAsync. The callbacks are delivered
                // through this thread's looper, so they are in place before onPrepared can arrive.
                mediaPlayer.prepareAsync();
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    Toast.makeText(NewDiyActivity.this, "音频文件异常，请联系客服", Toast.LENGTH_SHORT).show();
                    return true;
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Once prepared, this branch sets the seek bar max to the duration in
                        // milliseconds, seeks to the requested position, starts playback and sets
                        // the playing flag. A poller then refreshes the bar and time label every
                        // 200 ms while mediaPlayer is non-null.
                        if (isComment) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mediaPlayer != null) {
                                        int currentPosition = mediaPlayer.getCurrentPosition();
                                        mSeekbarComment.setProgress(currentPosition);
                                        mTvPlayTimeComment.setText(formatTime(currentPosition) + "");
                                        handler.postDelayed(this, 200);
                                    }
                                }
                            }, 200);
                            int duration = mediaPlayer.getDuration();
                            int currentPosition = mediaPlayer.getCurrentPosition();
                            mSeekbarComment.setMax(duration);
                            mSeekbarComment.setProgress(currentPosition);
                            mTvTotalTimeComment.setText("/" + formatTime(duration));
                            mTvPlayTimeComment.setText(formatTime(currentPosition) + "");
                            mediaPlayer.seekTo(position);
                            mediaPlayer.start();
                            isCommentAudioPlaying = true;
                        } else {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mediaPlayer != null) {
                                        int currentPosition = mediaPlayer.getCurrentPosition();

                                        mSeekBar.setProgress(currentPosition);
                                        mTvPlayTime.setText(formatTime(currentPosition) + "");
                                        handler.postDelayed(this, 200);
                                    }
                                }
                            }, 200);
                            int duration = mediaPlayer.getDuration();
                            int currentPosition = mediaPlayer.getCurrentPosition();
                            mSeekBar.setMax(duration);
                            mSeekBar.setProgress(currentPosition);
                            mTvTotalTime.setText("/" + formatTime(duration));
                            mTvPlayTime.setText(formatTime(currentPosition) + "");
                            mediaPlayer.seekTo(position);
                            mediaPlayer.start();
                            isAudioPlaying = true;
                        }
                    }
                });
                // On completion the finished track's bar, label and icon are reset and its
                // position goes back to 0, so the next play starts from the beginning.
                mediaPlayer.setOnCompletionListener(mp -> {
                    if (isComment) {
                        handler.removeCallbacksAndMessages(null);
                        mSeekbarComment.setProgress(0);
                        mTvPlayTimeComment.setText("00:00");
                        isCommentAudioPaused = false;
                        isCommentAudioPlaying = false;
                        mIvPlayComment.setImageResource(R.mipmap.diy_start_recorder);
                        commentAudioPosition = 0;
                    } else {
                        handler.removeCallbacksAndMessages(null);
                        mSeekBar.setProgress(0);
                        mTvPlayTime.setText("00:00");
                        isAudioPaused = false;
                        isAudioPlaying = false;
                        mIvPlay.setImageResource(R.mipmap.diy_start_recorder);
                        audioPosition = 0;
                    }
                });
            } catch (IOException e) {
                // A failed setDataSource releases the player and leaves mediaPlayer null, so the
                // next playAudio creates a fresh one.
                e.printStackTrace();
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } else {
            // An empty URL plays nothing and shows a toast saying the file has expired.
            Toast.makeText(this, "音频文件已过期", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 详情区域高度与题目区域保持一致
     */
    private void adjustDetailHeight() {
        // Copies the current height of the question area. Before layout getHeight returns 0.
        ViewGroup.LayoutParams layoutParams = mLlDetail.getLayoutParams();
        layoutParams.height = mRlQuestion.getHeight();
        mLlDetail.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        // Releases the player, all Jzvd videos and every queued poller so nothing runs against the
        // destroyed views.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        Jzvd.releaseAllVideos();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        // Videos are released, and whichever audio track is playing is paused with its position
        // saved. pauseAudio sets the paused flag, so the next tap on that track's play button
        // resumes it.
        super.onPause();
        Jzvd.releaseAllVideos();
        if (isAudioPlaying) {
            isAudioPlaying = false;
            pauseAudio(false);
            mIvPlay.setImageResource(R.mipmap.diy_start_recorder);
        }
        if (isCommentAudioPlaying) {
            isCommentAudioPlaying = false;
            pauseAudio(true);
            mIvPlayComment.setImageResource(R.mipmap.diy_start_recorder);
        }
    }

    /**
     * Saves the position and pauses only when the player is actually playing. If it is still
     * preparing, nothing is saved and the paused flag stays false, so the next play press loads
     * the track again through playAudio. Exceptions are printed and swallowed.
     */
    private void pauseAudio(boolean isComment) {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    if (isComment) {
                        commentAudioPosition = mediaPlayer.getCurrentPosition();
                        mediaPlayer.pause();
                        isCommentAudioPaused = true;
                    } else {
                        audioPosition = mediaPlayer.getCurrentPosition();
                        mediaPlayer.pause();
                        isAudioPaused = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes whole days, then whole hours, and formats the rest as mm:ss. 125400 ms gives
     * "02:05", and 3,725,000 ms (one hour, two minutes, five seconds) also gives "02:05" because
     * the hour is dropped.
     */
    public String formatTime(long millis) {
        long dateTime = millis / (1 * 24 * 60 * 60 * 1000);
        long day = millis - dateTime * 24 * 60 * 60 * 1000;
        long hour = day - day / (60 * 60 * 1000) * (60 * 60 * 1000);
        long mimutes = (hour) / (60 * 1000);
        long sec = (hour - mimutes * 60 * 1000) / 1000;
        String time = "";
        String tmpH = "";
        String tmpS = "";
        tmpH = (mimutes < 10 ? "0" + mimutes : "" + mimutes) + ":";
        tmpS = (sec < 10 ? "0" + sec : "" + sec);
        time = tmpH + tmpS;
        return time;
    }


    /**
     * Dispatches every bound click by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_play_comment, R.id.iv_close, R.id.iv_play, R.id.iv_re_play, R.id.iv_re_play_comment,
            R.id.tv_redo, R.id.ll_look, R.id.rl_open_answer, R.id.rl_open_question, R.id.tv_change_enter})
    public void onViewClicked(View view) {
        MediaPlayer mediaPlayer2;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_redo:
                // The redo dialog gets the keys "homeWorkId" and "userId", while the comment
                // dialog below uses "homeworkId" and "commentUserId". Each set must match what its
                // fragment reads.
                RedoDialogFragment fragment = new RedoDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("homeWorkId", homeworkId);
                bundle.putInt("userId", studentUserId);
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), null);
                break;
            case R.id.ll_look:
                LookCommentDialogFragment DialogFragment = new LookCommentDialogFragment();
                Bundle mBundle = new Bundle();
                mBundle.putInt("homeworkId", homeworkId);
                mBundle.putString("commentUserId", studentUserId + "");
                DialogFragment.setArguments(mBundle);
                DialogFragment.show(getSupportFragmentManager(), null);
                break;
            // Closing the detail panel hides it, releases video and stops question audio if it is
            // playing. A stopped player is reset by the next playAudio before it is reused.
            case R.id.iv_close:
                //详情
                mLlDetail.setVisibility(View.GONE);
                //关闭jz
                Jzvd.releaseAllVideos();
                //关闭音频
                if (mediaPlayer != null && isAudioPlaying) {
                    mediaPlayer.stop();
                    isAudioPlaying = false;
                }
                mIvPlay.setImageResource(R.mipmap.diy_start_recorder);
                break;
            case R.id.iv_play:
                // The comment track is stopped first so the shared player is free. Then a playing
                // track pauses, a paused one resumes at audioPosition, and anything else loads
                // audioUrl from audioPosition.
                if (isCommentAudioPlaying) {
                    isCommentAudioPlaying = false;
                    try {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mediaPlayer.reset();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    commentAudioPosition = 0;
                    mIvPlayComment.setImageResource(R.mipmap.diy_start_recorder);
                }
                if (isAudioPlaying) {
                    isAudioPlaying = false;
                    pauseAudio(false);
                    mIvPlay.setImageResource(R.mipmap.diy_start_recorder);
                } else {
                    if (mediaPlayer != null && isAudioPaused) {
                        isAudioPlaying = true;
                        isAudioPaused = false;
                        mediaPlayer2 = mediaPlayer;
                        mediaPlayer2.seekTo(audioPosition);
                        mediaPlayer2.start();
                    } else {
                        playAudio(audioPosition, audioUrl, false);
                    }
                    mIvPlay.setImageResource(R.mipmap.diy_stop_recorder);
                }
                break;
            case R.id.iv_play_comment:
                // Mirrors iv_play for the comment track. Stopping the question audio also resets
                // audioPosition to 0, so the question later restarts from the beginning.
                if (isAudioPlaying) {
                    isAudioPlaying = false;
                    try {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mediaPlayer.reset();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    audioPosition = 0;
                    mIvPlay.setImageResource(R.mipmap.diy_start_recorder);
                }
                if (isCommentAudioPlaying) {
                    isCommentAudioPlaying = false;
                    pauseAudio(true);
                    mIvPlayComment.setImageResource(R.mipmap.diy_start_recorder);
                } else {
                    if (mediaPlayer != null && isCommentAudioPaused) {
                        isCommentAudioPlaying = true;
                        isCommentAudioPaused = false;
                        mediaPlayer2 = mediaPlayer;
                        mediaPlayer2.seekTo(commentAudioPosition);
                        mediaPlayer2.start();
                    } else {
                        playAudio(commentAudioPosition, commentAudioUrl, true);
                    }

                    mIvPlayComment.setImageResource(R.mipmap.diy_stop_recorder);
                }
                break;
            case R.id.iv_re_play:
                // Replay always begins at 0. If the player is still playing it just seeks back,
                // and otherwise the track is reloaded through playAudio.
                if (isCommentAudioPlaying) {
                    isCommentAudioPlaying = false;
                    try {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mediaPlayer.reset();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    commentAudioPosition = 0;
                    mIvPlayComment.setImageResource(R.mipmap.diy_start_recorder);
                }
                if (isAudioPlaying) {

                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.seekTo(0);
                            mediaPlayer.start();
                            mIvPlay.setImageResource(R.mipmap.diy_stop_recorder);
                        } else {
                            playAudio(0, audioUrl, false);
                            mIvPlay.setImageResource(R.mipmap.diy_stop_recorder);
                        }
                    } else {
                        playAudio(0, audioUrl, false);
                        mIvPlay.setImageResource(R.mipmap.diy_stop_recorder);
                    }
                } else {
                    playAudio(0, audioUrl, false);
                    mIvPlay.setImageResource(R.mipmap.diy_stop_recorder);
                }
                break;
            case R.id.iv_re_play_comment:
                // The question audio is stopped before the comment restarts from 0, by seeking if
                // it is still playing or by reloading otherwise.
                if (isAudioPlaying) {
                    isAudioPlaying = false;
                    try {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mediaPlayer.reset();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    mIvPlay.setImageResource(R.mipmap.diy_start_recorder);
                }
                if (mediaPlayer != null && isCommentAudioPlaying) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.seekTo(0);
                        mediaPlayer.start();
                        mIvPlayComment.setImageResource(R.mipmap.diy_stop_recorder);
                    } else {
                        playAudio(0, commentAudioUrl, true);
                        mIvPlayComment.setImageResource(R.mipmap.diy_stop_recorder);
                    }
                } else {
                    playAudio(0, commentAudioUrl, true);
                    mIvPlayComment.setImageResource(R.mipmap.diy_stop_recorder);
                }
                break;
            case R.id.rl_open_answer:
                // WRAP_CONTENT undoes the cap set after layout.
                mRlSelf.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mRlOpenAnswer.setVisibility(View.GONE);
                break;
            case R.id.rl_open_question:
                // Clears the cap that initData placed on the question area and hides its expand
                // control.
                mRlQuestion.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mRlOpenQuestion.setVisibility(View.GONE);
                break;
            case R.id.tv_change_enter:
                // The dialog is reused across opens, but the options, the remembered index, the
                // current comment text and a fresh confirm listener are set each time.
                if (scoreDialog == null)
                    scoreDialog = new ScoreDialog(this);
                List<String> options = Arrays.asList(scoreOptions);
                scoreDialog.showDialog();
                scoreDialog.setScores(options, selectedScoreIndex);
                scoreDialog.setComment(mTvComment.getText().toString());
                scoreDialog.setConfirmListener(new ScoreDialog.OnConfirmListener() {
                    @Override
                    public void onClick(int selectedIndex) {
                        String score = "";
                        // An index of -1 yields an empty score. Otherwise the last character is
                        // cut off, so "100分" becomes "100".
                        if (selectedIndex == -1) {
                            score = "";
                        } else {
                            selectedScoreIndex = selectedIndex;
                            score = options.get(selectedScoreIndex);
                            score = score.substring(0, score.length() - 1);
                        }
                        if (scoreLoadingDialog == null)
                            scoreLoadingDialog = new LoadingDialog(NewDiyActivity.this);
                        // The loading dialog is shown before the check. If both score and comment
                        // are empty it is cancelled at once, the dialog closes and no request is
                        // sent.
                        scoreLoadingDialog.showIfHidden();
                        if (TextUtils.isEmpty(score) && TextUtils.isEmpty(scoreDialog.getComment())) {
                            if (scoreLoadingDialog != null && scoreLoadingDialog.isShowing())
                                scoreLoadingDialog.cancelIfShowing();
                            scoreDialog.dismiss();
                            return;
                        }
                        submitScore(score);
                    }
                });
                break;
        }
    }
}
