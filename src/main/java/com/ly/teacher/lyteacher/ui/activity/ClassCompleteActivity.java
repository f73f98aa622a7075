/*
 * Shows one class's completion list for a homework and lets the teacher act on it: remind
 * students, mark all as read, push the homework on, give a batch score, or upload handwritten
 * drafts. initView reads the intent extras, builds the class names and the adapter, then calls
 * loadRankData. StudentRankPresenter answers through the RankView callbacks, which refill the
 * shared studentList in place. The scoring, row-click and upload flows all read that same list.
 * The upload flows chain API calls and finish by opening UploadWriteActivity or
 * UploadWriteResultActivity, and a posted Boolean or RedoEvent reloads the ranking.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.ChangeDiyScoreBean;
import com.ly.teacher.lyteacher.bean.GetCheckHomeworkBean;
import com.ly.teacher.lyteacher.bean.RedoEvent;
import com.ly.teacher.lyteacher.bean.StudentRankBean;
import com.ly.teacher.lyteacher.bean.StudentWriteRankBean;
import com.ly.teacher.lyteacher.bean.SubQuestionBeans;
import com.ly.teacher.lyteacher.bean.WritePhotoBatchBean;
import com.ly.teacher.lyteacher.bean.WritePhotoHasDataBean;
import com.ly.teacher.lyteacher.bean.WritePhotoStudentsBean;
import com.ly.teacher.lyteacher.bean.WriteResultBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.review.RankView;
import com.ly.teacher.lyteacher.review.StudentRankPresenter;
import com.ly.teacher.lyteacher.jsonbean.GetStudentRankBeanJson;
import com.ly.teacher.lyteacher.ui.adapter.StudentScoreAdapter;
import com.ly.teacher.lyteacher.ui.fragment.AllReadDialogFragment;
import com.ly.teacher.lyteacher.ui.fragment.RemindHwDialogFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.wheelview.WheelView;
import com.ly.teacher.lyteacher.widget.LoadingDialog;
import com.ly.teacher.lyteacher.widget.ScoreDialog;

import io.reactivex.Observer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

/**
 * Implements RankView so that the presenter's results arrive in showStudentRank,
 * showStudentWriteRank or showError. Each of these also closes the loading dialog opened before a
 * reload.
 */
