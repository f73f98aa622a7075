/*
 * Plain holder that pairs a RecordBean with a token string and an integer user id, each with one
 * getter and one setter, and no logic of its own.
 */
package com.ly.teacher.lyteacher.ui.activity;

import com.ly.teacher.lyteacher.bean.RecordBean;

public class SaveBeanJson {

    private RecordBean Record;
    private String Token;
    private int UserId;

    public RecordBean getRecord() {
        return Record;
    }

    public void setRecord(RecordBean Record) {
        this.Record = Record;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }
}
