/*
 * Opens the system installer when the user taps the download-finished notification, taking the APK
 * path from the "url" extra that the service put in the PendingIntent. The path is first checked
 * against the app's download folder, then exposed through a FileProvider URI from Android N or a
 * file URI on older versions.
 */
package com.ly.teacher.lyteacher.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * 点击下载完成的通知后打开安装界面
 */
public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();
        String url = intent.getStringExtra("url");
        // Returns silently for any path that is not inside the download folder.
        if (!isInDownloadDir(context, url)) {
            return;
        }
        Intent handlerIntent = new Intent("android.intent.action.VIEW");
        // NEW_TASK is needed because a receiver has no activity task; the grants let the installer
        // open the content URI.
        handlerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        System.out.println(url);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.ly.teacher.lyteacher.Fileprovider", new File(url));
            handlerIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            handlerIntent.setDataAndType(Uri.fromFile(new File(url)), "application/vnd.android.package-archive");
        }
        context.startActivity(handlerIntent);
    }

    /**
     * Recomputes the service's download folder from the external cache directory and accepts only
     * paths whose canonical form starts with it plus a separator. A missing cache directory, an
     * empty path or an I/O error gives false.
     */
    private static boolean isInDownloadDir(Context context, String path) {
        File cacheDir = context.getApplicationContext().getExternalCacheDir();
        if (cacheDir == null || path == null || path.isEmpty()) {
            return false;
        }
        try {
            String base = new File(cacheDir.getAbsolutePath() + "/teacher/download/").getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
