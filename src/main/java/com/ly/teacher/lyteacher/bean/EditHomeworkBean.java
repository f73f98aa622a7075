/*
 * Request body for changing who a homework is assigned to: the homework and teacher ids, plus, per
 * class, the chosen user ids in the comma-separated form the sample shows.
 */
package com.ly.teacher.lyteacher.bean;

import com.ly.teacher.lyteacher.jsonbean.AssignStudentBean;

import java.util.List;

public class EditHomeworkBean {

    /**
     * HomeworkId : 100000023
     * TeachId : 1
     * ClassUserList : [{"ClassId":90,"UserIds":"28,49"}]
     */

    public int HomeworkId;
    public int TeachId;
    public List<AssignStudentBean> ClassUserList;
}
