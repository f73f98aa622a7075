/*
 * Query reply with an int Code, a Message, a boolean Data flag and a list of sub-question id
 * strings.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class QuestionStatusBean {

    /**
     * Code : 0
     * Message : 查询成功！
     * SubQuestionIds : ["1440774_4_0","1440774_3_0"]
     * Data : true
     */

    public int Code;
    public String Message;
    public boolean Data;
    public List<String> SubQuestionIds;
}
