/*
 * Request for one user with a question title, an int question type and a list of integer question
 * ids. The constructor stores the caller's list itself, not a copy.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class RemoveWriteRequest {
    public int UserId;
    public String QuestionTitle;
    public int QuestionType;
    public List<Integer> QuestionIds;

    public RemoveWriteRequest(int userId, String questionTitle, int questionType, List<Integer> questionIds) {
        UserId = userId;
        QuestionTitle = questionTitle;
        QuestionType = questionType;
        QuestionIds = questionIds;
    }
}
