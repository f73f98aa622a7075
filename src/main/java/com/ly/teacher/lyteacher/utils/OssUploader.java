package com.ly.teacher.lyteacher.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.bean.NoVipBean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * Puts files into the app's object storage bucket: one HTTP PUT of the file to the bucket URL
 * plus the object key. The file is then public at that same URL.
 */
public class OssUploader {
    private static final String BUCKET_URL = "https://oss8.storage.example/";
    @SuppressLint("StaticFieldLeak")
    private static OssUploader sInstance;
    private final Context context;
    private final OssApi api;

    interface OssApi {
        @PUT
        Observable<ResponseBody> put(@Url String objectKey, @Body RequestBody file);
    }

    private OssUploader(Context context) {
        this.context = context.getApplicationContext();
        api = RetrofitClient.getRetrofit(BUCKET_URL).create(OssApi.class);
    }

    public static synchronized OssUploader getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OssUploader(context);
        }
        return sInstance;
    }

    /**
     * Uploads under TeacherFile/yyyyMMdd/ with a new name. The reply has Code 0 and the file's URL
     * as Data; a failed upload ends the Observable with the error.
     */
    public Observable<NoVipBean> uploadFile(File file) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        String objectKey = "TeacherFile/" + day + "/" + System.currentTimeMillis() + "_" + file.getName();
        return api.put(objectKey, body(file)).map(response -> {
            response.close();
            NoVipBean bean = new NoVipBean();
            bean.setCode(0);
            bean.setData(BUCKET_URL + objectKey);
            return bean;
        });
    }

    /**
     * Uploads the file at localPath as objectKey and reports to the callback on a background
     * thread. The context is not needed beyond the one given to getInstance.
     */
    @SuppressLint("CheckResult")
    public void uploadToOss(Context context, String localPath, String objectKey, UploadCallback callback) {
        api.put(objectKey, body(new File(localPath)))
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    response.close();
                    callback.onProgress(100);
                    callback.onSuccess();
                }, error -> callback.onFailure());
    }

    private static RequestBody body(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
    }
}
