package com.ly.teacher.lyteacher.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.PaintDrawable;
import android.inputmethodservice.KeyboardView;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.HttpUtils;
import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ClozeBean;
import com.ly.teacher.lyteacher.bean.ClozeOptionBean;
import com.ly.teacher.lyteacher.bean.ExamByIdBean;
import com.ly.teacher.lyteacher.bean.ExamCompleteBean;
import com.ly.teacher.lyteacher.bean.IconPathListBean;
import com.ly.teacher.lyteacher.bean.InputBean;
import com.ly.teacher.lyteacher.bean.JustNextEvent;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;
import com.ly.teacher.lyteacher.bean.TableBean;
import com.ly.teacher.lyteacher.bean.ViewBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.activity.BigPicActivity;
import com.ly.teacher.lyteacher.ui.activity.ExamActivity;
import com.ly.teacher.lyteacher.ui.adapter.InputWordAdapter;
import com.ly.teacher.lyteacher.ui.adapter.NestedTableAdapter2;
import com.ly.teacher.lyteacher.ui.adapter.OptionAdapter;
import com.ly.teacher.lyteacher.ui.adapter.ChoiceQuestionAdapter;
import com.ly.teacher.lyteacher.ui.adapter.ProgressSegmentAdapter;
import com.ly.teacher.lyteacher.ui.adapter.IconPathAdapter;
import com.ly.teacher.lyteacher.utils.BaseFragment;
import com.ly.teacher.lyteacher.utils.X5WebView;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.FileUtils;
import com.ly.teacher.lyteacher.utils.JsonUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.ProgressUtils;
import com.ly.teacher.lyteacher.widget.FillBlankView;
import com.ly.teacher.lyteacher.widget.KeyboardHelper;
import com.ly.teacher.lyteacher.widget.LoadingDialog;
import com.ly.teacher.lyteacher.widget.MyJZVideoPlayerStandard;
import com.ly.teacher.lyteacher.widget.MyProgressBar;
import com.ly.teacher.lyteacher.widget.audio.AudioRecorder;
import com.ly.teacher.lyteacher.widget.selecttext.DragFillBlankView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Implements Runnable only for the recording volume loop: startRecoder starts a new Thread on this
 * object, and run keeps sending messages to mVoiceHandler while mIsRecoder stays true.
 */
