package com.ly.teacher.lyteacher.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One attachment of a DIY question or answer: type 1 document, 2 video, 3 audio, 4 image, and
 * its url. The type also picks the row layout.
 */
public class QuestionContentBean implements MultiItemEntity {
    public int type;
    public String content;

    public QuestionContentBean(int type, String content) {
        this.type = type;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
