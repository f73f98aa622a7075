package com.ly.teacher.lyteacher.network;

import com.ly.teacher.lyteacher.api.ExamApiservice;
import com.ly.teacher.lyteacher.api.RetrofitClient;

/**
 * Builds services on the exam API base; MyFactory uses it for its ExamApiservice.
 */
public class MyRetrofit {

    public static <S> S createService(Class<S> serviceClass) {
        return RetrofitClient.getRetrofit(ExamApiservice.BASEURL).create(serviceClass);
    }
}
