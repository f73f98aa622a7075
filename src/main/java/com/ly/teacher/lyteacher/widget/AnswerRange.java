package com.ly.teacher.lyteacher.widget;

/**
 * Where one answer blank sits in a question text: from start (inclusive) to end (exclusive).
 */
public class AnswerRange {
    public final int start;
    public final int end;

    public AnswerRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
