/*
 * Renders one homework question page and records, scores and submits the student's answers. A type
 * 96 question shows text, an image, audio, video and a photo-upload button. Every other type
 * parses its readContent into a subject plus a list of sub-questions and renders them in a WebView
 * loaded from a bundled HTML page. That page calls back through the JavaScript bridge methods
 * (getData, getFocus, nextBigQuestion, showBigPicture). Typed answers go through a popup keyboard
 * into '#'-separated answer strings kept in mList, are scored locally or remotely, and are sent
 * through updateIseScore. checkUpdate then walks the list via mCheckPosition to resend pending
 * items. onAttach must supply the NewHomeworkActivity before any other method runs, because nearly
 * all of them read mActivity.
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
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.google.gson.Gson;

import cn.jzvd.Jzvd;

import com.lidroid.xutils.HttpUtils;
import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ItemDetailBean;
import com.ly.teacher.lyteacher.bean.NewHwBean;
import com.ly.teacher.lyteacher.bean.NextCheckEvent;
import com.ly.teacher.lyteacher.bean.NextEvent;
import com.ly.teacher.lyteacher.bean.OpenNoteDialogEvent;
import com.ly.teacher.lyteacher.bean.SoonScoreBean;
import com.ly.teacher.lyteacher.bean.Type44WebBean;
import com.ly.teacher.lyteacher.bean.UpdateNoteEvent;
import com.ly.teacher.lyteacher.bean.UpdateSentenceBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.activity.BigPicActivity;
import com.ly.teacher.lyteacher.ui.activity.NewHomeworkActivity;
import com.ly.teacher.lyteacher.ui.dialogfragment.NoteDialogFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.UploadNotesDialogFragment;
import com.ly.teacher.lyteacher.utils.BaseFragment;
import com.ly.teacher.lyteacher.utils.X5WebView;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.widget.MyJZVideoPlayer;
import com.ly.teacher.lyteacher.widget.KeyboardHelper;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

/**
 * Receives UpdateNoteEvent and OpenNoteDialogEvent through EventBus. It acts on them only when its
 * page index equals the activity's current position, so several live pages do not all react to one
 * event.
 */
