/*
 * Callbacks that hand a class's student list or the result of assigning homework or clearing all
 * items, each with a failure callback.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.ClassListBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;

public interface AssignView {
    void onFaild(Throwable e);

    void onSuccessGetStudentList(ClassListBean classListBean);

    void onSuccessAssignHomework(SaveShoppingBean saveShoppingBean);

    void onFaildAssignHomework(Throwable e);

    void onSuccessRemoveAll(SaveShoppingBean saveShoppingBean);

    void onFaildRemoveAll(Throwable e);
}
