/*
 * Callbacks for a file upload result and a submit result, with one shared failure callback,
 * onFiled.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.SubmitBean;
import com.ly.teacher.lyteacher.bean.UpFileBean;

public interface IdeaView {
    void  onFiled(Throwable e);

    void onSuccessUpFile(UpFileBean upFileBean);


    void onsuccessSubmit(SubmitBean submitBean);
}
