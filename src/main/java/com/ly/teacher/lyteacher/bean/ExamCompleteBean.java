package com.ly.teacher.lyteacher.bean;

/**
 * Posted when an exam page finishes (complete) or stops early.
 */
public class ExamCompleteBean {

    private boolean complete;

    public ExamCompleteBean(boolean complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        return complete;
    }
}
