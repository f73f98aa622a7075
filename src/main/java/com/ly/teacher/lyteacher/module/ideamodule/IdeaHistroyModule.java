/*
 * Declares a paged reactive query for idea history, taking isShowDeal, pageIndex and showCount.
 */
package com.ly.teacher.lyteacher.module.ideamodule;

import com.ly.teacher.lyteacher.bean.IdeaHistroyBean;

import io.reactivex.Observable;

public interface IdeaHistroyModule {
    Observable<IdeaHistroyBean> getIdeaHistroy(int isShowDeal, int pageIndex, int showCount);
}
