/*
 * Lets a single request change its own OkHttp timeouts. Three marker headers may each carry the
 * name of a preference key; the interceptor reads the integer stored under that key and builds a
 * chain with that connect, write or read timeout in seconds before proceeding. A header that is
 * absent or empty leaves the matching client timeout as it was.
 */
package com.ly.teacher.lyteacher.interceptor;

import android.text.TextUtils;

import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OverrideTimeoutInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request req = chain.request();
        // Each withConnectTimeout, withWriteTimeout and withReadTimeout call returns a new chain,
        // so chain is reassigned to carry earlier overrides forward; any throwable from a header
        // or preference lookup is swallowed, and the request proceeds with whatever overrides were
        // set before it.
        try {
            // The header value names the preference key that holds the timeout in seconds
            String ctm = req.header("OVERRIDE_CONNECT_TIMEOUT");
            if (!TextUtils.isEmpty(ctm)) {
                // For example, if the header names a key that stores 30, the connect timeout
                // becomes 30 seconds; 5 is the default argument passed to the lookup.
                int newCtm = PrefsHelper.getInt2(MyApplication.getInstance(), ctm, 5);
                chain = chain.withConnectTimeout(newCtm, TimeUnit.SECONDS);
            }

            String wtm = req.header("OVERRIDE_WRITE_TIMEOUT");
            if (!TextUtils.isEmpty(wtm)) {
                int newWtm = PrefsHelper.getInt2(MyApplication.getInstance(), wtm, 5);
                chain = chain.withWriteTimeout(newWtm, TimeUnit.SECONDS);
            }

            String rtm = req.header("OVERRIDE_READ_TIMEOUT");
            if (!TextUtils.isEmpty(rtm)) {
                int newRtm = PrefsHelper.getInt2(MyApplication.getInstance(), rtm, 5);
                chain = chain.withReadTimeout(newRtm, TimeUnit.SECONDS);
            }
        } catch (Throwable t) {
        }

        // Proceeds with the original request, headers included, on the possibly adjusted chain, so
        // the new timeouts apply only to this call.
        return chain.proceed(req);
    }
}
