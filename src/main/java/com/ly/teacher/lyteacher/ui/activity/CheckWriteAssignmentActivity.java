/*
 * Shows a teacher one student's graded writing assignment: header details, total score with a rank
 * stamp, one score bar per dimension, and a row of draft tabs whose selected draft shows its text,
 * score breakdown, markdown comment and star ratings. initView reads the homework id, student id
 * and roster from the launching Intent. loadHomeworkDetail then fetches the detail, binds it with
 * bindWritingDetail, sorts the drafts by id and asks loadDraftContrast for the first draft, whose
 * result showDraftContrast renders. When a draft carries print data, a web view loads an
 * annotation page, and pushArticleInfo passes it the draft JSON once onPageFinished has set
 * isPageReady; the view is then resized to its content height, and isPrintExpanded and
 * printDataContent gate every push and resize. The student picker and the draft tabs change
 * studentId or selectedDraftId and resend the matching request, and both responses are dropped
 * when those fields changed while the request was running.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.DraftContrastBean;
import com.ly.teacher.lyteacher.bean.StudentRankBean;
import com.ly.teacher.lyteacher.bean.WritingDetailBean;
import com.ly.teacher.lyteacher.utils.X5WebView;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.wheelview.WheelView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.noties.markwon.Markwon;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import qiu.niorgai.StatusBarCompat;

/**
 * 查看写作作业详情页面
 */
public class CheckWriteAssignmentActivity extends BaseGuActivity {

    /**
     * Each BindView field is filled by ButterKnife with the view of that id from the layout
     * returned by getLayoutId.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_switch_student)
    TextView tvSwitchStudent;
    @BindView(R.id.tv_writing_title)
    TextView tvWritingTitle;
    @BindView(R.id.iv_rank_stamp)
    ImageView ivRankStamp;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_student_no)
    TextView tvStudentNo;
    @BindView(R.id.tv_time_limit)
    TextView tvTimeLimit;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.tv_total_max_score)
    TextView tvTotalMaxScore;
    /**
     * Rebuilt on every bind with one row per scoring dimension.
     */
    @BindView(R.id.ll_dimension_container)
    LinearLayout llDimensionContainer;
    @BindView(R.id.tv_writing_requirement)
    TextView tvWritingRequirement;
    /**
     * Holds one tab per draft; refreshDraftTabs clears and refills it.
     */
    @BindView(R.id.ll_drafts_tab_container)
    LinearLayout llDraftsTabContainer;
    @BindView(R.id.tv_current_draft_title)
    TextView tvCurrentDraftTitle;
    @BindView(R.id.tv_draft_score_detail)
    TextView tvDraftScoreDetail;
    @BindView(R.id.tv_draft_writing_title)
    TextView tvDraftWritingTitle;
    @BindView(R.id.tv_draft_writing_content)
    TextView tvDraftWritingContent;
    /**
     * Switches between the plain draft text and the annotated web page; visible only while the
     * current draft has print data.
     */
    @BindView(R.id.tv_toggle_draft_print)
    TextView tvToggleDraftPrint;
    /**
     * Renders the annotated draft; its own scrolling is turned off in setupWebView, so its layout
     * height is set from the page's measured content height.
     */
    @BindView(R.id.web_draft_writing_content)
    X5WebView webDraftWritingContent;
    @BindView(R.id.tv_markdown_content)
    TextView tvMarkdownContent;
    /**
     * Star rows, rebuilt by renderScoreStars for every shown draft.
     */
    @BindView(R.id.ll_stars_container)
    LinearLayout llStarsContainer;

    // 接口请求使用的Token
    private String token = "222";
    /**
     * Sent as HomeworkId in the detail request; 0 when the Intent lacks it.
     */
    private int homeworkId;
    /**
     * Student whose work is shown; the picker changes it, and both response handlers compare
     * against it to discard results meant for an earlier student.
     */
    private int studentId;
    /**
     * Roster handed in through start and used only by the picker; may be null, which the picker
     * reports with a toast.
     */
    private List<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> studentList;

    /**
     * Last detail received with code 0000; showDraftContrast and renderScoreStars read its scale
     * settings and totals from here.
     */
    private WritingDetailBean.DataBean writingDetail;
    /**
     * Id of the highlighted draft and the only draft whose contrast response is accepted; 0 means
     * nothing chosen yet, in which case refreshDraftTabs highlights the first tab.
     */
    private int selectedDraftId = 0;
    /**
     * Drafts of the current detail, sorted by ascending id, so list position plus one is the draft
     * number shown in the tabs and in the current-draft title.
     */
    private List<WritingDetailBean.DataBean.DraftsBean> drafts;
    /**
     * Whole draft content JSON as text, inserted verbatim as the argument of the page's
     * handleArticleInfo; null when the draft has no print data, which disables the toggle and
     * every push.
     */
    private String printDataContent;
    /**
     * Set in onPageFinished and cleared by hideDraftPrint; while false, showDraftPrint loads the
     * page instead of pushing to it, and pushes and height checks are skipped.
     */
    private boolean isPageReady;
    /**
     * True while the annotated web view is the visible form of the draft; pushes and height checks
     * run only then.
     */
    private boolean isPrintExpanded;

    /**
     * Picks the stamp image from the share of the maximum score reached, in bands from 0.92 down
     * to 0.37 that are mostly 0.08 wide; everything below 0.37, including the 0 used for a zero
     * maximum, gets d_fen. For example 17.5 of 25 is 0.70, which lands in the 0.69 band and shows
     * b_fen1.
     */
    private void updateRankStamp(double completionRate) {
        int resId;
        if (completionRate >= 0.92) {
            resId = R.mipmap.a_fen1;
        } else if (completionRate >= 0.85) {
            resId = R.mipmap.chaoyuexinfen;
        } else if (completionRate >= 0.77) {
            resId = R.mipmap.a_fen;
        } else if (completionRate >= 0.69) {
            resId = R.mipmap.b_fen1;
        } else if (completionRate >= 0.61) {
            resId = R.mipmap.bushixinfen;
        } else if (completionRate >= 0.53) {
            resId = R.mipmap.b_fen;
        } else if (completionRate >= 0.45) {
            resId = R.mipmap.c_fen1;
        } else if (completionRate >= 0.37) {
            resId = R.mipmap.c_fen;
        } else {
            resId = R.mipmap.d_fen;
        }
        ivRankStamp.setImageResource(resId);
    }

