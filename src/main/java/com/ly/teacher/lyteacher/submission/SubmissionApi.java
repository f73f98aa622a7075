/*
 * Posts feedback and uploads files. submit forwards a ready RequestBody to the user-service base
 * URL. uploadFile builds its own multipart request, with one file part and one text field, and
 * sends it to a separate upload base URL.
 */
package com.ly.teacher.lyteacher.submission;

import com.ly.teacher.lyteacher.bean.SubmitBean;
import com.ly.teacher.lyteacher.bean.UpFileBean;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SubmissionApi {
//    创建传递到服务器的参数
    private RequestBody createTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }
    //上传意见反馈
    public Observable<SubmitBean> submit(RequestBody requestBody) {
        return RetrofitClient.getRetrofit("https://user.school-service.example/usermediate/")
                .create(ApiService.class).submit(requestBody).map(new Function<SubmitBean, SubmitBean>() {
                    @Override
                    public SubmitBean apply(SubmitBean submitBean) throws Exception {
                        return submitBean;
                    }
                }).compose(RetrofitClient.sObservableTransformer);
    }

    //上传文件
    public Observable<UpFileBean> uploadFile(File file,String moudle){
        // The file must not be null, because its contents become the part body and its getName()
        // supplies the upload file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",file.getName(),requestBody);
        Map<String,RequestBody> map = new HashMap<>();
        // String concatenation turns a null moudle into the text "null", so the Module field is
        // always sent.
        RequestBody module = createTextBody(""+moudle);
        map.put("Module",module);
        // The upload goes to its own base URL, not the user-service one used by submit, and the
        // reply passes through the same identity map and shared transformer.
        return RetrofitClient.getRetrofit("https://upload.school-service.example/").create(ApiService.class).uploadFile(part,map).map(new Function<UpFileBean, UpFileBean>() {
            @Override
            public UpFileBean apply(UpFileBean upFileBean) throws Exception {
                return upFileBean;
            }
        }).compose(RetrofitClient.sObservableTransformer);
    }

}
