/*
 * Declares the two reactive network calls behind homework assignment: loading a class's students
 * by token and class id, and posting an assignment body.
 */
package com.ly.teacher.lyteacher.module.assign;

import com.ly.teacher.lyteacher.bean.ClassListBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface AssignModule {
    Observable<ClassListBean> getStudentList(String token, int classId);

    Observable<SaveShoppingBean> assignHomework(RequestBody body);
}
