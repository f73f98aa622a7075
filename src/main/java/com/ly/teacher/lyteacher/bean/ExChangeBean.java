/*
 * Holds a plain status response with Code, Data and Message all kept as strings and reached only
 * through getters and setters; unlike the list-typed beans, Data has no structure here.
 */
package com.ly.teacher.lyteacher.bean;

public class ExChangeBean {

    /**
     * Code : 表示
     * Data : 数据
     * Message : 消息
     */

    private String Code;
    private String Data;
    private String Message;

    public String getCode() {
        return Code;
    }

    public String getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
