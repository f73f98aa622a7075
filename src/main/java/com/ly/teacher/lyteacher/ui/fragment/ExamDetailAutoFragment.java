/*
 * Runs one exam page as a timed, self-advancing sequence of intro, prompt playback, preparation
 * countdown and answer countdown. initView reads the question beans and settings from the fragment
 * arguments and shows the answer layout chosen by the int type. onPageStart then opens either the
 * section intro (initPartView) or showType41Title, which leads into showPrepareCountdown and
 * playQuestionAudio. Prompt audio plays through one shared MediaPlayer in playAudio, whose
 * completion listener chooses the next step; startPrepareCountdown then runs the preparation timer
 * and an answer timer that may record through AudioRecorder and ends by posting ExamCompleteBean
 * on EventBus. Delayed steps go through handler and handler2, progressAnimator drives
 * mProgressTitle in tenths of a second, and stopAll, pauseAll and onDestroy cancel them so no
 * stale step fires later.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lidroid.xutils.HttpUtils;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ExamByIdBean;
import com.ly.teacher.lyteacher.bean.ExamCompleteBean;
import com.ly.teacher.lyteacher.bean.IconPathListBean;
import com.ly.teacher.lyteacher.bean.ImageBean;
import com.ly.teacher.lyteacher.bean.InputBean;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;
import com.ly.teacher.lyteacher.bean.TableBean;
import com.ly.teacher.lyteacher.ui.activity.ExamAutoActivity;
import com.ly.teacher.lyteacher.ui.adapter.QuestionAdapter;
import com.ly.teacher.lyteacher.ui.adapter.InputWordAdapter;
import com.ly.teacher.lyteacher.ui.adapter.NestedTableAdapter2;
import com.ly.teacher.lyteacher.ui.adapter.SubQuestionAdapter4;
import com.ly.teacher.lyteacher.ui.adapter.ImageSelectAdapter;
import com.ly.teacher.lyteacher.ui.adapter.IconPathAdapter;
import com.ly.teacher.lyteacher.ui.adapter.NumberedTextAdapter;
import com.ly.teacher.lyteacher.utils.BaseFragment;
import com.ly.teacher.lyteacher.utils.ProgressUtils;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.JsonUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.widget.MyJZVideoPlayerStandard;
import com.ly.teacher.lyteacher.widget.MyProgressBar;
import com.ly.teacher.lyteacher.widget.MenuDialog;
import com.ly.teacher.lyteacher.widget.audio.AudioRecorder;
import com.ly.teacher.lyteacher.widget.LoadingDialog;
import com.permissionx.guolindev.PermissionX;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 作答题目
 */
public class ExamDetailAutoFragment extends BaseFragment {

