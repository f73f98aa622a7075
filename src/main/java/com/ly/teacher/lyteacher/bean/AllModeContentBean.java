package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * Parsed from the JSON text stored in a DIY question's content or answer: the text and the urls
 * of its attachments.
 */
public class AllModeContentBean {
    public String questionContent;
    public List<String> attachments;
}
