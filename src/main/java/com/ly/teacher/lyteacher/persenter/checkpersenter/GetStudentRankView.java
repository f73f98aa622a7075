/*
 * Callbacks used by the ranking presenter: one success method for each ranking type, plus one
 * failure method shared by both requests.
 */
package com.ly.teacher.lyteacher.persenter.checkpersenter;

import com.ly.teacher.lyteacher.bean.StudentRankBean;
import com.ly.teacher.lyteacher.bean.StudentWriteRankBean;

public interface GetStudentRankView {

    void onSuccessGetStudentRank(StudentRankBean data);

    void onSuccessGetWriteStudentRank(StudentWriteRankBean bean);

    void onFaild(Throwable e);
}
