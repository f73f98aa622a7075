package com.ly.teacher.lyteacher.ui.adapter;

import com.ly.teacher.lyteacher.bean.EasyPracticeBean;

import java.util.ArrayList;

/**
 * Callback bound to a list of sub-questions and the sub-question it was created for.
 */
public final class OptionAnswerCallback implements WriteResultAdapter.OnContentChangedListener {
    /**
     * Both references are stored as given, not copied. Changes made through other holders of these
     * objects are seen here too.
     */
    public final ArrayList subQuestions;
    public final EasyPracticeBean.ResultBean.OnlineQuestionListBean.OnlineSubQuestionListBean subQuestion;

    public OptionAnswerCallback(ArrayList subQuestions, EasyPracticeBean.ResultBean.OnlineQuestionListBean.OnlineSubQuestionListBean subQuestion) {
        this.subQuestions = subQuestions;
        this.subQuestion = subQuestion;
    }

}
