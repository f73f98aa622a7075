/*
 * Shows one fill-in-the-blank question group inside a WebView that loads a bundled HTML page, and
 * lets the student type answers on a custom popup keyboard. When the fragment becomes visible it
 * parses the group from the "data" argument into mList and may auto-play the prompt audio. It then
 * builds a Type42WebBean and loads the page, which pulls the bean as JSON through getData. The
 * page reports a focused blank through getFocus, which opens the keyboard; each edit is echoed
 * back to the page, and closing the keyboard stores, scores and uploads the answer. checkUpdate,
 * upLoadAnswer2 and updateIseScore share mCheckPosition to upload pending items one after another,
 * posting NextCheckEvent when the walk reaches the end.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.PaintDrawable;
import android.inputmethodservice.KeyboardView;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ItemDetailBean;
import com.ly.teacher.lyteacher.bean.NewHwBean;
import com.ly.teacher.lyteacher.bean.NextCheckEvent;
import com.ly.teacher.lyteacher.bean.NextEvent;
import com.ly.teacher.lyteacher.bean.Type42WebBean;
import com.ly.teacher.lyteacher.bean.UpdateSentenceBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.activity.NewHomeworkActivity;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.BaseFragment;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.X5WebView;
import com.ly.teacher.lyteacher.widget.KeyboardHelper;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class Type42Fragment extends BaseFragment {

    /**
     * User id read from preferences as a decimal string, with "0" when none is stored; it is sent
     * with every score upload.
     */
    private String mUserId;
    /**
     * Host activity, set in onAttach only when the host is a NewHomeworkActivity; most methods
     * dereference it, so the fragment needs that host.
     */
    private NewHomeworkActivity mActivity;
    /**
     * Sub-questions parsed from the argument's readContent; the index reported by the page
     * addresses this list.
     */
    private List<ItemDetailBean.ListBean> mList = new ArrayList<>();
    /**
     * Index in mList of the blank being edited, set by getFocus before showKeyboard reads it; -1
     * until the page reports a focus.
     */
    private int mLayoutPosition = -1;
    /**
     * Selects scoring in upLoadAnswer: 1 computes a graded score, any other value uploads -10.
     */
    private int mVip = 1;

    private String mUrl;
    private MediaPlayer mMediaPlayer;
    private AnimationDrawable mLabaAnim;
    private String mTargetName;
    private String mApkDir;
    /**
     * Playback flag kept by the fragment rather than queried from the player; set when playback
     * starts and cleared on completion, error, stop or failure.
     */
    private boolean mIsPlaying;

    @BindView(R.id.rl_unfinish)
    RelativeLayout mRlUnfinish;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.cloze_webview)
    X5WebView mClozeWebview;
    /**
     * Cursor of the sequential upload walk: -1 means no walk is running, otherwise it is the index
     * in the subject list being uploaded.
     */
    private int mCheckPosition = -1;
    @BindView(R.id.iv_laba)
    ImageView mIvLaba;
    @BindView(R.id.rl_long)
    RelativeLayout mRlLong;

    public EditText mEtInput;
    /**
     * The page's item from the "data" argument; its status and needWait flags summarize the whole
     * group.
     */
    private ItemDetailBean.ListBean mData;

    /**
     * Posting through this handler moves work from the JavaScript bridge and text callbacks onto
     * the thread that created the fragment, and onDestroy clears it so queued posts do not run
     * afterwards.
     */
    private Handler mHandlerChangeUI = new Handler();

    /**
     * Payload handed to the page as JSON by getData and by the check button; rebuilt by
     * initTestData or initCheckTestData.
     */
    private Type42WebBean mType42WebBean;
    private NewHwBean.TypeListBean mTypeListBean;
    private KeyboardHelper mKeyboardUtil;

    /**
     * Builds the ungraded payload from the subject and its sub-questions, passing -1 as the third
     * value where the graded builder passes 1 or 0. Spaces in answers become &nbsp; so the HTML
     * page keeps them.
     */
    private void initTestData() {
        mType42WebBean = new Type42WebBean();
        mType42WebBean.SubQuestionContent = mTypeListBean.getSubject().getDirection();
        mType42WebBean.Title = mTypeListBean.getSubject().getQuestionContent();
        mType42WebBean.QuestionImage = mTypeListBean.getSubject().getQuestionImage();
        ArrayList<Type42WebBean.SubQuestionListBean> list = new ArrayList<>();
        for (int i = 0; i < mTypeListBean.getList().size(); i++) {
            ItemDetailBean.ListBean listBean = mTypeListBean.getList().get(i);
            String str = TextUtils.isEmpty(listBean.getAnswer()) ? "" : listBean.getAnswer().replace(" ", "&nbsp;");
            list.add(new Type42WebBean.SubQuestionListBean(str, listBean.getQuestionContent(), -1));
        }
        mType42WebBean.SubQuestionList = list;
    }

    /**
     * Builds the graded payload, marking each sub-question 1 when the student's answer matches the
     * key and 0 otherwise. The key uses '#' between blanks and '|' between accepted alternatives.
     * Example: answer "cat#dog" against "cat|kitty#dog" gives blank 0 matching "cat" and blank 1
     * matching "dog", so the mark is 1; "cat#dig" stops at blank 1 with 0.
     */
    private void initCheckTestData() {
        mType42WebBean = new Type42WebBean();
        mType42WebBean.SubQuestionContent = mTypeListBean.getSubject().getDirection();
        mType42WebBean.Title = mTypeListBean.getSubject().getQuestionContent();
        mType42WebBean.QuestionImage = mTypeListBean.getSubject().getQuestionImage();
        ArrayList<Type42WebBean.SubQuestionListBean> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            ItemDetailBean.ListBean listBean = mList.get(i);
            String answer = mList.get(i).getAnswer();
            String answerContent = mList.get(i).getAnswerContent();
            boolean ismIsCorrect;

            // An empty key or a null answer is always marked wrong.
            if (!TextUtils.isEmpty(answerContent) && answer != null) {
                if (answerContent.contains("#")) {
                    String[] answerTyOne = answer.split("#");
                    String[] split = answerContent.split("#");
                    ismIsCorrect = false;
                    // Blanks are checked in order and the loop stops at the first wrong one;
                    // student blanks beyond the key's count, or with an empty key part, are
                    // skipped without changing the result.
                    for (int i1 = 0; i1 < answerTyOne.length; i1++) {
                        if (i1 < split.length && !TextUtils.isEmpty(split[i1])) {
                            String[] split1 = split[i1].split("\\|");
                            for (int i2 = 0; i2 < split1.length; i2++) {
                                if (TextUtils.equals(split1[i2].trim(), answerTyOne[i1].trim())) {
                                    ismIsCorrect = true;
                                    break;
                                } else {
                                    // Only reaching the last alternative without a match marks the
                                    // blank wrong.
                                    if (i2 == split1.length - 1) {
                                        ismIsCorrect = false;
                                    }
                                }
                            }
                            if (!ismIsCorrect) {
                                break;
                            }
                        }
                    }
                } else {
                    // Without '#' the whole trimmed answer is compared with each '|' alternative,
                    // e.g. " Kitty " matches "cat|Kitty".
                    String[] split = answerContent.split("\\|");
                    ismIsCorrect = false;
                    for (int i1 = 0; i1 < split.length; i1++) {
                        if (TextUtils.equals(answer.trim(), split[i1].trim())) {
                            ismIsCorrect = true;
                            break;
                        }
                    }
                }
            } else {
                ismIsCorrect = false;
            }
            String answerStr = TextUtils.isEmpty(listBean.getAnswer()) ? "" : listBean.getAnswer()
                .replace(" ", "&nbsp;");
            list.add(new Type42WebBean.SubQuestionListBean(answerStr, listBean.getQuestionContent(), ismIsCorrect ? 1 : 0));
        }
        mType42WebBean.SubQuestionList = list;
    }

    @Override
    public View getSuccView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_type42, null, false);
    }

    @Override
    protected void initView() {
        // Shows the content state right away; data is loaded later in onFragmentVisibleChange
        // rather than through reLoad.
        getStateLayout().showSuccessView();

        mUserId = PrefsHelper.getInt2(mContext, "userId", 0) + "";
    }

    @Override
    protected void reLoad() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        if (isVisible) {
            // The isFirst flag is inherited and not declared here; it is set on every visible
            // change.
            isFirst = true;

            Bundle args = getArguments();
            if (args != null) {
                mData = (ItemDetailBean.ListBean) args.getSerializable("data");
                // The unfinished bar and start button are hidden when the activity's isFinish flag
                // is set.
                if (mActivity.isFinish) {
                    mRlUnfinish.setVisibility(View.INVISIBLE);
                } else {
                    mRlUnfinish.setVisibility(View.VISIBLE);
                    mTvStart.setVisibility(View.VISIBLE);
                }
                boolean aBoolean = args.getBoolean("last", false);
                // On the last question of an unfinished homework the button becomes a submit
                // ("完成") when wrongBookId is 1, otherwise "check"; onViewClicked branches on this
                // text.
                if (aBoolean && !mActivity.isFinish) {
                    if (mActivity.wrongBookId == 1) {
                        mTvStart.setText("完成");

                    } else {
                        mTvStart.setText("check");
                    }
                }

                String readContent = mData.readContent;
                // readContent is a JSON string holding the whole question group; its list fills
                // mList, which every later lookup indexes.
                mTypeListBean = new Gson().fromJson(readContent, NewHwBean.TypeListBean.class);
                mList.addAll(mTypeListBean.getList());
                if (mData != null) {
                    if (!TextUtils.isEmpty(mTypeListBean.getSubject().instruction)) {
                        mTvDesc.setVisibility(View.VISIBLE);

                        mTvDesc.setText(mTypeListBean.getSubject().instruction);
                    }

                    mTvNum.setText(mData.desc);

                    //判断是否显示喇叭
                    if (TextUtils.isEmpty(mTypeListBean.getSubject().getQuestionAudio())) {
                        mIvLaba.setVisibility(View.GONE);
                    } else {
                        mIvLaba.setVisibility(View.VISIBLE);
                    }
                    //判断是否播放语音
                    for (int i = 0; i < mList.size(); i++) {
                        if (TextUtils.isEmpty(mList.get(i).getAnswer()) && TextUtils.isEmpty(mList.get(i).localAnswer)) {
                            if (i == mList.size() - 1) {
                                String questionAudio = mTypeListBean.getSubject().getQuestionAudio();
                                //播放语音
                                if (!TextUtils.isEmpty(questionAudio)) {
                                    mIvLaba.setImageResource(R.drawable.laba_anim);
                                    mLabaAnim = (AnimationDrawable) mIvLaba.getDrawable();
                                    if (mLabaAnim != null && !mLabaAnim.isRunning()) {
                                        mLabaAnim.start();
                                    }
                                    startPlay(questionAudio);
                                }
                            }
                        } else {
                            break;
                        }
                    }
                    // Runs after mList is filled, because initType42 reads mList.get(0) and the
                    // builders read the list.
                    initType42();
                }
            }

        }
    }

    /**
     * Registers this fragment as the page's "AndroidWebView" bridge, builds the payload, then
     * loads the bundled page; the payload must exist before the page calls getData.
     */
    private void initType42() {
        mClozeWebview.addJavascriptInterface(this, "AndroidWebView");
        AppUtils.configWebView(mClozeWebview);
        // The graded payload is used when the homework is finished or the first sub-question's
        // isCheck is 1; mList must not be empty here.
        if (!mActivity.isFinish && mList.get(0).getIsCheck() != 1) {
            initTestData();
        } else {
            initCheckTestData();
        }
        mClozeWebview.getSettings().setTextZoom(120);
        mClozeWebview.loadUrl("file:///android_asset/examQuestionModel/question50.html");

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity activity = getActivity();
        if (activity instanceof NewHomeworkActivity) {
            mActivity = (NewHomeworkActivity) activity;
        }
    }

    /**
     * Plays audio from a URL or local path; a null argument only shows a toast. A player left in a
     * bad state is replaced, then it is reset, given the encoded source and prepared
     * asynchronously, and the prepared listener starts it. On an error the listener falls back to
     * a cached or downloaded copy and calls this method again with the local path.
     */
    private void startPlay(String url) {
        if (url == null) {
            Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();
        } else {
            mIsPlaying = true;
            // The URL is passed through AppUtils.encodeUrl and then encodeNonAscii before being
            // used as the data source.
            mUrl = AppUtils.encodeNonAscii(AppUtils.encodeUrl(url));
            boolean isPlaying = false;
            if (mMediaPlayer != null) {
                //isPlaying会报错 java.lang.IllegalStateException
                try {
                    isPlaying = mMediaPlayer.isPlaying();
                } catch (IllegalStateException e) {
                    // isPlaying throws IllegalStateException in some player states, so the old
                    // player is dropped and a fresh one is created.
                    mMediaPlayer = null;
                    mMediaPlayer = new MediaPlayer();
                }
                if (isPlaying) {
                    mMediaPlayer.stop();
                }
            }
            try {
                if (mMediaPlayer == null) {
                    mMediaPlayer = new MediaPlayer();
                }
                // reset returns the player to the idle state, which setDataSource needs when the
                // player was used before.
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(mUrl);
                //mp3播放的时候音量大小
                mMediaPlayer.setVolume(1f, 1f);
                mMediaPlayer.prepareAsync();
                mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // MEDIA_ERROR_UNKNOWN with the extra code -1005 only shows a toast and
                        // stops the speaker animation; returning true marks the error as handled,
                        // so the completion listener is not called.
                        if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == -1005) {
                            //网络链接断开
                            Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();
                            if (mLabaAnim != null && mLabaAnim.isRunning()) {
                                mLabaAnim.stop();
                                mIvLaba.setImageResource(R.mipmap.laba_press);
                            }
                            mIsPlaying = false;
                            return true;
                        } else {
                            //播放失败
                            mApkDir = mContext.getExternalCacheDir().getAbsolutePath() + "/voice/download/";
                        }
                        // Local fallback path is the cache "voice/download/" folder plus userId,
                        // item id and homework id, ending in ".mp3".
                        File file = new File(mApkDir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        String id = mData.getId() + "";
                        String quesID = mActivity.homeworkId + "";
                        String name = id + quesID;
                        mTargetName = mApkDir + ("" + PrefsHelper.getInt2(mContext, "userId", 0)) + name + ".mp3";
                        // If the failing source is already this local path, playback stops here
                        // instead of retrying the same file forever.
                        if (mTargetName.equals(url)) {
                            mIsPlaying = false;
                            if (mLabaAnim != null && mLabaAnim.isRunning()) {
                                mLabaAnim.stop();
                                mIvLaba.setImageResource(R.mipmap.laba_press);
                            }
                            return true;
                        }
                        File targetFile = new File(mTargetName);
                        if (targetFile.exists()) {
                            startPlay(mTargetName);
                        } else {
                            HttpUtils httpUtils = new HttpUtils();
                            // Downloads the remote file to the target path with both boolean flags
                            // set, then plays the local copy from the callback.
                            httpUtils.download(url, mTargetName, true, true,
                                new RequestCallBack<File>() {
                                    @Override
                                    public void onFailure(HttpException e, String ss) {
                                        System.out.println(ss);
                                        //根据返回值看下有没有下载完成
                                        if (ss.equals("maybe the file has downloaded completely")) {
                                            startPlay(mTargetName);
                                        } else {
                                            mIsPlaying = false;
                                            if (mLabaAnim != null && mLabaAnim.isRunning()) {
                                                mLabaAnim.stop();
                                                mIvLaba.setImageResource(R.mipmap.laba_press);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onSuccess(ResponseInfo<File> responseInfo) {
                                        String filePath = responseInfo.result.getPath();
                                        startPlay(filePath);
                                    }
                                });
                        }

                        // Every path that reaches here returns true, so the player never falls
                        // through to its completion callback for these errors.
                        return true;
                    }
                });
                // 重写播放事假的回调函数, MediaPlayer准备就绪后会自动调用这个回调函数, 因此可以在这个回调函数中播放音频文件.
                mMediaPlayer.setOnPreparedListener(mp -> mMediaPlayer.start());

                //设置播放完成监听
                mMediaPlayer.setOnCompletionListener(mp -> {
                    mIsPlaying = false;
                    if (mLabaAnim != null && mLabaAnim.isRunning()) {
                        mLabaAnim.stop();
                        mIvLaba.setImageResource(R.mipmap.laba_press);
                    }
                });
            } catch (IOException e) {
                // setDataSource failure: clears the flag, restores the still speaker icon and
                // releases the player.
                mIsPlaying = false;
                if (mLabaAnim != null && mLabaAnim.isRunning()) {
                    mLabaAnim.stop();
                    mIvLaba.setImageResource(R.mipmap.laba_press);
                }
                e.printStackTrace();
                mMediaPlayer.reset();
                mMediaPlayer.release();
            }
        }
    }


    /**
     * The speaker toggles playback of the subject audio. The start button acts on its current
     * text: "完成" requires every blank answered, marks the item done and submits through the
     * activity; "check" requires all blanks, rebuilds the graded payload and pushes it to the
     * page; any other text requires all blanks, marks the item done and posts NextEvent to move
     * on.
     */
    @OnClick({R.id.iv_laba, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_laba:
                //停止播放
                if (mIsPlaying) {
                    // Stopping clears the flag and resets the player but keeps it for the next
                    // startPlay.
                    mIsPlaying = false;
                    if (mMediaPlayer != null) {
                        mMediaPlayer.stop();
                        mMediaPlayer.reset();
                    }
                    if (mLabaAnim != null && mLabaAnim.isRunning()) {
                        mLabaAnim.stop();
                        mIvLaba.setImageResource(R.mipmap.laba_press);
                    }
                } else {
                    String url = mTypeListBean.getSubject().getQuestionAudio();
                    if (!TextUtils.isEmpty(url)) {
                        startPlay(mTypeListBean.getSubject().getQuestionAudio());

                        mIvLaba.setImageResource(R.drawable.laba_anim);
                        mLabaAnim = (AnimationDrawable) mIvLaba.getDrawable();
                        if (mLabaAnim != null && !mLabaAnim.isRunning()) {
                            mLabaAnim.start();
                        }
                    }
                }
                break;

            case R.id.tv_start:
                String s = mTvStart.getText().toString();
                if (TextUtils.equals("完成", s)) {
                    // A sub-question counts as answered when either its server answer or its
                    // localAnswer is non-empty.
                    for (int i = 0; i < mList.size(); i++) {
                        if (TextUtils.isEmpty(mList.get(i).getAnswer()) && TextUtils.isEmpty(mList.get(i).localAnswer)) {
                            Toast.makeText(mActivity, "请完成当前题目~", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            if (i == mList.size() - 1) {
                                mData.setStatus(1);
                            }
                        }

                    }
                    mActivity.exitWithSubmit();
                } else if (TextUtils.equals("check", s)) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (TextUtils.isEmpty(mList.get(i).getAnswer()) && TextUtils.isEmpty(mList.get(i).localAnswer)) {
                            Toast.makeText(mActivity, "请做完后check答案~", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Regrades from the current mList, so answers typed since load show their
                    // marks.
                    initCheckTestData();
                    if (mClozeWebview != null) {
                        String json = new Gson().toJson(mType42WebBean);
                        mClozeWebview.evaluateJavascript("javascript:window.initData(" + json + ")", null);
                    }
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        if (TextUtils.isEmpty(mList.get(i).getAnswer()) && TextUtils.isEmpty(mList.get(i).localAnswer)) {
                            mActivity.showTip("提示", "做完本题才能回答下一题");
                            return;
                        } else {
                            if (i == mList.size() - 1) {
                                mData.setStatus(1);
                            }
                        }

                    }
                    EventBus.getDefault().post(new NextEvent());
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            for (int i = 0; i < mList.size(); i++) {
                if (TextUtils.isEmpty(mList.get(i).getAnswer()) && TextUtils.isEmpty(mList.get(i).localAnswer)) {
                    if (i == mList.size() - 1) {
                        //播放语音
                        mIvLaba.setImageResource(R.drawable.laba_anim);
                        mLabaAnim = (AnimationDrawable) mIvLaba.getDrawable();
                        if (mLabaAnim != null && !mLabaAnim.isRunning()) {
                            mLabaAnim.start();
                        }
                        String questionAudio = mData.getQuestionAudio();
                        //播放语音
                        if (!TextUtils.isEmpty(questionAudio)) {
                            startPlay(questionAudio);
                        }
                    }
                } else {
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releasing frees the native player; nulling the field makes any later startPlay create a
        // new one.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mHandlerChangeUI.removeCallbacksAndMessages(null);
    }

    @JavascriptInterface
    public void getFocus(String layoutPosition) {
        mHandlerChangeUI.post(new Runnable() {
            @Override
            public void run() {
                mLayoutPosition = Integer.parseInt(layoutPosition);
                showKeyboard();
            }
        });
    }

    @JavascriptInterface
    public void getData() {
        mHandlerChangeUI.post(new Runnable() {
            @Override
            public void run() {
                if (mClozeWebview != null) {
                    String json = new Gson().toJson(mType42WebBean);
                    mClozeWebview.evaluateJavascript("javascript:window.initData(" + json + ")", null);
                }
            }
        });
    }

    /**
     * Opens a bottom popup holding an input field and a custom keyboard for the blank at
     * mLayoutPosition, which must be a valid index in mList. Every edit is sent to the page live,
     * dismissal stores and uploads the answer, and after layout the popup's height is reported so
     * the page can make room.
     */
    public void showKeyboard() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_keyboard,
            null);
        mEtInput = popupView.findViewById(R.id.et_input);
        // Input is limited to 20 characters.
        mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        KeyboardView keyboardView = (KeyboardView) popupView
            .findViewById(R.id.keyboard_view);
        mKeyboardUtil = new KeyboardHelper(getActivity(), mEtInput,
            keyboardView);

        mEtInput.setText(mList.get(mLayoutPosition).getAnswer());
        // Moves the cursor to the end of a prefilled answer so typing appends to it.
        if(!TextUtils.isEmpty(mEtInput.getText().toString())){
            mEtInput.setSelection(mEtInput.getText().toString().length());
        }
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change is sent to window.editContent with spaces turned into &nbsp;;
                // building the argument with a JSON object escapes quotes in the typed text before
                // it is embedded in the script.
                mHandlerChangeUI.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mClozeWebview != null) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("content", mEtInput.getText().toString().replace(" ", "&nbsp;"));
                            mClozeWebview.evaluateJavascript("javascript:window.editContent(" + jsonObject.toString() + ")", null);
                        }
                    }
                });
            }
        });
        mKeyboardUtil.showKeyboardView();
        final PopupWindow popupWindow = new PopupWindow(popupView,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup with a background drawable lets a touch outside dismiss it, which
        // triggers the save in the dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popupWindow.showAtLocation(mClozeWebview, Gravity.BOTTOM, 0, 0);

        //popupWindow消失回调
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The typed text becomes the item's answer and is scored and uploaded at once;
                // mCheckPosition is -1 here, so a successful upload does not start the sequential
                // walk.
                mList.get(mLayoutPosition).setAnswer(mEtInput.getText().toString());
                upLoadAnswer(mList.get(mLayoutPosition));
                mHandlerChangeUI.post(new Runnable() {
                    @Override
                    public void run() {
                        // Recomputes the group status from server answers only: any empty answer
                        // sets status 0 and hides the bar, all answered sets status 1 and shows
                        // the bar and button.
                        for (int i = 0; i < mList.size(); i++) {
                            if (TextUtils.isEmpty(mList.get(i).getAnswer())) {
                                mData.setStatus(0);
                                mRlUnfinish.setVisibility(View.INVISIBLE);
                                break;
                            } else {
                                if (i == mList.size() - 1) {
                                    mData.setStatus(1);
                                    mRlUnfinish.setVisibility(View.VISIBLE);
                                    mTvStart.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        if (mClozeWebview != null) {
                            // Tells the page the keyboard closed so it can restore its layout.
                            mClozeWebview.evaluateJavascript("javascript:window.keyboardChange(" + "{type:'close'" + "}" + ")", null);
                        }
                    }
                });

            }
        });

        // Posting to the popup view waits until it is laid out, so getHeight returns its real
        // size.
        popupView.post(new Runnable() {
            @Override
            public void run() {
                int popupHeight = popupView.getHeight();
                int measuredHeight1 = DensityUtils.dp2px(mContext, 88.0F);
                int i1 = popupHeight - measuredHeight1;
                int height = mClozeWebview.getHeight();
                // kbHeight is the keyboard height minus 88dp as a fraction of the WebView height.
                // Example: popup 800px, 88dp at density 3 is 264px, 536 over a 1600px WebView
                // gives 0.335.
                float roundedScore = (float) i1 / height;
                mHandlerChangeUI.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mClozeWebview != null) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("type", "open");
                            jsonObject.put("kbHeight", roundedScore);
                            mClozeWebview.evaluateJavascript("javascript:window.keyboardChange(" +
                                jsonObject.toString() + ")", null);
                        }
                    }
                });
            }
        });
    }

    /**
     * Step of the sequential upload walk: starts at index 0 when idle, uploads the item at
     * mCheckPosition through upLoadAnswer2, and after the last item resets to -1 and posts
     * NextCheckEvent. Each successful upload calls back here with the next index.
     */
    public void checkUpdate() {
        final List<ItemDetailBean.ListBean> list = mTypeListBean.getList();
        if (mCheckPosition == -1) {
            mCheckPosition = 0;
        }
        if (mCheckPosition < list.size()) {
            ItemDetailBean.ListBean item = list.get(mCheckPosition);
            upLoadAnswer2(item);
        } else {
            //刷新UI
            mCheckPosition = -1;
            EventBus.getDefault().post(new NextCheckEvent());
        }
    }

    /**
     * Stops and releases the player and restores the still speaker icon; an IllegalStateException
     * from the player is printed and the remaining cleanup still runs.
     */
    public void stopAll() {
        mIsPlaying = false;
        try {
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (mLabaAnim != null && mLabaAnim.isRunning()) {
            mLabaAnim.stop();
            mIvLaba.setImageResource(R.mipmap.laba_press);
        }
    }

    /**
     * Items whose needWait flag is false are skipped by advancing the cursor and recursing; only
     * flagged items are uploaded.
     */
    public void upLoadAnswer2(ItemDetailBean.ListBean item) {
        if (!item.isNeedWait()) {
            mCheckPosition++;
            checkUpdate();
        } else {
            upLoadAnswer(item);
        }
    }

    /**
     * Scores the item as the fraction of key blanks matched and maps it to a 0–3 grade. Example:
     * "cat#dig" against "cat|kitty#dog" matches 1 of 2 blanks for 0.5, formatted ".50" and parsed
     * back as 0.5, grade 0; 2 of 3 gives 0.67, grade 1; 0.85 gives 2; 0.95 and above gives 3.
     */
    public void upLoadAnswer(ItemDetailBean.ListBean item) {
        if (mVip == 1) {
            float roundedScore = 0;
            boolean b;
            String answerContent = item.getAnswerContent();
            //获取正确答案
            if (!TextUtils.isEmpty(item.getAnswer()) && !TextUtils.isEmpty(answerContent)) {
                String[] answerTyOne = item.getAnswer().split("#");
                String[] split = answerContent.split("#");
                for (int i1 = 0; i1 < answerTyOne.length; i1++) {
                    if (i1 < split.length && !TextUtils.isEmpty(split[i1])) {
                        String[] split1 = split[i1].split("\\|");
                        for (int i2 = 0; i2 < split1.length; i2++) {
                            b = TextUtils.equals(split1[i2].trim(), answerTyOne[i1].trim());
                            if (b) {
                                roundedScore += 1;
                                break;
                            }
                        }
                    }
                }
                // Divides by the key's blank count, so extra blanks typed by the student cannot
                // raise the score above 1.
                roundedScore = roundedScore / split.length;
            }

            //四舍五入
            DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            roundedScore = Float.parseFloat(df.format(roundedScore));
            double modifiedScore = roundedScore < 0.6 ? 0 : roundedScore >= 0.6 && roundedScore < 0.8 ? 1 : roundedScore >= 0.8 && roundedScore < 0.95 ? 2 : 3;

            updateIseScore(mActivity.homeworkId, mUserId, item.getId(), roundedScore, item.getMaxScore(), null, item.getAnswer(), null, (int) modifiedScore, item);
        } else {
            // Non-graded mode stores -10 on the page item and uploads -10 with grade 0.
            mData.setScore(-10);
            updateIseScore(mActivity.homeworkId, mUserId, item.getId(), -10, item.getMaxScore(), null, item.getAnswer(), null, 0, item);
        }
    }

    /**
     * Sends one sentence score to the server through the shared API. Failures mark both the item
     * and the page item as needing another upload and end any running walk; success clears the
     * item's flag and, while a walk is running, advances it.
     */
    public void updateIseScore(final int id, final String userId, final int itemId,
                               final float score, final int maxScore,
                               final String explain, final String answer, final String recordUrl, final int modifiedScore, final ItemDetailBean.ListBean item) {
        sSharedApi.updateSentenceScore(id, userId, itemId, score,
                maxScore, explain, answer, recordUrl, modifiedScore)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new ActivityObserver<UpdateSentenceBean>(mActivity) {
                @Override
                public void handleError(Throwable throwable) {
                    super.handleError(throwable);
                    Toast.makeText(mActivity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                    if (mActivity.loadingDialog != null && mActivity.loadingDialog.isShowing()) {
                        mActivity.loadingDialog.cancelIfShowing();
                    }
                    // Resetting the cursor ends the walk, so the next checkUpdate starts again
                    // from index 0 and uploads only items still flagged.
                    mCheckPosition = -1;

                    mData.setNeedWait(true);
                    item.setNeedWait(true);
                }

                @Override
                public void onResult(final UpdateSentenceBean updateSentenceBean) {
                    // Any response code other than "0000" is handled like a network error.
                    if (!updateSentenceBean.getCode().equals("0000")) {
                        Toast.makeText(mActivity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                        if (mActivity.loadingDialog != null && mActivity.loadingDialog.isShowing()) {
                            mActivity.loadingDialog.cancelIfShowing();
                        }
                        mData.setNeedWait(true);
                        item.setNeedWait(true);
                        mCheckPosition = -1;
                    } else {
                        item.setNeedWait(false);

                        //服务器更新成功
                        if (mCheckPosition != -1) {
                            mCheckPosition++;
                            checkUpdate();
                        }

                    }
                }
            });
    }
}
