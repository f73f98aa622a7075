/*
 * Callbacks for loading subject and listener question lists and for saving or removing shopping
 * entries; only saving has its own failure callback.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.bean.SubjectQuestionListBean;

public interface SubjectView {

    void onFaild(Throwable e);

    void onSuccessGetQuestionList(SubjectQuestionListBean subjectQuestionListBean);

    void onsuccessSaveShopping(SaveShoppingBean saveShoppingBean);

    void onFaildSaveShopping(Throwable e);

    void onSuccessGetListForListener(ListenerQuestionListBean saveShoppingBean);

    /**
     * Removal success reuses SaveShoppingBean as its result type, as saving does.
     */
    void onSuccessRemoveShopping(SaveShoppingBean saveShoppingBean);

}
