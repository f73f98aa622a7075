/*
 * Shows a teacher one student's submitted homework in one of two modes, chosen by the homeWorkType
 * extra: a per-task table of scored sub-questions with audio playback, or a comparison of essay
 * drafts. A ReviewDetailPresenter built with this activity posts the JSON requests, and the
 * WritingCallback methods take the loaded beans, rebuild the shared lists and refresh the
 * adapters. Sub-questions are grouped by task once per response, and the task picker swaps the
 * visible group and its panels without a new request. A single MediaPlayer serves both the top
 * play button and the per-row audio buttons. The two playing flags, the saved audioPosition and
 * the row indexes record which of them owns the player, and a Handler polls it every 200 ms for
 * progress.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.BigCodeBean;
import com.ly.teacher.lyteacher.bean.DraftContrastBean;
import com.ly.teacher.lyteacher.bean.DraftContrastBeanJson;
import com.ly.teacher.lyteacher.bean.StudentQuestionDetailBean;
import com.ly.teacher.lyteacher.bean.TableBean2;
import com.ly.teacher.lyteacher.bean.WritingDetailBean;
import com.ly.teacher.lyteacher.jsonbean.StudentQuestionDetailBeanJson;
import com.ly.teacher.lyteacher.review.ReviewDetailPresenter;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.DraftContrastAdapter;
import com.ly.teacher.lyteacher.ui.adapter.QuestionDetailAdapter;
import com.ly.teacher.lyteacher.ui.adapter.TableRowAdapter;
import com.ly.teacher.lyteacher.ui.dialogfragment.QuestionDetailDialogFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.RedoDialogFragment;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.view.WritingCallback;
import com.ly.teacher.lyteacher.wheelview.WheelView;
import com.ly.teacher.lyteacher.widget.DraftPickerDialog;
import com.ly.teacher.lyteacher.widget.ExpandableTextView;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 * Implements WritingCallback, whose methods receive the student-detail, writing-detail and
 * draft-contrast beans and report errors. It also fills in BaseActivity's createContentView,
 * initView and loadData hooks; stateLayout and api are inherited from BaseActivity.
 */
public class StudentCompleteDetailActivity extends BaseActivity implements WritingCallback {