    /**
     * 启动方法，外部调用入口，传入作业ID、学生ID和学生列表
     */
    public static void start(Context context, int homeworkId, int studentId,
                           ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> studentList) {
        // The roster travels as a Serializable extra, which is why the parameter is an ArrayList;
        // initView casts it back under the same key, and the two ints default to 0 there when
        // absent.
        Intent intent = new Intent(context, CheckWriteAssignmentActivity.class);
        intent.putExtra("homeworkId", homeworkId);
        intent.putExtra("studentId", studentId);
        intent.putExtra("studentList", studentList);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_write_assignment;
    }

    @Override
    public void initView() {
        super.initView();
        // The loading view stays up until the detail request reports success or failure.
        mStateLayout.showLoadingView();

        //状态栏设置为白色
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils2.setLightStatusBar(this, true);

        // The web view client is installed before any data is requested, so a loadUrl issued later
        // by showDraftPrint always reaches onPageFinished below.
        setupWebView();

        // 从Intent获取传递的参数
        Intent intent = getIntent();
        // Missing extras fall back to 0, and the request is still sent with that id.
        homeworkId = intent.getIntExtra("homeworkId", 0);
        studentId = intent.getIntExtra("studentId", 0);
        // Unchecked cast of the list written by start; null when the activity was opened without
        // it.
        studentList = (List<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean>)
                intent.getSerializableExtra("studentList");

        // 加载作业详情
        loadHomeworkDetail();
    }

    @Override
    protected void onDestroy() {
        // The web view is stopped and destroyed before the activity's own teardown, and the field
        // is nulled so later callbacks that check it, such as pushArticleInfo, adjustWebViewHeight
        // and hideDraftPrint, return early or skip it.
        if (webDraftWritingContent != null) {
            webDraftWritingContent.stopLoading();
            webDraftWritingContent.destroy();
            webDraftWritingContent = null;
        }
        super.onDestroy();
    }

    @Override
    public void onReload() {
        // The retry sends the same detail request again for the current studentId.
        super.onReload();
        // 重新加载数据
        loadHomeworkDetail();
    }

    /**
     * 加载作业详情数据
     */
    private void loadHomeworkDetail() {
        // Snapshot of the student at request time; onNext compares it with the live field and
        // drops a response that arrives after the picker switched students.
        final int requestStudentId = studentId;
        Map<String, Object> map = new HashMap<>();
        map.put("HomeworkId", homeworkId);
        map.put("userId", studentId);
        map.put("Token", token);

        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // The request runs on the io scheduler and results arrive on the main thread, where the
        // views are updated.
        sSharedApi.getWritingDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WritingDetailBean>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable joins mCompositeSubscription, and the draft area is
                        // cleared at subscription time, before any response, so the previous
                        // student's drafts do not stay on screen while the new request runs.
                        mCompositeSubscription.add(d);
                        resetDraftViews();
                    }

