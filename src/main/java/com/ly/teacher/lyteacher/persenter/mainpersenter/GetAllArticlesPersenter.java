package com.ly.teacher.lyteacher.persenter.mainpersenter;

import okhttp3.RequestBody;

/**
 * Requests for articles, the question basket, question lists and article annotations. Each result
 * comes back through its matching view callback.
 */
public interface GetAllArticlesPersenter {
    /**
     * 获取文章目录
     * @param id
     */
    void getAllArticles(String id);

    /**
     * 获取单个文章
     * @param articleId
     * @param sectionId
     * @param currentPage
     * @param pageSize
     * @param keyword
     */
    void getSingleArticle(String articleId, String sectionId, int currentPage,
                          int pageSize, String keyword);

    /**
     * 删除选中
     * @param requestBody
     */
    void removeShopping(RequestBody requestBody);

    /**
     *  获取购物车
     * @param keyword
     * @param currentPage
     */
    void getShopping(String keyword,int currentPage);

    /**
     * 获取所有题目
     * @param areaLevel
     * @param areaCode
     * @param type
     * @param code
     * @param currentPage
     */
    void getAllQuestiongList(String areaLevel, String areaCode, String type,
                             String code, int currentPage);

    /**
     * 获取文章批注
     * @param actionTime
     * @param type
     */
    void getArticleIndentation(String actionTime,int type);

    /**
     * Saves article indentation data from a request body the caller has built.
     */
    void saveArticleIndentation(RequestBody requestBody);
}