    @BindView(R.id.mIv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_redo)
    TextView tv_redo;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.ll_chooseTask)
    LinearLayout mLlChooseTask;
    @BindView(R.id.tv_taskName)
    TextView mTvTaskName;
    @BindView(R.id.tv_taskNum)
    TextView mTvTaskNum;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_questionName)
    TextView mTvQuestionName;
    @BindView(R.id.tv_myanswer)
    TextView mTvMyanswer;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    /**
     * Table panel used only for type 15. mViewType15 is resized to the table's height in
     * showClozeContent, and its touches are passed on to ll_type15.
     */
    @BindView(R.id.ll_type15)
    RelativeLayout ll_type15;
    @BindView(R.id.rv_type15)
    RecyclerView rv_type15;
    @BindView(R.id.view_type15)
    View mViewType15;

    //听力
    @BindView(R.id.ll_listener)
    LinearLayout ll_listener;
    /**
     * Top audio panel. iv_play toggles between playing and pausing the task's question audio, and
     * progress_play and tv_currentTime_listener are updated by the 200 ms tick that playAudio
     * posts for question audio.
     */
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.progress_play)
    ProgressBar progress_play;
    @BindView(R.id.tv_currentTime)
    TextView tv_currentTime_listener;
    @BindView(R.id.id_source_textview)
    TextView id_source_textview;

    /**
     * Read panel for types 34, 41, 42, 43 and 56. expandable_text holds the passage body, and its
     * collapsed state is stored on the sub-question item.
     */
    @BindView(R.id.ll_read)
    LinearLayout ll_read;
    @BindView(R.id.id_expand_textview)
    TextView id_expand_textview;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandable_text;

    /**
     * Image-and-text panel for types 44, 52 and 54. It is filled either with the type name
     * (showPicContent) or with the body content (showBodyContent).
     */
    @BindView(R.id.ll_type44)
    LinearLayout ll_type44;
    @BindView(R.id.iv_type44_pic)
    ImageView iv_type44_pic;
    @BindView(R.id.tv_type44_content)
    TextView tv_type44_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    //作文
    @BindView(R.id.recycler_writing)
    RecyclerView recycler_writing;
    /**
     * Writing-mode container. It is shown instead of scroll_view when homeWorkType is "10", and
     * tapping it opens the draft picker.
     */
    @BindView(R.id.ll_writing)
    LinearLayout ll_writing;
    LinearLayout ll_conpare;
    @BindView(R.id.tv_submittime)
    TextView tv_submittime;
    @BindView(R.id.tv_answercontent)
    TextView tv_answercontent;

    /**
     * For type 43, showReadContent shows tv_type43 with the option answer in place of tv_title.
     */
    @BindView(R.id.tv_type43)
    TextView tv_type43;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;

    /**
     * Tasks in the order the server returned them. Index i here matches index i of taskNames, so
     * the wheel picker's selected position can be used directly to look up the task.
     */
    private List<StudentQuestionDetailBean.DataBean.QuestionTypeListBean> questionTypes;
    /**
     * Rows of the task currently shown. The list is refilled in place with clear and addAll, never
     * reassigned, and questionAdapter is notified after each refill.
     */
    private List<StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean> subQuestions = new ArrayList<>();
    List<String> taskNames = new ArrayList<>();
    /**
     * Sub-questions keyed by type name concatenated with fromid. A task's rows are fetched with
     * the same concatenation of its own fields, so a sub-question appears under a task only when
     * both parts match.
     */
    Map<String, List<StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean>> questionsByType = new HashMap<>();
    private QuestionDetailAdapter questionAdapter;

    /**
     * Last index chosen on the wheel. It is used to preselect the wheel the next time the picker
     * opens, and it is updated on every scroll, not only when the choice is confirmed.
     */
    private int selectedTaskIndex;
    /**
     * Type of the current task. The click, prepare, completion and pause handlers read it to
     * decide which UI to update, so it must be set before audio is started for a task.
     */
    private int questionType;
    private AlertDialog.Builder taskDialogBuilder;
    private View taskDialogView;
    private WheelView taskWheelView;

    //播放器
    private MediaPlayer mediaPlayer;
    /**
     * Playback position in milliseconds. pauseAudio saves it, and playback is resumed from it. It
     * is set back to 0 when playback completes and when the task is switched.
     */
    private int audioPosition = 0;
    private boolean questionPlaying = false; // 是否正在播放题目
    private boolean answerPlaying = false; // 是否正在播放列表中的音频
    private String audioUrl;
    /**
     * Runs the 200 ms progress ticks. Every removeCallbacksAndMessages(null) call stops all
     * pending ticks at once, whichever playback posted them.
     */
    private Handler audioHandler = new Handler();
    /**
     * clickedItemIndex is the row most recently given to the adapter as clicked. playingItemIndex
     * is the row whose audio was last started; -1 means none, so the next row tap plays from 0.
     */
    private int clickedItemIndex;
    private int playingItemIndex = -1;

    //作文
    private String studentName;
    private int studentId;
    private DraftContrastAdapter draftAdapter;
    /**
     * draftContrasts backs draftAdapter and is replaced by each draft-contrast response. drafts
     * comes from the writing detail, and its position and select fields decide which two drafts
     * are compared.
     */
    private List<DraftContrastBean.DataBean> draftContrasts = new ArrayList<>();
    private List<WritingDetailBean.DataBean.DraftsBean> drafts = new ArrayList<>();
    private DraftPickerDialog draftDialog;
    private int homeWorkId;
    private String offTopic;
    private String homeWorkType;
    /**
     * Question types that open the detail dialog from the rl_look_beigao child view. The list is
     * filled in initView.
     */
    private ArrayList<Integer> subjectiveTypes = new ArrayList<>();
    private ReviewDetailPresenter detailPresenter;

    /**
     * Builds the result one char at a time. Characters in the CJK ideograph blocks or in the
     * punctuation blocks checked by isChinesePunctuation are percent-encoded as UTF-8; a BMP
     * ideograph becomes three %XX groups. All other characters are copied unchanged. If encoding
     * throws, that character is left out of the result.
     */
    private String encodeAudioUrl() {
        char[] chars = audioUrl.toCharArray();
        String result = "";

        for (int i = 0; i < chars.length; i++) {
            char character = chars[i];
            if (isChinesePunctuation(character) || isCjkChar(character)) {
                try {
                    String encode = URLEncoder.encode(String.valueOf(character), "UTF-8");
                    result += encode;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                result += character;
            }
        }
        return result;
    }

    /**
     * Serialises the two draft ids with Gson and posts them through the presenter.
     * onDraftContrastLoaded is the callback that handles a DraftContrastBean, and it replaces
     * draftContrasts.
     */
    private void sendDraftContrast(int drafId1, int drafId2) {
        DraftContrastBeanJson draftContrastBeanJson = new DraftContrastBeanJson(drafId1, drafId2);
        String json = new com.google.gson.Gson().toJson(draftContrastBeanJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        detailPresenter.fetchDraftContrast(body);
    }

    /**
     * 点击播放录音
     * @param url
     */
    private void setupAudioPlayButton(String url) {
        // Each call sets a new listener, so the button always plays the url of the most recent
        // call. Playing resumes at the shared audioPosition and clears answerPlaying, which hands
        // the player over from any row audio.
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url)) {
                    if (!questionPlaying) {
                        iv_play.setImageResource(R.mipmap.icon_pause);
                        questionPlaying = true;
                        answerPlaying = false;
                        playAudio(audioPosition, url, true);
                    } else {
                        // The progress ticks are removed before pausing so the bar and the time
                        // label stop where the audio stopped.
                        audioHandler.removeCallbacksAndMessages(null);
                        pauseAudio();
                        questionPlaying = false;
                        iv_play.setImageResource(R.mipmap.icon_play);
                    }
                } else {
                    Toast.makeText(StudentCompleteDetailActivity.this, "音频播放错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onWritingDetailLoaded(WritingDetailBean bean) {
        // A response counts as a success only when its code is "0000"; any other code or a null
        // bean returns without changing anything. offTopic is stored before the contrast request
        // is sent, because onDraftContrastLoaded copies it onto the first contrast entry.
        if (bean != null && bean.getCode().equals("0000")) {
            WritingDetailBean.DataBean data = bean.getData();
            if (data != null) {
                offTopic = data.getOffTopic();
                data.getTotalScore();

                drafts = data.getDrafts();
                int before = 0;
                int next = 0;
                // Marks at most the first two drafts and then breaks. Draft 0 gets currentPosition
                // 0 and supplies next; draft 1 gets beforPosition 1 and supplies before. With ids
                // [15, 12, 9], for example, next is 15, before is 12, and draft 9 keeps its
                // fields.
                for (int i = 0; i < drafts.size(); i++) {
                    WritingDetailBean.DataBean.DraftsBean draftsBean = drafts.get(i);
                    int draftId = draftsBean.getId();
                    if (i == 0) {
                        draftsBean.setCurrentPosition(i);
                        draftsBean.setSelect(true);
                        next = draftId;
                    } else {
                        draftsBean.setBeforPosition(i);
                        draftsBean.setSelect(true);
                        before = draftId;
                        break;
                    }
                }
                // Sends the first draft's id, then the second's. With a single draft, before stays
                // 0; with no drafts, both ids are 0.
                sendDraftContrast(next, before);
            }
        } else {
            return;
        }
    }

    /**
     * Splits ms into days, hours, minutes and seconds, but only minutes and seconds appear in the
     * result, each padded to two digits. For example, 75,300 ms gives minute 1 and second 15, so
     * "01:15". For 3,725,000 ms the hour of 1 is dropped and the result is "02:05".
     */
    public String formatTime(long ms) {
        long day = ms / (24 * 60 * 60 * 1000);
        long hour = (ms - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minute = (ms - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
        long second = (ms - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;
        long millisecond = ms - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000) - second * 1000;
        String strDay = day < 10 ? "0" + day : "" + day;
        String strHour = hour < 10 ? "0" + hour : "" + hour;
        String strMinute = minute < 10 ? "0" + minute : "" + minute;
        String strSecond = second < 10 ? "0" + second : "" + second;
        String strMilli = millisecond < 10 ? "0" + millisecond : "" + millisecond;
        String strMilli2 = millisecond < 100 ? "0" + strMilli : "" + strMilli;

        return strMinute + ":" + strSecond;
    }

    /**
     * 做题详情
     * @param bean
     */
    @Override
    public void onStudentQuestionLoaded(StudentQuestionDetailBean bean) {
        // A null bean, a non-"0000" code or null data each show the error view. A success rebuilds
        // the task names, the grouping and the first task's rows from this response alone.
        if (bean != null) {
            if (bean.getCode().equals("0000")) {
                stateLayout.showSuccessView();
                StudentQuestionDetailBean.DataBean data = bean.getData();
                if (data == null) {
                    stateLayout.showErrorView();
                    return;
                }
                // All three collections are cleared first so that a repeated response does not
                // stack onto the earlier one.
                subQuestions.clear();
                questionsByType.clear();
                taskNames.clear();
                float score = data.getHomeworkScore();
                float totalScore = data.getTotalScore();
                mTvScore.setText(data.DisplayScore);

                // 任务名集合
                questionTypes = data.getQuestionTypeList();
                List<StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean> subQuestionScoreList = data.getSubQuestionScoreList();

                // One picker label per task: its type name plus a level from getScoreLevelText.
                // When the homework score is exactly -10, every label gets "(未评分)" instead of a
                // level.
                if (questionTypes.size() > 0) {
                    for (StudentQuestionDetailBean.DataBean.QuestionTypeListBean questionType : questionTypes) {
                        String scoreLevel = getScoreLevelText(questionType.getScoreLevel());
                        if (score != -10) {
                            taskNames.add(questionType.getTypeName() + "(" + scoreLevel + ")");
                        } else {
                            taskNames.add(questionType.getTypeName() + "(未评分)");
                        }
                    }
                    // The header starts on task 1 of N, and the column layout follows the first
                    // task's type.
                    mTvTaskName.setText(taskNames.get(0));
                    mTvTaskNum.setText("任务(1/" + taskNames.size() + ")");
                    applyQuestionTypeLayout(questionTypes.get(0));
                }

                // Groups every sub-question under typeName + fromid, appending to an existing list
                // when the key is already present. Two entries of type "A" with fromid 7 both land
                // in the list under "A7", in response order.
                for (int i = 0; i < subQuestionScoreList.size(); i++) {
                    StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean e = subQuestionScoreList.get(i);
                    String typeName = e.getTypeName();
                    List<StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean> temp = questionsByType.get(subQuestionScoreList.get(i).getTypeName() + subQuestionScoreList.get(i).getFromid());
                    if (temp == null) {
                        temp = new ArrayList<>();
                    }
                    temp.add(e);
                    questionsByType.put(subQuestionScoreList.get(i).getTypeName() + subQuestionScoreList.get(i).getFromid(), temp);
                }

                // Loads the first task's rows and picks its panels. Every branch that reads
                // subQuestions.get(0) relies on that task having at least one row under its key.
                if (questionTypes.size() > 0) {
                    String taskName = questionTypes.get(0).getTypeName();
                    questionType = questionTypes.get(0).getQuestionType();

                    List<StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean> temp = questionsByType.get(questionTypes.get(0).getTypeName() + questionTypes.get(0).getFromid());
                    if (temp != null) {
                        subQuestions.addAll(temp);
                    }

                    // Types 52 and 54 show the image-and-text panel with the body content. The
                    // audio panel appears only when the first row has question audio, and that
                    // audio is bound to iv_play.
                    if (questionType == 52 || questionType == 54) {
                        String questionAudio = subQuestions.get(0).getQuestionAudio();
                        if (!TextUtils.isEmpty(questionAudio)) {
                            ll_listener.setVisibility(View.VISIBLE);
                            setupAudioPlayButton(questionAudio);
                        } else {
                            ll_listener.setVisibility(View.GONE);
                        }
                        ll_type15.setVisibility(View.GONE);
                        ll_read.setVisibility(View.GONE);
                        ll_type44.setVisibility(View.VISIBLE);
                        showBodyContent(subQuestions.get(0));
                    } else if (questionType == 12 || questionType == 102) {
                        ll_listener.setVisibility(View.VISIBLE);
                        ll_read.setVisibility(View.GONE);
                        ll_type44.setVisibility(View.GONE);
                        String questionAudio = subQuestions.get(0).getQuestionAudio();
                        if (!TextUtils.isEmpty(questionAudio)) {
                            ll_listener.setVisibility(View.VISIBLE);
                            setupAudioPlayButton(questionAudio);
                        } else {
                            ll_listener.setVisibility(View.GONE);
                        }
                    } else if (questionType == 15) {
                        ll_type15.setVisibility(View.VISIBLE);
                        ll_listener.setVisibility(View.GONE);
                        ll_read.setVisibility(View.GONE);
                        ll_type44.setVisibility(View.GONE);
                        String questionAudio = subQuestions.get(0).getQuestionAudio();
                        if (!TextUtils.isEmpty(questionAudio)) {
                            ll_listener.setVisibility(View.VISIBLE);
                            setupAudioPlayButton(questionAudio);
                        } else {
                            ll_listener.setVisibility(View.GONE);
                        }
                        showClozeContent(subQuestions.get(0), subQuestions.size());
                    } else if (questionType == 44) {
                        ll_listener.setVisibility(View.VISIBLE);
                        ll_read.setVisibility(View.GONE);
                        ll_type44.setVisibility(View.VISIBLE);
                        String questionAudio = subQuestions.get(0).getQuestionAudio();
                        if (!TextUtils.isEmpty(questionAudio)) {
                            ll_listener.setVisibility(View.VISIBLE);
                            setupAudioPlayButton(questionAudio);
                        } else {
                            ll_listener.setVisibility(View.GONE);
                        }
                        showPicContent(subQuestions.get(0));
                    } else {
                        ll_listener.setVisibility(View.GONE);
                        ll_type44.setVisibility(View.GONE);
                        if (questionType == 34 || questionType == 41 || questionType == 42 || questionType == 43 || questionType == 56) {
                            ll_read.setVisibility(View.VISIBLE);
                            showReadContent(subQuestions.get(0));
                        } else {
                            ll_read.setVisibility(View.GONE);
                        }
                    }
                }
                // Refreshes the row list after subQuestions has been refilled. questionAdapter is
                // created in setupSubQuestionList, which must have run by now.
                questionAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                stateLayout.showErrorView();
            }
        } else {
            stateLayout.showErrorView();
        }
    }

    /**
     * Splits the body on "#" into table rows and gives each row as many answer slots as it has
     * "___" runs, taken in order from a pool of count empty strings. An empty body returns early
     * and leaves rv_type15 and the overlay as they were.
     */
    private void showClozeContent(StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean item, int count) {
        List<String> result = new ArrayList<>();
        for (int j = 0; j < count; j++) {
            result.add(0, "");
        }
        String bodyContent = item.getBodyContent();
        if (!TextUtils.isEmpty(bodyContent)) {
            // For example, the body "I ___ a ___#He ___" with count 3 gives two rows: the first
            // holds slots 0 and 1, the second holds slot 2, and the pool ends up empty.
            String[] split = bodyContent.split("#");
            List<String> strings = Arrays.asList(split);

            List<TableBean2> myData = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++) {
                // each "___" in a row takes one answer slot
                int count1 = 0;
                String row = strings.get(i);
                // The scan resumes three characters past each match, so "______" counts as two
                // blanks and "_____" counts as one.
                int start = row.indexOf("___");
                if (start != -1) {
                    while (start != -1) {
                        count1++;
                        start += 3;
                        start = row.indexOf("___", start);
                    }
                    // The row's slots are a view into the front of the pool, and the pool is then
                    // narrowed past them. A row with no blanks gets an empty slot list and
                    // consumes nothing.
                    List<String> line = result.subList(0, count1);
                    if (count1 != 0) {
                        myData.add(new TableBean2(row, line, ""));
                    } else {
                        myData.add(new TableBean2(row, line, ""));
                    }
                    result = result.subList(count1, result.size());
                } else {
                    List<String> line = result.subList(0, count1);
                    if (count1 != 0) {
                        myData.add(new TableBean2(row, line, ""));
                    } else {
                        myData.add(new TableBean2(row, line, ""));
                    }
                    result = result.subList(count1, result.size());
                }
            }
            TableRowAdapter rowAdapter = new TableRowAdapter(R.layout.item_table2, myData);

            rowAdapter.setExpanded(true);
            rv_type15.setLayoutManager(new LinearLayoutManager(this));

            // The overlay passes its touch events to ll_type15, so touches on the table area are
            // handled by the panel.
            mViewType15.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View inView, MotionEvent ev) {
                    return ll_type15.onTouchEvent(ev);
                }
            });

            rv_type15.setAdapter(rowAdapter);
            // The height is copied only after layout, through post, because before the first
            // layout pass getHeight returns 0.
            rv_type15.post(() -> {
                ViewGroup.LayoutParams params = mViewType15.getLayoutParams();
                params.height = rv_type15.getHeight();
                mViewType15.setLayoutParams(params);
            });
        }
    }

    /**
     * Shows the title, or for type 43 the option answer in tv_type43, above the collapsible
     * passage. The expanded state comes from the item and is written back to it, and the items
     * stay in questionsByType, so returning to a task restores each passage's collapsed state.
     */
    private void showReadContent(StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean item) {
        AppUtils.setStyledText(item.getTitle(), tv_title);
        if (questionType == 43) {
            tv_type43.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            AppUtils.setStyledText(item.getOptionAnswer(), tv_type43);
        } else {
            tv_type43.setVisibility(tv_type43.GONE);
            tv_title.setVisibility(View.VISIBLE);
        }

        boolean collapsed = item.isCollapsed();
        expandable_text.setContent(AppUtils.toStyledText(item.getBodyContent()), !collapsed);
        // 为 ExpandableTextView 设置状态变化监听器，以便跟踪折叠状态
        expandable_text.setListener(new ExpandableTextView.OnCollapseListener() {
            @Override
            public void onCollapsedChanged(boolean isCollapsed) {
                item.setCollapsed(isCollapsed);
            }
        });
    }

    /**
     * Builds the row list over subQuestions and wires the long-press and child-click handlers.
     * This must run before any path that calls questionAdapter, such as onStudentQuestionLoaded,
     * showTaskPicker or onPause.
     */
    private void setupSubQuestionList() {
        questionAdapter = new QuestionDetailAdapter(R.layout.item_sub, subQuestions);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(questionAdapter);
        // The list sits inside scroll_view, so its own nested scrolling is turned off. Change
        // animations are also disabled, so changed items are redrawn in place rather than
        // cross-faded.
        mRecycler.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // The twelve listed types go to onLongPressIgnored and all others to onItemLongPressed
        // with the row position. Returning true consumes the long press.
        questionAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (questionType == 34 || questionType == 12 || questionType == 15 || questionType == 32 || questionType == 41 || questionType == 42
                        || questionType == 43 || questionType == 44 || questionType == 52 || questionType == 54 || questionType == 56 || questionType == 102) {
                    onLongPressIgnored();
                } else {
                    onItemLongPressed(position);
                }
                return true;
            }
        });
        questionAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (questionType == 34 || questionType == 12 || questionType == 15 || questionType == 32 || questionType == 41 || questionType == 42
                        || questionType == 43 || questionType == 44 || questionType == 52 || questionType == 54 || questionType == 56 || questionType == 102) {
                    onLongPressIgnored();
                } else {
                    onItemLongPressed(position);
                }
                return true;
            }
        });
        // The two audio child views play the row's answer audio or question audio. rl_look_beigao
        // opens the question detail for subjective types.
        questionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_listen_question:
                    case R.id.ll_listen_answer:
                        StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean audio = subQuestions.get(position);
                        String url = "";
                        if (view.getId() == R.id.ll_listen_answer) {
                            url = audio.getAnswerAudio();
                        } else {
                            url = audio.getQuestionAudio();

                        }
                        if (!TextUtils.isEmpty(url)) {
                            // Tapping the row that last started audio toggles it: pause, or resume
                            // from audioPosition. A different row always restarts from 0 and
                            // becomes playingItemIndex. For example, tap row 2, pause at 4,200 ms,
                            // tap row 2 again and playback resumes at 4,200; then tap row 5 and it
                            // starts from 0.
                            if (playingItemIndex == position) {
                                if (!answerPlaying) {
                                    answerPlaying = true;
                                    questionPlaying = false;
                                    playAudio(audioPosition, url, false);
                                    questionAdapter.updateSelection(audioPosition, position, playingItemIndex, answerPlaying);
                                    clickedItemIndex = position;
                                } else {
                                    pauseAudio();
                                    answerPlaying = false;
                                    questionAdapter.updateSelection(audioPosition, position, playingItemIndex, answerPlaying);
                                }
                            } else {
                                // updateSelection is called before playback starts, with position
                                // 0, the new row and the previous playingItemIndex.
                                // playingItemIndex is updated only after playAudio has been
                                // called.
                                answerPlaying = true;
                                questionPlaying = false;
                                questionAdapter.updateSelection(0, position, playingItemIndex, answerPlaying);
                                clickedItemIndex = position;
                                playAudio(0, url, false);
                                playingItemIndex = position;
                            }
                        } else {
                            // An empty URL for this row shows an alert instead of playing
                            // anything.
                            showAlert("音频文件已过期");
                        }
                        break;
                    case R.id.rl_look_beigao:
                        // The dialog opens only when the row's own type is in subjectiveTypes. It
                        // receives the image, the question text, the sub-question id as a string
                        // and the isSubjective flag.
                        if (subjectiveTypes.contains(subQuestions.get(position).getQuestionType())) {
                            QuestionDetailDialogFragment dialogFragment = new QuestionDetailDialogFragment();
                            Bundle bundle = new Bundle();
                            StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean student = subQuestions.get(position);
                            bundle.putString("pic", student.QuestionImage);
                            bundle.putString("question", student.getQuestionContent());
                            bundle.putString("questionId", student.getSubQuestionId() + "");
                            bundle.putBoolean("isSubjective", true);
                            dialogFragment.setArguments(bundle);
                            dialogFragment.show(getSupportFragmentManager(), null);
                        }
                        break;
                }
            }
        });
    }

    private void onLongPressIgnored() {
    }

    private void onItemLongPressed(int position) {
    }

    /**
     * Puts the type name in tv_type44_content. The image view is hidden when the row has no image;
     * otherwise Glide loads the image into it.
     */
    private void showPicContent(StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean item) {
        AppUtils.setStyledText(item.getTypeName(), tv_type44_content);
        String questionImage = item.QuestionImage;
        if (TextUtils.isEmpty(questionImage)) {
            iv_type44_pic.setVisibility(View.GONE);
        } else {
            iv_type44_pic.setVisibility(View.VISIBLE);
            Glide.with(StudentCompleteDetailActivity.this).load(item.QuestionImage).into(iv_type44_pic);
        }
    }

    /**
     * Same as showPicContent, except that the text is the row's body content instead of the type
     * name.
     */
    private void showBodyContent(StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean item) {
        AppUtils.setStyledText(item.getBodyContent(), tv_type44_content);
        String questionImage = item.QuestionImage;
        if (TextUtils.isEmpty(questionImage)) {
            iv_type44_pic.setVisibility(View.GONE);
        } else {
            iv_type44_pic.setVisibility(View.VISIBLE);
            Glide.with(StudentCompleteDetailActivity.this).load(item.QuestionImage).into(iv_type44_pic);
        }
    }

    /**
     * Sets up the draft contrast list and the tap handler on ll_writing that opens the draft
     * picker for choosing two drafts.
     */
    private void setupWritingList() {
        draftAdapter = new DraftContrastAdapter(R.layout.item_draft_contrast, draftContrasts);
        recycler_writing.setLayoutManager(new LinearLayoutManager(this));
        recycler_writing.setAdapter(draftAdapter);

        ll_writing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when there are at least three drafts. With two or fewer,
                // the pair sent from onWritingDetailLoaded is the only comparison, and a toast is
                // shown instead.
                if (drafts.size() <= 2) {
                    Toast.makeText(StudentCompleteDetailActivity.this, "稿次对比太少", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is created once and reused. The drafts and the confirm listener are
                // set again on every open, after show.
                if (draftDialog == null) {
                    draftDialog = new DraftPickerDialog(StudentCompleteDetailActivity.this);
                }
                draftDialog.show();
                draftDialog.setDrafts(drafts);
                draftDialog.setCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int next = 0;
                        int before = 0;
                        // Scans every draft. A selected draft with beforPosition other than -1
                        // supplies before, and one with currentPosition other than -1 supplies
                        // next. If several match, the last one in list order wins, and a role with
                        // no match stays 0.
                        for (WritingDetailBean.DataBean.DraftsBean draft : drafts) {
                            int beforPosition = draft.getBeforPosition();
                            int currentPosition = draft.getCurrentPosition();
                            if (beforPosition != -1) {
                                if (draft.isSelect()) {
                                    before = draft.getId();
                                }
                            }
                            if (currentPosition != -1) {
                                if (draft.isSelect()) {
                                    next = draft.getId();
                                }
                            }
                        }
                        // the larger id goes first
                        if (before <= next) {
                            // For example, before 12 and next 15 are swapped, so the request sends
                            // 15 then 12. Equal ids are swapped too, which leaves them unchanged.
                            int temp = before;
                            before = next;
                            next = temp;
                        }
                        sendDraftContrast(before, next);
                        draftDialog.cancel();
                    }
                });
            }
        });

    }

    /**
     * Sets the header columns for the task's type. The thirteen listed types hide the position
     * column, show the answer column, left-align the question name with 15 dp padding and label
     * the last column for correctness. Type 36 and every other type keep the position column and
     * label it as a score.
     */
    private void applyQuestionTypeLayout(StudentQuestionDetailBean.DataBean.QuestionTypeListBean type) {
        int type1 = type.getQuestionType();
        if (type1 == 12 || type1 == 15 || type1 == 16 || type1 == 22 || type1 == 35 || type1 == 34 || type1 == 42
                || type1 == 43 || type1 == 44 || type1 == 56 || type1 == 95 || type1 == 102 || type1 == 109) {
            mTvPosition.setVisibility(View.GONE);
            tv_answercontent.setVisibility(View.VISIBLE);
            mTvQuestionName.setGravity(Gravity.LEFT);
            mTvQuestionName.setPadding(DensityUtils.dp2px(StudentCompleteDetailActivity.this, 15), 0, 0, 0);
            mTvMyanswer.setText("回答");
            mTvMyanswer.setVisibility(View.VISIBLE);
            mTvRight.setText("正误");
            // Types 12, 35, 102 and 109 give the question name weight 8 against 1 for each of the
            // two answer columns, so it takes 80% of their shared width. The rest of the listed
            // types use 4 against 2 and 2, which gives 50%.
            if (type1 == 12 || type1 == 35 || type1 == 102 || type1 == 109) {
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 8f);
                LinearLayout.LayoutParams layoutParamsForEqualWeight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                mTvQuestionName.setLayoutParams(layoutParams1);
                tv_answercontent.setLayoutParams(layoutParamsForEqualWeight);
                mTvMyanswer.setLayoutParams(layoutParamsForEqualWeight);
            } else {
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 4f);
                LinearLayout.LayoutParams layoutParamsForEqualWeight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f);
                mTvQuestionName.setLayoutParams(layoutParams1);
                tv_answercontent.setLayoutParams(layoutParamsForEqualWeight);
                mTvMyanswer.setLayoutParams(layoutParamsForEqualWeight);
            }
        } else if (type1 == 36) {
            mTvPosition.setVisibility(View.VISIBLE);
            mTvQuestionName.setGravity(Gravity.CENTER);
            tv_answercontent.setVisibility(View.GONE);
            mTvQuestionName.setPadding(0, 0, 0, 0);
            mTvMyanswer.setText("回答");
            mTvMyanswer.setVisibility(View.VISIBLE);
            mTvRight.setText("得分");
        } else {
            mTvPosition.setVisibility(View.VISIBLE);
            mTvQuestionName.setGravity(Gravity.CENTER);
            tv_answercontent.setVisibility(View.GONE);
            mTvQuestionName.setPadding(0, 0, 0, 0);
            mTvMyanswer.setText("音频");
            if (type1 == 41) {
                mTvMyanswer.setVisibility(View.GONE);
            } else {
                mTvMyanswer.setVisibility(View.VISIBLE);
            }
            mTvRight.setText("得分");
        }
    }

    /**
     * Shows a cancelable titled alert with the given message and a single button that dismisses
     * it.
     */
    private void showAlert(String text) {
        // 创建警示框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // 设置警示框标题和消息
        builder.setTitle("提示");
        builder.setMessage(text);

        // 设置警示框的按钮
        builder.setCancelable(true);
        builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss(); // 关闭警示框
            }
        });

        // 显示警示框
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Does nothing until a response has filled taskNames. Each call inflates a new wheel and
     * builder, preselected at selectedTaskIndex.
     */
    private void showTaskPicker() {
        if (taskNames.size() > 0) {
            taskDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_wheel_picker, null);
            taskWheelView = taskDialogView.findViewById(R.id.id_main_wheelview);
            taskWheelView.setItems(taskNames, selectedTaskIndex);
            taskWheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int selectedIndex, String item) {
                    selectedTaskIndex = selectedIndex;
                }
            });
            taskDialogBuilder = new AlertDialog.Builder(this)
                    .setTitle("请选择对应的任务")
                    .setView(taskDialogView)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The confirmed index comes straight from the wheel. Because taskNames
                            // and questionTypes share their order, the same index selects the
                            // task's type, its rows and its header.
                            int position = taskWheelView.getSelectedPosition();
                            mTvTaskName.setText(taskWheelView.getSelectedItem());
                            mTvTaskNum.setText("任务(" + (position + 1) + "/" + taskNames.size() + ")");
                            applyQuestionTypeLayout(questionTypes.get(position));
                            // Refills the rows from questionsByType. The panel branches below
                            // match those in onStudentQuestionLoaded, except that the table panel
                            // is also hidden for types 12, 102 and 44.
                            subQuestions.clear();
                            String taskName = questionTypes.get(taskWheelView.getSelectedPosition()).getTypeName();
                            questionType = questionTypes.get(taskWheelView.getSelectedPosition()).getQuestionType();
                            List<StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean> temp = questionsByType.get(questionTypes.get(position).getTypeName() + questionTypes.get(position).getFromid());
                            if (temp != null) {
                                subQuestions.addAll(temp);
                            }
                            if (questionType == 52 || questionType == 54) {
                                String questionAudio = subQuestions.get(0).getQuestionAudio();
                                if (!TextUtils.isEmpty(questionAudio)) {
                                    ll_listener.setVisibility(View.VISIBLE);
                                    setupAudioPlayButton(questionAudio);
                                } else {
                                    ll_listener.setVisibility(View.GONE);
                                }
                                ll_type15.setVisibility(View.GONE);
                                ll_read.setVisibility(View.GONE);
                                ll_type44.setVisibility(View.VISIBLE);
                                showBodyContent(subQuestions.get(0));
                            } else if (questionType == 12 || questionType == 102) {
                                ll_listener.setVisibility(View.VISIBLE);
                                ll_type15.setVisibility(View.GONE);
                                ll_read.setVisibility(View.GONE);
                                ll_type44.setVisibility(View.GONE);
                                String questionAudio = subQuestions.get(0).getQuestionAudio();
                                if (!TextUtils.isEmpty(questionAudio)) {
                                    ll_listener.setVisibility(View.VISIBLE);
                                    setupAudioPlayButton(questionAudio);
                                } else {
                                    ll_listener.setVisibility(View.GONE);
                                }
                            } else if (questionType == 15) {
                                ll_type15.setVisibility(View.VISIBLE);
                                ll_listener.setVisibility(View.GONE);
                                ll_read.setVisibility(View.GONE);
                                ll_type44.setVisibility(View.GONE);
                                String questionAudio = subQuestions.get(0).getQuestionAudio();
                                if (!TextUtils.isEmpty(questionAudio)) {
                                    ll_listener.setVisibility(View.VISIBLE);
                                    setupAudioPlayButton(questionAudio);
                                } else {
                                    ll_listener.setVisibility(View.GONE);
                                }
                                showClozeContent(subQuestions.get(0), subQuestions.size());
                            } else if (questionType == 44) {
                                ll_type15.setVisibility(View.GONE);
                                ll_read.setVisibility(View.GONE);
                                ll_type44.setVisibility(View.VISIBLE);
                                String questionAudio = subQuestions.get(0).getQuestionAudio();
                                if (!TextUtils.isEmpty(questionAudio)) {
                                    ll_listener.setVisibility(View.VISIBLE);
                                    setupAudioPlayButton(questionAudio);
                                } else {
                                    ll_listener.setVisibility(View.GONE);
                                }
                                showPicContent(subQuestions.get(0));
                            } else {
                                ll_type15.setVisibility(View.GONE);
                                ll_listener.setVisibility(View.GONE);
                                ll_type44.setVisibility(View.GONE);
                                if (questionType == 34 || questionType == 41 || questionType == 42 || questionType == 43 || questionType == 56) {
                                    ll_read.setVisibility(View.VISIBLE);
                                    showReadContent(subQuestions.get(0));
                                } else {
                                    ll_read.setVisibility(View.GONE);
                                }
                            }
                            questionAdapter.notifyDataSetChanged();
                            // Audio is stopped only after the new panels are set. Rebinding
                            // iv_play does not halt the old audio, so this pause and the reset of
                            // positions, flags and row indexes keep the old task's playback from
                            // carrying over.
                            pauseAudio();
                            audioPosition = 0;
                            questionPlaying = false;
                            answerPlaying = false;
                            clickedItemIndex = -1;
                            playingItemIndex = -1;
                            // questionType already holds the new task's type at this point.
                            // Audio-panel types get their top button, bar and time reset; all
                            // other types clear the rows through updateSelection with no clicked
                            // and no playing row.
                            if (questionType == 12 || questionType == 15 || questionType == 44 || questionType == 52 || questionType == 54 || questionType == 102) {
                                audioHandler.removeCallbacksAndMessages(null);
                                iv_play.setImageResource(R.mipmap.icon_play);
                                progress_play.setProgress(0); // 重置进度条
                                tv_currentTime_listener.setVisibility(View.GONE);
                            } else {
                                questionAdapter.updateSelection(0, -1, -1, answerPlaying); // 更新选中和播放按钮的状态
                            }
                        }
                    });
            taskDialogBuilder.show();
        }
    }

    /**
     * Cleans the URL, reuses or rebuilds the shared player, and prepares it asynchronously.
     * Playback starts at position in onPrepared. isQuestion decides which flag is set and whether
     * the top panel or the row list receives progress.
     */
    private void playAudio(int position, String url, boolean isQuestion) {
        audioHandler.removeCallbacksAndMessages(null);
        audioUrl = url;
        // A URL ending in a space has only that last space removed, and its inner spaces stay.
        // Otherwise every space becomes %20. For example, "x y.mp3" becomes "x%20y.mp3", while "x
        // y.mp3 " becomes "x y.mp3".
        if (url.contains(" ")) {
            if (url.substring(url.length() - 1).equals(" ")) {
                audioUrl = url.substring(0, url.length() - 1);
            } else
                audioUrl = url.replace(" ", "%20");
        }
        // The presence tests look at the raw url, but the replacements are applied to audioUrl so
        // that earlier rewrites are kept. "a{1}" becomes "a%7B1%7D".
        if (url.contains("\"")) {
            audioUrl = audioUrl.replace("\"", "%22");
        }
        if (url.contains("{")) {
            audioUrl = audioUrl.replace("{", "%7B");
        }
        if (url.contains("}")) {
            audioUrl = audioUrl.replace("}", "%7D");
        }
        // Runs last so that CJK characters and wide punctuation are encoded after the ASCII fixes
        // above.
        audioUrl = encodeAudioUrl();
        boolean isPlaying = false;
        // isPlaying throws IllegalStateException on a player that has been released, as the error
        // and IOException paths do. The stale reference is then replaced with a fresh player.
        if (mediaPlayer != null) {
            try {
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
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // reset returns the player to the idle state, so setDataSource is accepted whether or
            // not the player was used before.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // On MEDIA_ERROR_UNKNOWN it retries once more with
                    // https turned into http, resuming at audioPosition. Otherwise it stops and
                    // releases the player and clears only the flag matching isQuestion.
                    if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && audioUrl.contains("https")) {
                        audioUrl = audioUrl.replace("https", "http");
                        playAudio(audioPosition, audioUrl, isQuestion);
                    } else {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        showAlert("请检查网络连接是否正常");
                        if (isQuestion) {
                            questionPlaying = false;
                        } else {
                            answerPlaying = false;
                        }
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener for it.
                    return true;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    // Seeks before starting, so a resume begins at the saved position; a fresh
                    // play passes 0.
                    mediaPlayer.seekTo(position);
                    mediaPlayer.start();
                    if (isQuestion) {
                        questionPlaying = true;
                    } else {
                        answerPlaying = true;
                    }
                    // For these types, row audio starts a 200 ms tick that passes the current
                    // position to the adapter and resets the top button, bar and time label.
                    // Question audio gets a single selection update with answerPlaying false.
                    if (questionType == 35 || questionType == 12 || questionType == 52 || questionType == 102 || questionType == 109) {
                        if (!isQuestion) {
                            audioHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int currPosition = mediaPlayer.getCurrentPosition();
                                    questionAdapter.updateSelection(currPosition, clickedItemIndex, playingItemIndex, answerPlaying);
                                    audioHandler.postDelayed(this, 200);
                                }
                            }, 200);
                            tv_currentTime_listener.setText("00:00");
                            iv_play.setImageResource(R.mipmap.icon_play);
                            progress_play.setProgress(0); // 重置进度条
                        }
                        if (!answerPlaying) {
                            int currPosition = mediaPlayer.getCurrentPosition();
                            questionAdapter.updateSelection(currPosition, clickedItemIndex, playingItemIndex, answerPlaying);
                        }
                    }

                    int duration = mediaPlayer.getDuration();

                    // The row progress maximum is set to the duration in milliseconds for row
                    // audio, except for types 102 and 12.
                    if (!isQuestion) {
                        if (questionAdapter != null && questionType != 102 && questionType != 12) {
                            questionAdapter.setMaxProgress(duration);
                        }
                    }
                    // For these types, question audio starts a 200 ms tick that updates the bar
                    // and shows the time label as mm:ss.
                    if (questionType == 12 || questionType == 15 || questionType == 44 || questionType == 52 || questionType == 102 || questionType == 109) {
                        if (isQuestion) {
                            audioHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int currPosition = mediaPlayer.getCurrentPosition();
                                    progress_play.setMax(duration);
                                    // The bar moves only after 6% of the clip has played. For a
                                    // 50,000 ms clip, the bar stays at 0 until 3,000 ms, while the
                                    // time label updates from the first tick.
                                    if ((float) currPosition / (float) duration > 0.06) {
                                        progress_play.setProgress(currPosition);
                                    }

                                    tv_currentTime_listener.setText(formatTime(currPosition));
                                    tv_currentTime_listener.setVisibility(View.VISIBLE);
                                    audioHandler.postDelayed(this, 200);
                                }
                            }, 200);
                        }
                    }
                }
            });
            // Clears the flag of whichever source finished and rewinds audioPosition to 0, then
            // resets either the rows or the top panel. Pending ticks are removed last, so none of
            // them overwrites the reset.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (isQuestion) {
                        questionPlaying = false;
                    } else {
                        answerPlaying = false;
                    }
                    audioPosition = 0;
                    if (!isQuestion) {
                        if (questionAdapter != null && questionType != 102 && questionType != 12) {
                            questionAdapter.updateSelection(audioPosition, clickedItemIndex, playingItemIndex, answerPlaying);
                        }
                    } else {
                        if (questionType == 12 || questionType == 15 || questionType == 44 || questionType == 52 || questionType == 102 || questionType == 109) {
                            iv_play.setImageResource(R.mipmap.icon_play);
                            progress_play.setProgress(0); // 重置进度条
                            tv_currentTime_listener.setVisibility(View.GONE);
                        }
                    }
                    audioHandler.removeCallbacksAndMessages(null);
                }
            });
        } catch (IOException e) {
            // setDataSource can throw IOException. The player is then stopped and released, the
            // owning flag is cleared, and the top button goes back to play for question audio.
            e.printStackTrace();
            mediaPlayer.stop();
            mediaPlayer.release();
            if (isQuestion) {
                questionPlaying = false;
                iv_play.setImageResource(R.mipmap.icon_play);
            } else {
                answerPlaying = false;
            }
            showAlert("音频播放错误");
        }
    }

    /**
     * Saves the position only when the player is actually playing, so pausing twice keeps the
     * first position. On a released player isPlaying throws IllegalStateException, which is
     * ignored here.
     */
    private void pauseAudio() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    audioPosition = mediaPlayer.getCurrentPosition(); // 记录当前播放位置
                    mediaPlayer.pause();
                }
            } catch (IllegalStateException e) {
            }
        }
    }

    /**
     * Posts the teacher id from preferences (0 when missing), the homework id and the student id
     * to getBigCode, with RxSchedulers.applySchedulers composed in. ActivityObserver receives the
     * parsed BigCodeBean in onResult.
     */
    private void requestBigCode() {
        JSONObject params = new JSONObject();
        params.put("TeachId", PrefsHelper.getInt2(this, "userId", 0));
        params.put("HomeworkId", homeWorkId);
        params.put("StudentId", studentId);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        BaseActivity.api.getBigCode(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BigCodeBean>(null) {
                    @Override
                    public void onResult(BigCodeBean bigCodeBean) {

                    }
                });
    }

    /**
     * True when the char falls in one of the listed CJK ideograph blocks. The test works on a
     * single char, not on a code point.
     */
    @SuppressLint("NewApi")
    public boolean isCjkChar(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_C ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_D ||
                block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT;
    }


    /**
     * Despite the name, any char in these blocks counts, including general punctuation such as
     * dashes and ellipses and the full-width forms of ASCII.
     */
    @SuppressLint("NewApi")
    public boolean isChinesePunctuation(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.GENERAL_PUNCTUATION ||
                block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
                block == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS ||
                block == Character.UnicodeBlock.VERTICAL_FORMS;
    }


    /**
     * Any writing-request error replaces the content with the error view.
     */
    @Override
    public void onWritingError(Throwable e) {
        stateLayout.showErrorView();
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_walking_detail, null, false);
    }

    /**
     * Reads the student, homework and mode extras, chooses between writing mode and question mode,
     * starts the detail request and wires the header, redo, task picker and long-press handlers.
     */
    @Override
    protected void initView() {
        // Cleared before adding, so running initView again does not duplicate entries.
        subjectiveTypes.clear();
        subjectiveTypes.add(3);
        subjectiveTypes.add(5);
        subjectiveTypes.add(19);
        subjectiveTypes.add(31);
        subjectiveTypes.add(52);
        subjectiveTypes.add(53);
        subjectiveTypes.add(54);
        Intent intent = getIntent();
        // The student id arrives under the "userId" extra, and the same key is used again when
        // passing it to RedoDialogFragment.
        studentId = intent.getIntExtra("userId", 0);
        homeWorkId = intent.getIntExtra("homeWorkId", 0);
        studentName = intent.getStringExtra("studentname");
        homeWorkType = intent.getStringExtra("homeWorkType");
        boolean isRevoke = intent.getBooleanExtra("isRevoke", false);
        // When the revoke flag is set, the redo button is hidden.
        if (isRevoke) {
            tv_redo.setVisibility(View.GONE);
        } else {
            tv_redo.setVisibility(View.VISIBLE);
        }
        // Dashes become dots and the result is cut to its first 16 characters, so a value shaped
        // like yyyy-MM-dd HH:mm:ss shows as yyyy.MM.dd HH:mm. A non-empty value shorter than 16
        // characters throws from substring.
        String time = intent.getStringExtra("time");
        if (!TextUtils.isEmpty(time)) {
            tv_submittime.setText("提交时间：" + time.replace("-", ".").substring(0, 16));
        }
        // Only the exact string "10" selects writing mode, and loadQuestionDetail uses the same
        // test to choose which detail to fetch.
        if (!TextUtils.isEmpty(homeWorkType) && homeWorkType.equals("10")) {
            scroll_view.setVisibility(View.GONE);
            ll_writing.setVisibility(View.VISIBLE);
            setupWritingList();
        } else {
            scroll_view.setVisibility(View.VISIBLE);
            ll_writing.setVisibility(View.GONE);
        }
        loadQuestionDetail();
        StatusBarCompat.setStatusBarColor(StudentCompleteDetailActivity.this, getResources().getColor(R.color.white));
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_redo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedoDialogFragment redoDialogFragment = new RedoDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("homeWorkId", homeWorkId);
                bundle.putInt("userId", studentId);
                redoDialogFragment.setArguments(bundle);
                redoDialogFragment.show(getSupportFragmentManager(), null);
            }
        });
        mTvHead.setText(studentName);
        // Row handlers are wired even in writing mode, because onPause calls questionAdapter
        // regardless of mode.
        setupSubQuestionList();
        requestBigCode();
        mLlChooseTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTaskPicker();
            }
        });
        ll_listener.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onLongPressIgnored();
                return true;
            }
        });
        ll_read.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onLongPressIgnored();
                return true;
            }
        });
        ll_type15.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onLongPressIgnored();
                return true;
            }
        });
        ll_type44.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onLongPressIgnored();
                return true;
            }
        });
    }

    /**
     * Maps levels 1 to 4 to their labels. Any other value, for example 0 or 7, falls back to the
     * same label as level 2.
     */
    private String getScoreLevelText(int scoreLevel) {
        String level = "良好";
        switch (scoreLevel) {
            case 1:
                level = "优秀";
                break;
            case 2:
                level = "良好";
                break;
            case 3:
                level = "一般";
                break;
            case 4:
                level = "需努力";
                break;
        }
        return level;
    }

    /**
     * Shows the loading view and then requests the detail again. The success and error callbacks
     * replace the loading view.
     */
    @Override
    protected void loadData() {
        stateLayout.showLoadingView();
        loadQuestionDetail();
    }

    /**
     * Creates the presenter on first use and posts homeWorkId and studentId. The writing detail is
     * fetched only when homeWorkType is "10"; an empty or null type fetches the question detail.
     */
    private void loadQuestionDetail() {
        if (detailPresenter == null) {
            detailPresenter = new ReviewDetailPresenter(this);
        }
        StudentQuestionDetailBeanJson bodyJson = new StudentQuestionDetailBeanJson(homeWorkId, studentId);
        String json = new com.google.gson.Gson().toJson(bodyJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        if (TextUtils.isEmpty(homeWorkType) || !homeWorkType.equals("10")) {
            detailPresenter.fetchStudentQuestionDetail(body);
        } else {
            detailPresenter.fetchWritingDetail(body);
        }
    }

    /**
     * Stops the ticks first so none of them touches the player after it has been released. reset
     * may throw on an already released player, which is ignored before release. The presenter's
     * requests are cancelled last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        audioHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.reset();
            } catch (IllegalStateException e) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (detailPresenter != null) {
            detailPresenter.cancel();
        }
    }

    /**
     * Pausing saves audioPosition, so a later tap on the same row or on iv_play resumes there. For
     * every type except 12 and 102, the rows are told that playback has stopped.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pauseAudio(); // 暂停音频播放
        questionPlaying = false;
        answerPlaying = false;
        if (questionType == 12 || questionType == 102) {
        } else {
            questionAdapter.updateSelection(0, clickedItemIndex, playingItemIndex, false);
        }
    }

    /**
     * On a "0000" code, the contrast list is replaced and the first entry gets the off-topic value
     * from the writing detail. Drafts are then numbered in reverse order, so three drafts become
     * 3, 2, 1, and the drafts are handed to the adapter. Any other code changes nothing.
     */
    @Override
    public void onDraftContrastLoaded(DraftContrastBean bean) {
        if (bean != null) {
            if (bean.getCode().equals("0000")) {
                stateLayout.showSuccessView();
                List<DraftContrastBean.DataBean> data = bean.getData();
                draftContrasts.clear();
                draftContrasts.addAll(data);
                for (int i = 0; i < draftContrasts.size(); i++) {
                    DraftContrastBean.DataBean contrast = draftContrasts.get(i);
                    if (i == 0) {
                        contrast.setOffTopic(offTopic);
                    }
                }
                for (int i = 0; i < drafts.size(); i++) {
                    WritingDetailBean.DataBean.DraftsBean draft = drafts.get(i);
                    draft.setDraftPosition(drafts.size() - i);
                }
                draftAdapter.setDrafts(drafts);
                draftAdapter.notifyDataSetChanged();
            }
        }
    }
}
