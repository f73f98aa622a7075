/*
 * Lets a teacher pick up to one photo per student, upload each picked image to remote storage one
 * at a time, and submit the stored URLs for handwriting marking before opening the result screen.
 * The picked paths are the grid adapter's own data list, with an add-button sentinel at index 0
 * whenever more photos may be added. Submit starts a chain: uploadPhotoAt walks the paths in order
 * and fills uploadedUrls, uploadPhotos chooses the batch number by uploadWriteType, submitWrite
 * posts the JSON body, and navigateToResult forwards the reply. Upload and submit failures restore
 * the content view so the user can submit again.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.StudentRankBean;
import com.ly.teacher.lyteacher.bean.UploadWriteSaveReqBean;
import com.ly.teacher.lyteacher.bean.WritePhotoBatchBean;
import com.ly.teacher.lyteacher.bean.WriteResultBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.PictureAdapter;
import com.ly.teacher.lyteacher.ui.dialogfragment.PictureFragment;
import com.ly.teacher.lyteacher.utils.UploadCallback;
import com.ly.teacher.lyteacher.utils.OssUploader;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 * 上传手写页面
 */
public class UploadWriteActivity extends BaseGuActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_selected_count)
    TextView tvSelectedCount;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    private PictureAdapter photoAdapter;

    /**
     * Sentinel entry in selectedPaths that the adapter shows as the add tile; it is never uploaded
     * and is excluded from every count.
     */
    private static final String ADD_BUTTON = "ADD_BUTTON";
    /**
     * Upper limit on picked photos; when the extra is missing it stays 0 and choosePhotos refuses
     * every pick.
     */
    private int studentCount = 0;
    private int homeworkId = 0;
    private int classId = 0;
    private int uploadWriteType = 1;
    /**
     * When true, the batch number read from the server is raised by one before submitting; only
     * used when uploadWriteType is 2.
     */
    private boolean appendBatchNoPlusOne = true;
    /**
     * Read from preferences and placed in each upload's storage path; 0 when no value is stored.
     */
    private int userId;

    // 上传后的图片URL映射 (本地路径 -> OSS URL)
    private Map<String, String> uploadedUrls = new HashMap<>();

    /**
     * 获取布局文件
     *
     * @return 布局resId
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_write;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        super.initData();
        mStateLayout.showSuccessView();
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        super.initView();
        mStateLayout.showSuccessView();
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils2.setLightStatusBar(this, true);
        // The extra keys read here match the ones written by startWithAppendFlag.
        userId = PrefsHelper.getInt2(this, "userId", 0);
        studentCount = getIntent().getIntExtra("studentCount", 0);
        homeworkId = getIntent().getIntExtra("homeworkId", 0);
        classId = getIntent().getIntExtra("classId", 0);
        uploadWriteType = getIntent().getIntExtra("uploadWriteType", 1);
        appendBatchNoPlusOne = getIntent().getBooleanExtra("appendBatchNoPlusOne", true);

        // 初始化RecyclerView
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));

        // 添加初始的添加按钮
        selectedPaths.add(ADD_BUTTON);
        // The adapter holds the same list instance, so every later change to selectedPaths must be
        // followed by notifyDataSetChanged.
        photoAdapter = new PictureAdapter(R.layout.item_picture, selectedPaths);
        rvImages.setAdapter(photoAdapter);

        // 设置点击事件
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions map straight onto selectedPaths because the adapter shows that list
            // unchanged.
            String path = selectedPaths.get(position);
            if (ADD_BUTTON.equals(path)) {
                // 点击添加按钮，选择图片
                choosePhotos();
            } else {
                // 点击已选图片，预览
                BigPicActivity.start(this, path);
            }
        });

        // 删除按钮点击事件
        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_delete) {
                // After removing an image the list is always below the limit again, so the
                // sentinel is restored at index 0 if it was missing.
                selectedPaths.remove(position);
                // 如果删除后没有添加按钮，则添加一个
                if (!selectedPaths.contains(ADD_BUTTON)) {
                    selectedPaths.add(0, ADD_BUTTON);
                }
                photoAdapter.notifyDataSetChanged();
                // Subtracts one for the sentinel, so the displayed count is only real images.
                updateSelectedCount(selectedPaths.contains(ADD_BUTTON) ?
                        selectedPaths.size() - 1 : selectedPaths.size());
            }
        });

        // 初始化底部显示
        updateSelectedCount(0);
    }

    private PictureFragment pictureFragment;
    /**
     * Ordered picked paths plus the optional ADD_BUTTON sentinel; it is the adapter's data and the
     * source for submit.
     */
    private final List<String> selectedPaths = new ArrayList<>();

    /**
     * 选择图片
     */
    private void choosePhotos() {
        // 计算最多可以添加多少张图片
        int currentCount = selectedPaths.contains(ADD_BUTTON) ?
                selectedPaths.size() - 1 : selectedPaths.size();
        // Remaining quota, e.g. 30 students with 28 picked leaves 28 → maxCount 2, which is passed
        // to the picker as its limit.
        int maxCount = studentCount - currentCount;

        if (maxCount <= 0) {
            Toast.makeText(this, "已达到班级人数上限", Toast.LENGTH_SHORT).show();
            return;
        }

        // Storage and camera permissions are requested together, and the picker opens only when
        // all of them are granted.
        PermissionBuilder pr = PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA);
        pr.explainReasonBeforeRequest();
        pr.onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "请允许使用存储文件权限，以便保存拍照图片。\n请允许使用拍照权限，以便拍照上传。", "去开启", "取消"));
        pr.onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "请前往设备设置页面开启拍照存储权限", "去开启", "取消"));
        pr.request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                // 有权限，弹出选图对话框
                if (pictureFragment == null) {
                    // The fragment is created once and reused; its arguments are replaced on each
                    // open so the quota stays current.
                    pictureFragment = new PictureFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("choose", 902);
                bundle.putInt("camera", 903);
                // Passes the remaining quota so the picker cannot return more images than students
                // left.
                bundle.putInt("number", maxCount);
                pictureFragment.setArguments(bundle);
                pictureFragment.show(getSupportFragmentManager(), null);
            } else {
                // 没有权限提示用户
                Toast.makeText(this, "您未给予拍照和存储权限无法拍照", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 更新已选数量显示
     */
    private void updateSelectedCount(int count) {
        String text = "已选择 " + count + " 张图片";
        SpannableString ss = new SpannableString(text);
        // The first digits in the text are the count itself, so indexOf finds the span start, e.g.
        // "已选择 12 张图片" colours the two characters "12".
        int start = text.indexOf(String.valueOf(count));
        int end = start + String.valueOf(count).length();
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7D4E")),
                start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSelectedCount.setText(ss);

        // Submit is enabled only when at least one real image is picked.
        if (count > 0) {
            tvSubmit.setBackgroundResource(R.drawable.shape_btn_orange_gradient_large);
            tvSubmit.setEnabled(true);
        } else {
            tvSubmit.setBackgroundResource(R.drawable.shape_btn_gray_gradient_large);
            tvSubmit.setEnabled(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // 获取真实的图片路径列表
                List<String> realPaths = new ArrayList<>();
                // Collects real paths in grid order; this order decides the upload order and the
                // order of Photos in the request.
                for (String path : selectedPaths) {
                    if (!ADD_BUTTON.equals(path)) {
                        realPaths.add(path);
                    }
                }
                if (realPaths.isEmpty()) {
                    Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Hides the grid and bottom bar, and keeps them hidden until a failure calls
                // showContent or the activity finishes.
                showLoading();
                uploadPhotoAt(realPaths, 0);
                break;
            default:
                break;
        }
    }

    private void showLoading() {
        llContent.setVisibility(View.GONE);
        rlBottom.setVisibility(View.GONE);
        llLoading.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        llContent.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.VISIBLE);
        llLoading.setVisibility(View.GONE);
    }

    /**
     * 逐张上传图片
     */
    private void uploadPhotoAt(List<String> realPaths, int index) {
        // Past the last index, every path has a URL in uploadedUrls, so the batch and submit step
        // begins.
        if (index >= realPaths.size()) {
            // 所有图片上传完成
            uploadPhotos(realPaths);
            return;
        }

        String imagePath = realPaths.get(index);

        // 如果该图片已经上传过，跳过
        if (uploadedUrls.containsKey(imagePath)) {
            // uploadedUrls survives a failed run, so a retry skips images already stored and
            // resumes at the one that failed.
            uploadPhotoAt(realPaths, index + 1);
            return;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String dateStr = sdf.format(new Date());
        String timeStr = String.valueOf(System.currentTimeMillis());
        // Storage key is date folder, user id and the current millisecond time, e.g.
        // "TakePictureCheck/20240101/7/check_work_1700000000000.png"; the same key forms the
        // stored URL.
        String mobileFile = "TakePictureCheck/" + dateStr + "/" + userId + "/check_work_" + timeStr + ".png";

        OssUploader.getInstance(this).uploadToOss(this, imagePath, mobileFile, new UploadCallback() {
            @Override
            public void onSuccess() {
                // The callback is moved onto the UI thread before touching views and the shared
                // map, and the next upload starts from there, so uploads run strictly one after
                // another.
                runOnUiThread(() -> {
                    tvDesc.setText("大模型正在处理中(" + (index + 1) + "/" + realPaths.size() + ")");
                    String imageUrl = "https://oss8.storage.example/" + mobileFile;
                    // Records the URL under the local path so submitWrite can look it up and a
                    // retry can skip this image.
                    uploadedUrls.put(imagePath, imageUrl);
                    uploadPhotoAt(realPaths, index + 1);
                });
            }

            @Override
            public void onFailure() {
                // Stops the chain at this image; the 1-based number in the toast names which one
                // failed.
                runOnUiThread(() -> {
                    Toast.makeText(UploadWriteActivity.this, "第" + (index + 1) + "张图片上传失败，请重试", Toast.LENGTH_SHORT).show();
                    showContent();
                });
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    /**
     * 根据上传类型上传照片
     * 类型 2: 先请求批次号，再提交
     * 其他类型: 以批次号 1 直接提交
     */
    private void uploadPhotos(List<String> realPaths) {
        // Type 2 needs a batch number from the server; every other type submits with batch 1.
        int type = uploadWriteType;
        if (type == 2) {
            // 格式二：先请求 batch 接口
            requestBatchNoAndUpload(realPaths);
        } else {
            submitWrite(realPaths, 1);
        }
    }

    /**
     * 请求批次号，然后提交
     */
    private void requestBatchNoAndUpload(List<String> realPaths) {
        sSharedApi.getWritePhotoBatch(homeworkId, classId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<WritePhotoBatchBean>(null) {
                    @Override
                    public void onResult(WritePhotoBatchBean result) {
                        // Falls back to 1 when the reply is missing, has a non-zero Code or has no
                        // Data.
                        int batchNo = 1;
                        if (result != null && result.Code == 0 && result.Data != null) {
                            batchNo = result.Data.getBatchNo();
                            // E.g. server batch 3 with the flag set gives 4; with the flag cleared
                            // it stays 3.
                            if (appendBatchNoPlusOne) {
                                batchNo = batchNo + 1;
                            }
                        }
                        // Non-positive results are forced to 1, e.g. server batch 0 without the
                        // flag submits as 1.
                        submitWrite(realPaths, batchNo > 0 ? batchNo : 1);
                    }

                    @Override
                    public void handleError(Throwable error) {
                        // The batch request failing ends the flow here without submitting, and
                        // restores the grid for a retry.
                        super.handleError(error);
                        Toast.makeText(UploadWriteActivity.this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
                        showContent();
                    }
                });
    }

    /**
     * 提交照片批改
     */
    private void submitWrite(List<String> realPaths, int batchNo) {
        UploadWriteSaveReqBean requestBean = new UploadWriteSaveReqBean();
        requestBean.HomeworkId = homeworkId;
        requestBean.ClassId = classId;
        requestBean.BatchNo = batchNo;

        List<UploadWriteSaveReqBean.PhotosBean> photosList = new ArrayList<>();
        for (String path : realPaths) {
            UploadWriteSaveReqBean.PhotosBean photo = new UploadWriteSaveReqBean.PhotosBean();
            // Every path reached here was stored by uploadPhotoAt, so each photo gets its URL in
            // the same order as realPaths.
            photo.ImageUrl = uploadedUrls.get(path);
            photosList.add(photo);
        }
        requestBean.Photos = photosList;

        String json = new Gson().toJson(requestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        sSharedApi.saveUploadWrite(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<WriteResultBean>(null) {
                    @Override
                    public void onResult(WriteResultBean result) {
                        // Only Code 0 counts as success; any other reply shows a toast and
                        // restores the grid.
                        if (result != null && result.Code == 0) {
                            navigateToResult(result);
                        } else {
                            Toast.makeText(UploadWriteActivity.this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
                            showContent();
                        }
                    }

                    @Override
                    public void handleError(Throwable error) {
                        super.handleError(error);
                        Toast.makeText(UploadWriteActivity.this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
                        showContent();
                    }
                });
    }

    /**
     * 跳转到结果页
     */
    private void navigateToResult(WriteResultBean result) {
        // Reads the class list that start put into the intent and forwards it unchanged to the
        // result screen.
        ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> classList =
                (ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean>)
                        getIntent().getSerializableExtra("classList");
        int type = uploadWriteType;
        // Types other than 2 finish at once without batch data.
        if (type != 2) {
            // 格式一：无 batch 数据
            UploadWriteResultActivity.start(this, result, studentCount, homeworkId, classId, classList, type);
            finish();
        } else {
            // 格式二：再请求批次信息获取 batchNo 和 id
            sSharedApi.getWritePhotoBatch(homeworkId, classId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ActivityObserver<WritePhotoBatchBean>(null) {
                        @Override
                        public void onResult(WritePhotoBatchBean r) {
                            // Asks again for the batch so the result screen gets its id and number
                            // as stored; this number is not raised by one, and both stay 0 when
                            // the reply is unusable.
                            int batchNo = 0;
                            int batchId = 0;
                            if (r != null && r.Code == 0 && r.Data != null) {
                                batchId = r.Data.getId();
                                batchNo = r.Data.getBatchNo();
                            }
                            UploadWriteResultActivity.startWithBatch(UploadWriteActivity.this, result,
                                    studentCount, homeworkId, classId, classList, type, batchId, batchNo);
                            finish();
                        }

                        @Override
                        public void handleError(Throwable error) {
                            // On a failed batch lookup the result screen still opens, only without
                            // batch data, because the marking was already saved.
                            super.handleError(error);
                            // batch 请求失败时不带批次信息跳转
                            UploadWriteResultActivity.start(UploadWriteActivity.this, result,
                                    studentCount, homeworkId, classId, classList, type);
                            finish();
                        }
                    });
        }
    }

    /**
     * 启动页面
     */
    public static void start(Context context, int studentCount, int homeworkId, int classId,
                             ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> classList,
                             int uploadWriteType) {
        // Default entry point; it keeps the plus-one behaviour for type 2 batch numbers.
        startWithAppendFlag(context, studentCount, homeworkId, classId, classList, uploadWriteType, true);
    }

    /**
     * 启动页面（带 appendBatchNoPlusOne 参数）
     */
    public static void startWithAppendFlag(Context context, int studentCount, int homeworkId, int classId,
                             ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> classList,
                             int uploadWriteType, boolean appendBatchNoPlusOne) {
        // Extra keys written here are the ones initView and navigateToResult read back.
        Intent intent = new Intent(context, UploadWriteActivity.class);
        intent.putExtra("studentCount", studentCount);
        intent.putExtra("homeworkId", homeworkId);
        intent.putExtra("classId", classId);
        intent.putExtra("classList", classList);
        intent.putExtra("uploadWriteType", uploadWriteType);
        intent.putExtra("appendBatchNoPlusOne", appendBatchNoPlusOne);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is treated as a picker result; the request code is not checked.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectedList = PictureSelector.obtainSelectorList(data);
            // The sentinel is removed first so new paths append after existing images, and then it
            // is put back at the front.
            if (selectedList != null && !selectedList.isEmpty()) {
                // 移除添加按钮
                selectedPaths.remove(ADD_BUTTON);
                // 添加新选择的图片
                for (LocalMedia media : selectedList) {
                    // Prefers the compressed copy and falls back to the real path when there is
                    // none.
                    String path = media.getCompressPath();
                    if (TextUtils.isEmpty(path)) {
                        path = media.getRealPath();
                    }
                    selectedPaths.add(path);
                }
                // 未达上限时把添加按钮放回首位
                if (selectedPaths.size() < studentCount) {
                    // Sentinel returns only while under the limit, e.g. 3 students with 1 picked
                    // plus 2 new gives 3, so no add tile.
                    selectedPaths.add(0, ADD_BUTTON);
                }
                photoAdapter.notifyDataSetChanged();
                updateSelectedCount(selectedPaths.contains(ADD_BUTTON) ?
                        selectedPaths.size() - 1 : selectedPaths.size());
            }
        }
    }
}
