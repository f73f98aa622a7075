/*
 * Presenter contract for fetching the two kinds of student ranking.
 */
package com.ly.teacher.lyteacher.persenter.checkpersenter;

import okhttp3.RequestBody;

public interface GetStudentRankPersenter {

    void getStudentRank(RequestBody requestBody);

    void getWriteStudentRank(RequestBody requestBody);
}
