/*
 * Downloads an APK named in a start command into the app's external cache, shows progress in a
 * notification, and opens the system installer when the file is ready. onCreate fixes the download
 * directory. onStartCommand stamps a start time that names the target file, starts the download,
 * and registers a receiver for the app-internal "dwj.reciver" action. The download callbacks share
 * the notification manager and builder created in onStart, and every notify and cancel uses id
 * 65536. On completion the file path travels by broadcast to the inner receiver, which checks that
 * the path lies inside the download directory before launching the installer, and the service then
 * stops itself.
 */
package com.ly.teacher.lyteacher.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ly.teacher.lyteacher.R;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 下载服务
 */
public class DownAPKService extends Service {
    /**
     * Set by the first startDownload call and never reset here, so it acts as the guard that
     * allows one download per service instance; onCancelled also uses it.
     */
    private HttpHandler<File> downloadHandler;
    /**
     * Absolute path ending in a separator, filled by initDownloadDir in onCreate. The download
     * target, both install paths and isInDownloadDir are all built on it.
     */
    private String downloadDir = "";
    /**
     * Millisecond timestamp taken on each start command. It names the APK file, and onFailure
     * rebuilds the target path from its current value.
     */
    private long startTime;
    private String apkUrl = "";

    /**
     * Fetched in the download's onStart callback; the later callbacks rely on onStart having run
     * first.
     */
    private NotificationManager notificationManager = null;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Built from the creation time, so each service instance registers its channel under a new id.
     */
    String channelId = System.currentTimeMillis() + "";
    String channelName = "Default Channel";

    /**
     * Does nothing when a handler already exists. Otherwise it starts the library download to
     * savePath and wires the callbacks: onStart creates the notification, onLoading updates it,
     * and onSuccess or onFailure finish the job and stop the service.
     */
    private void startDownload(final String downloadUrl, final String savePath) {
        if (downloadHandler == null) {
            HttpUtils http = new HttpUtils();

            downloadHandler = http.download(downloadUrl, savePath, true,
                    true, new RequestCallBack<File>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            System.out.println("开始下载文件");
                            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                            // Before Android O a notification needs no channel. From O on, the
                            // builder must be tied to the channel created here, which has low
                            // importance and vibration turned off so progress updates stay quiet.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
                                notificationChannel.setLightColor(Color.GREEN);  //指示灯颜色
                                notificationChannel.enableVibration(false);   //是否振动
                                long [] noVibrate = {0};
                                notificationChannel.setVibrationPattern(noVibrate);
                                notificationManager.createNotificationChannel(notificationChannel);
                                notificationBuilder = new NotificationCompat.Builder(DownAPKService.this.getApplicationContext(), channelId);
                            } else {
                                notificationBuilder = new NotificationCompat.Builder(DownAPKService.this.getApplicationContext());
                            }
                            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                            notificationBuilder.setTicker("正在下载新版本");

                            notificationBuilder.setContentTitle(getAppName());
                            notificationBuilder.setContentText("正在下载,请稍后...");
                            notificationBuilder.setNumber(0);
                            notificationBuilder.setDefaults(8);
                            notificationBuilder.setAutoCancel(true);
                            // Posts the first notification. Every later notify and cancel uses
                            // this same id, so each update replaces it in place.
                            notificationManager.notify(65536, notificationBuilder.build());
                        }

                        @Override
                        public void onLoading(long total, long current,
                                              boolean isUploading) {
                            super.onLoading(total, current, isUploading);
                            System.out.println("文件下载中");
                            // Both byte counts are narrowed to int for the progress bar and the
                            // percentage text.
                            int cur = Long.valueOf(current).intValue();
                            int tol = Long.valueOf(total).intValue();
                            notificationBuilder.setProgress(tol, cur, false);
                            // For example, 512 of 2048 bytes shows the bar a quarter full with
                            // "25.00%" as the content info.
                            notificationBuilder.setContentInfo(formatProgress(cur, tol));
                            notificationManager.notify(65536, notificationBuilder.build());
                        }

                        @Override
                        public void onSuccess(ResponseInfo<File> responseInfo) {
                            System.out.println("文件下载完成");
                            // Tapping the finished notification sends the saved path to
                            // NotificationClickReceiver, which does its own path check before
                            // opening the installer. From Android 12 a PendingIntent must declare
                            // its mutability, so FLAG_IMMUTABLE is passed there and 0 on older
                            // versions.
                            Intent intent = new Intent(DownAPKService.this, NotificationClickReceiver.class);
                            intent.putExtra("url", responseInfo.result.getPath());
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(DownAPKService.this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0);
                            notificationBuilder.setContentText("下载完成,请点击安装");
                            notificationBuilder.setContentIntent(pendingIntent);
                            notificationManager.notify(65536, notificationBuilder.build());
                            //震动提示
                            Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                            vibrator.vibrate(1000);
                            //发送广播
                            Intent intent1 = new Intent();
                            intent1.setAction("dwj.reciver");
                            intent1.setPackage(getPackageName());
                            intent1.putExtra("url", responseInfo.result.getPath());
                            sendBroadcast(intent1);


                            // Removes the notification and ends the service; stopping leads to
                            // onDestroy, where the receiver is unregistered.
                            notificationManager.cancel(65536);
                            DownAPKService.this.stopSelf();
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            System.out.println("文件下载失败");
                            // The code treats this library message as meaning the target file is
                            // already complete, so it offers the installer for the path rebuilt
                            // from downloadDir and startTime instead of reporting an error. Every
                            // other failure just clears the notification and shows a toast.
                            if (msg.equals("maybe the file has downloaded completely")) {
                                Intent handlerIntent = new Intent("android.intent.action.VIEW");
                                System.out.println(downloadDir + startTime + ".apk");
                                Uri uri;
                                // From Android N a file URI cannot be handed to another app, so a
                                // FileProvider content URI with read and write grants is used.
                                // Older versions get a plain file URI.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                    uri = FileProvider.getUriForFile(getApplicationContext(), "com.ly.teacher.lyteacher.Fileprovider", new File(downloadDir + startTime + ".apk"));
                                    handlerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    handlerIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                                } else {
                                    handlerIntent.setDataAndType(Uri.fromFile(new File(downloadDir + startTime + ".apk")), "application/vnd.android.package-archive");
                                }

                                handlerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                PendingIntent mainPendingIntent = PendingIntent.getActivity(DownAPKService.this, 0, handlerIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0);
                                notificationBuilder.setContentText("下载完成,请点击安装");
                                notificationBuilder.setContentIntent(mainPendingIntent);
                                notificationManager.notify(65536, notificationBuilder.build());
                                //震动提示
                                Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                                vibrator.vibrate(1000);
                                //发送广播
                                Intent intent1 = new Intent();
                                intent1.setAction("dwj.reciver");
                                intent1.setPackage(getPackageName());
                                intent1.putExtra("url", downloadDir + startTime + ".apk");
                                sendBroadcast(intent1);

                                notificationManager.cancel(65536);
                            } else {
                                notificationManager.cancel(65536);
                                Toast.makeText(getApplicationContext(), "下载失败，请检查网络！", Toast.LENGTH_SHORT).show();
                            }

                            // Reached after both branches, so the service stops after any failure.
                            DownAPKService.this.stopSelf();
                        }

