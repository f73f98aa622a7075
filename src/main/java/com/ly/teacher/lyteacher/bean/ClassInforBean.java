/*
 * Holds a response with a string code, a message and a list of DataBean entries, each giving a
 * class id, class name, grade name, student count and a public ClassNumber string.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class ClassInforBean {
    /**
     * Field names start with a capital letter, and the accessors build on them directly, so, for
     * example, getCode returns Code.
     */
    private String Code;
    private String Message;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public static class DataBean {
        public int getClassId() {
            return ClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public String getGradeName() {
            return GradeName;
        }

        public int getStudentCount() {
            return StudentCount;
        }

        public void setClassId(int ClassId) {
            this.ClassId = ClassId;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public void setGradeName(String GradeName) {
            this.GradeName = GradeName;
        }

        public void setStudentCount(int StudentCount) {
            this.StudentCount = StudentCount;
        }

        private int ClassId;
        private String ClassName;
        private String GradeName;
        /**
         * Public with no accessor, unlike its neighbours, so it is read and written directly. It
         * is a String, while ClassId is an int.
         */
        public  String ClassNumber;

        private int StudentCount;
    }
}
