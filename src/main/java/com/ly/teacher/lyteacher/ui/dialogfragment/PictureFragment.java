/*
 * Shows a dialog that opens the PictureSelector image gallery or camera and then dismisses itself.
 * Results go to the host activity under request codes read from the fragment arguments. initViews
 * reads the camera and gallery codes, the selection limit and the crop flag, and onAttach keeps
 * the activity that both launch paths hand to PictureSelector. Every launch attaches a Luban
 * compress engine. When cropping is requested it also attaches a UCrop engine, whose options are
 * built when each crop starts from the optional selector style and the top activity's colors, and
 * whose output goes to a Sandbox folder.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.StyleUtils;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.utils.ActivityStackManager;
import com.ly.teacher.lyteacher.utils.ContextUtils;
import com.ly.teacher.lyteacher.utils.GlideImageEngine;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * 拍照和选取图片的dialog
 */

public class PictureFragment extends BaseDialogFragment {

    /**
     * Host activity captured in onAttach; both launch methods build their PictureSelector on it,
     * so they need the fragment to be attached first.
     */
    private Activity activity4;
    /**
     * Optional picker style; while it is null, createCropOptions takes the branch that uses
     * mainColor for the bars and white for the toolbar widgets.
     */
    private PictureSelectorStyle selectorStyle;
    /**
     * Request codes under which camera and gallery results are delivered, plus the gallery
     * selection limit; each stays 0 when the arguments are missing or lack the key.
     */
    private int cameraRequestCode, galleryRequestCode, maxSelectNum;
    /**
     * When true, both launch paths attach a UCropEngine, so chosen or captured images pass through
     * the crop screen before the result returns.
     */
    private boolean needCrop;

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_take_picture;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Argument keys: "camera" and "choose" hold the request codes, "number" the maximum
        // selection count and "isCrop" the crop flag; missing int keys read as 0 and a missing
        // flag as false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            cameraRequestCode = bundle.getInt("camera");
            galleryRequestCode = bundle.getInt("choose");
            maxSelectNum = bundle.getInt("number");
            needCrop = bundle.getBoolean("isCrop", false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity() is non-null once the fragment is attached, which is why the launch
        // methods' activity is taken here.
        activity4 = getActivity();
    }

