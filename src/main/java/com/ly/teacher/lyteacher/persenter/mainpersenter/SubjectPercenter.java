package com.ly.teacher.lyteacher.persenter.mainpersenter;

import okhttp3.RequestBody;

/**
 * Loads question lists and edits the question basket. All basket calls take request bodies the
 * caller has built.
 */
public interface SubjectPercenter {
    /**
     * 获取练习题组卷目录
     * @param areaLevel
     * @param stageId
     * @param type
     * @param materialId
     * @param areCode
     * @param order
     * @param sort
     * @param currentPage
     */
    void getQuestionList(String areaLevel, String stageId, String type,
                         String materialId, String areCode, String order,
                         String sort, int currentPage);

    /**
     * Uses the same filters as getQuestionList plus an explicit pageSize. Results go to a separate
     * view callback.
     */
    void getQuestionListForListener(String areaLevel, String stageId, String type,
                                    String materialId, String areCode, String order,
                                    String sort, int currentPage, int pageSize);

    /**
     * 保存选中的试题篮
     * @param requestBody
     */
    void saveShopping(RequestBody requestBody);

    /**
     * 保存单个试题篮
     * @param requestBody
     */
    void saveSingleShopping(RequestBody requestBody);

    /***
     * 删除单个试题篮
     * @param requestBody
     */
    void removeSingleShopping(RequestBody requestBody);
}
