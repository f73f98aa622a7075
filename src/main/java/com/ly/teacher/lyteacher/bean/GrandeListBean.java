/*
 * Holds a list response of Id and Name pairs under a String Code and Message. Getters return
 * exactly what setters stored, and Data is null until set.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class GrandeListBean {

    private String Code;
    private String Message;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Defaults to 0 when unset, so a 0 cannot be told apart from a missing value.
         */
        private int Id;
        private String Name;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