public class Type95Fragment extends BaseFragment {
    /**
     * Sub-questions of a non-96 question, filled from readContent. The page's focus callback
     * indexes it through mLayoutPosition, and the submit, next and bridge checks all scan it for
     * missing answers.
     */
    List<ItemDetailBean.ListBean> mList = new ArrayList<>();
    /**
     * The single player for instruction audio. startPlay creates it lazily, and onPageEnd and
     * onDestroy release it and set it to null so the next startPlay builds a fresh one.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * The animation taken from whichever speaker icon started playback. Every stop path
     * (completion, click, page end, stopAnim) stops it and puts the static icon back.
     */
    private AnimationDrawable mLabaAnim;
    private NewHomeworkActivity mActivity;
    /**
     * Input field inside the keyboard popup. It is created when showKeyboard builds a popup and is
     * read by the dismiss listener, the done listener and the text watcher.
     */
    public EditText mEtInput;
    /**
     * A null value makes the next showKeyboard inflate a new popup. getFocus clears it unless the
     * focus change came from the done key.
     */
    private PopupWindow mPopupWindow;
    @BindView(R.id.tv_long_content)
    TextView mTvLongContent;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.iv_laba)
    ImageView mIvLaba;
    @BindView(R.id.iv_laba2)
    ImageView mIvLaba2;
    /**
     * Decides whether a speaker click stops playback or starts it. startPlay sets it, and
     * completion, stopAnim, onPageEnd and the video prepare listener clear it.
     */
    private boolean mIsPlaying;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.ll_btn)
    LinearLayout mLlBtn;
    /**
     * Full path of the local cache file for audio that failed to stream. It is built in the error
     * listener and compared with the playing path so a failing cache file is not replayed forever.
     */
    String mTargetName;
    /**
     * Set when the done key asks the page to move to the next blank. The getFocus call that
     * follows then keeps the existing popup instead of dropping it.
     */
    private boolean mIsNext;
    /**
     * This page's index in the pager. It is compared with the activity's current position to
     * filter EventBus events.
     */
    private int mPosition;
    /**
     * True when the stored class name is one of the three names listed in initView. fastAnswer
     * then uses its lower star thresholds.
     */
    private boolean mIsSmallStudent;

    @Override
    protected void initView() {
        getStateLayout().showSuccessView();
        // A missing user id reads as 0, so mUserId becomes the string "0" and is sent as the user
        // id in that case.
        mUserId = "" + PrefsHelper.getInt2(mContext, "userId", 0);
        String classname = PrefsHelper.getString2(mContext, "classname");
        if (TextUtils.equals("一年级", classname) || TextUtils.equals("二年级", classname) || TextUtils.equals("三年级", classname)) {
            mIsSmallStudent = true;
        }
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position", 0);
            boolean last = getArguments().getBoolean("last", false);
            if (last) {
                // mActivity comes from onAttach and is set only when the host is a
                // NewHomeworkActivity.
                if (!mActivity.isFinish) {
                    if (mActivity.wrongBookId != 1) {
                        mTvNext.setVisibility(View.INVISIBLE);
                    }
                    mTvNext.setText("提交");
                }
            }
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {
        super.onFragmentVisibleChange(isVisibleToUser);
        if (isVisibleToUser) {
            // Re-read on every visit so upLoadAnswer picks its scoring path from the current vip
            // value.
            mVip = PrefsHelper.getInt2(mContext, "vip", 0);
            isFirst = true;
            Bundle arguments = getArguments();
            if (arguments != null) {
                mData = (ItemDetailBean.ListBean) arguments.getSerializable("data");
                boolean last = arguments.getBoolean("last", false);
                int position = arguments.getInt("position");

                mVpPosition = position;
                if (last) {
                    if (!mActivity.isFinish) {
                        if (mActivity.wrongBookId == 1) {
                            mTvNext.setText("提交");
                        } else {
                            mTvNext.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                if (mActivity.isFinish) {
                    mTvNext.setVisibility(View.INVISIBLE);
                } else {
                    mTvNext.setVisibility(View.VISIBLE);
                }
                if (mData != null) {
                    // Type 96 answers are photos: the WebView is hidden, and the notes button
                    // becomes the upload entry.
                    if (mData.getType() == 96) {
                        mClozeWebview.setVisibility(View.GONE);
                        mTvNotes.setVisibility(View.VISIBLE);
                        mTvNum.setText(mData.desc);
                        if (!TextUtils.isEmpty(mData.directionId)) {
                            mTvDesc.setVisibility(View.VISIBLE);
                            mTvDesc.setText(mData.directionId);
                        }
                        if (TextUtils.isEmpty(mData.getQuestionAudio())) {
                            mIvLaba.setVisibility(View.GONE);
                        } else {
                            mIvLaba.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(mData.getQuestionVideo())) {
                            mJzPlayer.setVisibility(View.VISIBLE);
                            // Turns off the player's resume-from-saved-progress, so the question
                            // video opens from its start.
                            Jzvd.SAVE_PROGRESS = false;
                            mJzPlayer.setUp(mData.getQuestionVideo(), "");
                            // When the video becomes ready while audio is flagged as playing, the
                            // audio, the flag and the speaker animation are reset.
                            mJzPlayer.setPrepareListener(() -> {
                                if (mIsPlaying) {
                                    mIsPlaying = false;
                                    try {
                                        if (mMediaPlayer != null) {
                                            mMediaPlayer.reset();
                                        }
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    }
                                    if (mLabaAnim != null && mLabaAnim.isRunning()) {
                                        mLabaAnim.stop();
                                        mIvLaba.setImageResource(com.ly.teacher.lyteacher.R.mipmap.icon_laba2);
                                    }
                                }
                            });
                        }
                        AppUtils.setStyledText(mData.getQuestionContent(), mTvLongContent);
                        if (!TextUtils.isEmpty(mData.getQuestionImage())) {
                            mIvImg.setVisibility(View.VISIBLE);
                            AppUtils.loadImage(mData.paragraphPosition, mIvImg, mActivity, mData.getQuestionImage());
                        } else {
                            mIvImg.setVisibility(View.GONE);
                        }

                        // A type 96 answer is JSON whose "pic" field holds an array of pictures.
                        // With three pictures the label gets "(3)" appended. Finished homework
                        // shows the view-pictures label and unfinished homework shows the upload
                        // label. A parse failure is only printed and the label stays as it was.
                        String answer = mData.getAnswer();
                        if (!TextUtils.isEmpty(answer)) {
                            try {
                                JSONObject json = JSON.parseObject(answer);
                                JSONArray jsonArray = new JSONArray(json.getString("pic"));
                                if (jsonArray.length() != 0) {
                                    if (mActivity.isFinish) {
                                        mTvNotes.setText("查看图片(" + jsonArray.length() + ")");
                                    } else {
                                        mTvNotes.setText("拍照上传(" + jsonArray.length() + ")");
                                    }
                                } else {
                                    if (mActivity.isFinish) {
                                        mTvNotes.setText("查看图片");
                                    } else {
                                        mTvNotes.setText("拍照上传");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } else {
                        // Every other type carries its sub-questions as JSON in readContent. Gson
                        // turns it into a TypeListBean whose list is appended to mList and whose
                        // subject supplies the shared audio, direction text and check settings.
                        mClozeWebview.setVisibility(View.VISIBLE);

                        String readContent = mData.readContent;
                        mTypeListBean = new Gson().fromJson(readContent, NewHwBean.TypeListBean.class);
                        mList.addAll(mTypeListBean.getList());
                        mTvNum.setText(mData.desc);
                        //指令音频
                        if (TextUtils.isEmpty(mTypeListBean.getSubject().getQuestionAudio())) {
                            mIvLaba2.setVisibility(View.GONE);
                        } else {
                            mIvLaba2.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(mTypeListBean.getSubject().directionId)) {
                            mTvDesc.setVisibility(View.VISIBLE);
                            mTvDesc.setText(mTypeListBean.getSubject().directionId);
                        }
                        // 所有小题都未作答时自动播放指令音频
                        for (int i = 0; i < mList.size() && TextUtils.isEmpty(mList.get(i).getAnswer())
                                && TextUtils.isEmpty(mList.get(i).localAnswer); i++) {
                            // The loop continues only while each sub-question has neither an
                            // answer nor a localAnswer, so reaching the last index means nothing
                            // is answered yet. With three sub-questions and the second answered,
                            // it stops at i = 1 and nothing plays. An empty list never enters the
                            // loop.
                            if (i == mList.size() - 1) {
                                String questionAudio = mTypeListBean.getSubject().getQuestionAudio();
                                if (!TextUtils.isEmpty(questionAudio)) {
                                    mIvLaba2.setImageResource(com.ly.teacher.lyteacher.R.drawable.qs_laba_anim);
                                    mLabaAnim = (AnimationDrawable) mIvLaba2.getDrawable();
                                    if (mLabaAnim != null && !mLabaAnim.isRunning()) {
                                        mLabaAnim.start();
                                    }
                                    startPlay(questionAudio);
                                }
                            }
                        }
                        //题目批改状态
                        if (mTypeListBean.getSubject().examNumber == 1) {
                            if (mTypeListBean.getSubject().checkDesc == 0) {
                                mTvNotes.setVisibility(View.GONE);
                            } else {
                                mTvNotes.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mTvNotes.setVisibility(View.GONE);
                        }
                        // Must follow the mList fill above, because initType44 reads mList.get(0)
                        // to choose between answer mode and check mode.
                        initType44();
                    }
                }
            }
        }
    }


    @Override
    protected void reLoad() {

    }

    /**
     * Registers this fragment under the name "AndroidWebView" for the page's JavaScript and builds
     * mType44WebBean before loadUrl. The page can then fetch it through getData at any time after
     * loading. Check mode is used when the homework is finished or the first sub-question's
     * isCheck is 1. Otherwise the blank answer-mode data is built.
     */
    private void initType44() {
        mClozeWebview.addJavascriptInterface(Type95Fragment.this, "AndroidWebView");
        AppUtils.configWebView(mClozeWebview);
        if (!mActivity.isFinish && (mList.get(0).getIsCheck() != 1)) {
            initTestData();
        } else {
            initCheckTestData();
        }
        // Text zoom is a percentage of the default size of 100, so 120 draws page text 20 percent
        // larger.
        mClozeWebview.getSettings().setTextZoom(120);
        mClozeWebview.loadUrl("file:///android_asset/examQuestionModel/question95.html");

    }

    /**
     * Builds the check-mode data. Each sub-question gets a check string of '1'/'0' marks that the
     * page uses to show right and wrong. Answers are compared trimmed and lower-cased against
     * '|'-separated alternatives. If the user answer or the correct answer is empty, the check
     * string stays empty.
     */
    private void initCheckTestData() {
        mType44WebBean = new Type44WebBean();
        mType44WebBean.Title = mTypeListBean.getSubject().getQuestionContent();
        mType44WebBean.questionContent = mTypeListBean.getSubject().getDirection();
        mType44WebBean.QuestionImage = mTypeListBean.getSubject().getQuestionImage();
        mType44WebBean.questionVideo = mTypeListBean.getSubject().getQuestionVideo();
        ArrayList<Type44WebBean.SubQuestionListBean> listBeans = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            ItemDetailBean.ListBean listBean = mList.get(i);
            String userAnswer = mList.get(i).getAnswer();
            String correctAnswer = mList.get(i).getAnswerContent();
            StringBuilder checkStr = new StringBuilder();
            if (!TextUtils.isEmpty(correctAnswer) && !TextUtils.isEmpty(userAnswer)) {
                // Without '#' the whole answer is one blank and yields one mark. For example,
                // correct "a|b" and user " B" gives "1".
                if (!correctAnswer.contains("#")) {
                    String[] split = correctAnswer.split("\\|");
                    for (int j = 0; j < split.length; j++) {
                        if (TextUtils.equals(userAnswer.toLowerCase().trim(), split[j].toLowerCase().trim())) {
                            checkStr.append("1");
                            break;
                        } else if (j == split.length - 1) {
                            checkStr.append("0");
                        }
                    }
                } else {
                    // With '#', each blank is marked separately and the marks are joined by '#'.
                    // Correct "cat|kitten#dog" with user "Kitten#cow" traces to "1" then "#" for
                    // blank 0 and "0" for blank 1, giving "1#0". A user blank beyond the correct
                    // list, or one whose correct entry is empty, adds no mark.
                    String[] userAnswerArray = userAnswer.split("#");
                    String[] correctAnswerArray = correctAnswer.split("#");
                    for (int m = 0; m < userAnswerArray.length; m++) {
                        if (m < correctAnswerArray.length && !TextUtils.isEmpty(correctAnswerArray[m])) {
                            String[] singleAnswerArray = correctAnswerArray[m].split("\\|");
                            for (int n = 0; n < singleAnswerArray.length; n++) {
                                if (TextUtils.equals(singleAnswerArray[n].toLowerCase().trim(), userAnswerArray[m].toLowerCase().trim())) {
                                    checkStr.append("1");
                                    if (m != userAnswerArray.length - 1) {
                                        checkStr.append("#");
                                    }
                                    break;
                                } else if (n == singleAnswerArray.length - 1) {
                                    checkStr.append("0");
                                    if (m != userAnswerArray.length - 1) {
                                        checkStr.append("#");
                                    }
                                }
                            }
                        }
                    }
                }

            }
            String userAnswer1;
            if (TextUtils.isEmpty(listBean.getAnswer())) {
                userAnswer1 = "";
            } else {
                // Spaces become &nbsp; so the page does not collapse them.
                userAnswer1 = listBean.getAnswer().replace(" ", "&nbsp;");
            }

            // Each row carries the shown answer, the correct answer, the stem, the check string
            // and a display number such as "1. " for the first row.
            Type44WebBean.SubQuestionListBean subQuestionListBean = new Type44WebBean.SubQuestionListBean(userAnswer1, listBean.getAnswerContent(), listBean.getQuestionContent(), checkStr.toString(), (i + 1) + ". ");
            subQuestionListBean.questionImage = listBean.getQuestionImage();
            listBeans.add(subQuestionListBean);
        }
        mType44WebBean.SubQuestionList = listBeans;
    }

    /**
     * Builds the answer-mode data, where nothing is graded yet. Every blank is marked "-1", and
     * the user's current answer is sent with spaces as &nbsp; as in check mode.
     */
    private void initTestData() {
        mType44WebBean = new Type44WebBean();
        mType44WebBean.Title = mTypeListBean.getSubject().getQuestionContent();
        mType44WebBean.questionContent = mTypeListBean.getSubject().getDirection();
        mType44WebBean.QuestionImage = mTypeListBean.getSubject().getQuestionImage();
        mType44WebBean.questionVideo = mTypeListBean.getSubject().getQuestionVideo();
        ArrayList<Type44WebBean.SubQuestionListBean> listBeans = new ArrayList<>();
        for (int i = 0; i < mTypeListBean.getList().size(); i++) {
            ItemDetailBean.ListBean listBean = mTypeListBean.getList().get(i);
            String userAnswer;
            if (TextUtils.isEmpty(listBean.getAnswer())) {
                userAnswer = "";
            } else {
                userAnswer = listBean.getAnswer().replace(" ", "&nbsp;");
            }
            // The -1 limit keeps trailing empty parts, so "x#y#" counts as three blanks and
            // produces "-1#-1#-1".
            String[] correctAnswer = listBean.getAnswerContent().split("#", -1);
            StringBuilder checkStr = new StringBuilder();
            for (int j = 0; j < correctAnswer.length; j++) {
                if (j == correctAnswer.length - 1) {
                    checkStr.append("-1");
                } else {
                    checkStr.append("-1");
                    checkStr.append("#");
                }
            }
            Type44WebBean.SubQuestionListBean subQuestionListBean = new Type44WebBean.SubQuestionListBean(userAnswer, listBean.getAnswerContent(), listBean.getQuestionContent(), checkStr.toString(), (i + 1) + ". ");
            subQuestionListBean.questionImage = listBean.getQuestionImage();
            listBeans.add(subQuestionListBean);
        }
        mType44WebBean.SubQuestionList = listBeans;
    }

    /**
     * Plays instruction audio from a URL or cached file path. An empty path only calls stopAnim.
     * Otherwise the path is encoded, any current playback is stopped, and the player is reset and
     * prepared asynchronously. The listeners are attached after prepareAsync, but their callbacks
     * are delivered through the calling thread's looper, so they are in place when preparation
     * finishes.
     */
    final void startPlay(String path) {
        if (TextUtils.isEmpty(path)) {
            stopAnim();
            return;
        }
        mIsPlaying = true;
        mUrl = AppUtils.encodeUrl(path);
        mUrl = AppUtils.encodeNonAscii(mUrl);
        // isPlaying throws IllegalStateException on a player in an invalid state. That player is
        // dropped and a new one is used.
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
            // reset returns the player to its idle state, which setDataSource requires whether the
            // player is new or reused.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(mUrl);
            mMediaPlayer.setVolume(1.0f, 1.0f);
            mMediaPlayer.prepareAsync();
            // 在线播放失败时改为下载到本地缓存后播放
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {

                // This error pair stops the animation and goes no further. Any other error first
                // sets the cache directory under the external cache.
                if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == -1005) {
                    stopAnim();
                    return true;
                } else {
                    mApkDir = mContext.getExternalCacheDir().getAbsolutePath() + "/voice/download/";
                }
                // mkdirs creates the whole download directory chain on first use.
                File sdFile = new File(mApkDir);
                if (!sdFile.exists()) {
                    sdFile.mkdirs();
                }

                // The cache name joins the user id, question id, homework id and a fixed suffix
                // without separators. User 7, question 12 and homework 30 give
                // "71230subQuestion.mp3" in the download directory.
                String format = "" + mData.getId() + mActivity.homeworkId;
                mTargetName = mApkDir + ("" + PrefsHelper.getInt2(mContext, "userId", 0)) + format + "subQuestion.mp3";
                File file = new File(mTargetName);
                // An existing non-empty cache file is replayed through startPlay with the local
                // path. A zero-length file, or the cache file itself failing, is treated as expired
                // audio.
                if (file.exists()) {
                    if (file.length() != 0 && !TextUtils.equals(path, mTargetName)) {
                        startPlay(mTargetName);
                    } else {
                        stopAnim();
                    }
                } else {
                    HttpUtils httpUtils = new HttpUtils();
                    // Fetches the remote file into the cache path. Type95DownloadCallback receives
                    // this fragment and handles the result.
                    httpUtils.download(path, mTargetName, true, true, new Type95DownloadCallback(this));

                }
                // Returning true marks the error as handled, so the completion listener is not
                // called for a failed stream.
                return true;
            });
            mMediaPlayer.setOnPreparedListener((mp) ->
                    //开始播放
                    mMediaPlayer.start()
            );
            //播放完成的监听
            mMediaPlayer.setOnCompletionListener(mp -> {
                mIsPlaying = false;
                if (mLabaAnim != null && mLabaAnim.isRunning()) {
                    mLabaAnim.stop();
                    mIvLaba.setImageResource(com.ly.teacher.lyteacher.R.mipmap.icon_laba2);
                    mIvLaba2.setImageResource(com.ly.teacher.lyteacher.R.mipmap.icon_laba2);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // Reached when setDataSource rejects the path. The player is stopped and released
            // here.
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
    }

    /**
     * Shared stop path for audio that cannot be played. It shows the expired-audio toast every
     * time it runs, including for an empty path.
     */
    final void stopAnim() {
        Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();
        if (mLabaAnim != null && mLabaAnim.isRunning()) {
            mLabaAnim.stop();
            mIvLaba.setImageResource(com.ly.teacher.lyteacher.R.mipmap.icon_laba2);
            mIvLaba2.setImageResource(com.ly.teacher.lyteacher.R.mipmap.icon_laba2);
        }
        mIsPlaying = false;
    }


    @Override
    public void onPageEnd() {
        super.onPageEnd();
        Jzvd.releaseAllVideos();
        try {
            // A playing player is stopped first. Any player is then released, and the next
            // startPlay creates a new one.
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
            mIvLaba.setImageResource(com.ly.teacher.lyteacher.R.mipmap.icon_laba2);
            mIvLaba2.setImageResource(com.ly.teacher.lyteacher.R.mipmap.icon_laba2);
        }
        mIsPlaying = false;
    }

    @OnClick({R.id.iv_laba, R.id.tv_next, R.id.tv_notes, R.id.iv_laba2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_laba2:
            case R.id.iv_laba:
                if (mIsPlaying) {
                    mIsPlaying = false;
                    try {
                        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                            mMediaPlayer.stop();
                            mMediaPlayer.reset();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    if (mLabaAnim != null && mLabaAnim.isRunning()) {
                        mLabaAnim.stop();
                        mIvLaba.setImageResource(com.ly.teacher.lyteacher.R.mipmap.icon_laba2);
                        mIvLaba2.setImageResource(com.ly.teacher.lyteacher.R.mipmap.icon_laba2);
                    }

                } else {
                    if (mData.getType() == 96) {
                        if (!TextUtils.isEmpty(mData.getQuestionAudio())) {
                            Jzvd.goOnPlayOnPause();
                            startPlay(mData.getQuestionAudio());
                            mIvLaba.setImageResource(com.ly.teacher.lyteacher.R.drawable.qs_laba_anim);
                            mLabaAnim = (AnimationDrawable) mIvLaba.getDrawable();
                            if (mLabaAnim != null && !mLabaAnim.isRunning()) {
                                mLabaAnim.start();
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(mTypeListBean.getSubject().getQuestionAudio())) {
                            Jzvd.goOnPlayOnPause();
                            startPlay(mTypeListBean.getSubject().getQuestionAudio());
                            mIvLaba2.setImageResource(com.ly.teacher.lyteacher.R.drawable.qs_laba_anim);
                            mLabaAnim = (AnimationDrawable) mIvLaba2.getDrawable();
                            if (mLabaAnim != null && !mLabaAnim.isRunning()) {
                                mLabaAnim.start();
                            }
                        }
                    }
                }
                break;
            case R.id.tv_next:
                // The label decides the action. With the submit label, type 96 without a photo
                // answer opens a confirm dialog, and any other case submits the homework through
                // the activity.
                if (TextUtils.equals("提交", mTvNext.getText().toString())) {
                    if (mData.getType() == 96) {
                        if (TextUtils.isEmpty(mData.getAnswer())) {
                            NoteDialogFragment dialogFragment = new NoteDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("content", "提交作业");
                            bundle.putBoolean("isPic", true);
                            dialogFragment.setArguments(bundle);
                            dialogFragment.show(getChildFragmentManager(), null);
                        } else {
                            mActivity.exitWithSubmit();
                        }
                    } else {
                        // Every sub-question needs an answer or a localAnswer. The first gap shows
                        // a toast and stops. The status becomes 1 only when the loop reaches the
                        // last index, so an empty list submits without changing the status.
                        for (int i = 0; i < mList.size(); i++) {
                            if ((TextUtils.isEmpty(mList.get(i).getAnswer())) && TextUtils.isEmpty(mList.get(i).localAnswer)) {
                                Toast.makeText(mActivity, "请完成当前题目~", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (i == mList.size() - 1) {
                                mData.setStatus(1);
                            }
                        }

                        mActivity.exitWithSubmit();
                    }

                } else {
                    // Same checks for the next button, except that completion posts NextEvent for
                    // the activity to move on, and a gap shows a tip instead of a toast.
                    if (mData.getType() == 96) {
                        if (TextUtils.isEmpty(mData.getAnswer())) {
                            NoteDialogFragment dialogFragment = new NoteDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("content", "下一题");
                            bundle.putBoolean("isPic", true);
                            dialogFragment.setArguments(bundle);
                            dialogFragment.show(getChildFragmentManager(), null);
                        } else {
                            EventBus.getDefault().post(new NextEvent());
                        }
                    } else {

                        for (int i = 0; i < mList.size(); i++) {
                            if ((TextUtils.isEmpty(mList.get(i).getAnswer())) && TextUtils.isEmpty(mList.get(i).localAnswer)) {
                                mActivity.showTip("提示", "做完本题才能回答下一题");
                                return;
                            }
                            if (i == mList.size() - 1) {
                                mData.setStatus(1);
                            }
                        }
                        EventBus.getDefault().post(new NextEvent());
                    }
                }
                break;
            case R.id.tv_notes:
                upNoteDialog();
                break;
        }
    }


    @BindView(R.id.cloze_webview)
    X5WebView mClozeWebview;


    ItemDetailBean.ListBean mData;
    private NewHwBean.TypeListBean mTypeListBean;
    private String mUrl;

    /**
     * Both question types share the fragment_type96 layout, which holds the native views and the
     * WebView.
     */
    @Override
    public View getSuccView() {
        View view = LayoutInflater.from(mContext).inflate(com.ly.teacher.lyteacher.R.layout.fragment_type96, null, false);
        return view;
    }

    private String mApkDir;

    private Type44WebBean mType44WebBean;
    @BindView(R.id.rl_long)
    RelativeLayout mRlLong;
    @BindView(R.id.rl_unfinish)
    RelativeLayout mRlUnfinish;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_notes)
    TextView mTvNotes;
    @BindView(R.id.jz_player)
    MyJZVideoPlayer mJzPlayer;
    /**
     * 1 selects real scoring in upLoadAnswer and upLoadAnswer2. Any other value submits a fixed
     * score of -10 with zero stars.
     */
    private int mVip;


    private String mUserId;

    private int mVpPosition;
    /**
     * Index into mList of the sub-question the page last focused. It stays -1 until the first
     * getFocus call.
     */
    int mLayoutPosition = -1;
    /**
     * Index of the blank inside that sub-question's '#'-separated answer.
     */
    private int mLayoutChildPosition;

    /**
     * The bridge methods may be called off the UI thread, so they post their view work through
     * this handler. onDestroy clears its queue.
     */
    private Handler mHandlerChangeUI = new Handler();


    @JavascriptInterface
    public void nextBigQuestion() {
        mHandlerChangeUI.post(() -> {
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
            mPopupWindow = null;
        });
        for (int i = 0; i < mList.size(); i++) {
            if ((TextUtils.isEmpty(mList.get(i).getAnswer())) && TextUtils.isEmpty(mList.get(i).localAnswer)) {
                mActivity.showTip("提示", "做完本题才能回答下一题");
                return;
            }
            if (i == mList.size() - 1) {
                mData.setStatus(1);
            }
        }
        EventBus.getDefault().post(new NextEvent());
    }

    @JavascriptInterface
    public void getFocus(String position) {
        mHandlerChangeUI.post(() -> {
            if (!TextUtils.isEmpty(position)) {
                String[] s = position.split(",");
                mLayoutPosition = Integer.parseInt(s[0]);
                mLayoutChildPosition = Integer.parseInt(s[1]);
                if (!mIsNext) {
                    mPopupWindow = null;
                }
                mIsNext = false;
                showKeyboard();
            }
        });
    }

    @JavascriptInterface
    public void showBigPicture(String data) {
        BigPicActivity.start(mContext, data);
    }

    @JavascriptInterface
    public void getData() {
        mHandlerChangeUI.post(() -> {
            if (mClozeWebview != null) {
                Gson gson = new Gson();
                String s = gson.toJson(mType44WebBean);
                if (mTypeListBean.getSubject().checkDesc != 0) {
                    s = s.replace("___", "__");
                }
                mClozeWebview.evaluateJavascript("javascript:window.initData(" + s + ")", null);
            }
        });

    }

    /**
     * Opens the keyboard popup for the focused blank. The popup is built on the first call or
     * after a reset; otherwise an existing hidden popup is shown again. Dismissing the popup,
     * pressing done and typing each merge the input into the sub-question's '#'-separated answer.
     * After that the input is filled with the focused blank's current text.
     */
    public void showKeyboard() {
        if (mPopupWindow == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_keyboard, null);
            mEtInput = view.findViewById(R.id.et_input);
            KeyboardView keyboardView = view.findViewById(R.id.keyboard_view);
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new PaintDrawable());
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPopupWindow.showAtLocation(mClozeWebview, Gravity.BOTTOM, 0, 0);
            mPopupWindow.setOnDismissListener(() -> {
                // Merges the input into the stored answer on dismiss. Padding '#' to " # " stops
                // split from dropping trailing empty blanks, for example "a#" becomes ["a ", " "].
                // The blanks are then trimmed and rejoined, so "a#b" with blank 1 set to "c"
                // becomes "a#c".
                String content = mEtInput.getText().toString();
                String s = mList.get(mLayoutPosition).getAnswer();
                String[] oldAnswer = null;
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(s)) {
                    s = s.replace("#", " # ");
                    oldAnswer = s.split("#");
                    oldAnswer[mLayoutChildPosition] = content;
                    for (int i = 0; i < oldAnswer.length; i++) {
                        if (i == oldAnswer.length - 1) {
                            if (i == mLayoutChildPosition) {
                                builder.append(content);
                            } else {
                                builder.append(oldAnswer[i].trim());
                            }
                        } else {
                            if (i == mLayoutChildPosition) {
                                builder.append(content);
                                builder.append("#");
                            } else {
                                builder.append(oldAnswer[i].trim());
                                builder.append("#");
                            }
                        }
                    }
                } else {
                    // With no stored answer, the blank count is one more than the entries
                    // AppUtils.matchRegex returns for '#' on the correct answer. With three blanks
                    // and blank 1 set to "x", the loop builds "#x#": blank 0 adds "#", blank 1
                    // adds "x#", and the last blank adds nothing.
                    List<String> strings = AppUtils.matchRegex(mList.get(mLayoutPosition).getAnswerContent(), "#");
                    int length = strings.size() + 1;
                    for (int i = 0; i < length; i++) {
                        if (i == length - 1) {
                            if (i == mLayoutChildPosition) {
                                builder.append(content);
                            }
                        } else {
                            if (i == mLayoutChildPosition) {
                                builder.append(content);
                                builder.append("#");
                            } else {
                                builder.append("#");
                            }
                        }
                    }
                }
                mList.get(mLayoutPosition).setAnswer(builder.toString());
                // Any empty blank marks both the question and the sub-question as waiting and
                // closes the keyboard through CloseKeyboardRunnable. A fully filled answer goes to
                // FinishClozeRunnable instead.
                String[] split = builder.toString().split("#", -1);

                for (int i = 0; i < split.length; i++) {
                    if (TextUtils.isEmpty(split[i])) {
                        mData.setNeedWait(true);
                        mList.get(mLayoutPosition).setNeedWait(true);
                        mHandlerChangeUI.post(new CloseKeyboardRunnable(this));
                        return;
                    }
                }
                mHandlerChangeUI.post(new FinishClozeRunnable(this));
            });

            KeyboardHelper helper = new KeyboardHelper(getActivity(), mEtInput, keyboardView);
            helper.showKeyboardView();
            helper.setDoneListener(() -> {
                // Merges the input the same way as on dismiss. If a blank is still empty, the
                // sub-question is marked waiting and the page is asked to focus the next blank.
                // mIsNext lets the resulting getFocus keep this popup.
                String content = mEtInput.getText().toString();
                String s = mList.get(mLayoutPosition).getAnswer();
                StringBuilder builder = new StringBuilder();
                String[] oldAnswer = null;
                if (!TextUtils.isEmpty(s)) {
                    s = s.replace("#", " # ");
                    oldAnswer = s.split("#");

                    oldAnswer[mLayoutChildPosition] = content;

                    for (int j = 0; j < oldAnswer.length; j++) {
                        if (j == oldAnswer.length - 1) {
                            if (j == mLayoutChildPosition) {
                                builder.append(content);
                            } else {
                                builder.append(oldAnswer[j].trim());
                            }
                        } else {
                            if (j == mLayoutChildPosition) {
                                builder.append(content);
                                builder.append("#");
                            } else {
                                builder.append(oldAnswer[j].trim());
                                builder.append("#");
                            }
                        }
                    }
                } else {
                    List<String> strings = AppUtils.matchRegex(mList.get(mLayoutPosition).getAnswerContent(), "#");
                    int length = strings.size() + 1;
                    for (int i = 0; i < length; i++) {
                        if (i == length - 1) {
                            if (i == mLayoutChildPosition) {
                                builder.append(content);
                            }
                        } else {
                            if (i == mLayoutChildPosition) {
                                builder.append(content);
                                builder.append("#");
                            } else {
                                builder.append("#");
                            }
                        }
                    }
                }
                mList.get(mLayoutPosition).setAnswer(builder.toString());
                String[] split = builder.toString().split("#", -1);
                for (int i = 0; i < split.length; i++) {
                    if (TextUtils.isEmpty(split[i])) {
                        mData.setNeedWait(true);
                        mList.get(mLayoutPosition).setNeedWait(true);
                        mIsNext = true;
                        mClozeWebview.evaluateJavascript("javascript:window.nextSubQuestion()", null);
                        return;
                    }
                }
                // All blanks are filled, so the question status is recomputed. Any sub-question
                // without an answer gives 0. Reaching the last index gives 1 and shows the
                // rl_unfinish view. The current sub-question is then uploaded and the page
                // advances.
                for (int l = 0; l < mList.size(); l++) {
                    if (TextUtils.isEmpty(mList.get(l).getAnswer())) {
                        mData.setStatus(0);
                        break;
                    } else if (l == mList.size() - 1) {
                        mData.setStatus(1);
                        mRlUnfinish.setVisibility(View.VISIBLE);
                    }
                }
                upLoadAnswer(mList.get(mLayoutPosition));
                mIsNext = true;
                mClozeWebview.evaluateJavascript("javascript:window.nextSubQuestion()", null);
            });
            view.post(() -> {
                // Sends the keyboard height as a fraction of the WebView height so the page can
                // make room. For example, a 900 px popup minus 88 dp (264 px at density 3) leaves
                // 636 px, which over an 1800 px WebView gives about 0.353. view.post defers the
                // measurement until the popup has been laid out.
                int kbHeight = view.getHeight() - DensityUtils.dp2px(mContext, 88.0F);
                int webViewHeight = mClozeWebview.getHeight();
                float percent = (float) kbHeight / (float) webViewHeight;
                mHandlerChangeUI.post(() -> {
                    if (mClozeWebview != null) {
                        JSONObject jsonParams = new JSONObject();
                        jsonParams.put("type", "open");
                        jsonParams.put("kbHeight", percent);
                        mClozeWebview.evaluateJavascript("javascript:window.keyboardChange(" + jsonParams.toString() + ")", null);
                    }
                });
            });
        } else {
            if (!mPopupWindow.isShowing()) {
                mPopupWindow.showAtLocation(mClozeWebview, Gravity.BOTTOM, 0, 0);
            }
        }
        if (!TextUtils.isEmpty(mList.get(mLayoutPosition).getAnswer())) {
            String s = mList.get(mLayoutPosition).getAnswer();
            // The -1 limit keeps trailing empty blanks, so "a#" with blank 1 fills the input with
            // "".
            String tempOldAnswer[] = s.split("#", -1);
            mEtInput.setText(tempOldAnswer[mLayoutChildPosition].trim());
        } else {
            mEtInput.setText("");
        }
        if (!TextUtils.isEmpty(mEtInput.getText().toString())) {
            // Puts the cursor after any prefilled text so typing continues at the end.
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
                // Each edit rewrites the stored answer and pushes it to the page. Unlike dismiss
                // and confirm, this split keeps parts untrimmed, and spaces are sent as &nbsp;.
                mHandlerChangeUI.post(() -> {
                    if (mClozeWebview != null) {
                        String content = mEtInput.getText().toString();
                        String s1 = mList.get(mLayoutPosition).getAnswer();
                        String[] oldAnswer = null;
                        StringBuilder builder = new StringBuilder();
                        if (!TextUtils.isEmpty(s1)) {
                            // The -1 limit already keeps trailing empty blanks, so no padding is
                            // needed here. "a#" splits into ["a", ""].
                            oldAnswer = s1.split("#", -1);
                            oldAnswer[mLayoutChildPosition] = content;
                            for (int i = 0; i < oldAnswer.length; i++) {
                                if (i == oldAnswer.length - 1) {
                                    if (i == mLayoutChildPosition) {
                                        builder.append(content);
                                    } else {
                                        builder.append(oldAnswer[i]);
                                    }
                                } else {
                                    if (i == mLayoutChildPosition) {
                                        builder.append(content);
                                        builder.append("#");
                                    } else {
                                        builder.append(oldAnswer[i]);
                                        builder.append("#");
                                    }
                                }
                            }
                        } else {
                            List<String> strings = AppUtils.matchRegex(mList.get(mLayoutPosition).getAnswerContent(), "#");
                            int length = strings.size() + 1;
                            for (int i = 0; i < length; i++) {
                                if (i == length - 1) {
                                    if (i == mLayoutChildPosition) {
                                        builder.append(content);
                                    }
                                } else {
                                    if (i == mLayoutChildPosition) {
                                        builder.append(content);
                                        builder.append("#");
                                    } else {
                                        builder.append("#");
                                    }
                                }
                            }
                        }

                        mList.get(mLayoutPosition).setAnswer(builder.toString());
                        s1 = builder.toString();
                        // Only the copy sent to the page uses &nbsp;. The stored answer keeps
                        // plain spaces.
                        s1 = s1.replace(" ", "&nbsp;");
                        JSONObject jsonParams = new JSONObject();
                        jsonParams.put("content", s1);

                        mClozeWebview.evaluateJavascript("javascript:window.editContent(" + jsonParams.toString() + ")", null);
                    }
                });

            }
        });

    }

    /**
     * Index of the next sub-question in a batch resend. -1 means no batch is running, and every
     * failure path resets it to -1, which ends the chain because updateIseScore advances only when
     * the value is not -1.
     */
    private int mCheckPosition = -1;

    /**
     * Scores an answer remotely and then records it. The server's answerScore is capped at 1 and
     * turned into stars. The three-grade thresholds are 0.3, 0.6 and 0.8; the others are 0.6, 0.8
     * and above 0.95. So 0.65 earns 2 stars for the lower grades and 1 otherwise. On success the
     * item's wait flag is cleared before updateIseScore.
     */
    private void fastAnswer(ItemDetailBean.ListBean item) {
        ArrayMap<String, RequestBody> map = new ArrayMap<>();
        map.put("rightanswer", toRequestBody(item.getAnswerContent() + ""));
        map.put("requestSource", toRequestBody("3"));
        map.put("phonetic", toRequestBody(item.getPhonetic() + ""));
        map.put("StudentLevel", toRequestBody(PrefsHelper.getInt2(MyApplication.getInstance(), "StudentLevel", 0) + ""));
        map.put("HomeworkId", toRequestBody(mActivity.homeworkId + ""));
        map.put("UserId", toRequestBody(("" + PrefsHelper.getInt2(mActivity, "userId", 0)) + ""));
        map.put("QuestionId", toRequestBody(item.getId() + ""));
        map.put("requestType", toRequestBody("14"));
        map.put("ASRContent", toRequestBody(item.getAnswer()));
        sSharedApi.submitScoreOneUnsigned(map).compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<SoonScoreBean>(mActivity) {
            @Override
            public void onResult(SoonScoreBean o) {
                if (o.getCode() == 0) {
                    float answerScore = o.getData().getAnswerScore();
                    int star = 0;
                    item.setNeedWait(false);
                    if (answerScore > 1) {
                        answerScore = 1;
                    }
                    if (mIsSmallStudent) {
                        if (answerScore < 0.3) {
                            star = 0;
                        } else if (answerScore >= 0.3 && answerScore < 0.6) {
                            star = 1;
                        } else if (answerScore >= 0.6 && answerScore < 0.8) {
                            star = 2;
                        } else {
                            star = 3;
                        }
                    } else {
                        if (answerScore < 0.6) {
                            star = 0;
                        } else if (answerScore >= 0.6 && answerScore < 0.8) {
                            star = 1;
                        } else if (answerScore >= 0.8 && answerScore <= 0.95) {
                            star = 2;
                        } else {
                            star = 3;
                        }
                    }
                    item.setScore(answerScore);
                    updateIseScore(mActivity.homeworkId, ("" + PrefsHelper.getInt2(mActivity, "userId", 0)), item.getId(), answerScore, item.getMaxScore(), "", item.getAnswer(), null, star, item);
                } else {
                    Toast.makeText(mActivity, "评分失败，请检查网络~", Toast.LENGTH_SHORT).show();
                    mCheckPosition = -1;
                    item.setNeedWait(true);
                    mData.setNeedWait(true);

                }
            }

            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                mCheckPosition = -1;
                item.setNeedWait(true);
                mData.setNeedWait(true);

            }
        });
    }

    /**
     * Wraps a value as a text/plain part. Null or empty input becomes an empty body rather than a
     * missing part.
     */
    private RequestBody toRequestBody(String value) {
        if (TextUtils.isEmpty(value)) {
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), "");
            return body;
        }
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    /**
     * Records one sub-question. A vip answer containing '#' is scored locally, a vip answer
     * without '#' goes to fastAnswer, and non-vip answers get -10 and zero stars.
     */
    public void upLoadAnswer(ItemDetailBean.ListBean item) {
        if (mVip == 1) {
            if (!TextUtils.isEmpty(item.getAnswer()) && item.getAnswer().contains("#")) {
                float correctPercent = 0;
                String answer = item.getAnswerContent();
                //存在答案和用户作答
                if (!TextUtils.isEmpty(item.getAnswer()) && !TextUtils.isEmpty(answer)) {
                    // Counts blanks that equal one of their '|' alternatives after trimming, with
                    // case kept. The count is divided by the number of correct blanks. Correct
                    // "cat|kitten#dog#red" with user "kitten#dog#blue" matches 2 of 3, giving
                    // 0.6667.
                    String[] userAnswerArray = item.getAnswer().split("#");
                    String[] allChildAnswerArray = answer.split("#");
                    int col = 0;
                    for (int i = 0; i < userAnswerArray.length; i++) {
                        if (i < allChildAnswerArray.length && !TextUtils.isEmpty(allChildAnswerArray[i])) {
                            String[] singleAnswerArray = allChildAnswerArray[i].split("\\|");
                            for (int j = 0; j < singleAnswerArray.length; j++) {
                                if (TextUtils.equals(singleAnswerArray[j].trim(), userAnswerArray[i].trim())) {
                                    col++;
                                    break;
                                }
                            }

                        }
                    }
                    correctPercent = (float) col / allChildAnswerArray.length;
                }

                // "#.00" with US symbols always writes a '.' decimal point that parseFloat
                // accepts. 0.6667 becomes "0.67" and then 0.67, and 0 becomes ".00", which parses
                // to 0.0.
                DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                correctPercent = Float.parseFloat(df.format(correctPercent));

                // Star bands: below 0.6 gives 0, below 0.8 gives 1, below 0.95 gives 2, and the
                // rest gives 3. So 0.67 earns 1 star and 1.0 earns 3.
                int star = 0;
                if (correctPercent < 0.6) {
                    star = 0;
                } else if (correctPercent >= 0.6 && correctPercent < 0.8) {
                    star = 1;
                } else if (correctPercent >= 0.8 && correctPercent < 0.95) {
                    star = 2;
                } else {
                    star = 3;
                }

                updateIseScore(mActivity.homeworkId, mUserId, item.getId(), correctPercent, item.getMaxScore(), null, item.getAnswer(), null, star, item);
            } else {
                fastAnswer(item);
            }

        } else {
            // Non-vip results are stored as -10 on the question itself and sent with zero stars.
            mData.setScore(-10);
            updateIseScore(mActivity.homeworkId, mUserId, item.getId(), -10, item.getMaxScore(), null, item.getAnswer(), null, 0, item);
        }
    }

    /**
     * Batch variant used by checkUpdate. Items still waiting are scored and sent exactly as in
     * upLoadAnswer, and success continues the chain through updateIseScore or fastAnswer. Items
     * already recorded are skipped by advancing mCheckPosition and calling checkUpdate directly.
     */
    public void upLoadAnswer2(ItemDetailBean.ListBean item) {
        if (item.isNeedWait()) {
            if (mVip == 1) {
                if (!TextUtils.isEmpty(item.getAnswer()) && item.getAnswer().contains("#")) {
                    float correctPercent = 0;
                    String answer = item.getAnswerContent();
                    //存在答案和用户作答
                    if (!TextUtils.isEmpty(item.getAnswer()) && !TextUtils.isEmpty(answer)) {
                        String[] userAnswerArray = item.getAnswer().split("#");
                        String[] allChildAnswerArray = answer.split("#");
                        int col = 0;
                        for (int i = 0; i < userAnswerArray.length; i++) {
                            if (i < allChildAnswerArray.length && !TextUtils.isEmpty(allChildAnswerArray[i])) {
                                String[] singleAnswerArray = allChildAnswerArray[i].split("\\|");
                                for (int j = 0; j < singleAnswerArray.length; j++) {
                                    if (TextUtils.equals(singleAnswerArray[j].trim(), userAnswerArray[i].trim())) {
                                        col++;
                                        break;
                                    }
                                }

                            }
                        }
                        correctPercent = (float) col / allChildAnswerArray.length;
                    }

                    DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                    correctPercent = Float.parseFloat(df.format(correctPercent));

                    int star = 0;
                    if (correctPercent < 0.6) {
                        star = 0;
                    } else if (correctPercent >= 0.6 && correctPercent < 0.8) {
                        star = 1;
                    } else if (correctPercent >= 0.8 && correctPercent < 0.95) {
                        star = 2;
                    } else {
                        star = 3;
                    }
                    updateIseScore(mActivity.homeworkId, mUserId, item.getId(), correctPercent, item.getMaxScore(), null, item.getAnswer(), null, star, item);
                } else {
                    fastAnswer(item);
                }
            } else {
                mData.setScore(-10);
                updateIseScore(mActivity.homeworkId, mUserId, item.getId(), -10, item.getMaxScore(), null, item.getAnswer(), null, 0, item);
            }
        } else {
            mCheckPosition++;
            checkUpdate();
        }
    }

    /**
     * 批量上传提交
     */
    public void checkUpdate() {
        // Only type 95 pages walk their sub-questions. Starting from 0 when idle, each step calls
        // upLoadAnswer2 for the item at mCheckPosition. Running past the end resets the index and
        // posts NextCheckEvent. Other types post it at once.
        if (mData.getType() == 95) {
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
        } else {
            mCheckPosition = -1;
            EventBus.getDefault().post(new NextCheckEvent());
        }
    }


    /**
     * Opens the photo notes dialog with the question, the finished flag and the homework id. The
     * dialog reports back through UpdateNoteEvent.
     */
    public void upNoteDialog() {
        UploadNotesDialogFragment dialog = new UploadNotesDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mData);
        bundle.putBoolean("isFinish", mActivity.isFinish);
        bundle.putInt("homeworkId", mActivity.homeworkId);
        bundle.putBoolean("isPic", true);
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), null);
    }

    /**
     * 更新作业结果
     */
    public void updateIseScore(int homeworkId, String userId, int questionId, float score, int i, String pronunciationAudio, String s, String type, int star, ItemDetailBean.ListBean item) {
        // Sends one result to the server; the item's wait flag and mCheckPosition are updated from
        // the outcome. The response code "0000" means success. Success clears the item's wait flag
        // and, during a batch, moves to the next index. Any other code or an error shows a network
        // toast, closes the loading dialog, marks the item and question as waiting and ends the
        // batch.
        sSharedApi.submitReadingScoreBasic(homeworkId, userId, questionId, score, i, pronunciationAudio, s, type, star).compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<UpdateSentenceBean>(mActivity) {
            @Override
            public void onResult(UpdateSentenceBean updateSentenceBean) {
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
                    if (mCheckPosition != -1) {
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
                    mActivity.loadingDialog.cancelIfShowing();
                }
                mCheckPosition = -1;
                mData.setNeedWait(true);
                item.setNeedWait(true);
            }
        });
    }

    @Subscribe
    public void onEvent(UpdateNoteEvent event) {
        // Applies a photo upload result to the visible page only. A non-zero picture count marks
        // the question answered and no longer waiting. Zero pictures marks it unanswered and
        // waiting again.
        if (mPosition == mActivity.getCurrentPosition()) {
            mData.setAnswer(event.getAnswer());
            if (event.getNumber() != 0) {
                mTvNotes.setText("拍照上传(" + event.getNumber() + ")");
                mData.setNeedWait(false);
                mData.setStatus(1);
            } else {
                mTvNotes.setText("拍照上传");
                mData.setNeedWait(true);
                mData.setStatus(0);
            }
        }

    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @Subscribe
    public void onEvent(OpenNoteDialogEvent event) {
        // Lets other components open the notes dialog, but only on the page currently shown.
        if (mPosition == mActivity.getCurrentPosition()) {
            upNoteDialog();
        }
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity instanceof NewHomeworkActivity) {
            mActivity = (NewHomeworkActivity) activity;
        }
    }


}
