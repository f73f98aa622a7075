/*
 * Shows one type-43 fill-in question in a web view loaded from a local HTML asset, plays its
 * question audio with an animated speaker icon, and uploads each answer the page reports. When the
 * fragment becomes visible it reads the item from its arguments, parses the item's readContent
 * JSON into the subject and its subquestions (mList), sets the buttons, builds a Type43WebBean and
 * loads the page. The page calls getData through the "AndroidWebView" bridge and gets that bean
 * back as JSON via window.initData, then reports edits through dataChange. Each edit is scored
 * locally and sent by updateIseScore. checkUpdate and upLoadAnswer2 walk the subquestions one at a
 * time, using mCheckPosition, to re-send answers whose earlier upload failed.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ClozeOptionBean;
import com.ly.teacher.lyteacher.bean.ItemDetailBean;
import com.ly.teacher.lyteacher.bean.NewHwBean;
import com.ly.teacher.lyteacher.bean.NextCheckEvent;
import com.ly.teacher.lyteacher.bean.NextEvent;
import com.ly.teacher.lyteacher.bean.Type43WebBean;
import com.ly.teacher.lyteacher.bean.UpdateSentenceBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.activity.NewHomeworkActivity;
import com.ly.teacher.lyteacher.utils.BaseFragment;
import com.ly.teacher.lyteacher.utils.X5WebView;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class Type43Fragment extends BaseFragment {
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.clozeWebview)
    X5WebView mClozeWebview;
    @BindView(R.id.iv_laba)
    ImageView mIvLaba;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.rl_unfinish)
    RelativeLayout mRlUnfinish;
    /**
     * Index of the subquestion most recently written by dataChange; it is reassigned to
     * cancelIndex when the page clears another blank.
     */
    private int mLayoutPosition;
    /**
     * Runs bridge callbacks on the thread that created the fragment, so that the views and the web
     * view are touched there and not on the bridge's calling thread.
     */
    private Handler mHandlerChangeUI = new Handler();
    private NewHwBean.TypeListBean mTypeListBean;
    private ItemDetailBean.ListBean mData;
    /**
     * Working copy of the subquestions, filled from the parsed readContent; dataChange writes
     * answers into its entries, and the unfinished-bar checks read them.
     */
    private List<ItemDetailBean.ListBean> mList = new ArrayList<>();
    /**
     * Payload that is serialized with Gson and passed to window.initData, either unmarked
     * (initTestData) or with per-blank right or wrong flags (initCheckTestData).
     */
    private Type43WebBean mType43WebBean;
    private NewHomeworkActivity mActivity;
    private String mUrl;
    private MediaPlayer mMediaPlayer;
    /**
     * Toggle state for the speaker icon. startPlay sets it true. Completion, handled errors,
     * IOException, stopAll and a second tap set it false.
     */
    private boolean mIsPlaying;
    private AnimationDrawable mLabaAnim;
    /**
     * Cache directory and file path used as the fallback when streaming fails; the downloaded file
     * is played locally instead.
     */
    private String mApkDir;
    private String mTargetName;
    /**
     * 1 selects local scoring in upLoadAnswer; any other value sends a fixed score of -10. It is
     * overwritten from preferences, default 0, each time the fragment becomes visible.
     */
    private int mVip = 1;
    private String mUserId;
    /**
     * -1 means no sequential re-send is running. Otherwise it is the index, in the subject's list,
     * of the item checkUpdate is handling.
     */
    private int mCheckPosition = -1;

    @Override
    protected void reLoad() {


    }

    @Override
    protected void initView() {
        getStateLayout().showSuccessView();
        // The stored int id is turned into a string once, for use in every score upload.
        mUserId = PrefsHelper.getInt2(mContext, "userId", 0) + "";
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            isFirst = true;
            mVip = PrefsHelper.getInt2(mContext, "vip", 0);
            Bundle bundle = getArguments();
            if (bundle != null) {
                mData = (ItemDetailBean.ListBean) bundle.getSerializable("data");
                boolean isLast = bundle.getBoolean("last", false);
                // The last item of an unfinished homework gets a button label. onViewClicked
                // dispatches on this label: "完成" submits and exits, "check" marks the answers, and
                // any other text moves to the next item.
                if (isLast && !mActivity.isFinish) {
                    if (mActivity.wrongBookId == 1) {
                        mTvNext.setText("完成");
                    } else {
                        mTvNext.setText("check");
                    }
                }
                if (mData != null) {
                    mTvNum.setText(mData.desc);
                    String readContent = mData.readContent;
                    // readContent holds JSON for the whole question; the subject (instruction,
                    // audio, content, image, direction) and the subquestion list come from it.
                    mTypeListBean = new Gson().fromJson(readContent, NewHwBean.TypeListBean.class);
                    if (!TextUtils.isEmpty(mTypeListBean.getSubject().instruction)) {
                        mTvDesc.setVisibility(View.VISIBLE);
                        mTvDesc.setText(mTypeListBean.getSubject().instruction);
                    }

                    // The unfinished bar and next button are shown only if every subquestion has
                    // an answer. For answers ["a","","c"] the loop breaks at i=1 and the bar stays
                    // invisible. For an empty list the loop never runs and visibility is left as
                    // it was.
                    mList.addAll(mTypeListBean.getList());
                    if (!mActivity.isFinish) {
                        for (int i = 0; i < mList.size(); i++) {
                            if (TextUtils.isEmpty(mList.get(i).getAnswer())) {
                                mRlUnfinish.setVisibility(View.INVISIBLE);
                                break;
                            }
                            if (i == mList.size() - 1) {
                                mRlUnfinish.setVisibility(View.VISIBLE);
                                mTvNext.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        mRlUnfinish.setVisibility(View.INVISIBLE);
                    }
                    String questionAudio = mTypeListBean.getSubject().getQuestionAudio();
                    // Autoplay depends only on the item's own answer field, not on the
                    // subquestions' answers.
                    if (!TextUtils.isEmpty(questionAudio)) {
                        //未作答时自动播放
                        if (TextUtils.isEmpty(mData.getAnswer())) {
                            startPlay(questionAudio);
                            //开始动画
                            mIvLaba.setImageResource(R.drawable.listenplayer);
                            mLabaAnim = (AnimationDrawable) mIvLaba.getDrawable();
                            if (mLabaAnim != null && !mLabaAnim.isRunning()) {
                                mLabaAnim.start();
                            }
                            mIvLaba.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mIvLaba.setVisibility(View.GONE);
                    }
                    // Runs last, so the payload is built from the fully filled mList and subject.
                    initType43();
                }
            }
        }
    }

    /**
     * Builds the marked payload. A blank is right (1) only when its whole trimmed answer equals
     * the whole trimmed answerContent; a null answer is always 0.
     */
    private void initCheckTestData() {
        mType43WebBean = new Type43WebBean();
        mType43WebBean.SubQuestionContent = mTypeListBean.getSubject().getQuestionContent();
        mType43WebBean.QuestionImage = mTypeListBean.getSubject().getQuestionImage();
        mType43WebBean.OptionalAnswer = mTypeListBean.getSubject().getDirection();
        ArrayList<Type43WebBean.SubQuestionListBean> subQuestionList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            String answer = mList.get(i).getAnswer();
            String answerContent = mList.get(i).getAnswerContent();
            int isRight = -1;
            // Unlike upLoadAnswer, there is no '#' splitting or '|' alternatives here. For content
            // "a|an" and answer "a" the result is 0, although the upload scores that blank as
            // right.
            if (answer != null && TextUtils.equals(answer.trim(), answerContent.trim())) {
                isRight = 1;
            } else {
                isRight = 0;
            }
            String replace = "";
            if (!TextUtils.isEmpty(mList.get(i).getAnswer())) {
                // Spaces become &nbsp; so the HTML page keeps them. An empty answer is sent as "".
                answer = mList.get(i).getAnswer().replace(" ", "&nbsp;");
                replace = answer;
            }
            Type43WebBean.SubQuestionListBean subQuestionListBean = new Type43WebBean.SubQuestionListBean(replace, isRight);
            subQuestionList.add(subQuestionListBean);
        }

        mType43WebBean.SubQuestionList = subQuestionList;

    }

    /**
     * Builds the unmarked payload. Every blank carries flag -1 and any existing answer, with
     * spaces as &nbsp;, so the page can restore previous input without showing marks.
     */
    private void initTestData() {
        mType43WebBean = new Type43WebBean();
        mType43WebBean.SubQuestionContent = mTypeListBean.getSubject().getQuestionContent();
        mType43WebBean.QuestionImage = mTypeListBean.getSubject().getQuestionImage();
        mType43WebBean.OptionalAnswer = mTypeListBean.getSubject().getDirection();
        ArrayList<Type43WebBean.SubQuestionListBean> subQuestionList = new ArrayList<>();
        for (int i = 0; i < mTypeListBean.getList().size(); i++) {
            ItemDetailBean.ListBean listBean = mTypeListBean.getList().get(i);
            String answer = TextUtils.isEmpty(listBean.getAnswer()) ? "" : listBean.getAnswer().replace(" ", "&nbsp;");
            Type43WebBean.SubQuestionListBean subQuestionListBean = new Type43WebBean.SubQuestionListBean(answer, -1);
            subQuestionList.add(subQuestionListBean);
        }
        mType43WebBean.SubQuestionList = subQuestionList;

    }

    private void initType43() {
        // The bridge object is registered before the page loads, so the page can call getData and
        // dataChange as soon as it runs.
        mClozeWebview.addJavascriptInterface(this, "AndroidWebView");
        AppUtils.configWebView(mClozeWebview);
        // The marked view is used when the activity is finished or the first subquestion's isCheck
        // is 1; this reads index 0, so mList must not be empty here.
        if (!mActivity.isFinish && mList.get(0).getIsCheck() != 1) {
            initTestData();
        } else {
            initCheckTestData();
        }
        // Text is scaled to 120 percent of the page's normal size.
        mClozeWebview.getSettings().setTextZoom(120);
        mClozeWebview.loadUrl("file:///android_asset/examQuestionModel/question43.html");

    }

    @Override
    public View getSuccView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_type43, null, false);
    }

    @OnClick({R.id.iv_laba, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_laba:
                if (mIsPlaying) {
                    mIsPlaying = false;
                    if (mMediaPlayer != null) {
                        // stop followed by reset returns the player to its idle state, so the next
                        // startPlay can set a new data source on the same instance.
                        mMediaPlayer.stop();
                        mMediaPlayer.reset();
                    }
                    //停止动画
                    if (mLabaAnim != null && mLabaAnim.isRunning()) {
                        mLabaAnim.stop();
                        mIvLaba.setImageResource(R.mipmap.listenplayer1);
                    }
                } else {
                    if (!TextUtils.isEmpty(mTypeListBean.getSubject().getQuestionAudio())) {
                        startPlay(mTypeListBean.getSubject().getQuestionAudio());
                        //开始动画
                        mIvLaba.setImageResource(R.drawable.listenplayer);
                        mLabaAnim = (AnimationDrawable) mIvLaba.getDrawable();
                        if (mLabaAnim != null && !mLabaAnim.isRunning()) {
                            mLabaAnim.start();
                        }
                    }
                }
                break;
            case R.id.tv_next:
                String nextContent = mTvNext.getText().toString();
                if (TextUtils.equals("完成", nextContent)) {
                    mActivity.exitWithSubmit();
                } else if (TextUtils.equals("check", nextContent)) {
                    // "check" is refused with a toast while any subquestion is still blank.
                    for (int i = 0; i < mList.size(); i++) {
                        if (TextUtils.isEmpty(mList.get(i).getAnswer())) {
                            Toast.makeText(mActivity, "请做完后check答案~", Toast.LENGTH_SHORT).show();
                            return;
                        }

                    }
                    // Marks the activity finished, then pushes the freshly flagged payload into
                    // the already loaded page instead of reloading it. Gson output is valid as a
                    // JavaScript object literal argument.
                    mActivity.isFinish = true;
                    initCheckTestData();
                    if (mClozeWebview != null) {
                        String srtJson = new Gson().toJson(mType43WebBean);
                        mClozeWebview.evaluateJavascript("javascript:window.initData(" + srtJson + ")", null);
                    }
                } else {
                    // Any other button text, including text set by the layout, asks the listener
                    // of NextEvent to advance.
                    EventBus.getDefault().post(new NextEvent());
                }
                break;
        }
    }

    /**
     * Plays audio from a URL or local path. The path is encoded twice, the player is reused or
     * recreated, and preparation is asynchronous; playback starts in onPrepared. On most errors
     * the file is downloaded to the cache and startPlay is called again with the local path. An
     * empty path only shows the expired toast.
     */
    private void startPlay(String audioUrl) {

        if (TextUtils.isEmpty(audioUrl)) {
            Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();
            return;
        }
        mIsPlaying = true;
        mUrl = AppUtils.encodeUrl(audioUrl);
        mUrl = AppUtils.encodeNonAscii(mUrl);
        boolean isPlaying = false;
        if (mMediaPlayer != null) {
            // isPlaying throws IllegalStateException on a released player. This happens after the
            // IOException branch below releases it without nulling it, and a fresh player replaces
            // it here.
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
            // setDataSource is only valid on an idle player, so reset runs first, whether or not
            // the player was just created.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(mUrl);
            mMediaPlayer.setVolume(1.0f, 1.0f);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // This one what/extra pair is treated as expired audio. It shows a toast,
                    // stops the icon and does not retry or download.
                    if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == -1005) {
                        Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();

                        //停止动画
                        if (mLabaAnim != null && mLabaAnim.isRunning()) {
                            mLabaAnim.stop();
                            mIvLaba.setImageResource(R.mipmap.listenplayer1);
                        }
                        mIsPlaying = false;
                        return true;
                    } else {
                        mApkDir = mContext.getExternalCacheDir().getAbsolutePath() + "/voice/download/";
                    }
                    File dirFile = new File(mApkDir);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    String userId = ("" + PrefsHelper.getInt2(mContext, "userId", 0));
                    // File name is user id + subquestion-item id + homework id. For user 12, item
                    // 345 and homework 67 it becomes ".../voice/download/1234567.mp3".
                    String name = mData.getId() + "" + mActivity.homeworkId;
                    mTargetName = mApkDir + userId + name + ".mp3";
                    // If the failing source already is the cached file, playing it again would
                    // repeat the error forever, so the chain stops here.
                    if (mTargetName.equals(audioUrl)) {
                        mIsPlaying = false;
                        if (mLabaAnim != null && mLabaAnim.isRunning()) {
                            mLabaAnim.stop();
                            mIvLaba.setImageResource(R.mipmap.listenplayer1);
                        }
                        return true;
                    }
                    File file = new File(mTargetName);
                    // A file from an earlier download is reused without fetching it again.
                    if (file.exists()) {
                        startPlay(mTargetName);
                    } else {
                        HttpUtils utils = new HttpUtils();
                        utils.download(audioUrl, mTargetName, true, true, new RequestCallBack<File>() {
                            @Override
                            public void onFailure(HttpException error, String msg) {
                                System.out.println(msg);
                                // The library's "already downloaded" message is treated as
                                // success, and the existing file is played.
                                if (msg.equals("maybe the file has downloaded completely")) {
                                    startPlay(mTargetName);
                                } else {
                                    mIsPlaying = false;
                                    if (mLabaAnim != null && mLabaAnim.isRunning()) {
                                        mLabaAnim.stop();
                                        mIvLaba.setImageResource(R.mipmap.listenplayer1);
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(ResponseInfo<File> responseInfo) {
                                String path = responseInfo.result.getPath();
                                startPlay(path);
                            }
                        });
                    }
                    // Returning true marks the error as handled, so the completion listener is not
                    // triggered for this failure.
                    return true;
                }
            });
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // start is only valid once preparation finishes; prepareAsync returns before
                    // that.
                    mMediaPlayer.start();
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mIsPlaying = false;
                    //停止动画
                    if (mLabaAnim != null && mLabaAnim.isRunning()) {
                        mLabaAnim.stop();
                        mIvLaba.setImageResource(R.mipmap.listenplayer1);
                    }
                }
            });
        } catch (IOException e) {
            // setDataSource failed. The icon is reset and the player is released but kept
            // referenced; the next startPlay detects this through isPlaying and replaces it.
            mIsPlaying = false;
            if (mLabaAnim != null && mLabaAnim.isRunning()) {
                mLabaAnim.stop();
                mIvLaba.setImageResource(R.mipmap.listenplayer1);
            }
            e.printStackTrace();
            mMediaPlayer.reset();
            mMediaPlayer.release();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mData == null) return;
            String questionAudio = mTypeListBean.getSubject().getQuestionAudio();
            for (int i = 0; i < mList.size(); i++) {
                if (!TextUtils.isEmpty(mList.get(i).getAnswer())) {
                    break;
                }
                if (i == mList.size() - 1) {
                    if (!TextUtils.isEmpty(questionAudio)) {
                        startPlay(questionAudio);
                        //开始动画
                        mIvLaba.setImageResource(R.drawable.listenplayer);
                        mLabaAnim = (AnimationDrawable) mIvLaba.getDrawable();
                        if (mLabaAnim != null && !mLabaAnim.isRunning()) {
                            mLabaAnim.start();
                        }
                        mIvLaba.setVisibility(View.VISIBLE);
                    } else {
                        mIvLaba.setVisibility(View.GONE);
                    }
                }
            }
        }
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
     * Stops and fully releases the player and nulls it, so a later startPlay builds a new one. It
     * also resets the icon.
     */
    public void stopAll() {
        mIsPlaying = false;
        try {
            // A playing player is stopped first, then any player is released.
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
        //停止动画
        if (mLabaAnim != null && mLabaAnim.isRunning()) {
            mLabaAnim.stop();
            mIvLaba.setImageResource(R.mipmap.listenplayer1);
        }
    }

    @JavascriptInterface
    public void dataChange(String used) {
        if (!TextUtils.isEmpty(used)) {
            ClozeOptionBean clozeOptionBean = new Gson().fromJson(used, ClozeOptionBean.class);
            mLayoutPosition = clozeOptionBean.index;
            mList.get(mLayoutPosition).setAnswer(clozeOptionBean.answer);
            upLoadAnswer(mList.get(mLayoutPosition));
            int cancelIndex = clozeOptionBean.cancelIndex;
            //需要清空上一个选中框的数据
            if (cancelIndex != -1) {
                mLayoutPosition = cancelIndex;
                mList.get(cancelIndex).setAnswer("");
                upLoadAnswer(mList.get(mLayoutPosition));
            }
            // The view and status changes are posted to the handler because this method runs on
            // the bridge's thread.
            mHandlerChangeUI.post(new Runnable() {
                @Override
                public void run() {
                    //此处判断状态
                    for (int i = 0; i < mList.size(); i++) {
                        if (TextUtils.isEmpty(mList.get(i).getAnswer())) {
                            // Item status is 0 while any blank is empty and 1 once all are filled;
                            // the bar follows the same rule as in onFragmentVisibleChange.
                            mData.setStatus(0);
                            mRlUnfinish.setVisibility(View.INVISIBLE);
                            break;
                        }
                        if (i == mList.size() - 1) {
                            mData.setStatus(1);
                            mRlUnfinish.setVisibility(View.VISIBLE);
                            mTvNext.setVisibility(View.VISIBLE);

                        }
                    }
                }
            });


        }
    }

    /**
     * Scores one subquestion and uploads it. The answer and answerContent are split on '#' into
     * blanks, and each content blank on '|' into accepted alternatives. A blank counts as right
     * when a trimmed alternative equals the trimmed answer. The score is right count divided by
     * content blank count. Example: content "a|an#the#in" and answer "an#a#in" give 2/3, formatted
     * "0.67", grade 1.
     */
    public void upLoadAnswer(ItemDetailBean.ListBean listBean) {
        //VIP
        if (mVip == 1) {
            float rightScore = 0;
            String grammar = listBean.getAnswerContent();
            String used = listBean.getAnswer();
            if (!TextUtils.isEmpty(used) && !TextUtils.isEmpty(grammar)) {
                // String.split drops trailing empty parts, so "a##" yields one element. Blanks
                // missing from the answer count as wrong, because the divisor is the content's
                // length.
                String[] usedArr = used.split("#");

                String[] grammarArr = grammar.split("#");
                int rightCounts = 0;
                for (int i = 0; i < usedArr.length; i++) {

                    if (i < grammarArr.length && !TextUtils.isEmpty(grammarArr[i])) {
                        String[] split = grammarArr[i].split("\\|");
                        for (int j = 0; j < split.length; j++) {
                            if (TextUtils.equals(split[j].trim(), usedArr[i].trim())) {
                                rightCounts++;
                                break;
                            }
                        }
                    }
                }
                rightScore = rightCounts / (float) grammarArr.length;
            }
            // "#.00" keeps two decimals and omits a zero integer part, so 0 formats as ".00" and
            // 2/3 as ".67"; both still parse. The US symbols guarantee a '.' separator for
            // parseFloat.
            String scoreFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(rightScore);
            float score = Float.parseFloat(scoreFormat);
            int grade = -1;
            // Grades: below 0.6 is 0, [0.6, 0.8) is 1, [0.8, 0.95) is 2, and everything else, such
            // as 1.00, is 3.
            if (score < 0.6) {
                grade = 0;
            } else if (score >= 0.6 && score < 0.8) {
                grade = 1;
            } else if (score >= 0.8 && score < 0.95) {
                grade = 2;
            } else {
                grade = 3;
            }
            updateIseScore(mActivity.homeworkId, mUserId, listBean.getId(), score,
                    listBean.getMaxScore(), null, listBean.getAnswer(), null, grade, listBean);
        } else {
            // When mVip is not 1, the whole item gets -10 and every upload is sent with score -10
            // and grade 0.
            mData.setScore(-10);
            updateIseScore(mActivity.homeworkId, mUserId, listBean.getId(), -10,
                    listBean.getMaxScore(), null, listBean.getAnswer(), null, 0, listBean);
        }
    }

    /**
     * One step of the re-send pass. An item flagged needWait, after a failed upload, is scored and
     * uploaded exactly as in upLoadAnswer. Any other item is skipped by advancing mCheckPosition
     * and calling checkUpdate again.
     */
    public void upLoadAnswer2(ItemDetailBean.ListBean listBean) {
        if (listBean.isNeedWait()) {

            //VIP
            if (mVip == 1) {
                float rightScore = 0;
                String grammar = listBean.getAnswerContent();
                String used = listBean.getAnswer();
                if (!TextUtils.isEmpty(used) && !TextUtils.isEmpty(grammar)) {
                    String[] usedArr = used.split("#");

                    String[] grammarArr = grammar.split("#");
                    int rightCounts = 0;
                    for (int i = 0; i < usedArr.length; i++) {

                        if (i < grammarArr.length && !TextUtils.isEmpty(grammarArr[i])) {
                            String[] split = grammarArr[i].split("\\|");
                            for (int j = 0; j < split.length; j++) {
                                if (TextUtils.equals(split[j].trim(), usedArr[i].trim())) {
                                    rightCounts++;
                                    break;
                                }
                            }
                        }
                    }
                    rightScore = rightCounts / (float) grammarArr.length;
                }
                String scoreFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(rightScore);
                float score = Float.parseFloat(scoreFormat);
                int grade = -1;
                if (score < 0.6) {
                    grade = 0;
                } else if (score >= 0.6 && score < 0.8) {
                    grade = 1;
                } else if (score >= 0.8 && score < 0.95) {
                    grade = 2;
                } else {
                    grade = 3;
                }
                updateIseScore(mActivity.homeworkId, mUserId, listBean.getId(), score,
                        listBean.getMaxScore(), null, listBean.getAnswer(), null, grade, listBean);
            } else {
                mData.setScore(-10);
                updateIseScore(mActivity.homeworkId, mUserId, listBean.getId(), -10,
                        listBean.getMaxScore(), null, listBean.getAnswer(), null, 0, listBean);
            }
        } else {
            mCheckPosition++;
            checkUpdate();
        }
    }

    /**
     * Drives the re-send pass over the subject's list. A successful upload in updateIseScore
     * advances mCheckPosition and calls back here. Once the index passes the end, it resets to -1
     * and posts NextCheckEvent. With three items and none pending, it skips 0, 1 and 2, then posts
     * the event.
     */
    public void checkUpdate() {
        List<ItemDetailBean.ListBean> list = mTypeListBean.getList();
        if (mCheckPosition == -1) {
            mCheckPosition = 0;
        }
        if (mCheckPosition < list.size()) {
            upLoadAnswer2(list.get(mCheckPosition));
        } else {
            mCheckPosition = -1;
            EventBus.getDefault().post(new NextCheckEvent());
        }
    }

    /**
     * Sends one score with the shared API, using RxSchedulers.applySchedulers for threading. On an
     * error or a code other than "0000", it toasts, closes the loading dialog, flags both the item
     * and mData as needWait so a later pass re-sends them, and sets mCheckPosition to -1, which
     * stops any running pass. On success it clears needWait and continues the pass only if one is
     * running.
     */
    public void updateIseScore(int exerciseId, String userId, int itemId, float score,
                               int maxScore, String bestScore, String audioContent, String audioLines, int grade,
                               ItemDetailBean.ListBean finalMData) {
        sSharedApi.updateIseScore(exerciseId, userId, itemId, score, maxScore, bestScore,
                audioContent, audioLines, grade)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<UpdateSentenceBean>(mActivity) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        Toast.makeText(mActivity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                        if (mActivity.loadingDialog != null && mActivity.loadingDialog.isShowing()) {
                            mActivity.loadingDialog.cancelIfShowing();
                        }
                        mCheckPosition = -1;
                        mData.setNeedWait(true);
                        finalMData.setNeedWait(true);
                    }

                    @Override
                    public void onResult(UpdateSentenceBean bean) {
                        if (!bean.getCode().equals("0000")) {
                            Toast.makeText(mActivity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                            if (mActivity.loadingDialog != null && mActivity.loadingDialog.isShowing()) {
                                mActivity.loadingDialog.cancelIfShowing();
                            }
                            mData.setNeedWait(true);
                            finalMData.setNeedWait(true);
                            mCheckPosition = -1;
                        } else {
                            finalMData.setNeedWait(false);
                            if (mCheckPosition != -1) {
                                mCheckPosition++;
                                checkUpdate();
                            }
                        }
                    }
                });
    }

    @JavascriptInterface
    public void getData() {
        mHandlerChangeUI.post(new Runnable() {
            @Override
            public void run() {
                if (mClozeWebview != null) {
                    String srtJson = new Gson().toJson(mType43WebBean);
                    mClozeWebview.evaluateJavascript("javascript:window.initData(" + srtJson + ")", null);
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
        mHandlerChangeUI.removeCallbacksAndMessages(null);
    }
}
