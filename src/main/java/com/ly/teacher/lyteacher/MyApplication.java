/*
 * Sets up the process-wide application object: on creation it records a static instance, installs
 * an RxJava error handler, replaces the default HTTPS socket factory and hostname verifier with
 * wrappers over the platform defaults, starts third-party SDKs, configures the crash-restart
 * screen and reports privacy consent to MobSDK. Most SDK startup is gated by a stored preference,
 * so those SDKs start only when that flag is false. A video caching proxy is created lazily and
 * handed out through a static accessor that casts the application context back to this class.
 */
package com.ly.teacher.lyteacher;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.Utils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.ly.teacher.lyteacher.ui.activity.LoginActivity;
import com.ly.teacher.lyteacher.utils.GlideImageLoader;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.PushInitializer;
import com.ly.teacher.lyteacher.widget.PermissionEventHandler;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.event.EventProcessFactory;
import com.qiyukf.unicorn.api.event.SDKEvents;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.utils.UMUtils;

import io.reactivex.plugins.RxJavaPlugins;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import me.goldze.mvvmhabit.base.BaseApplication;

public class MyApplication extends MultiDexApplication {
    /**
     * Assigned at the start of onCreate; before that getInstance returns null.
     */
    private static MyApplication instance;
    /**
     * Null until the first getProxyCacheServer call, then reused for the life of the process.
     */
    private HttpProxyCacheServer proxyCacheServer;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Accepts any Context because it resolves the application context, which must be this class or
     * the cast throws. The first call builds the server and stores it; later calls return the same
     * instance.
     */
    public static HttpProxyCacheServer getProxyCacheServer(Context context) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        HttpProxyCacheServer proxy = app.proxyCacheServer;
        return proxy == null ? (app.proxyCacheServer = app.newProxyCacheServer()) : proxy;
    }

    private HttpProxyCacheServer newProxyCacheServer() {
        return new HttpProxyCacheServer(this);
    }

    //https证书的认证
    public static void initHttpsTrust() {
        try {
            // Passing a null KeyStore to init makes the factory use the platform's default
            // certificates.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // Assumes the first manager is an X509TrustManager; any exception here is swallowed
            // below, and the defaults stay unchanged because they are replaced only later.
            final X509TrustManager defaultTrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            final HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

            // Every check delegates to the default manager, so certificates are judged exactly as
            // the platform would judge them.
            X509TrustManager myX509TrustManager = new X509TrustManager() {

                public X509Certificate[] getAcceptedIssuers() {
                    return defaultTrustManager.getAcceptedIssuers();
                }

                public void checkServerTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                    defaultTrustManager.checkServerTrusted(chain, authType);
                }

                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    defaultTrustManager.checkClientTrusted(chain, authType);
                }
            };

            SSLContext sslContext = null;

            sslContext = SSLContext.getInstance("TLS");

            // A null key manager array means no client certificate is offered.
            sslContext
                    .init(null, new TrustManager[]{myX509TrustManager}, new SecureRandom());
            // Changes the process-wide defaults, so it affects every HttpsURLConnection created
            // afterwards.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext
                    .getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {

                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // Calls the verifier captured before the default was replaced, so the new
                    // default never calls back into itself.
                    return defaultHostnameVerifier.verify(hostname, session);
                }

            });
        } catch (Exception e) {
        }
    }

    private void initSdks() {
        // Runs unconditionally, unlike the initialisation inside the check below.
        PushInitializer.preInit(this);
        // The flag defaults to true when it was never stored, so on a fresh install the SDKs below
        // are skipped here.
        if (!PrefsHelper.getBoolean2(this, "isShowSplash", true)) {
            Unicorn.init(this, "YOUR_UNICORN_APP_KEY", createYsfOptions(), new GlideImageLoader(this));
            MobSDK.init(this);
            QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean b) {

                }

                @Override
                public void onCoreInitFinished() {

                }
            });
            //first progress init push sdk
            boolean isMainProcess = UMUtils.isMainProgress(this);
            // Push registration happens only in the main process, on a separate thread so onCreate
            // does not wait for it.
            if (isMainProcess) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PushInitializer.initPush(getApplicationContext());
                    }
                }).start();
            }
        }
    }

    public static YSFOptions createYsfOptions() {
        YSFOptions ysfOptions = new YSFOptions();
        /**
         * 配置通知栏消息
         */
        ysfOptions.statusBarNotificationConfig = new StatusBarNotificationConfig();
        ysfOptions.sdkEvents = new SDKEvents();
        // The SDK gets a custom handler only for event type 5; every other type yields null.
        ysfOptions.sdkEvents.eventProcessFactory = new EventProcessFactory() {
            @Override
            public UnicornEventBase eventOf(int eventType) {
                if (eventType == 5) {
                    return new PermissionEventHandler();
                }
                return null;
            }
        };
        return ysfOptions;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Undeliverable RxJava errors are printed instead of reaching RxJava's default handler,
        // which passes them to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        Utils.init(this);
        // Runs before initSdks so HTTPS connections opened through HttpsURLConnection during SDK
        // setup already use the new defaults.
        initHttpsTrust();
        initSdks();
        BaseApplication.setApplication(this);
        me.goldze.mvvmhabit.utils.KLog.init(true);
        //崩溃重启捕获类的设置
        me.goldze.mvvmhabit.crash.CaocConfig.Builder config = me.goldze.mvvmhabit.crash.CaocConfig.Builder.create();
        config.backgroundMode(me.goldze.mvvmhabit.crash.CaocConfig.BACKGROUND_MODE_SILENT);
        config.enabled(true);
        config.showErrorDetails(true);
        config.showRestartButton(true);
        config.trackActivities(true);
        config.minTimeBetweenCrashesMs(2000);
        config.errorDrawable(R.mipmap.ic_launcher);
        config.restartActivity(LoginActivity.class);
        config.apply();
        // Consent is reported as granted on every launch; both callbacks only log the outcome and
        // change no state.
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void object) {
                Log.d("MyApplication","隐私协议授权结果提交：成功");
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.d("MyApplication","隐私协议授权结果提交：失败");
            }
        });
    }
}
