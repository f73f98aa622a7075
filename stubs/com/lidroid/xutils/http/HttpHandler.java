// Stand-in for xUtils 2 (com.lidroid.xutils, xUtils-2.6.14 jar), never on Maven Central: only the members this app calls; downloads go through OkHttp.
package com.lidroid.xutils.http;

import okhttp3.Call;

/** The running download; {@link #cancel()} stops it, and the callback then gets onCancelled. */
public class HttpHandler<T> {
    private final Call call;
    private volatile boolean cancelled;

    /** {@code call} is null for a download that failed before it could start. */
    public HttpHandler(Call call) {
        this.call = call;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
    }
}
