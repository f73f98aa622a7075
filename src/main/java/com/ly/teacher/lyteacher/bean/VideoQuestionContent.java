/*
 * Pairs a question content string with a list of attachment strings, both passed to the
 * constructor.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class VideoQuestionContent {
    public String questionContent;
    public List<String> attachments;

    public VideoQuestionContent(String questionContent, List<String> attachments) {
        this.questionContent = questionContent;
        this.attachments = attachments;
    }

}
