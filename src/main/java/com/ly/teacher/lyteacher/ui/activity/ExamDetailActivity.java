/*
 * Shows one exam's summary and question list, and starts practice in the chosen mode. initView
 * reads the exam id, type and book labels from the intent, prepares the sound pool, toolbar and
 * collapsing header, and requests the exam from the mobile API. A response with code 0 fills the
 * counts and the question list and arms the start button. Type 1 exams open ExamActivity directly;
 * other types first ask through SelectDialog for automatic mode (via ExamAutoPreActivity) or
 * manual mode, and the choice is saved in preferences per exam and user. onDestroy disposes
 * pending requests and releases the sound pool.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService2;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.ExamByIdBean;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;
import com.ly.teacher.lyteacher.dialog.SelectDialog;
import com.ly.teacher.lyteacher.ui.adapter.BigQuestionAdapter3;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class ExamDetailActivity extends BaseActivity {
    /**
     * Null until loadExam succeeds. The start button gets its listener only in showExamData, so
     * the launch methods can read this field.
     */
    private ExamByIdBean.DataBean examData;
    private int examId;
    private String examName;
    private String userIdText;
    private int resourceId;
    private int examType;
    /**
     * Recomputed in showExamData as the sum of sub-questions over all big questions, then passed
     * on to the exam screens.
     */
    private int questionCount;
    private BigQuestionAdapter3 bigQuestionAdapter;
    /**
     * Maps a sound label to the id returned by SoundPool.load; filled in initView.
     */
    private ArrayMap<String, Integer> soundIds = new ArrayMap<>();//音频容器
    private SoundPool soundPool;
    private SelectDialog modeDialog;

    private CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.tv_back)
    ImageView mTvBack;
    @BindView(R.id.tv_book_type)
    TextView mTvBookType;
    @BindView(R.id.tv_book_version)
    TextView mTvBookVersion;
    @BindView(R.id.tv_book_grande)
    TextView mTvBookGrande;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.ll_questions)
    LinearLayout mLlQuestions;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_subject_num)
    TextView mTvSubjectNum;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_question_num)
    TextView mTvQuestionNum;
    @BindView(R.id.tv_study)
    TextView mTvStudy;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;

    /**
     * Holds the exam request so that onDestroy can cancel it.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Reads the platform's status_bar_height dimension. If it is missing or zero, the method falls
     * back to 60 pixels.
     */
    private int getStatusBarHeight() {
        int state_height = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // 根据资源ID获取响应的尺寸值
            state_height = getResources().getDimensionPixelSize(resourceId);
        }
        if (state_height == 0) state_height = 60;
        return state_height;
    }

    /**
     * Places the 44 dp head below the status bar; for example, a 63-pixel status bar gives a
     * 63-pixel top margin. These new params replace whatever layout params the head had before.
     */
    private void setHeadTopMargin() {
        int topMargin = getStatusBarHeight();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(this, 44.0f));
        layoutParams.topMargin = topMargin;
        mRlHead.setLayoutParams(layoutParams);
    }

    private void showExamData() {
        collapsingToolbar.setTitle(examName);
        mTvName.setText(examName);
        List<ExamByIdBean.DataBean.BigQuestionlistBean> bigQuestionlist = examData.getBigQuestionlist();
        mTvUnit.setText(bigQuestionlist.size() + "");
        //计算题目数量
        questionCount = 0;
        // Example: three big questions with 2, 4 and 5 sub-questions show 3 units, 11 subjects and
        // 共11题. The count is reset first so that a later response does not add to the old total.
        for (int i = 0; i < bigQuestionlist.size(); i++) {
            List<SubQuestionListBean> subQuestionList = bigQuestionlist.get(i).getSubQuestionList();
            questionCount += subQuestionList.size();
        }
        mTvSubjectNum.setText(questionCount + "");
        mTvQuestionNum.setText("共" + questionCount + "题");
        // A new adapter is built on each call, so a reload replaces the list instead of appending
        // to it.
        bigQuestionAdapter = new BigQuestionAdapter3(R.layout.item_big_question3, bigQuestionlist);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(bigQuestionAdapter);

        //显示立即开始答题
        mTvStudy.setBackgroundResource(R.drawable.search_shape_s);
        mTvStudy.setText("开始练习");
        mTvStudy.setOnClickListener(view -> {
            onStartClicked();
        });
    }

    private void onStartClicked() {
        // Type 1 is the full paper (shown as 全卷 in initView) and goes straight to manual
        // ExamActivity. Every other type shows the mode dialog.
        if (examType == 1) {
            //全卷进入手动模式
            Intent intent = new Intent(ExamDetailActivity.this, ExamActivity.class);
            intent.putExtra("examId", examData.getId());
            intent.putExtra("resourceId", resourceId);
            intent.putExtra("questionCount", questionCount);
            intent.putExtra("examBean", examData);
            intent.putExtra("type", examType);
            intent.putExtra("deleteExam", 0);
            startActivity(intent);
        } else {
            //听说展示选择模式弹窗
            showModeDialog();
        }
    }

    private void loadExam() {
        // onSubscribe adds the subscription to disposables, so leaving the screen cancels it.
        RetrofitClient.getRetrofit("https://mobile-api.example//").create(ApiService2.class).getExamById(examId)
                .compose(RetrofitClient.sObservableTransformer).subscribe(new Observer<ExamByIdBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ExamByIdBean examByIdBean) {
                stateLayout.showSuccessView();
                // Code 0 means success. Any other code shows the server message and leaves the
                // start button unarmed.
                if (examByIdBean.getCode() == 0) {
                    examData = examByIdBean.getData();
                    examName = examData.getName();
                    showExamData();
                } else {
                    Toast.makeText(ExamDetailActivity.this, examByIdBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parse failures switch the page to the error view; no retry is made
                // here.
                stateLayout.showErrorView();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void showModeDialog() {
        // The dialog is created once and reused. The listener is replaced on every show, so it
        // always sees the current examData.
        if (modeDialog == null) {
            modeDialog = new SelectDialog(this);
        }
        modeDialog.show();
        modeDialog.setListener(option -> {
            modeDialog.dismiss();
            // Option 0 is automatic mode through the countdown screen; any other option is manual
            // mode.
            if (option == 0) {
                Intent intent = new Intent(ExamDetailActivity.this, ExamAutoPreActivity.class);
                intent.putExtra("examId", examData.getId());
                intent.putExtra("resourceId", resourceId);
                intent.putExtra("questionCount", questionCount);
                intent.putExtra("examBean", examData);
                intent.putExtra("deleteExam", 0);
                startActivity(intent);
                // The key joins examId and userIdText; for example, exam 12 and user 34 give
                // examMode1234. The stored value is the mode's display text.
                PrefsHelper.putString(this, "examMode" + examId + userIdText, "自动模式");
            } else {
                //手动模式
                Intent intent = new Intent(ExamDetailActivity.this, ExamActivity.class);
                intent.putExtra("examId", examData.getId());
                intent.putExtra("resourceId", resourceId);
                intent.putExtra("questionCount", questionCount);
                intent.putExtra("examBean", examData);
                intent.putExtra("type", examType);
                intent.putExtra("deleteExam", 0);
                startActivity(intent);
                PrefsHelper.putString(this, "examMode" + examId + userIdText, "手动模式");
            }
        });
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_exam_detail, null, false);
    }

    @Override
    protected void loadData() {
        // loadData also calls loadExam, as initView does, and each response rebuilds the list from
        // scratch.
        loadExam();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        examId = intent.getIntExtra("examId", -1);
        resourceId = intent.getIntExtra("resourceId", -1);
        String bookVersionName = intent.getStringExtra("bookVersion");
        examType = intent.getIntExtra("type", 0);
        String gradeName = intent.getStringExtra("gradeName");

        //设置顶部展示
        if (examType == 1) {
            mTvBookType.setText("全卷");
            mTvBookType.setBackgroundResource(R.drawable.book_type_bg1);
        } else {
            mTvBookType.setText("听说");
            mTvBookType.setBackgroundResource(R.drawable.book_type_bg);
        }
        mTvBookVersion.setText(bookVersionName);
        mTvBookGrande.setText(gradeName);

        // Falls back to user id 0 when none is stored, which gives the text 0 in preference keys.
        userIdText = "" + PrefsHelper.getInt2(this, "userId", 0);
        //设置音频
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        // The pool allows two simultaneous streams on the music stream. The click sound's id is
        // kept in soundIds under 点击.
        int clickSoundId = soundPool.load(this, R.raw.audio_ding, 1);
        soundIds.put("点击", clickSoundId);

        mTvBack.setOnClickListener(v -> {
            finish();
        });
        StatusBarCompat.translucentStatusBar(this, true);
        StatusBarUtils2.setLightStatusBar(this, true);
        //设置toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.left_arrow_white);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was called just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        //设置appBarLayout
        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        // The toolbar title appears only when the bar is fully collapsed. It stays hidden while
        // the bar is expanded or mid-scroll.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                if (state == AppBarState.EXPANDED) {
                    collapsingToolbar.setTitleEnabled(false);
                } else if (state == AppBarState.COLLAPSED) {
                    collapsingToolbar.setTitleEnabled(true);
                } else {
                    collapsingToolbar.setTitleEnabled(false);
                }
            }
        });
        // The head is offset by the status bar height only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setHeadTopMargin();
        }

        loadExam();
    }

    /**
     * Turns raw scroll offsets into three states and reports a state only when it changes, not on
     * every offset.
     */
    public abstract static class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

        private AppBarState currentState = AppBarState.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // Example with a scroll range of 300: offset 0 is EXPANDED, -150 is IDLE, and -300 or
            // beyond is COLLAPSED. Because currentState starts as IDLE, the first mid-scroll
            // offset produces no callback.
            if (i == 0) {
                if (currentState != AppBarState.EXPANDED) {
                    onStateChanged(appBarLayout, AppBarState.EXPANDED);
                }
                currentState = AppBarState.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (currentState != AppBarState.COLLAPSED) {
                    onStateChanged(appBarLayout, AppBarState.COLLAPSED);
                }
                currentState = AppBarState.COLLAPSED;
            } else {
                if (currentState != AppBarState.IDLE) {
                    onStateChanged(appBarLayout, AppBarState.IDLE);
                }
                currentState = AppBarState.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);

        public enum AppBarState {
            EXPANDED,
            COLLAPSED,
            IDLE
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels an exam request that is still in flight, so onNext does not touch views of a
        // destroyed activity.
        disposables.dispose();
        if (soundPool!=null){
            soundPool.release();
        }
    }
}