public class ExamDetailFragment extends BaseFragment implements Runnable {
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.dfbv_content)
    DragFillBlankView mDfbvContent;
    @BindView(R.id.et_type36)
    EditText mEtType36;
    @BindView(R.id.fbv_content)
    FillBlankView mFbvContent;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_delet)
    ImageView mIvDelet;
    @BindView(R.id.iv_have_audio_haspic)
    ImageView mIvHaveAudioHaspic;
    @BindView(R.id.iv_have_audio_Type41)
    ImageView mIvHaveAudioType41;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.iv_laba)
    ImageView mIvLaba;
    @BindView(R.id.iv_laba_bottom)
    ImageView mIvLabaBottom;
    @BindView(R.id.content)
    ImageView mIvPicListener;
    @BindView(R.id.mIvPlay)
    ImageView mIvPlay;
    @BindView(R.id.iv_re_play)
    ImageView mIvRePlay;
    @BindView(R.id.iv_recoder_again)
    ImageView mIvRecoderAgain;
    @BindView(R.id.iv_recoder_again_bottom)
    ImageView mIvRecoderAgainBottom;
    @BindView(R.id.iv_recoder_text_bottom)
    ImageView mIvRecoderTextBottom;
    @BindView(R.id.iv_recoder_text)
    ImageView mIvRecoderText;
    @BindView(R.id.iv_replay_text_bottom)
    ImageView mIvReplayTextBottom;
    @BindView(R.id.iv_replay_text)
    ImageView mIvReplayText;
    @BindView(R.id.iv_src)
    ImageView mIvSrc;
    @BindView(R.id.iv_type35)
    ImageView mIvType35;
    @BindView(R.id.iv_type37)
    ImageView mIvType37;
    @BindView(R.id.iv_type43)
    ImageView mIvType43;
    @BindView(R.id.iv_type54)
    ImageView mIvType54;
    @BindView(R.id.jc_player_content)
    MyJZVideoPlayerStandard mJcPlayerContent;
    @BindView(R.id.cv_view)
    X5WebView mClozeWebView;
    /**
     * Adapter for the listening choice list, created in initListener; jumpToChoose treats a
     * non-null value as the sign that the list exists and can be scrolled.
     */
    private ChoiceQuestionAdapter mAnswerAdapter;
    private String mAnswerAudio;
    private String mApkDir;
    /**
     * Current recording or replay file; startRecoder, finishRecoder and the replay handlers
     * reassign it to the path built from mUserId and a question id, and getScoreNew uploads
     * whatever it points to at the time.
     */
    private File mAudioFile;
    private int mBigQuestionId;
    /**
     * Data for the cloze page, built by initTestData before the page loads and serialized to JSON
     * when the page calls getData.
     */
    private ClozeBean mClozeBean;
    /**
     * Distance in dp that a comprehension tab slides up; upAnimation computes it from the option
     * panel's measured height, and closeOption and downAnimation reuse the same value to slide the
     * tab back to zero.
     */
    private int mComprehensionHeight;
    private OptionAdapter mComprehensionOptionAdapter;
    /**
     * Playback position in milliseconds saved by pause and reset to 0 on completion; the play
     * button passes it to startPlay or seekTo so playback resumes where it stopped.
     */
    private int mCurIndex;
    private String mEndTime;
    /**
     * Text field inside the cloze keyboard popup; it exists only after showKeyboard has inflated
     * the popup, and the dismiss, done and text-change callbacks all read it.
     */
    public EditText mEtInput;
    private ExamActivity mExamActivity;
    private int mExamId;
    /**
     * Set when the custom keyboard's done key moves to the next blank; focus and getFocus handlers
     * keep the existing popup when it is set and otherwise null mPopupWindow so the popup is
     * rebuilt, then they clear the flag.
     */
    private boolean mIsNext;
    private boolean mIsPlaying;
    private boolean mIsReplaying;
    private boolean mIsResume;
    /**
     * True only after pause actually paused a playing MediaPlayer; the play button resumes with
     * seekTo and start only when this is set and a player exists, otherwise it prepares the source
     * again through startPlay.
     */
    private boolean mIsStop;
    /**
     * Whether the comprehension option panel is raised for the tab at mLayoutPosition; tab taps
     * toggle between upAnimation and downAnimation based on it.
     */
    private boolean mIsUp;
    @BindView(R.id.mLlBottom)
    LinearLayout mLlBottom;
    @BindView(R.id.ll_content_haspic)
    LinearLayout mLlContentHaspic;
    @BindView(R.id.ll_content_Type41)
    LinearLayout mLlContentType41;
    @BindView(R.id.ll_haspic)
    LinearLayout mLlHaspic;
    @BindView(R.id.ll_listener)
    LinearLayout mLlListener;
    @BindView(R.id.ivChange)
    LinearLayout mLlOption;
    @BindView(R.id.ll_play)
    LinearLayout mLlPlay;
    @BindView(R.id.ll_recoder)
    LinearLayout mLlRecoder;
    @BindView(R.id.ll_recoder_again)
    LinearLayout mLlRecoderAgain;
    @BindView(R.id.ll_recoder_again_bottom)
    LinearLayout mLlRecoderAgainBottom;
    @BindView(R.id.ll_recoder_bottom)
    LinearLayout mLlRecoderBottom;
    @BindView(R.id.ll_replay)
    LinearLayout mLlReplay;
    @BindView(R.id.ll_replay_bottom)
    LinearLayout mLlReplayBottom;
    @BindView(R.id.ll_text)
    LinearLayout mLlText;
    @BindView(R.id.ll_type54)
    LinearLayout mLlType54;
    /**
     * Single player shared by every audio path in the fragment; startPlay resets or recreates it,
     * while stopMedia, stopAll and closeOption release it and set it to null so the next startPlay
     * builds a fresh one.
     */
    private MediaPlayer mMediaPlayer;
    private LoadingDialog mMyprogressdialog;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.progress_recode_time)
    MyProgressBar mProgressRecodeTime;
    @BindView(R.id.progress_recode_time_bottom)
    MyProgressBar mProgressRecodeTimeBottom;
    @BindView(R.id.progress_replay)
    MyProgressBar mProgressReplay;
    @BindView(R.id.progress_replay_bottom)
    MyProgressBar mProgressReplayBottom;
    private String mQuestionImage;
    /**
     * The single question passed as the "test" argument; for type 54, getScoreNew repoints it at
     * the sub-question at mLayoutPosition so later code sees the one just recorded.
     */
    private SubQuestionListBean mQuestionListBean;
    private long mRecordEndTime;
    private long mRecordStartTime;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.recycler_bottom)
    RecyclerView mRecyclerBottom;
    @BindView(R.id.recycler_inputTableText)
    RecyclerView mRecyclerInputTableText;
    @BindView(R.id.recycler_inputtext)
    RecyclerView mRecyclerInputtext;
    @BindView(R.id.recycler_option)
    RecyclerView mRecyclerOption;
    @BindView(R.id.recycler_type42)
    RecyclerView mRecyclerType42;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.rl_comprehension)
    RelativeLayout mRlComprehension;
    @BindView(R.id.rl_wordTiankong)
    ScrollView mRlWordTiankong;
    @BindView(R.id.scrollview)
    ScrollView mScrollview;
    @BindView(R.id.seekbar)
    SeekBar mSeekbar;
    private String mStartTime;
    /**
     * Group bean for the multi-part types, read from the "type_12" argument; its sub-question list
     * drives the tabs, the cloze data and most type 35, 36 and 54 answer handling.
     */
    private ExamByIdBean.DataBean.BigQuestionlistBean mType12Bean;
    /**
     * Number of extra sub-questions passed in the arguments; for the multi-part types it is the
     * completion threshold for mCompleteList, while for types 15, 16, 20 and 21 and in
     * finishRecoder it is decremented as a countdown and completion is posted once it reaches zero
     * or below.
     */
    private int mType12Size;
    /**
     * Recording progress animator; its update listener ends a type 54 recording when the value
     * reaches 100.
     */
    private ValueAnimator mValueAnimator;
    /**
     * Replay progress animator shared by the top and bottom replay bars; cancelled and nulled
     * whenever playback is stopped or restarted so two animators never drive the same bar.
     */
    private ValueAnimator mValueAnimator1;
    @BindView(R.id.ll_bottom)
    VoiceLineView mVoiceLineView;
    private InputWordAdapter mWordInputAdapter;
    @BindView(R.id.mTvAnswer)
    TextView mTvAnswer;
    @BindView(R.id.mTvComprehension)
    TextView mTvComprehension;
    @BindView(R.id.tv_comprehension_title)
    TextView mTvComprehensionTitle;
    @BindView(R.id.mTvContent)
    TextView mTvContent;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_listener_pic_content)
    TextView mTvListenerPicContent;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mTvPlayRecoder)
    TextView mTvPlayRecoder;
    @BindView(R.id.mTvPlayTime)
    TextView mTvPlayTime;
    @BindView(R.id.mTvQuestionComprehension)
    TextView mTvQuestionComprehension;
    @BindView(R.id.mTvRecoder)
    TextView mTvRecoder;
    @BindView(R.id.mTvTime)
    TextView mTvTime;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvTotalTime)
    TextView mTvTotalTime;
    /**
     * Question type code from the arguments; it selects the layout in initView and the branch
     * taken in nearly every other method.
     */
    private int mType;
    private String mUserId;
    private String mUsername;
    private static final String TAG = "ExamDetailFragment";
    /**
     * Lock taken inside the recording animator's update listener around the check that ends
     * recording at 100.
     */
    private static final Object sLock = new Object();
    private int mPageIndex;
    private int mPageNum;
    private int mQuestionId;
    /**
     * Sub-questions for this page: the "test" bean first when present, then the "type_12" beans in
     * key order, so the multi-part code that indexes it by mLayoutPosition depends on that order.
     */
    private List<SubQuestionListBean> mSubQuestionList = new ArrayList<>();
    private List<Integer> mQuestionIds = new ArrayList<>();
    /**
     * Ids of distinct sub-questions already saved; upListenerAnswer and getScoreNew post
     * completion once its size reaches mType12Size, and stopAll clears it.
     */
    private List<Integer> mCompleteList = new ArrayList<>();
    private int mCount = 0;
    private ArrayList<Object> mPermissionList;
    private boolean mIsComplete = true;
    private List<Integer> mLineList = new ArrayList<>();
    private List<InputBean> mList = new ArrayList<>();
    private String mStudentNeam;
    private AnimationDrawable mLabaAnim;
    private AnimationDrawable mPlayDrawableAnimation2;
    /**
     * One entry per numbered tab built in initComprehension, in the same order as the group's
     * sub-question list, so a tab index is also a sub-question index.
     */
    List<ViewBean> mClickList = new ArrayList<>();
    /**
     * False while a tab slide is running; tab taps and the outside-touch close ignore input until
     * an animation end sets it back to true.
     */
    boolean mCanClick = true;
    String mTargetName;
    /**
     * One-second debounce for the record buttons: set on a successful start and cleared by a
     * delayed post on mHandlerClick.
     */
    private boolean mCanRecorder = false;
    /**
     * Keyboard popup shared by initKeyboard for type 36 and showKeyboard for the cloze types;
     * setting it to null makes the next call inflate a new popup instead of re-showing the old
     * one.
     */
    private PopupWindow mPopupWindow;
    private KeyboardHelper mKeyboardUtil;
    private AnimationDrawable mPlayDrawableAnimation;
    private static final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 101;
    private AudioRecorder mMp3Recorder;
    /**
     * Cached window offset of the first choice row, computed once by jumpToChoose and reused so
     * later jumps scroll relative to the same top.
     */
    private int mTopY;
    private String mSubQuestionAudio;
    private List<String> mStrings = new ArrayList<String>();
    private int mKeyboardHeight;
    /**
     * One-second debounce flag for tab taps, the close button and option taps, reset by a delayed
     * post on mHandler.
     */
    private boolean mIsClick;
    /**
     * General handler for debounce resets and delayed UI steps; stopAll clears its queue without
     * touching the other handlers.
     */
    private Handler mHandler = new Handler();
    /**
     * Carries the 200 ms seekbar refresh loop started by startPlay; clearing it stops the loop.
     */
    private Handler mHandlerPlay = new Handler();
    private Handler mHandlerClick = new Handler();
    /**
     * Carries the once-per-second recording countdown; stopRecoder clears it so the countdown
     * stops with the recording.
     */
    private Handler mHandlerCountdown = new Handler();
    private int mTime;
    /**
     * Used by the JavaScript bridge methods and keyboard callbacks to run view and WebView work as
     * posted tasks on this handler's looper instead of inside the callback.
     */
    private Handler mHandlerChangeUI = new Handler();
    /**
     * Index of the current sub-question; -1 until a tab, option, bridge call or jump sets it, and
     * most multi-part methods read it as an index into the sub-question lists.
     */
    private int mLayoutPosition = -1;
    /**
     * Index of the blank inside the current sub-question for types 22 and 37, set by getFocus from
     * the second number the page sends.
     */
    private int mLayoutChildPosition = -1;
    /**
     * True while recording; the volume loop in run, the record-button guards and the outside-touch
     * close for type 54 all check it.
     */
    private boolean mIsRecoder;

    // 录音时刷新音量波形
    private Handler mVoiceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mMp3Recorder == null) {
                return;
            }
            // The recorder's volume is scaled down by integer division before drawing, so a
            // reading of 57 becomes 5 on the wave line.
            int progress = mMp3Recorder.getVolume();
            mVoiceLineView.setVolume(progress / 10);
        }

    };
    /**
     * Set when the cloze page finishes loading; jumpIndex jumps at once when it is set and
     * otherwise waits one second.
     */
    private boolean mLoadSuccess = false;
    List<String> mAnswerAudioList = new ArrayList<>();

    public ExamDetailFragment() {
        System.out.println();
    }

    @Override
    protected void initView() {
        // Resets per-page state that survives from an earlier run of initView on the same
        // instance.
        mCurIndex = 0;
        mLoadSuccess = false;
        mExamActivity = (ExamActivity) mContext;
        mIsRecoder = false;
        mMyprogressdialog = new LoadingDialog(mContext);
        mMyprogressdialog.setMessage("提交中");
        // Stored user id turned into a string, or "0" when none is stored; it prefixes both the
        // answer keys in PrefsHelper and the recording file names.
        mUserId = "" + PrefsHelper.getInt2(mContext, "userId", 0);
        mStudentNeam = PrefsHelper.getString2(mContext, "student");
        mUsername = PrefsHelper.getString2(mContext, "username");
        getStateLayout().showSuccessView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt("type");
            mPageIndex = arguments.getInt("pageIndex");
            mPageNum = arguments.getInt("pageNum");
            // Both lists are fields, so they are cleared before refilling to avoid duplicates when
            // initView runs again.
            mSubQuestionList.clear();
            mQuestionIds.clear();

            mQuestionListBean = (SubQuestionListBean) arguments.getSerializable("test");
            if (mQuestionListBean != null) {
                mQuestionId = mQuestionListBean.getId();
                mSubQuestionList.add(mQuestionListBean);
            }
            mType12Bean = (ExamByIdBean.DataBean.BigQuestionlistBean) arguments.getSerializable("type_12");
            mType12Size = arguments.getInt("type_12_size");
            // Extra beans are read from keys "type_12" followed by an index, e.g. a size of 3
            // reads "type_120", "type_121" and "type_122"; their ids are gathered only in this
            // case.
            if (mType12Size != 0) {
                for (int i = 0; i < mType12Size; i++) {
                    SubQuestionListBean temp = (SubQuestionListBean) arguments.getSerializable("type_12" + i);
                    mSubQuestionList.add(temp);
                }
                for (SubQuestionListBean bean : mSubQuestionList) {
                    int questionIndex = bean.getId();
                    mQuestionIds.add(questionIndex);
                }
            }
            // Requires at least one bean from the arguments; with neither a "test" bean nor any
            // "type_12" beans the list is empty and get(0) throws.
            mBigQuestionId = mSubQuestionList.get(0).getBigQuestionId();
        }
        if (mType == 12 || mType == 16 || mType == 20 || mType == 21) {//小节为选择题或者听力题
            mLlText.setVisibility(View.GONE);
            mLlListener.setVisibility(View.VISIBLE);
            mNestedScrollView.setVisibility(View.VISIBLE);
            mRlWordTiankong.setVisibility(View.GONE);
            initListener();
        } else if (mType == 15) {//填表
            mLlText.setVisibility(View.GONE);
            mLlListener.setVisibility(View.VISIBLE);
            mNestedScrollView.setVisibility(View.VISIBLE);
            mRecyclerInputtext.setVisibility(View.GONE);
            mRecyclerInputTableText.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mRlWordTiankong.setVisibility(View.GONE);
            initTableInputText();
        } else if (mType == 45) {//单词填空
            mLlText.setVisibility(View.GONE);
            mLlListener.setVisibility(View.GONE);
            mNestedScrollView.setVisibility(View.GONE);
            mRecyclerInputtext.setVisibility(View.GONE);
            mRecyclerInputTableText.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mRlWordTiankong.setVisibility(View.VISIBLE);
            initWordInput();
        } else if (mType == 35 || mType == 36 || mType == 54) {//完型选择，完型填空，完型信息选择
            mLlText.setVisibility(View.GONE);
            mRlComprehension.setVisibility(View.VISIBLE);
            mLlListener.setVisibility(View.VISIBLE);
            mNestedScrollView.setVisibility(View.VISIBLE);
            initComprehension();
        } else if (mType == 22 || mType == 37 || mType == 43 || mType == 49 || mType == 50 || mType == 56) {
            mLlText.setVisibility(View.GONE);
            mClozeWebView.setVisibility(View.VISIBLE);
            // These types need mType12Bean; the audio player block is shown only when the group
            // has its own audio, while the cloze page is always set up.
            if (!TextUtils.isEmpty(mType12Bean.getSubQuestionAudio())) {
                mNestedScrollView.setVisibility(View.VISIBLE);
                mLlListener.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mNestedScrollView.setLayoutParams(layoutParams);
                initMusic();
            }
            initCloze();
        } else {//小节为文字或者视频题
            mLlText.setVisibility(View.VISIBLE);
            mLlListener.setVisibility(View.GONE);
            mNestedScrollView.setVisibility(View.GONE);
            mRecyclerInputtext.setVisibility(View.GONE);
            mRecyclerInputTableText.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRlWordTiankong.setVisibility(View.GONE);
            initText();
        }

        //设置播放器的宽高比例
        int width = AppUtils.getScreenWidth(mContext);
        ViewGroup.LayoutParams layoutParams = mJcPlayerContent.getLayoutParams();
        layoutParams.width = width - DensityUtils.dp2px(mContext, 32) * 2;
        layoutParams.height = (int) (layoutParams.width * 0.5625F);
        mJcPlayerContent.setLayoutParams(layoutParams);

        // Runs after every layout branch so the bottom progress strip always matches the answers
        // already present.
        initBottomLine();
    }

    private void checkHasAudioOrPic() {
        // The question id also names the local copy that startPlay downloads when streaming fails.
        mExamId = mQuestionListBean.getId();
        // Type 41 plays the sub-question audio and every other type the question audio; the play
        // button and playSentence make the same choice.
        if (mType == 41) {
            mSubQuestionAudio = mQuestionListBean.getSubQuestionAudio();
        } else {
            mSubQuestionAudio = mQuestionListBean.getQuestionAudio();
        }
        String questionIamge = mQuestionListBean.getQuestionIamge();
        String questionVideo = mQuestionListBean.getQuestionVideo();
        if (mType == 5) {
            // A ShowQuestionContent of 1 hides the prompt text for type 5; any other value shows
            // it.
            if (mQuestionListBean.ShowQuestionContent == 1) {
                mTvContent.setVisibility(View.GONE);
            } else {
                mTvContent.setVisibility(View.VISIBLE);
            }
        }
        if (mType == 6) {
            mTvContent.setTextSize(30);
        }

        String questionContent = mQuestionListBean.getQuestionContent();
        String contentDescription = mQuestionListBean.getContentDescription();
        if (!TextUtils.isEmpty(contentDescription)) {
            mTvDesc.setText(contentDescription);
        }
        if (!TextUtils.isEmpty(questionContent)) {
            AppUtils.setStyledText(questionContent, mTvContent);
            if (mType == 6) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvContent.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER;
            }
        }
        Glide.with(this)
                .load(questionIamge)
                .into(mIvSrc);
        mIvSrc.setOnClickListener(view -> {
            BigPicActivity.start(mContext, questionIamge);
        });
        mLlHaspic.setVisibility(View.VISIBLE);
        mLlContentHaspic.setVisibility(View.VISIBLE);
        // Only the speaker animation starts here; the audio itself is started by playSentence from
        // onPageStart or by a tap on the picture block.
        if (!TextUtils.isEmpty(mSubQuestionAudio)) {
            mIvHaveAudioHaspic.setVisibility(View.VISIBLE);
            mTvContent.setTextColor(getResources().getColor(R.color.blue11));
            mIvHaveAudioHaspic.setBackgroundResource(R.drawable.item_audio_anim);
            mPlayDrawableAnimation = (AnimationDrawable) mIvHaveAudioHaspic.getBackground();
            if (mPlayDrawableAnimation != null && !mPlayDrawableAnimation.isRunning()) {
                //播放
                mPlayDrawableAnimation.start();
            }
        } else {
            mIvHaveAudioHaspic.setVisibility(View.GONE);
        }
        // A video replaces the picture block: the player is set up with the video, an empty title
        // and the question image as its poster, and the picture and its audio button are hidden.
        if (!TextUtils.isEmpty(questionVideo)) {//有视频，隐藏掉题目图片和题目播放音频
            mJcPlayerContent.setVisibility(View.VISIBLE);
            mLlHaspic.setVisibility(View.GONE);
            // SAVE_PROGRESS is a static field of the player class, so turning it off applies to
            // every Jzvd player, not just this one.
            Jzvd.SAVE_PROGRESS = false;
            mJcPlayerContent.setUp(mQuestionListBean.getQuestionVideo(), "");
            Glide.with(this)
                    .load(questionIamge)
                    .apply(new RequestOptions().placeholder(R.color.colorGrey2).error(R.color.blue33))
                    .centerCrop()
                    .into(mJcPlayerContent.posterImageView);
        } else {
            mJcPlayerContent.setVisibility(View.GONE);
            mLlHaspic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collapses the option panel for the tab at layoutPosition: type 36 saves the typed text, type
     * 54 marks the tab and stops any replay or prompt audio, and then the tab slides back down;
     * with isNext set, the animation end raises the following tab if there is one.
     */
    private void closeOption(int layoutPosition, boolean isNext) {
        if (mType == 36) {
            String text = mEtType36.getText().toString();
            // The text is saved when either the input or the earlier answer is non-empty, so
            // clearing the field erases a saved answer while an untouched empty blank changes
            // nothing.
            if (!TextUtils.isEmpty(text) || !TextUtils.isEmpty(mType12Bean.getSubQuestionList().get(layoutPosition).getMyOptionAnswer())) {
                mType12Bean.getSubQuestionList().get(layoutPosition).setMyOptionAnswer(text);
                // upListenerAnswer reads mLayoutPosition, so it must point at this tab before the
                // save.
                mLayoutPosition = layoutPosition;
                mEtType36.setText("");
                upListenerAnswer();
                mClickList.get(mLayoutPosition).getLl_root().setBackgroundResource(R.drawable.translate_bottom_progress);
                mClickList.get(mLayoutPosition).getTv_num().setTextColor(Color.WHITE);
                AppUtils.hideKeyboard(mExamActivity, MyApplication.getInstance());
                initBottomLine();
            }
        } else if (mType == 54 && !TextUtils.isEmpty(mType12Bean.getSubQuestionList().get(layoutPosition).getMyOptionAnswer())) {
            mClickList.get(mLayoutPosition).getLl_root().setBackgroundResource(R.drawable.translate_bottom_progress);
            mClickList.get(mLayoutPosition).getTv_num().setTextColor(Color.WHITE);
            initBottomLine();
        }
        if (mType == 54) {
            mIvReplayTextBottom.setImageResource(R.drawable.recoder_anim1);
            mIsReplaying = false;
            mProgressReplayBottom.setVisibility(View.INVISIBLE);
            if (mValueAnimator1 != null) {
                mValueAnimator1.cancel();
                mValueAnimator1 = null;
            }
            if (mLabaAnim != null) {
                mLabaAnim.stop();
                mIvLaba.setImageResource(R.drawable.laba_anim1);
                mIvLabaBottom.setImageResource(R.drawable.icon_laba1_page3);
            }
            if (mMediaPlayer != null) {
                try {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        mClickList.get(layoutPosition).getLl_root().setVisibility(View.VISIBLE);
        // Slides from minus the raised height back to zero; with mComprehensionHeight at 200 dp on
        // a density-2 screen the tab starts 400 px up.
        ObjectAnimator trainsactionAnimator = ObjectAnimator.ofFloat(mClickList.get(layoutPosition).getLl_root(), "translationY", -DensityUtils.dp2px(mContext, mComprehensionHeight), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(trainsactionAnimator);
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new OvershootInterpolator(1.0f));
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the close button and the keyboard done key pass isNext; outside touches and
                // the play buttons pass false so the panel simply closes.
                if (isNext) {
                    if (mLayoutPosition + 1 < mClickList.size()) {
                        mIsUp = true;
                        mLayoutPosition++;
                        upAnimation(mLayoutPosition);
                    } else {
                        mCanClick = true;
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Same save and slide-down as closeOption for type 36, but the animation end always raises tab
     * j + 1 when it exists; used after an option is chosen and when a raised tab is tapped again.
     */
    private void downAnimation(int j) {
        if (mType == 36) {
            String text = mEtType36.getText().toString();
            // Same save rule as closeOption: a non-empty input or earlier answer triggers the
            // save, otherwise the tab just slides down.
            if (!TextUtils.isEmpty(text) || !TextUtils.isEmpty(mType12Bean.getSubQuestionList().get(j).getMyOptionAnswer())) {
                mType12Bean.getSubQuestionList().get(j).setMyOptionAnswer(text);
                mLayoutPosition = j;
                mEtType36.setText("");
                upListenerAnswer();
                mClickList.get(mLayoutPosition).getLl_root().setBackgroundResource(R.drawable.translate_bottom_progress);
                mClickList.get(mLayoutPosition).getTv_num().setTextColor(Color.WHITE);
                initBottomLine();
                AppUtils.hideKeyboard(mExamActivity, MyApplication.getInstance());
            }
        }

        mClickList.get(j).getLl_root().setVisibility(View.VISIBLE);
        ObjectAnimator trainsactionAnimator = ObjectAnimator.ofFloat(mClickList.get(j).getLl_root(), "translationY", -DensityUtils.dp2px(mContext, mComprehensionHeight), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(trainsactionAnimator);
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new OvershootInterpolator(1.0f));
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // mCanClick stays false while the next tab is raised and is set back by
                // upAnimation's end; only on the last tab is it restored here.
                if (j + 1 < mClickList.size()) {
                    mIsUp = true;
                    mLayoutPosition = j + 1;
                    upAnimation(j + 1);
                } else {
                    mCanClick = true;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    @Override
    protected void reLoad() {

    }

    /**
     * Called as the recorder's finish listener; records the end time, points the answer at the
     * recording and updates completion the same way upListenerAnswer does.
     */
    private void getScoreNew() {
        // The pattern yields a local timestamp with milliseconds and a numeric zone offset.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
        mEndTime = sf.format(new Date());
        Log.e(TAG, "getScoreNew: mEndTime=" + mEndTime);
        // For every type except 54 the recording belongs to mQuestionListBean, whose page index is
        // set from mPageIndex.
        if (mQuestionListBean != null && mType != 54) {
            RequestBody fileUpload = RequestBody.create(MediaType.parse("multipart/form-data"), mAudioFile);
            MultipartBody.Part.createFormData("Audio", mAudioFile.getName(), fileUpload);
            mQuestionListBean.setPageIndex(mPageIndex);
        } else if (mType == 54) {
            RequestBody fileUpload = RequestBody.create(MediaType.parse("multipart/form-data"), mAudioFile);
            MultipartBody.Part.createFormData("Audio", mAudioFile.getName(), fileUpload);
            // Type 54 records per sub-question: the bean at mLayoutPosition becomes
            // mQuestionListBean and the file path becomes its answer, which is what later makes
            // the tab count as answered.
            mType12Bean.getSubQuestionList().get(mLayoutPosition).questionIndex = mPageIndex;
            mQuestionListBean = mType12Bean.getSubQuestionList().get(mLayoutPosition);
            mQuestionListBean.setPageIndex(mPageIndex);
            mQuestionListBean.setMyOptionAnswer(mAudioFile.getAbsolutePath());
            mQuestionId = mQuestionListBean.getId();
        } else {
            showError2("抱歉出现未知错误");
        }
        // Distinct ids are collected and completion is posted once their count reaches
        // mType12Size; with a size of 3 and ids 7 and 8 already saved, saving 9 posts the event.
        if (mType == 12 || mType == 22 || mType == 35 || mType == 36 || mType == 37 || mType == 43 || mType == 50 || mType == 49 || mType == 54 || mType == 56) {
            if (!mCompleteList.contains(mQuestionId)) {
                mCompleteList.add(mQuestionId);
            }
            if (mCompleteList.size() >= mType12Size) {
                ExamCompleteBean examCompleteBean = new ExamCompleteBean(true);
                EventBus.getDefault().post(examCompleteBean);
            }
        } else if (mType == 16 || mType == 15 || mType == 20 || mType == 21) {
            // Countdown rule: with mType12Size at 2, the first call leaves 1 and posts nothing,
            // the second leaves 0 and posts, and every later call posts again.
            mType12Size--;
            ExamCompleteBean examCompleteBean = new ExamCompleteBean(true);
            if (mType12Size <= 0) {
                EventBus.getDefault().post(examCompleteBean);
            }
        }
    }

    // 0 -> "A", 1 -> "B" ...
    private String getStringAnswer(int answer) {
        // Adding 65 turns an index into an uppercase letter, e.g. 2 gives "C"; getAnswerOption is
        // its inverse.
        return "" + (char) (answer + 65);
    }

    /**
     * Rebuilds the bottom strip as a list of segment states, where 0 is a question before the
     * current one, 1 is current or answered and 2 is still ahead, then scrolls to the relevant
     * segment.
     */
    private void initBottomLine() {
        mLineList.clear();
        // Default scroll target, used for all multi-part types where no single current question
        // exists.
        int scrollPosition = 1;
        if (mType == 12) {//单选题
            mLineList.add(1);
        } else if (mType == 22 || mType == 35 || mType == 36 || mType == 37 || mType == 43 || mType == 50 || mType == 49 || mType == 54 || mType == 56) {
            int selectSize = 0;
            for (int i = 0; i < mSubQuestionList.size(); i++) {
                SubQuestionListBean subQuestionListBean = mSubQuestionList.get(i);
                if (!TextUtils.isEmpty(subQuestionListBean.getMyOptionAnswer())) {
                    selectSize++;
                }
            }
            for (int i = 1; i <= mSubQuestionList.size(); i++) {
                if (i <= selectSize) {
                    mLineList.add(1);
                } else {
                    mLineList.add(2);
                }
            }
        } else {
            // Single questions use their order within the section; order 3 of 5 gives 0, 0, 1, 2,
            // 2 and scrolls to position 3.
            int questionOrder = mQuestionListBean.getQuestionOrder();
            int questionCount = mQuestionListBean.getQuestionCount();
            for (int i = 1; i <= questionCount; i++) {
                if (i < questionOrder) {
                    mLineList.add(0);
                } else if (i == questionOrder) {
                    mLineList.add(1);
                } else {
                    mLineList.add(2);
                }
            }
            scrollPosition = questionOrder;
        }
        ProgressSegmentAdapter progressSegmentAdapter = new ProgressSegmentAdapter(R.layout.item_bottom_segment_progress, mLineList);
        mRecyclerBottom.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerBottom.setAdapter(progressSegmentAdapter);
        mRecyclerBottom.scrollToPosition(scrollPosition);
    }

    private void initCloze() {
        // Exposes this fragment to the page as "AndroidWebView"; the page calls back into
        // getFocus, showBigPicture, nextBigQuestion, dataChange and getData.
        mClozeWebView.addJavascriptInterface(this, "AndroidWebView");
        AppUtils.configWebView(mClozeWebView);
        mClozeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // jumpIndex checks this flag to decide whether the page can take a jump request
                // yet.
                mLoadSuccess = true;
            }
        });
        // The data must be built before the page loads, because the page asks for it through
        // getData.
        initTestData();
        // Type 37 reuses the type 22 page; every other type loads a page named after its code,
        // e.g. type 43 loads question43.html.
        if (mType == 37) {
            mClozeWebView.loadUrl("file:///android_asset/examQuestionModel/question22.html");
        } else {
            mClozeWebView.loadUrl("file:///android_asset/examQuestionModel/question" + mType + ".html");
        }
    }


    /*** 完形题数据设置 需要的有
     * String SubQuestionContent  题目信息；
     * String Title  小节名称；
     * String OptionalAnswer 部分信息；（完型填空题）
     * String QuestionImage  大题题目信息；
     * 小题列表 //
     */
    private void initTestData() {
        mClozeBean = new ClozeBean();
        // Type 49 takes its passage from the first sub-question's optional answer instead of the
        // group's content, so it needs at least one sub-question.
        if (mType == 49) {
            mClozeBean.SubQuestionContent = mType12Bean.getSubQuestionList().get(0).getOptionalAnswer();
        } else {
            mClozeBean.SubQuestionContent = mType12Bean.getSubQuestionContent();
        }
        mClozeBean.Title = mType12Bean.getPartSubName();
        mClozeBean.OptionalAnswer = mType12Bean.getSubAnswerContent();
        mClozeBean.QuestionImage = mType12Bean.getDirectionImage();
        List<ClozeBean.SubQuestionListBean> clozeSubQuestionList = new ArrayList<>();
        for (int i = 0; i < mType12Bean.getSubQuestionList().size(); i++) {
            SubQuestionListBean subQuestionListBean = mType12Bean.getSubQuestionList().get(i);
            String answer;
            if (TextUtils.isEmpty(subQuestionListBean.getMyOptionAnswer())) {
                answer = "";
            } else {
                // Spaces become &nbsp; so HTML does not collapse them in the answer shown on the
                // page.
                answer = subQuestionListBean.getMyOptionAnswer().replace(" ", "&nbsp;");
            }
            // Each entry carries the saved answer, right answer, options, content and a label such
            // as "3." for questionIndex 3, plus -1 as the last value.
            ClozeBean.SubQuestionListBean clozeSubQuestionListBean = new ClozeBean.SubQuestionListBean(
                    answer, subQuestionListBean.getRightAnswer(), subQuestionListBean.getOptionalAnswer(),
                    subQuestionListBean.getQuestionContent(), subQuestionListBean.questionIndex + ".", -1);
            clozeSubQuestionList.add(clozeSubQuestionListBean);
        }
        mClozeBean.SubQuestionList = clozeSubQuestionList;
    }

    private void initComprehension() {
        // Without a group bean nothing is set up, leaving no tabs and no option panel.
        if (mType12Bean == null)
            return;
        if (TextUtils.isEmpty(mType12Bean.getDirectionImage())) {
            mIvType35.setVisibility(View.GONE);
        } else {
            // Type 54 never shows the group's direction image here, even when one is present.
            if (mType == 54) {//完型信息选择
                mIvType35.setVisibility(View.GONE);
            } else {
                mIvType35.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(mType12Bean.getDirectionImage())
                        .apply(new RequestOptions().placeholder(R.color.colorGrey3).error(R.color.colorGrey3))
                        .into(mIvType35);
                mIvType35.setOnClickListener(view -> {
                    BigPicActivity.start(mContext, mType12Bean.getDirectionImage());
                });
            }
        }

        // The listening block is shown only when the group has audio; the passage area's top
        // margin is then set to zero so it sits directly under the player.
        if (TextUtils.isEmpty(mType12Bean.getSubQuestionAudio())) {//没有听力隐藏
            mNestedScrollView.setVisibility(View.GONE);
            mLlText.setVisibility(View.GONE);
        } else {
            mNestedScrollView.setVisibility(View.VISIBLE);
            mLlListener.setVisibility(View.VISIBLE);
            mLlPlay.setVisibility(View.VISIBLE);
            mIvPicListener.setVisibility(View.GONE);
            initMusic();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mNestedScrollView.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mRlComprehension.getLayoutParams();
            layoutParams1.topMargin = 0;
            mRlComprehension.setLayoutParams(layoutParams1);
        }
        String partSubName = mType12Bean.getPartSubName();
        String subQuestionContent = mType12Bean.getSubQuestionContent();

        AppUtils.setStyledText(subQuestionContent, mTvComprehension);
        if (TextUtils.isEmpty(partSubName)) {
            mTvComprehensionTitle.setVisibility(View.GONE);
        } else {
            mTvComprehensionTitle.setVisibility(View.VISIBLE);
            mTvComprehensionTitle.setText(partSubName);
        }
        mScrollview.scrollTo(0, 0);
        //添加数字
        mLlBottom.removeAllViews();
        mClickList.clear();
        List<SubQuestionListBean> subQuestionList = mType12Bean.getSubQuestionList();
        for (int i = 0; i < subQuestionList.size(); i++) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_bottom_dot_progress, null, false);
            LinearLayout ll_root = inflate.findViewById(R.id.ll_root);
            TextView tv_num = inflate.findViewById(R.id.tv_num);
            // Zero width with weight 1 gives every tab an equal share of the row, separated by 4
            // dp margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            layoutParams.setMargins(DensityUtils.dp2px(mContext, 4), 0, DensityUtils.dp2px(mContext, 4), 0);
            inflate.setLayoutParams(layoutParams);
            mLlBottom.addView(inflate);
            ViewBean viewBean = new ViewBean();
            viewBean.setLl_root(ll_root);
            viewBean.setTv_num(tv_num);
            viewBean.questionIndex = subQuestionList.get(i).questionIndex;
            mClickList.add(viewBean);
        }
        for (int i = 0; i < mClickList.size(); i++) {
            ViewBean viewBean = mClickList.get(i);
            // The label is the sub-question's questionIndex, not its position in the list.
            viewBean.getTv_num().setText("" + viewBean.questionIndex);
            final int j = i;
            viewBean.getLl_root().setOnClickListener(view -> {
                // Taps within a second of the last one are dropped, and taps while a slide is
                // running are dropped too.
                if (mIsClick) {
                    return;
                }
                mIsClick = true;
                mHandler.postDelayed(() -> mIsClick = false, 1000);
                if (!mCanClick) {
                    return;
                }
                mLayoutPosition = j;
                // Tapping a collapsed tab raises it; tapping while a panel is up slides the tapped
                // tab down and then raises the one after it.
                if (!mIsUp) {//缩回状态需要上移
                    mCanClick = false;
                    mIsUp = true;
                    upAnimation(j);
                } else {
                    mIsUp = false;
                    downAnimation(j);
                }
            });
        }
        //小题选项
        initComprehensionOption();
        // A touch on the passage while the panel is open and idle closes it and consumes the
        // touch; for type 54 the panel stays open while recording and a toast explains why.
        mScrollview.setOnTouchListener((view, motionEvent) -> {
            if (mLlOption.getVisibility() == View.VISIBLE && mCanClick) {
                if (mType == 54) {
                    if (mIsRecoder) {
                        Toast.makeText(mExamActivity, "录音中，请勿关闭弹窗~", Toast.LENGTH_SHORT).show();
                    } else {
                        mLlOption.setVisibility(View.GONE);
                        mCanClick = true;
                        mIsUp = false;
                        closeOption(mLayoutPosition, false);
                    }
                } else {
                    mLlOption.setVisibility(View.GONE);
                    mCanClick = true;
                    mIsUp = false;
                    closeOption(mLayoutPosition, false);
                }
                return true;
            }
            return false;
        });
        // Same close rule for the listening area above the passage.
        mNestedScrollView.setOnTouchListener((view, motionEvent) -> {
            if (mLlOption.getVisibility() == View.VISIBLE && mCanClick) {
                if (mType == 54) {
                    if (mIsRecoder) {
                        Toast.makeText(mExamActivity, "录音中，请勿关闭弹窗~", Toast.LENGTH_SHORT).show();
                    } else {
                        mLlOption.setVisibility(View.GONE);
                        mCanClick = true;
                        mIsUp = false;
                        closeOption(mLayoutPosition, false);
                    }
                } else {
                    mLlOption.setVisibility(View.GONE);
                    mCanClick = true;
                    mIsUp = false;
                    closeOption(mLayoutPosition, false);
                }
                return true;
            }
            return false;
        });
    }

    private void upAnimation(int j) {
        // The panel content must be filled first so the measurement below reflects the options for
        // this tab.
        setBottomOptionContent(j);
        // Measuring with 0 for both specs asks for the panel's unconstrained size.
        mLlOption.measure(0, 0);
        int measuredHeight = mLlOption.getMeasuredHeight();
        if (measuredHeight > 0) {
            // The raise height is the panel's height in dp less 80, capped at 247: a 900 px panel
            // at density 3 gives 300 - 80 = 220 dp, while 400 dp gives 320 and is capped; a zero
            // measurement keeps the previous value, and if that is also zero the cap is used.
            mComprehensionHeight = DensityUtils.px2dp(mContext, measuredHeight) - 80;
        }
        if (mComprehensionHeight > 247 || mComprehensionHeight <= 0) {
            mComprehensionHeight = 247;
        }


        ObjectAnimator trainsactionAnimator = ObjectAnimator.ofFloat(mClickList.get(j).getLl_root(), "translationY", 0, -DensityUtils.dp2px(mContext, mComprehensionHeight));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(trainsactionAnimator);
        animatorSet.setDuration(400);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // For type 54 the end of the slide stops any replay and prompt animation, shows
                // the record button when the sub-question has no recording or the replay and
                // record-again buttons when it does, and releases the player.
                if (mType == 54) {
                    if (mValueAnimator1 != null) {
                        mValueAnimator1.cancel();
                        mValueAnimator1 = null;
                    }
                    SubQuestionListBean nowQuestionBean = mType12Bean.getSubQuestionList().get(mLayoutPosition);
                    if (mLabaAnim != null && mLabaAnim.isRunning()) {
                        mLabaAnim.stop();
                        mIvLaba.setImageResource(R.drawable.laba_anim1);
                        mIvLabaBottom.setImageResource(R.drawable.icon_laba1_page3);
                    }
                    mIsReplaying = false;
                    mIvReplayTextBottom.setImageResource(R.drawable.recoder_anim1);
                    mProgressReplayBottom.setVisibility(View.INVISIBLE);
                    if (TextUtils.isEmpty(nowQuestionBean.getMyOptionAnswer())) {//没有录制过 隐藏播放
                        mLlRecoderAgainBottom.setVisibility(View.GONE);
                        mLlReplayBottom.setVisibility(View.GONE);
                        mLlRecoderBottom.setVisibility(View.VISIBLE);
                    } else {
                        mLlRecoderAgainBottom.setVisibility(View.VISIBLE);
                        mLlReplayBottom.setVisibility(View.VISIBLE);
                        mLlRecoderBottom.setVisibility(View.GONE);
                    }
                    if (mMediaPlayer != null) {
                        try {
                            mMediaPlayer.stop();
                            mMediaPlayer.release();
                            mMediaPlayer = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The panel becomes visible only after the tab has finished moving, and taps are
                // enabled again at the same moment.
                if (mLlOption.getVisibility() != View.VISIBLE) {
                    mLlOption.setVisibility(View.VISIBLE);
                }
                mCanClick = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void initComprehensionOption() {
        // The close button uses the same one-second debounce as the tabs and closes with isNext
        // set, so it advances to the next tab.
        mIvClose.setOnClickListener(view -> {
            if (mIsClick) {
                return;
            }
            mIsClick = true;
            mHandler.postDelayed(() -> mIsClick = false, 1000);
            mLlOption.setVisibility(View.GONE);
            mCanClick = true;
            mIsUp = false;
            closeOption(mLayoutPosition, true);
        });
    }

    private void initKeyboard() {
        // The popup is built once and re-shown afterwards; the focus listener in
        // setBottomOptionContent nulls it unless the done key just moved on, which forces a
        // rebuild.
        if (mPopupWindow == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_keyboard, null);
            KeyboardView keyboardView = view.findViewById(R.id.keyboard_view);
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new PaintDrawable());
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPopupWindow.showAtLocation(mEtType36, Gravity.BOTTOM, 0, 0);
            mKeyboardUtil = new KeyboardHelper(getActivity(), mEtType36, keyboardView);
            mKeyboardUtil.setupInputMode();
            mKeyboardUtil.showKeyboardView();
            // Done marks mIsNext first, so the focus change caused by the next tab opening keeps
            // this popup, then saves and advances through closeOption.
            mKeyboardUtil.setDoneListener(() -> {
                mIsNext = true;
                closeOption(mLayoutPosition, true);
            });
            //选项框抬高到键盘之上
            view.post(() -> {
                mKeyboardHeight = view.getHeight() - DensityUtils.dp2px(mContext, 48);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlOption.getLayoutParams();
                layoutParams.bottomMargin = mKeyboardHeight;
                mLlOption.setLayoutParams(layoutParams);
            });
            // On dismiss the panel drops back to the bottom and focus moves off the text field, so
            // a later tap on it fires the focus listener again.
            mPopupWindow.setOnDismissListener(() -> {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlOption.getLayoutParams();
                layoutParams.bottomMargin = 0;
                mLlOption.setLayoutParams(layoutParams);
                mLlOption.setFocusable(true);
                mLlOption.setFocusableInTouchMode(true);
                mEtType36.clearFocus();
            });
        } else {
            mPopupWindow.showAtLocation(mEtType36, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Fills the option panel for tab j according to the type: a choice list for 35, a text field
     * with the custom keyboard for 36, and record, replay and prompt audio controls for 54.
     */
    private void setBottomOptionContent(int j) {
        if (mType == 35) {//完型单选
            mEtType36.setVisibility(View.GONE);
            mLlType54.setVisibility(View.GONE);

            mRecyclerOption.setVisibility(View.VISIBLE);
            mRecyclerOption.setNestedScrollingEnabled(false);
            mStrings.clear();
            SubQuestionListBean subQuestionListBean = mType12Bean.getSubQuestionList().get(j);
            String optionalAnswer = subQuestionListBean.getOptionalAnswer();
            // A sub-question with no options falls back to four options A to D.
            if (TextUtils.isEmpty(optionalAnswer)) {
                optionalAnswer = "A#B#C#D";
            }
            // Empty pieces are skipped, so "A##B" yields two options.
            String[] split = optionalAnswer.split("#");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                if (!TextUtils.isEmpty(s))
                    mStrings.add(s);
            }
            AppUtils.setStyledText(subQuestionListBean.getQuestionContent(), mTvQuestionComprehension);
            // Two options use a two-column grid with their own item layout; more options use a
            // grid for image options marked "pic:" and a vertical list for text.
            if (mStrings.size() == 2) {
                mComprehensionOptionAdapter = new OptionAdapter(R.layout.item_option_comprehension2, mStrings);
                mRecyclerOption.setLayoutManager(new GridLayoutManager(mContext, 2));
            } else {
                mComprehensionOptionAdapter = new OptionAdapter(R.layout.item_option_comprehension, mStrings);
                if (mStrings.get(0).length() >= 4 && "pic:".equals(mStrings.get(0).substring(0, 4))) {
                    if (AppUtils.isTablet(mContext) && mType == 35) {
                        mRecyclerOption.setLayoutManager(new GridLayoutManager(mContext, 4));
                    } else {
                        mRecyclerOption.setLayoutManager(new GridLayoutManager(mContext, 2));
                    }
                } else {
                    mRecyclerOption.setLayoutManager(new LinearLayoutManager(mContext));
                }
            }
            mRecyclerOption.setAdapter(mComprehensionOptionAdapter);
            // Taps within a second show a dialog and are dropped; a tap on the already chosen
            // option changes nothing.
            mComprehensionOptionAdapter.setOnItemClickListener((adapter, view, i) -> {
                if (mIsClick) {
                    showDialod("请勿频繁操作");
                    return;
                }
                mIsClick = true;
                mHandler.postDelayed(() -> mIsClick = false, 1000);
                String myOptionAnswer = mType12Bean.getSubQuestionList().get(mLayoutPosition).getMyOptionAnswer();
                if (!TextUtils.equals(myOptionAnswer, getStringAnswer(i))) {
                    mType12Bean.getSubQuestionList().get(mLayoutPosition).setMyOptionAnswer(getStringAnswer(i));
                    upListenerAnswer();
                    mComprehensionOptionAdapter.setSelectedPosition(i);
                    mComprehensionOptionAdapter.notifyDataSetChanged();
                    //操作层的颜色也改变
                    mClickList.get(mLayoutPosition).getLl_root().setBackgroundResource(R.drawable.translate_bottom_progress);
                    mClickList.get(mLayoutPosition).getTv_num().setTextColor(Color.WHITE);
                    //底部
                    initBottomLine();

                    // Half a second after a change, the panel collapses when the next sub-question
                    // is unanswered or this is the last one, and downAnimation then raises the
                    // next tab if there is one; when the next one is already answered the panel
                    // stays open.
                    mHandler.postDelayed(() -> {
                        if (mLayoutPosition + 1 < mType12Bean.getSubQuestionList().size()) {//如果下一个答案为空，那么自动收回题目
                            if (TextUtils.isEmpty(mType12Bean.getSubQuestionList().get(mLayoutPosition + 1).getMyOptionAnswer())) {
                                mLlOption.setVisibility(View.GONE);
                                mIsUp = false;
                                mCanClick = false;
                                downAnimation(mLayoutPosition);
                            }
                        } else {
                            mLlOption.setVisibility(View.GONE);
                            mIsUp = false;
                            mCanClick = false;
                            downAnimation(mLayoutPosition);
                        }
                    }, 500);
                }
            });
            // Highlights any earlier answer; it reads mLayoutPosition, which callers set to j
            // before this method runs.
            setOption();
        } else if (mType == 36) {//完型填空
            mEtType36.setVisibility(View.VISIBLE);
            mRecyclerOption.setVisibility(View.GONE);
            mLlType54.setVisibility(View.GONE);

            SubQuestionListBean bean = mType12Bean.getSubQuestionList().get(j);
            String questionContent = bean.getQuestionContent();
            try {
                // A trailing "___" is removed from the prompt, so "He ___" shows as "He "; the try
                // covers prompts shorter than three characters.
                if (mType == 36 && "___".equals(questionContent.substring(questionContent.length() - 3))) {
                    questionContent = questionContent.substring(0, questionContent.length() - 3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The field is prefilled with the saved answer so editing continues from it.
            mEtType36.setText(bean.getMyOptionAnswer());

            // Gaining focus opens the custom keyboard; on both gain and loss the popup is dropped
            // for a rebuild unless the done key caused the change, and the flag is then cleared.
            mEtType36.setOnFocusChangeListener((view, b) -> {
                if (b) {
                    if (!mIsNext) {
                        mPopupWindow = null;
                    }
                    mIsNext = false;
                    initKeyboard();
                } else {
                    if (!mIsNext) {
                        mPopupWindow = null;
                    }
                    mIsNext = false;
                }
            });
            AppUtils.setStyledText(questionContent, mTvQuestionComprehension);
        } else if (mType == 54) {//完型信息选择
            mEtType36.setVisibility(View.GONE);
            mRecyclerOption.setVisibility(View.GONE);
            mLlType54.setVisibility(View.VISIBLE);
            SubQuestionListBean bean = mType12Bean.getSubQuestionList().get(j);
            // The speaker button appears only when this sub-question has its own audio.
            if (TextUtils.isEmpty(bean.getQuestionAudio())) {
                mIvLabaBottom.setVisibility(View.GONE);
            } else {
                mIvLabaBottom.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(bean.getQuestionIamge())) {
                mIvType54.setVisibility(View.GONE);
            } else {
                mIvType54.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(bean.getQuestionIamge())
                        .apply(new RequestOptions().placeholder(R.color.colorGrey3).error(R.color.colorGrey3))
                        .into(mIvType54);
                mIvType54.setOnClickListener(view -> {
                    BigPicActivity.start(mContext, bean.getQuestionIamge());
                });
            }
            // A sub-question without a saved answer shows only the record button; one with an
            // answer shows replay and record-again.
            if (TextUtils.isEmpty(bean.getMyOptionAnswer())) {
                mLlRecoderBottom.setVisibility(View.VISIBLE);
                mLlReplayBottom.setVisibility(View.GONE);
                mLlRecoderAgainBottom.setVisibility(View.GONE);
            } else {
                mLlRecoderBottom.setVisibility(View.GONE);
                mLlReplayBottom.setVisibility(View.VISIBLE);
                mLlRecoderAgainBottom.setVisibility(View.VISIBLE);
            }
            // A ShowQuestionContent of 1 hides the sub-question text; otherwise it is shown with
            // styling.
            if (bean.ShowQuestionContent == 1) {
                mTvQuestionComprehension.setVisibility(View.GONE);
            } else {
                mTvQuestionComprehension.setVisibility(View.VISIBLE);
                AppUtils.setStyledText(bean.getQuestionContent(), mTvQuestionComprehension);
            }
            // Starting a recording first stops the prompt speaker, refuses while another recording
            // runs and then asks for storage and microphone permissions.
            mIvRecoderTextBottom.setOnClickListener(view -> {
                if (mLabaAnim != null) {
                    if (mLabaAnim != null && mLabaAnim.isRunning()) {
                        mLabaAnim.stop();
                        mIvLaba.setImageResource(R.drawable.laba_anim1);
                        mIvLabaBottom.setImageResource(R.drawable.icon_laba1_page3);
                    }
                }
                if (mIsRecoder) {
                    showDialod("正在录音");
                    return;
                }
                PermissionBuilder permissionRequest = PermissionX.init(ExamDetailFragment.this).permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
                permissionRequest.explainReasonBeforeRequest();
                permissionRequest.onExplainRequestReason(new ExamDetailStoragePermissionRationale(ExamDetailFragment.this));
                permissionRequest.onForwardToSettings((s, list) -> s.showForwardToSettingsDialog(list, "请前往设备设置页面开启录音权限", "去开启", "取消"));
                permissionRequest.request((s, list, list1) -> {
                    if (!s) {
                        Toast.makeText(mContext, "您未给予录音权限无法录音", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // mIsRecoder is set before startRecoder so the volume thread started inside it
                    // sees recording already on.
                    mIsRecoder = true;
                    stopMedia();
                    startRecoder(bean.getId());
                    Glide.with(mContext).load(R.drawable.bg_recoder).into(mIvRecoderTextBottom);
                    mProgressRecodeTimeBottom.setVisibility(View.VISIBLE);
                    mProgressRecodeTimeBottom.setMax(100);
                    // Progress runs from 5 to 100 over the sub-question's record time in seconds,
                    // e.g. 30 seconds gives a 30 000 ms animation.
                    mValueAnimator = ValueAnimator.ofInt(5, 100);
                    mValueAnimator.setDuration(bean.getRecordTime() * 1000L);
                    mValueAnimator.addUpdateListener(animation -> {
                        Integer animatedValue = (Integer) animation.getAnimatedValue();
                        mProgressRecodeTimeBottom.setProgress(animatedValue);
                        // Reaching 100 ends the recording; the mIsRecoder check makes the stop run
                        // only once even if 100 is delivered again.
                        synchronized (sLock) {
                            if (animatedValue == 100) {
                                if (mIsRecoder) {
                                    mValueAnimator.cancel();
                                    mIsRecoder = false;
                                    mProgressRecodeTimeBottom.setVisibility(View.INVISIBLE);
                                    stopRecoder();
                                    mLlRecoderAgainBottom.setVisibility(View.VISIBLE);
                                    mLlReplayBottom.setVisibility(View.VISIBLE);
                                    mLlRecoderBottom.setVisibility(View.GONE);
                                    mIvRecoderTextBottom.setImageResource(R.drawable.bg_recoder_complete);
                                    // Half a second later, completion is recomputed: bl becomes
                                    // true only when every sub-question has a non-empty answer,
                                    // since the loop breaks at the first empty one.
                                    mHandler.postDelayed(() -> {
                                        //如果题目全部回答完毕 那么发送提交按钮可按事件
                                        boolean bl = false;
                                        for (int k = 0; k < mType12Bean.getSubQuestionList().size(); k++) {
                                            if (!TextUtils.isEmpty(mType12Bean.getSubQuestionList().get(k).getMyOptionAnswer())) {
                                                if (k == mType12Bean.getSubQuestionList().size() - 1) {
                                                    bl = true;
                                                }
                                            } else {
                                                bl = false;
                                                break;
                                            }
                                        }
                                        ExamCompleteBean examCompleteBean = new ExamCompleteBean(bl);
                                        EventBus.getDefault().post(examCompleteBean);
                                        // Recordings live under the external cache's voice folder,
                                        // named from the user id and question id with no
                                        // separator, e.g. 12 and 345 give "12345.mp3".
                                        mAudioFile = new File(mContext.getExternalCacheDir().getAbsolutePath() + "/voice/" + mUserId + bean.getId() + ".mp3");
                                        if (mAudioFile.exists()) {
                                            mIvReplayTextBottom.setImageResource(R.drawable.bg_play_complete);
                                            mProgressReplayBottom.setVisibility(View.VISIBLE);
                                            mProgressReplayBottom.setVisibility(View.VISIBLE);
                                            mProgressReplayBottom.setMax(100);
                                            mValueAnimator1 = ValueAnimator.ofInt(0, 100);
                                            mValueAnimator1.setDuration(bean.getRecordTime() * 1000L);
                                            mValueAnimator1.addUpdateListener(animation1 -> {
                                                Integer animatedValue1 = (Integer) animation1.getAnimatedValue();
                                                if (mProgressReplayBottom != null) {
                                                    mProgressReplayBottom.setProgress(animatedValue1);
                                                    if (animatedValue1 == 100) {
                                                        mProgressReplayBottom.setVisibility(View.INVISIBLE);
                                                        mIvReplayTextBottom.setImageResource(R.drawable.recoder_anim1);
                                                    }
                                                }
                                            });
                                            mValueAnimator1.start();
                                            mIsReplaying = true;
                                            // The new recording is played back with bottom set, so
                                            // the top seekbar and time labels are left alone.
                                            startPlay(0, mAudioFile.getAbsolutePath(), true);
                                        }
                                    }, 500);
                                }
                            }
                        }
                    });
                    ProgressUtils.reset();
                    mValueAnimator.start();
                });
            });
            // Record-again only swaps the buttons back and stops audio; the new recording starts
            // from the record button.
            mIvRecoderAgainBottom.setOnClickListener(view -> {
                if (mLabaAnim != null) {
                    if (mLabaAnim != null && mLabaAnim.isRunning()) {
                        mLabaAnim.stop();
                        mIvLaba.setImageResource(R.drawable.laba_anim1);
                        mIvLabaBottom.setImageResource(R.drawable.icon_laba1_page3);
                    }
                }
                stopMedia();
                mLlRecoderBottom.setVisibility(View.VISIBLE);
                mLlRecoderAgainBottom.setVisibility(View.GONE);
                mLlReplayBottom.setVisibility(View.GONE);
            });
            // The replay button toggles: a second tap stops playback and the bar, otherwise it
            // plays the local recording or, when that file is missing, the saved answer string.
            mIvReplayTextBottom.setOnClickListener(view -> {
                if (mIsReplaying) {
                    mIsReplaying = false;
                    stopMedia();
                    mProgressReplayBottom.setVisibility(View.INVISIBLE);
                    mIvReplayTextBottom.setImageResource(R.drawable.recoder_anim1);
                    if (mValueAnimator1 != null) {
                        mValueAnimator1.cancel();
                        mValueAnimator1 = null;
                    }
                } else {
                    if (mLabaAnim != null) {
                        if (mLabaAnim != null && mLabaAnim.isRunning()) {
                            mLabaAnim.stop();
                            mIvLaba.setImageResource(R.drawable.laba_anim1);
                            mIvLabaBottom.setImageResource(R.drawable.icon_laba1_page3);
                        }
                    }
                    mIvReplayTextBottom.setImageResource(R.drawable.bg_play_complete);
                    mProgressReplayBottom.setVisibility(View.VISIBLE);
                    mProgressReplayBottom.setVisibility(View.VISIBLE);
                    mProgressReplayBottom.setMax(100);
                    mValueAnimator1 = ValueAnimator.ofInt(0, 100);
                    mValueAnimator1.setDuration(bean.getRecordTime() * 1000L);
                    mValueAnimator1.addUpdateListener(animation -> {
                        Integer animatedValue1 = (Integer) animation.getAnimatedValue();
                        if (mProgressReplayBottom != null) {
                            mProgressReplayBottom.setProgress(animatedValue1);
                            if (animatedValue1 == 100) {
                                mProgressReplayBottom.setVisibility(View.INVISIBLE);
                                mIvReplayTextBottom.setImageResource(R.drawable.recoder_anim1);
                            }
                        }
                    });
                    mValueAnimator1.start();
                    mAudioFile = new File(mContext.getExternalCacheDir().getAbsolutePath() + "/voice/" + mUserId + bean.getId() + ".mp3");
                    if (mAudioFile.exists()) {
                        mIsReplaying = true;
                        startPlay(0, mAudioFile.getAbsolutePath(), true);
                    } else if (!TextUtils.isEmpty(bean.getMyOptionAnswer())) {
                        mIsReplaying = true;
                        startPlay(0, bean.getMyOptionAnswer(), true);
                    }
                }
            });
            // The speaker plays this sub-question's prompt audio, ends any replay first and swaps
            // to the playing drawable whose animation stops on completion.
            mIvLabaBottom.setOnClickListener(view -> {
                if (mIsRecoder) {
                    showDialod("正在录音");
                    return;
                }
                mIvReplayTextBottom.setImageResource(R.drawable.recoder_anim1);
                mIsReplaying = false;
                mProgressReplayBottom.setVisibility(View.INVISIBLE);
                if (mValueAnimator1 != null) {
                    mValueAnimator1.cancel();
                    mValueAnimator1 = null;
                }
                startPlay(0, bean.getQuestionAudio(), true);
                mIvLabaBottom.setImageResource(R.drawable.anim_laba_playing);
                mLabaAnim = (AnimationDrawable) mIvLabaBottom.getDrawable();
                if (mLabaAnim != null && !mLabaAnim.isRunning()) {
                    //播放
                    mLabaAnim.start();
                }
            });
        }
    }

    private void setOption() {
        // Maps a saved letter to its option index, e.g. "C" selects 2; with no answer nothing is
        // selected.
        String myOptionAnswer = mType12Bean.getSubQuestionList().get(mLayoutPosition).getMyOptionAnswer();
        if (TextUtils.isEmpty(myOptionAnswer)) {
            mComprehensionOptionAdapter.setSelectedPosition(-1);
        } else {
            int answerOption = getAnswerOption(myOptionAnswer);
            mComprehensionOptionAdapter.setSelectedPosition(answerOption);
        }
        mComprehensionOptionAdapter.notifyDataSetChanged();
    }

    private void showDialod(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        AlertDialog alertDialog = builder.create();
        // Any exception from show() is caught and printed, so a dialog that cannot be shown does
        // not crash the page.
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showError2(String message) {
        // A visible loading dialog is cancelled first so the error dialog is not hidden behind it.
        if (mMyprogressdialog != null && mMyprogressdialog.isShowing()) {
            mMyprogressdialog.cancelIfShowing();
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        builder.title("提示");
        builder.titleColor(getResources().getColor(R.color.color_dialog_title));
        builder.backgroundColor(getResources().getColor(R.color.color_status_bar));
        builder.content(message);
        builder.contentColor(getResources().getColor(R.color.color_dialog_content));
        builder.positiveText("好的");
        builder.onPositive((dialog, which) -> {
        });
        builder.show();
    }

    private void initMusic() {
        // Both fields are reset so values from an earlier layout do not leak into this one.
        mSubQuestionAudio = "";
        mQuestionImage = "";
        if (mQuestionListBean != null) {
            if (mType == 16) {
                mQuestionImage = "";
            } else {
                mQuestionImage = mQuestionListBean.getQuestionIamge();
            }
        }
        // The group's direction image takes precedence whenever a group bean exists, even when its
        // image is empty.
        if (mType12Bean != null) {
            mQuestionImage = mType12Bean.getDirectionImage();
        }
        if (!TextUtils.isEmpty(mQuestionImage)) {
            mIvPicListener.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mQuestionImage).into(mIvPicListener);
            mIvPicListener.setOnClickListener(view -> {
                BigPicActivity.start(mContext, mQuestionImage);
            });
        } else {
            mIvPicListener.setVisibility(View.GONE);
        }

        // These types never show the listening picture.
        if (mType == 22 || mType == 37 || mType == 43 || mType == 49 || mType == 50 || mType == 56) {
            mIvPicListener.setVisibility(View.GONE);
        }

        //音频的播放暂停，和重放
        mIvPlay.setOnClickListener(view -> {
            // With the option panel open, the first tap only closes it, following the same type 54
            // recording rule as the outside touches.
            if (mLlOption.getVisibility() == View.VISIBLE && mCanClick) {//选项弹窗打开时先关闭弹窗
                if (mType == 54) {
                    if (mIsRecoder) {
                        Toast.makeText(mExamActivity, "录音中，请勿关闭弹窗~", Toast.LENGTH_SHORT).show();
                    } else {
                        mLlOption.setVisibility(View.GONE);
                        mCanClick = true;
                        mIsUp = false;
                        closeOption(mLayoutPosition, false);
                    }
                } else {
                    mLlOption.setVisibility(View.GONE);
                    mCanClick = true;
                    mIsUp = false;
                    closeOption(mLayoutPosition, false);
                }
                return;
            }
            // The audio source and the id used for a downloaded copy are chosen at tap time, from
            // the group for the multi-part types and from the single question otherwise.
            if (mType == 12 || mType == 22 || mType == 35 || mType == 36 || mType == 37 || mType == 43 || mType == 50 || mType == 49 || mType == 54 || mType == 56) {
                mExamId = mType12Bean.getId();
                mSubQuestionAudio = mType12Bean.getSubQuestionAudio();
            } else {
                mExamId = mQuestionListBean.getId();
                if (mType == 41) {
                    mSubQuestionAudio = mQuestionListBean.getSubQuestionAudio();
                } else {
                    mSubQuestionAudio = mQuestionListBean.getQuestionAudio();
                }
            }
            // Pausing stores the position through pause; resuming seeks the paused player when
            // there is one, or prepares the source again from mCurIndex.
            if (mIsPlaying) {
                mIsPlaying = false;
                pause();
                mIvPlay.setImageResource(R.drawable.play_play);
            } else {
                if (mMediaPlayer == null || !mIsStop) {
                    startPlay(mCurIndex, mSubQuestionAudio, false);
                } else {
                    mIsPlaying = true;
                    mMediaPlayer.seekTo(mCurIndex);
                    mMediaPlayer.start();
                }
                mIvPlay.setImageResource(R.drawable.play_pause);
            }
        });
        //重播
        mIvRePlay.setOnClickListener(view -> {
            if (mLlOption.getVisibility() == View.VISIBLE && mCanClick) {//选项弹窗打开时先关闭弹窗
                if (mType == 54) {
                    if (mIsRecoder) {
                        Toast.makeText(mExamActivity, "录音中，请勿关闭弹窗~", Toast.LENGTH_SHORT).show();
                    } else {
                        mLlOption.setVisibility(View.GONE);
                        mCanClick = true;
                        mIsUp = false;
                        closeOption(mLayoutPosition, false);
                    }
                } else {
                    mLlOption.setVisibility(View.GONE);
                    mCanClick = true;
                    mIsUp = false;
                    closeOption(mLayoutPosition, false);
                }
                return;
            }
            // Replay only acts while playing: a running player restarts from the start, otherwise
            // the source is prepared again from 0.
            if (mMediaPlayer != null && mIsPlaying) {//有音频
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.seekTo(0);
                    mMediaPlayer.start();
                } else {
                    startPlay(0, mSubQuestionAudio, false);
                    mIvPlay.setImageResource(R.drawable.play_pause);
                }
            }
        });
    }

    private void initText() {
        // mIsResume shows the replay controls instead of the record button; this method never sets
        // it and stopAll clears it.
        if (mIsResume) {
            mLlRecoderAgain.setVisibility(View.VISIBLE);
            mLlReplay.setVisibility(View.VISIBLE);
            mLlRecoder.setVisibility(View.GONE);
        }
        //图标类型
        if (mType == 42) {
            mRecyclerType42.setVisibility(View.VISIBLE);
            mLlHaspic.setVisibility(View.GONE);
            // Type 42 options are a JSON list of icons parsed from the optional answer, shown two
            // per row with tap-to-enlarge.
            List<IconPathListBean> iconList = JsonUtils.fromJsonList(mQuestionListBean.getOptionalAnswer(), IconPathListBean.class);
            IconPathAdapter iconPathAdapter = new IconPathAdapter(R.layout.item_iconpath, iconList, false);
            mRecyclerType42.setLayoutManager(new GridLayoutManager(mContext, 2));
            mRecyclerType42.setAdapter(iconPathAdapter);
            iconPathAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.iv_pic) {
                        BigPicActivity.start(mContext, iconList.get(position).getUrl());
                    }
                }
            });
        }


        //播放听力
        if (mType == 41) {
            mLlContentType41.setVisibility(View.VISIBLE);
            mIvHaveAudioType41.setVisibility(View.VISIBLE);
            mIvHaveAudioType41.setBackgroundResource(R.drawable.iv_listener);
        } else {
            mLlContentType41.setVisibility(View.GONE);
            mIvHaveAudioType41.setVisibility(View.GONE);
        }
        checkHasAudioOrPic();

        mLlContentType41.setOnClickListener(view -> {
            if (mIsRecoder) {
                showDialod("正在录音");
                return;
            }
            // A second tap while the type 41 animation runs stops the animation and the player and
            // returns, so the area works as a play and stop toggle.
            if (!TextUtils.isEmpty(mQuestionListBean.getQuestionAudio())) {
                if (mPlayDrawableAnimation != null && mPlayDrawableAnimation.isRunning()) {
                    mPlayDrawableAnimation.stop();
                    mIvHaveAudioHaspic.setBackgroundResource(R.drawable.iv_listener);
                }
                if (mPlayDrawableAnimation2 != null && mPlayDrawableAnimation2.isRunning()) {
                    mPlayDrawableAnimation2.stop();
                    mIvHaveAudioType41.setBackgroundResource(R.drawable.iv_listener);
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                    }
                    return;
                }
                mIvHaveAudioType41.setVisibility(View.VISIBLE);
                mTvContent.setTextColor(getResources().getColor(R.color.blue11));
                mIvHaveAudioType41.setBackgroundResource(R.drawable.item_audio_anim);
                mPlayDrawableAnimation2 = (AnimationDrawable) mIvHaveAudioType41.getBackground();
                if (mPlayDrawableAnimation2 != null && !mPlayDrawableAnimation2.isRunning()) {
                    //播放
                    mPlayDrawableAnimation2.start();
                }
                startPlay(0, mQuestionListBean.getQuestionAudio(), false);
            }
        });

        mLlContentHaspic.setOnClickListener(view -> {
            if (mIsRecoder) {
                showDialod("正在录音");
                return;
            }
            // Same toggle for the picture block's audio; tapping it while the other animation runs
            // stops that one first.
            if (!TextUtils.isEmpty(mSubQuestionAudio)) {
                if (mPlayDrawableAnimation2 != null && mPlayDrawableAnimation2.isRunning()) {
                    mPlayDrawableAnimation2.stop();
                    mIvHaveAudioType41.setBackgroundResource(R.drawable.iv_listener);
                }
                if (mPlayDrawableAnimation != null && mPlayDrawableAnimation.isRunning()) {
                    mPlayDrawableAnimation.stop();
                    mIvHaveAudioHaspic.setBackgroundResource(R.drawable.iv_listener);
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                    }
                    return;
                }
                mIvHaveAudioHaspic.setVisibility(View.VISIBLE);
                mTvContent.setTextColor(getResources().getColor(R.color.blue11));
                mIvHaveAudioHaspic.setBackgroundResource(R.drawable.item_audio_anim);
                mPlayDrawableAnimation = (AnimationDrawable) mIvHaveAudioHaspic.getBackground();
                if (mPlayDrawableAnimation != null && !mPlayDrawableAnimation.isRunning()) {
                    //播放
                    mPlayDrawableAnimation.start();
                }
                startPlay(0, mSubQuestionAudio, false);
            }
        });

        //播放图片下听力
        mLlHaspic.setOnClickListener(view -> {
            if (mIsRecoder) {
                showDialod("正在录音");
                return;
            }
            if (!TextUtils.isEmpty(mSubQuestionAudio)) {
                mIvHaveAudioHaspic.setVisibility(View.VISIBLE);
                mTvContent.setTextColor(getResources().getColor(R.color.blue11));
                mIvHaveAudioHaspic.setBackgroundResource(R.drawable.item_audio_anim);
                mPlayDrawableAnimation = (AnimationDrawable) mIvHaveAudioHaspic.getBackground();
                if (mPlayDrawableAnimation != null && !mPlayDrawableAnimation.isRunning()) {
                    //播放
                    mPlayDrawableAnimation.start();
                }
                startPlay(0, mSubQuestionAudio, false);
            }
        });


        //录音
        mRlBottom.setOnClickListener(view -> {
            // Tapping the recording bar ends the recording; anything 500 ms or shorter is
            // discarded, e.g. a 300 ms press shows a toast, stops the recorder and deletes the
            // file.
            mRecordEndTime = System.currentTimeMillis();
            if (mRecordEndTime - mRecordStartTime > 500) {
                finishRecoder();
            } else {
                Toast.makeText(mContext, "录音时间过短，请重新录制~", Toast.LENGTH_SHORT).show();
                mRlBottom.setVisibility(View.GONE);
                mLlRecoder.setVisibility(View.VISIBLE);
                mIsRecoder = false;
                if (mValueAnimator != null) {
                    mValueAnimator.cancel();
                }
                stopRecoder();
                FileUtils.deleteFile(mAudioFile.getAbsolutePath());
            }
        });

        // Starting a recording requests the permissions, applies the one-second debounce, stops
        // any audio, records and starts the visible countdown.
        mIvRecoderText.setOnClickListener(view -> {
            if (mIsRecoder) {
                showDialod("正在录音");
                return;
            }
            PermissionBuilder permissionRequest = PermissionX.init(ExamDetailFragment.this).permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
            permissionRequest.explainReasonBeforeRequest();
            permissionRequest.onExplainRequestReason(new ExamDetailRecordPermissionRationale(ExamDetailFragment.this));
            permissionRequest.onForwardToSettings((s, list) -> s.showForwardToSettingsDialog(list, "请前往设备设置页面开启录音权限", "去开启", "取消"));
            permissionRequest.request((s, list, list1) -> {
                if (!s) {
                    Toast.makeText(mContext, "您未给予录音权限无法录音", Toast.LENGTH_LONG).show();
                    return;
                }
                if (mCanRecorder) {
                    return;
                }
                mCanRecorder = true;
                mHandlerClick.postDelayed(() -> mCanRecorder = false, 1000);
                mIsRecoder = true;
                stopMedia();
                startRecoder(mQuestionListBean.getId());
                mRecordStartTime = System.currentTimeMillis();
                mRlBottom.setVisibility(View.VISIBLE);
                mLlRecoder.setVisibility(View.GONE);
                startCountdown();
            });
        });

        // Record-again hides its buttons before the recording check, then follows the same
        // permission and start steps as the record button.
        mIvRecoderAgain.setOnClickListener(view -> {
            stopMedia();
            mLlRecoderAgain.setVisibility(View.GONE);
            mLlReplay.setVisibility(View.GONE);
            if (mIsRecoder) {
                showDialod("正在录音");
                return;
            }
            PermissionBuilder permissionRequest = PermissionX.init(ExamDetailFragment.this).permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
            permissionRequest.explainReasonBeforeRequest();
            permissionRequest.onExplainRequestReason(new ExamDetailCombinedPermissionRationale(ExamDetailFragment.this));
            permissionRequest.onForwardToSettings((s, list) -> s.showForwardToSettingsDialog(list, "请前往设备设置页面开启录音权限", "去开启", "取消"));
            permissionRequest.request((s, list, list1) -> {
                if (!s) {
                    Toast.makeText(mContext, "您未给予录音权限无法录音", Toast.LENGTH_LONG).show();
                    return;
                }
                if (mCanRecorder) {
                    return;
                }
                mCanRecorder = true;
                mHandlerClick.postDelayed(() -> mCanRecorder = false, 1000);
                mIsRecoder = true;
                stopMedia();
                startRecoder(mQuestionListBean.getId());
                mRecordStartTime = System.currentTimeMillis();
                mRlBottom.setVisibility(View.VISIBLE);
                mLlRecoder.setVisibility(View.GONE);
                startCountdown();
            });
        });

        // The replay bar runs for the question's record time in seconds; playback prefers the
        // local recording and falls back to mAnswerAudio.
        mIvReplayText.setOnClickListener(view -> {
            if (mIsReplaying) {
                mIsReplaying = false;
                stopMedia();
                mProgressReplay.setVisibility(View.INVISIBLE);
                mIvReplayText.setImageResource(R.drawable.recoder_anim1);
                if (mValueAnimator1 != null) {
                    mValueAnimator1.cancel();
                    mValueAnimator1 = null;
                }
            } else {
                mIvReplayText.setImageResource(R.drawable.bg_play_complete);
                mProgressReplay.setVisibility(View.VISIBLE);
                mProgressReplay.setVisibility(View.VISIBLE);
                mProgressReplay.setMax(100);
                mValueAnimator1 = ValueAnimator.ofInt(0, 100);
                mValueAnimator1.setDuration(mQuestionListBean.getRecordTime() * 1000L);
                mValueAnimator1.addUpdateListener(animation -> {
                    Integer animatedValue = (Integer) animation.getAnimatedValue();
                    if (mProgressReplay != null) {
                        mProgressReplay.setProgress(animatedValue);
                        if (animatedValue == 100) {
                            mProgressReplay.setVisibility(View.INVISIBLE);
                            mIvReplayText.setImageResource(R.drawable.recoder_anim1);
                        }
                    }
                });
                mValueAnimator1.start();
                mAudioFile = new File(mContext.getExternalCacheDir().getAbsolutePath() + "/voice/" + mUserId + mQuestionListBean.getId() + ".mp3");
                if (mAudioFile.exists()) {
                    mIsReplaying = true;
                    startPlay(0, mAudioFile.getAbsolutePath(), false);
                } else if (!TextUtils.isEmpty(mAnswerAudio)) {
                    mIsReplaying = true;
                    startPlay(0, mAnswerAudio, false);
                }
            }
        });
    }


    private void initTableInputText() {
        // Table questions also show the listening block above the table.
        initMusic();
        List<String> myOptionAnswerList = new ArrayList<>();
        String myOptionAnswer = mQuestionListBean.getMyOptionAnswer();
        String questionContent = mQuestionListBean.getQuestionContent();
        if (!TextUtils.isEmpty(myOptionAnswer)) {
            // Separators are padded before splitting so empty cells keep their place: "a##b"
            // becomes "a # # b", which splits and trims to a, empty, b, and a trailing empty cell
            // is kept the same way.
            String s = myOptionAnswer.replace("#", " # ");
            String[] split = s.split("#");
            for (int i = 0; i < split.length; i++) {
                String strTemp = split[i].trim();
                split[i] = strTemp;
            }
            myOptionAnswerList = Arrays.asList(split);
        }
        AppUtils.setStyledText(questionContent, mContent);

        String optionalAnswer = mQuestionListBean.getOptionalAnswer();
        if (!TextUtils.isEmpty(optionalAnswer)) {
            List<String> optionalAnswerList = Arrays.asList(optionalAnswer.split("#"));
            List<TableBean> tableBeanList = new ArrayList<>();
            for (int i = 0; i < optionalAnswerList.size(); i++) {
                String optionalAnswerStr = optionalAnswerList.get(i); // 获取 optionalAnswer 的每一行字符串
                // 使用 indexOf 方法找到第一个 "___" 的位置
                int index = optionalAnswerStr.indexOf("___");
                int count = 0; // 记录 "___" 的出现次数
                while (index != -1) { // 循环查找 "___"，直到没有找到为止
                    count++; // 每找到一个，计数器就加 1
                    index += 3; // 设置下一个 indexOf 方法的起始位置
                    index = optionalAnswerStr.indexOf("___", index); // 使用 indexOf 方法寻找下一个 "___"
                }
                int columnNum = count; // 记录列数
                // Each row takes the next columnNum saved answers; when fewer remain the row gets
                // empty cells and the remaining answers are left for the rows after it.
                if (myOptionAnswerList.size() >= columnNum) {
                    List<String> myAnswerList = myOptionAnswerList.subList(0, columnNum);
                    tableBeanList.add(new TableBean(optionalAnswerStr, myAnswerList));
                    myOptionAnswerList = myOptionAnswerList.subList(columnNum, myOptionAnswerList.size());
                } else {
                    List<String> myAnswerList = new ArrayList<>();
                    for (int j = 0; j < columnNum; j++) {
                        myAnswerList.add("");
                    }
                    tableBeanList.add(new TableBean(optionalAnswerStr, myAnswerList));
                }
            }
            mRecyclerInputTableText.setLayoutManager(new LinearLayoutManager(mContext));
            NestedTableAdapter2 tableAdapter = new NestedTableAdapter2(R.layout.item_nested_table, tableBeanList);
            mRecyclerInputTableText.setAdapter(tableAdapter);
            // After a row changes, all cells are joined with "#" and no trailing separator; rows
            // a, empty and c give "a##c", and the result is saved.
            tableAdapter.setRowClickListener((matchList, rowPosition, columnPosition) -> {
                tableBeanList.get(rowPosition).setMyAnswer(matchList);
                tableAdapter.notifyDataSetChanged();
                StringBuilder answerSb = new StringBuilder();
                for (int i = 0; i < tableBeanList.size(); i++) {
                    List<String> myAnswer = tableBeanList.get(i).getMyAnswer();
                    for (int j = 0; j < myAnswer.size(); j++) {
                        String wordsAnswer = myAnswer.get(j);
                        if (!TextUtils.isEmpty(wordsAnswer)) {
                            if (i == tableBeanList.size() - 1 && j == myAnswer.size() - 1) {
                                answerSb.append(wordsAnswer);
                            } else {
                                answerSb.append(wordsAnswer).append("#");
                            }
                        } else {
                            if (!(i == tableBeanList.size() - 1 && j == myAnswer.size() - 1)) {
                                answerSb.append("#");
                            }
                        }
                    }
                }
                mQuestionListBean.setMyOptionAnswer(answerSb.toString());
                upListenerAnswer();
            });
        }
    }

    private void startCountdown() {
        // The highlight starts at character 7, just after the fixed prefix, and spans the digits,
        // e.g. 30 colours characters 7 and 8.
        mTime = mQuestionListBean.getRecordTime();
        SpannableString spannableString = new SpannableString("录音时间剩余 " + mTime + "s");
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_highlight_span)),
                7, ("" + mTime).length() + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvTime.setText(spannableString);
        mHandlerCountdown.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTime--;
                SpannableString spannableString = new SpannableString("录音时间剩余 " + mTime + " s");
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_highlight_span)),
                        7, ("" + mTime).length() + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvTime.setText(spannableString);
                // The countdown ticks once a second and finishes the recording when it reaches
                // zero; a 3 second limit finishes on the third tick, and stopRecoder clears the
                // queue so a manual stop ends it early.
                if (mTime != 0) {
                    mHandlerCountdown.postDelayed(this, 1000);
                } else {
                    mRecordEndTime = System.currentTimeMillis();
                    finishRecoder();
                }
            }
        }, 1000);
    }

    private void startRecoder(int itemId) {
        try {
            // The file is created empty beforehand, with its folder, so the recorder always has an
            // existing target.
            mAudioFile = new File(mContext.getExternalCacheDir().getAbsolutePath() + "/voice/" + mUserId + itemId + ".mp3");
            if (!mAudioFile.getParentFile().exists()) {
                mAudioFile.getParentFile().mkdirs();
            }
            if (!mAudioFile.exists()) {
                mAudioFile.createNewFile();
            }
            // A new recorder is bound to the file only when none exists; stopRecoder and stopAll
            // null it so each new recording gets one for its own path.
            if (mMp3Recorder == null)
                mMp3Recorder = new AudioRecorder(mAudioFile);
            mMp3Recorder.start();
            // When the recorder finishes, getScoreNew attaches the file as the answer.
            mMp3Recorder.setOnFinishListener(this::getScoreNew);
            // Starts the volume loop in run, which stops once mIsRecoder turns false.
            new Thread(this).start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void stopRecoder() {
        if (mMp3Recorder != null) {
            mMp3Recorder.stop();
            mMp3Recorder = null;
        }
        // Also cancels the countdown so it cannot call finishRecoder after a stop.
        mHandlerCountdown.removeCallbacksAndMessages(null);
    }


    @Override
    public View getSuccView() {
        return LayoutInflater.from(mContext).inflate(R.layout.item_exam_layout, null, false);
    }


    public void finishRecoder() {
        mIsRecoder = false;
        mProgressRecodeTime.setVisibility(View.INVISIBLE);
        stopRecoder();
        mLlRecoderAgain.setVisibility(View.VISIBLE);
        mLlReplay.setVisibility(View.VISIBLE);
        mLlRecoder.setVisibility(View.GONE);
        mRlBottom.setVisibility(View.GONE);
        mIvRecoderText.setImageResource(R.drawable.bg_recoder_complete);
        // Half a second after stopping, completion is counted down and the recording is replayed
        // with a bar whose duration is the real recording length, e.g. 4 200 ms.
        mHandler.postDelayed(() -> {
            mType12Size--;
            ExamCompleteBean examCompleteBean = new ExamCompleteBean(true);
            if (mType12Size <= 0) {
                EventBus.getDefault().post(examCompleteBean);
            }
            mAudioFile = new File(mContext.getExternalCacheDir().getAbsolutePath() + "/voice/" + mUserId + mQuestionListBean.getId() + ".mp3");
            // Playback needs both the file and a positive recorded length, since that length
            // becomes the bar's duration.
            if (mAudioFile.exists() && mRecordEndTime - mRecordStartTime > 0) {
                startPlay(0, mAudioFile.getAbsolutePath(), false);
                mIvReplayText.setImageResource(R.drawable.bg_play_complete);
                mProgressReplay.setVisibility(View.VISIBLE);
                mProgressReplay.setMax(100);
                mValueAnimator1 = ValueAnimator.ofInt(0, 100);
                mValueAnimator1.setDuration(mRecordEndTime - mRecordStartTime);
                mValueAnimator1.addUpdateListener(animation -> {
                    Integer animatedValue = (Integer) animation.getAnimatedValue();
                    if (mProgressReplay != null) {
                        mProgressReplay.setProgress(animatedValue);
                        if (animatedValue == 100) {
                            mProgressReplay.setVisibility(View.INVISIBLE);
                            mIvReplayText.setImageResource(R.drawable.recoder_anim1);
                        }
                    }
                });
                mValueAnimator1.start();
                mIsReplaying = true;
            }
        }, 500);
    }

    /**
     * Returns false without the answer view or with an empty answer, saving in the empty case; a
     * non-empty answer returns true and is saved only when moving forward.
     */
    public boolean canMove(boolean isNext) {
        if (mTvAnswer == null) {
            return false;
        }
        if (TextUtils.isEmpty(mTvAnswer.getText().toString())) {
            upListenerAnswer();
            return false;
        } else {
            if (isNext) {
                upListenerAnswer();
            }
            return true;
        }
    }

    /***
     * 单词填空初始化
     */
    private void initWordInput() {
        String optionalAnswer = mQuestionListBean.getOptionalAnswer();
        mList.clear();
        int spaceCount = 0;
        // Letters become tiles in order while spaces are moved to the end, e.g. "a b" gives tiles
        // a, b and then a space.
        for (int i = 0; i < optionalAnswer.length(); i++) {
            String str = optionalAnswer.substring(i, i + 1);
            InputBean inputBean = new InputBean(str, false);
            if (TextUtils.equals(" ", str)) {
                spaceCount += 1;
            } else {
                mList.add(inputBean);
            }
        }
        for (int i = 0; i < spaceCount; i++) {
            InputBean inputBean = new InputBean(" ", false);
            mList.add(inputBean);
        }
        mWordInputAdapter = new InputWordAdapter(R.layout.item_wordinput, mList);
        // Tablets show six tiles per row, other devices five.
        if (AppUtils.isTablet(mContext)) {
            mRecycler.setLayoutManager(new GridLayoutManager(mContext, 6));
        } else {
            mRecycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        }
        mRecycler.setAdapter(mWordInputAdapter);
        // Each tile can be used once; tapping appends its letter, posts completion, and on the
        // first letter asks the activity to adjust scrolling and show the submit button.
        mWordInputAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (!mList.get(i).select) {
                mList.get(i).select = true;
                mTvAnswer.setText(mTvAnswer.getText().toString() + mList.get(i).word);
                ExamCompleteBean examCompleteBean = new ExamCompleteBean(true);
                EventBus.getDefault().post(examCompleteBean);
                if (mTvAnswer.getText().toString().length() == 1) {
                    mExamActivity.addScrollOffset(-1);
                    mExamActivity.showSubmitIfReady();
                }
                mWordInputAdapter.notifyDataSetChanged();
            }
        });
        if (TextUtils.isEmpty(mQuestionListBean.getQuestionIamge())) {
            mIvImg.setVisibility(View.INVISIBLE);
        } else {
            mIvImg.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(mQuestionListBean.getQuestionIamge())
                    .apply(new RequestOptions().placeholder(R.color.colorGrey3).error(R.color.colorGrey3))
                    .into(mIvImg);
            mIvImg.setOnClickListener(view -> {
                BigPicActivity.start(mContext, mQuestionListBean.getQuestionIamge());
            });
        }
        AppUtils.setStyledText(mQuestionListBean.getQuestionContent(), mTvName);
        // Delete removes the last letter and frees the first selected tile with that letter, which
        // for repeated letters may not be the tile tapped last; emptying the answer posts
        // incompletion and hides submit.
        mIvDelet.setOnClickListener(view -> {
            String answer = mTvAnswer.getText().toString();
            if (!TextUtils.isEmpty(answer)) {
                String deleteWord = answer.substring(answer.length() - 1);
                for (int i = 0; i < mList.size(); i++) {
                    InputBean inputBean = mList.get(i);
                    String word = inputBean.word;
                    if (TextUtils.equals(word, deleteWord) && inputBean.select) {
                        inputBean.select = false;
                        mWordInputAdapter.notifyDataSetChanged();
                        mTvAnswer.setText(answer.substring(0, answer.length() - 1));
                        if (TextUtils.isEmpty(mTvAnswer.getText().toString())) {
                            ExamCompleteBean examCompleteBean = new ExamCompleteBean(false);
                            EventBus.getDefault().post(examCompleteBean);
                            mExamActivity.addScrollOffset(1);
                            mExamActivity.hideSubmitButton();
                        }
                        return;
                    }
                }
            }
        });
        // The speaker plays the question audio and starts its animation, which startPlay's
        // completion handler stops.
        mIvLaba.setOnClickListener(view -> {
            if (mQuestionListBean != null && !TextUtils.isEmpty(mQuestionListBean.getQuestionAudio())) {
                startPlay(0, mQuestionListBean.getQuestionAudio(), false);
                mIvLaba.setImageResource(R.drawable.laba_anim);
                mLabaAnim = (AnimationDrawable) mIvLaba.getDrawable();
                if (mLabaAnim != null && !mLabaAnim.isRunning()) {
                    mLabaAnim.start();
                }
            }
        });

    }

    private void initListener() {
        initMusic();
        if (mType == 16) {
            if (TextUtils.isEmpty(mQuestionListBean.getQuestionAudio())) {//没有音频
                mLlPlay.setVisibility(View.GONE);
            } else {
                mLlPlay.setVisibility(View.VISIBLE);
            }
        }
        if (mType == 21) {
            mTvListenerPicContent.setVisibility(View.GONE);
            AppUtils.setStyledText(mQuestionListBean.getQuestionContent(), mTvListenerPicContent);
        } else {
            mTvListenerPicContent.setVisibility(View.GONE);
        }
        // The adapter shows every entry of mSubQuestionList with this page's type.
        mAnswerAdapter = new ChoiceQuestionAdapter(R.layout.item_listener, mSubQuestionList);
        mAnswerAdapter.setQuestionType(mType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAnswerAdapter);
        // 获取 RecyclerView 的 ItemAnimator 并禁用点击过渡效果
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        // Selecting an option stores it on that sub-question, redraws only that row and saves
        // through upListenerAnswer.
        mAnswerAdapter.setOnOptionSelectedListener((questionPosition, option) -> {
            mLayoutPosition = questionPosition;
            mSubQuestionList.get(questionPosition).setMyOptionAnswer(option);
            mAnswerAdapter.notifyItemChanged(mLayoutPosition);
            upListenerAnswer();
        });
        mAnswerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_questionImage) {
                    BigPicActivity.start(mContext, mSubQuestionList.get(position).getQuestionIamge());
                }
            }
        });
    }


    //保存作答并通知完成状态
    public void upListenerAnswer() {
        Log.e(TAG, "upListenerAnswer: 是否走到过这里");
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
        mEndTime = sf.format(new Date());
        SubQuestionListBean subQuestionListBean;
        // Multi-part types save the sub-question at mLayoutPosition, which must be a valid index;
        // the other types save mQuestionListBean.
        if (mType == 12 || mType == 22 || mType == 35 || mType == 36 || mType == 37 || mType == 43 || mType == 50 || mType == 49 || mType == 54 || mType == 56) {
            subQuestionListBean = mSubQuestionList.get(mLayoutPosition);
        } else {
            subQuestionListBean = mQuestionListBean;
        }
        int thisQuestionId = subQuestionListBean.getId();
        String myOptionAnswer = subQuestionListBean.getMyOptionAnswer();
        // For type 45 the stored value is the letters shown in the answer view, which are not
        // written back into the bean.
        if (mType == 45) {
            String charSequence = mTvAnswer.getText().toString();
            myOptionAnswer = charSequence;
        }
        // The page index is set from the bean's own questionIndex.
        subQuestionListBean.setPageIndex(subQuestionListBean.questionIndex);
        //持久化
        PrefsHelper.putString(mContext, mUserId + thisQuestionId + "myOptionAnswer", myOptionAnswer);
        if (mType == 12 || mType == 22 || mType == 35 || mType == 36 || mType == 37 || mType == 43 || mType == 50 || mType == 49 || mType == 54 || mType == 56) {
            // Completion counts distinct ids in mCompleteList and fires once the count reaches
            // mType12Size. The id used is that of the sub-question at mLayoutPosition.
            if (!mCompleteList.contains(thisQuestionId)) {
                mCompleteList.add(thisQuestionId);
            }
            if (mCompleteList.size() >= mType12Size) {
                ExamCompleteBean examCompleteBean = new ExamCompleteBean(true);
                EventBus.getDefault().post(examCompleteBean);
            }
        } else if (mType == 16 || mType == 15 || mType == 20 || mType == 21) {
            // The single-question types count down on every save, so repeated saves of the same
            // question also lower the count.
            mType12Size--;
            ExamCompleteBean examCompleteBean = new ExamCompleteBean(true);
            if (mType12Size <= 0) {
                EventBus.getDefault().post(examCompleteBean);
            }
        }
    }

    /**
     * Puts the page back to rest when it is left: replay and record controls are reset, completion
     * and counters are cleared, playback, recording and animators stop, and every handler queue
     * except the bridge one is emptied.
     */
    public void stopAll() {
        mIsReplaying = false;
        mCanRecorder = false;
        if (mProgressReplay != null) {
            mProgressReplay.setVisibility(View.INVISIBLE);
        }
        if (mIvReplayText != null) {
            mIvReplayText.setImageResource(R.drawable.recoder_anim1);
            mRlBottom.setVisibility(View.GONE);
            // The record button returns when there is neither an answer audio nor a recording
            // file; otherwise replay and record-again are shown.
            if (TextUtils.isEmpty(mAnswerAudio)) {
                if (mAudioFile == null || !mAudioFile.exists()) {
                    mLlRecoder.setVisibility(View.VISIBLE);
                } else {
                    mLlRecoderAgain.setVisibility(View.VISIBLE);
                    mLlReplay.setVisibility(View.VISIBLE);
                }
            } else {
                mLlRecoderAgain.setVisibility(View.VISIBLE);
                mLlReplay.setVisibility(View.VISIBLE);
            }
        }

        //完成题的集合
        mCompleteList.clear();
        mIsComplete = true;

        mIsStop = false;
        mIsPlaying = false;
        if (mSeekbar != null) {
            mSeekbar.setProgress(0);
        }
        mIsResume = false;
        mCount = 0;
        //答案音频
        mAnswerAudioList.clear();
        //播放

        try {
            // The player is released only if it is playing; a paused player is kept.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        if (mHandlerPlay != null)
            mHandlerPlay.removeCallbacksAndMessages(null);
        mHandlerCountdown.removeCallbacksAndMessages(null);
        mHandlerClick.removeCallbacksAndMessages(null);
        //播放听力动画
        if (mPlayDrawableAnimation != null && mPlayDrawableAnimation.isRunning()) {
            mPlayDrawableAnimation.stop();
        }
        if (mIvHaveAudioHaspic != null)
            mIvHaveAudioHaspic.setBackgroundResource(R.drawable.iv_listener);
        if (mPlayDrawableAnimation2 != null && mPlayDrawableAnimation2.isRunning()) {
            mPlayDrawableAnimation2.stop();
            if (mIvHaveAudioType41 != null)
                mIvHaveAudioType41.setBackgroundResource(R.drawable.iv_listener);
        }
        if (mTvContent != null)
            mTvContent.setTextColor(getResources().getColor(R.color.blue33));
        if (mIvPlay != null)
            mIvPlay.setImageResource(R.drawable.play_play);


        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
        if (mValueAnimator1 != null) {
            mValueAnimator1.cancel();
            mValueAnimator1 = null;
        }
        if (mProgressRecodeTime != null)
            mProgressRecodeTime.setVisibility(View.INVISIBLE);
        if (mIvRecoderText != null)
            mIvRecoderText.setImageResource(R.drawable.bg_recoder_complete);
        if (mMp3Recorder != null) {
            mMp3Recorder.stop();
            mMp3Recorder = null;
        }
        mIsRecoder = false;
        if (mMyprogressdialog != null && mMyprogressdialog.isShowing()) {
            mMyprogressdialog.cancelIfShowing();
        }
    }

    /**
     * Leaving the page stops this fragment's media and releases every video player.
     */
    @Override
    public void onPageEnd() {
        super.onPageEnd();
        //停止播放和录音
        stopAll();
        //播放器释放
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPageStart() {
        super.onPageStart();
        // Stamps the start time in the same pattern used for the end time.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
        mStartTime = sf.format(new Date());
        String questionVideo = "";
        if (mQuestionListBean != null) {
            questionVideo = mQuestionListBean.getQuestionVideo();
        }
        // A question video starts playing on arrival; otherwise the prompt audio is tried through
        // playSentence.
        if (!TextUtils.isEmpty(questionVideo)) {
            mJcPlayerContent.setVisibility(View.VISIBLE);
            mLlHaspic.setVisibility(View.GONE);
            mJcPlayerContent.startVideo();
        } else {
            playSentence();
        }
        // Type 45 also plays its question audio automatically and starts the speaker animation.
        if (mType == 45 && !TextUtils.isEmpty(mQuestionListBean.getQuestionAudio())) {
            startPlay(0, mQuestionListBean.getQuestionAudio(), false);
            mIvLaba.setImageResource(R.drawable.laba_anim);
            mLabaAnim = (AnimationDrawable) mIvLaba.getDrawable();
            if (mLabaAnim != null && !mLabaAnim.isRunning()) {
                mLabaAnim.start();
            }
        }
    }

    public void playSentence() {
        // These types never autoplay here; others play only when a prompt audio was found by
        // checkHasAudioOrPic, since initMusic leaves mSubQuestionAudio empty until the play button
        // is tapped.
        if (mType == 16 || mType == 6 || mType == 12 || mType == 18 || mType == 20 || mType == 21) {

        } else {
            if (mQuestionListBean != null && !TextUtils.isEmpty(mSubQuestionAudio)) {
                mIvHaveAudioHaspic.setVisibility(View.VISIBLE);
                mTvContent.setTextColor(getResources().getColor(R.color.blue11));
                mIvHaveAudioHaspic.setBackgroundResource(R.drawable.item_audio_anim);
                mPlayDrawableAnimation = (AnimationDrawable) mIvHaveAudioHaspic.getBackground();
                if (mPlayDrawableAnimation != null && !mPlayDrawableAnimation.isRunning()) {
                    //播放
                    mPlayDrawableAnimation.start();
                }
                if (mType == 41) {
                    startPlay(0, mQuestionListBean.getSubQuestionAudio(), false);
                } else {
                    startPlay(0, mSubQuestionAudio, false);
                }
            }
        }
    }

    @Override
    public void run() {
        try {
            // Posts a volume refresh roughly every millisecond until recording stops.
            while (mIsRecoder) {
                mVoiceHandler.sendEmptyMessage(0);
                Thread.sleep(1);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays str from index milliseconds; with bottom set, the top seekbar and time labels are left
     * alone, which the panel's small players use.
     */
    final void startPlay(int index, String str, boolean bottom) {
        try {
            // An empty source shows a toast and plays nothing.
            if (TextUtils.isEmpty(str)) {
                Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();
                return;
            }
            // Stops any seekbar loop from an earlier playback before a new one begins.
            mHandlerPlay.removeCallbacksAndMessages(null);
            String path = AppUtils.encodeUrl(str);
            path = AppUtils.toPlayablePath(path);
            if (mMediaPlayer != null) {
                boolean hasStop = false;
                // Calling isPlaying on a released player throws IllegalStateException, so the
                // player is replaced with a new one in that case.
                try {
                    hasStop = mMediaPlayer.isPlaying();
                } catch (IllegalStateException e) {
                    mMediaPlayer = null;
                    mMediaPlayer = new MediaPlayer();
                }
                if (hasStop) {
                    mMediaPlayer.stop();
                }
            }
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            }
            // Reset returns the player to idle so a new source can be set; preparation is
            // asynchronous and playback starts in the prepared listener.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.setVolume(1.0f, 1.0f);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                // For extra codes -1005 and -1003 playback stops with the network dialog; for
                // other errors the player is released and a local copy is tried.
                if (extra == -1005 || extra == -1003) {
                    stopPlayOnError();
                } else {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                    //在线播放失败时下载到本地再播放
                    mApkDir = mContext.getExternalCacheDir().getAbsolutePath() + "/voice/download/";
                    File file = new File(mApkDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The local copy is named from the user id and mExamId with no separator, e.g.
                    // user 12 and exam 345 give "12345.mp3". An existing copy is played directly
                    // instead of being downloaded again; if that copy itself failed, playback
                    // stops as on a network error.
                    mTargetName = mApkDir + mUserId + mExamId + ".mp3";
                    File file2 = new File(mTargetName);
                    // If the failing source was already the local copy, playback stops instead of
                    // downloading it again.
                    if (str.equals(mTargetName)) {
                        stopPlayOnError();
                    } else if (file2.exists()) {
                        startPlay(0, mTargetName, bottom);
                    } else {
                        HttpUtils httpUtils = new HttpUtils();
                        httpUtils.download(str, mTargetName, true, true, new ExamDetailDownloadCallback(this, bottom));
                    }
                }
                // Returning true marks the error as handled, so the player does not also call the
                // completion listener.
                return true;
            });

            // 准备完成时
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mp) {
                    // Full players refresh the seekbar and elapsed time every 200 ms until the
                    // player is nulled or the handler queue is cleared.
                    if (!bottom) {
                        mHandlerPlay.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mMediaPlayer != null) {
                                    int progress = mMediaPlayer.getCurrentPosition();
                                    mSeekbar.setProgress(progress);
                                    mTvPlayTime.setText("" + formatTime(progress));
                                    mHandlerPlay.postDelayed(this, 200);
                                }
                            }
                        }, 200);
                        final int duration = mMediaPlayer.getDuration();
                        final int progress = mMediaPlayer.getCurrentPosition();
                        mSeekbar.setMax(duration);
                        mSeekbar.setProgress(progress);
                        mTvTotalTime.setText("" + formatTime(duration));
                        mTvPlayTime.setText("" + formatTime(progress));
                    }
                    // Seeks to the requested start before starting, which is how resuming from
                    // mCurIndex works.
                    mMediaPlayer.seekTo(index);
                    mMediaPlayer.start();
                    mIsPlaying = true;

                }
            });

            // 播放完成时
            mMediaPlayer.setOnCompletionListener(mp -> {
                mHandlerPlay.removeCallbacksAndMessages(null);
                mSeekbar.setProgress(0);
                mTvPlayTime.setText("00:00");
                mIsStop = false;
                mIsPlaying = false;
                mIvPlay.setImageResource(R.drawable.play_play);
                mCurIndex = 0;

                if (mPlayDrawableAnimation != null && mPlayDrawableAnimation.isRunning()) {
                    mPlayDrawableAnimation.stop();
                }
                if (mPlayDrawableAnimation2 != null && mPlayDrawableAnimation2.isRunning()) {
                    mPlayDrawableAnimation2.stop();
                }
                if (mLabaAnim != null && mLabaAnim.isRunning()) {
                    mLabaAnim.stop();
                    mIvLaba.setImageResource(R.drawable.laba_anim1);
                    mIvLabaBottom.setImageResource(R.drawable.icon_laba1_page3);
                }
                mIvHaveAudioHaspic.setBackgroundResource(R.drawable.iv_listener);
                mIvHaveAudioType41.setBackgroundResource(R.drawable.iv_listener);
                mTvContent.setTextColor(getResources().getColor(R.color.blue33));

                mIsReplaying = false;
                mSeekbar.setProgress(0);
                mProgressReplay.setVisibility(View.INVISIBLE);
                mIvReplayText.setImageResource(R.drawable.recoder_anim1);
                if (mValueAnimator1 != null && mValueAnimator1.isRunning()) {
                    mValueAnimator1.cancel();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
    }

    /**
     * Shows the network dialog and puts the play button and the speaker back to rest.
     */
    final void stopPlayOnError() {
        showErrorDialog();
        mIvPlay.setImageResource(R.drawable.play_play);
        mIsPlaying = false;
        if (mLabaAnim != null && mLabaAnim.isRunning()) {
            mLabaAnim.stop();
            mIvLaba.setImageResource(R.drawable.laba_anim1);
        }
    }

    private void showErrorDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("请检查网络连接是否正常");
        builder.setCancelable(true);
        builder.setPositiveButton("好的", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        final AlertDialog alertDialog = builder.create();
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String formatTime(long time) {
        // The remainder after whole days and hours is split into minutes and seconds, both padded
        // to two digits, e.g. 125 000 ms gives "02:05".
        int day = 1000 * 60 * 60 * 24;
        //剩下的毫秒数
        long leavel = time - (time / (day) * (day));
        int hour = 1000 * 60 * 60;
        leavel = leavel - (leavel / (hour) * (hour));
        int min = 1000 * 60;
        long mins = leavel / (min);
        leavel = leavel - (leavel / (min) * (min));
        long s = leavel / 1000;
        String minS = "";
        if (mins < 10)
            minS += "0";
        minS += mins;
        String sS = "";
        if (s < 10)
            sS += "0" + s;
        else
            sS += s;
        return minS + ":" + sS;
    }

    private void pause() {
        if (mMediaPlayer != null) {
            try {
                // Only a playing player is paused, and only then are the position and mIsStop
                // updated.
                if (mMediaPlayer.isPlaying()) {
                    mCurIndex = mMediaPlayer.getCurrentPosition();
                    mMediaPlayer.pause();
                    mIsStop = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public int getAnswerOption(final String answer) {
        // Inverse of getStringAnswer, case-insensitive: "b" gives 1, and an empty answer gives -1.
        return TextUtils.isEmpty(answer) ? -1 : ((int) (answer.toUpperCase().charAt(0)) - 65);
    }

    public void showKeyboard() {
        // The popup is built when none exists; otherwise it is shown again only if hidden.
        if (mPopupWindow == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_keyboard, null);
            mEtInput = view.findViewById(R.id.et_input);
            // Type 50 limits input to 20 characters.
            if (mType == 50) {
                mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
            KeyboardView keyboardView = view.findViewById(R.id.keyboard_view);

            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new PaintDrawable());
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPopupWindow.showAtLocation(mClozeWebView, Gravity.BOTTOM, 0, 0);
            // On dismiss the typed text is merged into the answer; for types 22 and 37 it replaces
            // one "#"-separated slot, e.g. "go##run" with slot 1 and input "ate" becomes
            // "go#ate#run", and other slots are trimmed.
            mPopupWindow.setOnDismissListener(() -> {
                String input = mEtInput.getText().toString();
                String ownerAnswer = mSubQuestionList.get(mLayoutPosition).getMyOptionAnswer();
                StringBuilder answerSb = new StringBuilder();
                if (mType == 37 || mType == 22) {
                    if (!TextUtils.isEmpty(ownerAnswer)) {
                        String[] answerArr = ownerAnswer.split("#", -1);
                        answerArr[mLayoutChildPosition] = input;
                        for (int i = 0; i < answerArr.length; i++) {
                            if (i == answerArr.length - 1) {
                                if (i == mLayoutChildPosition)
                                    answerSb.append(input);
                                else
                                    answerSb.append(answerArr[i].trim());
                            } else {
                                if (i == mLayoutChildPosition)
                                    answerSb.append(input).append("#");
                                else
                                    answerSb.append(answerArr[i].trim()).append("#");
                            }
                        }
                    } else {
                        // Without a saved answer the slots are laid out from the right answer's
                        // pieces; with two pieces, slot 0 and input "a" give "a##".
                        List<String> stringList = AppUtils.splitToList(mSubQuestionList.get(mLayoutPosition).getRightAnswer(), "#");
                        for (int i = 0; i < stringList.size() + 1; i++) {
                            if (i == stringList.size()) {
                                if (i == mLayoutChildPosition)
                                    answerSb.append(input);
                            } else {
                                if (i == mLayoutChildPosition) {
                                    answerSb.append(input).append("#");
                                } else
                                    answerSb.append("#");
                            }
                        }
                    }
                    mSubQuestionList.get(mLayoutPosition).setMyOptionAnswer(answerSb.toString());
                } else {
                    mSubQuestionList.get(mLayoutPosition).setMyOptionAnswer(input);
                }
                upListenerAnswer();
                // The page is told the keyboard closed and the bottom strip is refreshed once the
                // save is done.
                mHandlerChangeUI.post(() -> {
                    if (mClozeWebView != null) {
                        String param = "{type:'close'}";
                        mClozeWebView.evaluateJavascript("javascript:window.keyboardChange(" + param + ")", null);
                        initBottomLine();
                    }
                });

            });
            mKeyboardUtil = new KeyboardHelper(getActivity(), mEtInput, keyboardView);
            mKeyboardUtil.showKeyboardView();
            // Done saves exactly as the dismiss path does, sets mIsNext so the next getFocus keeps
            // this popup, and asks the page to move to the next blank.
            mKeyboardUtil.setDoneListener(() -> {
                //保存当前答案并通知js跳到下一个空
                String input = mEtInput.getText().toString();
                String ownerAnswer = mSubQuestionList.get(mLayoutPosition).getMyOptionAnswer();
                StringBuilder answerSb = new StringBuilder();
                if (mType == 37 || mType == 22) {
                    if (!TextUtils.isEmpty(ownerAnswer)) {
                        String[] answerArr = ownerAnswer.split("#", -1);
                        answerArr[mLayoutChildPosition] = input;
                        for (int i = 0; i < answerArr.length; i++) {
                            if (i == answerArr.length - 1) {
                                if (i == mLayoutChildPosition)
                                    answerSb.append(input);
                                else
                                    answerSb.append(answerArr[i].trim());
                            } else {
                                if (i == mLayoutChildPosition)
                                    answerSb.append(input).append("#");
                                else
                                    answerSb.append(answerArr[i].trim()).append("#");
                            }
                        }
                    } else {
                        List<String> stringList = AppUtils.splitToList(mSubQuestionList.get(mLayoutPosition).getRightAnswer(), "#");
                        for (int i = 0; i < stringList.size() + 1; i++) {
                            if (i == stringList.size()) {
                                if (i == mLayoutChildPosition)
                                    answerSb.append(input);
                            } else {
                                if (i == mLayoutChildPosition) {
                                    answerSb.append(input).append("#");
                                } else
                                    answerSb.append("#");
                            }
                        }
                    }
                    mSubQuestionList.get(mLayoutPosition).setMyOptionAnswer(answerSb.toString());
                } else {
                    mSubQuestionList.get(mLayoutPosition).setMyOptionAnswer(input);
                }
                upListenerAnswer();
                initBottomLine();
                mIsNext = true;
                mClozeWebView.evaluateJavascript("javascript:window.nextSubQuestion()", null);
            });
            //控制popView显示键盘时显示在webview上面 需要获取的两个高度 百分比
            view.post(() -> {
                int kbHeight;
                if (mExamActivity.examType == 1) {
                    kbHeight = view.getHeight() - DensityUtils.dp2px(mContext, 53);
                } else {
                    kbHeight = view.getHeight() - DensityUtils.dp2px(mContext, 5);
                }
                float percent = (float) kbHeight / (float) mClozeWebView.getHeight();
                mHandlerChangeUI.post(() -> {
                    if (mClozeWebView != null) {
                        com.alibaba.fastjson.JSONObject jsonParams = new com.alibaba.fastjson.JSONObject();
                        jsonParams.put("type", "open");
                        jsonParams.put("kbHeight", percent);
                        Log.e(TAG, "run: percent=" + percent);
                        mClozeWebView.evaluateJavascript("javascript:window.keyboardChange(" + jsonParams.toString() + ")", null);
                    }
                });
            });

        } else {//已显示
            if (!mPopupWindow.isShowing()) {
                mPopupWindow.showAtLocation(mClozeWebView, Gravity.BOTTOM, 0, 0);
            }
        }
        // The field is prefilled from this blank's slot, with separators padded so empty slots
        // keep their index; "go##run" at slot 1 gives an empty field.
        if (mType == 22 || mType == 37) {
            String ownerAnswer = mSubQuestionList.get(mLayoutPosition).getMyOptionAnswer();
            if (!TextUtils.isEmpty(ownerAnswer)) {
                String replace = ownerAnswer.replace("#", " # ");
                String[] split = replace.split("#");
                mEtInput.setText(split[mLayoutChildPosition].trim());
            } else {
                mEtInput.setText("");
            }
        } else {
            mEtInput.setText(mSubQuestionList.get(mLayoutPosition).getMyOptionAnswer());
        }
        if (!TextUtils.isEmpty(mEtInput.getText().toString()))
            mEtInput.setSelection(mEtInput.getText().toString().length());
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the dismiss and Next paths, the other blanks are copied here without
                // trimming. For types 22 and 37 the whole joined answer goes to the page; other
                // types send just the input. Spaces become &nbsp; so HTML keeps them.
                mHandlerChangeUI.post(() -> {
                    if (mClozeWebView != null) {
                        String input = mEtInput.getText().toString();
                        String ownerAnswer = mSubQuestionList.get(mLayoutPosition).getMyOptionAnswer();
                        StringBuilder answerSb = new StringBuilder();
                        if (mType == 37 || mType == 22) {
                            if (!TextUtils.isEmpty(ownerAnswer)) {
                                String[] answerArr = ownerAnswer.split("#", -1);
                                answerArr[mLayoutChildPosition] = input;
                                for (int i = 0; i < answerArr.length; i++) {
                                    if (i == answerArr.length - 1) {
                                        if (i == mLayoutChildPosition)
                                            answerSb.append(input);
                                        else
                                            answerSb.append(answerArr[i]);
                                    } else {
                                        if (i == mLayoutChildPosition)
                                            answerSb.append(input).append("#");
                                        else
                                            answerSb.append(answerArr[i]).append("#");
                                    }
                                }
                            } else {
                                List<String> stringList = AppUtils.splitToList(mSubQuestionList.get(mLayoutPosition).getRightAnswer(), "#");
                                for (int i = 0; i < stringList.size() + 1; i++) {
                                    if (i == stringList.size()) {
                                        if (i == mLayoutChildPosition)
                                            answerSb.append(input);
                                    } else {
                                        if (i == mLayoutChildPosition) {
                                            answerSb.append(input).append("#");
                                        } else
                                            answerSb.append("#");
                                    }
                                }
                            }
                            mSubQuestionList.get(mLayoutPosition).setMyOptionAnswer(answerSb.toString());
                            input = answerSb.toString();
                        }
                        com.alibaba.fastjson.JSONObject jsonParams = new com.alibaba.fastjson.JSONObject();
                        jsonParams.put("content", input.replace(" ", "&nbsp;"));
                        mClozeWebView.evaluateJavascript("javascript:window.editContent(" + jsonParams.toString() + ")", null);
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void getFocus(String index) {
        mHandlerChangeUI.post(() -> {
            try {
                if (mType == 22 || mType == 37) {
                    if (!TextUtils.isEmpty(index)) {
                        String[] split = index.split(",");
                        mLayoutPosition = Integer.parseInt(split[0]);
                        mLayoutChildPosition = Integer.parseInt(split[1]);
                        if (!mIsNext) {
                            mPopupWindow = null;
                        }
                        mIsNext = false;
                        showKeyboard();
                    }
                } else {
                    mLayoutPosition = Integer.parseInt(index);
                    if (!mIsNext) {
                        mPopupWindow = null;
                    }
                    mIsNext = false;
                    showKeyboard();
                }
            } catch (Exception e) {
                upLogScore();
            }
        });
    }

    @JavascriptInterface
    public void showBigPicture(String url) {
        // Opens the tapped image from the page in the full-screen picture screen.
        BigPicActivity.start(mContext, url);
    }

    @JavascriptInterface
    public void nextBigQuestion() {
        // Closes and drops the keyboard popup, then posts JustNextEvent so the activity can move
        // on.
        mHandlerChangeUI.post(() -> {
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
            mPopupWindow = null;
            JustNextEvent justNextEvent = new JustNextEvent();
            EventBus.getDefault().post(justNextEvent);
        });
    }

    @Override
    public void onDestroy() {
        // Cancels animators, releases the player and recorder, and empties every handler queue so
        // no posted work runs after the fragment is gone.
        super.onDestroy();
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
        if (mValueAnimator1 != null) {
            mValueAnimator1.cancel();
            mValueAnimator1 = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        mHandlerPlay.removeCallbacksAndMessages(null);
        mHandlerChangeUI.removeCallbacksAndMessages(null);
        if (mMp3Recorder != null) {
            mMp3Recorder.stop();
            mMp3Recorder = null;
        }
        if (mHandlerClick != null) {
            mHandlerClick.removeCallbacksAndMessages(null);
        }
        if (mHandlerCountdown != null) {
            mHandlerCountdown.removeCallbacksAndMessages(null);
        }
    }

    public void jumpIndex(int position) {
        // Cloze types jump inside the page once it has loaded, or try again one second later.
        if (mType == 22 || mType == 37 || mType == 43 || mType == 49 || mType == 50 || mType == 56) {
            if (mLoadSuccess) {
                jumpToCloze(position);
            } else {
                mHandlerChangeUI.postDelayed(() -> {
                    jumpToCloze(position);
                }, 1000);
            }
        } else if (mType == 12) {
            // The choice list has no page load, so the first jump waits a second and jumpToChoose
            // then sets the flag for later jumps.
            if (mLoadSuccess) {
                jumpToChoose(position);
            } else {
                mHandlerChangeUI.postDelayed(() -> {
                    jumpToChoose(position);
                }, 1000);
            }
        } else if (mType == 35 || mType == 36 || mType == 54) {
            mLayoutPosition = position;
            if (mLoadSuccess) {
                upAnimation(position);
            } else {
                // The flag is set before the delayed raise, so only the first jump for these types
                // waits a second.
                mLoadSuccess = true;
                mHandlerChangeUI.postDelayed(() -> {
                    upAnimation(position);
                }, 1000);
            }
        }
    }

    public void jumpToChoose(int thisIndex) {
        mLoadSuccess = true;
        if (mAnswerAdapter != null) {
            int[] location = new int[2];
            // The target row's window position is compared with the cached top, and the scroll
            // view moves by the difference.
            mRecyclerView.getChildAt(thisIndex).getLocationInWindow(location);
            if (mTopY == 0) {
                int[] location1 = new int[2];
                mRecyclerView.getChildAt(0).getLocationInWindow(location1);
                // The top is the first row's window position less 44 dp and the status bar height,
                // measured on the first jump only.
                mTopY = location1[1] - DensityUtils.dp2px(mContext, 44) - AppUtils.getStatusBarHeight(mContext);
            }
            mNestedScrollView.scrollBy(0, location[1] - mTopY);
        }
    }

    public void jumpToCloze(int thisIndex) {
        if (mClozeWebView != null) {
            mClozeWebView.evaluateJavascript("javascript:window.jumpTo(" + thisIndex + ")", null);
        }
    }


    /**
     * Releases the player and resets both speaker icons, the prompt colour and the seekbar loop,
     * without touching recording state.
     */
    public void stopMedia() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mPlayDrawableAnimation != null && mPlayDrawableAnimation.isRunning()) {
            mPlayDrawableAnimation.stop();
        }
        if (mIvHaveAudioHaspic != null) {
            mIvHaveAudioHaspic.setBackgroundResource(R.drawable.iv_listener);
        }
        if (mPlayDrawableAnimation2 != null && mPlayDrawableAnimation2.isRunning()) {
            mPlayDrawableAnimation2.stop();
        }
        if (mIvHaveAudioType41 != null) {
            mIvHaveAudioType41.setBackgroundResource(R.drawable.iv_listener);
        }
        if (mTvContent != null)
            mTvContent.setTextColor(getResources().getColor(R.color.blue33));
        if (mHandlerPlay != null)
            mHandlerPlay.removeCallbacksAndMessages(null);
    }

    /**
     * Resets the top record and replay controls and stops any running recording and progress
     * animators.
     */
    public void stopRecoderShow() {
        mIsReplaying = false;

        mIvReplayText.setImageResource(R.drawable.recoder_anim1);

        mIsRecoder = false;
        mIvRecoderText.setImageResource(R.drawable.bg_recoder_complete);

        mProgressRecodeTime.setVisibility(View.INVISIBLE);
        mProgressReplay.setVisibility(View.INVISIBLE);
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
        if (mValueAnimator1 != null) {
            mValueAnimator1.cancel();
            mValueAnimator1 = null;
        }

        if (mMp3Recorder != null) {
            mMp3Recorder.stop();
            mMp3Recorder = null;
        }
    }

    private void upLogScore() {
        int examId;
        // The reported id is the current sub-question for the multi-part types and the single
        // question otherwise.
        if (mType == 12 || mType == 22 || mType == 35 || mType == 36 || mType == 37 || mType == 43 || mType == 50 || mType == 49 || mType == 54 || mType == 56) {
            examId = mSubQuestionList.get(mLayoutPosition).getId();
        } else {
            examId = mQuestionListBean.getId();
        }
        BaseFragment.sSharedApi.upLogScore(mExamActivity.studentExamId, examId, mUserId, 3, "100")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<com.google.gson.JsonObject>(null) {
                    @Override
                    public void onResult(com.google.gson.JsonObject result) {

                    }
                });
    }


    @JavascriptInterface
    public void dataChange(String info) {
        try {
            if (!TextUtils.isEmpty(info)) {
                ClozeOptionBean clozeOptionBean = new Gson().fromJson(info, ClozeOptionBean.class);
                mLayoutPosition = clozeOptionBean.index;
                mSubQuestionList.get(clozeOptionBean.index).setMyOptionAnswer(clozeOptionBean.answer);
                upListenerAnswer();
                if (mType == 43 && clozeOptionBean.cancelIndex != -1) {
                    mLayoutPosition = clozeOptionBean.cancelIndex;
                    mSubQuestionList.get(clozeOptionBean.cancelIndex).setMyOptionAnswer("");
                    upListenerAnswer();
                }
                // The strip is rebuilt through the handler rather than inside the bridge call.
                mHandlerChangeUI.post(() -> initBottomLine());
            }
        } catch (Exception e) {
            upLogScore();
        }

    }

    @JavascriptInterface
    public void getData() {
        // Hands the page the data built by initTestData by calling its initData function with the
        // serialized bean.
        mHandlerChangeUI.post(() -> {
            if (mClozeWebView != null) {
                String info = new Gson().toJson(mClozeBean);
                mClozeWebView.evaluateJavascript("javascript:window.initData(" + info + ")", null);
            }
        });
    }
}
