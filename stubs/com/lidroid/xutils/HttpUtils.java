// Stand-in for xUtils 2 (com.lidroid.xutils, xUtils-2.6.14 jar), never on Maven Central: only the members this app calls; downloads go through OkHttp.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a file on OkHttp's background threads; every callback runs on the main
 * thread. With autoResume an existing partial file is continued with a Range request (a 416 answer
 * means the file is already complete and is reported as a failure with the message
 * "maybe the file has downloaded completely", as callers expect). With autoRename the file takes
 * the name from the response's Content-Disposition header, if any.
 */
public class HttpUtils {
    private static final String COMPLETE_MESSAGE = "maybe the file has downloaded completely";
    /**
     * Progress reaches onLoading at most once per 200 ms here, plus one final report, whatever the
     * callback asks for; in xUtils the callback sets its own rate, one second by default.
     */
    private static final long PROGRESS_INTERVAL_MS = 200;
    private static final Pattern FILE_NAME = Pattern.compile("filename\\*?=\"?(?:UTF-8'')?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);

    private static OkHttpClient sClient;

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder().addInterceptor(HttpUtils::toBackend).build();
        }
        return sClient;
    }

    /**
     * With the system property lyteacher.backend set (the app's stand-in backend, as for its
     * Retrofit client), the request goes to that scheme, host and port; the Host header keeps the
     * original host. Read on every request.
     */
    private static Response toBackend(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String backend = System.getProperty("lyteacher.backend");
        HttpUrl target = backend == null || backend.isEmpty() ? null : HttpUrl.parse(backend);
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        String host = url.port() == HttpUrl.defaultPort(url.scheme()) ? url.host() : url.host() + ":" + url.port();
        HttpUrl local = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(local).header("Host", host).build());
    }

    public HttpHandler<File> download(String url, String target, RequestCallBack<File> callback) {
        return download(url, target, false, false, callback);
    }

    public HttpHandler<File> download(String url, String target, boolean autoResume, RequestCallBack<File> callback) {
        return download(url, target, autoResume, false, callback);
    }

    public HttpHandler<File> download(String url, final String target, final boolean autoResume,
                                      final boolean autoRename, final RequestCallBack<File> callback) {
        final File targetFile = new File(target);
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(url);
        } catch (RuntimeException e) {
            // A null or malformed URL: fail like a request that got no answer.
            HttpHandler<File> handler = new HttpHandler<>(null);
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onStart();
                        callback.onFailure(new HttpException(e), message(e));
                    }
                }
            });
            return handler;
        }
        final long existing = autoResume && targetFile.isFile() ? targetFile.length() : 0;
        if (existing > 0) {
            builder.header("Range", "bytes=" + existing + "-");
        }
        Call call = client().newCall(builder.build());
        final HttpHandler<File> handler = new HttpHandler<>(call);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null && !handler.isCancelled()) {
                    callback.onStart();
                }
            }
        });
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(handler, callback, new HttpException(e), message(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    int code = response.code();
                    if (code == 416) {
                        fail(handler, callback, new HttpException(code, COMPLETE_MESSAGE), COMPLETE_MESSAGE);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        String msg = response.message();
                        fail(handler, callback, new HttpException(code, msg), msg);
                        return;
                    }
                    File file = save(response, targetFile, code == 206 ? existing : 0, handler, callback);
                    if (autoRename) {
                        file = rename(file, response.header("Content-Disposition"));
                    }
                    final ResponseInfo<File> info = new ResponseInfo<>(file);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback == null) {
                                return;
                            }
                            if (handler.isCancelled()) {
                                callback.onCancelled();
                            } else {
                                callback.onSuccess(info);
                            }
                        }
                    });
                } catch (IOException e) {
                    fail(handler, callback, new HttpException(e), message(e));
                } finally {
                    response.close();
                }
            }
        });
        return handler;
    }

    private static File save(Response response, File file, long offset, final HttpHandler<File> handler,
                             final RequestCallBack<File> callback) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        ResponseBody body = response.body();
        final long total = body.contentLength() < 0 ? -1 : body.contentLength() + offset;
        long current = offset;
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, offset > 0)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (handler.isCancelled()) {
                    throw new IOException("Canceled");
                }
                out.write(buffer, 0, n);
                current += n;
                long now = System.currentTimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    progress(handler, callback, total, current);
                }
            }
        }
        progress(handler, callback, total < 0 ? current : total, current);
        return file;
    }

    private static void progress(final HttpHandler<File> handler, final RequestCallBack<File> callback,
                                 final long total, final long current) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null && !handler.isCancelled()) {
                    callback.onLoading(total, current, false);
                }
            }
        });
    }

    private static File rename(File file, String disposition) {
        if (disposition == null) {
            return file;
        }
        Matcher m = FILE_NAME.matcher(disposition);
        if (!m.find()) {
            return file;
        }
        String name = new File(m.group(1).trim()).getName();
        if (name.isEmpty() || name.equals(file.getName())) {
            return file;
        }
        File renamed = new File(file.getParentFile(), name);
        return file.renameTo(renamed) ? renamed : file;
    }

    private static void fail(final HttpHandler<File> handler, final RequestCallBack<File> callback,
                             final HttpException error, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (handler.isCancelled()) {
                    callback.onCancelled();
                } else {
                    callback.onFailure(error, msg);
                }
            }
        });
    }

    private static String message(Exception e) {
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
