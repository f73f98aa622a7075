/*
 * Reply with a string Code and Message and a DataBean describing a class. The sample above lists
 * no Data, so getData can return null and callers should check it before reading.
 */
package com.ly.teacher.lyteacher.bean;

public class ShareInfoBean {

    /**
     * Code : 100
     * Message : 保存成功！
     */

    private String Code;
    private String Message;
    private DataBean Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * Class details: a Name, a ClassNumber held as a String so it keeps any leading zeros, and an
     * int OpenType.
     */
    public static class DataBean {

        /**
         * Name : 班级信息1
         * ClassNumber : 123
         * OpenType : 1
         */

        private String Name;
        private String ClassNumber;
        private int OpenType;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getClassNumber() {
            return ClassNumber;
        }

        public void setClassNumber(String ClassNumber) {
            this.ClassNumber = ClassNumber;
        }

        public int getOpenType() {
            return OpenType;
        }

        public void setOpenType(int OpenType) {
            this.OpenType = OpenType;
        }
    }
}
