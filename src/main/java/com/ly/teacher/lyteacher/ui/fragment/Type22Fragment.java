/*
 * Runs one fill-in-the-blank homework item: the question is drawn by a local HTML page in
 * mClozeWebview, which talks back through the "AndroidWebView" JavaScript interface. The flow
 * starts when onFragmentVisibleChange reads the item from the arguments. initType22 then builds a
 * Type44WebBean, and the page fetches it through getData. getFocus reports which blank was tapped,
 * and showKeyboard opens a custom keyboard popup whose edits are pushed to the page and written
 * into mData's '#'-joined answer. When the popup closes with every blank filled, upLoadAnswer
 * scores the answer and updateIseScore sends it to the server. The question audio plays through a
 * MediaPlayer that falls back to a downloaded copy in the external cache.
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
import com.ly.teacher.lyteacher.bean.NextCheckEvent;
import com.ly.teacher.lyteacher.bean.NextEvent;
import com.ly.teacher.lyteacher.bean.Type44WebBean;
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
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class Type22Fragment extends BaseFragment {


    @BindView(R.id.iv_laba)
    ImageView mIvLaba;
    @BindView(R.id.cloze_webview)
    X5WebView mClozeWebview;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.rl_unfinish)
    RelativeLayout mRlUnfinish;
    @BindView(R.id.rl_laba)
    RelativeLayout mRlLong;
    /**
     * Points to the input box of the popup most recently opened by showKeyboard; each opening
     * inflates a new popup and replaces it.
     */
    public EditText mEtInput;
    private KeyboardHelper mKeyboardUtil;
    /**
     * Item being answered. Its answer holds one entry per blank joined by '#' (for example
     * "cat##dog" for three blanks, the middle one empty). The keyboard callbacks and upLoadAnswer
     * rewrite it in place.
     */
    private ItemDetailBean.ListBean mData;
    private boolean mIsPlaying;
    private String mAudioPath;
    private MediaPlayer mMediaPlayer;
    private AnimationDrawable mLabaAnim;
    private String mApkDir;
    private String mTargetName;
    /**
     * Assigned in onAttach only when the host is a NewHomeworkActivity; most methods here
     * dereference it without a null check.
     */
    private NewHomeworkActivity mActivity;
    /**
     * Payload handed to the page's window.initData; rebuilt by initType22 and by the "check"
     * button.
     */
    private Type44WebBean mType44WebBean;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment. JavaScript-bridge callbacks use it to reach that thread before
     * touching views.
     */
    private Handler mHandlerChangeUI = new Handler();
    private String mUrl;
    /**
     * Blanks split from the answer at the last popup dismissal; upLoadAnswer joins and scores this
     * list, so it must be filled first.
     */
    private List<String> mAnswerList = new ArrayList<>();
    private String mUserId;
    private LoadingDialog mMyprogressdialog;
    /**
     * Starts at 1, which selects the scoring branch of upLoadAnswer; any other value uploads a
     * fixed score of -10.
     */
    private int mVip = 1;
    /**
     * Zero-based index of the blank being edited, taken from the second comma-separated field
     * passed to getFocus.
     */
    private int mLayoutChildPosition;

    @Override
    protected void initView() {
        getStateLayout().showSuccessView();
        // Stored integer user id as text; "0" when none is saved.
        mUserId = PrefsHelper.getInt2(mContext, "userId", 0) + "";
    }

    @Override
    public View getSuccView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_type22, null, false);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            isFirst = true;
            Bundle arguments = getArguments();
            if (arguments == null) return;
            // The item is read again on every visibility change, so the page and audio are set up
            // afresh each time the page is shown.
            mData = (ItemDetailBean.ListBean) getArguments().getSerializable("data");
            if (mActivity.isFinish) {
                mRlUnfinish.setVisibility(View.INVISIBLE);
            } else {
                mRlUnfinish.setVisibility(View.VISIBLE);
            }
            //判断是不是最后一页
            if (getArguments().getBoolean("last", false)) {
                // On the last page of an unfinished homework, the start button's label decides
                // what onViewClicked does: "完成" submits and exits, "check" shows the marking.
                if (!mActivity.isFinish) {
                    if (mActivity.wrongBookId == 1) {
                        mTvStart.setText("完成");
                    } else {
                        mTvStart.setText("check");
                    }
                }
            }

            if (mData != null) {
                if (!TextUtils.isEmpty(mData.instruction)) {
                    mTvDesc.setVisibility(View.VISIBLE);
                    mTvDesc.setText(mData.instruction);
                }
                mAudioPath = mData.getAudioPath();
                if (TextUtils.isEmpty(mAudioPath)) {
                    mIvLaba.setVisibility(View.INVISIBLE);
                } else {
                    mIvLaba.setVisibility(View.VISIBLE);
                }
                mTvNum.setText(mData.desc);
                // Reloads the HTML page each time; the page later pulls its data through getData.
                initType22();
                // Status 0 marks an item not yet answered: its question audio starts on its own
                // and the speaker animation runs. Any other status shows the start button straight
                // away.
                if (mData.getStatus() == 0) {
                    if (!TextUtils.isEmpty(mData.getQuestionAudio())) {
                        startPlay(mData.getQuestionAudio());
                        mIvLaba.setImageResource(R.drawable.play_b);
                        mLabaAnim = (AnimationDrawable) mIvLaba.getDrawable();
                        if (mLabaAnim != null && !mLabaAnim.isRunning()) {
                            mLabaAnim.start();
                        }
                    }
                } else {
                    mTvStart.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void reLoad() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        // Any other host leaves mActivity null.
        if (activity instanceof NewHomeworkActivity) {
            mActivity = (NewHomeworkActivity) activity;
        }
    }

    private void initCheckTestData() {
        mType44WebBean = new Type44WebBean();
        mType44WebBean.QuestionImage = mData.getQuestionImage();
        ArrayList<Type44WebBean.SubQuestionListBean> subQuestionList = new ArrayList<>();
        // A missing answer is treated as empty so the comparisons below do not fail.
        String answer = mData.getAnswer() == null ? "" : mData.getAnswer();
        String answerContent = mData.getAnswerContent();
        StringBuilder result = new StringBuilder();
        if (TextUtils.isEmpty(answerContent)) {
        }else {
            // Without '#' there is one blank; its option group is split on '|' and the result is
            // "1" on a match, otherwise it stays empty.
            if (!answerContent.contains("#")) {
                String[] split = answerContent.split("\\|");
                for (int i = 0; i < split.length; i++) {
                    //只有一组干扰项需要判断对错
                    if (TextUtils.equals(answer.trim(), split[i].trim())) {
                        result.append("1");
                        break;
                    }
                }
            } else {
                // Per blank: answer "cat#fox" against answerContent "cat|kitten#dog" gives "1#"
                // for blank 0 (match on "cat"), then "0" for blank 1 ("dog" only), so the result
                // is "1#0".
                String[] answerSplit = answer.split("#");
                String[] answerContentSplit = answerContent.split("#");
                for (int i = 0; i < answerSplit.length; i++) {
                    // A blank whose option group is empty adds nothing to result, not even a
                    // separator.
                    if (!TextUtils.isEmpty(answerContentSplit[i])) {
                        String[] split2 = answerContentSplit[i].split("\\|");
                        for (int k = 0; k < split2.length; k++) {
                            if (TextUtils.equals(split2[k].trim(), answerSplit[i].trim())) {
                                result.append("1");
                                if (i != answerSplit.length - 1) {
                                    result.append("#");
                                }
                                break;
                            } else if (k == split2.length - 1) {
                                result.append("0");
                                if (i != answerSplit.length - 1) {
                                    result.append("#");
                                }
                            }
                            }
                        }
                    }
                }
            }


        String replace;
        if (TextUtils.isEmpty(mData.getAnswer())) {
            replace = "";
        } else {
            // Spaces become &nbsp; so the HTML page keeps them.
            replace = mData.getAnswer().replace(" ", "&nbsp;");
        }
        // The bean carries the displayed answer, the question text and the per-blank marks; the
        // last two constructor arguments are empty strings here.
        subQuestionList.add(new Type44WebBean.SubQuestionListBean(replace, mData.getQuestionContent()
                , result.toString(), "", ""));
        mType44WebBean.SubQuestionList = subQuestionList;


    }

    private void initTestData() {
        mType44WebBean = new Type44WebBean();
        mType44WebBean.QuestionImage = mData.getQuestionImage();
        ArrayList<Type44WebBean.SubQuestionListBean> subQuestionList = new ArrayList<>();
        String replace;
        if (TextUtils.isEmpty(mData.getAnswer())) {
            replace = "";
        } else {
            replace = mData.getAnswer().replace(" ", "&nbsp;");
        }
        // The limit -1 keeps trailing empty groups, so the blank count matches the number of '#'
        // plus one: "a|b#c" gives two groups and the marks "-1#-1".
        String[] answerIndexSplit = mData.getAnswerContent().split("#", -1);
        StringBuilder correctSb = new StringBuilder();
        // Each blank is marked -1, which the page receives instead of the 1/0 marks that
        // initCheckTestData builds.
        for (int i = 0; i < answerIndexSplit.length; i++) {
            if (i == answerIndexSplit.length - 1) {
                correctSb.append("-1");
            } else {
                correctSb.append("-1");
                correctSb.append("#");
            }
        }
        subQuestionList.add(new Type44WebBean.SubQuestionListBean(replace, mData.getQuestionContent()
                , correctSb.toString(), "", ""));
        mType44WebBean.SubQuestionList = subQuestionList;
    }

    private void initType22() {
        // The interface is registered before loadUrl so the page can call getData and getFocus
        // once loaded.
        mClozeWebview.addJavascriptInterface(this, "AndroidWebView");
        AppUtils.configWebView(mClozeWebview);
        // A finished homework, or an item flagged as checked, opens with the marking shown;
        // otherwise the blanks start unmarked.
        if (mActivity.isFinish || mData.getIsCheck() == 1) {
            initCheckTestData();
        } else {
            initTestData();
        }
        mClozeWebview.getSettings().setTextZoom(120);
        mClozeWebview.loadUrl("file:///android_asset/examQuestionModel/question22.html");
    }

    private void startPlay(String mp3PlayPath) {
        // A null path stops playback before any player is touched; the same toast is shown for
        // expired audio.
        if (mp3PlayPath == null) {
            Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();
            return;
        }
        // The path is URL-encoded, then any non-ASCII characters are encoded, before it is used as
        // the data source.
        mUrl = AppUtils.encodeUrl(mp3PlayPath);
        mUrl = AppUtils.encodeNonAscii(mUrl);
        if (mMediaPlayer != null) {
            boolean playing = false;
            try {
                playing = mMediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                mMediaPlayer = null;
                mMediaPlayer = new MediaPlayer();
            }
            if (playing) {
                mMediaPlayer.stop();
            }
        }
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            }
            // reset returns a reused player to its idle state so setDataSource is allowed.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(mUrl);
            mMediaPlayer.setVolume(1, 1);
            // Preparation is asynchronous; playback begins only in the OnPreparedListener below.
            mMediaPlayer.prepareAsync();
            // Returning true from onError marks the error as handled, so MediaPlayer does not go
            // on to call the completion listener.
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // MEDIA_ERROR_UNKNOWN with extra -1005 is reported as expired audio. Other
                    // errors continue to the local cache lookup below.
                    if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == -1005) {
                        Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();
                        if (mLabaAnim != null && mLabaAnim.isRunning()) {
                            mLabaAnim.stop();
                            mIvLaba.setImageResource(R.mipmap.p1);
                        }
                        mIsPlaying = false;
                        return true;
                    } else {
                        // The local copy lives under the app's external cache in voice/download/.
                        mApkDir = mContext.getExternalCacheDir().getAbsolutePath() + "/voice/download/";
                    }
                    File file = new File(mApkDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String mId = mData.getId() + "" + mActivity.homeworkId;
                    // The cache file name is the user id, item id and homework id run together,
                    // plus ".mp3". For example, user 7, item 12 and homework 30 give "71230.mp3".
                    mTargetName = mApkDir + PrefsHelper.getInt2(mContext, "userId", 0) + mId + ".mp3";
                    File myFile = new File(mTargetName);
                    // A cached copy that itself fails to play stops here instead of being retried.
                    if (mp3PlayPath.equals(mTargetName)) {
                        if (mLabaAnim != null && mLabaAnim.isRunning()) {
                            mLabaAnim.stop();
                            mIvLaba.setImageResource(R.mipmap.p1);
                        }
                        mIsPlaying = false;
                        return true;
                    }
                    // An existing cached copy is played directly; otherwise the remote file is
                    // downloaded to that name first.
                    if (myFile.exists()) {
                        startPlay(mTargetName);
                    } else {
                        HttpUtils httpUtils = new HttpUtils();

                        // The two true flags ask xUtils to resume a partial download and to rename
                        // the target, so onSuccess plays the returned path rather than
                        // mTargetName.
                        httpUtils.download(mp3PlayPath, mTargetName, true, true, new RequestCallBack<File>() {
                            @Override
                            public void onFailure(HttpException e, String s) {
                                System.out.println(s);
                                // xUtils reports this message when the target is already complete,
                                // so the existing file is played instead of being treated as a
                                // failure.
                                if (s.equals("maybe the file has downloaded completely")) {
                                    startPlay(mTargetName);
                                } else {
                                    mIsPlaying = false;
                                    if (mLabaAnim != null && mLabaAnim.isRunning()) {
                                        mLabaAnim.stop();
                                        mIvLaba.setImageResource(R.mipmap.p1);
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(ResponseInfo<File> responseInfo) {
                                String mTargetName = responseInfo.result.getPath();
                                startPlay(mTargetName);
                            }
                        });
                    }
                    return true;
                }
            });
            // Playback starts only once preparation completes; mIsPlaying follows from here.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                    mIsPlaying = true;
                }
            });
            // 设置监听器：播放完成后回调
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    mIsPlaying = false;
                    if (mLabaAnim != null && mLabaAnim.isRunning()) {
                        mLabaAnim.stop();
                        mIvLaba.setImageResource(R.mipmap.p1);
                    }
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            // The player is stopped and released here, but the field keeps the released instance.
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
    }

    @JavascriptInterface
    public void getData() {
        // The bridge calls this off the UI thread, so the WebView is touched only inside the
        // posted runnable.
        mHandlerChangeUI.post(new Runnable() {
            @Override
            public void run() {
                if (mClozeWebview != null) {
                    Gson gson = new Gson();
                    String s = gson.toJson(mType44WebBean);
                    // The Gson JSON is spliced in as a JavaScript object literal argument to
                    // window.initData.
                    mClozeWebview.evaluateJavascript("javascript:window.initData(" + s + ")", null);
                }
            }
        });
    }

    @JavascriptInterface
    public void getFocus(final String coordinates) {
        mHandlerChangeUI.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(coordinates)) {
                    // The page sends comma-separated values; only the second is used. For example,
                    // "40,2" opens the keyboard for blank 2.
                    String[] split = coordinates.split(",");
                    mLayoutChildPosition = Integer.parseInt(split[1]);
                    showKeyboard();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @OnClick({R.id.rl_laba, R.id.tv_start})
    public void onViewClicked(View view) {
        // The iv_laba case replays the question audio and restarts the speaker animation, as on
        // first display.
        switch (view.getId()) {
            case R.id.iv_laba:
                if (!TextUtils.isEmpty(mData.getQuestionAudio())) {
                    startPlay(mData.getQuestionAudio());
                    mIvLaba.setImageResource(R.drawable.play_b);
                    mLabaAnim = (AnimationDrawable) mIvLaba.getDrawable();
                    if (mLabaAnim != null && !mLabaAnim.isRunning()) {
                        mLabaAnim.start();
                    }
                }
                break;
            case R.id.tv_start:
                // The button's current label picks the action. "完成" submits the whole homework,
                // "check" rebuilds and pushes the marked data to the page, and any other label
                // posts a NextEvent to move on.
                String result = mTvStart.getText().toString();
                if (TextUtils.equals("完成", result)) {
                    mActivity.exitWithSubmit();
                } else if (TextUtils.equals("check", result)) {
                    initCheckTestData();
                    if (null != mClozeWebview) {
                        Gson gson = new Gson();
                        String s = gson.toJson(mType44WebBean);
                        mClozeWebview.evaluateJavascript("javascript:window.initData(" + s + ")", null);
                    }
                } else {
                    EventBus.getDefault().post(new NextEvent());
                }
                break;
        }
    }

    public void showKeyboard() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View view = inflater.inflate(R.layout.keyboard_title, null);
        // Each call inflates a new popup with its own input box and keyboard, bound together
        // through KeyboardHelper.
        mEtInput = view.findViewById(R.id.et_input);
        KeyboardView keyboardView = view.findViewById(R.id.keyboard_view);
        mKeyboardUtil = new KeyboardHelper(getActivity(), mEtInput, keyboardView);
        if (!TextUtils.isEmpty(mData.getAnswer())) {
            // The limit -1 keeps empty trailing blanks so the index lines up. "cat##" splits to
            // ["cat", "", ""], and blank 2 opens empty.
            String[] answerSplit = mData.getAnswer().split("#", -1);
            mEtInput.setText(answerSplit[mLayoutChildPosition].trim());
        } else {
            mEtInput.setText("");
        }
        // The cursor is placed after any prefilled text.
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
                //每次编辑框文字发生变化的时候重新显示答案在webview中
                mHandlerChangeUI.post(new Runnable() {
                    @Override
                    public void run() {
                        // Every keystroke rebuilds the whole '#'-joined answer with the edited
                        // blank swapped in, stores it on mData, and sends it to the page.
                        if (mClozeWebview != null) {
                            String trim = mEtInput.getText().toString();
                            String answer = mData.getAnswer();
                            StringBuilder builder = new StringBuilder();
                            if (!TextUtils.isEmpty(answer)) {
                                String[] answerArray = answer.split("#", -1);
                                // Example: answer "cat##dog", blank 1 edited to "x", gives
                                // "cat#x#dog".
                                answerArray[mLayoutChildPosition] = trim;
                                for (int i = 0; i < answerArray.length; i++) {
                                    if (i == answerArray.length - 1) {
                                        if (i == mLayoutChildPosition) {
                                            builder.append(trim);
                                        } else {
                                            builder.append(answerArray[i]);
                                        }
                                    } else {
                                        if (i == mLayoutChildPosition) {
                                            builder.append(trim);
                                            builder.append("#");
                                        } else {
                                            builder.append(answerArray[i]);
                                            builder.append("#");
                                        }
                                    }
                                }

                            } else {
                                // With no stored answer, the blank count is one more than the
                                // number of matches AppUtils.matchRegex returns for "#". With two
                                // matches and blank 1 holding "x", the loop yields "#x#".
                                List<String> answerArray = AppUtils.matchRegex(mData.getAnswerContent(), "#");
                                int size = answerArray.size() + 1;
                                for (int i = 0; i < size; i++) {
                                    if (i == size - 1) {
                                        if (i == mLayoutChildPosition) {
                                            builder.append(trim);
                                        }
                                    } else {
                                        if (i == mLayoutChildPosition) {
                                            builder.append(trim);
                                            builder.append("#");
                                        } else {
                                            builder.append("#");
                                        }
                                    }

                                }
                            }
                            mData.setAnswer(builder.toString());


                            // Spaces become &nbsp; only for the page; the stored answer keeps
                            // plain spaces.
                            String resultAnswer = builder.toString().replace(" ", "&nbsp;");
                            // The content is wrapped in a fastjson object so the text reaches
                            // window.editContent as a quoted JSON string.
                            JSONObject jsonParams = new JSONObject();
                            jsonParams.put("content", resultAnswer);
                            mClozeWebview.evaluateJavascript("javascript:window.editContent(" + jsonParams.toString() + ")", null);

                        }
                    }
                });
            }
        });
        // The keyboard view is shown before the popup is placed on screen.
        mKeyboardUtil.showKeyboardView();
        // The popup spans the full width with its height set by its content. It is focusable so
        // the input box receives keys, and it has a background drawable so it can be dismissed.
        PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        PaintDrawable dw = new PaintDrawable();
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the WebView at the bottom of the window, where the keyboard sits over the
        // page.
        popupWindow.showAtLocation(mClozeWebview, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                String finalResult = mEtInput.getText().toString();
                String answer = mData.getAnswer();
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(answer)) {
                    // Padding each '#' with spaces keeps empty trailing blanks from being dropped
                    // by split: "cat##" becomes "cat #  # " and splits to three entries, which are
                    // trimmed below.
                    String[] answerArray = answer.replace("#", " # ").split("#");
                    answerArray[mLayoutChildPosition] = finalResult;
                    for (int i = 0; i < answerArray.length; i++) {
                        if (i == answerArray.length - 1) {
                            if (i == mLayoutChildPosition) {
                                builder.append(finalResult);
                            } else {
                                builder.append(answerArray[i].trim());
                            }
                        } else {
                            if (i == mLayoutChildPosition) {
                                builder.append(finalResult);
                                builder.append("#");
                            } else {
                                builder.append(answerArray[i].trim());
                                builder.append("#");
                            }
                        }
                    }

                } else {
                    // With no stored answer, the answer is rebuilt from the blank count, the same
                    // way as in the text watcher.
                    List<String> answerArray = AppUtils.matchRegex(mData.getAnswerContent(), "#");
                    int size = answerArray.size() + 1;
                    for (int i = 0; i < size; i++) {
                        if (i == size -1) {
                            if (i == mLayoutChildPosition){
                                builder.append(finalResult);
                            }
                        } else {
                            if (i == mLayoutChildPosition) {
                                builder.append(finalResult);
                                builder.append("#");
                            } else {
                                builder.append("#");
                            }
                        }

                    }
                }
                // The stored answer is final here. The posted runnable below checks whether every
                // blank is filled, and then uploads.
                mData.setAnswer(builder.toString());
                mHandlerChangeUI.post(new Runnable() {
                    @Override
                    public void run() {

                        // An empty answer splits to a single empty entry, so it counts as unfilled
                        // and hides the start button.
                        mAnswerList = Arrays.asList(mData.getAnswer().split("#", -1));
                        for (int i = 0; i < mAnswerList.size(); i++) { // 当前item的答案若有一空，则不放空亮
                            if (TextUtils.isEmpty(mAnswerList.get(i))) {
                                mTvStart.setVisibility(View.INVISIBLE);
                                break;
                            }
                            if (i == mAnswerList.size() - 1) { //当前item的所有空都答了
                                mTvStart.setVisibility(View.VISIBLE);
                                mRlUnfinish.setVisibility(View.VISIBLE);
                                upLoadAnswer();
                            }
                        }
                        // Tells the page the keyboard has closed so it can restore its layout.
                        if(mClozeWebview !=null){
                            mClozeWebview.evaluateJavascript("javascript:window.keyboardChange(" + "{type:'close'}" + ")", null);
                        }
                    }
                });
            }
        });
        view.post(new Runnable() {
            @Override
            public void run() {
                // The height the page should reserve is the popup height minus 88dp (converted by
                // DensityUtils.dp2px), as a fraction of the WebView height. For example, (900 −
                // 264) / 1800 ≈ 0.35 at density 3. It is measured in view.post so the popup has
                // been laid out.
                final float heightOfKb = (float) (view.getHeight() - DensityUtils.dp2px(mContext, 88.0F)) / mClozeWebview.getHeight();
                mHandlerChangeUI.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mClozeWebview != null) {
                            JSONObject jsonParams = new JSONObject();
                            jsonParams.put("type", "open");
                            jsonParams.put("kbHeight", heightOfKb);
                            mClozeWebview.evaluateJavascript("javascript:window.keyboardChange(" + jsonParams.toString() + ")", null);
                        }
                    }
                });
            }
        });

    }

    public void stopAll() {
        // Stops the audio and animation and drops the player; a later startPlay creates a new one.
        mIsPlaying = false;
        try {
            if (null != mMediaPlayer) {
                // A playing player is stopped first, then any player is released.
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                // The player is released and nulled whether or not it was playing.
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // The speaker icon is reset to its still image only if the animation was running.
        if (null != mLabaAnim) {
            if (mLabaAnim.isRunning()) {
                mLabaAnim.stop();
                mIvLaba.setImageResource(R.mipmap.p1);
            }
        }

    }

    /**
     * 上传小朋友做的结果
     */
    public void upLoadAnswer() {
        // mAnswerList is joined back with '#' so the uploaded answer keeps empty blanks in place.
        String result = "";
        for (int i = 0; i < mAnswerList.size(); i++) {
            String answer = mAnswerList.get(i);
            if (i == mAnswerList.size() - 1) {
                result += answer;
            } else {
                result += answer + "#";
            }
        }
        if (mVip == 1) {
            int maxScore = mData.getMaxScore();
            List<String> correctList = new ArrayList<>();
            if (!TextUtils.isEmpty(mData.getAnswerContent())) {
                // The whole answerContent is split on '|' for the single-blank case, so any listed
                // option counts as correct.
                correctList = Arrays.asList(mData.getAnswerContent().split("\\|"));
            }
            float level = 0;
            // A single blank scores 1 on a match and 0 otherwise, with no scaling by maxScore.
            if (mAnswerList.size() == 1) {
                for (int i = 0; i < correctList.size(); i++) {
                    if (TextUtils.equals(mAnswerList.get(0).trim(), correctList.get(i).trim())) {
                        level = 1;
                        break;
                    }
                }
            } else {
                if (!TextUtils.isEmpty(mData.getAnswerContent())) {
                    // For several blanks, each blank's '|' options are compared with its answer,
                    // and count adds one for each option that matches.
                    String[] sentenceSplit = mData.getAnswerContent().split("#");
                    int count = 0;
                    for (int i = 0; i < sentenceSplit.length; i++) {
                        String content = sentenceSplit[i];
                        if (!TextUtils.isEmpty(content)) {
                            String[] contentSplit = content.split("\\|");
                            for (int j = 0; j < contentSplit.length; j++) {
                                if (TextUtils.equals(contentSplit[j].trim(), mAnswerList.get(i).trim())) {
                                    count ++;
                                }
                            }
                        }
                    }
                    // The score is the fraction of matches times maxScore. For example, 2 of 3
                    // blanks with maxScore 1 gives 0.6667.
                    float ratio = (float)count / mAnswerList.size();
                    level = ratio * maxScore;
                }
            }


            // 固定使用点作小数分隔符，保证 Float.parseFloat 可以解析
            DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            // Rounding to two decimals: 0.6667 formats as ".67", which parses back as 0.67.
            String format = df.format(level);
            level = Float.parseFloat(format);
            mData.setScore(level);
            int rightLevel;
            // Bands on the rounded score: below 0.6 gives 0, 0.6 up to 0.8 gives 1, 0.8 up to 0.95
            // gives 2, and higher gives 3. For example, 0.67 gives 1.
            if (level < 0.6) {
                rightLevel = 0;
            } else if (level >= 0.6 && level < 0.8) {
                rightLevel = 1;
            } else if (level >= 0.8 && level < 0.95) {
                rightLevel = 2;
            } else {
                rightLevel = 3;
            }
            // The answer is stored in the same '#'-joined form that is uploaded.
            mData.setAnswer(result);
            updateIseScore(mActivity.homeworkId, mUserId, mData.getId(), level, mData.getMaxScore(), null, result, null, rightLevel, mData);
        } else {
            // The other branch records a fixed score of -10 and band 0 with the answer.
            mData.setScore(-10);
            mData.setAnswer(result);
            updateIseScore(mActivity.homeworkId, mUserId, mData.getId(), -10, mData.getMaxScore(), null, result, null, 0, mData);

        }

    }

    /**
     * 更新小朋友完成试题作业结果
     */
    public void updateIseScore(int homeworkId, String userId, int correctId, float score, int level, String
            voiceScore, String answer, String audio, int rightLevel, final ItemDetailBean.ListBean mData) {
        // The parameter named level carries the item's max score in both calls. Results arrive
        // through ActivityObserver bound to the host activity.
        sSharedApi.updateIseScore(homeworkId, userId, correctId, score, level, voiceScore, answer, audio, rightLevel)
                .compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<UpdateSentenceBean>(mActivity) {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                Toast.makeText(mActivity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                if (mActivity.loadingDialog != null && mActivity.loadingDialog.isShowing()) {
                    mActivity.loadingDialog.cancelIfShowing();
                }
                // needWait is set to true on any failure and cleared only by a "0000" reply. The
                // callbacks use the field, not the parameter of the same name.
                Type22Fragment.this.mData.setNeedWait(true);

            }

            @Override
            public void onResult(UpdateSentenceBean updateSentenceBean) {
                if (updateSentenceBean.getCode().equals("0000")) {
                    int status = Type22Fragment.this.mData.getStatus();
                    // A "0000" reply advances the item's status by one. That makes it no longer
                    // count as unanswered, so a later visit does not auto-play its audio.
                    Type22Fragment.this.mData.setStatus(status + 1);
                    Type22Fragment.this.mData.setNeedWait(false);
                    EventBus.getDefault().post(new NextCheckEvent());
                } else {
                    Toast.makeText(mActivity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                    if (mActivity.loadingDialog != null && mActivity.loadingDialog.isShowing()) {
                        mActivity.loadingDialog.cancelIfShowing();
                    }
                    Type22Fragment.this.mData.setNeedWait(true);
                }
            }
        });

    }

}
