/*
 * Lazily builds one ExamApiservice through MyRetrofit.createService and returns that same cached
 * instance on every later call.
 */
package com.ly.teacher.lyteacher.network;

import com.ly.teacher.lyteacher.api.ExamApiservice;

public class MyFactory {
    protected static final Object monitor = new Object();

    public static ExamApiservice sharedSingleton = null;

    public static ExamApiservice getSharedSingleton() {
        // Checking and assigning under one lock keeps two threads that call at the same time from
        // each creating a service.
        synchronized (monitor) {
            if (sharedSingleton == null) {
                sharedSingleton = MyRetrofit.createService(ExamApiservice.class);
            }
            return sharedSingleton;
        }
    }
}
