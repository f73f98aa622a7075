/*
 * Uploads an attachment and submits an idea. upFile wraps the file as a multipart part named file
 * and sends the module string as a separate text/plain part under the Module key, to an upload
 * base URL. submit posts a prepared body to another base URL. Both methods map the response to
 * itself and apply RetrofitClient's shared transformer.
 */
package com.ly.teacher.lyteacher.module.ideamodule;

import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.bean.SubmitBean;
import com.ly.teacher.lyteacher.bean.UpFileBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IdeaModuleImp implements IdeaModule {

    /**
     * Wraps a string as a text/plain body so it can be sent as a named multipart field.
     */
    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Override
    public Observable<UpFileBean> upFile(File file, String module) {
        // OkHttp reads the file only when the request body is written, not here, so the file must
        // still exist at that time.
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // file.getName() supplies the filename sent with the part under the form field file.
        MultipartBody.Part fileParam = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
        HashMap<String, RequestBody> params = new HashMap<>();
        // Concatenating with an empty string turns a null module into the text "null" instead of
        // failing.
        params.put("Module", toRequestBody("" + module));
        return RetrofitClient.getRetrofit("https://upload.school.example/")
                .create(ApiService.class)
                .UpFile(fileParam, params)
                .map(new Function<UpFileBean, UpFileBean>() {
                    @Override
                    public UpFileBean apply(UpFileBean upFileBean) throws Exception {
                        return upFileBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }

    @Override
    public Observable<SubmitBean> submit(RequestBody body) {
        // The caller's body is forwarded unchanged to a different base URL than upFile uses.
        return RetrofitClient.getRetrofit("https://user.school.example/usermediate/")
                .create(ApiService.class)
                .submit(body)
                .map(new Function<SubmitBean, SubmitBean>() {
                    @Override
                    public SubmitBean apply(SubmitBean submitBean) throws Exception {
                        return submitBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }
}
