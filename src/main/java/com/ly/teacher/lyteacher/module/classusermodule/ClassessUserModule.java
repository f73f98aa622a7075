/*
 * Declares reactive calls that post a body to delete a student or reset a password, each emitting
 * its own result bean.
 */
package com.ly.teacher.lyteacher.module.classusermodule;

import com.ly.teacher.lyteacher.bean.DeleteBean;
import com.ly.teacher.lyteacher.bean.ResetPswBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ClassessUserModule {
    Observable<DeleteBean> deleteStudent(RequestBody body);

    Observable<ResetPswBean> resetPsw(RequestBody body);
}
