/*
 * An Application stub that installs MultiDex and sets up the Sophix patch manager in
 * attachBaseContext. The manager is given the app's version name and a callback that logs load
 * results; the class named in @SophixEntry is given as the application class.
 */
package com.ly.teacher.lyteacher;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

public class SophixStubApplication extends SophixApplication {
    @Keep
    @SophixEntry(MyApplication.class)
    static class RealApplicationStub {
    }
    private void initSophix() {
        // "0.0.0" is kept if the version name cannot be read.
        String appVersion = "0.0.0";
        try {
            appVersion = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0)
                    .versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(null, null, null)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub((mode, code, info, handlerCode) -> {
                    // Only codes 1 and 12 are logged, with the messages shown; every other result
                    // is ignored.
                    if (code == 1) {
                        Log.i("SophixStubApplication", "sophix load patch success!");
                    } else if (code == 12) {
                        Log.i("SophixStubApplication", "sophix preload patch success. restart app to make effect.");
                    }
                }).initialize();
    }
    @Override
    protected void attachBaseContext(Context base) {
        // super runs first so that this object has a base context before getPackageManager and
        // getPackageName are called in initSophix.
        super.attachBaseContext(base);
        MultiDex.install(this); //解决方法数过多问题
        // Sophix is set up after MultiDex.install.
        initSophix();
    }
}
