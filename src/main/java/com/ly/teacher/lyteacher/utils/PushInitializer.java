package com.ly.teacher.lyteacher.utils;

import android.content.Context;
import android.util.Log;

import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * Umeng push set-up in two steps: preInit at every start (records the keys, sends nothing, so it
 * may run before the user agrees to the privacy policy) and initPush once the user has agreed.
 */
public class PushInitializer {
    private static final String TAG = "PushInitializer";
    private static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    private static final String CHANNEL = "Umeng";

    public static void preInit(Context context) {
        UMConfigure.preInit(context, APP_KEY, CHANNEL);
    }

    /**
     * Registers this device with Umeng. Skipped while the app is pointed at a stand-in backend
     * (RetrofitClient.BACKEND_PROPERTY), since Umeng's own servers have no stand-in.
     */
    public static void initPush(Context context) {
        if (System.getProperty(RetrofitClient.BACKEND_PROPERTY) != null) {
            return;
        }
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET);
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "push registered: " + deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                Log.e(TAG, "push registration failed: " + code + " " + message);
            }
        });
    }
}
