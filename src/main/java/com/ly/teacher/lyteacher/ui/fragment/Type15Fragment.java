/*
 * Shows one group of fill-in blanks as an HTML page in an X5WebView, plays the group's question
 * audio, and collects each blank's answer through a popup keyboard. onFragmentVisibleChange parses
 * the group from the "data" argument into mTypeListBean and mList, then initType15 builds
 * mType42WebBean and loads the page. The page asks for that payload through getData and reports a
 * tapped blank through getFocus, which opens showKeyboard. When the popup closes, the answer is
 * stored, scored locally by upLoadAnswer and sent through updateIseScore. checkUpdate,
 * upLoadAnswer2 and updateIseScore share mCheckPosition to resend, one at a time, the items still
 * flagged needWait.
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
import com.ly.teacher.lyteacher.utils.BaseFragment;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.X5WebView;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.KeyboardHelper;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on BaseFragment for mContext, the state layout, the visibility callback and sSharedApi,
 * and on a hosting NewHomeworkActivity for homework ids, flags and dialogs.
 */
public class Type15Fragment extends BaseFragment {


    /**
     * Renders the blanks page; the fragment itself is exposed to the page under the name
     * "AndroidWebView", and all later calls into the page go through evaluateJavascript.
     */
    @BindView(R.id.cloze_webview)
    X5WebView mClozeWebview;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.iv_laba)
    ImageView mIvLaba;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.rl_unfinish)
    RelativeLayout mRlUnfinish;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.rl_long)
    RelativeLayout mRlLong;
    /**
     * Sub-questions (blanks) of the group in page order, so an index sent by the page in getFocus
     * selects the entry here that receives the typed answer.
     */
    private List<ItemDetailBean.ListBean> mList=new ArrayList<>();
    private String mUrl;
    /**
     * Created lazily by startPlay, released by stopAll and onDestroy; mIsPlaying is what the
     * speaker button reads to decide between stop and play.
     */
    private MediaPlayer mMediaPlayer;
    private boolean mIsPlaying;
    /**
     * Item from the "data" argument; its readContent holds the group JSON, and its status, score
     * and needWait flags are updated as blanks are filled and uploaded.
     */
    private ItemDetailBean.ListBean mData;
    private AnimationDrawable mLabaAnim;
    /**
     * Cache folder and cache file path, both computed in the player's error listener when
     * streaming fails and a local copy is tried.
     */
    private String mApkDir;
    private String mTargetName;
    private NewHomeworkActivity mActivity;
    private String mUserId;
    /**
     * Starts at 1, which selects the local-scoring path in upLoadAnswer and upLoadAnswer2; any
     * other value uploads a score of -10 with level 0.
     */
    private int mVip = 1;
    /**
     * -1 means no resend pass is running; otherwise it is the index, in mTypeListBean.getList(),
     * of the next item checkUpdate will resend.
     */
    private int mCheckPosition = -1;
    /**
     * Payload serialized by Gson and passed to window.initData; rebuilt by initCheckTestData or
     * initTestData.
     */
    private Type42WebBean mType42WebBean;
    private NewHwBean.TypeListBean mTypeListBean;

    @Override
    protected void reLoad() {

    }


    @Override
    public View getSuccView() {
        // Layout type_15 provides the views bound above.
        return LayoutInflater.from(mContext).inflate(R.layout.type_15, null, false);
    }

    @Override
    protected void initView() {
        getStateLayout().showSuccessView();

        // The stored int id is turned into a string for updateScore; with no stored value it
        // becomes "0".
        mUserId = "" + PrefsHelper.getInt2(mContext, "userId", 0);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Later code dereferences mActivity without a null check, so the host must be a
        // NewHomeworkActivity.
        FragmentActivity activity = getActivity();
        if (activity instanceof NewHomeworkActivity) {
            mActivity = (NewHomeworkActivity) activity;
        }

    }

    private void initType15() {
        // The bridge is registered before loadUrl so that the page can already call getData and
        // getFocus when it runs.
        mClozeWebview.addJavascriptInterface(this, "AndroidWebView");
        AppUtils.configWebView(mClozeWebview);

        // Check mode, with right or wrong marks, is used when the homework is finished or the
        // first blank has been checked; mList must not be empty here.
        if (mActivity.isFinish||mList.get(0).getIsCheck()==1){
            initCheckTestData();
        }else {
            initTestData();
        }

        mClozeWebview.getSettings().setTextZoom(120);

        // The page receives mType42WebBean when it calls getData back through the bridge.
        mClozeWebview.loadUrl("file:///android_asset/examQuestionModel/question49.html");
    }

    /**
     * Builds the payload with a right/wrong mark per blank. For example, answerContent "a|an#the"
     * with answer "an#the" matches "an" in blank 0 and "the" in blank 1, so the mark is 1; answer
     * "an" alone has one part, so blank 1 finds no answer and the mark is 0.
     */
    private void initCheckTestData() {
        mType42WebBean = new Type42WebBean();
        mType42WebBean.SubQuestionContent = mList.get(0).getDirection();
        mType42WebBean.Title = mTypeListBean.getSubject().getQuestionContent();
        mType42WebBean.QuestionImage=mTypeListBean.getSubject().getQuestionImage();
        ArrayList<Type42WebBean.SubQuestionListBean> subQuestionListBeans = new ArrayList<>();

        for (int i = 0; i < mList.size(); i++) {
            ItemDetailBean.ListBean listBean = mList.get(i);
            // A null answer is treated as empty so the split and trim below work on a string.
            String answer = TextUtils.isEmpty(mList.get(i).getAnswer()) ? "" : mList.get(i).getAnswer();
            String answerContent = mList.get(i).getAnswerContent();
            boolean isRight=false;

            // With no answerContent the blank stays marked wrong.
            if (!TextUtils.isEmpty(answerContent)){
                // "#" separates several blanks inside one sub-question, each with its own
                // "|"-separated alternatives.
                if (answerContent.contains("#")){
                    String[] answers = answer.split("#");
                    String[] answerContents = answerContent.split("#");
                    isRight=true;
                    for (int j = 0; j < answerContents.length; j++) {
                        // A blank with empty expected content is skipped, so it accepts any
                        // answer.
                        if (TextUtils.isEmpty(answerContents[j])){
                            continue;
                        }
                        String[] split = answerContents[j].split("\\|");
                        for (int k = 0; k < split.length; k++) {
                            if (j < answers.length && TextUtils.equals(split[k].trim(),answers[j].trim())){
                                break;
                            }else{
                                // Only when the last alternative of a blank also fails is the
                                // sub-question marked wrong, and nothing later sets it back to
                                // right.
                                if (k==split.length-1){
                                    isRight=false;
                                }
                            }

                        }
                    }
                }else {
                    // Single blank: right as soon as the trimmed answer equals one trimmed
                    // alternative, e.g. " went " against "go|went".
                    String[] split = answerContent.split("\\|");
                    for (int j = 0; j < split.length; j++) {
                        if (TextUtils.equals(answer.trim(),split[j].trim())){
                            isRight=true;
                            break;
                        }else{
                            if (j==split.length-1){
                                isRight=false;
                            }
                        }

                    }

                }

            }

            // Spaces become &nbsp; so runs of spaces stay visible in the page.
            String shows=TextUtils.isEmpty(listBean.getAnswer())?"":listBean.getAnswer().replace(" ", "&nbsp;");

            // Mark is 1 for right and 0 for wrong; initTestData passes -1 so the page shows no
            // marks.
            subQuestionListBeans.add(new Type42WebBean.SubQuestionListBean(shows, listBean.getQuestionContent(),isRight?1:0));
        }

        mType42WebBean.SubQuestionList = subQuestionListBeans;

    }

    /**
     * Builds the payload without marks, iterating mTypeListBean.getList(), the same list that
     * mList was filled from.
     */
    private void initTestData() {
        mType42WebBean = new Type42WebBean();
        mType42WebBean.SubQuestionContent = mList.get(0).getDirection();
        mType42WebBean.Title = mTypeListBean.getSubject().getQuestionContent();
        mType42WebBean.QuestionImage=mTypeListBean.getSubject().getQuestionImage();
        ArrayList<Type42WebBean.SubQuestionListBean> subQuestionListBeans = new ArrayList<>();
        for (int i = 0; i < mTypeListBean.getList().size(); i++) {
            ItemDetailBean.ListBean listBean = mTypeListBean.getList().get(i);
            String shows=TextUtils.isEmpty(listBean.getAnswer())?"":listBean.getAnswer().replace(" ", "&nbsp;");
            subQuestionListBeans.add(new Type42WebBean.SubQuestionListBean(shows, listBean.getQuestionContent(),-1));
        }

        mType42WebBean.SubQuestionList = subQuestionListBeans;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        // Dropping queued runnables keeps posted page updates and the status loop from touching
        // views after the fragment is destroyed.
        mHandlerChangeUI.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            isFirst = true;
            Bundle arguments = getArguments();
            if (arguments != null) {
                mData = (ItemDetailBean.ListBean) arguments.getSerializable("data");
                // A finished homework hides the bottom bar; otherwise the bar and its button are
                // shown.
                if (mActivity.isFinish) {
                    mRlUnfinish.setVisibility(View.INVISIBLE);
                } else {
                    mRlUnfinish.setVisibility(View.VISIBLE);
                    mTvStart.setVisibility(View.VISIBLE);
                }
                // On the last page the button reads "完成" (submit and exit) when wrongBookId is 1,
                // else "check" (mark on the page); onViewClicked branches on this text.
                boolean isLast = arguments.getBoolean("last", false);
                if (isLast && !mActivity.isFinish) {
                    if (mActivity.wrongBookId==1){
                        mTvStart.setText("完成");
                    }else {
                        mTvStart.setText("check");
                    }
                }
                String readContent = mData.readContent;
                // readContent holds the whole group as JSON; its subject supplies instruction,
                // audio, title and image, and its list supplies the blanks.
                mTypeListBean = new Gson().fromJson(readContent, NewHwBean.TypeListBean.class);
                if (!TextUtils.isEmpty(mTypeListBean.getSubject().instruction)) {
                    mTvDesc.setVisibility(View.VISIBLE);
                    mTvDesc.setText(mTypeListBean.getSubject().instruction);
                }
                // Each visible change appends the parsed blanks to mList.
                mList.addAll(mTypeListBean.getList());
                if (mData!=null){
                    mTvNum.setText(mData.desc);


                    if (TextUtils.isEmpty(mTypeListBean.getSubject().getQuestionAudio())){
                        mIvLaba.setVisibility(View.GONE);
                    }else{
                        mIvLaba.setVisibility(View.VISIBLE);
                    }

                    // Audio plays on its own only when no blank has an answer or localAnswer: the
                    // loop breaks at the first answered blank and reaches the last index only if
                    // all are empty. With three blanks and blank 1 answered it stops at i = 1 and
                    // nothing plays.
                    for (int i = 0; i < mList.size(); i++) {
                        if (!TextUtils.isEmpty(mList.get(i).getAnswer())||!TextUtils.isEmpty(mList.get(i).localAnswer)) {
                            break;
                        }
                        if (i==mList.size()-1) {
                            String questionAudio = mTypeListBean.getSubject().getQuestionAudio();

                            if (!TextUtils.isEmpty(questionAudio)) {
                                mIvLaba.setImageResource(R.drawable.anim_yuyin);
                                mLabaAnim = (AnimationDrawable) mIvLaba.getDrawable();

                                if (mLabaAnim != null && !mLabaAnim.isRunning()) {
                                    mLabaAnim.start();
                                }
                                startPlay(questionAudio);
                            }
                        }
                    }
                    // Runs on every visible change, rebuilding the payload and reloading the page.
                    initType15();

                }
            }

        }
    }

    /**
     * Streams the given path; if the player reports an error, it falls back to a cached file under
     * the external cache, downloading it first when missing, and calls itself again with the local
     * path.
     */
    private void startPlay(String path) {

        if (path == null) {
            Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();
            return;
        }
        mIsPlaying = true;
        mUrl = path;
        mUrl = AppUtils.encodeUrl(mUrl);
        mUrl = AppUtils.encodeNonAscii(mUrl);
        if (mMediaPlayer != null) {
            boolean isPlaying = false;
            try {
                isPlaying = mMediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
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
            // reset returns the player to the idle state, which setDataSource requires whether the
            // player is new or reused.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(mUrl);
            mMediaPlayer.setVolume(1, 1);

            // prepareAsync returns at once; playback begins in the prepared listener below.
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mMediaPlayer, int what, int extra) {
                    // This what/extra pair ends the attempt with a toast and a stopped animation,
                    // and the error is reported as handled.
                    if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == -1005) {//网络异常或未连接
                        Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();
                        if (mLabaAnim != null && mLabaAnim.isRunning()) {
                            mLabaAnim.stop();
                            mIvLaba.setImageResource(R.mipmap.level_0);
                        }
                        mIsPlaying = false;
                        return true;
                    }else{
                        // Any other error leads to a local copy under voice/download in the
                        // external cache.
                        mApkDir = mContext.getExternalCacheDir().getAbsolutePath() + "/voice/download/";
                    }
                    File dir = new File(mApkDir);
                    //判断文件夹是否存在,如果不存在就创建，否则不创建
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    //下载后的文件名
                    String questionId = mData.getId() + "";
                    String homeworkId = mActivity.homeworkId + "";
                    String apkName = questionId + homeworkId;
                    // The file name joins user id, question id and homework id without separators,
                    // e.g. user 7, question 12, homework 340 gives
                    // ".../voice/download/712340.mp3".
                    mTargetName = mApkDir + PrefsHelper.getInt2(mContext, "userId", 0) + apkName + ".mp3";

                    File file = new File(mTargetName);
                    // A cached copy that itself fails to play stops here instead of being retried.
                    if (path.equals(mTargetName)) {
                        if (mLabaAnim != null && mLabaAnim.isRunning()) {
                            mLabaAnim.stop();
                            mIvLaba.setImageResource(R.mipmap.level_0);
                        }
                        mIsPlaying = false;
                        return true;
                    }
                    // An existing cached file is played directly; otherwise it is downloaded to
                    // the same path with xUtils HttpUtils.
                    if (file.exists()) {
                        //打开文件
                        startPlay(mTargetName);
                    } else {
                        //下载
                        HttpUtils http = new HttpUtils();
                        http.download(path, mTargetName, true
                                , true, new RequestCallBack<File>() {
                                    @Override
                                    public void onFailure(HttpException e, String s) {
                                        System.out.println(s);
                                        // This xUtils failure message is treated as an already
                                        // complete download, so the cached file is played.
                                        if (s.equals("maybe the file has downloaded completely")) {


                                            startPlay(mTargetName);

                                        } else {
                                            // Any other download failure clears the playing flag
                                            // and resets the icon to level_0.
                                            mIsPlaying = false;
                                            if (mLabaAnim != null && mLabaAnim.isRunning()) {
                                                mLabaAnim.stop();
                                                mIvLaba.setImageResource(R.mipmap.level_0);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onSuccess(ResponseInfo<File> info) {
                                        String filePath = info.result.getPath();
                                        // Plays the downloaded file; if that path equals
                                        // mTargetName and it fails too, the guard above stops the
                                        // chain.
                                        startPlay(filePath);

                                    }
                                });
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call the completion listener.
                    return true;
                }
            });

            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Normal end of playback clears the flag and puts the static level_0 icon
                    // back.
                    mIsPlaying = false;

                    if (mLabaAnim != null && mLabaAnim.isRunning()) {
                        mLabaAnim.stop();
                        mIvLaba.setImageResource(R.mipmap.level_0);
                    }
                }
            });

        } catch (IOException e) {
            // setDataSource throws IOException for an unreadable source; the player is then
            // stopped and released.
            e.printStackTrace();
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Same autoplay rule as onFragmentVisibleChange, but here the icon is animated before the
        // audio path is checked; while mList is empty the loop does nothing.
        if (isVisibleToUser) {
            for (int i = 0; i < mList.size(); i++) {
                if (!TextUtils.isEmpty(mList.get(i).getAnswer())||!TextUtils.isEmpty(mList.get(i).localAnswer)) {
                    break;
                }
                if (i==mList.size()-1) {
                    mIvLaba.setImageResource(R.drawable.anim_yuyin);
                    mLabaAnim = (AnimationDrawable) mIvLaba.getDrawable();

                    if (mLabaAnim != null && !mLabaAnim.isRunning()) {
                        mLabaAnim.start();
                    }
                    String questionAudio = mTypeListBean.getSubject().getQuestionAudio();
                    if (!TextUtils.isEmpty(questionAudio)) {
                        startPlay(questionAudio);
                    }
                }
            }

        }


    }

    @OnClick({R.id.iv_laba, R.id.tv_start})
    public void onViewClicked(View view) {
        // The speaker toggles playback; the bottom button acts according to its current label.
        switch (view.getId()) {
            case R.id.tv_start:
                String text=mTvStart.getText().toString();
                // "完成" requires every blank to have an answer or a localAnswer; the item status
                // becomes 1 and the activity submits and exits.
                if (TextUtils.equals("完成",text)){
                    for (int i = 0; i < mList.size(); i++) {
                        if (TextUtils.isEmpty(mList.get(i).getAnswer())&&TextUtils.isEmpty(mList.get(i).localAnswer)) {
                            Toast.makeText(mActivity, "请完成当前题目~", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (i==mList.size()-1) {
                            mData.setStatus(1);
                        }
                    }
                    mActivity.exitWithSubmit();
                }else if (TextUtils.equals("check",text)){


                    // "check" counts only getAnswer, not localAnswer; isFinish is then set so the
                    // marked payload is pushed to the page and the page stays in check mode.
                    for (int i = 0; i < mList.size(); i++) {
                        if (TextUtils.isEmpty(mList.get(i).getAnswer())) {
                            Toast.makeText(mActivity, "请做完后check答案~", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    mActivity.isFinish=true;
                    initCheckTestData();
                    if (mClozeWebview != null) {
                        String json = new Gson().toJson(mType42WebBean);

                        String go = "javascript:window.initData(" + json + ")";
                        mClozeWebview.evaluateJavascript(go, null);
                    }


                }else{
                    // Any other label moves on with NextEvent after the same completeness check,
                    // setting status 1 first.
                    for (int i = 0; i < mList.size(); i++) {
                        if (TextUtils.isEmpty(mList.get(i).getAnswer())&&TextUtils.isEmpty(mList.get(i).localAnswer)) {
                            mActivity.showTip("提示", "做完本题才能回答下一题");
                            return;
                        }
                        if (i==mList.size()-1) {
                            mData.setStatus(1);
                        }
                    }
                    EventBus.getDefault().post(new NextEvent());
                }
                break;
            case R.id.iv_laba:
                if (mIsPlaying) {
                    // stop then reset leaves the player idle and reusable by the next startPlay.
                    mIsPlaying = false;
                    if (mMediaPlayer != null) {
                        mMediaPlayer.stop();
                        mMediaPlayer.reset();
                    }
                    if (mLabaAnim != null && mLabaAnim.isRunning()) {
                        mLabaAnim.stop();
                        mIvLaba.setImageResource(R.mipmap.level_0);
                    }

                } else {
                    // The icon is animated after startPlay is called, so the animation starts even
                    // while the audio is still preparing.
                    String questionAudio = mTypeListBean.getSubject().getQuestionAudio();

                    if (!TextUtils.isEmpty(questionAudio)) {
                        startPlay(questionAudio);
                        mIvLaba.setImageResource(R.drawable.anim_yuyin);
                        mLabaAnim = (AnimationDrawable) mIvLaba.getDrawable();
                        if (mLabaAnim != null && !mLabaAnim.isRunning()) {
                            mLabaAnim.start();
                        }
                    }

                }

                break;
        }
    }

    private KeyboardHelper mKeyboardUtil;
    /**
     * Created anew by each showKeyboard call; it is read again in the text watcher and the dismiss
     * listener.
     */
    public EditText mEtInput;
    /**
     * Blank being edited, set by getFocus before showKeyboard; -1 until the page reports a blank.
     */
    private int mLayoutPosition=-1;

    /**
     * Opens a popup with a custom keyboard for blank mLayoutPosition, mirrors every edit into the
     * page, saves and uploads the answer on dismiss, and tells the page the keyboard's height once
     * laid out.
     */
    public void showKeyboard() {
        final View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_keyboard2, null);
        mEtInput = popupView.findViewById(R.id.et_input);
        final KeyboardView keyboardView = popupView.findViewById(R.id.keyboard_view);
        mKeyboardUtil = new KeyboardHelper(this.getActivity(), mEtInput, keyboardView);
        // Prefills with the saved answer and puts the cursor at the end.
        mEtInput.setText(mList.get(mLayoutPosition).getAnswer());
        if (!TextUtils.isEmpty(mEtInput.getText().toString())) {
            mEtInput.setSelection(mEtInput.getText().toString().length());
        }
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is mirrored into the page as it is typed, with spaces turned into
                // &nbsp;.
                mHandlerChangeUI.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mClozeWebview != null) {
                            JSONObject jsonParams = new JSONObject();
                            jsonParams.put("content", mEtInput.getText().toString().replace(" ", "&nbsp;"));
                            mClozeWebview.evaluateJavascript("javascript:window.editContent(" + jsonParams.toString() + ")", null);
                        }

                    }
                });
            }
        });
        // The helper binds the keyboard view to mEtInput.
        mKeyboardUtil.showKeyboardView();
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);// 取得焦点
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup is anchored to the bottom of the web view's window.
        popupWindow.showAtLocation(mClozeWebview, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The typed text becomes the blank's answer and is scored and uploaded at once;
                // upLoadAnswer needs non-null answerContent.
                mList.get(mLayoutPosition).setAnswer(mEtInput.getText().toString());
                upLoadAnswer(mList.get(mLayoutPosition));

                mHandlerChangeUI.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any empty blank sets status 0 and hides the bottom bar; only when all
                        // are filled is status 1 set and the bar and button shown.
                        for (int i = 0; i < mList.size(); i++) {
                            if (TextUtils.isEmpty(mList.get(i).getAnswer())) {
                                mData.setStatus(0);
                                mRlUnfinish.setVisibility(View.INVISIBLE);
                                break;
                            }

                            if (i==mList.size()-1) {

                                mData.setStatus(1);
                                mRlUnfinish.setVisibility(View.VISIBLE);
                                mTvStart.setVisibility(View.VISIBLE);

                            }
                        }



                        if (mClozeWebview != null) {
                            // Lets the page drop the space it kept for the keyboard.
                            mClozeWebview.evaluateJavascript("javascript:window.keyboardChange(" + "{type:'close'}" + ")", null);
                        }

                    }
                });
            }
        });
        // Deferred with post so the popup has been laid out and getHeight is not 0.
        popupView.post(new Runnable() {
            @Override
            public void run() {
                // Keyboard height as a fraction of the web view, minus 88dp; e.g. popup 700px,
                // 88dp = 264px at density 3 and web view 1500px give (700 - 264) / 1500 ≈ 0.29.
                final float keyboardHeight = (float) (popupView.getHeight() - DensityUtils.dp2px(mContext, 88)) / mClozeWebview.getHeight();
                mHandlerChangeUI.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mClozeWebview != null) {
                            JSONObject jsonParams = new JSONObject();
                            jsonParams.put("type", "open");
                            jsonParams.put("kbHeight", keyboardHeight);
                            mClozeWebview.evaluateJavascript("javascript:window.keyboardChange(" + jsonParams.toString() + ")", null);
                        }

                    }
                });
            }
        });
    }

    /**
     * Created with the looper of the thread that constructs the fragment; bridge calls and page
     * updates are posted here before they touch the web view.
     */
    private Handler mHandlerChangeUI = new Handler();

    /**
     * Called by the page to get its data; the current payload is sent back through
     * window.initData.
     */
    @JavascriptInterface
    public void getData() {



        mHandlerChangeUI.post(new Runnable() {
            @Override
            public void run() {
                if (mClozeWebview != null) {
                    String json = new Gson().toJson(mType42WebBean);

                    String go = "javascript:window.initData(" + json + ")";
                    mClozeWebview.evaluateJavascript(go, null);
                }

            }
        });


    }

    @JavascriptInterface
    public void getFocus(final String position) {

        mHandlerChangeUI.post(new Runnable() {
            @Override
            public void run() {
                int index;
                try {
                    index = Integer.parseInt(position);
                } catch (NumberFormatException e) {
                    return;
                }
                if (index < 0 || index >= mList.size()) {
                    return;
                }
                mLayoutPosition=index;

                showKeyboard();
            }
        });

    }

    /**
     * A playing player is stopped first, then any player is released; startPlay creates a new one.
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
        // The icon goes back to level_0 only if the animation was running.
        if (mLabaAnim != null && mLabaAnim.isRunning()) {
            mLabaAnim.stop();
            mIvLaba.setImageResource(R.mipmap.level_0);
        }
    }

    /**
     * Resends the group's items one at a time: from -1 it starts at 0, each call hands one item to
     * upLoadAnswer2, and a successful upload advances and calls back here. With two items the pass
     * visits 0, 1, then 2, which resets to -1 and posts NextCheckEvent.
     */
    public void checkUpdate(){
        List<ItemDetailBean.ListBean> list=mTypeListBean.getList();
        if (mCheckPosition==-1){
            mCheckPosition=0;
        }
        if (mCheckPosition<list.size()){
            ItemDetailBean.ListBean listBean = list.get(mCheckPosition);
            upLoadAnswer2(listBean);
        }else{
            mCheckPosition=-1;
            EventBus.getDefault().post(new NextCheckEvent());
        }
    }
    /**
     * Scoring is all or nothing: 1 when the trimmed answer equals any "|"-separated alternative,
     * or, for several "#"-separated blanks, when every blank does (see blanksScore); else 0. For
     * example, answerContent "go|goes" with answer " goes" scores 1. Both answer and
     * answerContent must be non-null here.
     */
    public void upLoadAnswer(ItemDetailBean.ListBean data) {


        // Score is 1 for an exact trimmed match with any alternative, so "go|goes" against " goes"
        // gives 1; multi-blank content is rescored by blanksScore.
        if (mVip == 1) {
            float score = 0;
            String[] split = data.getAnswerContent().split("\\|");
            for (int j = 0; j < split.length; j++) {

                if (TextUtils.equals(data.getAnswer().trim(), split[j].trim())){
                    score = 1f;
                }

            }
            if (data.getAnswerContent().contains("#")) {
                score = blanksScore(data);
            }

            // Locale.US keeps "." as the separator so parseFloat can read the result; 0 formats as
            // ".00" and parses back to 0.0.
            DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            score=Float.parseFloat(df.format(score));
            // Levels are 0 below 0.6, 1 below 0.8, 2 below 0.95, else 3; since the score here is 0
            // or 1, only levels 0 and 3 occur.
            int level = 0;
            if (score<0.6d) {
                level = 0;
            } else if (score>=0.6d&&score<0.8d) {
                level = 1;
            } else if (score>=0.8d&&score<0.95d) {
                level = 2;
            } else {
                level = 3;
            }

            updateIseScore(mActivity.homeworkId, mUserId,
                    data.getId(), score, data.getMaxScore(), null,
                    data.getAnswer(), null, level,mData);
        } else {
            // The other branch stores and uploads -10 with level 0.
            mData.setScore((float)-10);
            updateIseScore(mActivity.homeworkId, mUserId,
                    data.getId(), -10, data.getMaxScore(), null,
                    data.getAnswer(), null, 0,mData);
        }

    }

    /**
     * 1 when each "#"-separated blank of the answer equals one of the "|"-separated alternatives
     * of its blank in answerContent, else 0. An empty blank in answerContent accepts anything.
     */
    private float blanksScore(ItemDetailBean.ListBean data) {
        // Splitting "x#y" gives two parts; an answer with fewer parts than blanks fails the
        // missing blanks unless their expected content is empty.
        String[] answers = data.getAnswer().split("#");
        String[] answerContents = data.getAnswerContent().split("#");
        for (int i = 0; i < answerContents.length; i++) {
            boolean blankRight = TextUtils.isEmpty(answerContents[i]);
            for (String alternative : answerContents[i].split("\\|")) {
                if (i < answers.length && TextUtils.equals(answers[i].trim(), alternative.trim())) {
                    blankRight = true;
                }
            }
            if (!blankRight) {
                return 0;
            }
        }
        return 1f;
    }

    /**
     * Resend step of the check pass: items no longer flagged needWait are skipped by advancing and
     * calling checkUpdate again, others are scored as in upLoadAnswer.
     */
    public void upLoadAnswer2(ItemDetailBean.ListBean data) {

        // Each skipped item adds one level of recursion through checkUpdate.
        if (!data.isNeedWait()) {//已经上传成功跳过
            mCheckPosition++;
            checkUpdate();

            return;

        }

        if (mVip == 1) {
            float score = 0;
            String[] split = data.getAnswerContent().split("\\|");
            for (int j = 0; j < split.length; j++) {

                if (TextUtils.equals(data.getAnswer().trim(), split[j].trim())){
                    score = 1f;
                }
            }
            if (data.getAnswerContent().contains("#")) {
                score = blanksScore(data);
            }
            DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            score = Float.parseFloat(df.format(score));
            int level = 0;
            if (score < 0.6d) {
                level = 0;
            } else if (score >= 0.6d && score < 0.8d) {
                level = 1;
            } else if (score >= 0.8d && score < 0.95d) {
                level = 2;
            } else {
                level = 3;
            }

            updateIseScore(mActivity.homeworkId, mUserId,
                    data.getId(), score, data.getMaxScore(), null,
                    data.getAnswer(), null, level,mData);
        } else {
            mData.setScore(-10);
            updateIseScore(mActivity.homeworkId, mUserId,
                    data.getId(), -10, data.getMaxScore(), null,
                    data.getAnswer(), null, 0,mData);
        }

    }

    /**
     * Sends one score through sSharedApi on the schedulers from RxSchedulers. Code "0000" counts
     * as success and clears needWait on the item; any other code or an error toasts, closes the
     * loading dialog, flags mData and the item as needing resend, and ends any check pass.
     */
    public void updateIseScore(int homeworkId, String userId, int itemId,
                               float score, int maxScore, String phone, String result, String code, int level, ItemDetailBean.ListBean data) {
        sSharedApi.updateScore(homeworkId,  userId,  itemId,
                score,  maxScore,  phone,  result,  code,  level)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<UpdateSentenceBean>(mActivity) {
                       @Override
                       public void onResult(UpdateSentenceBean result) {
                           if (!result.getCode().equals("0000")) {
                               Toast.makeText(mActivity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();

                               if (mActivity.loadingDialog != null && mActivity.loadingDialog.isShowing()) {
                                   mActivity. loadingDialog.cancelIfShowing();
                               }
                               mData.setNeedWait(true);
                               data.setNeedWait(true);
                               // Setting -1 stops the pass, and the next checkUpdate starts again
                               // from the first item.
                               mCheckPosition=-1;

                           } else {
                               data.setNeedWait(false);
                               // Only continues when a check pass is running; uploads made when
                               // the keyboard closes leave mCheckPosition at -1 and stop here.
                               if (mCheckPosition!=-1){
                                   mCheckPosition++;
                                   checkUpdate();
                               }

                           }

                       }

                       @Override
                       public void handleError(Throwable e) {
                           super.handleError(e);
                           Toast.makeText(mActivity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                           if (mActivity.loadingDialog != null && mActivity.loadingDialog.isShowing()) {
                               mActivity. loadingDialog.cancelIfShowing();
                           }
                           mCheckPosition=-1;
                           mData.setNeedWait(true);
                           data.setNeedWait(true);
                       }
                   }
                );
    }


}