                        @Override
                        public void onCancelled() {
                            super.onCancelled();
                            System.out.println("文件下载结束，停止下载器");
                            downloadHandler.cancel();
                        }
                    });
        }
    }

    /**
     * Reads the app's label from the package manager for use as the notification title.
     */
    private String getAppName() {
        PackageManager pManager = null;
        ApplicationInfo appInfo = null;
        try {
            pManager = getApplicationContext().getPackageManager();
            appInfo = pManager.getApplicationInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return (String) pManager.getApplicationLabel(appInfo);
    }

    /**
     * Accepts only paths that resolve inside downloadDir. Both sides are canonicalised, so ".."
     * segments and links are resolved first, and the base gets a trailing separator. With base
     * "/c/teacher/download/", the path "/c/teacher/download/../x.apk" becomes "/c/teacher/x.apk"
     * and is rejected, as is a sibling such as "/c/teacher/download2/x.apk". Null or empty input
     * and I/O errors return false.
     */
    private boolean isInDownloadDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            String base = new File(downloadDir).getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Gives the ratio of current to total as a percentage with two decimals; for example, 512 of
     * 2048 gives 0.25, shown as "25.00%".
     */
    private String formatProgress(int current, int total) {
        double d = ((double) current) * 1.0d / ((double) total);
        return new DecimalFormat("0.00%").format(d);
    }

    /**
     * 初始化存储路径.
     */
    private void initDownloadDir() {
        // Lives under the app's external cache directory. The trailing slash lets callers append a
        // file name directly.
        downloadDir = getApplicationContext().getExternalCacheDir().getAbsolutePath() + "/teacher/download/";
        File dir = new File(downloadDir);
        if (!dir.exists()) {
            // Creates any missing parent folders as well.
            dir.mkdirs();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before any onStartCommand, so downloadDir is set before a target path is
        // built from it.
        initDownloadDir();// 初始化存储路径.
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so this returns null and the service is used only through
        // start commands.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in onStartCommand. The null check covers a service
        // destroyed before any start command registered one.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.out.println("onStartCommand");
        if (intent != null) {
            // The download URL arrives as the "apk" extra. With a null intent or an empty URL no
            // download starts, but the receiver below is still registered.
            apkUrl = intent.getStringExtra("apk");
            if (!TextUtils.isEmpty(apkUrl)) {
                try {

                    // Each start stamps a new time, so the target becomes downloadDir plus that
                    // value plus ".apk"; for example, startTime 12345 gives
                    // ".../teacher/download/12345.apk".
                    startTime = System.currentTimeMillis();
                    startDownload(apkUrl, downloadDir + startTime + ".apk");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Registered once per service; onDestroy unregisters it.
        if (receiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("dwj.reciver");
            receiver = new MyBrodcastReciver();
            // The broadcast comes only from this app, so the receiver is not exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, filter);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Created and registered on the first onStartCommand, then unregistered and cleared in
     * onDestroy.
     */
    private MyBrodcastReciver receiver;

    /**
     * Opens the system package installer for a downloaded APK whose path arrives in the "url"
     * extra.
     */
    public class MyBrodcastReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction();
            String url = intent.getStringExtra("url");
            // Rejects any path outside the download directory, null included, before it is wrapped
            // in a URI.
            if (!isInDownloadDir(url)) {
                return;
            }
            Intent handlerIntent = new Intent("android.intent.action.VIEW");
            // NEW_TASK is needed because the activity is started from a service context; the grant
            // flags let the installer read the content URI.
            handlerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            System.out.println(url);
            Uri uri;
            // Uses the same version split as onFailure: a FileProvider content URI from Android N,
            // a file URI before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(DownAPKService.this.getApplicationContext(), "com.ly.teacher.lyteacher.Fileprovider", new File(url));
                handlerIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                handlerIntent.setDataAndType(Uri.fromFile(new File(url)), "application/vnd.android.package-archive");
            }
            startActivity(handlerIntent);
        }
    }

}
