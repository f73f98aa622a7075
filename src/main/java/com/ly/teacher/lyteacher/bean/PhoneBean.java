/*
 * Holds a String result code, a message and a Data payload that wraps a single phone number
 * string.
 */
package com.ly.teacher.lyteacher.bean;

public class PhoneBean {

    /**
     * Code is a String here, unlike the int code in several sibling beans.
     */
    private String Code;
    private String Message;
    /**
     * Data may be null, so getData().getPhone() needs a null check first.
     */
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Phone;

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }
    }
}
