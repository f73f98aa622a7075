/*
 * Shows one fill-in-the-blank question made of several sub-questions inside a WebView that loads a
 * bundled HTML page, plays the question's audio and collects answers through a custom keyboard
 * popup. When the fragment becomes visible it parses the item's JSON into mTypeListBean, copies
 * the sub-questions into mList, builds mType44WebBean and loads the page. The page then pulls that
 * bean through getData and reports taps on blanks through getFocus, both on the "AndroidWebView"
 * bridge. Each sub-question's answer is one "#"-separated string with one part per blank; it is
 * rewritten on each edit and is scored and uploaded when the popup closes. checkUpdate,
 * upLoadAnswer2 and updateIseScore form a chain over the sub-questions driven by mCheckPosition,
 * and bridge calls and web updates are posted through mHandlerChangeUI.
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

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ItemDetailBean;
import com.ly.teacher.lyteacher.bean.NewHwBean;
import com.ly.teacher.lyteacher.bean.NextCheckEvent;
import com.ly.teacher.lyteacher.bean.NextEvent;
import com.ly.teacher.lyteacher.bean.Type44WebBean;
import com.ly.teacher.lyteacher.bean.UpdateSentenceBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.activity.NewHomeworkActivity;
import com.ly.teacher.lyteacher.utils.BaseFragment;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.X5WebView;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.KeyboardHelper;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class Type44Fragment extends BaseFragment {

    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.iv_laba)
    ImageView mIvLaba;
    @BindView(R.id.cloze_webview)
    X5WebView mClozeWebview;
    @BindView(R.id.rl_long)
    RelativeLayout mRlLong;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    /**
     * Its text picks the action in onViewClicked: "完成" submits and exits, "check" grades on the
     * page, and any other text goes to the next question. onFragmentVisibleChange sets the first
     * two only for the last question of an unfinished homework.
     */
    @BindView(R.id.tv_start)
    TextView mTvStart;
    /**
     * Made visible together with the start button in answering mode and hidden when the activity's
     * isFinish flag is set; the popup-dismiss handler also hides it while any sub-question is
     * still empty.
     */
    @BindView(R.id.rl_unfinish)
    RelativeLayout mRlUnfinish;
    /**
     * Input field of the current keyboard popup. showKeyboard replaces it with a fresh view each
     * time a blank is focused, and the text watcher and dismiss listener read it.
     */
    public EditText mEtInput;
    /**
     * Homework item read from the "data" argument. Its status, needWait flag and score stand for
     * the whole question, while per-blank answers live in mList.
     */
    private ItemDetailBean.ListBean mData;
    /**
     * Sub-questions of this item, each holding its answer as a "#"-separated string; appended from
     * mTypeListBean when the fragment becomes visible and indexed by mLayoutPosition.
     */
    private List<ItemDetailBean.ListBean> mList = new ArrayList<>();
    /**
     * Question parsed with Gson from mData.readContent; supplies the shared title, direction,
     * image, video and audio, and the sub-question list that checkUpdate walks.
     */
    private NewHwBean.TypeListBean mTypeListBean;
    private MediaPlayer mMediaPlayer;
    private String mUrl;
    private String mUserId;
    /**
     * Set to true at the start of startPlay and cleared on completion, on an error, on a speaker
     * click or by stopAll; the speaker click uses it to choose between stopping and starting.
     */
    private boolean mIsPlaying;
    /**
     * Frame animation of the speaker icon. Wherever it is stopped, the icon is reset to the still
     * white image.
     */
    private AnimationDrawable mLabaAnim;
    /**
     * Starts at 1, which selects the scoring branch in upLoadAnswer and upLoadAnswer2; any other
     * value uploads a score of -10 with zero stars.
     */
    private int mVip = 1;

    /**
     * Builds the page data for answering mode. Each sub-question gets its current answer and a
     * mark string holding one "-1" per blank, so nothing is shown as graded. For example, a
     * standard answer "a#b#c" gives "-1#-1#-1".
     */
    private void initTestData() {
        mType44WebBean = new Type44WebBean();
        mType44WebBean.Title = mTypeListBean.getSubject().getQuestionContent();
        mType44WebBean.questionContent = mTypeListBean.getSubject().getDirection();

        mType44WebBean.QuestionImage = mTypeListBean.getSubject().getQuestionImage();
        mType44WebBean.questionVideo = mTypeListBean.getSubject().getQuestionVideo();
        //数据源
        ArrayList<Type44WebBean.SubQuestionListBean> SubQuestionList = new ArrayList<>();
        for (int i = 0; i < mTypeListBean.getList().size(); i++) {
            ItemDetailBean.ListBean data = mTypeListBean.getList().get(i);
            // Spaces become &nbsp; so the HTML page does not collapse them.
            String studentAnswer = TextUtils.isEmpty(data.getAnswer()) ? "" : data.getAnswer().replace(" ", "&nbsp;");
            // The -1 limit keeps trailing empty parts, so a standard answer that ends in "#" still
            // counts its last, empty blank: "a#b#" splits into three parts.
            String[] len = data.getAnswerContent().split("#", -1);
            StringBuilder sb2 = new StringBuilder();

            for (int k = 0; k < len.length; k++) {
                if (k == len.length - 1) {
                    sb2.append("-1");
                } else {
                    sb2.append("-1");
                    sb2.append("#");
                }
            }
            // Each sub-question is numbered from 1, as "1. ", "2. " and so on.
            Type44WebBean.SubQuestionListBean subQuestion = new Type44WebBean.SubQuestionListBean(
                    studentAnswer, data.getAnswerContent(), data.getQuestionContent(), sb2.toString(), (i + 1) + ". ");
            subQuestion.questionImage = data.getQuestionImage();
            SubQuestionList.add(subQuestion);
        }
        mType44WebBean.SubQuestionList = SubQuestionList;
    }

    /**
     * Grades each sub-question for the page by comparing the student answer with the standard
     * answer, trimmed and ignoring case, and writes "1" for a match or "0" for a miss into the
     * mark string. When either answer is empty, the mark string stays empty. Runs on entry when
     * the activity is finished or the first sub-question is already checked, and again when
     * "check" is clicked.
     */
    private void initCheckTestData() {
        mType44WebBean = new Type44WebBean();
        mType44WebBean.Title = mTypeListBean.getSubject().getQuestionContent();
        mType44WebBean.questionContent = mTypeListBean.getSubject().getDirection();
        mType44WebBean.QuestionImage = mTypeListBean.getSubject().getQuestionImage();
        mType44WebBean.questionVideo = mTypeListBean.getSubject().getQuestionVideo();
        //数据源
        ArrayList<Type44WebBean.SubQuestionListBean> SubQuestionList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            ItemDetailBean.ListBean data = mList.get(i);
            String studentAnswer = mList.get(i).getAnswer();
            //标准答案
            String answerContent = mList.get(i).getAnswerContent();
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(answerContent) && !TextUtils.isEmpty(studentAnswer)) {
                // Without "#", the whole answer is one blank, and its standard text lists accepted
                // alternatives separated by "|". For example, student "Apple" against "apple|an
                // apple" gives "1", and "pear" gives "0".
                if (!answerContent.contains("#")) {
                    String[] split = answerContent.split("\\|");
                    for (int k = 0; k < split.length; k++) {
                        if (TextUtils.equals(studentAnswer.toLowerCase().trim(), split[k].toLowerCase().trim())) {
                            sb.append("1");
                            break;
                        } else if (k == split.length - 1) {
                            sb.append("0");
                        }
                    }
                } else {
                    // With several blanks, student part k is checked against the alternatives of
                    // standard part k, and the marks are joined by "#" except after the last
                    // student part. For example, student "go#went" against "go#goes|gone" gives
                    // "1#0". split without a limit drops trailing empty parts, and a blank whose
                    // standard part is missing or empty adds neither a mark nor a separator.
                    String[] studentAns = studentAnswer.split("#");
                    String[] correctAns = answerContent.split("#");
                    for (int k = 0; k < studentAns.length; k++) {
                        if (k < correctAns.length && !TextUtils.isEmpty(correctAns[k])) {
                            String[] split = correctAns[k].split("\\|");
                            for (int j = 0; j < split.length; j++) {
                                if (TextUtils.equals(split[j].toLowerCase().trim(), studentAns[k].toLowerCase().trim())) {
                                    sb.append("1");
                                    if (k != studentAns.length - 1) {
                                        sb.append("#");
                                    }
                                    break;
                                } else if (j == split.length - 1) {
                                    sb.append("0");
                                    if (k != studentAns.length - 1) {
                                        sb.append("#");
                                    }
                                }
                            }

                        }
                    }
                }
            }

            // The shown answer is escaped the same way as in initTestData, while the grading above
            // used the raw answer.
            String studentAnswer2 = TextUtils.isEmpty(data.getAnswer()) ? "" : data.getAnswer().replace(" ", "&nbsp;");
            Type44WebBean.SubQuestionListBean subQuestion = new Type44WebBean.SubQuestionListBean(
                    studentAnswer2, data.getAnswerContent(), data.getQuestionContent(), sb.toString(), (i + 1) + ". ");
            subQuestion.questionImage = data.getQuestionImage();
            SubQuestionList.add(subQuestion);
        }
        mType44WebBean.SubQuestionList = SubQuestionList;
    }

    /**
     * Registers this fragment as the page's "AndroidWebView" bridge before loading, so the page
     * can call getData and getFocus. mType44WebBean is built first because getData serializes it.
     * mList must not be empty here, since its first sub-question decides between graded and
     * answering data.
     */
    private void initType44() {
        mClozeWebview.addJavascriptInterface(this, "AndroidWebView");
        AppUtils.configWebView(mClozeWebview);
        if (mActivity.isFinish || mList.get(0).getIsCheck() == 1) {
            initCheckTestData();
        } else {
            initTestData();
        }
        // Page text is rendered at 120% of its normal size.
        mClozeWebview.getSettings().setTextZoom(120);
        mClozeWebview.loadUrl("file:///android_asset/examQuestionModel/question22.html");
    }

    /**
     * Plays the given address or local path on the single shared player, and passing null only
     * shows an expired-audio toast. Any playing audio is stopped, and the player is reset before
     * the new source is prepared asynchronously; start happens in the prepared callback. On an
     * error, the listener may fall back to a cached download and call this method again with the
     * local path, so one call can lead to several.
     */
    private void startPlay(String file01) {
        if (file01 == null) {
            Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();
            return;
        }
        mIsPlaying = true;
        // The address is encoded twice, first by encodeUrl and then by encodeNonAscii, before it
        // is handed to the player.
        mUrl = AppUtils.encodeUrl(file01);
        mUrl = AppUtils.encodeNonAscii(mUrl);
        if (mMediaPlayer != null) {
            boolean isPlay = false;
            // isPlaying throws IllegalStateException when the player is in a state that does not
            // allow the query; the player is then replaced with a new instance.
            try {
                isPlay = mMediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                mMediaPlayer = null;
                mMediaPlayer = new MediaPlayer();
            }
            if (isPlay) {
                mMediaPlayer.stop();
            }
        }

        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            }
            // reset returns the player to its idle state, so setDataSource is accepted whether the
            // player was stopped, completed or just created.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(mUrl);
            mMediaPlayer.setVolume(1f, 1f);
            mMediaPlayer.prepareAsync();
            // Returning true from onError marks the error as handled, so the completion listener
            // is not called for it; every branch below returns true.
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // This error pair is treated as expired audio: the playing state and icon are
                    // cleared, and no fallback is tried.
                    if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == -1005) {
                        Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();

                        if (mLabaAnim != null && mLabaAnim.isRunning()) {
                            mLabaAnim.stop();
                            mIvLaba.setImageResource(R.mipmap.white_laba);
                        }
                        mIsPlaying = false;
                        return true;
                    } else {
                        // Any other error tries a local copy kept in a "voice/download" folder
                        // under the app's external cache directory, which is created when missing.
                        mApkDir = mContext.getExternalCacheDir().getAbsolutePath() + "/voice/download/";
                    }
                    File dir = new File(mApkDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The cache file name is the user id pref, item id and homework id. For
                    // example, user 12, item 5 and homework 30 give
                    // ".../voice/download/12530.mp3". A cached copy is played directly, and
                    // otherwise the audio is downloaded there first. If the cached copy itself
                    // failed, playback stops instead of retrying it.
                    String fileName = "" + mData.getId() + mActivity.homeworkId;
                    mTargetName = mApkDir + ("" + PrefsHelper.getInt2(mContext, "userId", 0)) + fileName + ".mp3";
                    if (mTargetName.equals(file01)) {
                        mIsPlaying = false;
                        if (mLabaAnim != null && mLabaAnim.isRunning()) {
                            mLabaAnim.stop();
                            mIvLaba.setImageResource(R.mipmap.white_laba);
                        }
                        return true;
                    }
                    if (new File(mTargetName).exists()) {
                        startPlay(mTargetName);
                    } else {
                        //下载
                        HttpUtils httpUtils = new HttpUtils();
                        // The download runs asynchronously. Its callbacks either play the finished
                        // file or clear the playing state and report a network problem.
                        httpUtils.download(file01, mTargetName, true, true, new RequestCallBack<File>() {
                            @Override
                            public void onFailure(HttpException e, String s) {
                                System.out.println(s);
                                // This exact failure message is treated as the target already
                                // being fully on disk, so the local file is played instead of
                                // reporting an error.
                                if (s.equals("maybe the file has downloaded completely")) {
                                    startPlay(mTargetName);
                                } else {
                                    mIsPlaying = false;
                                    if (mLabaAnim != null && mLabaAnim.isRunning()) {
                                        mLabaAnim.stop();
                                        mIvLaba.setImageResource(R.mipmap.white_laba);
                                    }
                                    Toast.makeText(mContext, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onSuccess(ResponseInfo<File> responseInfo) {
                                String filePath = responseInfo.result.getPath();
                                // Playing the downloaded path calls startPlay again, which resets
                                // the same player with the local file.
                                startPlay(filePath);
                            }
                        });
                    }
                    return true;
                }
            });
            // Start is deferred to this callback because prepareAsync returns before the source is
            // ready.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });

            // The natural end of the audio clears the playing flag and resets the speaker icon.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mIsPlaying = false;
                    if (mLabaAnim != null && mLabaAnim.isRunning()) {
                        mLabaAnim.stop();
                        mIvLaba.setImageResource(R.mipmap.white_laba);
                    }
                }
            });
        } catch (IOException e) {
            // setDataSource can throw IOException for an unreadable source. The state and icon are
            // then reset and the player is released.
            mIsPlaying = false;
            if (mLabaAnim != null && mLabaAnim.isRunning()) {
                mLabaAnim.stop();
                mIvLaba.setImageResource(R.mipmap.white_laba);
            }
            e.printStackTrace();
            mMediaPlayer.reset();
            mMediaPlayer.release();
        }
    }

    /**
     * Data sent to the page by getData and by the check action; rebuilt by initTestData or
     * initCheckTestData.
     */
    private Type44WebBean mType44WebBean;
    /**
     * Set in onAttach only when the host is NewHomeworkActivity. Playback, button actions and
     * uploads read its flags, homework id and loading dialog, so the fragment needs that host.
     */
    private NewHomeworkActivity mActivity;

    @Override
    public View getSuccView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_reading, null, false);
    }

    @Override
    protected void initView() {
        getStateLayout().showSuccessView();
        // Kept as a string because updateIseScore takes the user id as text; a missing preference
        // gives "0".
        mUserId = PrefsHelper.getInt2(mContext, "userId", 0) + "";
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity instanceof NewHomeworkActivity) {
            mActivity = (NewHomeworkActivity) activity;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the player and removing every pending Runnable on mHandlerChangeUI keeps
        // posted bridge and popup work from touching the views after destruction.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mHandlerChangeUI.removeCallbacksAndMessages(null);
    }

    /**
     * Called when the fragment's visibility to the user changes; only a switch to visible does any
     * work here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The loop breaks at the first sub-question with a saved or local answer and reaches the
        // playback step only at the last index. With three sub-questions where the second is
        // answered, it stops at index 1 and plays nothing, and an empty list plays nothing.
        if (isVisibleToUser) {
            // 所有小题都未作答时自动播放题目音频
            for (int i = 0; i < mList.size(); i++) {
                String studentContent = mList.get(i).getAnswer();
                if (TextUtils.isEmpty(studentContent) && TextUtils.isEmpty(mList.get(i).localAnswer)) {
                    if (i == mList.size() - 1) {
                        mIvLaba.setImageResource(R.drawable.purple_laba);
                        mLabaAnim = (AnimationDrawable) mIvLaba.getDrawable();
                        if (mLabaAnim != null && !mLabaAnim.isRunning()) {
                            mLabaAnim.start();
                        }
                        String audioUrl = mTypeListBean.getSubject().getQuestionAudio();
                        if (!TextUtils.isEmpty(audioUrl)) {
                            startPlay(audioUrl);
                        }
                    }
                } else {
                    break;
                }
            }
        }
    }


    /**
     * Index into mList of the sub-question whose blank was last tapped, set by getFocus. It stays
     * -1 until the page reports a tap, and showKeyboard and its listeners index mList with it.
     */
    private int mLayoutPosition = -1;
    /**
     * Index of the tapped blank within that sub-question's "#"-separated answer.
     */
    private int mLayoutChildPosition;

    /**
     * Called by the page after it loads to fetch its data. mType44WebBean is serialized with Gson
     * and passed straight into window.initData as a JavaScript object literal. The work is posted
     * to mHandlerChangeUI and skipped if the WebView is already gone.
     */
    @JavascriptInterface
    public void getData() {
        mHandlerChangeUI.post(new Runnable() {
            @Override
            public void run() {
                if(mClozeWebview!=null){
                    //json
                    String jsonString = new com.google.gson.Gson().toJson(mType44WebBean);
                    mClozeWebview.evaluateJavascript("javascript:window.initData(" + jsonString + ")", null);
                }
            }
        });
    }

    /**
     * Speaker clicks toggle playback, and start-button clicks branch on the button's text. Each
     * start action first requires every sub-question to have a saved or local answer; otherwise it
     * shows a prompt and returns.
     */
    @OnClick({R.id.iv_laba, R.id.tv_start})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_laba) {
            // Stopping also resets the player, so the next startPlay begins from idle.
            if (mIsPlaying) {
                mIsPlaying = false;
                if (mMediaPlayer != null) {
                    mMediaPlayer.stop();
                    mMediaPlayer.reset();
                }
                if (mLabaAnim != null && mLabaAnim.isRunning()) {
                    mLabaAnim.stop();
                    mIvLaba.setImageResource(R.mipmap.white_laba);
                }
            } else {
                // The animation is started after startPlay returns, from the purple speaker
                // drawable, which must be an AnimationDrawable for the cast to succeed.
                if (!TextUtils.isEmpty(mTypeListBean.getSubject().getQuestionAudio())) {
                    startPlay(mTypeListBean.getSubject().getQuestionAudio());
                    mIvLaba.setImageResource(R.drawable.purple_laba);
                    mLabaAnim = (AnimationDrawable) mIvLaba.getDrawable();
                    if (mLabaAnim != null && !mLabaAnim.isRunning()) {
                        mLabaAnim.start();
                    }
                }
            }

        } else if (id == R.id.tv_start) {
            String content = mTvStart.getText().toString();
            // Finish: once every sub-question has an answer, the item's status is set to 1 and the
            // activity submits and exits.
            if (TextUtils.equals("完成", content)) {
                for (int i = 0; i < mList.size(); i++) {
                    String studentContent = mList.get(i).getAnswer();
                    if (TextUtils.isEmpty(studentContent) && TextUtils.isEmpty(mList.get(i).localAnswer)) {
                        Toast.makeText(mActivity, "请完成当前题目~", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        if (i == mList.size() - 1) {
                            mData.setStatus(1);
                        }
                    }
                }
                mActivity.exitWithSubmit();
            } else if (TextUtils.equals("check", content)) {
                // Check grades on the page only: the mark strings are rebuilt and pushed to
                // window.initData, and nothing is uploaded.
                for (int i = 0; i < mList.size(); i++) {
                    String studentContent = mList.get(i).getAnswer();
                    if (TextUtils.isEmpty(studentContent) && TextUtils.isEmpty(mList.get(i).localAnswer)) {
                        Toast.makeText(mActivity, "请做完后check答案~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                //模拟考试判分
                initCheckTestData();
                if (mClozeWebview != null) {
                    //json
                    String jsonString = new com.google.gson.Gson().toJson(mType44WebBean);
                    mClozeWebview.evaluateJavascript("javascript:window.initData(" + jsonString + ")", null);
                }
            } else {
                //下一题
                for (int i = 0; i < mList.size(); i++) {
                    String studentContent = mList.get(i).getAnswer();
                    if (TextUtils.isEmpty(studentContent) && TextUtils.isEmpty(mList.get(i).localAnswer)) {
                        mActivity.showTip("提示", "做完本题才能回答下一题");
                        return;
                    } else {
                        if (i == mList.size() - 1) {
                            mData.setStatus(1);
                        }
                    }
                }
                // Next question: after the same completeness check marks the item as done, a
                // NextEvent is posted on the default EventBus.
                EventBus.getDefault().post(new NextEvent());
            }
        }
    }

    /**
     * Opens a bottom popup with an input field driven by KeyboardHelper for the blank at
     * mLayoutPosition and mLayoutChildPosition, both set by getFocus just before. The field starts
     * with that blank's saved text. Each edit is merged back into the sub-question's answer and
     * echoed to the page, and dismissing the popup stores, checks and uploads the answer.
     */
    public void showKeyboard() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.keyboard_popwindow, null);
        mEtInput = contentView.findViewById(R.id.et_input_123);
        KeyboardView mKeyboardView = contentView.findViewById(R.id.keyboard_view);
        mKeyboardUtil = new KeyboardHelper(getActivity(), mEtInput, mKeyboardView);
        if (!TextUtils.isEmpty(mList.get(mLayoutPosition).getAnswer())) {
            // The -1 limit keeps empty blanks, so part indexes line up with blank indexes: "cat#
            // dog#" gives "cat", " dog" and "", and blank 1 starts as "dog" after trimming.
            String[] split = mList.get(mLayoutPosition).getAnswer().split("#", -1);
            mEtInput.setText(split[mLayoutChildPosition].trim());
        } else {
            mEtInput.setText("");
        }
        // The caret is placed at the end of any prefilled text.
        if (!TextUtils.isEmpty(mEtInput.getText().toString())) {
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
                // The edit is handled in a posted Runnable, which reads the field's current text
                // instead of the Editable passed in.
                mHandlerChangeUI.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mClozeWebview != null) {
                            String text = mEtInput.getText().toString();
                            String studentContent = mList.get(mLayoutPosition).getAnswer();
                            StringBuilder sb = new StringBuilder();
                            // With a saved answer, the edited blank is replaced in place and the
                            // parts are joined again with "#", keeping every other blank as saved.
                            if (!TextUtils.isEmpty(studentContent)) {
                                String[] split = studentContent.split("#", -1);
                                split[mLayoutChildPosition] = text;
                                for (int i = 0; i < split.length; i++) {
                                    if (i == split.length - 1) {
                                        if (i == mLayoutChildPosition) {
                                            sb.append(text);
                                        } else {
                                            sb.append(split[i]);
                                        }
                                    } else {
                                        if (i == mLayoutChildPosition) {
                                            sb.append(text);
                                            sb.append("#");
                                        } else {
                                            sb.append(split[i]);
                                            sb.append("#");
                                        }
                                    }
                                }
                            } else {
                                //拼接
                                int poundNumber = AppUtils.matchRegex(mList.get(mLayoutPosition).getAnswerContent(), "#").size();
                                // With no saved answer, the blank count is one more than the
                                // number of "#" in the standard answer, as counted by matchRegex,
                                // and only the edited blank gets text. For example, a standard
                                // "a#b#c" has two "#", so editing blank 1 with "x" gives "#x#".
                                for (int i = 0; i < poundNumber + 1; i++) {
                                    if (i == poundNumber) {
                                        if (i == mLayoutChildPosition) {
                                            sb.append(text);
                                        }
                                    } else {
                                        if (i == mLayoutChildPosition) {
                                            sb.append(text);
                                            sb.append("#");
                                        } else {
                                            sb.append("#");
                                        }
                                    }
                                }
                            }
                            // The merged answer is saved to the sub-question at once, then sent
                            // with spaces as &nbsp; to window.editContent in a fastjson object
                            // under "content".
                            mList.get(mLayoutPosition).setAnswer(sb.toString());
                            String newContent = sb.toString().replace(" ", "&nbsp;");
                            JSONObject params = new JSONObject();
                            params.put("content", newContent);
                            mClozeWebview.evaluateJavascript("javascript:window.editContent(" + params.toString() + ")", null);
                        }
                    }
                });
            }
        });
        mKeyboardUtil.showKeyboardView();
        // The popup fills the screen width, wraps its content height, takes focus for the input
        // field and sits at the bottom of the WebView's window.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(mClozeWebview, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal rebuilds the answer like the text watcher does. It reads the saved
                // parts with a plain split after padding each "#" with spaces, so empty trailing
                // blanks are not dropped, and each kept part is trimmed. For example, "a##"
                // becomes "a #  # ", splits into three parts and trims back to "a", "", "".
                String text = mEtInput.getText().toString();
                String studentContent = mList.get(mLayoutPosition).getAnswer();
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(studentContent)) {
                    String noNullStudentAnswer = studentContent.replace("#", " # ");
                    String[] split2 = noNullStudentAnswer.split("#");
                    split2[mLayoutChildPosition] = text;
                    for (int i = 0; i < split2.length; i++) {
                        if (i == split2.length - 1) {
                            if (i == mLayoutChildPosition) {
                                sb.append(text);
                            } else {
                                sb.append(split2[i].trim());
                            }
                        } else {
                            if (i == mLayoutChildPosition) {
                                sb.append(text);
                                sb.append("#");
                            } else {
                                sb.append(split2[i].trim());
                                sb.append("#");
                            }
                        }
                    }
                } else {
                    //拼接
                    int poundNumber = AppUtils.matchRegex(mList.get(mLayoutPosition).getAnswerContent(), "#").size();
                    for (int i = 0; i < poundNumber + 1; i++) {
                        if (i == poundNumber) {
                            if (i == mLayoutChildPosition) {
                                sb.append(text);
                            }
                        } else {
                            if (i == mLayoutChildPosition) {
                                sb.append(text);
                                sb.append("#");
                            } else {
                                sb.append("#");
                            }
                        }
                    }
                }

                //获取每个填空中的答案，有一个为空则显示未完成，否则显示完成
                mList.get(mLayoutPosition).setAnswer(sb.toString());
                // Any empty blank leaves the sub-question and the item flagged needWait and closes
                // the page's keyboard without uploading. For example, "go#" splits into "go" and
                // "" and stops here. Those flags let checkUpdate upload the sub-question later.
                String newStr = sb.toString();
                String[] split1 = newStr.split("#", -1);
                for (int i = 0; i < split1.length; i++) {
                    if (TextUtils.isEmpty(split1[i])) {
                        mData.setNeedWait(true);
                        mList.get(mLayoutPosition).setNeedWait(true);
                        mHandlerChangeUI.post(new Runnable() {
                            @Override
                            public void run() {
                                if(mClozeWebview!=null){
                                    //json
                                    mClozeWebview.evaluateJavascript("javascript:window.keyboardChange(" + "{type:'close'}" + ")", null);
                                }
                            }
                        });
                        return;
                    }
                }
                // With every blank filled, the item's status becomes 1 only if every sub-question
                // has a non-empty saved answer, and 0 otherwise. This sub-question is then scored
                // and uploaded, and the page's keyboard is closed.
                mHandlerChangeUI.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < mList.size(); i++) {
                            String studentContent = mList.get(i).getAnswer();
                            if (TextUtils.isEmpty(studentContent)) {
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
                        upLoadAnswer(mList.get(mLayoutPosition));
                        if(mClozeWebview!=null){
                            //json
                            mClozeWebview.evaluateJavascript("javascript:window.keyboardChange(" + "{type:'close'}" + ")", null);
                        }

                    }
                });
            }
        });
        // Posted to the popup view so it runs after layout, when its height is known. The popup
        // height minus 88dp is sent to window.keyboardChange as a share of the WebView height. For
        // example, a 900 px popup at density 3 gives 900 - 264 = 636 px, and over a 1800 px
        // WebView kbHeight is about 0.35.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int popHeight = contentView.getHeight() - DensityUtils.dp2px(mContext, 88.0F);
                final float kbRatio = popHeight / (float)mClozeWebview.getHeight();
                mHandlerChangeUI.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mClozeWebview!=null){
                            JSONObject params = new JSONObject();
                            params.put("type", "open");
                            params.put("kbHeight", kbRatio);
                            mClozeWebview.evaluateJavascript("javascript:window.keyboardChange(" + params.toString() + ")", null);
                        }
                    }
                });
            }
        });
    }

    /**
     * Cache directory and target path for downloaded audio, set in the player's error listener;
     * the path is a field so the download callbacks can read it.
     */
    private String mApkDir;
    private String mTargetName;


    /**
     * Does the setup each time the fragment becomes visible. It reads the "data" item and "last"
     * flag from the arguments, shows the answering controls unless the activity is finished, and
     * parses the question. It then fills mList, sets the number text and speaker visibility, may
     * autoplay the audio and finally loads the page through initType44.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            isFirst = true;
            Bundle bundle = getArguments();
            if (bundle != null) {
                mData = (ItemDetailBean.ListBean) bundle.getSerializable("data");
                if (mActivity.isFinish) {
                    mRlUnfinish.setVisibility(View.INVISIBLE);
                } else {
                    mRlUnfinish.setVisibility(View.VISIBLE);
                    mTvStart.setVisibility(View.VISIBLE);
                }
                //判断是否为最后一题
                boolean last = bundle.getBoolean("last", false);
                // Only the last question of an unfinished homework gets a special button text:
                // "完成" when the activity's wrongBookId is 1, and "check" otherwise.
                if (last && !mActivity.isFinish) {
                    if (mActivity.wrongBookId == 1) {
                        mTvStart.setText("完成");
                    } else {
                        mTvStart.setText("check");
                    }
                }
                String data = mData.readContent;
                mTypeListBean = new com.google.gson.Gson().fromJson(data, NewHwBean.TypeListBean.class);
                String instruction = mTypeListBean.getSubject().instruction;
                if (!TextUtils.isEmpty(instruction)) {
                    mTvDesc.setVisibility(View.VISIBLE);
                    mTvDesc.setText(instruction);
                }
                mList.addAll(mTypeListBean.getList());
                if (mData != null) {
                    mTvNum.setText(mData.desc);
                    // The speaker is hidden when the question has no audio address.
                    if (TextUtils.isEmpty(mTypeListBean.getSubject().getQuestionAudio())) {
                        mIvLaba.setVisibility(View.GONE);
                    } else {
                        mIvLaba.setVisibility(View.VISIBLE);
                    }
                    // 所有小题都未作答时自动播放题目音频
                    for (int i = 0; i < mList.size(); i++) {
                        // Uses the same autoplay rule as setUserVisibleHint, except that here the
                        // animation starts only when an audio address is present.
                        String studentContent = mList.get(i).getAnswer();
                        if (TextUtils.isEmpty(studentContent) && TextUtils.isEmpty(mList.get(i).localAnswer)) {
                            if (i == mList.size() - 1) {
                                String audioUrl = mTypeListBean.getSubject().getQuestionAudio();
                                if (!TextUtils.isEmpty(audioUrl)) {
                                    mIvLaba.setImageResource(R.drawable.purple_laba);
                                    mLabaAnim = (AnimationDrawable) mIvLaba.getDrawable();
                                    if (mLabaAnim != null && !mLabaAnim.isRunning()) {
                                        mLabaAnim.start();
                                    }
                                    startPlay(audioUrl);
                                }
                            }
                        } else {
                            break;
                        }
                    }
                    // Runs after mList is filled, since initType44 reads its first sub-question.
                    initType44();
                }
            }
        }
    }

    @Override
    protected void reLoad() {

    }


    private KeyboardHelper mKeyboardUtil;

    /**
     * Called by the page when a blank is tapped, with "sub-question,blank" indexes; "2,1" focuses
     * the second blank of the third sub-question. An empty string is ignored, and the keyboard is
     * opened through mHandlerChangeUI.
     */
    @JavascriptInterface
    public void getFocus(final String position) {
        mHandlerChangeUI.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(position)) {
                    String[] split = position.split(",");
                    mLayoutPosition = Integer.parseInt(split[0]);
                    mLayoutChildPosition = Integer.parseInt(split[1]);
                    showKeyboard();
                }
            }
        });
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. Bridge calls, popup listeners and layout callbacks all route web
     * updates through it, and onDestroy clears it.
     */
    private Handler mHandlerChangeUI = new Handler();

    /**
     * Stops a playing player, then releases any player. IllegalStateException from a bad player
     * state is swallowed.
     */
    public void stopAll() {
        // The playing flag is cleared first and the speaker animation is reset afterwards, so the
        // icon returns to still even when the player step throws.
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
        //stop animDrawable
        if (mLabaAnim != null && mLabaAnim.isRunning()) {
            mLabaAnim.stop();
            mIvLaba.setImageResource(R.mipmap.white_laba);
        }
    }

    //上传选择题、填空类结果
    public void upLoadAnswer(ItemDetailBean.ListBean data) {
        // Scores one sub-question and uploads it. The score is the share of standard blanks whose
        // "|"-separated alternatives contain the student's part for that blank, compared after
        // trimming and case-sensitively. The stars follow fixed thresholds, and an empty student
        // or standard answer scores 0.
        float allScore = 0;
        if (mVip == 1) {
            String correctContent = data.getAnswerContent();
            if (!TextUtils.isEmpty(data.getAnswer()) && !TextUtils.isEmpty(correctContent)) {
                String[] split = data.getAnswer().split("#");
                String[] split1 = correctContent.split("#");
                int answerCount = 0;
                // Only blanks present in both answers are compared, but the divisor is the number
                // of standard parts, from which split drops trailing empty parts. For example,
                // student "go#goes#x" against standard "go#went|gone#y" matches one of three
                // blanks, so the score is 1/3.
                for (int i = 0; i < split.length; i++) {
                    if (i < split1.length && !TextUtils.isEmpty(split1[i])) {
                        String[] split2 = split1[i].split("\\|");
                        for (int j = 0; j < split2.length; j++) {
                            if (TextUtils.equals(split2[j].trim(), split[i].trim())) {
                                answerCount++;
                                break;
                            }
                        }
                    }
                }
                allScore = (float) answerCount / split1.length;
            }

            // The score is rounded to two decimals by formatting and parsing it back. Locale.US
            // makes the decimal separator a dot, so parseFloat can read it: 1/3 formats as ".33"
            // and parses as 0.33.
            DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            allScore = Float.parseFloat(decimalFormat.format(allScore));
            //评级
            int stars = 0;
            // 0.33 gives 0 stars, 0.67 gives 1, 0.8 gives 2, and 0.95 or more, including a full
            // score of 1, gives 3.
            if (allScore < 0.6) {
                stars = 0;
            } else if (allScore >= 0.6 && allScore < 0.8) {
                stars = 1;
            } else if (allScore >= 0.8 && allScore < 0.95) {
                stars = 2;
            } else {
                stars = 3;
            }
            //调用上传方法
            updateIseScore(mActivity.homeworkId, mUserId, data.getId(), allScore, data.getMaxScore(), null, data.getAnswer(), null, stars, data);
        } else {
            // In this branch the item's score is set to -10 locally, and -10 is uploaded with zero
            // stars.
            mData.setScore(-10);
            updateIseScore(mActivity.homeworkId, mUserId, data.getId(), -10, data.getMaxScore(), null, data.getAnswer(), null, 0, data);
        }
    }

    /**
     * Position of the re-upload chain in mTypeListBean's list. -1 means no chain is running, which
     * also tells updateIseScore not to continue after a plain upload.
     */
    private int mCheckPosition = -1;


    /**
     * One step of the re-upload chain. A sub-question still flagged needWait is scored and
     * uploaded, and updateIseScore's success advances the chain; any other sub-question is skipped
     * at once. Scoring matches upLoadAnswer, except that blanks are compared exactly, without
     * trimming.
     */
    public void upLoadAnswer2(ItemDetailBean.ListBean data) {
        if (data.isNeedWait()) {
            float allScore = 0;
            if (mVip == 1) {
                String correctContent = data.getAnswerContent();
                if (!TextUtils.isEmpty(data.getAnswer()) && !TextUtils.isEmpty(correctContent)) {
                    String[] split = data.getAnswer().split("#");
                    String[] split1 = correctContent.split("#");
                    int answerCount = 0;
                    for (int i = 0; i < split.length; i++) {
                        if (i < split1.length && !TextUtils.isEmpty(split1[i])) {
                            String[] split2 = split1[i].split("\\|");
                            for (int j = 0; j < split2.length; j++) {
                                if (TextUtils.equals(split2[j], split[i])) {
                                    answerCount++;
                                    break;
                                }
                            }
                        }
                    }
                    allScore = (float) answerCount / split1.length;
                }

                DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                allScore = Float.parseFloat(decimalFormat.format(allScore));
                //评级
                int stars = 0;
                if (allScore < 0.6) {
                    stars = 0;
                } else if (allScore >= 0.6 && allScore < 0.8) {
                    stars = 1;
                } else if (allScore >= 0.8 && allScore < 0.95) {
                    stars = 2;
                } else {
                    stars = 3;
                }
                //调用上传方法
                updateIseScore(mActivity.homeworkId, mUserId, data.getId(), allScore, data.getMaxScore(), null, data.getAnswer(), null, stars, data);
            } else {
                mData.setScore(-10);
                updateIseScore(mActivity.homeworkId, mUserId, data.getId(), -10, data.getMaxScore(), null, data.getAnswer(), null, 0, data);
            }
        } else {
            mCheckPosition++;
            checkUpdate();
        }
    }


    /**
     * Starts or continues the chain: position -1 becomes 0, the sub-question at the position goes
     * to upLoadAnswer2, and past the end the position resets to -1 and a NextCheckEvent is posted.
     * Skipped sub-questions recurse straight back here. With three sub-questions where only the
     * second needs an upload, the chain visits 0 and 1, waits for the server, then visits 2 and
     * ends.
     */
    public void checkUpdate() {
        List<ItemDetailBean.ListBean> list = mTypeListBean.getList();
        if (mCheckPosition == -1) {
            mCheckPosition = 0;
        }
        if (mCheckPosition < list.size()) {
            ItemDetailBean.ListBean data = list.get(mCheckPosition);
            upLoadAnswer2(data);
        } else {
            mCheckPosition = -1;
            EventBus.getDefault().post(new NextCheckEvent());
        }

    }

    //上传答案
    public void updateIseScore(int hwId, String userId, int itemId, float score, int maxScore, String tempUrl, String sentenceAnswers, String readId, final int stars, final ItemDetailBean.ListBean item) {
        // Sends one sub-question's score, maximum, answer text and stars through sSharedApi; every
        // call here passes null for tempUrl and readId.
        sSharedApi.updateSentenceScore(hwId,
                userId, itemId, score, maxScore,
                tempUrl,
                sentenceAnswers,
                readId,
                stars)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<UpdateSentenceBean>(mActivity) {
                    @Override
                    public void onResult(UpdateSentenceBean updateSentenceBean) {
                        // Any code other than "0000" is handled like a network error. The loading
                        // dialog is closed if showing, the sub-question and item stay flagged
                        // needWait for a later retry, and a running chain is stopped by resetting
                        // mCheckPosition.
                        if (!updateSentenceBean.getCode().equals("0000")) {
                            Toast.makeText(mActivity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                            if (mActivity.loadingDialog != null && mActivity.loadingDialog.isShowing()) {
                                mActivity.loadingDialog.cancelIfShowing();
                            }
                            mData.setNeedWait(true);
                            item.setNeedWait(true);
                            mCheckPosition = -1;
                        } else {
                            //解除阻塞状态
                            item.setNeedWait(false);
                            // On success the sub-question is unflagged, and only a running chain
                            // moves to the next position; a plain upload from the keyboard leaves
                            // mCheckPosition at -1 and stops here.
                            if (mCheckPosition != -1) {
                                mCheckPosition++;
                                checkUpdate();
                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable throwable) {
                        // Transport errors take the same recovery path as a failed response code,
                        // after the observer's own handling.
                        super.handleError(throwable);
                        Toast.makeText(mActivity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                        if (mActivity.loadingDialog != null && mActivity.loadingDialog.isShowing()) {
                            mActivity.loadingDialog.cancelIfShowing();
                        }
                        mCheckPosition = -1;
                        mData.setNeedWait(true);
                        item.setNeedWait(true);
                    }
                });
    }

}
