/*
 * Shows the outcome of uploading photos of written homework, split into matched photos that are
 * tied to a student and unmatched ones. Results are read from the "resultData" extra on launch and
 * fetched from the server again on refresh. Both RecyclerView adapters wrap this activity's own
 * matchedPhotos and unmatchedPhotos lists, so every refill changes those lists in place and then
 * notifies the adapters. Buttons on each row open ManualMatchDialogFragment, delete or remove a
 * photo through the shared API, or show the full-size image. An uploadWriteType of 2 turns on
 * append-draft mode, which adds a submit action for batchId and makes refresh read a specific
 * batch. initView must run before initListener, because the listeners are set on adapters that
 * initView creates.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.BaseBeans;
import com.ly.teacher.lyteacher.bean.StudentRankBean;
import com.ly.teacher.lyteacher.bean.WriteResultBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.network.ServiceProvider;
import com.ly.teacher.lyteacher.ui.dialogfragment.ManualMatchDialogFragment;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class UploadWriteResultActivity extends BaseGuActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_continue_upload)
    TextView tvContinueUpload;

    @BindView(R.id.tv_success_count)
    TextView tvSuccessCount;

    @BindView(R.id.tv_fail_count)
    TextView tvFailCount;

    @BindView(R.id.rv_error_list)
    RecyclerView rvErrorList;

    @BindView(R.id.rv_success_list)
    RecyclerView rvSuccessList;

    // 提示框显示控制（与成功/失败分区联动）
    @BindView(R.id.ll_banner_warning)
    View llBannerWarning;

    @BindView(R.id.ll_banner_success)
    View llBannerSuccess;

    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    @BindView(R.id.ll_append_draft_notice)
    View llAppendDraftNotice;

    @BindView(R.id.tv_append_draft_tips)
    TextView tvAppendDraftTips;

    @BindView(R.id.tv_submit_append_draft)
    TextView tvSubmitAppendDraft;

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.ll_error_section)
    View llErrorSection;

    @BindView(R.id.ll_success_section)
    View llSuccessSection;

    /**
     * Upload mode read from the "uploadWriteType" extra, defaulting to 1. A value of 2 means
     * append-draft mode; any other value takes the first-upload paths.
     */
    private int uploadWriteType = 1;
    /**
     * batchId is sent by submitAppendDraft and must be above 0 there, and batchNo selects the
     * batch to reload when it is above 1. Both default to 0, which is also what start passes.
     */
    private int batchId;
    private int batchNo;

    /**
     * Its rows are bound to the unmatchedPhotos list itself, so that list must be changed in place
     * and never reassigned.
     */
    ErrorAdapter errorAdapter;

    private SuccessAdapter successAdapter;

    /**
     * These backing lists are shared with the adapters, so a position from a row click indexes
     * straight into them.
     */
    List<WriteResultBean.DataBean.UnmatchedPhotosBean> unmatchedPhotos = new ArrayList<>();
    private List<WriteResultBean.DataBean.MatchedPhotosBean> matchedPhotos = new ArrayList<>();

    /**
     * Created on first use and reused by delete and remove; submitAppendDraft replaces it with a
     * new instance.
     */
    LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_write_result;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        // errorAdapter is assigned in initView, so this call needs initView to have run first or
        // it fails with a NullPointerException.
        super.initListener();
        // 异常列表项点击事件
        errorAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the child views registered in ErrorAdapter.convert reach this listener, and
            // position is the row index in unmatchedPhotos.
            if (view.getId() == R.id.tvManualMatch) {
                //班级学生列表
                ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> classList
                        = (ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean>)
                        getIntent().getSerializableExtra("classList");

                // 获取当前可用的学生列表（排除已匹配的）
                ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean>
                        availableStudents = new ArrayList<>();

                // 获取已匹配的学生ID集合
                Set<Integer> matchedStudentIds = new HashSet<>();
                // Students who already have a matched photo are left out of the choices. For
                // example, classList users 101, 102 and 103 with one matched StudentId of 102
                // leave 101 and 103 available.
                for (WriteResultBean.DataBean.MatchedPhotosBean matched : matchedPhotos) {
                    matchedStudentIds.add(matched.StudentId);
                }

                // 筛选可选的学生（未被匹配的）
                if (classList != null) {
                    // A missing classList extra leaves availableStudents empty instead of failing.
                    for (StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean student : classList) {
                        if (!matchedStudentIds.contains(student.getUserId())) {
                            availableStudents.add(student);
                        }
                    }
                }

                // The dialog receives the Id and ImageUrl of every unmatched photo as parallel
                // lists, plus the clicked position; false marks that an unmatched photo is being
                // matched.
                ArrayList<Integer> unmatchedIds = new ArrayList<>();
                ArrayList<String> unmatchedImages = new ArrayList<>();
                for (WriteResultBean.DataBean.UnmatchedPhotosBean phtot : unmatchedPhotos) {
                    unmatchedIds.add(phtot.Id);
                    unmatchedImages.add(phtot.ImageUrl);
                }
                ManualMatchDialogFragment dialogFragment = ManualMatchDialogFragment.newInstance(position, unmatchedIds, unmatchedImages
                        , availableStudents, false);
                dialogFragment.show(getSupportFragmentManager(), "ManualMatchDialog");
            } else if (view.getId() == R.id.ivDelete) {
                try {
                    // The dialog is built only once and kept for later row actions.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(this);
                    }
                    loadingDialog.setMessage("删除中");
                    loadingDialog.showIfHidden();
                    JSONObject jsonObject = new JSONObject();
                    // The body is a single-field JSON object taken from the clicked row, for
                    // example {"Id": 57}.
                    jsonObject.put("Id", unmatchedPhotos.get(position).Id);
                    RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

                    // DeleteResultCallback receives the position of the row being deleted.
                    sSharedApi.deleteUnmatchedPhoto(body)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new DeleteResultCallback(this, this, position));

                } catch (Exception e) {
                    // If building the JSON or the request throws, the loading dialog is hidden so
                    // it does not stay on screen.
                    e.printStackTrace();
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.cancelIfShowing();
                    }
                }
            } else if (view.getId() == R.id.ivPhoto) {
                // Opens the clicked unmatched photo at full size.
                BigPicActivity.start(this, unmatchedPhotos.get(position).ImageUrl);
            }
        });

        // 成功列表项点击事件
        successAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Unlike the unmatched case, the whole classList is offered here without filtering,
            // and true marks that an already matched photo is being switched.
            if (view.getId() == R.id.tvChange) {
                //班级学生列表
                ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> classList
                        = (ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean>)
                        getIntent().getSerializableExtra("classList");
                //打开切换对话框
                ArrayList<Integer> matchedIds = new ArrayList<>();
                ArrayList<String> matchedImages = new ArrayList<>();
                for (WriteResultBean.DataBean.MatchedPhotosBean matchedPhoto : matchedPhotos) {
                    matchedIds.add(matchedPhoto.Id);
                    matchedImages.add(matchedPhoto.ImageUrl);
                }
                ManualMatchDialogFragment dialogFragment = ManualMatchDialogFragment.newInstance(position, matchedIds, matchedImages, classList, true);
                dialogFragment.show(getSupportFragmentManager(), "ManualMatchDialog");
            } else if (view.getId() == R.id.tvRemove) {
                // 移除已匹配结果
                try {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(this);
                    }
                    loadingDialog.setMessage("移除中");
                    loadingDialog.showIfHidden();
                    JSONObject jsonObject = new JSONObject();
                    // Uses the same JSON shape as delete but takes the Id of the matched row;
                    // RemoveResultCallback is not given a position.
                    jsonObject.put("Id", matchedPhotos.get(position).Id);
                    RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    sSharedApi.removeMatchedPhoto(body)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new RemoveResultCallback(this, this));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.cancelIfShowing();
                    }
                }
            } else if (view.getId() == R.id.ivPhoto) {
                BigPicActivity.start(this, matchedPhotos.get(position).ImageUrl);
            }

        });
    }

    @Override
    public void initView() {
        super.initView();
        // The state layout goes straight to its content view, because the data is already in the
        // Intent.
        mStateLayout.showSuccessView();

        // Sets a white status bar and turns on light-status-bar mode so the status bar icons stay
        // readable on white.
        StatusBarCompat.setStatusBarColor(UploadWriteResultActivity.this, Color.WHITE);
        StatusBarUtils2.setLightStatusBar(UploadWriteResultActivity.this, true);

        // 初始化错误列表
        rvErrorList.setLayoutManager(new LinearLayoutManager(this));
        // The adapters are built over the shared lists before populateResults fills them.
        errorAdapter = new ErrorAdapter(R.layout.item_error_result, unmatchedPhotos);
        rvErrorList.setAdapter(errorAdapter);

        // 初始化成功列表
        rvSuccessList.setLayoutManager(new LinearLayoutManager(this));
        successAdapter = new SuccessAdapter(R.layout.item_success_result, matchedPhotos);
        rvSuccessList.setAdapter(successAdapter);

        // 禁用列表的嵌套滚动
        rvErrorList.setNestedScrollingEnabled(false);
        rvSuccessList.setNestedScrollingEnabled(false);

        // 获取uploadWriteType参数
        uploadWriteType = getIntent().getIntExtra("uploadWriteType", 1);

        // 获取续传批次参数
        batchId = getIntent().getIntExtra("batchId", 0);
        batchNo = getIntent().getIntExtra("batchNo", 0);
        // In append-draft mode the notice, tips, submit button and divider are shown together; in
        // every other mode all four are hidden.
        boolean isAppendDraftMode = uploadWriteType == 2;
        llAppendDraftNotice.setVisibility(isAppendDraftMode ? View.VISIBLE : View.GONE);
        tvAppendDraftTips.setVisibility(isAppendDraftMode ? View.VISIBLE : View.GONE);
        tvSubmitAppendDraft.setVisibility(isAppendDraftMode ? View.VISIBLE : View.GONE);
        viewLine.setVisibility(isAppendDraftMode ? View.VISIBLE : View.GONE);

        // Runs last, after the mode and batch fields are read and both adapters exist.
        populateResults();
    }

    @OnClick({R.id.iv_back, R.id.tv_continue_upload, R.id.tv_refresh, R.id.ll_append_draft_notice,
            R.id.tv_submit_append_draft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // 返回按钮
                finish();
                break;
            case R.id.tv_continue_upload:
                // 继续上传
                // 从Intent中获取上传所需的数据
                int studentCount = getIntent().getIntExtra("studentCount", 0);
                int homeworkId = getIntent().getIntExtra("homeworkId", 0);
                int classId = getIntent().getIntExtra("classId", 0);
                ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> classList
                        = (ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean>)
                        getIntent().getSerializableExtra("classList");

                boolean isAppendMode = uploadWriteType == 2;
                // 跳转到上传页面
                UploadWriteActivity.startWithAppendFlag(UploadWriteResultActivity.this,
                        studentCount,
                        homeworkId,
                        classId,
                        classList,
                        uploadWriteType,
                        !isAppendMode);
                // Closes this screen so the upload screen takes its place.
                finish();
                break;
            case R.id.tv_submit_append_draft:
                submitAppendDraft();
                break;
            case R.id.tv_refresh:
               reloadResults();
                break;
            case R.id.ll_append_draft_notice:
                returnToUploadWrite();
                break;
        }
    }

    /**
     * 提交续传批次，成功后关闭页面
     */
    private void submitAppendDraft() {
        // Outside append mode, this button only closes the screen.
        if (uploadWriteType != 2) {
            // 非续传流程，直接关闭页面
            finish();
            return;
        }
        // A batchId of 0, which is the default from start, means there is no batch to submit, so
        // the user gets a toast and no request is sent.
        if (batchId <= 0) {
            showToast("暂无可提交的新稿批次");
            return;
        }

        try {
            // LoadingDialog reads its message only when first shown, so submit takes a new one.
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessage("提交中");
            loadingDialog.showIfHidden();

            JSONObject jsonObject = new JSONObject();
            // The request body is {"BatchId": batchId}.
            jsonObject.put("BatchId", batchId);

            RequestBody body = RequestBody.create(
                    okhttp3.MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());

            ServiceProvider.getService().submitAppendBatch(body)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ActivityObserver<BaseBeans>(this) {
                        @Override
                        public void handleError(Throwable e) {
                            // The parent class handles the error first; then the dialog is hidden
                            // and a retry toast is shown.
                            super.handleError(e);
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.cancelIfShowing();
                            }
                            showToast("提交失败，请重试");
                        }

                        @Override
                        public void onResult(BaseBeans result) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.cancelIfShowing();
                            }
                            // Code 0 means success and closes the screen. Any other code shows the
                            // server's Message, and a null result shows a fixed failure text.
                            if (result != null && result.Code == 0) {
                                // 提交成功，关闭页面
                                finish();
                            } else {
                                showToast(result != null ? result.Message : "提交失败");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.cancelIfShowing();
            }
        }
    }

    /**
     * 回到上传页面
     */
    private void returnToUploadWrite() {
        // Restarts the upload screen with the stored extras but always with type 1, the
        // first-upload mode, even when this screen was in append mode.
        UploadWriteActivity.start(this,
                getIntent().getIntExtra("studentCount", 0),
                getIntent().getIntExtra("homeworkId", 0),
                getIntent().getIntExtra("classId", 0),
                (ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean>)
                        getIntent().getSerializableExtra("classList"),
                1);
        finish();
    }

    private void populateResults() {
        // If resultData or its Data is missing, both lists stay empty and the counts and section
        // visibility are not set, so the layout keeps its default visibility.
        WriteResultBean writeResultBean = (WriteResultBean) getIntent().getSerializableExtra("resultData");
        if (writeResultBean != null && writeResultBean.Data != null) {
            if (writeResultBean.Data.MatchedPhotos != null) {
                matchedPhotos.addAll(writeResultBean.Data.MatchedPhotos);
            }
            if (writeResultBean.Data.UnmatchedPhotos != null) {
                unmatchedPhotos.addAll(writeResultBean.Data.UnmatchedPhotos);
            }
            // notifyDataSetChanged is needed because the lists were filled directly rather than
            // through the adapters.
            successAdapter.notifyDataSetChanged();
            errorAdapter.notifyDataSetChanged();

            // 更新成功和失败数量
            tvSuccessCount.setText(String.valueOf(writeResultBean.Data.MatchedCount));
            tvFailCount.setText(String.valueOf(writeResultBean.Data.UnmatchedCount));
            updateSectionVisibility();
        }
    }

    /**
     * 跳转到上传结果页面
     */
    public static void start(Context context, WriteResultBean writeResultBean,
                             int studentCount, int homeworkId, int classId,
                             ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> classList,
                             int uploadWriteType) {
        // Calls startWithBatch with batchId and batchNo set to 0, which blocks append-draft submit
        // and makes refresh fetch batch 1.
        startWithBatch(context, writeResultBean, studentCount, homeworkId, classId,
                classList, uploadWriteType, 0, 0);
    }

    /**
     * 跳转到上传结果页面（支持传递批次ID和批次号）
     */
    public static void startWithBatch(Context context, WriteResultBean writeResultBean,
                                      int studentCount, int homeworkId, int classId,
                                      ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> classList,
                                      int uploadWriteType, int batchId, int batchNo) {
        // classList and resultData are stored as Serializable extras, and this activity reads them
        // back with casts on getSerializableExtra.
        Intent intent = new Intent(context, UploadWriteResultActivity.class);
        intent.putExtra("resultData", writeResultBean);
        intent.putExtra("studentCount", studentCount);
        intent.putExtra("homeworkId", homeworkId);
        intent.putExtra("classId", classId);
        intent.putExtra("classList", classList);
        intent.putExtra("uploadWriteType", uploadWriteType);
        intent.putExtra("batchId", batchId);
        intent.putExtra("batchNo", batchNo);
        context.startActivity(intent);
    }

    /**
     * 异常照片列表适配器
     */
    class ErrorAdapter extends BaseQuickAdapter<WriteResultBean.DataBean.UnmatchedPhotosBean, BaseViewHolder> {

        public ErrorAdapter(int layoutResId, @Nullable List<WriteResultBean.DataBean.UnmatchedPhotosBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WriteResultBean.DataBean.UnmatchedPhotosBean item) {

            // Loads the unmatched photo into ivPhoto. Registering the three child views below
            // routes their clicks to the listener set in initListener.
            Glide.with(mContext)
                    .load(item.ImageUrl)
                    .into((ImageView) helper.getView(R.id.ivPhoto));

            //手动匹配
            helper.addOnClickListener(R.id.tvManualMatch);
            //删除
            helper.addOnClickListener(R.id.ivDelete);
            //查看大图
            helper.addOnClickListener(R.id.ivPhoto);
        }
    }


    private class SuccessAdapter extends BaseQuickAdapter<WriteResultBean.DataBean.MatchedPhotosBean, BaseViewHolder> {

        public SuccessAdapter(int layoutResId, @Nullable List<WriteResultBean.DataBean.MatchedPhotosBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WriteResultBean.DataBean.MatchedPhotosBean item) {
            // 设置学生姓名 - 优先显示识别出的名字
            String displayName = (item.RecognizedName != null && !item.RecognizedName.isEmpty())
                    ? item.RecognizedName
                    : item.StudentName;
            helper.setText(R.id.tvStudentName, displayName);
            // 使用Glide加载照片
            Glide.with(mContext)
                    .load(item.ImageUrl)
                    .into((ImageView) helper.getView(R.id.ivPhoto));

            //切换
            helper.addOnClickListener(R.id.tvChange);

            //移除
            helper.addOnClickListener(R.id.tvRemove);

            //查看大图
            helper.addOnClickListener(R.id.ivPhoto);
        }
    }

    /**
     * 更新成功/失败分区及提示框的显示状态
     * 当某一类列表为空时，隐藏对应分区
     */
    private void updateSectionVisibility() {
        // Visibility is worked out from the list contents, so this must be called after every
        // refill.
        boolean hasError = !unmatchedPhotos.isEmpty();
        boolean hasSuccess = !matchedPhotos.isEmpty();

        // 错误分区
        llErrorSection.setVisibility(hasError ? View.VISIBLE : View.GONE);
        rvErrorList.setVisibility(hasError ? View.VISIBLE : View.GONE);

        // 成功分区
        llSuccessSection.setVisibility(hasSuccess ? View.VISIBLE : View.GONE);
        rvSuccessList.setVisibility(hasSuccess ? View.VISIBLE : View.GONE);

        // 提示框：无成功时显示警告，有成功时显示成功
        llBannerWarning.setVisibility(hasSuccess ? View.GONE : View.VISIBLE);
        llBannerSuccess.setVisibility(hasSuccess ? View.VISIBLE : View.GONE);
    }

    public void reloadResults() {
        int homeworkId = getIntent().getIntExtra("homeworkId", 0);
        int classId = getIntent().getIntExtra("classId", 0);

        // 续传模式（第2次及以后）获取指定批次的结果，否则获取第一次批阅结果
        (uploadWriteType == 2 && batchNo > 1
                ? ServiceProvider.getService().getBatchWriteResult(homeworkId, classId, batchNo)
                : ServiceProvider.getService().getWriteResult(homeworkId, classId, 1))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<WriteResultBean>(this) {
                    @Override
                    public void onResult(WriteResultBean result) {
                        // A failed or empty response leaves the current lists, counts and sections
                        // unchanged.
                        if (null != result && result.Code == 0 && result.Data != null) {
                            // The lists are cleared in place, not replaced, because the adapters
                            // hold these same instances.
                            matchedPhotos.clear();
                            unmatchedPhotos.clear();
                            if (result.Data.MatchedPhotos != null) {
                                matchedPhotos.addAll(result.Data.MatchedPhotos);
                            }
                            if (result.Data.UnmatchedPhotos != null) {
                                unmatchedPhotos.addAll(result.Data.UnmatchedPhotos);
                            }
                            successAdapter.notifyDataSetChanged();
                            errorAdapter.notifyDataSetChanged();
                            tvSuccessCount.setText(String.valueOf(result.Data.MatchedCount));
                            tvFailCount.setText(String.valueOf(result.Data.UnmatchedCount));
                            updateSectionVisibility();
                        }
                    }
                });
    }
}
