/*
 * Lets a teacher build one custom homework item, choose students across classes and post it as
 * JSON to a homework service. initView wires the form, starts two remote loads (the class roster
 * and the recording-duration options) and fills in a default title and dates. The tap handlers in
 * onViewClicked then change the shared answerType, selectedAnswerTypes and recodTimeValues state,
 * which submitHomework reads back. An answerType of 71 from the launch intent switches to a
 * multi-select of answer kinds and a video-question payload; every other value uses one of four
 * single-choice tabs. Student picks and answer text arrive back through EventBus List events,
 * which overwrite the matching class groups or the answer field.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.AssignDIYHomeworkBeanJson;
import com.ly.teacher.lyteacher.bean.AssignDiyVideoHomeworkBeanJson;
import com.ly.teacher.lyteacher.bean.ClassListBean;
import com.ly.teacher.lyteacher.bean.DIYForm;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.bean.SubquestionBean;
import com.ly.teacher.lyteacher.bean.TaskBean;
import com.ly.teacher.lyteacher.bean.TimeListBean;
import com.ly.teacher.lyteacher.bean.TrainNameTypeBean;
import com.ly.teacher.lyteacher.bean.VideoQuestionContent;
import com.ly.teacher.lyteacher.jsonbean.AssignStudentBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.ClassGroupAdapter;
import com.ly.teacher.lyteacher.ui.adapter.StringSelectAdapter;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.DatePickerDialog;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DiyActivity extends BaseGuActivity {
    /**
     * Display strings that back recodTimeAdapter. The list is rebuilt with clear-then-add rather
     * than reassigned, because the adapter was built with this list object. The adapter's click
     * position indexes into it when the chosen value is copied into mTvRecodTime.
     */
    private List<String> recodTimeValues = new ArrayList<>();

    @BindView(R.id.recyclerClass)
    RecyclerView mRecyclerClass;
    @BindView(R.id.ll_use_desc)
    LinearLayout mLlUseDesc;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_use_desc)
    TextView mTvUseDesc;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_video)
    TextView mTvVideo;
    @BindView(R.id.tv_audio)
    TextView mTvAudio;
    @BindView(R.id.tv_pic)
    TextView mTvPic;
    @BindView(R.id.tv_beisong)
    TextView mTvBeisong;
    @BindView(R.id.tv_answer_time)
    TextView mTvAnswerTime;
    @BindView(R.id.tv_recod_time)
    TextView mTvRecodTime;
    @BindView(R.id.ll_choose_recod_time)
    LinearLayout mLlChooseRecodTime;
    @BindView(R.id.ll_recod_time)
    LinearLayout mLlRecodTime;
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    @BindView(R.id.ll_answer)
    RelativeLayout mLlAnswer;
    @BindView(R.id.et_answer)
    EditText mEtAnswer;
    @BindView(R.id.ll_answer_type)
    LinearLayout mLlAnswerType;
    @BindView(R.id.tv_video_double)
    TextView mTvVideoDouble;
    @BindView(R.id.tv_audio_double)
    TextView mTvAudioDouble;
    @BindView(R.id.tv_pic_double)
    TextView mTvPicDouble;
    @BindView(R.id.tv_look_double)
    TextView mTvLookDouble;
    @BindView(R.id.iv_back)
    ImageView mDiyIvBack;
    @BindView(R.id.ll_answer_time)
    LinearLayout mLlAnswerTime;
    @BindView(R.id.ll_content)
    RelativeLayout mLlContent;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.tv_choose_class)
    TextView mTvChooseClass;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_enter)
    TextView mTvEnter;
    @BindView(R.id.view)
    RelativeLayout mView;

    /**
     * Lives inside the dropdown that initView inflates into mLlChooseRecodTime, not in the
     * activity layout, so it is looked up by hand instead of bound.
     */
    private RecyclerView recodTimeRecycler;
    private ClassGroupAdapter classAdapter;
    private StringSelectAdapter recodTimeAdapter;
    /**
     * Shared "yyyy-MM-dd" format. It formats beginTime, parses endTime for the date picker and
     * produces the title suffix in initDefaultTitleAndTime.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Roster of every class returned by loadClasses. Each student's isChoose flag here is what
     * submitHomework reads, and onStudentEvent replaces the Groups of the entry at
     * selectedClassPosition.
     */
    private List<ClassListBean.ClassesBean> classes = new ArrayList<>();
    private int userId;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Sent as BTime and ETime. beginTime is today in "yyyy-MM-dd". endTime starts at today plus
     * seven days and is then replaced by whatever string the date picker returns.
     */
    private String beginTime;
    private String endTime;
    /**
     * Tracks whether the usage-notes overlay is showing. Every path that hides the overlay also
     * clears this flag, so the tv_use_desc toggle stays in step.
     */
    private boolean useDescShown;
    /**
     * True while the duration dropdown is expanded. showRecodTime and hideRecodTime keep this flag
     * and the arrow icon in step.
     */
    private boolean recodTimeShown;
    private LoadingDialog loadingDialog;
    int answerType = 1; //答题类型  1.音频 2.视频 3.拍照  4.背诵 71.多模态作业
    private String title;
    private String content;
    private DatePickerDialog datePickerDialog;
    /**
     * Row index last tapped in the class list. onStudentEvent uses it to know which class the
     * returned groups belong to.
     */
    private int selectedClassPosition;

    /**
     * The question id, image and video extras are read only when building the mode-71 payload. An
     * answerType of 0 keeps the default of 1, because initView ignores a zero extra.
     */
    public static void launch(Context context, int questionId,String questionImage,String questionVideo,int answerType) {
        Intent intent = new Intent(context, DiyActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("questionImage", questionImage);
        intent.putExtra("questionVideo", questionVideo);
        intent.putExtra("answerType", answerType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diy;
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        qiu.niorgai.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        userId = PrefsHelper.getInt2(this, "userId", 0);
        // A zero or missing extra leaves answerType at 1, and other nonzero values only set
        // answerType. A value of 71 hides the single-choice tab row, shows the multi-select row
        // and hides both the usage-notes button and the duration row.
        int extraAnswerType = getIntent().getIntExtra("answerType",0);
        if (extraAnswerType != 0){
            answerType = extraAnswerType;
            if (extraAnswerType == 71){
                mLlType.setVisibility(View.GONE);
                mLlAnswerType.setVisibility(View.VISIBLE);
                mTvUseDesc.setVisibility(View.GONE);
                mLlRecodTime.setVisibility(View.GONE);
                mTvTitle.setText("多模态作业");
            }
        }


        loadClasses();

        // Limits the answer field's accepted characters to the listed ASCII letters, digits,
        // punctuation and space. The reported input type is the password variation.
        mEtAnswer.setKeyListener(new DigitsKeyListener() {
            @Override
            @NonNull
            protected char[] getAcceptedChars() {
                char[] chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#$%^&*()_+{}|:?\"<>/.,';\\][=-` ".toCharArray();
                return chars;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
        mEtAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check is exact equality, so the toast appears only when the length lands on
                // 1000, not for lengths above it.
                if (mEtAnswer.getText().toString().length() == 1000) {
                    showToast("答案最长1000个字符");
                }
            }
        });
        // The duration dropdown is inflated once and added to mLlChooseRecodTime at full width.
        // After that, showRecodTime and hideRecodTime only show or hide it.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_recod_time, null, false);
        recodTimeRecycler = inflate.findViewById(R.id.recyclerRecodTime);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mLlChooseRecodTime.addView(inflate);
        recodTimeRecycler.setLayoutManager(new LinearLayoutManager(this));
        recodTimeAdapter = new StringSelectAdapter(R.layout.item_recod_time, recodTimeValues);
        recodTimeRecycler.setAdapter(recodTimeAdapter);
        // The options start empty and are filled asynchronously. If the label text is still empty
        // at submit time, submitHomework falls back to 60.
        loadRecodTimes();

        // Must run after the answerType extra is applied above, because the default title prefix
        // depends on whether the mode is 71.
        initDefaultTitleAndTime();
        initClassList();
        initUseDescView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the class-list request if it is still pending; that is the only subscription
        // added to disposables.
        if (disposables != null) {
            disposables.dispose();
        }

    }


    @Subscribe
    public void onEvent(List<TrainNameTypeBean> list) {
        // EventBus matches subscribers by the posted object's runtime class, so any posted List
        // reaches both this method and onStudentEvent. The first element's type is tested before
        // use, which requires a non-empty list.
        if (list.get(0) instanceof TrainNameTypeBean) {
            // Joins the Answer of every subquestion, across all tasks of all entries, with a space
            // after each. For example, answers A and B give "A B ". The result replaces the answer
            // field's text.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                List<TaskBean> list1 = list.get(i).getList();
                for (int j = 0; j < list1.size(); j++) {
                    List<SubquestionBean> qIds = list1.get(j).getQIds();
                    for (int k = 0; k < qIds.size(); k++) {
                        builder.append(qIds.get(k).Answer).append(" ");
                    }
                }
            }
            mEtAnswer.setText(builder.toString());
            PrefsHelper.putList(this, "chooseList", new ArrayList<>());
        }
    }

    @OnClick({R.id.tv_use_desc, R.id.iv_back, R.id.tv_video, R.id.tv_audio, R.id.tv_pic, R.id.tv_beisong, R.id.tv_answer_time, R.id.ll_recod_time, R.id.tv_clear_title, R.id.tv_enter
            , R.id.tv_video_double, R.id.tv_audio_double, R.id.tv_pic_double, R.id.tv_look_double, R.id.ll_add_answer})
    public void onViewClicked(View v) {
        // Dispatches on the view id. The tab branches also rewrite answerType, which both
        // submitHomework and the duration-option filter read.
        int id = v.getId();
        if (id == R.id.tv_use_desc) {
            if (!useDescShown) {
                useDescShown = true;
                mLlUseDesc.setVisibility(View.VISIBLE);
            } else {
                useDescShown = false;
                mLlUseDesc.setVisibility(View.GONE);
            }
        } else if (id == R.id.diy_iv_back) {
            finish();
        } else if (id == R.id.tv_video) { //回答视频
            // Leaving recitation (type 4) drops entries whose extField2 is "40" from the duration
            // options, undoing the full list the recitation tab shows. For example, with five
            // entries of which one is tagged "40", recitation lists five and this tab lists four.
            if (answerType == 4) {
                recodTimeValues.clear();
                for (int j = 0; j < recodTimeData.size(); j++) {
                    if (!TextUtils.equals("40", recodTimeData.get(j).extField2)) {
                        recodTimeValues.add(recodTimeData.get(j).getDictValue());
                    }
                }
                recodTimeAdapter.notifyDataSetChanged();
            }
            // Video answers take a recording length, so the duration row is shown and the answer
            // field hidden. hideRecodTime collapses any open dropdown on every tab switch.
            answerType = 2;

            selectAnswerTab(mTvVideo);
            mLlAnswer.setVisibility(View.GONE);
            mLlRecodTime.setVisibility(View.VISIBLE);
            hideRecodTime();

        } else if (id == R.id.tv_audio) { //回答音频
            if (answerType == 4) {
                recodTimeValues.clear();
                for (int j = 0; j < recodTimeData.size(); j++) {
                    if (!TextUtils.equals("40", recodTimeData.get(j).extField2)) {
                        recodTimeValues.add(recodTimeData.get(j).getDictValue());
                    }
                }
                recodTimeAdapter.notifyDataSetChanged();
            }

            // Same steps as the video tab, with type code 1.
            answerType = 1;
            selectAnswerTab(mTvAudio);
            mLlAnswer.setVisibility(View.GONE);
            mLlRecodTime.setVisibility(View.VISIBLE);
            hideRecodTime();

        } else if (id == R.id.tv_pic) { //回答拍照
            if (answerType == 4) {
                recodTimeValues.clear();
                for (int j = 0; j < recodTimeData.size(); j++) {
                    if (!TextUtils.equals("40", recodTimeData.get(j).extField2)) {
                        recodTimeValues.add(recodTimeData.get(j).getDictValue());
                    }
                }
                recodTimeAdapter.notifyDataSetChanged();
            }
            // Photo answers carry no length, so the duration row is hidden. submitHomework sends
            // FTimes 0 for type 3 whatever the label shows.
            answerType = 3;
            selectAnswerTab(mTvPic);
            mLlAnswer.setVisibility(View.GONE);
            mLlRecodTime.setVisibility(View.GONE);
            hideRecodTime();

        } else if (id == R.id.tv_beisong) { //背诵
            // Entering recitation from any other tab restores every duration entry, including
            // those tagged "40". Tapping the recitation tab again skips the rebuild because
            // answerType is already 4.
            if (answerType != 4) {
                recodTimeValues.clear();
                for (int j = 0; j < recodTimeData.size(); j++) {
                    recodTimeValues.add(recodTimeData.get(j).getDictValue());
                }
                recodTimeAdapter.notifyDataSetChanged();
            }
            answerType = 4;
            selectAnswerTab(mTvBeisong);
            // Recitation is the only single-choice type that shows the answer field, and the
            // submit check requires that field to be non-blank for type 4.
            mLlAnswer.setVisibility(View.VISIBLE);
            mLlRecodTime.setVisibility(View.VISIBLE);
            hideRecodTime();
        } else if (id == R.id.tv_answer_time) { //作业结束时间
            // A new dialog is built on every tap. It opens preselected on the current endTime when
            // that parses as "yyyy-MM-dd". If parsing fails, both the preselection and
            // setShowTime(false) are skipped, but the dialog still opens.
            datePickerDialog = new DatePickerDialog(DiyActivity.this);
            Date endDate = null;
            try {
                endDate = dateFormat.parse(endTime);
                datePickerDialog.setSelectedDate(endDate);
                datePickerDialog.setShowTime(false);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            datePickerDialog.show();

            datePickerDialog.setOnDateSelectListener(new DatePickerDialog.OnDateSelectListener() {
                @Override
                public void onDateSelect(String dateStr) {
                    // The picked string becomes both the ETime sent on submit and the label text.
                    endTime = dateStr;
                    datePickerDialog.dismiss();
                    mTvAnswerTime.setText(dateStr);
                }
            });
        } else if (id == R.id.tv_recod_time) { //录音时长

            // Toggles the duration dropdown based on recodTimeShown, which the show and hide
            // helpers keep current.
            if (!recodTimeShown) {
                showRecodTime();
            } else {
                hideRecodTime();
            }
        } else if (id == R.id.tv_clear_title) {  //清除作业标题
            mEtTitle.setText("");
        } else if (id == R.id.tv_enter) {  //提交作业
            // Checks run in order: a non-blank title, then non-blank content except in mode 71,
            // where content is optional, then a non-blank answer for recitation. The student check
            // and the answer-kind check follow in submitHomework.
            title = mEtTitle.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                Toast.makeText(this, "请填写作业标题", Toast.LENGTH_SHORT).show();
                return;
            }
            if (answerType != 71){
                content = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "请填写题目内容", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            if (answerType == 4) {
                if (TextUtils.isEmpty(mEtAnswer.getText().toString().trim())) {
                    Toast.makeText(this, "请选择课文内容", Toast.LENGTH_SHORT).show();
                    return;
                }
            }


            submitHomework();
        }else if (id == R.id.tv_video_double) {

            // In mode 71, code "6" is exclusive: while it is selected, the video, audio and photo
            // buttons only show a toast. Otherwise each tap toggles "2" in selectedAnswerTypes and
            // restyles the button to match.
            if (!selectedAnswerTypes.contains("6")) {
                if (selectedAnswerTypes.contains("2")) {
                    selectedAnswerTypes.remove("2");
                    mTvVideoDouble.setBackgroundResource(R.drawable.shape_answer_rect_unselect);
                    mTvVideoDouble.setTextColor(getResources().getColor(R.color.base_color_666));
                } else {
                    selectedAnswerTypes.add("2");
                    mTvVideoDouble.setBackgroundResource(R.drawable.shape_answer_rect);
                    mTvVideoDouble.setTextColor(getResources().getColor(R.color.white));
                }
                // Evaluated as (exactly one item and it is "3" or "6") or empty, so the duration
                // row hides for an empty set, photo only or view-only. For example, {"3"} hides it
                // and {"3","1"} shows it. This matches the FTimes 0 rule in submitHomework.
                if (selectedAnswerTypes.size() == 1 && (selectedAnswerTypes.contains("3") || selectedAnswerTypes.contains("6")) || selectedAnswerTypes.isEmpty()) {
                    mLlRecodTime.setVisibility(View.GONE);
                } else {
                    mLlRecodTime.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(DiyActivity.this, "仅查看情况下，无法选择其他作答方式哟~", Toast.LENGTH_SHORT).show();
            }
        }else if (id == R.id.tv_audio_double) {

            // Same toggle and duration-row rule as the video button, for code "1".
            if (!selectedAnswerTypes.contains("6")) {
                if (selectedAnswerTypes.contains("1")) {
                    selectedAnswerTypes.remove("1");
                    mTvAudioDouble.setBackgroundResource(R.drawable.shape_answer_rect_unselect);
                    mTvAudioDouble.setTextColor(getResources().getColor(R.color.base_color_666));
                } else {
                    selectedAnswerTypes.add("1");
                    mTvAudioDouble.setBackgroundResource(R.drawable.shape_answer_rect);
                    mTvAudioDouble.setTextColor(getResources().getColor(R.color.white));
                }
                if (selectedAnswerTypes.size() == 1 && (selectedAnswerTypes.contains("3") || selectedAnswerTypes.contains("6")) || selectedAnswerTypes.isEmpty()) {
                    mLlRecodTime.setVisibility(View.GONE);
                } else {
                    mLlRecodTime.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(DiyActivity.this, "仅查看情况下，无法选择其他作答方式哟~", Toast.LENGTH_SHORT).show();
            }
        }else if (id == R.id.tv_pic_double) {
            // Same toggle for code "3". Photo alone hides the duration row because it records no
            // length.
            if (!selectedAnswerTypes.contains("6")) {
                if (selectedAnswerTypes.contains("3")) {
                    selectedAnswerTypes.remove("3");
                    mTvPicDouble.setBackgroundResource(R.drawable.shape_answer_rect_unselect);
                    mTvPicDouble.setTextColor(getResources().getColor(R.color.base_color_666));
                } else {
                    selectedAnswerTypes.add("3");
                    mTvPicDouble.setBackgroundResource(R.drawable.shape_answer_rect);
                    mTvPicDouble.setTextColor(getResources().getColor(R.color.white));
                }
                if (selectedAnswerTypes.size() == 1 && (selectedAnswerTypes.contains("3") || selectedAnswerTypes.contains("6")) || selectedAnswerTypes.isEmpty()) {
                    mLlRecodTime.setVisibility(View.GONE);
                } else {
                    mLlRecodTime.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(DiyActivity.this, "仅查看情况下，无法选择其他作答方式哟~", Toast.LENGTH_SHORT).show();
            }
        }else if (id == R.id.tv_look_double) {
            // Turning view-only on clears every other code and unstyles its button, so "6" becomes
            // the only member. Turning it off leaves the set empty, which submitHomework rejects
            // until another kind is picked. The duration row hides in both cases.
            if (selectedAnswerTypes.contains("6")) {
                selectedAnswerTypes.remove("6");
                mTvLookDouble.setBackgroundResource(R.drawable.shape_answer_rect_unselect);
                mTvLookDouble.setTextColor(getResources().getColor(R.color.base_color_666));
            } else {
                selectedAnswerTypes.clear();
                mTvAudioDouble.setBackgroundResource(R.drawable.shape_answer_rect_unselect);
                mTvAudioDouble.setTextColor(getResources().getColor(R.color.base_color_666));
                mTvVideoDouble.setBackgroundResource(R.drawable.shape_answer_rect_unselect);
                mTvVideoDouble.setTextColor(getResources().getColor(R.color.base_color_666));
                mTvPicDouble.setBackgroundResource(R.drawable.shape_answer_rect_unselect);
                mTvPicDouble.setTextColor(getResources().getColor(R.color.base_color_666));
                selectedAnswerTypes.add("6");
                mTvLookDouble.setBackgroundResource(R.drawable.shape_answer_rect);
                mTvLookDouble.setTextColor(getResources().getColor(R.color.white));
            }
            mLlRecodTime.setVisibility(View.GONE);
        }else if (id == R.id.ll_add_answer) {
            // Opens TaskActivity with the "answer" flag set. onEvent fills the answer field from a
            // posted list of TrainNameTypeBean.
            Intent intent = new Intent(this, TaskActivity.class);
            intent.putExtra("answer", true);
            startActivity(intent);
        }
    }

    /**
     * Raw duration entries from the server. extField1 "1" marks the default entry, and extField2
     * "40" marks entries that only the recitation tab lists.
     */
    private List<TimeListBean.ResultBean.DataBean> recodTimeData = new ArrayList<>();

    /**
     * 加载默认录音时间
     */
    private void loadRecodTimes() {

        // The first fill always leaves out "40"-tagged entries, whatever answerType is at that
        // point.
        BaseGuActivity.sSharedApi.getRecordTimeList().compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<TimeListBean>(this) {
            @Override
            public void onResult(TimeListBean timeListBean) {

                if (timeListBean.getCode() == 200) {
                    recodTimeValues.clear();
                    recodTimeData = timeListBean.getResult().getData();
                    // select stays 0 when no entry has extField1 "1", and mTvRecodTime then keeps
                    // its layout text. When several entries carry the flag, the last one wins. If
                    // the default entry is itself tagged "40", indexOf finds no match and returns
                    // -1.
                    int select = 0;
                    for (int j = 0; j < recodTimeData.size(); j++) {
                        if (!TextUtils.equals("40", recodTimeData.get(j).extField2)) {
                            recodTimeValues.add(recodTimeData.get(j).getDictValue());
                        }
                        if (TextUtils.equals("1", recodTimeData.get(j).getExtField1())) {
                            mTvRecodTime.setText(recodTimeData.get(j).getDictValue());
                            select = recodTimeValues.indexOf(recodTimeData.get(j).getDictValue());
                        }
                    }

                    recodTimeAdapter.setSelectedPosition(select);
                    recodTimeAdapter.notifyDataSetChanged();
                    // The row click listener is attached only after a code 200 response. A tap
                    // collapses the dropdown, moves the highlight and copies the value into
                    // mTvRecodTime, which submitHomework later parses as an integer.
                    recodTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            hideRecodTime();
                            recodTimeAdapter.setSelectedPosition(position);
                            mTvRecodTime.setText(recodTimeValues.get(position));
                        }
                    });
                }
            }
        });

    }

    /**
     * 初始化默认的作业标题和起止时间
     */
    private void initDefaultTitleAndTime() {
        // The title suffix is beginTime without its first five characters, so "yyyy-MM-dd" becomes
        // "MM-dd". Mode 71 uses a different prefix.
        Date now = new Date();
        beginTime = dateFormat.format(now);
        if (answerType == 71){
            mEtTitle.setText("视频资源 " + beginTime.substring(5));
        }else {
            mEtTitle.setText("个性化作业 " + beginTime.substring(5));
        }

        // The default deadline is seven days after today.
        endTime = getDateOffset(7);
        mTvAnswerTime.setText(endTime);
    }

    private void initClassList() {
        mRecyclerClass.setLayoutManager(new LinearLayoutManager(this));
        classAdapter = new ClassGroupAdapter(R.layout.item_choose_class_group, classes);
        mRecyclerClass.setAdapter(classAdapter);
        mRecyclerClass.setNestedScrollingEnabled(false);
        // A row tap records the position and opens ChooseStudentActivity with that class's groups
        // and all-select flag. onStudentEvent writes the edited groups back into classes at the
        // remembered position.
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedClassPosition = position;
                ClassListBean.ClassesBean bean = classes.get(position);
                ChooseStudentActivity.start(DiyActivity.this, bean.Groups, bean.isAllSelect());
            }
        });

        classAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The select-all child flips the class flag and pushes it down. Selecting sets
                // every group's isChoose to 1 and every student's to true; clearing sets 2 and
                // false. submitHomework reads only the student flags.
                if (view.getId() == R.id.tv_select_all) {
                    ClassListBean.ClassesBean classesBean = classes.get(position);
                    if (!classesBean.isAllSelect()) {
                        classesBean.setAllSelect(true);
                        for (ClassListBean.ClassesBean.GroupsBean group : classesBean.Groups) {
                            group.isChoose = 1;
                            for (int j = 0; j < group.Students.size(); j++) {
                                group.Students.get(j).isChoose = true;
                            }
                        }
                    } else {
                        classesBean.setAllSelect(false);
                        for (ClassListBean.ClassesBean.GroupsBean group : classesBean.Groups) {
                            group.isChoose = 2;
                            for (int j = 0; j < group.Students.size(); j++) {
                                group.Students.get(j).isChoose = false;
                            }
                        }
                    }
                    classAdapter.setSelectedPosition(position);
                }
            }
        });
    }

    /**
     * Adds offset days through DAY_OF_YEAR. The default lenient Calendar rolls overflow into the
     * next year, so day 362 plus 7 in a 365-day year becomes day 4 of the next year.
     */
    public static String getDateOffset(int offset) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.DAY_OF_YEAR, today.get(Calendar.DAY_OF_YEAR) + offset);
        Date date = today.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(date);
        Log.e(null, format);
        return format;
    }

    @Override
    public void onReload() {
        super.onReload();
        mStateLayout.showLoadingView();
        loadClasses();
    }

    /**
     * 加载班级group数据
     */
    private void loadClasses() {
        // The map step only casts the untyped item to ClassListBean; passThrough returns its
        // argument unchanged. sObservableTransformer is applied after that cast.
        RetrofitClient.getRetrofit("https://user.example/usermediate/")
                .create(ApiService.class)
                .getClassList("1234", userId)
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        ClassListBean bean = (ClassListBean) o;
                        passThrough(bean);
                        return bean;
                    }

                    public ClassListBean passThrough(ClassListBean bean) throws Exception {
                        return bean;
                    }
                }).compose(RetrofitClient.sObservableTransformer).subscribe(new Observer<ClassListBean>() {
            @Override
            public void onNext(ClassListBean classListBean) {
                // Only code "0000" shows the content. Any other code leaves the state layout as it
                // was; an error shows the error view, whose tap reloads (onReload). Results are
                // appended to classes, not swapped in.
                if (classListBean != null && classListBean.getCode().equals("0000")) {
                    mStateLayout.showSuccessView();
                    List<ClassListBean.ClassesBean> classList = classListBean.getClasses();
                    classes.addAll(classList);
                    classAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                mStateLayout.showErrorView();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Stored so that onDestroy can cancel this request.
                disposables.add(disposable);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * The usage-notes overlay is inflated once into mLlUseDesc at full size. After that,
     * tv_use_desc only toggles its container's visibility.
     */
    private void initUseDescView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_use_desc, null, false);
        LinearLayout llDialog = inflate.findViewById(R.id.ll_dialog);
        LinearLayout llContent = inflate.findViewById(R.id.ll_content);
        TextView tvClose = inflate.findViewById(R.id.tv_close);
        LinearLayout llMask = inflate.findViewById(R.id.ll_mask);
        // The close button, the mask and the dialog root all hide the overlay and clear
        // useDescShown, so the next tv_use_desc tap opens it again.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useDescShown = false;
                mLlUseDesc.setVisibility(View.GONE);
            }
        });

        llMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useDescShown = false;
                mLlUseDesc.setVisibility(View.GONE);
            }
        });

        llDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useDescShown = false;
                mLlUseDesc.setVisibility(View.GONE);
            }
        });
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mLlUseDesc.addView(inflate);
    }

    private void submitHomework() {


        // Builds one AssignStudentBean per class with the class id and the Id of every student
        // whose isChoose is set, across all groups. Classes with no chosen student are left out,
        // and an empty result stops submission with a toast.
        List<AssignStudentBean> beans = new ArrayList<>();
        for (ClassListBean.ClassesBean classesBean : classes) {
            int classId = classesBean.getId();
            AssignStudentBean studentBean = new AssignStudentBean();
            studentBean.setClassId(classId);
            List<Integer> studentIds = new ArrayList<>();
            studentBean.setUsers(studentIds);
            List<ClassListBean.ClassesBean.GroupsBean> groups = classesBean.Groups;
            for (int j = 0; j < groups.size(); j++) {
                List<ClassListBean.ClassesBean.GroupsBean.StudentsBean> students = groups.get(j).Students;
                for (ClassListBean.ClassesBean.GroupsBean.StudentsBean student : students) {
                    if (student.isChoose) {
                        studentIds.add(student.Id);
                    }
                }
            }
            if (studentBean.getUsers().size() > 0) {
                beans.add(studentBean);
            }
        }
        if (beans.size() == 0) {
            Toast.makeText(this, "请选择要布置的学生！", Toast.LENGTH_SHORT).show();
            return;
        }

        Gson gson = new Gson();
        String json;
        if (answerType == 71){
            // Mode 71 also requires at least one answer kind to be selected.
            if (selectedAnswerTypes.isEmpty()) {
                Toast.makeText(DiyActivity.this, "请选择作答方式~", Toast.LENGTH_SHORT).show();
                return;
            }
            AssignDiyVideoHomeworkBeanJson assignDIYHomeworkBeanJson = new AssignDiyVideoHomeworkBeanJson();
            // Both payloads fix LoginType "6" and a top-level FTimes of 60. The per-question
            // length travels in the list item.
            assignDIYHomeworkBeanJson.TeachId = userId;
            assignDIYHomeworkBeanJson.Title = title;
            assignDIYHomeworkBeanJson.LoginType = "6";
            assignDIYHomeworkBeanJson.FTimes = 60;
            assignDIYHomeworkBeanJson.BTime = beginTime;
            assignDIYHomeworkBeanJson.ETime = endTime;
            List<AssignDiyVideoHomeworkBeanJson.DIYListBean> list = new ArrayList<>();
            String recodTime = mTvRecodTime.getText().toString();

            int FTimes;
            int time;
            // An empty duration label falls back to 60; otherwise the label text is parsed with
            // Integer.valueOf.
            if (!TextUtils.isEmpty(recodTime)) {
                time = Integer.valueOf(recodTime);
            } else {
                time = 60;
            }
            // 只拍照或仅查看时不限时长
            if (selectedAnswerTypes.size()==1 && (selectedAnswerTypes.contains("3") || selectedAnswerTypes.contains("6"))){
                FTimes = 0;
            }else {
                FTimes = time;
            }

            Intent intent1 = getIntent();
            // questionId defaults to 0 when the launch extra is missing. The question video
            // becomes the single entry of the videos list inside the content.
            int questionId = intent1.getIntExtra("questionId",0);
            String questionImage = intent1.getStringExtra("questionImage");
            String questionVideo = intent1.getStringExtra("questionVideo");
            ArrayList<String> videos = new ArrayList<>();
            videos.add(questionVideo);
            VideoQuestionContent videoQuestionContent = new VideoQuestionContent(mEtContent.getText().toString().trim(),videos);
            // The question content is serialized to its own JSON string and nested as a string
            // field of the outer payload, so it ends up encoded twice in the request body.
            AssignDiyVideoHomeworkBeanJson.DIYListBean questionsBean = new AssignDiyVideoHomeworkBeanJson.DIYListBean(answerType,FTimes,gson.toJson(videoQuestionContent),"",title,0,questionId,questionImage,questionVideo,selectedAnswerTypes);
            list.add(questionsBean);
            assignDIYHomeworkBeanJson.DIYList = list;
            assignDIYHomeworkBeanJson.CUsers = beans;
            json = gson.toJson(assignDIYHomeworkBeanJson);
        }else {
            AssignDIYHomeworkBeanJson assignDIYHomeworkBeanJson = new AssignDIYHomeworkBeanJson();
            assignDIYHomeworkBeanJson.setTeachId(userId);
            assignDIYHomeworkBeanJson.setTitle(title);
            assignDIYHomeworkBeanJson.setLoginType("6");
            assignDIYHomeworkBeanJson.setFTimes((long) 60);
            assignDIYHomeworkBeanJson.setBTime(beginTime);
            assignDIYHomeworkBeanJson.setETime(endTime);
            List<DIYForm> list = new ArrayList<>();

            String recodTime = mTvRecodTime.getText().toString();
            int FTimes;
            int time;
            if (!TextUtils.isEmpty(recodTime)) {
                time = Integer.valueOf(recodTime);
            } else {
                time = 60;
            }
            // Outside mode 71, only the photo type sends FTimes 0; audio, video and recitation
            // send the parsed duration. For example, a label of "60" gives 60 with type 1 and 0
            // with type 3.
            if (answerType == 3) {
                FTimes = 0;
            } else {
                FTimes = time;
            }
            // The answer text is included for every type, although only recitation shows the field
            // and requires it.
            DIYForm questionsBean = new DIYForm(title, content, answerType, FTimes, mEtAnswer.getText().toString().trim());
            list.add(questionsBean);
            assignDIYHomeworkBeanJson.setDIYList(list);
            assignDIYHomeworkBeanJson.setCUsers(beans);
            json = gson.toJson(assignDIYHomeworkBeanJson);
        }


        // The payload is posted as a UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // The loading dialog is created on the first submit and reused afterwards, so repeated
        // submits share one dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showIfHidden();
        RetrofitClient.getRetrofit("https://teacherapi.example/api/")
                .create(ApiService.class)
                .assignDiyHomework(body)
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        SaveShoppingBean bean = (SaveShoppingBean) o;
                        passThrough(bean);
                        return bean;
                    }

                    public SaveShoppingBean passThrough(SaveShoppingBean saveShoppingBean) throws Exception {
                        return saveShoppingBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<SaveShoppingBean>() {
                    @Override
                    public void onNext(SaveShoppingBean shoppingBean) {
                        if (loadingDialog != null) {
                            loadingDialog.cancelIfShowing();
                        }
                        if (shoppingBean != null) {
                            // Only "0000" closes the screen. "9999" shows the server message with
                            // a request to contact support. Any other code only dismisses the
                            // loading dialog and leaves the form open for another try.
                            if (shoppingBean.getCode().equals("0000")) {
                                Toast.makeText(DiyActivity.this, "布置作业成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else if (shoppingBean.getCode().equals("9999")) {
                                Toast.makeText(DiyActivity.this, shoppingBean.getMessage() + ",请联系技术后台", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only dismiss the loading dialog; no message is shown.
                        if (loadingDialog != null) {
                            loadingDialog.cancelIfShowing();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Collapses the duration dropdown and sets the label's right-hand icon to the down arrow.
     * setBounds is required because setCompoundDrawables draws nothing for a drawable without
     * bounds.
     */
    private void hideRecodTime() {
        recodTimeShown = false;
        mLlChooseRecodTime.setVisibility(View.GONE);
        Drawable dr = getResources().getDrawable(R.mipmap.arrow_down);
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        mTvRecodTime.setCompoundDrawables(null, null, dr, null);
    }

    /**
     * Mirror of hideRecodTime, using the up arrow.
     */
    private void showRecodTime() {
        recodTimeShown = true;
        mLlChooseRecodTime.setVisibility(View.VISIBLE);
        Drawable dr = getResources().getDrawable(R.mipmap.arrow_up);
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        mTvRecodTime.setCompoundDrawables(null, null, dr, null);
    }

    @Subscribe
    public void onStudentEvent(List<ClassListBean.ClassesBean.GroupsBean> beans) {
        if (beans.get(0) instanceof ClassListBean.ClassesBean.GroupsBean) {
            // The posted groups replace the whole Groups list of the class at
            // selectedClassPosition, and the list is redrawn.
            classes.get(selectedClassPosition).Groups = beans;
            classAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Answer-kind codes for mode 71, stored as strings: "1" audio, "2" video, "3" photo and "6"
     * view-only, matching the buttons that toggle them. Items keep tap order, and the list goes
     * into the payload.
     */
    private List<String> selectedAnswerTypes = new ArrayList<>();

    /**
     * Resets all four single-choice tabs to the unselected style, then highlights the given one,
     * so exactly one tab appears selected.
     */
    private void selectAnswerTab(TextView tab) {
        mTvVideo.setBackgroundResource(R.drawable.shape_answer_rect_unselect);
        mTvVideo.setTextColor(getResources().getColor(R.color.base_color_666));
        mTvAudio.setBackgroundResource(R.drawable.shape_answer_rect_unselect);
        mTvAudio.setTextColor(getResources().getColor(R.color.base_color_666));
        mTvPic.setBackgroundResource(R.drawable.shape_answer_rect_unselect);
        mTvPic.setTextColor(getResources().getColor(R.color.base_color_666));
        mTvBeisong.setBackgroundResource(R.drawable.shape_answer_rect_unselect);
        mTvBeisong.setTextColor(getResources().getColor(R.color.base_color_666));

        tab.setBackgroundResource(R.drawable.shape_answer_rect);
        tab.setTextColor(getResources().getColor(R.color.white));
    }

}
