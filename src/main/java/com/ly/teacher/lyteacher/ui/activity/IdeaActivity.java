/*
 * Feedback screen where the user types a message, attaches up to four photos from the camera or
 * the gallery, and submits. imagePaths drives the horizontal photo strip and is kept ending with
 * the literal "add" tile while fewer than four photos are held; the click, long-click,
 * activity-result and permission handlers all preserve that trailing tile. Pressing submit first
 * uploads every photo through uploadPresenter and collects the returned URLs in uploadedUrls. Only
 * when that count reaches uploadCount does it call submit(), which posts the message, the user id
 * and the pipe-joined URLs as JSON. The presenter reports back through the SubmitUploadCallback
 * methods, which close the loading dialog and open the success screen when the code is "0000".
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.SubmitBean;
import com.ly.teacher.lyteacher.bean.SubmitBeanJson;
import com.ly.teacher.lyteacher.bean.UpFileBean;
import com.ly.teacher.lyteacher.submission2.SubmitPresenter;
import com.ly.teacher.lyteacher.ui.adapter.ImageListAdapter;
import com.ly.teacher.lyteacher.utils.GlideImageEngine;
import com.ly.teacher.lyteacher.utils.ScrollEditText;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.view.SubmitUploadCallback;
import com.ly.teacher.lyteacher.widget.ConfirmDialog;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class IdeaActivity extends BaseActivity implements SubmitUploadCallback {


    @BindView(R.id.mIvBack)
    ImageView mIvBack;
    @BindView(R.id.mTvHead)
    TextView mTvHead;
    @BindView(R.id.mRlHead)
    RelativeLayout mRlHead;
    @BindView(R.id.mEtCntent)
    ScrollEditText mEtCntent;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mTvHistroy)
    TextView mTvHistroy;
    @BindView(R.id.mBtnEnter)
    Button mBtnEnter;
    /**
     * Read from preferences in initView, -1 when no id is stored, and sent as the user id in the
     * submit body.
     */
    private int userId;
    /**
     * Number of real photos in the current submission, excluding the "add" tile; submit() joins
     * exactly this many URLs, and onUploadSuccess calls submit once this many have arrived.
     */
    private int uploadCount;
    /**
     * Trimmed text captured when submit is pressed, read later by submit() after the uploads
     * finish.
     */
    private String content;
    /**
     * Local file paths shown in the strip, plus the trailing "add" sentinel; the adapter is built
     * on this same list, so every change is followed by notifyDataSetChanged.
     */
    private List<String> imagePaths = new ArrayList<>();
    private ImageListAdapter photoAdapter;
    /**
     * Camera output target, set by openCamera and read back when request 102 returns.
     */
    private File photoFile;

    /**
     * Created on first use and then reused; its left button leads to the camera and its right
     * button to the gallery.
     */
    private ConfirmDialog photoDialog;
    private LoadingDialog loadingDialog;
    /**
     * Filled by onUploadSuccess in the order the upload callbacks arrive, and cleared before each
     * batch so a repeated submit starts from zero.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    private SubmitPresenter uploadPresenter;

@Override
protected View createContentView() {
    return LayoutInflater.from(this).inflate(R.layout.activity_idea_layout, null, false);
}

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.edf1f5));
        ExamTracker.showContent();
        userId = PrefsHelper.getInt2(this, "userId", -1);
        uploadPresenter = new SubmitPresenter(this);
        // Seeds the strip with only the add tile; every index check below relies on the list never
        // being empty.
        imagePaths.add("add");
        photoAdapter = new ImageListAdapter(R.layout.item_photo_layout, imagePaths);
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecycler.setAdapter(photoAdapter);

        photoAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press on the trailing add tile is ignored, so only photos can be deleted.
                if (position == imagePaths.size() - 1 && imagePaths.get(position).equals("add")) {

                } else {
                    if (imagePaths.size() > 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(IdeaActivity.this);
                        builder.setMessage("确定要删除该照片么?");
                        builder.setCancelable(true);
                        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // After removal the add tile is restored if the last entry is a
                                // photo, e.g. [p1,p2,p3,p4] with p2 deleted becomes
                                // [p1,p3,p4,"add"].
                                imagePaths.remove(position);
                                if (!imagePaths.get(imagePaths.size() - 1).equals("add")) {
                                    imagePaths.add("add");
                                }
                                photoAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }

                }

                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
        });

        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (imagePaths.get(position).equals("add")) {
                    // Only the add tile in the last position opens the camera-or-gallery dialog.
                    if (imagePaths.size() - 1 == position) {
                        if (photoDialog == null) {
                            photoDialog = new ConfirmDialog(IdeaActivity.this);
                        }
                        photoDialog.show();
                        // The listeners are attached again on every show, so they always read the
                        // current imagePaths.
                        photoDialog.setLeftClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                photoDialog.dismiss();
                                // The camera needs both storage and camera permission; otherwise
                                // request 111 is made and onRequestPermissionsResult opens the
                                // camera after a grant.
                                if (ContextCompat.checkSelfPermission(IdeaActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                        && ContextCompat.checkSelfPermission(IdeaActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                    // A size below 5 with a trailing add tile means at most three
                                    // photos are held, so at least one slot is free.
                                    if (imagePaths.size() < 5 && imagePaths.get(imagePaths.size() - 1).equals("add")) {
                                        openCamera();
                                    } else {
                                        Toast.makeText(IdeaActivity.this, "抱歉最多只能上传4张图片", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    ActivityCompat.requestPermissions(IdeaActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 111);
                                }

                            }
                        });
                        photoDialog.setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                photoDialog.dismiss();
                                // The gallery only needs storage permission, requested under code
                                // 112.
                                if (ContextCompat.checkSelfPermission(IdeaActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(IdeaActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
                                } else {
                                    if (imagePaths.size() < 5 && imagePaths.get(imagePaths.size() - 1).equals("add")) {
                                        // Asks for as many images as slots remain, e.g. [p1,"add"]
                                        // has size 2, which allows 3 more for a total of four.
                                        pickImages(5 - imagePaths.size());
                                    } else {
                                        Toast.makeText(IdeaActivity.this, "抱歉最多只能上传4张图片", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }
                        });
                    }
                }
            }
        });

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input that is only whitespace counts as empty.
                content = mEtCntent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(IdeaActivity.this, "请填写需要反馈的内容", Toast.LENGTH_SHORT).show();
                } else {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(IdeaActivity.this);
                    }
                    loadingDialog.showIfHidden();
                    // The add tile is not uploaded, e.g. [p1,p2,"add"] gives uploadCount 2 while
                    // four photos with no tile give 4.
                    if (imagePaths.get(imagePaths.size() - 1).equals("add")) {
                        uploadCount = imagePaths.size() - 1;
                    } else {
                        uploadCount = imagePaths.size();
                    }
                    if (uploadCount > 0) {
                        uploadedUrls.clear();
                        // All uploads start at once; completion is counted in onUploadSuccess
                        // rather than here.
                        for (int i = 0; i < uploadCount; i++) {
                            File file = new File(imagePaths.get(i));
                            uploadPresenter.uploadFile(file, "Feedback");
                        }

                    } else {
                        // With no photos, the message is submitted straight away with an empty
                        // image path.
                        submit();
                    }

                }
            }
        });

        mTvHistroy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvHistroy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IdeaActivity.this, IdeaHistroyActivity.class));
            }
        });


    }


    /**
     * Opens the gallery limited to count images; the selection returns under request code 101.
     */
    private void pickImages(int count) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(count)
                .setImageEngine(GlideImageEngine.getInstance())
                .forResult(101);
    }

    private void openCamera() {
        // 在外部缓存目录创建拍照输出文件
        photoFile = new File(getExternalCacheDir().getAbsolutePath(), "output" + System.currentTimeMillis() + ".png");
        // Makes sure an empty file exists at the target path; a failure here is only logged.
        try {
            if (photoFile.exists()) {
                photoFile.delete();
            }
            photoFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 获取图片uri地址
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 如果在Android7.0以上,使用FileProvider获取Uri
            imageUri = FileProvider.getUriForFile(this, "com.ly.teacher.lyteacher.Fileprovider", photoFile);
        } else {
            imageUri = Uri.fromFile(photoFile);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The camera writes into photoFile, and the result comes back under request code 102.
        startActivityForResult(intent, 102);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A gallery result without data leaves the strip untouched.
        if (data != null && requestCode == 101) {
            // Picked photos take the add tile's place, as the camera's photo does below.
            imagePaths.remove(imagePaths.size() - 1);
            for (LocalMedia media : PictureSelector.obtainSelectorList(data)) {
                imagePaths.add(media.getRealPath());
            }
            // The add tile is restored only while fewer than four photos are held.
            if (imagePaths.size() < 4) {
                imagePaths.add("add");
            }
            photoAdapter.notifyDataSetChanged();
        } else if (requestCode == 102) {
            final String path = photoFile.getAbsolutePath();
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return;
            } else {
                // Drops the trailing add tile so the new photo takes its position.
                if (imagePaths.size() > 0) {
                    imagePaths.remove(imagePaths.size() - 1);
                }
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, b);
                imagePaths.add(path);
                if (imagePaths.size() < 4) {
                    imagePaths.add("add");
                }
                photoAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * Joins the first uploadCount URLs with "|", e.g. ["u1","u2","u3"] gives "u1|u2|u3", and zero
     * photos give "". The message, user id and that string are then serialized with Gson and
     * posted as a UTF-8 JSON body. uploadedUrls must hold at least uploadCount entries when this
     * runs.
     */
    private void submit() {
        String url = "";
        for (int i = 0; i < uploadCount; i++) {
            if (i == uploadCount - 1) {
                url = url + uploadedUrls.get(i);
            } else {
                url = url + uploadedUrls.get(i) + "|";
            }
        }
        SubmitBeanJson submitBeanJson = new SubmitBeanJson();
        submitBeanJson.setMessage(content);
        submitBeanJson.setUserId(userId);
        submitBeanJson.setImgPath(url);
        Gson gson = new Gson();
        String route = gson.toJson(submitBeanJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        uploadPresenter.submit(body);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // uploadPresenter is created in initView, so it can still be null if the screen is
        // destroyed before then.
        if (uploadPresenter != null) {
            uploadPresenter.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 112 comes from the gallery path and needs one grant; code 111 comes from the camera
        // path and needs both grants, in the order they were requested.
        if (requestCode == 112) {
            // The slot check is repeated because the user may be asked again after a grant.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (imagePaths.size() < 5 && imagePaths.get(imagePaths.size() - 1).equals("add")) {
                    pickImages(5 - imagePaths.size());
                } else {
                    Toast.makeText(IdeaActivity.this, "抱歉最多只能上传4张图片", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(IdeaActivity.this, "抱歉无法打开相机，或者访问图库", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 111) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if (imagePaths.size() < 5 && imagePaths.get(imagePaths.size() - 1).equals("add")) {
                    openCamera();
                } else {
                    Toast.makeText(IdeaActivity.this, "抱歉最多只能上传4张图片", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(IdeaActivity.this, "抱歉无法打开相机，或者访问图库", Toast.LENGTH_SHORT).show();
            }
        }


    }

    @Override
    public void onSubmitSuccess(SubmitBean bean) {
        // The loading dialog is closed before the result is examined, so it never stays open after
        // a reply.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancelIfShowing();
        }
        if (bean != null) {
            // "0000" opens the success screen and closes this one; any other code shows the
            // server's message, and a null bean shows a generic failure.
            if (bean.getCode().equals("0000")) {
                startActivity(new Intent(IdeaActivity.this, SubmitSuccessActivity.class));
                finish();
            } else {
                Toast.makeText(IdeaActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(IdeaActivity.this, "提交作业失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSubmitError(Throwable error) {
        // Any submit error closes the loading dialog and shows the same generic failure text.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancelIfShowing();
        }
        Toast.makeText(IdeaActivity.this, "提交作业失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }


    /**
     * Each finished upload appends its URL, and the upload that brings the count up to uploadCount
     * triggers submit(), e.g. with three photos the third callback submits.
     */
    @Override
    public void onUploadSuccess(UpFileBean bean) {
        synchronized ("a") {
            String url = bean.getUrl();
            uploadedUrls.add(url);
            if (uploadedUrls.size() == uploadCount) {
                submit();
            }
        }
    }
}
