/*
 * Holds a code, a message and a Data list of plain Objects through getters and setters; callers
 * must cast or convert each element.
 */
package com.ly.teacher.lyteacher.view;

import java.util.List;

public class ExamListBean {

    private String Code;
    private String Message;
    private List<Object> Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<Object> getData() {
        return Data;
    }

    public void setData(List<Object> Data) {
        this.Data = Data;
    }
}