    /**
     * Each picker button starts its picker before dismissing, so the launch runs while the
     * fragment is still attached; cancel only dismisses.
     */
    @OnClick({R.id.choose, R.id.camera, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose:
                openGallery2();
                dismiss();
                break;
            case R.id.camera:
                openCamera2();
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * Builds an image-only gallery capped at maxSelectNum that loads thumbnails through
     * GlideImageEngine and compresses results with CompressEngine. The crop engine is added only
     * when needCrop is set.
     */
    private void openGallery2() {
        PictureSelectionModel model = PictureSelector.create(activity4)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(maxSelectNum)
                .setImageEngine(GlideImageEngine.getInstance())
                .setCompressEngine(new CompressEngine());
        if (needCrop) {
            model.setCropEngine(new UCropEngine());
        }
        // The selection is requested under galleryRequestCode, so the host activity's result
        // handling must match that code.
        model.forResult(galleryRequestCode);
    }

    /**
     * Same chain as the gallery without the image engine or count limit; forResultActivity returns
     * the capture to the host under cameraRequestCode.
     */
    private void openCamera2() {
        PictureSelectionCameraModel model = PictureSelector.create(activity4)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new CompressEngine());
        if (needCrop) {
            model.setCropEngine(new UCropEngine());
        }
        model.forResultActivity(cameraRequestCode);
    }

    /**
     * Configures the crop screen: free-style crop with visible frame and bottom controls, output
     * into the sandbox directory, GIF/WebP cropping forbidden, skipping allowed when several
     * images are cropped, and zoom up to 100x.
     */
    private UCrop.Options createCropOptions() {
        UCrop.Options options = new UCrop.Options();
        // 设置隐藏底部容器，默认显示
        options.setHideBottomControls(false);
        // 是否自由裁剪
        options.setFreeStyleCropEnabled(true);
        // 是否显示裁剪框
        options.setShowCropFrame(true);
        // 裁剪输出目录
        options.setCropOutputPathDir(getSandboxDir());
        options.isCropDragSmoothToCenter(false);
        // 禁止对gif和webp裁剪
        options.isForbidCropGifWebp(true);
        // 多图裁剪时是否支持跳过
        options.isForbidSkipMultipleCrop(false);
        options.setMaxScaleMultiplier(100);

        // Colors are resolved against the activity on top of ActivityStackManager's stack, not
        // against activity4.
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        // Style colors are used only when selectorStyle is set and its status bar color is
        // non-zero; otherwise the else branch applies the defaults.
        if (selectorStyle != null && selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(activity, R.color.mainColor));
                options.setToolbarColor(ContextCompat.getColor(activity, R.color.mainColor));
            }
            TitleBarStyle titleBarStyle = selectorStyle.getTitleBarStyle();
            // The toolbar widget color follows the same rule: the title text color if valid,
            // otherwise white.
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                // 使用相册Title文字颜色
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(activity, R.color.white));
            }
        } else {
            options.setStatusBarColor(ContextCompat.getColor(activity, R.color.mainColor));
            options.setToolbarColor(ContextCompat.getColor(activity, R.color.mainColor));
            options.setToolbarWidgetColor(ContextCompat.getColor(activity, R.color.white));
        }
        return options;
    }

    /**
     * Returns the Sandbox folder under the top activity's app-specific external files directory
     * with a trailing separator, creating it on first use; a files dir of /x/files yields
     * /x/files/Sandbox/.
     */
    private String getSandboxDir() {
        File externalFilesDir = ActivityStackManager.getInstance().getTopActivity()
                .getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * Compresses picked images with Luban and reports each result to the picker's key-value
     * callback, keyed by the source string; it uses no fragment state, so it can be static.
     */
    private static class CompressEngine implements CompressFileEngine {
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source,
                                    OnKeyValueResultCallbackListener call) {
            // ignoreBy(100) leaves files under 100 KB uncompressed.
            Luban.with(context).load(source).ignoreBy(100)
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            // Output names are CMP_ plus a DateUtils file name, keeping the text
                            // from the path's last dot as the extension; for example, photo.png
                            // gives CMP_<name>.png, and a path with no dot gets .jpg.
                            String extension = ".jpg";
                            int indexOf = filePath.lastIndexOf(".");
                            if (indexOf != -1) {
                                extension = filePath.substring(indexOf);
                            }
                            return DateUtils.getCreateFileName("CMP_") + extension;
                        }
                    })
                    .setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String source, File compressFile) {
                            // On success the compressed file's absolute path is reported for the
                            // source; the null check keeps a missing callback from throwing.
                            if (call != null) {
                                call.onCallback(source, compressFile.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(String source, Throwable e) {
                            // On failure the source is reported with a null path.
                            if (call != null) {
                                call.onCallback(source, null);
                            }
                        }
                    }).launch();
        }
    }

    /**
     * Inner, not static, so it can call createCropOptions on the enclosing fragment for each crop.
     */
    private class UCropEngine implements CropFileEngine {
        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri,
                                ArrayList<String> dataSource, int requestCode) {
            // Options are rebuilt on every crop, so style and color changes apply to the next
            // crop.
            UCrop.Options options = createCropOptions();
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Skips loading when the context is no longer alive, so Glide is not asked to
                    // load into a finished activity; thumbnails are decoded at 180x180.
                    if (!ContextUtils.isContextAlive(context)) {
                        return;
                    }
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight,
                                      OnCallbackListener<Bitmap> call) {

                }
            });
            // Starts UCrop with the picker-supplied fragment and requestCode, so the crop result
            // returns to the picker rather than to this dismissed dialog.
            uCrop.start(fragment.getActivity(), fragment, requestCode);
        }
    }
}
