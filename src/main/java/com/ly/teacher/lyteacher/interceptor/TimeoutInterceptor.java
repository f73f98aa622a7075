/*
 * OkHttp interceptor that lets each request choose its own connect, write and read timeouts: every
 * override header that is present names a preference key, and the integer stored under that key,
 * in seconds, replaces that timeout on the chain before the request goes on.
 */
package com.ly.teacher.lyteacher.interceptor;

import android.text.TextUtils;

import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class TimeoutInterceptor implements Interceptor
{
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException
    {
        Request request = chain.request();
        try
        {
            // 判断接口是否配置自定义超时时间。
            String OVERRIDE_CONNECT_TIMEOUT = request.header("OVERRIDE_CONNECT_TIMEOUT");
            if (!TextUtils.isEmpty(OVERRIDE_CONNECT_TIMEOUT))
                chain = chain.withConnectTimeout(PrefsHelper.getInt2(MyApplication.getInstance(), OVERRIDE_CONNECT_TIMEOUT, 5), TimeUnit.SECONDS);

            String OVERRIDE_WRITE_TIMEOUT = request.header("OVERRIDE_WRITE_TIMEOUT");
            if (!TextUtils.isEmpty(OVERRIDE_WRITE_TIMEOUT))
                chain = chain.withWriteTimeout(PrefsHelper.getInt2(MyApplication.getInstance(), OVERRIDE_WRITE_TIMEOUT, 5), TimeUnit.SECONDS);

            String OVERRIDE_READ_TIMEOUT = request.header("OVERRIDE_READ_TIMEOUT");
            if (!TextUtils.isEmpty(OVERRIDE_READ_TIMEOUT))
                chain = chain.withReadTimeout(PrefsHelper.getInt2(MyApplication.getInstance(), OVERRIDE_READ_TIMEOUT, 5), TimeUnit.SECONDS);

        } catch (Throwable ignored)
        {
        }
        // Any failure while reading overrides is swallowed, so the request still goes ahead with
        // whichever overrides were applied before the failure.
        return chain.proceed(request);
    }
}
