/*
 * Fetches the served version info and compares its version string with the app's version name. If
 * they differ, it asks for write-storage permission when needed, then shows the update dialog,
 * whose OK button starts DownAPKService with the APK URL. The fetched values are kept in fields so
 * that onRequestPermissionsResult, called later by the activity with code 102, can show the same
 * dialog. The dialog appears whether permission is granted or refused; a refusal only adds a toast
 * first.
 */
package com.ly.teacher.lyteacher.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.bean.DownLoadBean;
import com.ly.teacher.lyteacher.service.DownAPKService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * The app's update check, run by LoginActivity and by MainActivity's 设置: reads
 * LYappcheck_teacher.js and offers the download when the served version is not the app's. The
 * activity passes its permission results on to onRequestPermissionsResult.
 */
public class UpdateChecker {
    private final Activity activity;
    private String currentVersion;
    private String latestVersion;
    private String downloadUrl;
    /**
     * This holds the served isMust text. Only the exact string "false" gives the dialog a cancel
     * button.
     */
    private String forceUpdate;

    public UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Works asynchronously. If the request fails, nothing is shown and the error is only printed.
     */
    public void checkUpdate() {
        RetrofitClient
                .getRetrofit("https://update.example/downLoad/")
                .create(ApiService.class)
                .getDownLoadInfo()
                .map(new Function<DownLoadBean, DownLoadBean>() {

                    public DownLoadBean a(DownLoadBean downLoadBean) throws Exception {
                        return downLoadBean;
                    }


                    @Override
                    public DownLoadBean apply(DownLoadBean downLoadBean) throws Exception {
                        return a(downLoadBean);

                    }
                })
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<DownLoadBean>() {
                    @Override
                    public void onNext(DownLoadBean downLoadBean) {
                        // These are stored before the comparison so that the permission callback
                        // can reuse them.
                        downloadUrl = downLoadBean.getUrl();
                        latestVersion = downLoadBean.getVer();
                        forceUpdate = downLoadBean.getIsMust();
                        try {
                            currentVersion = AppUtils.getVersionName(activity);
                            // Any difference counts as an update, even a lower served version. For
                            // example, served 2.0.1 against installed 2.0.2 still offers the
                            // download.
                            if (!latestVersion.equals(currentVersion)) {
                                // 动态申请权限
                                int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                // Without the permission, the request is sent and the method
                                // returns. The dialog then comes from onRequestPermissionsResult.
                                if (permission != PackageManager.PERMISSION_GRANTED) {
                                    // 102 must match the case in onRequestPermissionsResult, or
                                    // the answer is ignored.
                                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            102);
                                    return;
                                } else {
                                    showUpdateDialog("更新", "有新的版本可以更新了!", downloadUrl);
                                }
                            }
                        } catch (Exception e) {
                            // An exception from the version lookup or the comparison ends the
                            // check with no dialog.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println(e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
    }

    private void showUpdateDialog(String title, String message, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        // Back and outside taps can't close the dialog, so for a forced update 确定 is the only way
        // out.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent_downloadapk = new Intent(activity, DownAPKService.class);
                // The service gets the URL under the extra key "apk".
                intent_downloadapk.putExtra("apk", url);
                activity.startService(intent_downloadapk);
                dialog.dismiss();
            }
        });
        // "true", any other text, or a different case such as "False" leaves only 确定.
        if (forceUpdate.equals("false")) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The activity must forward its permission results here. Codes other than 102 do nothing.
     */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        switch (requestCode) {

            case 102:
                //如果请求被拒绝或被取消则grantResults为空否则返回权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // An empty downloadUrl means no reply has been stored, so no dialog is shown.
                    if (!TextUtils.isEmpty(downloadUrl)) {
                        if (!latestVersion.equals(currentVersion)) {
                            showUpdateDialog("更新", "有新的版本可以更新了!", downloadUrl);
                        }
                    }
                } else {
                    // Even after a refusal, the update is still offered after the toast.
                    Toast.makeText(activity, "权限被拒绝了,可能无法进行app更新", Toast.LENGTH_SHORT).show();
                    if (!TextUtils.isEmpty(downloadUrl) && !latestVersion.equals(currentVersion)) {
                        showUpdateDialog("更新", "有新的版本可以更新了!", downloadUrl);
                    }
                }
                break;
        }
    }
}
