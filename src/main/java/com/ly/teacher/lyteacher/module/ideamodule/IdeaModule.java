/*
 * Declares two reactive calls: uploading a file tagged with a module name, and submitting an idea
 * body.
 */
package com.ly.teacher.lyteacher.module.ideamodule;

import com.ly.teacher.lyteacher.bean.SubmitBean;
import com.ly.teacher.lyteacher.bean.UpFileBean;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.RequestBody;

public interface IdeaModule {
    Observable<UpFileBean> upFile(File file, String module);

    Observable<SubmitBean> submit(RequestBody body);
}