                    @Override
                    public void onNext(WritingDetailBean result) {
                        // A response for a student other than the current one is ignored
                        // completely, including any error code it carries.
                        if (requestStudentId != studentId) {
                            return;
                        }
                        // Only code 0000 counts as success; any other code shows the error view
                        // and toasts the server's message.
                        if ("0000".equals(result.getCode())) {
                            mStateLayout.showSuccessView();
                            writingDetail = result.getData();
                            // A success without data keeps the success view with only the cleared
                            // draft area.
                            if (writingDetail != null) {
                                bindWritingDetail(writingDetail);

                                // 获取草稿列表用于Tab显示
                                drafts = writingDetail.getDrafts();
                                // With no drafts the tabs stay empty and no contrast request is
                                // made. The list from the bean is sorted in place by id, which
                                // fixes the tab numbers, the draft number in showDraftContrast and
                                // the default selection below.
                                if (drafts != null && drafts.size() > 0) {
                                    // 按草稿ID升序排序
                                    Collections.sort(drafts, new Comparator<WritingDetailBean.DataBean.DraftsBean>() {
                                        @Override
                                        public int compare(WritingDetailBean.DataBean.DraftsBean o1, WritingDetailBean.DataBean.DraftsBean o2) {
                                            return Integer.compare(o1.getId(), o2.getId());
                                        }
                                    });

                                    // 默认选中第一个草稿并加载对比信息
                                    selectedDraftId = drafts.get(0).getId();
                                    refreshDraftTabs();
                                    // selectedDraftId is set to the lowest id before this call,
                                    // which matters because the contrast response is kept only
                                    // while its draft id still equals selectedDraftId.
                                    loadDraftContrast(selectedDraftId);
                                }
                            }
                        } else {
                            mStateLayout.showErrorView();
                            Toast.makeText(CheckWriteAssignmentActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request shows the error view, from which onReload
                        // resends it.
                        mStateLayout.showErrorView();
                    }
                });
    }

    /**
     * 绑定作业详情数据到UI
     */
    @SuppressLint("SetTextI18n")
    private void bindWritingDetail(WritingDetailBean.DataBean data) {
        // 设置作文标题
        tvWritingTitle.setText(data.getWritingTitle());

        // 设置作文要求
        tvWritingRequirement.setText(data.getWritingRequirement());

        // 设置学生信息
        tvRealName.setText(data.getRealName());
        // Grade name and class name are joined with no separator.
        tvClassName.setText(data.getGradeName() + data.getClassName());
        tvStudentNo.setText(data.getStudentNo());

        // 设置时间 - 只取日期部分，并将 - 替换为 .
        String beginTime = data.getWorkhomeBeginTime();
        String endTime = data.getWorkhomeEndTime();
        
        // 截取日期并替换连字符
        if (!TextUtils.isEmpty(beginTime) && beginTime.length() >= 10) {
            // Keeps only the first ten characters, which is the date part when the value begins
            // with a yyyy-MM-dd date, and turns its hyphens into dots; shorter or empty values are
            // shown unchanged, and the range is joined with a plain hyphen.
            beginTime = beginTime.substring(0, 10).replace("-", ".");
        }
        if (!TextUtils.isEmpty(endTime) && endTime.length() >= 10) {
            endTime = endTime.substring(0, 10).replace("-", ".");
        }
        
        tvTimeLimit.setText(beginTime + "-" + endTime);

        // A positive scale id selects scale mode, where the total and the rows come from the scale
        // score list instead of the three fixed content, language and structure scores.
        boolean hasScaleId = data.getScaleId() > 0;

        // 设置总分
        double totalScore = 0;
        // In scale mode with a null list, the total falls back to the sum of the three fixed
        // scores.
        if (hasScaleId && data.getScaleScoreList() != null) {
            for (WritingDetailBean.DataBean.ScaleScoreListBean scale : data.getScaleScoreList()) {
                totalScore += scale.getScore();
            }
        } else {
            totalScore = data.getContentScore() + data.getLanguageScore() + data.getStructScore();
        }

        // The pattern prints at most two decimals and drops trailing zeros, so 23.0 shows as 23
        // and 17.456 as 17.46.
        DecimalFormat df = new DecimalFormat("#.##");
        String formattedTotalScore = df.format(totalScore);
        tvTotalScore.setText(formattedTotalScore);
        // The maximum shown is the detail's own total score, not the sum of the dimension maxima.
        tvTotalMaxScore.setText(" /" + data.getTotalScore());

        double completionRate = 0.0;
        // A zero or negative maximum leaves the rate at 0, which avoids dividing by zero and gives
        // the lowest stamp.
        if (data.getTotalScore() > 0) {
            try {
                // The rate uses the displayed, rounded total, so the stamp matches the number at
                // band edges: a raw 22.996 shows as 23, and 23 / 25 = 0.92 reaches the top band.
                // If parsing fails, the unrounded total is used instead.
                completionRate = df.parse(formattedTotalScore).doubleValue() / (double) data.getTotalScore();
            } catch (ParseException e) {
                completionRate = totalScore / (double) data.getTotalScore();
            }
        }
        updateRankStamp(completionRate);

        // 加载评分维度数据
        llDimensionContainer.removeAllViews();
        // The container was emptied just before, because this method runs again for every loaded
        // student.
        LayoutInflater inflater = LayoutInflater.from(this);

        // Scale rows need a positive scale id and a non-empty list; otherwise the fixed layout
        // below is used.
        if (hasScaleId && data.getScaleScoreList() != null && data.getScaleScoreList().size() > 0) {
            List<WritingDetailBean.DataBean.ScaleScoreListBean> scaleList = data.getScaleScoreList();
            for (int i = 0; i < scaleList.size(); i++) {
                WritingDetailBean.DataBean.ScaleScoreListBean scale = scaleList.get(i);
                View itemView = inflater.inflate(R.layout.item_dimension_score, llDimensionContainer, false);
                TextView dimensionName = itemView.findViewById(R.id.tv_dimension_name);
                TextView tvScore = itemView.findViewById(R.id.tv_score);
                // This local shares its name with the header field, so inside the loop
                // tvTotalScore is the row's maximum view, not the header.
                TextView tvTotalScore = itemView.findViewById(R.id.tv_total_score);
                ProgressBar progressBar = itemView.findViewById(R.id.progress_bar);

                dimensionName.setText(scale.getDimension());

                DecimalFormat scaleDf = new DecimalFormat("#.##");
                String score = scaleDf.format(scale.getScore());
                String totalScoreScale = scaleDf.format(scale.getTotalScore());
                tvScore.setText(score);
                tvTotalScore.setText(" /" + totalScoreScale);
                // ProgressBar takes ints, so both values are scaled by ten to keep one decimal:
                // 7.5 out of 10 becomes progress 75 of max 100, while 7.55 truncates to 75.
                progressBar.setMax((int) (scale.getTotalScore() * 10));
                progressBar.setProgress((int) (scale.getScore() * 10));

                // 为进度条应用不同颜色（轮流使用10种颜色）
                styleProgressBar(progressBar, i);

                llDimensionContainer.addView(itemView);
            }
        } else {
            // The split of maximum points follows the overall total: 25 gives 10, 10 and 5, 20
            // gives 8, 8 and 4, and 10 gives 5 and 5 with no structure row. Any other total leaves
            // both arrays empty, so no rows are added.
            String[] scores = {};
            double[] scoreValues = {data.getContentScore(), data.getLanguageScore(), data.getStructScore()};
            int[] scoreTotals = {};

            if (data.getTotalScore() == 25) {
                scoreTotals = new int[]{10, 10, 5};
                scores = new String[]{"内容", "语言", "结构"};
            } else if (data.getTotalScore() == 20) {
                scoreTotals = new int[]{8, 8, 4};
                scores = new String[]{"内容", "语言", "结构"};
            } else if (data.getTotalScore() == 10) {
                scoreTotals = new int[]{5, 5};
                scores = new String[]{"内容", "语言"};
            }

            for (int i = 0; i < scores.length; i++) {
                // scoreValues always holds content, language and structure in that order, so index
                // i matches the names and maxima chosen above in each case.
                if (scoreTotals[i] > 0) {
                    View itemView = inflater.inflate(R.layout.item_dimension_score2, llDimensionContainer, false);
                    TextView dimensionName = itemView.findViewById(R.id.tv_dimension_name);
                    TextView tvScore = itemView.findViewById(R.id.tv_score);
                    TextView tvTotalScore = itemView.findViewById(R.id.tv_total_score);
                    ProgressBar progressBar = itemView.findViewById(R.id.progress_bar);

                    dimensionName.setText(scores[i]);

                    DecimalFormat scoreDf = new DecimalFormat("#.##");
                    tvScore.setText(scoreDf.format(scoreValues[i]));
                    tvTotalScore.setText(" /" + scoreTotals[i]);
                    // Same ten-fold scaling as the scale rows: 6 of 8 becomes progress 60 of max
                    // 80.
                    progressBar.setMax(scoreTotals[i] * 10);
                    progressBar.setProgress((int) (scoreValues[i] * 10));

                    // 为进度条应用不同颜色（轮流使用10种颜色）
                    styleProgressBar(progressBar, i);

                    llDimensionContainer.addView(itemView);
                }
            }
        }
    }

    /**
     * ButterKnife routes clicks on these three views here, and the switch dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_toggle_draft_print, R.id.tv_switch_student})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_toggle_draft_print:
                togglePrintView();
                break;
            case R.id.tv_switch_student:
                showStudentPicker();
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // 禁用内部滚动，让WebView根据内容自适应高度
        webDraftWritingContent.setVerticalScrollBarEnabled(false);
        webDraftWritingContent.setHorizontalScrollBarEnabled(false);
        webDraftWritingContent.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // 禁用嵌套滚动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webDraftWritingContent.setNestedScrollingEnabled(false);
        }

        WebSettings settings = webDraftWritingContent.getSettings();
        // JavaScript is required because draft data is pushed by calling window.handleArticleInfo,
        // and the content height is read by script.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 使用宽视口并按概览模式加载
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Fixing text zoom at 100 keeps the page's text size independent of the device font-size
        // setting, and with it the measured content height.
        settings.setTextZoom(100);
        settings.setBlockNetworkImage(false);
        // The page is fetched fresh on each load rather than from cache.
        settings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources.
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webDraftWritingContent.setWebChromeClient(new WebChromeClient());
        webDraftWritingContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page can take data only after this callback. Data is pushed at once and
                // again 300 ms later, and both pushes still pass the guards in pushArticleInfo, so
                // nothing is sent if the annotated view was hidden in between. The height check
                // scheduled below also covers the case where the push returned early.
                isPageReady = true;
                pushArticleInfo();
                // 300毫秒后再次推送
                webDraftWritingContent.postDelayed(() -> pushArticleInfo(), 300);
                // 页面加载完成后调整高度
                scheduleHeightAdjust();
            }
        });
    }

    /**
     * Requests the comparison data for one draft, keyed only by draft id and token.
     */
    private void loadDraftContrast(int draftId) {
        // Both the student and the draft at request time are checked in onNext, so switching
        // student or tab while this request runs discards its result.
        final int requestStudentId = studentId;
        Map<String, Object> map = new HashMap<>();
        map.put("CurrentDraft", draftId);
        map.put("Token", token);

        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        sSharedApi.getDraftContrast(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DraftContrastBean>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(DraftContrastBean result) {
                        if (requestStudentId != studentId || draftId != selectedDraftId) {
                            return;
                        }
                        // Only the first element of the returned list is shown; an empty or
                        // missing list leaves the draft area as it was.
                        if ("0000".equals(result.getCode())) {
                            if (result.getData() != null && result.getData().size() > 0) {
                                showDraftContrast(result.getData().get(0));
                            }
                        } else {
                            Toast.makeText(CheckWriteAssignmentActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Errors are ignored, so the draft area keeps whatever it showed before.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 展示草稿对比内容
     */
    private void showDraftContrast(DraftContrastBean.DataBean data) {
        // 通过AssignmentHistoryId匹配当前草稿ID，确定是第几稿
        int draftIndex = 1; // 默认显示第一稿
        // The draft number is the position of the matching id in the sorted list plus one, and
        // stays 1 when nothing matches. For ids 11, 14 and 20 with AssignmentHistoryId 14, the
        // title reads draft 2.
        if (drafts != null) {
            for (int i = 0; i < drafts.size(); i++) {
                if (drafts.get(i).getId() == data.getAssignmentHistoryId()) {
                    draftIndex = i + 1;
                    break;
                }
            }
        }

        // 设置当前草稿标题
        tvCurrentDraftTitle.setText("当前稿：第" + draftIndex + "稿");

        try {
            // The content is a JSON object, possibly wrapped once more as a JSON string; missing
            // keys read as empty strings.
            String jsonStr = data.getAssignmentHistoryContent();
            JSONObject jsonObject = parseJsonObject(jsonStr);
            String title = jsonObject.optString("ass_Title", "");
            String body = jsonObject.optString("ass_Body", "");
            String comment = jsonObject.optString("ass_Comment", "");

            tvDraftWritingTitle.setText(title);
            // The stored text holds literal backslash-n pairs, which are turned into real line
            // breaks here.
            tvDraftWritingContent.setText(body.replace("\\n", "\n"));

            // Decides whether the draft is shown as plain text or through the annotation web view.
            showDraftPrint(jsonObject);

            Markwon markdown = Markwon.create(this);
            // In Markdown, two trailing spaces before a newline force a line break, so each
            // literal backslash-n in the comment becomes a visible break instead of merging the
            // lines into one paragraph.
            markdown.setMarkdown(tvMarkdownContent, comment.replace("\\n", "  \n"));

            if (writingDetail != null) {
                boolean hasScale = writingDetail.getScaleId() > 0;
                DecimalFormat df = new DecimalFormat("#.##");
                // The score line is built by appending spans, so it is cleared first.
                tvDraftScoreDetail.setText("");

                if (hasScale) {
                    // This draft's per-dimension scores, in the same order as the detail's scale
                    // list; parseJsonArray returns null for missing, null or unparsable values.
                    JSONArray scoreArr = parseJsonArray(jsonObject.opt("ass_ScaleScore"));
                    if (scoreArr != null && scoreArr.length() > 0) {
                        double totalScore = 0.0;
                        for (int i = 0; i < scoreArr.length(); i++) {
                            totalScore += scoreArr.optDouble(i, 0.0);
                        }

                        appendScoreSpan(tvDraftScoreDetail, "总分：", df.format(totalScore),
                                "/" + writingDetail.getTotalScore() + " ");

                        List<WritingDetailBean.DataBean.ScaleScoreListBean> scaleList = writingDetail.getScaleScoreList();
                        // Scores and dimensions are paired by position, up to the shorter list.
                        // Three dimensions with an array [8, 6.5] give two labelled parts, while
                        // the total above still sums every element of the array.
                        int count = scaleList == null ? 0 : Math.min(scoreArr.length(), scaleList.size());
                        for (int i = 0; i < count; i++) {
                            WritingDetailBean.DataBean.ScaleScoreListBean dim = scaleList.get(i);
                            double score = scoreArr.optDouble(i, 0.0);
                            String scoreLabel = dim.getDimension() + ": ";
                            String scoreValue = df.format(score);
                            String scoreTotal = "/" + df.format(dim.getTotalScore()) + "分 ";
                            appendScoreSpan(tvDraftScoreDetail, scoreLabel, scoreValue, scoreTotal);
                        }
                    } else {
                        // Without per-draft scale scores, the total comes from the score of the
                        // matching entry in drafts, or 0 when none matches.
                        double score = getDraftScore(data.getAssignmentHistoryId());
                        String formattedScore = df.format(score);
                        appendScoreSpan(tvDraftScoreDetail, "总分：", formattedScore,
                                "/" + writingDetail.getTotalScore());
                    }
                } else {
                    double totalScore = 0.0;
                    String contentScoreStr = "";
                    String languageScoreStr = "";
                    String structScoreStr = "";

                    // Each of the three scores arrives as text; empty ones are shown blank and add
                    // nothing to the total.
                    if (!TextUtils.isEmpty(data.getContent())) {
                        contentScoreStr = df.format(Double.parseDouble(data.getContent()));
                        totalScore += Double.parseDouble(data.getContent());
                    }
                    if (!TextUtils.isEmpty(data.getLanguage())) {
                        languageScoreStr = df.format(Double.parseDouble(data.getLanguage()));
                        totalScore += Double.parseDouble(data.getLanguage());
                    }
                    if (!TextUtils.isEmpty(data.getStruct())) {
                        structScoreStr = df.format(Double.parseDouble(data.getStruct()));
                        totalScore += Double.parseDouble(data.getStruct());
                    }

                    String totalScoreStr = df.format(totalScore);
                    appendScoreSpan(tvDraftScoreDetail, "总分：", totalScoreStr,
                            "/" + writingDetail.getTotalScore() + " ");

                    // The per-part maxima follow the same 25, 20 and 10 splits as
                    // bindWritingDetail; any other total prints only the total line.
                    int totalScoreLimit = writingDetail.getTotalScore();
                    if (totalScoreLimit == 25) {
                        appendScoreSpan(tvDraftScoreDetail, "内容: ", contentScoreStr, "/10分 ");
                        appendScoreSpan(tvDraftScoreDetail, "语言: ", languageScoreStr, "/10分 ");
                        appendScoreSpan(tvDraftScoreDetail, "结构: ", structScoreStr, "/5分");
                    } else if (totalScoreLimit == 20) {
                        appendScoreSpan(tvDraftScoreDetail, "内容: ", contentScoreStr, "/8分 ");
                        appendScoreSpan(tvDraftScoreDetail, "语言: ", languageScoreStr, "/8分 ");
                        appendScoreSpan(tvDraftScoreDetail, "结构: ", structScoreStr, "/4分");
                    } else if (totalScoreLimit == 10) {
                        appendScoreSpan(tvDraftScoreDetail, "内容: ", contentScoreStr, "/5分 ");
                        appendScoreSpan(tvDraftScoreDetail, "语言: ", languageScoreStr, "/5分 ");
                    }
                }
            }

            // The stars show the overall detail, not this draft. hasScaleId also needs a non-empty
            // scale list, so a positive scale id with an empty list renders the three fixed
            // dimensions.
            renderScoreStars(hasScaleId(writingDetail), writingDetail);
        } catch (JSONException e) {
            // If the content is not a JSON object, the print view is hidden and the stars are not
            // redrawn, while the title, body, comment and scores keep what they showed before.
            e.printStackTrace();
            hideDraftPrint();
        }
    }

    /**
     * Appends label, value and suffix as one piece of text and colours only the value; for a
     * three-character label and value 23 the span covers offsets 3 to 5. Because the text is
     * appended, callers clear the view before the first call.
     */
    private void appendScoreSpan(TextView textView, String label, String value, String suffix) {
        String text = label + value + suffix;
        SpannableString spannable = new SpannableString(text);
        int start = label.length();
        int end = start + value.length();
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7d4e")), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spannable);
    }

    /**
     * Scale-mode test for the stars: a positive scale id plus a non-null, non-empty scale list,
     * and false for null data.
     */
    private boolean hasScaleId(WritingDetailBean.DataBean data) {
        return data != null && data.getScaleId() > 0
                && data.getScaleScoreList() != null
                && data.getScaleScoreList().size() > 0;
    }

    /**
     * Linear search by id over the sorted drafts; returns 0.0 when drafts is null or no id
     * matches.
     */
    private double getDraftScore(int draftId) {
        if (drafts != null) {
            for (WritingDetailBean.DataBean.DraftsBean draft : drafts) {
                if (draft.getId() == draftId) {
                    return draft.getScore();
                }
            }
        }
        return 0.0;
    }

    /**
     * Accepts a JSON object, or a JSON string whose text is an object, so content encoded twice
     * still parses. Empty input gives an empty object, so every optString falls back to its
     * default and showDraftPrint takes its hidden branch; any other JSON value, or text that does
     * not parse, throws.
     */
    private JSONObject parseJsonObject(String contentJson) throws JSONException {
        if (TextUtils.isEmpty(contentJson)) {
            return new JSONObject();
        }

        Object parsed = new JSONTokener(contentJson.trim()).nextValue();
        if (parsed instanceof JSONObject) {
            return (JSONObject) parsed;
        }

        if (parsed instanceof String) {
            return new JSONObject((String) parsed);
        }

        throw new JSONException("assignmentHistoryContent is not a JSON object");
    }

    /**
     * Tolerant array reader: it takes a ready JSONArray, text holding an array, or text holding a
     * JSON string that itself holds an array. Every other shape, and any parse error, returns
     * null, so the caller falls back to the draft's stored score.
     */
    private JSONArray parseJsonArray(Object raw) {
        if (raw == null || raw == JSONObject.NULL) {
            return null;
        }

        if (raw instanceof JSONArray) {
            return (JSONArray) raw;
        }

        try {
            Object parsed = new JSONTokener(String.valueOf(raw).trim()).nextValue();
            if (parsed instanceof JSONArray) {
                return (JSONArray) parsed;
            }
            if (parsed instanceof String && !TextUtils.isEmpty((String) parsed)) {
                Object inner = new JSONTokener(((String) parsed).trim()).nextValue();
                if (inner instanceof JSONArray) {
                    return (JSONArray) inner;
                }
            }
        } catch (JSONException ignored) {
            // ignore, will return null below
        }
        return null;
    }

    private void showDraftPrint(JSONObject contentJson) {
        try {
            // getString throws when ass_PrintData is missing; the catch below then logs and
            // hides the print view.
            String printData = contentJson.getString("ass_PrintData");
            // Besides an empty value, the text null is treated as absent, because getString turns
            // a JSON null into that text.
            if (TextUtils.isEmpty(printData) || TextUtils.equals("null", printData)) {
                hideDraftPrint();
                return;
            }
            // The whole content object is kept, not only ass_PrintData, and it later becomes the
            // page function's argument.
            printDataContent = contentJson.toString();
            // A draft with print data starts in the annotated form, with the plain title and body
            // hidden.
            isPrintExpanded = true;
            tvToggleDraftPrint.setVisibility(View.VISIBLE);
            tvToggleDraftPrint.setText("隐藏圈画");
            tvDraftWritingContent.setVisibility(View.GONE);
            tvDraftWritingTitle.setVisibility(View.GONE);
            webDraftWritingContent.setVisibility(View.VISIBLE);
            // The page is loaded only while isPageReady is false; after that, a newly selected
            // draft's data is pushed into the loaded page. hideDraftPrint clears the flag, so the
            // page is loaded again after a student switch or after a draft without print data.
            if (!isPageReady) {
                webDraftWritingContent.loadUrl("https://webview.example/#/teacher/articlePrint");
            } else {
                pushArticleInfo();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            hideDraftPrint();
        }
    }

    /**
     * Returns the draft area to plain text and forgets the print data. Clearing isPageReady makes
     * the next showDraftPrint reload the page. Each view is null-checked because this runs from
     * resetDraftViews and from error paths, and the web view field is nulled in onDestroy.
     */
    private void hideDraftPrint() {
        printDataContent = null;
        isPageReady = false;
        isPrintExpanded = false;
        if (tvToggleDraftPrint != null) {
            tvToggleDraftPrint.setVisibility(View.GONE);
        }
        if (tvDraftWritingContent != null) {
            tvDraftWritingContent.setVisibility(View.VISIBLE);
        }
        if (tvDraftWritingTitle != null) {
            tvDraftWritingTitle.setVisibility(View.VISIBLE);
        }
        if (webDraftWritingContent != null) {
            webDraftWritingContent.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing without print data. Showing the annotated form pushes the data again, which
     * also schedules height checks, because pushes and checks are skipped while that form is
     * hidden.
     */
    private void togglePrintView() {
        if (TextUtils.isEmpty(printDataContent)) {
            return;
        }
        isPrintExpanded = !isPrintExpanded;
        if (isPrintExpanded) {
            tvToggleDraftPrint.setText("隐藏圈画");
            tvDraftWritingContent.setVisibility(View.GONE);
            tvDraftWritingTitle.setVisibility(View.GONE);
            webDraftWritingContent.setVisibility(View.VISIBLE);
            pushArticleInfo();
        } else {
            tvToggleDraftPrint.setText("显示圈画");
            tvDraftWritingContent.setVisibility(View.VISIBLE);
            tvDraftWritingTitle.setVisibility(View.VISIBLE);
            webDraftWritingContent.setVisibility(View.GONE);
        }
    }

    /**
     * Calls window.handleArticleInfo in the page with the stored content JSON inserted as a
     * literal argument. The page must be loaded, the annotated form showing and data present;
     * otherwise the call does nothing, as with the delayed repeat push after the user hid the
     * view.
     */
    private void pushArticleInfo() {
        if (!isPageReady || !isPrintExpanded || TextUtils.isEmpty(printDataContent)) {
            return;
        }
        if (webDraftWritingContent != null) {
            String jsCode = "javascript:window.handleArticleInfo(" + printDataContent + ")";
            webDraftWritingContent.evaluateJavascript(jsCode, null);
            scheduleHeightAdjust();
        }
    }

    /**
     * Reads the page's content height, the larger of the body and document element scrollHeight in
     * CSS pixels, and sets the view's layout height to match in device pixels.
     */
    private void adjustWebViewHeight() {
        if (!isPageReady || !isPrintExpanded) {
            return;
        }
        if (webDraftWritingContent == null || webDraftWritingContent.getVisibility() != View.VISIBLE) {
            return;
        }
        String heightJs = "(function(){return Math.max(document.body ? document.body.scrollHeight : 0,"
                + "document.documentElement ? document.documentElement.scrollHeight : 0);})()";
        webDraftWritingContent.evaluateJavascript(heightJs, value -> {
            try {
                // The callback value arrives as JSON text, so quotes are stripped; a null or
                // non-numeric result ends in the ignored NumberFormatException and leaves the
                // height unchanged.
                String clean = value == null ? "0" : value.replace("\"", "").trim();
                float contentHeight = Float.parseFloat(clean);
                if (contentHeight <= 0) {
                    return;
                }
                // CSS pixels are scaled by the display density and rounded up: 812.5 at density
                // 2.75 is 2234.375, giving 2235 pixels.
                int targetHeight = (int) Math.ceil(contentHeight * getResources().getDisplayMetrics().density);
                ViewGroup.LayoutParams params = webDraftWritingContent.getLayoutParams();
                // The layout is updated only when the height changes, so repeated checks with the
                // same result cause no relayout.
                if (params != null && params.height != targetHeight) {
                    params.height = targetHeight;
                    webDraftWritingContent.setLayoutParams(params);
                    webDraftWritingContent.requestLayout();
                }
            } catch (NumberFormatException ignored) {
            }
        });
    }

    /**
     * Measures now and again after 100, 500 and 1000 ms, so later changes in the page's height are
     * picked up; each run rechecks the guards in adjustWebViewHeight.
     */
    private void scheduleHeightAdjust() {
        if (!isPageReady || !isPrintExpanded || webDraftWritingContent == null) {
            return;
        }
        adjustWebViewHeight();
        webDraftWritingContent.postDelayed(this::adjustWebViewHeight, 100);
        webDraftWritingContent.postDelayed(this::adjustWebViewHeight, 500);
        webDraftWritingContent.postDelayed(this::adjustWebViewHeight, 1000);
    }

    /**
     * Gives a dimension bar a rounded grey track and a left-to-right gradient fill. The gradient
     * pair is chosen by row index modulo the ten pairs, so row 12 uses the third pair.
     */
    private void styleProgressBar(ProgressBar progressBar, int index) {
        String[][] colors = {
                {"#6cd7ff", "#3c8dff"},
                {"#48e9c8", "#4cdad9"},
                {"#ff9883", "#fd688f"},
                {"#8ce8a0", "#54d884"},
                {"#51e1c1", "#00bfa5"},
                {"#fff28d", "#ffdd59"},
                {"#ffa76e", "#ff827a"},
                {"#ff8a5b", "#ff5277"},
                {"#ff7b9c", "#ff5287"},
                {"#d880e8", "#a55eea"}
        };

        String[] colorPair = colors[index % colors.length];
        int progressColorStart = Color.parseColor(colorPair[0]);
        int progressColorEnd = Color.parseColor(colorPair[1]);
        int bgColor = Color.parseColor("#F0F0F0");

        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setCornerRadius(DensityUtils.dp2px(this, 4));
        backgroundDrawable.setColor(bgColor);

        GradientDrawable progressGradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{progressColorStart, progressColorEnd});
        progressGradient.setCornerRadius(DensityUtils.dp2px(this, 4));
        // The ClipDrawable shows the gradient from the left in proportion to its level, which
        // ProgressBar sets from progress over max.
        ClipDrawable progressDrawable = new ClipDrawable(progressGradient, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable, progressDrawable});
        // These ids tell ProgressBar which layer is the track and which is the clipped progress
        // layer; without them the fill would not follow the progress value.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);

        progressBar.setProgressDrawable(layerDrawable);
    }

    /**
     * Rebuilds the star rows. Scale mode gives one row per scale dimension with a numbered label;
     * otherwise each fixed dimension with a positive stored maximum gets a row with a fixed
     * description. The container is cleared even when data is null.
     */
    private void renderScoreStars(boolean hasScaleId, WritingDetailBean.DataBean data) {
        llStarsContainer.removeAllViews();
        if (data == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(this);

        if (hasScaleId) {
            List<WritingDetailBean.DataBean.ScaleScoreListBean> scaleList = data.getScaleScoreList();
            // scaleList cannot be null here, since hasScaleId required a non-empty list.
            for (int i = 0; i < scaleList.size(); i++) {
                WritingDetailBean.DataBean.ScaleScoreListBean scale = scaleList.get(i);
                View starItem = inflater.inflate(R.layout.item_star_score, llStarsContainer, false);
                TextView tvDimensionLabel = starItem.findViewById(R.id.tv_dimension_label);
                TextView tvDimensionTitle = starItem.findViewById(R.id.tv_dimension_title);
                RatingBar ratingBar = starItem.findViewById(R.id.rating_bar);

                tvDimensionLabel.setText("维度" + (i + 1));
                tvDimensionTitle.setText(scale.getDimension());
                float rating = scoreToStars(scale.getScore(), scale.getTotalScore());
                ratingBar.setRating(rating);

                // The layers of the rating bar's drawable are tinted, filled and secondary stars
                // orange and the background light grey; a drawable that is not a LayerDrawable
                // keeps its default colours.
                Drawable progressDrawable = ratingBar.getProgressDrawable();
                if (progressDrawable instanceof LayerDrawable) {
                    LayerDrawable layerDrawable = (LayerDrawable) progressDrawable;
                    Drawable progress = layerDrawable.findDrawableByLayerId(android.R.id.progress);
                    Drawable secondaryProgress = layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress);
                    Drawable background = layerDrawable.findDrawableByLayerId(android.R.id.background);

                    if (progress != null) {
                        progress.setColorFilter(Color.parseColor("#ff9800"), PorterDuff.Mode.SRC_ATOP);
                    }
                    if (secondaryProgress != null) {
                        secondaryProgress.setColorFilter(Color.parseColor("#ff9800"), PorterDuff.Mode.SRC_ATOP);
                    }
                    if (background != null) {
                        background.setColorFilter(Color.parseColor("#e0e0e0"), PorterDuff.Mode.SRC_ATOP);
                    }
                }

                llStarsContainer.addView(starItem);
            }
        } else {
            double[] scoreValues = {data.getContentScore(), data.getLanguageScore(), data.getStructScore()};
            // Unlike bindWritingDetail, the maxima here come from the detail's stored per-part
            // totals, and a part whose maximum is zero or less gets no row.
            int[] scoreTotals = {data.getContentScoreTotal(), data.getLanguageScoreTotal(), data.getStructScoreTotal()};
            String[] scoreNames = {"内容维度", "语言维度", "结构维度"};
            String[] scoreDescs = {
                    "评估文章是否切题，信息传达是否完整、相关。",
                    "评估句子构造、语法运用及词汇选择的准确性与丰富度。",
                    "评估文本的内容组织、句际逻辑关系清晰、文体特征。"
            };

            for (int i = 0; i < 3; i++) {
                if (scoreTotals[i] > 0) {
                    View starItem = inflater.inflate(R.layout.item_star_score2, llStarsContainer, false);
                    TextView tvDimensionTitle = starItem.findViewById(R.id.tv_dimension_title);
                    TextView tvDimensionDesc = starItem.findViewById(R.id.tv_dimension_desc);
                    RatingBar ratingBar = starItem.findViewById(R.id.rating_bar);

                    tvDimensionTitle.setText(scoreNames[i]);
                    tvDimensionDesc.setText(scoreDescs[i]);
                    float rating = scoreToStars(scoreValues[i], scoreTotals[i]);
                    ratingBar.setRating(rating);

                    Drawable progressDrawable = ratingBar.getProgressDrawable();
                    if (progressDrawable instanceof LayerDrawable) {
                        LayerDrawable layerDrawable = (LayerDrawable) progressDrawable;
                        Drawable progress = layerDrawable.findDrawableByLayerId(android.R.id.progress);
                        Drawable secondaryProgress = layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress);
                        Drawable background = layerDrawable.findDrawableByLayerId(android.R.id.background);

                        if (progress != null) {
                            progress.setColorFilter(Color.parseColor("#ff9800"), PorterDuff.Mode.SRC_ATOP);
                        }
                        if (secondaryProgress != null) {
                            secondaryProgress.setColorFilter(Color.parseColor("#ff9800"), PorterDuff.Mode.SRC_ATOP);
                        }
                        if (background != null) {
                            background.setColorFilter(Color.parseColor("#e0e0e0"), PorterDuff.Mode.SRC_ATOP);
                        }
                    }

                    llStarsContainer.addView(starItem);
                }
            }
        }
    }

    /**
     * Maps the score ratio to half stars in steps of 0.1: 7 of 10 is 0.7 and gives 3.5 stars, 17
     * of 20 is 0.85 and gives 4.0, and anything at or above the maximum gives 5. A maximum of zero
     * or less gives 0.
     */
    private float scoreToStars(double score, double totalScore) {
        if (totalScore <= 0) return 0f;
        double ratio = score / totalScore;
        if (ratio >= 1.0) return 5.0f;
        if (ratio >= 0.9) return 4.5f;
        if (ratio >= 0.8) return 4.0f;
        if (ratio >= 0.7) return 3.5f;
        if (ratio >= 0.6) return 3.0f;
        if (ratio >= 0.5) return 2.5f;
        if (ratio >= 0.4) return 2.0f;
        if (ratio >= 0.3) return 1.5f;
        if (ratio >= 0.2) return 1.0f;
        if (ratio >= 0.1) return 0.5f;
        return 0f;
    }

    /**
     * Clears all draft state and views before a new detail request. With selectedDraftId back at
     * 0, a contrast response for a previous draft no longer matches the selection.
     */
    private void resetDraftViews() {
        selectedDraftId = 0;
        drafts = null;
        hideDraftPrint();
        llDraftsTabContainer.removeAllViews();
        tvCurrentDraftTitle.setText("当前稿：暂无");
        tvDraftScoreDetail.setText("");
        tvDraftWritingTitle.setText("");
        tvDraftWritingContent.setText("");
        tvMarkdownContent.setText("");
        llStarsContainer.removeAllViews();
    }

    /**
     * Shows a bottom sheet with a wheel of student names; confirming a different student reloads
     * the whole page for that student.
     */
    private void showStudentPicker() {
        if (studentList == null || studentList.size() == 0) {
            Toast.makeText(this, "暂无学生数据", Toast.LENGTH_SHORT).show();
            return;
        }

        final List<String> studentNames = new ArrayList<>();
        // The wheel starts on the current student, or on the first name if studentId is not in the
        // list.
        int currentIndex = 0;

        for (int i = 0; i < studentList.size(); i++) {
            studentNames.add(studentList.get(i).getRealName());
            if (studentList.get(i).getUserId() == studentId) {
                currentIndex = i;
            }
        }

        View wheelView = LayoutInflater.from(this).inflate(R.layout.wheelview, null);
        WheelView wheelViewPicker = wheelView.findViewById(R.id.wheelview);
        wheelViewPicker.setItems(studentNames, currentIndex);
        // While the finger is down or moving, the parent is told not to intercept, so the bottom
        // sheet does not take vertical drags meant for the wheel; up or cancel lifts that.
        // Returning false lets the wheel still handle every event itself.
        wheelViewPicker.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        // A one-element array lets the listener record the chosen position; it starts at the
        // current student, so confirming without scrolling keeps the same one.
        final int[] selectedIndex = {currentIndex};

        wheelViewPicker.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String item) {
                selectedIndex[0] = position;
            }
        });

        BottomSheetDialog pickerDialog = new BottomSheetDialog(this);

        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);

        RelativeLayout buttonRow = new RelativeLayout(this);
        buttonRow.setPadding(
                DensityUtils.dp2px(this, 15),
                DensityUtils.dp2px(this, 15),
                DensityUtils.dp2px(this, 15),
                DensityUtils.dp2px(this, 15)
        );

        TextView cancelBtn = new TextView(this);
        cancelBtn.setText("取消");
        cancelBtn.setTextSize(16);
        cancelBtn.setTextColor(Color.parseColor("#999999"));
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        buttonRow.addView(cancelBtn, cancelParams);

        TextView confirmBtn = new TextView(this);
        confirmBtn.setText("确定");
        confirmBtn.setTextSize(16);
        confirmBtn.setTextColor(Color.parseColor("#ff7d4e"));
        RelativeLayout.LayoutParams confirmParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        confirmParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buttonRow.addView(confirmBtn, confirmParams);

        container.addView(buttonRow);
        container.addView(wheelView);

        cancelBtn.setOnClickListener(v -> pickerDialog.dismiss());

        // The dialog closes first. The detail is reloaded only when the chosen id differs from the
        // current one, and the loading view covers the page until the response arrives.
        confirmBtn.setOnClickListener(v -> {
            pickerDialog.dismiss();
            int newStudentId = studentList.get(selectedIndex[0]).getUserId();

            if (newStudentId != studentId) {
                studentId = newStudentId;
                mStateLayout.showLoadingView();
                loadHomeworkDetail();
            }
        });

        pickerDialog.setContentView(container);
        // When shown, the sheet opens fully expanded, skips the collapsed state and cannot be
        // swiped away, so the whole picker is visible at once.
        pickerDialog.setOnShowListener(dialog -> {
            FrameLayout bottomSheet = pickerDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setHideable(false);
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        pickerDialog.show();
    }

    /**
     * Rebuilds every tab from scratch, numbering them by position in the sorted drafts list.
     */
    private void refreshDraftTabs() {
        if (drafts == null || drafts.size() == 0) {
            llDraftsTabContainer.removeAllViews();
            return;
        }

        llDraftsTabContainer.removeAllViews();
        for (int i = 0; i < drafts.size(); i++) {
            WritingDetailBean.DataBean.DraftsBean draft = drafts.get(i);

            TextView tvTab = new TextView(this);
            tvTab.setText("第" + (i + 1) + "稿");
            tvTab.setTextSize(12);
            tvTab.setPadding(DensityUtils.dp2px(this, 12), DensityUtils.dp2px(this, 4),
                    DensityUtils.dp2px(this, 12), DensityUtils.dp2px(this, 4));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.rightMargin = DensityUtils.dp2px(this, 10);
            tvTab.setLayoutParams(params);

            // A tab is highlighted when its id is the selected one, or when it is the first tab
            // and nothing is selected yet.
            if ((selectedDraftId == 0 && i == 0) || selectedDraftId == draft.getId()) {
                // 选中状态
                tvTab.setTextColor(Color.parseColor("#ff7d4e"));
                tvTab.setBackgroundResource(R.drawable.tab_list_bg_selcet);
            } else {
                // 未选中状态
                tvTab.setTextColor(Color.parseColor("#999999"));
                tvTab.setBackgroundResource(R.drawable.tab_list_bg);
            }

            // Each listener keeps its own draft. Tapping the selected tab does nothing; tapping
            // another stores its id before rebuilding the tabs and requesting its data, so the
            // response passes the id check in loadDraftContrast.
            tvTab.setOnClickListener(v -> {
                if (selectedDraftId != draft.getId()) {
                    selectedDraftId = draft.getId();
                    refreshDraftTabs();
                    loadDraftContrast(draft.getId());
                }
            });

            llDraftsTabContainer.addView(tvTab);
        }
    }
}
