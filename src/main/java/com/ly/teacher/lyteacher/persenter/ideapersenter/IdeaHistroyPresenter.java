/*
 * Declares a paged history request filtered by a numeric type.
 */
package com.ly.teacher.lyteacher.persenter.ideapersenter;

public interface IdeaHistroyPresenter {
    void getIdeaHistroy(int pageNum,int pageSize,int type);
}
