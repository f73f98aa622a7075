/*
 * Presenter contract for fetching the homework check list.
 */
package com.ly.teacher.lyteacher.persenter.checkpersenter;

import okhttp3.RequestBody;

public interface GetCheckListPersenter {

    void getCheckHomeworkList(RequestBody requestBody);
}
