/*
 * Collects a composition topic from the form and posts it as JSON to the proposition service,
 * closing with RESULT_OK once the server answers code 200. initData fills literaryForms from the
 * dictionary request. onViewClicked either opens a list dialog for a picker, opens the picture
 * dialog, or submits. A picked picture comes back through onActivityResult, goes to object
 * storage, and is then registered with the service. The URL the service returns is appended to
 * imageUrls and shown as a thumbnail, and submit sends every URL gathered so far.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.BaseBean;
import com.ly.teacher.lyteacher.bean.WritingLiteraryFormBean;
import com.ly.teacher.lyteacher.bean.WritingRequirementImageBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.dialogfragment.PictureFragment;
import com.ly.teacher.lyteacher.utils.OssUploader;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

/**
 * Creates a composition topic (proposition): literary form, grade, language, title, requirement
 * and requirement images. Returns RESULT_OK to CompositionListActivity once saved.
 */
public class CustomPropositionActivity extends BaseGuActivity {
    /**
     * Passed to PictureFragment as "choose" and "camera", and matched again in onActivityResult; a
     * result with any other request code is ignored there.
     */
    private static final int REQUEST_CHOOSE = 904;
    private static final int REQUEST_CAMERA = 905;
    /**
     * Offered by the grade and language pickers; whichever text is picked is sent as-is in
     * GradeName and Language.
     */
    private static final String[] GRADES = {"七年级", "八年级", "九年级", "高一", "高二", "高三"};
    private static final String[] LANGUAGES = {"英文", "中文"};

    ImageView ivBack;
    TextView tvLiteraryForm;
    TextView tvGrade;
    TextView tvLanguage;
    EditText etTitle;
    EditText etRequirement;
    LinearLayout llImageContainer;
    TextView tvUploadImage;
    TextView tvCancel;
    TextView tvConfirm;

    /**
     * Filled once by initData's response; until that response arrives, the literary-form dialog
     * offers an empty list.
     */
    private final List<String> literaryForms = new ArrayList<>();
    /**
     * One URL per successfully registered requirement image, in the order the uploads finished;
     * submit sends this list as ImageUrls.
     */
    private final List<String> imageUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_proposition;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils2.setLightStatusBar(this, true);
        mStateLayout.showSuccessView();
    }

    @Override
    public void initData() {
        // Asks the dictionary for the literary forms; only a code 200 reply with non-null result
        // and data adds entries, and every other reply leaves the list as it was.
        sSharedApi.getWritingLiteraryForms("WRITING_LITERARY_FORM", "222")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<WritingLiteraryFormBean>(this) {
                    @Override
                    public void onResult(WritingLiteraryFormBean bean) {
                        if (bean.code == 200 && bean.result != null && bean.result.data != null) {
                            for (WritingLiteraryFormBean.ResultBean.DataBean form : bean.result.data) {
                                literaryForms.add(form.dictValue);
                            }
                        }
                    }
                });
    }

    /**
     * Back and cancel both close the screen without saving; the three pickers share choose(), and
     * confirm goes through submit's checks.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back || id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_literary_form) {
            choose(tvLiteraryForm, literaryForms.toArray(new String[0]));
        } else if (id == R.id.tv_grade) {
            choose(tvGrade, GRADES);
        } else if (id == R.id.tv_language) {
            choose(tvLanguage, LANGUAGES);
        } else if (id == R.id.tv_upload_image) {
            // Asks the picture dialog for a single picture; whether from gallery or camera, the
            // result comes back to onActivityResult under one of the two request codes.
            PictureFragment pictureFragment = new PictureFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("choose", REQUEST_CHOOSE);
            bundle.putInt("camera", REQUEST_CAMERA);
            bundle.putInt("number", 1);
            pictureFragment.setArguments(bundle);
            pictureFragment.show(getSupportFragmentManager(), null);
        } else if (id == R.id.tv_confirm) {
            submit();
        }
    }

    /**
     * Shows items as a plain list and writes the tapped entry into target, so the text view itself
     * holds the selection that submit reads.
     */
    private void choose(TextView target, String[] items) {
        new AlertDialog.Builder(this)
                .setItems(items, (dialog, which) -> target.setText(items[which]))
                .show();
    }

    /**
     * Checks literary form, title and requirement in that order and stops at the first empty one
     * with a toast. Grade and language are not checked, so an unpicked one is sent as its current
     * text.
     */
    private void submit() {
        String title = etTitle.getText().toString().trim();
        String requirement = etRequirement.getText().toString().trim();
        if (TextUtils.isEmpty(tvLiteraryForm.getText())) {
            showShortToast("请选择文体");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            showShortToast("请输入作文题目");
            return;
        }
        if (TextUtils.isEmpty(requirement)) {
            showShortToast("请输入写作要求");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // UserId comes from preferences, with 0 when nothing is stored under "userId".
            json.put("UserId", PrefsHelper.getInt2(this, "userId", 0));
            json.put("LiteraryForm", tvLiteraryForm.getText().toString());
            json.put("GradeName", tvGrade.getText().toString());
            json.put("Language", tvLanguage.getText().toString());
            json.put("Title", title);
            json.put("Requirement", requirement);
            // An empty imageUrls becomes an empty JSON array, so a topic with no pictures is still
            // accepted by this code.
            json.put("ImageUrls", new JSONArray(imageUrls));
            json.put("Token", "222");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        sSharedApi.submitWritingProposition(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseBean>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        showShortToast("网络错误");
                    }

                    @Override
                    public void onResult(BaseBean bean) {
                        // Only code 200 counts as saved; any other code shows the server's message
                        // and leaves the form open for another try.
                        if (bean.code == 200) {
                            showShortToast("创建成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showShortToast(bean.message);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results from other requests before reading the selector
        // list.
        if (resultCode != RESULT_OK || (requestCode != REQUEST_CHOOSE && requestCode != REQUEST_CAMERA)) {
            return;
        }
        List<LocalMedia> selected = PictureSelector.obtainSelectorList(data);
        if (selected == null || selected.isEmpty()) {
            return;
        }
        // Only the first picture is used, matching the limit of 1 given to the picture dialog.
        LocalMedia media = selected.get(0);
        // Prefers the compressed file; when the compress path is empty it falls back to the real
        // path.
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath();
        // The picture goes to object storage first; the proposition service then keeps its URL.
        OssUploader.getInstance(this).uploadFile(new File(path))
                .flatMap(uploaded -> {
                    // A JSONException thrown inside this lambda ends the chain as an error and
                    // reaches handleError.
                    JSONObject json = new JSONObject();
                    json.put("ImageUrl", uploaded.getData());
                    json.put("Token", "222");
                    return sSharedApi.uploadWritingRequirementImage(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString()));
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<WritingRequirementImageBean>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        showShortToast("图片上传失败");
                    }

                    @Override
                    public void onResult(WritingRequirementImageBean bean) {
                        if (bean.code != 200) {
                            showShortToast(bean.message);
                            return;
                        }
                        // The URL stored and shown is the one in the service's reply, not the
                        // storage upload result. Each thumbnail is a new 200 by 200 pixel view
                        // appended to the container.
                        imageUrls.add(bean.result);
                        ImageView imageView = new ImageView(CustomPropositionActivity.this);
                        llImageContainer.addView(imageView, new LinearLayout.LayoutParams(200, 200));
                        Glide.with(CustomPropositionActivity.this).load(bean.result).into(imageView);
                    }
                });
    }
}