    /**
     * Local cache path of the prompt clip the playAudio error listener last chose, built before it
     * replays an existing file or starts a download.
     */
    String voiceFilePath;
    /**
     * Stays true until a type 45 prompt completes once; the completion listener then sets it
     * false, so replays from mIvLaba return early instead of starting another countdown. stopAll
     * sets it back to true.
     */
    public boolean playable = true;
    /**
     * Pause menu, created on first use by showExitDialog and reused afterwards; startAnswerTiming
     * starts no recording while it is showing.
     */
    public MenuDialog dialog;
    /**
     * Plays the section direction video during the intro; initView sizes it to the screen width at
     * a 16:9 ratio.
     */
    @BindView(R.id.mJcPlayer)
    MyJZVideoPlayerStandard mJcPlayer;
    /**
     * Plays the question's own video; its complete listener, set in checkHasAudioOrPic, starts the
     * preparation countdown.
     */
    @BindView(R.id.mJcPlayerContent)
    MyJZVideoPlayerStandard mJcPlayerContent;
    /**
     * Circular progress shared by every timer; its max and progress are counted in tenths of a
     * second, so a 15 s countdown uses a max of 150.
     */
    @BindView(R.id.mProgressTitle)
    MyProgressBar mProgressTitle;
    /**
     * Letter grid for word input (type 45), filled by initWordInput from the characters of
     * optionalAnswer.
     */
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRlHead)
    RelativeLayout mRlHead;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mIvImg)
    ImageView mIvImg;
    /**
     * Holds the letters picked so far in the word input; each tile tap appends one letter and
     * mIvDelet removes the last one.
     */
    @BindView(R.id.mTvAnswer)
    TextView mTvAnswer;
    @BindView(R.id.mIvDelet)
    ImageView mIvDelet;
    @BindView(R.id.mIvLaba)
    ImageView mIvLaba;
    /**
     * Sub-question list of the listening layout, driven by SubQuestionAdapter4.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Fill-in list for type 22, built by initInputTextList over subQuestions.
     */
    @BindView(R.id.mRecyclerInputtext)
    RecyclerView mRecyclerInputtext;
    @BindView(R.id.mLlText)
    LinearLayout mLlText;
    @BindView(R.id.mIvPicListener)
    ImageView mIvPicListener;
    @BindView(R.id.mLlListener)
    LinearLayout mLlListener;
    @BindView(R.id.mLlNormal)
    LinearLayout mLlNormal;
    /**
     * Icon grid for type 42; it swaps visibility with mLlNormal while playIconSequence shows one
     * icon at a time.
     */
    @BindView(R.id.mRecyclerType42)
    RecyclerView mRecyclerType42;
    /**
     * 第一部分题目布局
     */
    @BindView(R.id.mLlPart)
    LinearLayout mLlPart;
    @BindView(R.id.mTvPart)
    TextView mTvPart;
    @BindView(R.id.mIvDesc)
    ImageView mIvDesc;
    @BindView(R.id.mTvPartContent)
    TextView mTvPartContent;
    @BindView(R.id.mTvCount)
    TextView mTvCount;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvBottomDesc)
    TextView mTvBottomDesc;
    @BindView(R.id.mIvBottomState)
    ImageView mIvBottomState;
    @BindView(R.id.mTvPreperTime)
    TextView mTvPreperTime;
    @BindView(R.id.mTvTextword)
    TextView mTvTextword;
    @BindView(R.id.mIvPic)
    ImageView mIvPic;
    @BindView(R.id.mLlTopListener)
    LinearLayout mLlTopListener;
    /**
     * 听力
     */
    @BindView(R.id.mTvListenerPicContent)
    TextView mTvListenerPicContent;
    @BindView(R.id.mRecyclerPic)
    RecyclerView mRecyclerPic;
    @BindView(R.id.mRecyclerInputTableText)
    RecyclerView mRecyclerInputTableText;
    /**
     * 填词作答布局
     */
    @BindView(R.id.mRlWordTiankong)
    RelativeLayout mRlWordTiankong;

    @BindView(R.id.mViewType54)
    View mViewType54;
    @BindView(R.id.mIvType54)
    ImageView mIvType54;
    @BindView(R.id.mTvContentType54)
    TextView mTvContentType54;
    @BindView(R.id.mLlType54)
    LinearLayout mLlType54;
    @BindView(R.id.mIvType22)
    ImageView mIvType22;
    @BindView(R.id.mTvTextwordType41)
    TextView mTvTextwordType41;
    @BindView(R.id.mLlType41)
    LinearLayout mLlType41;
    /**
     * Skip control of the section intro; its click listener is set in initPartView.
     */
    @BindView(R.id.mTvJump)
    TextView mTvJump;
    /**
     * Numbered list of the sub-question contents for type 67, shown until the whole-question
     * countdown in showPrepareCountdown ends.
     */
    @BindView(R.id.mRvType67)
    RecyclerView mRvType67;
    @BindView(R.id.mIvLaba54)
    ImageView mIvLabaType54;
    @BindView(R.id.mTvSmallType54)
    TextView mTvSmallType54;
    /**
     * Question type code read from the arguments; layout, timing, recording and playback choices
     * across the class are keyed on it.
     */
    private int type;
    
    /**
     * Ids of every collected sub-question, filled only when the combined arguments are present.
     */
    private List<Integer> idList = new ArrayList<>();
    /**
     * 所有题目集合（组合题）
     */
    private List<SubQuestionListBean> subQuestions = new ArrayList<>();
    
    /**
     * Adapter of the listening list; its option listener writes the chosen answer back into
     * subQuestions.
     */
    private SubQuestionAdapter4 subQuestionAdapter;
    /**
     * Index of the sub-question that an answer listener wrote to last; -1 until any answer is
     * given.
     */
    private int currentIndex = -1;
    /**
     * Single question from the "test" argument, also placed first in subQuestions; most
     * per-question reads use it.
     */
    private SubQuestionListBean subQuestion;
    /**
     * Parent question from the "type_12" argument. When set, its image, audio and prepare time
     * override subQuestion's in several places, and for type 67 showPrepareCountdown sets it to
     * null once the whole-question countdown ends.
     */
    private ExamByIdBean.DataBean.BigQuestionlistBean bigQuestion;
    /**
     * 大题的作答要求
     */
    private String directionTitle;
    /**
     * Intro media and text for the section, read from the arguments and shown by initPartView.
     */
    private String directionVideo;
    private String directionAudio;
    /**
     * Extra prompt audio used by type 41 (showType41Title) and type 42 (playQuestionAudio).
     */
    private String subQuestionAudio;
    private String directionImage;
    private String count;
    private String bigContent;
    /**
     * One null slot per collected id for combined questions, e.g. four ids give keys 0 to 3;
     * stopAll clears it.
     */
    ArrayMap<Integer, String> answerMap = new ArrayMap<>();
    private AnimationDrawable animDrawable;
    private AnimationDrawable labaAnim;
    private AnimationDrawable animDrawable2;
    /**
     * Answer seconds shared by showPrepareCountdown and the completion listener, which recomputes
     * it as the sum over subQuestions; lambdas posted later read the field when they fire.
     */
    private int recordTime;
    /**
     * Picture options of type 21, one per '#'-separated entry of optionalAnswer, with a single
     * selected flag.
     */
    private List<ImageBean> imageBeans = new ArrayList<>();
    /**
     * Letter tiles of the word input; spaces are collected after all other characters.
     */
    private List<InputBean> inputBeans = new ArrayList<>();
    /**
     * Recorder for the current answer; created in startRecoder and stopped and nulled by
     * stopRecoder, stopAll and onDestroy.
     */
    private AudioRecorder recorder;
    private String voiceDir;
    /**
     * Id of the current question, set in checkHasAudioOrPic and used in the name of the cached
     * prompt file.
     */
    private int questionId;
    private String questionTypeName;
    List<String> answerList = new ArrayList<>();
    /**
     * Holds the most recently started timer or playback animator; stopAll cancels only this
     * reference.
     */
    private ValueAnimator progressAnimator;
    /**
     * 是否是准备时间
     */
    private boolean inPrepare;
    private String titleName;
    /**
     * Host activity set in onAttach; its isHomeExam flag chooses between locally downloaded paths
     * and remote URLs for every image, video and audio load.
     */
    private ExamAutoActivity activity;
    
    /**
     * Set by pauseAll so onPageStart does not restart the sequence; cleared by resumeAll and by
     * the dialog buttons.
     */
    private boolean paused;
    /**
     * Stored user id as text, used in the names of recording and prompt cache files.
     */
    private String userId;

    /**
     * Carries the countdown and sequence steps; several steps call
     * removeCallbacksAndMessages(null) on it, which drops every pending task on it, not just their
     * own.
     */
    private Handler handler = new Handler();
    /**
     * Carries the short delays: the one-second gap before recording, the intro fallback and the
     * replay of repeated audio.
     */
    private Handler handler2 = new Handler();

    @Override
    public View getSuccView() {
        // Inflates the exam page layout without attaching it; BaseFragment places the result.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_exam_detail, null, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private LoadingDialog loadingDialog;

    @Override
    protected void initView() {
        // Created once here; stopAll cancels it if it is still showing.
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setMessage("提交中");
        // The stored int id, defaulting to 0, turned into text for file names.
        userId = PrefsHelper.getInt2(mContext, "userId", 0) + "";
        PrefsHelper.getString2(mContext, "student");
        PrefsHelper.getString2(mContext, "username");
        getStateLayout().showSuccessView();

        // All question data and intro texts come from the arguments; without them only the
        // type-based layout below runs, with type left at 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
            arguments.getInt("pageIndex");
            // Cleared first so a repeated initView does not append the same questions twice.
            subQuestions.clear();
            idList.clear();
            // The answer is nulled so every page starts unanswered, whatever the bean carried in.
            subQuestion = (SubQuestionListBean) arguments.getSerializable("test");
            if (subQuestion != null) {
                subQuestion.setMyOptionAnswer(null);
                subQuestion.getId();
                subQuestions.add(subQuestion);
            }

            // ------------组合题------------
            bigQuestion = (ExamByIdBean.DataBean.BigQuestionlistBean) arguments.getSerializable("type_12");
            // Combined sub-questions come as keys "type_12" plus an index below type_12_size, so a
            // size of 3 reads "type_120", "type_121" and "type_122" and appends them after the
            // single question.
            int type_12_size = arguments.getInt("type_12_size");
            if (type_12_size != 0) {
                for (int i = 0; i < type_12_size; i++) {
                    SubQuestionListBean serializable = (SubQuestionListBean) arguments.getSerializable("type_12" + i);
                    if (serializable != null) {
                        serializable.setMyOptionAnswer(null);
                    }
                    subQuestions.add(serializable);
                }
                // Collects the ids of every entry, the single question included, and gives
                // answerMap one empty slot per id.
                for (SubQuestionListBean subQuestion : subQuestions) {
                    int id = subQuestion.getId();
                    idList.add(id);
                }
                for (int i = 0; i < idList.size(); i++) {
                    answerMap.put(i, null);
                }
            }
            subQuestions.get(0).getBigQuestionId();
            // ------------组合题------------

            questionTypeName = arguments.getString("questionTypeName");
            directionVideo = arguments.getString("directionVideo");
            directionAudio = arguments.getString("directionAudio");
            subQuestionAudio = arguments.getString("subQuestionAudio");
            bigContent = arguments.getString("bigContent");
            directionTitle = arguments.getString("directionTitle");
            directionImage = arguments.getString("directionImage");
            count = arguments.getString("count");
            arguments.getInt("partIndex");
        }
        // Types 12, 16, 20 and 21 use the listening layout, 15 and 49 the table input, 22 the
        // input list, 45 the word input, and every other type the text layout.
        if (type != 12 && type != 16 && type != 21 && type != 20) {
            if (type == 15) {
                mLlPart.setVisibility(View.GONE);
                mLlText.setVisibility(View.GONE);
                mLlListener.setVisibility(View.GONE);
                mRecyclerInputtext.setVisibility(View.GONE);
                mRecyclerInputTableText.setVisibility(View.VISIBLE);
                mRlWordTiankong.setVisibility(View.GONE);
                initTableInputText();
            } else if (type == 22) {
                mLlPart.setVisibility(View.GONE);
                mLlText.setVisibility(View.GONE);
                mLlListener.setVisibility(View.GONE);
                mRecyclerInputtext.setVisibility(View.VISIBLE);
                mRecyclerInputTableText.setVisibility(View.GONE);
                mRlWordTiankong.setVisibility(View.GONE);
                initInputTextList();
            } else if (type == 45) {
                mLlPart.setVisibility(View.GONE);
                mLlText.setVisibility(View.GONE);
                mLlListener.setVisibility(View.GONE);
                mRecyclerInputtext.setVisibility(View.GONE);
                mRecyclerInputTableText.setVisibility(View.GONE);
                mRlWordTiankong.setVisibility(View.VISIBLE);
                initWordInput();
            } else if (type == 49) {
                mLlPart.setVisibility(View.GONE);
                mLlText.setVisibility(View.GONE);
                mLlListener.setVisibility(View.GONE);
                mRecyclerInputtext.setVisibility(View.GONE);
                mRecyclerInputTableText.setVisibility(View.VISIBLE);
                mRlWordTiankong.setVisibility(View.GONE);
                bindTableAnswers();
            } else {
                mLlPart.setVisibility(View.GONE);
                mLlText.setVisibility(View.VISIBLE);
                mLlListener.setVisibility(View.GONE);
                mRecyclerInputtext.setVisibility(View.GONE);
                mRecyclerInputTableText.setVisibility(View.GONE);
                mRlWordTiankong.setVisibility(View.GONE);
                initText();
            }
        } else {
            mLlPart.setVisibility(View.GONE);
            mLlText.setVisibility(View.GONE);
            mLlListener.setVisibility(View.VISIBLE);
            mRecyclerInputtext.setVisibility(View.GONE);
            mRecyclerInputTableText.setVisibility(View.GONE);
            mRlWordTiankong.setVisibility(View.GONE);
            initListener();
        }
        if (arguments != null) {
            titleName = arguments.getString("titleName");
        }
        initDefaults();
        // 获得屏幕宽度
        Point size = new Point();
        mContext.getWindowManager().getDefaultDisplay().getSize(size);
        int width = size.x;

        ViewGroup.LayoutParams layoutParams = mJcPlayer.getLayoutParams();
        layoutParams.width = width - DensityUtils.dp2px(mContext, 32) * 2;
        layoutParams.height = (int) (layoutParams.width * 0.5625f);
        mJcPlayer.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = mJcPlayerContent.getLayoutParams();
        layoutParams2.width = width - DensityUtils.dp2px(mContext, 32) * 2;
        layoutParams2.height = (int) (layoutParams2.width * 0.5625f);
        mJcPlayerContent.setLayoutParams(layoutParams2);
    }
    
    /**
     * Leaves the intro and shows the answer layout for type, then clears inPrepare and continues
     * with showType41Title. All pending handler tasks are dropped first so intro timers cannot
     * fire afterwards. It runs when the intro audio completes or the intro video ends; for type 67
     * it also fills mRvType67 from bigQuestion's sub-question contents.
     */
    private void resetLayoutForType() {
        handler.removeCallbacksAndMessages(null);
        mLlPart.setVisibility(View.GONE);
        if (type == 12 || type == 16 || type == 21 || type == 20) {
            mLlText.setVisibility(View.GONE);
            mLlListener.setVisibility(View.VISIBLE);
            mRlWordTiankong.setVisibility(View.GONE);
        } else if (type == 15) {
            mLlText.setVisibility(View.GONE);
            mLlListener.setVisibility(View.GONE);
            mRecyclerInputTableText.setVisibility(View.VISIBLE);
            mRecyclerInputtext.setVisibility(View.GONE);
            mRlWordTiankong.setVisibility(View.GONE);
        } else if (type == 22) {
            mLlText.setVisibility(View.GONE);
            mLlListener.setVisibility(View.GONE);
            mRecyclerInputTableText.setVisibility(View.GONE);
            mRecyclerInputtext.setVisibility(View.VISIBLE);
            mRlWordTiankong.setVisibility(View.GONE);
        } else if (type == 45) {
            mLlText.setVisibility(View.GONE);
            mLlListener.setVisibility(View.GONE);
            mRecyclerInputTableText.setVisibility(View.GONE);
            mRecyclerInputtext.setVisibility(View.GONE);
            mRlWordTiankong.setVisibility(View.VISIBLE);
        } else if (type == 49) {
            mLlText.setVisibility(View.GONE);
            mLlListener.setVisibility(View.GONE);
            mRecyclerInputTableText.setVisibility(View.VISIBLE);
            mRecyclerInputtext.setVisibility(View.GONE);
            mRlWordTiankong.setVisibility(View.GONE);
        } else if (type == 67) {
            if (bigQuestion != null) {
                mLlText.setVisibility(View.VISIBLE);
                mRvType67.setVisibility(View.VISIBLE);
                mRvType67.setLayoutManager(new LinearLayoutManager(mContext));
                ArrayList<String> strings = new ArrayList<>();
                List<SubQuestionListBean> subQuestionList = bigQuestion.getSubQuestionList();
                for (int i = 0; i < subQuestionList.size(); i++) {
                    strings.add(subQuestionList.get(i).getQuestionContent());
                }
                mRvType67.setAdapter(new NumberedTextAdapter(R.layout.item_numbered_text, strings));
            }
        } else {
            mLlText.setVisibility(View.VISIBLE);
            mLlListener.setVisibility(View.GONE);
            mRlWordTiankong.setVisibility(View.GONE);
        }
        inPrepare = false;
        showType41Title();
    }
    
    /**
     * Shows the question text, then either its video or its picture. Type 6 gets large blue text;
     * types 5, 54 and 66 hide the text when ShowQuestionContent is 1. For a video the prepare
     * listener starts the progress display and the complete listener starts the preparation
     * countdown.
     */
    private void checkHasAudioOrPic() {
        // 是否有图片或者有视频
        questionId = subQuestion.getId();
        String questionIamge = subQuestion.getQuestionIamge();
        String questionContent = subQuestion.getQuestionContent();
        String questionVideo = subQuestion.getQuestionVideo();
        if (!TextUtils.isEmpty(questionContent)) {
            AppUtils.setStyledText(questionContent, mTvTextword);
            if (type == 6) {
                mTvTextword.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                mTvTextword.setTextSize(40);
            } else {
                mTvTextword.setTextColor(mContext.getResources().getColor(R.color.textTitle));
                mTvTextword.setTextSize(16);
            }
        }
        if (type == 5 || type == 54 || type == 66) {
            if (subQuestion.ShowQuestionContent == 1) {
                mTvTextword.setVisibility(View.GONE);
            } else {
                mTvTextword.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(questionVideo)) {
            mJcPlayerContent.setVisibility(View.VISIBLE);
            mIvPic.setVisibility(View.GONE);
            // Turns off Jzvd's global saved-position setting so the question video plays from its
            // start.
            Jzvd.SAVE_PROGRESS = false;
            if (activity.isHomeExam) {
                String downloadUrl = AppUtils.getDownloadPath(getContext(), subQuestion.getQuestionVideo());
                mJcPlayerContent.setUp(downloadUrl, "");
                String downloadPath = AppUtils.getDownloadPath(getContext(), questionIamge);
                Glide.with(this).load(downloadPath).apply(new RequestOptions().placeholder(R.color.dimGray).error(R.color.darkGray))
                        .centerCrop().into(mJcPlayerContent.posterImageView);
            } else {
                mJcPlayerContent.setUp(subQuestion.getQuestionVideo(), "");

                Glide.with(this).load(questionIamge).apply(new RequestOptions().placeholder(R.color.dimGray).error(R.color.darkGray))
                        .centerCrop().into(mJcPlayerContent.posterImageView);
            }
            mJcPlayerContent.setPrepareListener(() -> {
                mProgressTitle.setVisibility(View.VISIBLE);
                Log.e("ExamDetailAutoFragment", "视频播放时间: " + mJcPlayerContent.getDuration());
                if (mJcPlayerContent.getDuration() != 0) {
                    // Progress is counted in tenths of a second: a 45000 ms video gives a max of
                    // 450, animated from 0 to 450 over 45 s.
                    mProgressTitle.setMax((int) (mJcPlayerContent.getDuration() / 100));
                    progressAnimator = ValueAnimator.ofInt(0, (int) (mJcPlayerContent.getDuration() / 100));
                    progressAnimator.setDuration(mJcPlayerContent.getDuration());
                    progressAnimator.setInterpolator(new LinearInterpolator());
                    progressAnimator.addUpdateListener(animation -> {
                        Integer value = (Integer) animation.getAnimatedValue();
                        if (mProgressTitle != null) {
                            mProgressTitle.setProgress(value);
                        }
                    });
                    ProgressUtils.showProgress();
                    progressAnimator.start();
                }

                mTvBottomDesc.setText("正在播放题目视频");
                mIvBottomState.setImageResource(R.mipmap.play);
                mProgressTitle.setCircleProgressColor(Color.parseColor("#3ED470"));
            });
            mJcPlayerContent.setCompleteListener(() -> {
                mJcPlayerContent.startButton.setVisibility(View.INVISIBLE);

                // 此处启动预备倒计时
                int readyTime = 0;
                int recordTime = 0;

                // Sums prepare and record seconds over all subQuestions; two entries of 5 s and 30
                // s each call startPrepareCountdown(10, 60), which may still zero the preparation
                // part by type.
                for (SubQuestionListBean subQuestion : subQuestions) {
                    int recordTime1 = subQuestion.getRecordTime();
                    recordTime += recordTime1;
                    readyTime += subQuestion.getPrepareTime();
                }

                startPrepareCountdown(readyTime, recordTime);
            });
        } else {
            mJcPlayerContent.setVisibility(View.GONE);
            mIvPic.setVisibility(View.VISIBLE);
        }
        
        // mIvPic always gets the question image, even when the video hides it.
        if (activity.isHomeExam) {
            String downloadPath = AppUtils.getDownloadPath(getContext(), questionIamge);
            Glide.with(this)
                    .load(downloadPath)
                    .into(mIvPic);
        } else {
            Glide.with(this)
                    .load(questionIamge)
                    .into(mIvPic);
        }
    }

    /**
     * Maps a zero-based option index to a letter: 0 gives "A", 2 gives "C".
     */
    private String getStringAnswer(int index) {
        char answer = (char) ('A' + index);
        return answer + "";
    }
    
    /**
     * Builds the listening layout. Type 21 shows picture options split from optionalAnswer on '#'
     * and stores the chosen letter on the first question; other types show every sub-question in
     * SubQuestionAdapter4 and store each chosen option on its own sub-question.
     */
    private void initListener() {
        if (type == 21) {
            mRecyclerPic.setVisibility(View.VISIBLE);
            mTvListenerPicContent.setVisibility(View.VISIBLE);
            mIvPicListener.setVisibility(View.GONE);
            mTvListenerPicContent.setText(subQuestion.getQuestionContent());
            String optionalAnswer = subQuestion.getOptionalAnswer();
            // With no option string, type 21 shows only the question text and no pictures.
            if (TextUtils.isEmpty(optionalAnswer)) {
                return;
            }
            String[] split = optionalAnswer.split("#");

            imageBeans.clear();
            for (int i = 0; i < split.length; i++) {
                String path = split[i];
                ImageBean bean = new ImageBean(path, false);
                imageBeans.add(bean);
            }

            ImageSelectAdapter adapter = new ImageSelectAdapter(R.layout.item_image_select, imageBeans, activity.isHomeExam);
            mRecyclerPic.setLayoutManager(new GridLayoutManager(mContext, 2));
            mRecyclerPic.setAdapter(adapter);
            // Stores the tapped option as a letter on subQuestions.get(0) and marks only that
            // picture as selected, so one choice replaces the previous one.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                String stringAnswer = getStringAnswer(position);
                subQuestions.get(0).setMyOptionAnswer(stringAnswer);

                for (int i = 0; i < imageBeans.size(); i++) {
                    ImageBean imageBean = imageBeans.get(i);
                    if (position == i) {
                        imageBean.setSelect(true);
                    } else {
                        imageBean.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            });
        } else {
            mRecyclerPic.setVisibility(View.GONE);
            mIvPicListener.setVisibility(View.VISIBLE);
            mTvListenerPicContent.setVisibility(View.GONE);
            String url = "";
            if (subQuestion != null) {
                url = subQuestion.getQuestionIamge();
            }
            // bigQuestion's direction image wins over the sub-question's image when both exist.
            if (bigQuestion != null) {
                url = bigQuestion.getDirectionImage();
            }
            directionImageUrl = url;
            if (activity.isHomeExam) {
                String downloadPath = AppUtils.getDownloadPath(getContext(), url);
                Glide.with(mContext).load(downloadPath).into(mIvPicListener);
            } else {
                Glide.with(mContext).load(url).into(mIvPicListener);
            }
            subQuestionAdapter = new SubQuestionAdapter4(R.layout.item_quest, subQuestions, activity.isHomeExam);
            subQuestionAdapter.setLayoutType(type);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(subQuestionAdapter);

            // Turns off change animations so notifyItemChanged redraws the tapped row without a
            // crossfade.
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
            if (itemAnimator != null) {
                itemAnimator.setSupportsChangeAnimations(false);
            }

            // Saves the option on the tapped sub-question and redraws just that row.
            subQuestionAdapter.setOnOptionClickListener((position, s) -> {
                currentIndex = position;

                subQuestions.get(position).setMyOptionAnswer(s);
                subQuestionAdapter.notifyItemChanged(currentIndex);
            });
        }
    }

    /**
     * Picture URL last shown in the listening layout, set by initListener.
     */
    private String directionImageUrl = "";

    /**
     * Builds the type 15 table. Rows come from optionalAnswer split on '#', each row's blanks are
     * counted, and saved answers (myOptionAnswer split on '#') are dealt out in order. A row takes
     * its answers only while more answers remain than it has blanks; otherwise it gets empty
     * strings. With rows of 2 and 1 blanks and saved "x#y#z#w", the first row gets x, y and the
     * second gets z.
     */
    private void initTableInputText() {
        List<String> answerText = new ArrayList<>();
        String optionalAnswer = subQuestion.getMyOptionAnswer();
        if (!TextUtils.isEmpty(optionalAnswer)) {
            answerText = Arrays.asList(optionalAnswer.split("#"));
        }
        String myOptionAnswer = subQuestion.getOptionalAnswer();
        if (!TextUtils.isEmpty(myOptionAnswer)) {
            List<String> split = Arrays.asList(myOptionAnswer.split("#"));

            List<TableBean> tableBeans = new ArrayList<>();
            for (int i = 0; i < split.size(); i++) {
                String text = split.get(i);
                // Counts non-overlapping runs of three underscores, so "______" counts as two
                // blanks.
                String searchString = "___";
                int count = 0;
                int index = text.indexOf(searchString);
                while (index != -1) {
                    count++;
                    index = text.indexOf(searchString, index + searchString.length());
                }
                if (answerText.size() > count) {
                    List<String> myAnswers = answerText.subList(0, count);
                    tableBeans.add(new TableBean(text, myAnswers));
                    answerText = answerText.subList(count, answerText.size());
                } else {
                    List<String> myAnswers = new ArrayList<>();
                    for (int j = 0; j < count; j++) {
                        myAnswers.add("");
                    }
                    tableBeans.add(new TableBean(text, myAnswers));
                }
            }
            mRecyclerInputTableText.setLayoutManager(new LinearLayoutManager(mContext));
            NestedTableAdapter2 adapter = new NestedTableAdapter2(R.layout.item_nested_table, tableBeans);
            mRecyclerInputTableText.setAdapter(adapter);
            // After a row changes, every blank of every row is joined with '#' into one answer,
            // e.g. rows [x, y] and [z] give "x#y#z".
            adapter.setRowClickListener((strings1, rowIndex, tableIndex) -> {
                tableBeans.get(rowIndex).setMyAnswer(strings1);
                adapter.notifyDataSetChanged();

                // 所有空的答案以 # 连接后赋值给subQuestion
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < tableBeans.size(); i++) {
                    List<String> myAnswer = tableBeans.get(i).getMyAnswer();
                    for (int j = 0; j < myAnswer.size(); j++) {
                        String answer = myAnswer.get(j);
                        // Only the very last blank of the last row is written without a trailing
                        // '#'.
                        if (i == tableBeans.size() - 1 && j == myAnswer.size() - 1) {
                            builder.append(answer);
                        } else {
                            builder.append(answer);
                            builder.append("#");
                        }
                    }
                }
                subQuestion.setMyOptionAnswer(builder.toString());
            });
        }
    }

    /**
     * Prepares the text layout: type 42 fills the icon grid from the JSON in optionalAnswer, type
     * 54 shows its sub-question content and optional image. Every type then goes through
     * checkHasAudioOrPic.
     */
    private void initText() {
        if (type == 42) {
            String optionalAnswer = subQuestion.getOptionalAnswer();
            ArrayList<IconPathListBean> datas = JsonUtils.fromJsonList(optionalAnswer, IconPathListBean.class);
            IconPathAdapter iconPathAdapter = new IconPathAdapter(R.layout.item_icon_path, datas, activity.isHomeExam);
            mRecyclerType42.setLayoutManager(new GridLayoutManager(mContext, 2));
            mRecyclerType42.setAdapter(iconPathAdapter);
        } else if (type == 54) {
            mViewType54.setVisibility(View.VISIBLE);
            mTvContentType54.setVisibility(View.VISIBLE);
            AppUtils.setStyledText(subQuestion.SubQuestionContent, mTvContentType54);
            if (TextUtils.isEmpty(subQuestion.SubQuestionImage)) {
                mIvType54.setVisibility(View.GONE);
            } else {
                mIvType54.setVisibility(View.VISIBLE);
                if (activity.isHomeExam) {
                    String downloadPath = AppUtils.getDownloadPath(getContext(), subQuestion.SubQuestionImage);
                    Glide.with(mContext).load(downloadPath)
                            .apply(new RequestOptions().placeholder(R.color.exames_background_default).error(R.color.exames_background_default)).into(mIvType54);
                } else {
                    Glide.with(mContext).load(subQuestion.SubQuestionImage)
                            .apply(new RequestOptions().placeholder(R.color.exames_background_default).error(R.color.exames_background_default)).into(mIvType54);
                }
            }
        }
        checkHasAudioOrPic();
    }

    /**
     * Builds the type 45 word input. Each character of optionalAnswer becomes a tile, with spaces
     * moved after all others, so "a b" gives tiles a, b and a space. Taps append letters to
     * mTvAnswer, mIvDelet removes the last one, and mIvLaba replays the question audio.
     */
    private void initWordInput() {
        String optionalAnswer = subQuestion.getOptionalAnswer();
        inputBeans.clear();
        int index1 = 0;
        int emptyCount = 0;
        while (index1 < optionalAnswer.length()) {
            String substring = optionalAnswer.substring(index1, index1 + 1);
            InputBean inputBean = new InputBean(substring, false);
            if (TextUtils.equals(" ", substring)) {
                emptyCount++;
            } else {
                inputBeans.add(inputBean);
            }
            index1++;
        }
        // 空格放到最后
        for (int i = 0; i < emptyCount; i++) {
            InputBean inputBean = new InputBean(" ", false);
            inputBeans.add(inputBean);
        }
        InputWordAdapter adapter = new InputWordAdapter(R.layout.inputwordadapter, inputBeans);

        // Six columns on tablets, five otherwise.
        if (AppUtils.isTablet(mContext)) {
            mRecycler.setLayoutManager(new GridLayoutManager(mContext, 6));
        } else {
            mRecycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        }
        mRecycler.setAdapter(adapter);
        // A tile can be used once; tapping a selected tile does nothing until delete frees it.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (!inputBeans.get(position).select) {
                inputBeans.get(position).select = true;
                mTvAnswer.setText(mTvAnswer.getText().toString() + inputBeans.get(position).word);
                adapter.notifyDataSetChanged();
            }
        });

        if (TextUtils.isEmpty(subQuestion.getQuestionIamge())) {
            mIvImg.setVisibility(View.GONE);
        } else {
            mIvImg.setVisibility(View.VISIBLE);
            if (activity.isHomeExam) {
                String downloadPath = AppUtils.getDownloadPath(getContext(), subQuestion.getQuestionIamge());
                Glide.with(mContext).load(downloadPath)
                        .apply(
                                new RequestOptions()
                                        .placeholder(R.color.exames_background_default)
                                        .error(R.color.exames_background_default)
                        )
                        .into(mIvImg);
            } else {
                Glide.with(mContext).load(subQuestion.getQuestionIamge())
                        .apply(
                                new RequestOptions()
                                        .placeholder(R.color.exames_background_default)
                                        .error(R.color.exames_background_default)
                        )
                        .into(mIvImg);
            }
        }
        mTvName.setText(subQuestion.getQuestionContent());
        // Removes the last letter of the answer and frees the first selected tile with that
        // letter; with two selected 'a' tiles, the earlier one in the list is freed.
        mIvDelet.setOnClickListener(view -> {
            String answer = mTvAnswer.getText().toString();
            if (!TextUtils.isEmpty(answer)) {
                String substring = answer.substring(answer.length() - 1);
                for (int i = 0; i < inputBeans.size(); i++) {
                    InputBean bean = inputBeans.get(i);
                    if (TextUtils.equals(bean.word, substring) && bean.select) {
                        bean.select = false;
                        adapter.notifyDataSetChanged();
                        mTvAnswer.setText(answer.substring(0, answer.length() - 1));
                        return;
                    }
                }
            }
        });

        // Replays the question audio at its AudioFrequency; after the first completion of a type
        // 45 prompt, playable is false and replays start no new countdown.
        mIvLaba.setOnClickListener(view -> {
            if (TextUtils.isEmpty(subQuestion.getQuestionAudio())) {
                return;
            }
            playAudio(subQuestion.getQuestionAudio(), subQuestion.AudioFrequency);
            mIvLaba.setImageResource(R.drawable.play_anim);
            labaAnim = (AnimationDrawable) mIvLaba.getDrawable();
            if (labaAnim != null && !labaAnim.isRunning()) {
                labaAnim.start();
            }
        });
    }

    /**
     * Position of the icon playIconSequence is showing.
     */
    private int iconIndex;
    /**
     * Shows the type 42 icons one by one in mIvPic, each for its own prepare seconds, then shows
     * the grid and starts the countdown. With icons of 3 s and 5 s, the first shows for 3 s, the
     * second for 5 s, then startPrepareCountdown runs. When the JSON yields no icons, nothing
     * further is scheduled.
     */
    private void playIconSequence() {
        mLlNormal.setVisibility(View.VISIBLE);
        mRecyclerType42.setVisibility(View.GONE);
        String answerJson = subQuestion.getOptionalAnswer();
        ArrayList<IconPathListBean> imageBeans = JsonUtils.fromJsonList(answerJson, IconPathListBean.class);
        iconIndex = 0;
        if (imageBeans.size() > 0) {
            if (activity.isHomeExam) {
                Glide.with(mContext).load(AppUtils.getDownloadPath(getContext(), imageBeans.get(iconIndex).getUrl())).into(mIvPic);
            } else {
                Glide.with(mContext).load(imageBeans.get(iconIndex).getUrl()).into(mIvPic);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    iconIndex += 1;
                    if (imageBeans.size() > iconIndex) {
                        if (activity.isHomeExam) {
                            Glide.with(mContext).load(AppUtils.getDownloadPath(getContext(), imageBeans.get(iconIndex).getUrl())).into(mIvPic);
                        } else {
                            Glide.with(mContext).load(imageBeans.get(iconIndex).getUrl()).into(mIvPic);
                        }
                        // Schedules itself again for the next icon, so the chain lives on handler
                        // and any removeCallbacksAndMessages(null) on it cuts the sequence short.
                        handler.postDelayed(this, imageBeans.get(iconIndex).getPrepareTime() * 1000L);
                    } else {
                        mRecyclerType42.setVisibility(View.VISIBLE);
                        mLlNormal.setVisibility(View.GONE);
                        startPrepareCountdown(subQuestion.getPrepareTime(), subQuestion.getRecordTime());
                    }
                }
            }, imageBeans.get(iconIndex).getPrepareTime() * 1000L);
        }
    }


    /**
     * Runs the preparation phase, then the answer phase. Types 12, 15, 16, 21 and 22 skip
     * preparation. A 15 s preparation animates 150 down to 0 over 15000 ms, showing value/10
     * seconds. When it ends, types without recording run a plain answer timer, while others play
     * the click sound and start startAnswerTiming after one second.
     */
    private void startPrepareCountdown(int readyTime, int recordTime) {
        int needTime = recordTime * 1000;
        if (type == 12 || type == 15 || type == 16 || type == 21 || type == 22) {
            readyTime = 0;
        }
        mTvBottomDesc.setText("准备中 " + readyTime + "s");
        Log.e("ExamDetailAutoFragment", "小题准备时间: " + readyTime);
        if (readyTime != 0) {
            mProgressTitle.setMax(readyTime * 10);
            progressAnimator = ValueAnimator.ofInt(readyTime * 10, 0);
            progressAnimator.setDuration(readyTime * 1000);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.addUpdateListener(animation -> {
                Integer value = (Integer) animation.getAnimatedValue();
                    if (mProgressTitle != null) {
                        mProgressTitle.setProgress(value);
                        mTvBottomDesc.setText("准备中 " + (value / 10) + "s");
                    }
            });
            ProgressUtils.showProgress();
            progressAnimator.start();
        }
        mIvBottomState.setImageResource(R.mipmap.play);
        mProgressTitle.setCircleProgressColor(Color.parseColor("#3ED470"));
        handler.postDelayed(() -> {
            // Clears every other pending handler task once preparation ends, such as a
            // still-scheduled playIconSequence.
            handler.removeCallbacksAndMessages(null);
            // Types 12, 15, 16, 21, 20, 22, 45 and 49 answer on screen, so only a timer runs and
            // nothing is recorded.
            if (type == 12 || type == 15 || type == 16 || type == 21 || type == 20 || type == 22 || type == 45
                    || type == 49) {
                // 不用录音的题型
                mIvBottomState.setImageResource(R.mipmap.stop);
                mProgressTitle.setCircleProgressColor(Color.parseColor("#FF5B5E"));
                Log.e("ExamDetailAutoFragment", "答题时间: " + recordTime);
                if (recordTime != 0) {
                    mProgressTitle.setMax(recordTime * 10);
                    progressAnimator = ValueAnimator.ofInt(recordTime * 10, 0);
                    progressAnimator.setDuration(needTime);
                    progressAnimator.setInterpolator(new LinearInterpolator());
                    progressAnimator.addUpdateListener(animation -> {
                        Integer value = (Integer) animation.getAnimatedValue();
                        if (mProgressTitle != null) {
                            mProgressTitle.setProgress(value);
                            mTvBottomDesc.setText("请作答 " + (value / 10) + "s");
                        }
                        // When the timer reaches 0, ExamCompleteBean(true) is posted on EventBus
                        // to end the answer.
                        if (value.intValue() == 0) {
                            progressAnimator.cancel();
                            ExamCompleteBean examCompleteBean = new ExamCompleteBean(true);
                            EventBus.getDefault().post(examCompleteBean);
                        }
                    });
                    ProgressUtils.showProgress();
                    progressAnimator.start();
                }
                // With recordTime 0 no timer runs and no completion event is posted; only the
                // labels change.
                mTvPreperTime.setText("本小题你共有" + recordTime + "s的答题时间");
                mTvBottomDesc.setText("请作答 " + recordTime + "s");
            } else {
                // Plays the sound the activity registered under that key, as a cue before
                // recording.
                activity.soundPool.play(activity.soundIds.get("点击"), 1f, 1f, 0, 0, 1f);
                handler2.postDelayed(() -> {
                    mTvPreperTime.setText("本小题你共有" + recordTime + "s的答题时间");
                    mTvBottomDesc.setText("请作答 " + recordTime + "s");
                    startAnswerTiming(recordTime);
                }, 1000);
            }
        }, readyTime * 1000L);
    }

    /**
     * Records to externalCache/voice/ named by userId directly followed by the question id, so
     * user "12" and question 345 write "12345.mp3". An existing recorder is reused rather than
     * pointed at the new file, and an IOException is only logged.
     */
    private void startRecoder(int questionId) {
        try {
            File file = new File(mContext.getExternalCacheDir().getAbsolutePath() + "/voice/" + userId + questionId + ".mp3");
            File pathFile = file.getParentFile();
            if (!pathFile.exists()) {
                pathFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            if (recorder == null) {
                recorder = new AudioRecorder(file);
            }
            recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and releases the shared player, logging any error, and nulls it so the next playAudio
     * creates a new one.
     */
    private void stopMedia() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }
    }

    /**
     * Stops the recorder and drops it so startRecoder creates a new one for the next file.
     */
    private void stopRecoder() {
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
    }
    
    
    /**
     * Chooses and starts the prompt. bigQuestion's audio wins over subQuestion's, type 42 uses
     * subQuestionAudio, and type 54 prefers the sub-question's own clip. A question video starts
     * full screen instead; with neither, the countdown starts directly. prepareHour receives the
     * prepare seconds from showPrepareCountdown and is passed on as readyTime.
     */
    private void playQuestionAudio(int prepareHour, int recordTime) {
        handler.removeCallbacksAndMessages(null);
        String audioUrl = "";
        String videoPath = "";
        if (subQuestion != null)  {
            audioUrl = subQuestion.getQuestionAudio();
            videoPath = subQuestion.getQuestionVideo();
        }
        if (bigQuestion != null) {
            // 优先播放大题音频
            audioUrl = bigQuestion.getSubQuestionAudio();
        }
        if (type == 42) {
            audioUrl = subQuestionAudio;
            // After 10 s the icons start even if the audio is still playing; if the audio
            // completes first, its listener clears handler, which drops this post, and calls
            // playIconSequence itself.
            handler.postDelayed(() -> {
                playIconSequence();
            }, 10000);
        }
        
        if (!TextUtils.isEmpty(videoPath)) {
            mJcPlayerContent.setVisibility(View.VISIBLE);
            mIvPic.setVisibility(View.GONE);
            // 播放视频
            mJcPlayerContent.startVideo();
            mContext.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (TextUtils.isEmpty(audioUrl)) {
            startPrepareCountdown(prepareHour, recordTime);
        } else if (type == 12 || type == 15 || type == 16 || type == 21 || type == 22) {
            playAudioIfAvailable(audioUrl);
        } else if (type == 54 && subQuestion != null) {
            String url = audioUrl;
            if (!TextUtils.isEmpty(subQuestion.getSubQuestionAudio())) {
                url = subQuestion.getSubQuestionAudio();
            }
            playAudioIfAvailable(url);
        } else {
            playAudioIfAvailable(audioUrl);
        }
    }
    
    /**
     * Skips empty URLs and any playback while the pause menu is showing, animates mIvLaba for type
     * 45, and plays at the sub-question's AudioFrequency, or the parent's when there is no
     * sub-question.
     */
    public void playAudioIfAvailable(String audioUrl) {
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        if (dialogShowing) {
            return;
        }
        if (type == 45) {
            mIvLaba.setImageResource(R.drawable.play_anim);
            labaAnim = (AnimationDrawable) mIvLaba.getDrawable();
            if (labaAnim != null && !labaAnim.isRunning()) {
                labaAnim.start();
            }
        }
        if (subQuestion != null) {
            playAudio(audioUrl, subQuestion.AudioFrequency);
        } else {
            playAudio(audioUrl, bigQuestion.AudioFrequency);
        }
    }

    /**
     * Single player shared by every prompt; stopMedia, stopAll, onDestroy and the error listener
     * release it and null it.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Puts the speaker back to its still icon.
     */
    final void stopLaba() {
        if (labaAnim != null && labaAnim.isRunning()) {
            labaAnim.stop();
            mIvLaba.setImageResource(R.mipmap.laba);
        }
    }

    /**
     * Plays one clip and decides the next step on completion. In a home exam the clip comes from
     * its local download path; otherwise the URL is encoded and any clip still playing is stopped.
     * audioType values above 1 replay the clip after 2 s via ExamDetailRetryRunnable, -2 marks a
     * clip in the type 12 chain, and 1 is used for the intro audio.
     */
    final void playAudio(String audioUrl, int audioType) {
        if (TextUtils.isEmpty(audioUrl)) {
            Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();
            return;
        }
        String downloadPath = null;
        if (activity.isHomeExam) {
            downloadPath = AppUtils.getDownloadPath(getContext(), audioUrl);
        } else {
            downloadPath = AppUtils.encodeUrl(audioUrl);
            downloadPath = AppUtils.encodeNonAscii(downloadPath);
            if (mediaPlayer != null) {
                boolean playing;
                try {
                    // isPlaying throws on a player in an error state, so such a player is replaced
                    // by a new one instead.
                    playing = mediaPlayer.isPlaying();
                } catch (IllegalStateException e) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                    mediaPlayer = new MediaPlayer();
                    playing = false;
                }
                if (playing) {
                    mediaPlayer.stop();
                }
            }
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset returns a reused player to idle so setDataSource is accepted; listeners are
            // attached right after prepareAsync, before its result arrives.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(downloadPath);
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.prepareAsync();

            // For these two extra codes only the mIvLaba animation is reset and the error is
            // consumed. Any other error releases the player and falls back to a cached copy,
            // playing it if present or downloading it through HttpUtils with
            // ExamDetailAutoDownloadCallback. Returning true marks the error handled, so
            // MediaPlayer does not call the completion listener.
            mediaPlayer.setOnErrorListener((mp, what, exta) -> {
                if (exta == -1005 || exta == -1003) {
                    stopLaba();
                    return true;
                }
                // 下载到本地后再播放
                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mediaPlayer.release();
                mediaPlayer = null;
                voiceDir = mContext.getExternalCacheDir().getAbsolutePath() + "/voice/download/";
                File file = new File(voiceDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Named from userId, the current questionId and the clip URL. A file already there
                // is played without downloading again.
                voiceFilePath = voiceDir + userId + questionId + "_" + Integer.toHexString(audioUrl.hashCode()) + ".mp3";
                File voiceFile = new File(voiceFilePath);
                if (voiceFile.exists()) {
                    playAudio(voiceFilePath, audioType);
                } else {
                    HttpUtils httpUtils = new HttpUtils();
                    httpUtils.download(audioUrl, voiceFilePath, true, true, new ExamDetailAutoDownloadCallback(this, audioType));
                }
                return true;
            });
            // Starts from the beginning; outside the intro a 30000 ms clip shows progress with a
            // max of 300, filled over 30 s.
            mediaPlayer.setOnPreparedListener(mediaPlayer1 -> {
                mediaPlayer.seekTo(0);
                mediaPlayer.start();

                if (!inPrepare) {
                    mProgressTitle.setVisibility(View.VISIBLE);
                    Log.e("ExamDetailAutoFragment", "音频播放时间: " + mediaPlayer.getDuration());
                    if (mediaPlayer.getDuration() != 0) {
                        mProgressTitle.setMax(mediaPlayer.getDuration() / 100);
                        progressAnimator = ValueAnimator.ofInt(0, mediaPlayer.getDuration() / 100);
                        progressAnimator.setDuration(mediaPlayer.getDuration());
                        progressAnimator.setInterpolator(new LinearInterpolator());
                        progressAnimator.addUpdateListener(animation -> {
                            Integer value = (Integer) animation.getAnimatedValue();
                            if (mProgressTitle != null) {
                                mProgressTitle.setProgress(value);
                            }
                        });
                        ProgressUtils.showProgress();
                        progressAnimator.start();
                    }

                    mTvBottomDesc.setText("正在播放题目音频");
                    mIvBottomState.setImageResource(R.mipmap.play);
                    mProgressTitle.setCircleProgressColor(Color.parseColor("#3ED470"));
                }
            });

            // Steps run in order: a repeated clip is replayed and nothing else happens; pending
            // handler tasks are dropped; the end of intro audio goes to resetLayoutForType;
            // animations stop; a second type 45 playback returns; a type 54 sub clip is followed
            // by the question clip. Only then does the next phase start.
            mediaPlayer.setOnCompletionListener(mp -> {
                if (audioType > 1) {
                    handler2.postDelayed(new ExamDetailRetryRunnable(this, audioUrl, audioType), 2000L);
                    return;
                }
                
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (inPrepare) {
                    resetLayoutForType();
                    return;
                }
                if (animDrawable != null && animDrawable.isRunning()) {
                    animDrawable.stop();
                }
                if (labaAnim != null && labaAnim.isRunning()) {
                    labaAnim.stop();
                    mIvLaba.setImageResource(R.mipmap.laba);
                }
                if (type == 45 && !playable) {
                    return;
                }
                // For type 54 the sub-question clip plays first, then the question clip; when the
                // question clip completes, the URLs match and flow continues to the countdown.
                if (type == 54 && (!TextUtils.equals(audioUrl, subQuestion.getQuestionAudio()))) {
                    // 播放题干音频
                    playAudio(subQuestion.getQuestionAudio(), subQuestion.AudioFrequency);
                    return;
                }

                if (!inPrepare) {
                    // 播放完成后开始准备倒计时
                    if (type == 45) {
                        playable = false;
                    }
                    if (type == 42) {
                        playIconSequence();
                    } else {
                        // A finished type 41 extra prompt swaps mLlType41 for the text layout and
                        // starts showPrepareCountdown.
                        if (mLlType41.getVisibility() == View.VISIBLE && mLlText.getVisibility() == View.GONE) {
                            mLlType41.setVisibility(View.GONE);
                            mLlText.setVisibility(View.VISIBLE);
                            showPrepareCountdown();
                        } else {
                            recordTime = 0;
                            int prepareTime2 = 0;
                            String newAudioUrl = "";// 听力的连续播放
                            // Type 12 chains its sub-question clips. For items A (clip, 5 s), B
                            // (no clip, 3 s), C (clip, 4 s): after the first prompt, A plays at
                            // once; after A, its 5 s plus B's 3 s pass before C; after C, its 4 s
                            // pass before the answer timer. With -2 the just-played clip's index
                            // is found by URL, the last match winning.
                            if (type == 12) {
                                int newIndex = 0;
                                if (audioType == -2) {
                                    for (int i = 0; i < subQuestions.size(); i++) {
                                        if (TextUtils.equals(audioUrl, subQuestions.get(i).getQuestionAudio())) {
                                            newIndex = i;
                                        }
                                    }
                                }
                                for (int i = newIndex; i < subQuestions.size(); i++) {
                                    SubQuestionListBean subQuestionListBean = subQuestions.get(i);
                                    if (audioType == -2) {
                                        if (i != newIndex) {
                                            if (type == 12) {
                                                if (!TextUtils.isEmpty(subQuestionListBean.getQuestionAudio())) {
                                                    newAudioUrl = subQuestionListBean.getQuestionAudio();
                                                    break;
                                                }
                                            }
                                        }
                                    } else {
                                        if (type == 12) {
                                            if (!TextUtils.isEmpty(subQuestionListBean.getQuestionAudio())) {
                                                newAudioUrl = subQuestionListBean.getQuestionAudio();
                                                break;
                                            }
                                        }
                                    }
                                    prepareTime2 += subQuestionListBean.getPrepareTime();
                                }
                                // The answer time is the total over all sub-questions, whatever
                                // clip comes next.
                                for (int i = 0; i < subQuestions.size(); i++) {
                                    SubQuestionListBean subQuestionListBean = subQuestions.get(i);
                                    recordTime += subQuestionListBean.getRecordTime();
                                }
                            } else {
                                for (int i = 0; i < subQuestions.size(); i++) {
                                    SubQuestionListBean subQuestionListBean = subQuestions.get(i);
                                    recordTime += subQuestionListBean.getRecordTime();
                                    prepareTime2 += subQuestionListBean.getPrepareTime();
                                }
                            }
                            
                            // No preparation gap: the next clip or the answer timer starts at
                            // once.
                            if (type == 12 && prepareTime2 == 0) {
                                if (TextUtils.isEmpty(newAudioUrl)) {
                                    startPrepareCountdown(0, recordTime);
                                } else {
                                    playAudio(newAudioUrl, -2);
                                }
                            } else if (type == 12 && prepareTime2 != 0) {
                                int finalPrepareTime = prepareTime2;
                                String finalNewAudioUrl = newAudioUrl;
                                // Waits out the preparation gap, then plays the next clip or
                                // starts the answer timer; the animator below only displays the
                                // same gap.
                                handler.postDelayed(() -> {
                                    if (TextUtils.isEmpty(finalNewAudioUrl)) {
                                        startPrepareCountdown(0, recordTime);
                                    } else {
                                        playAudio(finalNewAudioUrl, -2);
                                    }
                                }, finalPrepareTime * 1000L);
                                
                                mTvBottomDesc.setText("准备中 " + prepareTime2 + "s");
                                Log.e("ExamDetailAutoFragment", "准备时间: " + prepareTime2);
                                mProgressTitle.setMax(prepareTime2 * 10);
                                progressAnimator = ValueAnimator.ofInt(prepareTime2 * 10, 0);
                                progressAnimator.setDuration(prepareTime2 * 1000);
                                progressAnimator.setInterpolator(new LinearInterpolator());
                                progressAnimator.addUpdateListener(animation -> {
                                    Integer value = (Integer) animation.getAnimatedValue();
                                    if (mProgressTitle != null) {
                                        mProgressTitle.setProgress(value);
                                        mTvBottomDesc.setText("准备中 " + (value / 10) + "s");
                                    }
                                });
                                ProgressUtils.showProgress();
                                progressAnimator.start();
                                
                                mIvBottomState.setImageResource(R.mipmap.play);
                                mProgressTitle.setCircleProgressColor(Color.parseColor("#3ED470"));
                            } else {
                                // Other types wait the summed prepare seconds and then run
                                // startPrepareCountdown with no preparation, so the wait here
                                // replaces it; with 0 seconds it runs on the next loop pass and no
                                // animator is shown.
                                handler.postDelayed(() -> {
                                    startPrepareCountdown(0, recordTime);
                                }, prepareTime2 * 1000L);
                                mTvBottomDesc.setText("准备中 " + prepareTime2 + "s");
                                Log.e("ExamDetailAutoFragment", "准备时间: " + prepareTime2);
                                if (prepareTime2!=0) {
                                    mProgressTitle.setMax(prepareTime2 * 10);
                                    progressAnimator = ValueAnimator.ofInt(prepareTime2 * 10, 0);
                                    progressAnimator.setDuration(prepareTime2 * 1000);
                                    progressAnimator.setInterpolator(new LinearInterpolator());
                                    progressAnimator.addUpdateListener(animation -> {
                                        Integer value = (Integer) animation.getAnimatedValue();
                                        if (mProgressTitle != null) {
                                            mProgressTitle.setProgress(value);
                                            mTvBottomDesc.setText("准备中 " + (value / 10) + "s");
                                        }
                                    });
                                    ProgressUtils.showProgress();
                                    progressAnimator.start();

                                    mIvBottomState.setImageResource(R.mipmap.play);
                                    mProgressTitle.setCircleProgressColor(Color.parseColor("#3ED470"));
                                }
                            }
                        }
                    }
                }
            });
        } catch (IOException e) {
            // A failed setDataSource leaves no step scheduled; the player is released so the next
            // call starts fresh.
            e.printStackTrace();
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    
    /**
     * 显示准备倒计时再开始作答
     */
    private void showPrepareCountdown() {
        // Preparation seconds come from subQuestion, or from bigQuestion when it is set; the
        // answer seconds always come from subQuestion.
        mTvTitle.setText(titleName);
        mProgressTitle.setVisibility(View.VISIBLE);
        recordTime = 0;
        int prepareTime = 0;
        if (subQuestion != null) {
            prepareTime = subQuestion.getPrepareTime();
            recordTime = subQuestion.getRecordTime();
        }
        if (bigQuestion != null) {
            prepareTime = bigQuestion.getPrepareTime();
        }
        
        // Type 42 goes back to subQuestion's own prepare time and shows the icon grid.
        if (type == 42) {
            if (subQuestion != null) {
                prepareTime = subQuestion.getPrepareTime();
            }
            mLlNormal.setVisibility(View.GONE);
            mRecyclerType42.setVisibility(View.VISIBLE);
            mTvPreperTime.setText("本小题你共有" + subQuestion.getPrepareTime() + "s的准备时间");
        } else if (type == 67 && bigQuestion != null) {
            mTvPreperTime.setText("本大题你共有" + bigQuestion.getPrepareTime() + "s的准备时间");
            Log.e("ExamDetailAutoFragment", "大题准备时间: " + bigQuestion.getPrepareTime());
            if (bigQuestion.getPrepareTime() != 0) {
                mProgressTitle.setMax(bigQuestion.getPrepareTime() * 10);
                progressAnimator = ValueAnimator.ofInt(bigQuestion.getPrepareTime() * 10, 0);
                progressAnimator.setDuration(bigQuestion.getPrepareTime() * 1000);
                progressAnimator.setInterpolator(new LinearInterpolator());
                progressAnimator.addUpdateListener(animation -> {
                    Integer value = (Integer) animation.getAnimatedValue();
                    if (mProgressTitle != null) {
                        mProgressTitle.setProgress(value);
                        mTvBottomDesc.setText("准备中 " + (value / 10) + "s");
                    }
                    if ((value / 10) == 0) {
                        progressAnimator.cancel();
                        mRvType67.setVisibility(View.GONE);
                        bigQuestion = null;
                        showPrepareCountdown();
                    }
                });
                ProgressUtils.showProgress();
                progressAnimator.start();
            }

            mIvBottomState.setImageResource(R.mipmap.play);
            mProgressTitle.setCircleProgressColor(Color.parseColor("#3ED470"));
            // 直接开始答题，不再进行题干播放
            return;
        } else {
            mLlNormal.setVisibility(View.VISIBLE);
            mRecyclerType42.setVisibility(View.GONE);
            // For type 12 with no direct prepare time, the shown and passed value is the sum over
            // bigQuestion's sub-questions, e.g. 5 + 3 + 4 = 12.
            if (type == 12) {
                if (prepareTime == 0) {
                    for (int i = 0; i < bigQuestion.getSubQuestionList().size(); i++) {
                        prepareTime += bigQuestion.getSubQuestionList().get(i).getPrepareTime();
                    }
                }
                mTvPreperTime.setText("本小题你共有" + prepareTime + "s的准备时间");
            } else {
                mTvPreperTime.setText("本小题你共有" + prepareTime + "s的准备时间");
            }

        }
        if (subQuestion != null) {
            subQuestion.getQuestionAudio();
        }
        if (bigQuestion != null) {
            bigQuestion.getSubQuestionAudio();
        }

        // Hands off to prompt playback, which starts the countdown itself when there is nothing to
        // play.
        playQuestionAudio(prepareTime, recordTime);
    }
    
    /**
     * Marks the page paused, stops all media, timers and recording, then shows the menu; stopAll
     * clears dialogShowing before showExitDialog sets it, so this order keeps the flag true.
     */
    public void pauseAll() {
        paused = true;
        stopAll();
        showExitDialog();
    }
    
    /**
     * Closes the menu and restarts the current phase from its beginning: the intro again when
     * inPrepare is set and a section name exists, otherwise the question sequence through
     * showType41Title.
     */
    public void resumeAll() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialogShowing = false;
        paused = false;
        if (recordTime != 0) {
            mProgressTitle.setMax(recordTime * 1000);
        }
        if (inPrepare) {
            // 倒计时中
            String partName = questionTypeName;
            if (!TextUtils.isEmpty(partName)) {
                inPrepare = true;
                mLlText.setVisibility(View.GONE);
                mLlListener.setVisibility(View.GONE);
                mRecyclerInputtext.setVisibility(View.GONE);
                mRecyclerInputTableText.setVisibility(View.GONE);
                mRlWordTiankong.setVisibility(View.GONE);
                mLlPart.setVisibility(View.VISIBLE);
                initPartView();
            } else {
                showType41Title();
            }
        } else {
            // 作答中
            showType41Title();
        }
    }
    
    /**
     * True while the pause menu is up; playAudioIfAvailable and initPartView skip playback while
     * it is set.
     */
    public boolean dialogShowing;
    
    
    /**
     * For type 41 with an extra prompt, shows bigContent in mLlType41 and plays that prompt; its
     * completion swaps to the text layout and runs showPrepareCountdown. Every other case goes
     * straight to showPrepareCountdown.
     */
    private void showType41Title() {
        // 类型是41
        if (type == 41 && !TextUtils.isEmpty(subQuestionAudio)) {
            mTvTitle.setText(titleName);
            mProgressTitle.setVisibility(View.VISIBLE);
            mLlType41.setVisibility(View.VISIBLE);
            mLlText.setVisibility(View.GONE);
            mTvTextwordType41.setText(bigContent);

            playAudio(subQuestionAudio, subQuestion.AudioFrequency);
        } else {
            showPrepareCountdown();
        }
    }

    /**
     * Builds the type 49 table, where each blank belongs to one sub-question of bigQuestion in
     * order. Rows come from the first sub-question's optionalAnswer split on '#', and each row
     * takes as many saved answers as it has blanks, using "" for unanswered ones. With rows of 2
     * and 1 blanks and three sub-questions, row 0 shows answers 0 and 1 and row 1 shows answer 2.
     */
    private void bindTableAnswers() {
        List<String> userAnswer = new ArrayList<>();
        for (int i = 0;i < bigQuestion.getSubQuestionList().size(); i++) {
            String myOptionAnswer = bigQuestion.getSubQuestionList().get(i).getMyOptionAnswer();
            if (TextUtils.isEmpty(myOptionAnswer)) {
                userAnswer.add("");
            } else {
                userAnswer.add(myOptionAnswer);
            }
        }
        String optionalAnswer = bigQuestion.getSubQuestionList().get(0).getOptionalAnswer();
        if (!TextUtils.isEmpty(optionalAnswer)) {
            List<String> split = Arrays.asList(optionalAnswer.split("#"));

            List<TableBean> tableBeans = new ArrayList<>();
            for (int i = 0; i < split.size(); i++) {
                String text = split.get(i);
                String searchString = "___";
                int count = 0;
                int index = text.indexOf(searchString);
                while (index != -1) {
                    count++;
                    index = text.indexOf(searchString, index + searchString.length());
                }
                List<String> myAnswers = userAnswer.subList(0, count);
                tableBeans.add(new TableBean(text, myAnswers));
                userAnswer = userAnswer.subList(count, userAnswer.size());
            }
            mRecyclerInputTableText.setLayoutManager(new LinearLayoutManager(mContext));
            NestedTableAdapter2 adapter = new NestedTableAdapter2(R.layout.item_nested_table, tableBeans);
            mRecyclerInputTableText.setAdapter(adapter);
            // Writes a changed row back to its sub-questions. The offset is the blank count of all
            // earlier rows, so with a first row of 2 blanks, row 1's first blank goes to
            // sub-question 2.
            adapter.setRowClickListener((strings1, rowIndex, tableIndex) -> {
                tableBeans.get(rowIndex).setMyAnswer(strings1);
                adapter.notifyDataSetChanged();
                // 将答案赋值给对应的小题
                int oldAnswerCount = 0;
                for (int i = 0; i < rowIndex; i++) {
                    List<String> myAnswer = tableBeans.get(i).getMyAnswer();
                    oldAnswerCount += myAnswer.size();
                }
                for (int i = 0; i < strings1.size(); i++) {
                    currentIndex = oldAnswerCount + i;
                    bigQuestion.getSubQuestionList().get(currentIndex).setMyOptionAnswer(strings1.get(i));
                }
            });
        }
    }

    /**
     * Builds the type 22 input list: bigQuestion's direction image above a QuestionAdapter over
     * subQuestions.
     */
    private void initInputTextList() {
        String imagePath = bigQuestion.getDirectionImage();
        if (TextUtils.isEmpty(imagePath)) {
            mIvType22.setVisibility(View.GONE);
        } else {
            mIvType22.setVisibility(View.VISIBLE);
            if (activity.isHomeExam) {
                String downloadPath = AppUtils.getDownloadPath(getContext(), imagePath);
                Glide.with(mContext).load(downloadPath)
                        .apply(new RequestOptions().placeholder(R.color.exames_background_default).error(R.color.exames_background_default))
                        .into(mIvType22);
            } else {
                Glide.with(mContext).load(imagePath)
                        .apply(new RequestOptions().placeholder(R.color.exames_background_default).error(R.color.exames_background_default))
                        .into(mIvType22);
            }
        }
        QuestionAdapter adapter = new QuestionAdapter(R.layout.item_input_text, subQuestions);
        mRecyclerInputtext.setAdapter(adapter);
        mRecyclerInputtext.setLayoutManager(new LinearLayoutManager(mContext));
        // Saves a sub-question's blanks joined with '#' only when all are filled: ["a", "b"] saves
        // "a#b", while ["a", ""] returns early and keeps the previous answer.
        adapter.setSelectListener((answers, position) -> {
            // 所有空都填写后才保存答案
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < answers.size(); i++) {
                String answer = answers.get(i);
                if (i == answers.size() - 1) {
                    builder.append(answer);
                } else {
                    builder.append(answer);
                    builder.append("#");
                }
                if (TextUtils.isEmpty(answer)) {
                    return;
                }
            }
            currentIndex = position;
            subQuestions.get(position).setMyOptionAnswer(builder.toString());
        });
    }

    /**
     * Asks for storage and recording permission through PermissionX, then records the current
     * question and runs the red answer timer. Denied permission shows a toast and starts neither.
     * When the timer reaches 0 it clears handler, stops the recorder and posts ExamCompleteBean
     * 500 ms later.
     */
    private void startAnswerTiming(int seconds) {
        PermissionX.init(this)
                .permissions("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.RECORD_AUDIO")
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, "请允许使用存储文件权限，以便保存录音文件。\n请允许使用录音权限，以便录音做题。", "去开启", "取消");
                })
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, "请前往设备设置页面开启录音权限", "去开启", "取消");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    // Nothing starts while the pause menu is showing; resumeAll later restarts the
                    // phase instead.
                    if (allGranted) {
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                return;
                            }
                        }
                        startRecoder(subQuestion.getId());
                        mIvBottomState.setImageResource(R.mipmap.stop);
                        mProgressTitle.setCircleProgressColor(Color.parseColor("#FF5B5E"));
                        Log.e("ExamDetailAutoFragment", "答题时间: " + seconds);
                        if (seconds != 0) {
                            mProgressTitle.setMax(seconds * 10);
                            progressAnimator = ValueAnimator.ofInt(seconds * 10, 0);
                            progressAnimator.setDuration(seconds * 1000);
                            progressAnimator.setInterpolator(new LinearInterpolator());
                            progressAnimator.addUpdateListener(animation -> {
                                Integer value = (Integer) animation.getAnimatedValue();
                                if (mProgressTitle != null) {
                                    mProgressTitle.setProgress(value);
                                    mTvBottomDesc.setText("请作答 " + (value / 10) + "s");
                                }
                                if (value.intValue() == 0) {
                                    progressAnimator.cancel();
                                    handler.removeCallbacksAndMessages(null);
                                    String voiceFilePath1 = mContext.getExternalCacheDir().getAbsolutePath() + "/voice/"
                                            + userId + subQuestion.getId() + ".mp3";
                                    File file = new File(voiceFilePath1);
                                    stopRecoder();
                                    handler.postDelayed(() -> {
                                        ExamCompleteBean examCompleteBean = new ExamCompleteBean(true);
                                        EventBus.getDefault().post(examCompleteBean);
                                    }, 500);
                                }
                            });
                            ProgressUtils.showProgress();
                            progressAnimator.start();
                        }
                    } else {
                        Toast.makeText(mContext, "您未给予录音权限无法录音", Toast.LENGTH_LONG).show();
                    }
                });
    }
    
    /**
     * Shows the section intro: name, direction text, count and optional image. Unless paused, it
     * plays the direction video (its end calls resetLayoutForType) or the direction audio (its
     * completion sees inPrepare and does the same). With neither, it switches after one second.
     * mTvJump skips the intro at any time.
     */
    private void initPartView() {
        mProgressTitle.setVisibility(View.GONE);
        
        mTvPart.setText(questionTypeName);
        mTvPartContent.setText(directionTitle);
        mTvCount.setText(count);
        if (!TextUtils.isEmpty(directionImage)) {
            mIvDesc.setVisibility(View.VISIBLE);
            if (activity.isHomeExam) {
                String downloadPath = AppUtils.getDownloadPath(getContext(), directionImage);
                Glide.with(mContext).load(downloadPath)
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.exames_background_default)
                                .error(R.mipmap.exames_background_default))
                        .into(mIvDesc);
            } else {
                Glide.with(mContext).load(directionImage)
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.exames_background_default)
                                .error(R.mipmap.exames_background_default))
                        .into(mIvDesc);
            }
        }
        // 播放视频/音频
        if (!dialogShowing) {
            if (!TextUtils.isEmpty(directionVideo)) {
                // 播放视频
                mJcPlayer.setVisibility(View.VISIBLE);
                // Turns off Jzvd's global saved-position setting so the direction video starts
                // from its beginning.
                Jzvd.SAVE_PROGRESS = false;
                if (activity.isHomeExam) {
                    mJcPlayer.setUp(AppUtils.getDownloadPath(getContext(), directionVideo), "");
                } else {
                    mJcPlayer.setUp(directionVideo, "");
                }
                mJcPlayer.startVideo();
                Glide.with(mContext).load("")
                        .apply(new RequestOptions().placeholder(R.color.dimGray).error(R.color.darkGray))
                        .into(mJcPlayer.posterImageView);
                mJcPlayer.setCompleteListener(() -> {
                    resetLayoutForType();
                });
            } else if (!TextUtils.isEmpty(directionAudio)) {
                mJcPlayer.setVisibility(View.GONE);
                // 播放音频
                playAudio(directionAudio, 1);
            } else {
                // Switches to the answer layout like resetLayoutForType, but without clearing
                // handler; inPrepare is cleared after showType41Title returns, before any playback
                // callback it started can run.
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLlPart.setVisibility(View.GONE);
                        if (type == 12 || type == 16 || type == 21 || type == 20) {
                            mLlText.setVisibility(View.GONE);
                            mLlListener.setVisibility(View.VISIBLE);
                            mRlWordTiankong.setVisibility(View.GONE);
                        } else if (type == 15) {
                            mLlText.setVisibility(View.GONE);
                            mLlListener.setVisibility(View.GONE);
                            mRecyclerInputtext.setVisibility(View.GONE);
                            mRecyclerInputTableText.setVisibility(View.VISIBLE);
                            mRlWordTiankong.setVisibility(View.GONE);
                        } else if (type == 22) {
                            mLlText.setVisibility(View.GONE);
                            mLlListener.setVisibility(View.GONE);
                            mRecyclerInputTableText.setVisibility(View.GONE);
                            mRecyclerInputtext.setVisibility(View.VISIBLE);
                            mRlWordTiankong.setVisibility(View.GONE);
                        } else if (type == 45) {
                            mLlText.setVisibility(View.GONE);
                            mLlListener.setVisibility(View.GONE);
                            mRecyclerInputTableText.setVisibility(View.GONE);
                            mRecyclerInputtext.setVisibility(View.GONE);
                            mRlWordTiankong.setVisibility(View.VISIBLE);
                        } else if (type == 49) {
                            mLlText.setVisibility(View.GONE);
                            mLlListener.setVisibility(View.GONE);
                            mRecyclerInputTableText.setVisibility(View.VISIBLE);
                            mRecyclerInputtext.setVisibility(View.GONE);
                            mRlWordTiankong.setVisibility(View.GONE);
                        } else if (type == 67) {
                            if (bigQuestion != null) {
                                mLlText.setVisibility(View.VISIBLE);
                                mRvType67.setVisibility(View.VISIBLE);
                                mRvType67.setLayoutManager(new LinearLayoutManager(mContext));
                                ArrayList<String> strings = new ArrayList<>();
                                List<SubQuestionListBean> subQuestionList = bigQuestion.getSubQuestionList();
                                for (int i = 0; i < subQuestionList.size(); i++) {
                                    strings.add(subQuestionList.get(i).getQuestionContent());
                                }
                                mRvType67.setAdapter(new NumberedTextAdapter(R.layout.item_numbered_text, strings));
                            }
                        } else {
                            mLlText.setVisibility(View.VISIBLE);
                            mLlListener.setVisibility(View.GONE);
                            mRlWordTiankong.setVisibility(View.GONE);
                        }
                        showType41Title();
                        inPrepare = false;
                    }
                }, 1000L);
            }
        }
        
        // Skips the intro: releases all videos, restores the full-screen flag, stops the audio,
        // then switches to the answer layout and starts the question sequence.
        mTvJump.setOnClickListener(view -> {
            Jzvd.releaseAllVideos();
            mContext.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            stopMedia();
            mLlPart.setVisibility(View.GONE);
            if (type == 12 || type == 16 || type == 21 || type == 20) {
                mLlText.setVisibility(View.GONE);
                mLlListener.setVisibility(View.VISIBLE);
                mRlWordTiankong.setVisibility(View.GONE);
            } else if (type == 15) {
                mLlText.setVisibility(View.GONE);
                mLlListener.setVisibility(View.GONE);
                mRecyclerInputtext.setVisibility(View.GONE);
                mRecyclerInputTableText.setVisibility(View.VISIBLE);
                mRlWordTiankong.setVisibility(View.GONE);
            } else if (type == 22) {
                mLlText.setVisibility(View.GONE);
                mLlListener.setVisibility(View.GONE);
                mRecyclerInputTableText.setVisibility(View.GONE);
                mRecyclerInputtext.setVisibility(View.VISIBLE);
                mRlWordTiankong.setVisibility(View.GONE);
            } else if (type == 45) {
                mLlText.setVisibility(View.GONE);
                mLlListener.setVisibility(View.GONE);
                mRecyclerInputTableText.setVisibility(View.GONE);
                mRecyclerInputtext.setVisibility(View.GONE);
                mRlWordTiankong.setVisibility(View.VISIBLE);
            } else if (type == 49) {
                mLlText.setVisibility(View.GONE);
                mLlListener.setVisibility(View.GONE);
                mRecyclerInputtext.setVisibility(View.GONE);
                mRecyclerInputTableText.setVisibility(View.VISIBLE);
                mRlWordTiankong.setVisibility(View.GONE);
            } else if (type == 67) {
                if (bigQuestion != null) {
                    mLlText.setVisibility(View.VISIBLE);
                    mRvType67.setVisibility(View.VISIBLE);
                    mRvType67.setLayoutManager(new LinearLayoutManager(mContext));
                    ArrayList<String> strings = new ArrayList<>();
                    List<SubQuestionListBean> subQuestionList = bigQuestion.getSubQuestionList();
                    for (int i = 0; i < subQuestionList.size(); i++) {
                        strings.add(subQuestionList.get(i).getQuestionContent());
                    }
                    mRvType67.setAdapter(new NumberedTextAdapter(R.layout.item_numbered_text, strings));
                }
            } else {
                mLlText.setVisibility(View.VISIBLE);
                mLlListener.setVisibility(View.GONE);
                mRlWordTiankong.setVisibility(View.GONE);
            }
            showType41Title();
            inPrepare = false;
        });
    }
    
    private void initDefaults() {
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be ExamAutoActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (ExamAutoActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        // Releases the player and recorder and clears both handlers so no posted step runs on a
        // destroyed fragment.
        super.onDestroy();
        // 释放资源
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns the page to idle: releases videos and the player, stops animations, cancels the
     * current animator, stops recording, cancels the loading dialog, clears answerList and
     * answerMap and drops all tasks on both handlers. It is called by onPageEnd and pauseAll.
     */
    public void stopAll() {
        playable = true;
        Jzvd.releaseAllVideos();
        if (mContext != null) {
            mContext.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialogShowing = false;
        answerList.clear();
        answerMap.clear();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (animDrawable != null && animDrawable.isRunning()) {
            animDrawable.stop();
        }
        if (animDrawable2 != null && animDrawable2.isRunning()) {
            animDrawable2.stop();
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancelIfShowing();
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler2.removeCallbacksAndMessages(null);

    }

    @Override
    protected void reLoad() {

    }

    @Override
    public void onPageStart() {
        super.onPageStart();
        SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
        Date startTime = new Date();
        iso8601Format.format(startTime);

        // Each start of the page runs the intro when a section name exists and goes straight to
        // the question otherwise; a paused page waits for resumeAll.
        if (!paused) {
            String partName = questionTypeName;
            if (!TextUtils.isEmpty(partName)) {
                inPrepare = true;
                mLlText.setVisibility(View.GONE);
                mLlListener.setVisibility(View.GONE);
                mRecyclerInputTableText.setVisibility(View.GONE);
                mRecyclerInputtext.setVisibility(View.GONE);
                mRlWordTiankong.setVisibility(View.GONE);
                mLlPart.setVisibility(View.VISIBLE);
                initPartView();
            } else {
                showType41Title();
            }
        }
    }
    
    @Override
    public void onPageEnd() {
        super.onPageEnd();
        // Leaving the page stops everything, so a later onPageStart restarts from the beginning.
        stopAll();
    }
    
    /**
     * Shows the pause menu and wires its buttons: the image, the third button and cancelling
     * resume the page; the second clears handler and opens the activity's preview; the first
     * finishes the activity. Any exception while showing is only logged.
     */
    public void showExitDialog() {
        try {
            if (dialog == null) {
                dialog = new MenuDialog(activity);
            }
            dialog.show();
            
            dialogShowing = true;
            dialog.setImageClickListener(view -> {
                resumeAll();
            });

            dialog.setOnCancelListener(dialog1 -> {
                resumeAll();
            });
            dialog.setThirdButtonClickListener(v -> {
                resumeAll();
            });

            dialog.setSecondButtonClickListener(v -> {
                dialog.dismiss();
                dialogShowing = false;
                paused = false;
                handler.removeCallbacksAndMessages(null);
                activity.goToPreview();
            });

            dialog.setFirstButtonClickListener(v -> {
                mContext.finish();
                dialog.dismiss();
                dialogShowing = false;
                paused = false;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
