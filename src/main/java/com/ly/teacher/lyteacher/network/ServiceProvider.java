package com.ly.teacher.lyteacher.network;

import com.ly.teacher.lyteacher.api.ApiService2;
import com.ly.teacher.lyteacher.api.RetrofitClient;

/**
 * Holds the one ApiService2 that the base screens share as sSharedApi or api.
 */
public class ServiceProvider {
    /**
     * Most ApiService2 methods carry absolute URLs. Its relative paths (teacher/*, shopping/*,
     * HomeworkCheck/*, Scale/*, ...) belong to the teacher API, so they resolve against its base.
     */
    private static final String BASE_URL = "https://teacherapi.example/api/";
    private static ApiService2 sService;

    public static synchronized ApiService2 getService() {
        if (sService == null) {
            sService = RetrofitClient.getRetrofit(BASE_URL).create(ApiService2.class);
        }
        return sService;
    }
}