public class ClassCompleteActivity extends BaseActivity implements RankView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_complete_count)
    TextView mTvCompleteCount;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Created lazily on the first loadRankData call and cancelled in onDestroy.
     */
    private StudentRankPresenter rankPresenter;

    private StudentScoreAdapter studentAdapter;
    /**
     * The adapter is built with this exact list instance, so the rank callbacks clear and refill
     * it rather than replacing it. It is created as an ArrayList, which the casts to ArrayList in
     * the upload flows depend on.
     */
    private List<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean>
            studentList = new ArrayList<>();
    /**
     * Comes from the "homeworkCheckClasslist" extra. The picker indexes it by wheel position, so
     * its order has to match classNames.
     */
    private List<GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean> classList;

    private AlertDialog.Builder classDialogBuilder;
    private View pickerView;
    private WheelView classWheelView;
    /**
     * Starts from the "position" extra (default 0). The wheel listener updates it, and it becomes
     * the first selection the next time the picker opens, even if that dialog was dismissed
     * without confirming.
     */
    private int selectedClassIndex;
    /**
     * Sent with every request on this screen. It is read from the "homeWorkId" extra and defaults
     * to 0.
     */
    private int homeworkId;
    /**
     * Set from the chosen class in initView and replaced on picker confirm. Later requests,
     * including uploads and the remind dialog, read this field at call time.
     */
    private int classId;
    private LoadingDialog loadingDialog;

    /**
     * Filled once in initView, each entry grade name plus class name, in the same order as
     * classList.
     */
    private List<String> classNames = new ArrayList<>();


    @BindView(R.id.ll_paper_homework)
    LinearLayout ll_paper_homework;

    @BindView(R.id.ll_first_draft)
    LinearLayout ll_first_draft;

    @BindView(R.id.ll_append_draft)
    LinearLayout ll_append_draft;

    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_read)
    TextView tv_read;
    @BindView(R.id.tv_push)
    TextView tv_push;
    @BindView(R.id.tv_piyue)
    TextView tv_piyue;

    @BindView(R.id.tv_dengdi)
    TextView tv_dengdi;

    @BindView(R.id.tv_hart)
    TextView tv_hart;
    @BindView(R.id.tv_score)
    TextView tv_score;

    @BindView(R.id.tv_errorCount)
    TextView tv_errorCount;


    /**
     * A type code from the intent. "10" switches the ranking request, headers and eligibility rule
     * to the writing path. "19" to "22" and "71", "72", "75" enable the scoring button and pick
     * their own detail screens.
     */
    private String homeworkType;

    /**
     * Read from prefs with -1 as the default. It is sent only in the type "10" ranking request.
     */
    private int userId;
    /**
     * True only for the five grade names checked in updateUseLevelLabel. It goes to the adapter at
     * construction and again after each class change.
     */
    private boolean useLevelLabel;
    /**
     * Written by updateCompleteCount with the class's total student count and passed to every
     * upload screen.
     */
    private int totalCount;
    private String homeworkTitle;
    private String questionContent;
    private String startTime;
    private ScoreDialog scoreDialog;

    /**
     * The last score option the teacher confirmed, where -1 means none. It is kept across dialog
     * openings so the dialog can preselect it.
     */
    private int selectedScoreIndex = -1;

    /**
     * Holds only the submitScore subscription, which is disposed in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Last step of the append-draft chain. It asks for the result of the given batch number and
     * opens the result screen with that batch's id and number only when the reply has Code 0 and
     * non-null Data. Any other reply or an error falls back to the plain upload screen with type
     * 2. The loading dialog opened in showUploadDialog is closed on every path here because
     * nothing follows.
     */
    private void fetchWriteResult(ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> allStudents,
                                  final int batchId, final int batchNo) {
        api.getWriteBatchResult(homeworkId, classId, batchNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<WriteResultBean>(null) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        dismissLoading();
                        UploadWriteActivity.start(ClassCompleteActivity.this, totalCount, homeworkId, classId, allStudents, 2);
                    }

                    @Override
                    public void onResult(WriteResultBean value) {
                        dismissLoading();
                        if (value != null && value.Code == 0 && value.Data != null) {
                            UploadWriteResultActivity.startWithBatch(ClassCompleteActivity.this, value, totalCount, homeworkId, classId, allStudents, 2, batchId, batchNo);
                        } else {
                            UploadWriteActivity.start(ClassCompleteActivity.this, totalCount, homeworkId, classId, allStudents, 2);
                        }
                    }
                });
    }

    /**
     * Decides whether an earlier append batch has results worth showing. It continues only when a
     * batch exists, its status is not 1 and its number is above 1. For example, batchNo 1 or
     * status 1 opens the upload screen, while batchNo 3 with status 0 calls fetchWriteResult(id,
     * 3). The loading dialog stays up on the continuing path.
     */
    private void checkWritePhotoBatch(ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> allStudents) {
        api.getWritePhotoBatch(homeworkId, classId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<WritePhotoBatchBean>(null) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        dismissLoading();
                        UploadWriteActivity.start(ClassCompleteActivity.this, totalCount, homeworkId, classId, allStudents, 2);
                    }

                    @Override
                    public void onResult(WritePhotoBatchBean value) {
                        if (value == null || value.Code != 0 || value.Data == null
                                || value.Data.getStatus() == 1 || value.Data.getBatchNo() <= 1) {
                            dismissLoading();
                            UploadWriteActivity.start(ClassCompleteActivity.this, totalCount, homeworkId, classId, allStudents, 2);
                            return;
                        }
                        fetchWriteResult(allStudents, value.Data.getId(), value.Data.getBatchNo());
                    }
                });
    }

    /**
     * Builds the roster that the append flow passes on. It uses the server's student list when
     * that reply succeeds, a copy of the current ranking list when it doesn't, and the ranking
     * list itself on error. The loading dialog is not closed here because checkWritePhotoBatch
     * always follows.
     */
    private void fetchWritePhotoStudents() {
        api.getWritePhotoStudents(homeworkId, classId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<WritePhotoStudentsBean>(null) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        checkWritePhotoBatch((ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean>) studentList);
                    }

                    @Override
                    public void onResult(WritePhotoStudentsBean value) {
                        ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> allStudents = new ArrayList<>();
                        if (value != null && value.Code == 0 && value.Data != null) {
                            for (int i = 0; i < value.Data.size(); i++) {
                                // Only id, student number, user name and real name are copied into
                                // each bean. The score fields keep the bean's defaults.
                                StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean bean = new StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean();
                                WritePhotoStudentsBean.DataBean student = value.Data.get(i);
                                bean.setUserId(student.Id);
                                bean.setStudentNo(student.StuNo);
                                bean.setUserName(student.UserName);
                                bean.setRealName(student.Name);
                                allStudents.add(bean);
                            }
                        } else {
                            allStudents.addAll(studentList);
                        }
                        checkWritePhotoBatch(allStudents);
                    }
                });
    }

    /**
     * Sets the list headers for the current type and sends the matching ranking request as a JSON
     * body. The result comes back through the RankView callbacks. It can run again after a class
     * change, a score submit or an EventBus event, so each branch sets the visibility of the
     * columns it touches.
     */
    private void loadRankData() {
        if (rankPresenter == null) {
            rankPresenter = new StudentRankPresenter(this);
        }
        if (!TextUtils.isEmpty(homeworkType) && homeworkType.equals("10")) {
            tv_dengdi.setVisibility(View.GONE);
            tv_hart.setVisibility(View.GONE);
            tv_score.setText("总分");
            tv_errorCount.setText("稿次数");
            ll_paper_homework.setVisibility(View.VISIBLE);
            // Only the writing request carries the teacher's userId.
            GetStudentRankBeanJson json = new GetStudentRankBeanJson(homeworkId, classId, userId);
            Gson gson = new Gson();
            String strParmas = gson.toJson(json);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParmas);

            rankPresenter.fetchStudentWriteRank(body);
        } else {
            tv_dengdi.setVisibility(View.VISIBLE);
            tv_hart.setText("努力程度");
            // Types "19" to "22" label the last column as comments, and every other non-writing
            // type labels it as an error count.
            if (!TextUtils.isEmpty(homeworkType) && (homeworkType.equals("19") || homeworkType.equals("20")
                    || homeworkType.equals("21") || homeworkType.equals("22"))) {
                tv_errorCount.setText("评语");
            } else {

                tv_errorCount.setText("错题量");
            }
            GetStudentRankBeanJson json = new GetStudentRankBeanJson(homeworkId, classId);
            Gson gson = new Gson();
            String strParmas = gson.toJson(json);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParmas);
            rankPresenter.fetchStudentRank(body);
        }

    }

    /**
     * First step of the append-draft flow. It continues to fetchWritePhotoStudents only when the
     * reply has Code 0 and Data is true. Otherwise it closes the loading dialog and shows a toast
     * that no first draft exists.
     */
    private void checkWritePhotoHasData() {
        api.hasWritePhotoData(homeworkId, classId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<WritePhotoHasDataBean>(null) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        dismissLoading();
                        Toast.makeText(ClassCompleteActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(WritePhotoHasDataBean value) {
                        if (value != null && value.Code == 0 && value.Data) {
                            fetchWritePhotoStudents();
                            return;
                        }
                        dismissLoading();
                        Toast.makeText(ClassCompleteActivity.this, "暂无首稿，不支持追加新稿", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Called with 1 by the first-draft panel and 2 by the append panel. Both show the loading
     * dialog first. Type 2 goes through the checkWritePhotoHasData chain, and type 1 fetches the
     * result for batch 1 directly.
     */
    private void showUploadDialog(final int uploadType) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showIfHidden();
        if (uploadType == 2) {
            checkWritePhotoHasData();
            return;
        }
        api.getWriteResult(homeworkId, classId, 1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<WriteResultBean>(null) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // The dialog is closed before navigating, so it never stays open behind
                        // the next screen.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancelIfShowing();
                        }
                        Toast.makeText(ClassCompleteActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                        UploadWriteActivity.start(ClassCompleteActivity.this, totalCount, homeworkId, classId, (ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean>) studentList, uploadType);
                    }

                    @Override
                    public void onResult(WriteResultBean value) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancelIfShowing();
                        }
                        // A failed reply shows the server's message when there is one, then still
                        // opens the upload screen so the teacher can upload.
                        if (value == null || value.Code != 0 || value.Data == null) {
                            if (value != null) {
                                Toast.makeText(ClassCompleteActivity.this, value.Message, Toast.LENGTH_SHORT).show();
                            }
                            UploadWriteActivity.start(ClassCompleteActivity.this, totalCount, homeworkId, classId, (ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean>) studentList, uploadType);
                            return;
                        }

                        // The result screen opens when either photo list has entries. For example,
                        // empty matched and unmatched lists lead to the plain upload screen.
                        boolean hasMatchedData = value.Data.MatchedPhotos != null
                                && !value.Data.MatchedPhotos.isEmpty();
                        boolean hasUnmatchedData = value.Data.UnmatchedPhotos != null
                                && !value.Data.UnmatchedPhotos.isEmpty();
                        if (hasMatchedData || hasUnmatchedData) {
                            UploadWriteResultActivity.start(ClassCompleteActivity.this, value, totalCount, homeworkId, classId, (ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean>) studentList, uploadType);
                        } else {
                            UploadWriteActivity.start(ClassCompleteActivity.this, totalCount, homeworkId, classId, (ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean>) studentList, uploadType);
                        }
                    }
                });
    }

    /**
     * Opens AssignActivity for this homework with "isNextPush" set to true.
     */
    private void goAssign() {
        Intent intent = new Intent(ClassCompleteActivity.this, AssignActivity.class);
        intent.putExtra("isNextPush", true);
        intent.putExtra("id", homeworkId);
        startActivity(intent);
    }

    /**
     * Does nothing when there are no class names. Each call inflates a new wheel view, preset to
     * selectedClassIndex.
     */
    private void showClassPicker() {
        if (classNames.size() <= 0) {
            return;
        }
        pickerView = LayoutInflater.from(this).inflate(R.layout.dialog_single_wheel_picker, null);
        classWheelView = pickerView.findViewById(R.id.single_wheel_view);
        classWheelView.setItems(classNames, selectedClassIndex);

        // The listener only remembers the index. The confirm handler reads the wheel's own
        // selected position and item.
        classWheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                selectedClassIndex = index;
            }
        });

        classDialogBuilder = new AlertDialog.Builder(this)
                .setTitle("请选择对应的班级")
                .setView(pickerView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The label shows the wheel item text, which is the grade plus class name
                        // built in initView.
                        mTvClassName.setText(classWheelView.getSelectedItem());
                        // Looks up the class by wheel position, which relies on classList and
                        // classNames sharing one order.
                        GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean classListBean = classList.get(classWheelView.getSelectedPosition());
                        classId = classListBean.getClassId();
                        // The adapter keeps its own flag, so the new value is pushed into it
                        // explicitly.
                        updateUseLevelLabel(classListBean.getGradeName());
                        if (studentAdapter != null) {
                            studentAdapter.setUseLevelLabel(useLevelLabel);
                        }

                        int allCount = classListBean.getAllCount();
                        int notSubmitCount = classListBean.getNotSubmitCount();
                        // Completed count is total minus not submitted. For example, allCount 40
                        // and notSubmitCount 6 give "34/40".
                        updateCompleteCount(allCount, allCount - notSubmitCount);
                        // The remind button is hidden when everyone has submitted or the homework
                        // is revoked.
                        if (notSubmitCount == 0 || isRevoke) {
                            tv_submit.setVisibility(View.GONE);
                        } else {
                            tv_submit.setVisibility(View.VISIBLE);
                        }
                        // The listener is rebound on each confirm so that the notSubmitCount it
                        // captures belongs to the newly chosen class.
                        tv_submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //提醒作答弹窗
                                RemindHwDialogFragment dialogFragment = new RemindHwDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("count", notSubmitCount);
                                bundle.putInt("homeworkId", homeworkId);
                                bundle.putInt("classId", classId);
                                bundle.putString("homeworkType", homeworkType);
                                dialogFragment.setArguments(bundle);
                                dialogFragment.show(getSupportFragmentManager(), null);
                            }
                        });

                        // This dialog is closed by whichever RankView callback answers
                        // loadRankData.
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(ClassCompleteActivity.this);
                        }
                        loadingDialog.showIfHidden();
                        loadRankData();

                    }
                });
        classDialogBuilder.show();
    }

    /**
     * Gives one score and/or comment to every student who has work to grade. Eligibility matches
     * the row-click rule: for type "10", a homework score above -1; otherwise, a non-zero score
     * level. A toast is shown when the list is empty or nobody qualifies.
     */
    private void startScoring() {
        if (studentList.size() == 0) {
            Toast.makeText(ClassCompleteActivity.this, "暂无可批阅学生~", Toast.LENGTH_SHORT).show();
            return;
        }

        final List<Integer> userIds = new ArrayList<>();
        for (int i = 0; i < studentList.size(); i++) {
            StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean studentBean = studentList.get(i);

            if (!TextUtils.isEmpty(homeworkType) && homeworkType.equals("10")) {
                if (studentBean.getHomeworkScore() > -1) {
                    userIds.add(studentBean.getUserId());
                }

            } else {
                if (studentBean.getScoreLevel() != 0) {
                    userIds.add(studentBean.getUserId());
                }
            }
        }

        if (userIds.size() == 0) {
            Toast.makeText(ClassCompleteActivity.this, "暂无可批阅学生~", Toast.LENGTH_SHORT).show();
            return;
        }

        if (scoreDialog == null) {
            scoreDialog = new ScoreDialog(ClassCompleteActivity.this);
        }
        // A fixed-size list view of scoreOptions, so the indices the dialog returns map straight
        // back to these labels.
        final List<String> options = Arrays.asList(scoreOptions);

        // The dialog is shown before its options are set, with the remembered index preselected.
        scoreDialog.showDialog();
        scoreDialog.setScores(options, selectedScoreIndex);
        scoreDialog.setConfirmListener(new ScoreDialog.OnConfirmListener() {
            @Override
            public void onClick(int selectedIndex) {
                String score;
                // -1 means no score was chosen, so only a comment can be sent.
                if (selectedIndex == -1) {
                    score = "";
                } else {
                    selectedScoreIndex = selectedIndex;
                    score = options.get(selectedIndex);
                    // Drops the one-character unit suffix. For example, "80分" becomes "80".
                    score = score.substring(0, score.length() - 1);
                }

                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(ClassCompleteActivity.this);
                }
                loadingDialog.showIfHidden();

                // A request is sent only when there is a score or a comment. With neither, the
                // dialog and loading indicator close and nothing is sent.
                if (!TextUtils.isEmpty(score) || !TextUtils.isEmpty(scoreDialog.getComment())) {
                    submitScore(score, userIds);
                } else {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.cancelIfShowing();
                    }

                    scoreDialog.dismiss();
                }
            }
        });

    }

    /**
     * Opens the mark-all-as-read dialog for the current homework and class ids.
     */
    private void showReadDialog() {
        AllReadDialogFragment dialogFragment = new AllReadDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("homeworkId", homeworkId);
        bundle.putInt("classId", classId);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Posts a JSON map with homeworkid, questionId and userIds. It adds "score" and "Comment" only
     * when they are non-empty. questionId stays 0 until loadFirstQuestionId has returned a first
     * sub-question. On code "0000" the ranking is reloaded so the new scores show.
     */
    private void submitScore(String score, List<Integer> userIds) {
        if (studentList.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        Map<String, Object> prames = new HashMap<>();
        prames.put("homeworkid", homeworkId + "");
        prames.put("questionId", questionId + "");
        prames.put("userIds", userIds);
        if (!TextUtils.isEmpty(score)) {
            prames.put("score", score);
        }

        if (!TextUtils.isEmpty(scoreDialog.getComment())) {
            prames.put("Comment", scoreDialog.getComment());
        }
        String json = gson.toJson(prames);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // This call goes through a service built from RetrofitClient with its own base address,
        // not through the api field used elsewhere.
        ApiService service = RetrofitClient.getRetrofit("https://teacherapi.example/api/").create(ApiService.class);

        service.changeDiyScore(body)
                .map(new Function<ChangeDiyScoreBean, ChangeDiyScoreBean>() {
                    @Override
                    public ChangeDiyScoreBean apply(ChangeDiyScoreBean changeDiyScoreBean) throws Exception {
                        return changeDiyScoreBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<ChangeDiyScoreBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that onDestroy can dispose an unfinished submit.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ChangeDiyScoreBean value) {
                        // The score dialog closes whatever code comes back. Only "0000" gives the
                        // success toast and a reload.
                        scoreDialog.dismiss();
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancelIfShowing();
                        }
                        if (value != null && value.getCode().equals("0000")) {
                            Toast.makeText(ClassCompleteActivity.this, "打分成功！", Toast.LENGTH_SHORT).show();
                            loadRankData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        scoreDialog.dismiss();
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancelIfShowing();
                        }
                        Toast.makeText(ClassCompleteActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Inflates the layout without attaching it, leaving the base class to place it.
     */
    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_class_complete, null, false);
    }

    /**
     * Puts the state layout into its loading view before requesting ranks. The rank callbacks
     * switch it to success or error.
     */
    @Override
    protected void loadData() {
        stateLayout.showLoadingView();
        loadRankData();
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    /**
     * Any posted Boolean reloads the ranking, whether it is true or false.
     */
    @Subscribe
    public void onEvent(Boolean isSuccess) {
        loadRankData();
    }

    /**
     * A redo event changes student results, so the ranking is reloaded.
     */
    @Subscribe
    public void onEvent(RedoEvent event) {
        loadRankData();
    }

    /**
     * TextUtils.equals accepts null, so a missing grade name just gives false.
     */
    private void updateUseLevelLabel(String gradeName) {
        useLevelLabel = TextUtils.equals("一年级", gradeName)
                || TextUtils.equals("二年级", gradeName)
                || TextUtils.equals("三年级", gradeName)
                || TextUtils.equals("四年级", gradeName)
                || TextUtils.equals("五年级", gradeName);
    }

    /**
     * Used by the append-draft chain at each of its end points.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancelIfShowing();
        }
    }

    /**
     * Colours only the completed number. The prefix before it is five characters long, so the span
     * starts at index 5. For example, count 34 colours indices 5 to 7 of "完成情况 34/40". The
     * parameter hides the field, hence the qualified assignment.
     */
    private void updateCompleteCount(int totalCount, int count) {
        String text = "完成情况 " + count + "/" + totalCount;
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.manual_orange_FF9D00));
        spannableString.setSpan(colorSpan, 5, String.valueOf(count).length() + 5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCompleteCount.setText(spannableString);
        ClassCompleteActivity.this.totalCount = totalCount;
    }

    /**
     * The adapter receives homeworkType and useLevelLabel as they are now, so initView must have
     * read the extras and run updateUseLevelLabel before this.
     */
    private void setupRecycler() {
        studentAdapter = new StudentScoreAdapter(R.layout.item_student_score, studentList, homeworkType, useLevelLabel);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(studentAdapter);
        studentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes studentList directly, since the adapter shows that
                // list.
                StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean studentClassScoreTotolListBean = studentList.get(position);

                // Students without work are ignored, using the same rule as startScoring.
                if (!TextUtils.isEmpty(homeworkType) && homeworkType.equals("10")) {
                    if (studentClassScoreTotolListBean.getHomeworkScore() <= -1) {
                        return;
                    }
                } else {
                    if (studentClassScoreTotolListBean.getScoreLevel() == 0) {
                        return;
                    }
                }

                // Opens a detail screen based on the type. Types "19" to "22" open the diy detail
                // with title, question and start time. "71", "72" and "75" open NewDiyActivity by
                // class name. "10" opens the writing check. Every other type, and a null type,
                // opens StudentCompleteDetailActivity.
                if (homeworkType != null) {
                    if (homeworkType.equals("19") || homeworkType.equals("20") || homeworkType.equals("21") || homeworkType.equals("22")) {
                        int userId = studentClassScoreTotolListBean.getUserId();
                        Intent intent = new Intent(ClassCompleteActivity.this, StudentCompleteDiyDetailActivity.class);
                        int classId = studentClassScoreTotolListBean.getClassId();
                        String studentName = studentClassScoreTotolListBean.getRealName();
                        intent.putExtra("userId", userId);
                        intent.putExtra("studentname", studentName);
                        intent.putExtra("homeWorkId", homeworkId);
                        intent.putExtra("homeWorkType", homeworkType);
                        intent.putExtra("homeworkTitle", homeworkTitle);
                        intent.putExtra("questionContent", questionContent);
                        intent.putExtra("tasrtTime", startTime);
                        intent.putExtra("isRevoke", isRevoke);
                        intent.putExtra("time", studentClassScoreTotolListBean.getUpdateTime());
                        startActivity(intent);

                    } else if (homeworkType.equals("71") || homeworkType.equals("72") || homeworkType.equals("75")) {
                        int userId = studentClassScoreTotolListBean.getUserId();
                        String studentName = studentClassScoreTotolListBean.getRealName();
                        startActivity(new Intent().setClassName(ClassCompleteActivity.this, "com.ly.teacher.lyteacher.ui.activity.NewDiyActivity").putExtra("homeworkId", homeworkId).putExtra("homeworkType", homeworkType).putExtra("studentUserId", userId).putExtra("realName", studentName).putExtra("isRevoke", isRevoke));

                    } else if (homeworkType.equals("10")) {
                        int userId = studentClassScoreTotolListBean.getUserId();

                        // Only students with a score above -1 are passed, in the current list
                        // order, with the clicked student given by userId.
                        ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> diyiList = new ArrayList<>();

                        for (StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean bean : studentList) {
                            if (bean.getHomeworkScore() > -1) {
                                diyiList.add(bean);
                            }
                        }
                        CheckWriteAssignmentActivity.start(ClassCompleteActivity.this, homeworkId, userId, diyiList);

                    } else {
                        int userId = studentClassScoreTotolListBean.getUserId();
                        Intent intent = new Intent(ClassCompleteActivity.this, StudentCompleteDetailActivity.class);
                        int classId = studentClassScoreTotolListBean.getClassId();
                        String studentName = studentClassScoreTotolListBean.getRealName();
                        intent.putExtra("userId", userId);
                        intent.putExtra("studentname", studentName);
                        intent.putExtra("homeWorkId", homeworkId);
                        intent.putExtra("homeWorkType", homeworkType);
                        intent.putExtra("time", studentClassScoreTotolListBean.getUpdateTime());
                        intent.putExtra("isRevoke", isRevoke);
                        startActivity(intent);
                    }
                } else {
                    int userId = studentClassScoreTotolListBean.getUserId();
                    Intent intent = new Intent(ClassCompleteActivity.this, StudentCompleteDetailActivity.class);
                    int classId = studentClassScoreTotolListBean.getClassId();
                    String studentName = studentClassScoreTotolListBean.getRealName();
                    intent.putExtra("userId", userId);
                    intent.putExtra("studentname", studentName);
                    intent.putExtra("homeWorkId", homeworkId);
                    intent.putExtra("homeWorkType", homeworkType);
                    intent.putExtra("time", studentClassScoreTotolListBean.getUpdateTime());
                    intent.putExtra("isRevoke", isRevoke);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * On code "0000" the list is replaced with the first class's entries, because the request
     * names a single class. Other codes close the loading dialog but leave the list and the state
     * layout untouched.
     */
    @Override
    public void showStudentRank(StudentRankBean rankBean) {
        String code = rankBean.getCode();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancelIfShowing();
        }
        if (code.equals("0000")) {
            studentList.clear();
            stateLayout.showSuccessView();

            List<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> studentRankList =
                    rankBean.getData().getHomeworkCheckClasslist().get(0).getStudentClassScoreTotolList();

            studentList.addAll(studentRankList);

            studentAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showStudentWriteRank(StudentWriteRankBean rankBean) {
        String code = rankBean.getCode();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancelIfShowing();
        }
        if (code.equals("0000")) {
            studentList.clear();
            stateLayout.showSuccessView();

            List<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> studentRankList =
                    rankBean.getData().getHomeworkCheckClasslist().get(0).getWritingStudentClassScoreList();

            studentList.addAll(studentRankList);
            // The writing reply also carries a scale id, which sets how the adapter shows scores.
            studentAdapter.setScoreMode(rankBean.getData().ScaleId);
            studentAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Any request failure swaps the screen to the error view, which hides the old list.
     */
    @Override
    public void showError(Throwable throwable) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancelIfShowing();
        }
        stateLayout.showErrorView();
    }


    /**
     * Id of the homework's first sub-question, sent by submitScore. It is only loaded for the
     * types that show the scoring button.
     */
    private int questionId;

    /**
     * Wires the buttons, reads the extras, fills the header for the chosen class, builds the
     * adapter, then loads ranks. The adapter must exist before loadRankData because the rank
     * callbacks call notifyDataSetChanged on it.
     */
    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.int_FFFFFF));
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_piyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScoring();
            }
        });
        tv_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReadDialog();
            }
        });

        tv_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAssign();
            }
        });

        ll_first_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUploadDialog(1);

            }
        });

        ll_append_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showUploadDialog(2);
            }
        });

        // -1 when no user id is stored.
        userId = PrefsHelper.getInt2(this, "userId", -1);

        Intent intent = getIntent();
        classList = (List<GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean>)
                intent.getSerializableExtra("homeworkCheckClasslist");

        homeworkTitle = intent.getStringExtra("homeworkTitle");
        questionContent = intent.getStringExtra("QuestionContent");

        homeworkType = intent.getStringExtra("homeworkType");
        homeworkId = intent.getIntExtra("homeWorkId", 0);
        isRevoke = intent.getBooleanExtra("isRevoke", false);
        // These types get the scoring button, and they fetch the question id that scoring needs.
        if (TextUtils.equals("19", homeworkType) || TextUtils.equals("20", homeworkType)
                || TextUtils.equals("21", homeworkType) || TextUtils.equals("22", homeworkType)
                || TextUtils.equals("71", homeworkType) || TextUtils.equals("72", homeworkType)
                || TextUtils.equals("75", homeworkType)
        ) {
            tv_piyue.setVisibility(View.VISIBLE);


            loadFirstQuestionId();
        } else {
            tv_piyue.setVisibility(View.GONE);
        }
        String endTime = intent.getStringExtra("endTime");
        startTime = intent.getStringExtra("startTime");
        // The header block runs only when this index is inside classList. Otherwise classId stays
        // 0 and the counts stay unset.
        selectedClassIndex = intent.getIntExtra("position", 0);
        if (classList != null && classList.size() > selectedClassIndex) {
            GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean firstClass = classList.get(selectedClassIndex);
            classId = firstClass.getClassId();
            String className = firstClass.getClassName();
            String gradeName = firstClass.getGradeName();
            mTvClassName.setText(gradeName + className);
            updateUseLevelLabel(gradeName);

            int allCount = firstClass.getAllCount();
            final int notSubmitCount = firstClass.getNotSubmitCount();
            updateCompleteCount(allCount, allCount - notSubmitCount);
            // When revoked, the remind button stays hidden and gets no listener.
            if (isRevoke) {
                tv_submit.setVisibility(View.GONE);
            } else {
                if (notSubmitCount == 0) {
                    tv_submit.setVisibility(View.GONE);
                } else {
                    tv_submit.setVisibility(View.VISIBLE);
                }
                tv_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //提醒作答弹窗
                        RemindHwDialogFragment dialogFragment = new RemindHwDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("count", notSubmitCount);
                        bundle.putInt("homeworkId", homeworkId);
                        bundle.putInt("classId", classId);
                        bundle.putString("homeworkType", homeworkType);
                        dialogFragment.setArguments(bundle);
                        dialogFragment.show(getSupportFragmentManager(), null);
                    }
                });
            }
        }
        // Must run before loadRankData, as the rank callbacks use the adapter.
        setupRecycler();

        loadRankData();

        // Uses the same range check as the header block, so when that fails, classNames stays
        // empty and the picker does nothing.
        if (classList != null && classList.size() > selectedClassIndex) {
            for (GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean bean : classList) {
                String className = bean.getClassName();
                String gradeName = bean.getGradeName();
                classNames.add(gradeName + className);
            }
        }


        mTvClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClassPicker();
            }
        });
    }

    /**
     * Stores the id of the first sub-question returned for this homework. Empty data or a code
     * other than "0000" leaves questionId as it was.
     */
    public void loadFirstQuestionId() {
        api.getSubQuestions(homeworkId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<SubQuestionBeans>(null) {
                    @Override
                    public void onResult(SubQuestionBeans value) {
                        if (TextUtils.equals("0000", value.getCode())) {

                            List<SubQuestionBeans.DataBean> data = value.getData();
                            if (data == null || data.size() == 0) {
                                return;
                            }
                            questionId = data.get(0).getId();

                        }
                    }
                });
    }

    /**
     * 是否撤回
     */
    private boolean isRevoke;


    /**
     * Cancels the presenter's request and disposes the score subscription. The ActivityObserver
     * requests are not in this composite.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rankPresenter != null) {
            rankPresenter.cancel();
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }


    /**
     * Ten labels from 10 to 100 in steps of 10, each ending in the one-character unit that
     * startScoring removes.
     */
    private String[] scoreOptions = new String[]{
            "10分", "20分", "30分", "40分", "50分",
            "60分", "70分", "80分", "90分", "100分"
    };
}
