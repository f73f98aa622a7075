package com.ly.teacher.lyteacher.api;

import com.ly.teacher.lyteacher.network.RxSchedulers;

import io.reactivex.ObservableTransformer;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per base URL, all on one OkHttp client with Gson replies and Observable calls.
 * Methods with absolute URLs ignore the base they were built on.
 */
public class RetrofitClient {
    /**
     * System property with the address of a stand-in backend, e.g. "http://127.0.0.1:8080/".
     * While it is set, every request goes to that scheme, host and port with its path and query
     * unchanged, and its Host header keeps the host it was meant for. Unset, URLs stay as given.
     */
    public static final String BACKEND_PROPERTY = "lyteacher.backend";

    /**
     * Raw on purpose: compose() then returns the Observable type its caller declares.
     */
    @SuppressWarnings("rawtypes")
    public static final ObservableTransformer sObservableTransformer = RxSchedulers.applySchedulers();

    private static final Map<String, Retrofit> RETROFITS = new ConcurrentHashMap<>();
    private static OkHttpClient sClient;

    public static Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = RETROFITS.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            RETROFITS.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    private static synchronized OkHttpClient okHttpClient() {
        if (sClient == null) {
            // The property is read per request, so a backend started after this client still
            // receives the calls.
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(RetrofitClient::toBackend)
                    .build();
        }
        return sClient;
    }

    private static Response toBackend(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String backend = System.getProperty(BACKEND_PROPERTY);
        HttpUrl target = backend == null || backend.isEmpty() ? null : HttpUrl.parse(backend);
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        String host = url.port() == HttpUrl.defaultPort(url.scheme())
                ? url.host() : url.host() + ":" + url.port();
        HttpUrl local = url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder().url(local).header("Host", host).build());
    }
}
