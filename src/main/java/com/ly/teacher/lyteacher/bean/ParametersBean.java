/*
 * Holds a type number and a ParamBean describing a teaching-content selection: textbook edition,
 * grade and semester, content type and name, book, and the makerId and easyId values. Both the
 * outer class and ParamBean implement Serializable, so an instance can go through Java
 * serialization together with its param.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;

public class ParametersBean implements Serializable {
    /**
     * param may be null; when it is set, its ParamBean must stay Serializable too, or serializing
     * the outer object throws NotSerializableException.
     */
    private ParamBean param;
    private int type;

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Neither class declares serialVersionUID, so the default id is computed from the class shape,
     * and adding, removing or retyping a field makes older serialized instances fail to load.
     */
    public static class ParamBean implements Serializable {
        /**
         * 教材版本ID
         */
        private int TeachingMaterialId;
        /**
         * 教材版本名称
         */
        private String TeachingMaterialName;
        /**
         * 年级学期ID
         */
        private int GradeSemesterId;
        /**
         * 年级学期名称
         */
        private String GradeSemesterName;
        /**
         * makerId, TeachContentName and easyId carry no description here; like the documented
         * fields, they are stored and returned unchanged.
         */
        private int makerId;
        /**
         * 教学内容类型
         */
        private String TeachContentType;
        private String TeachContentName;
        /**
         * 课本ID
         */
        private int bookId;
        private int easyId;


        public int getTeachingMaterialId() {
            return TeachingMaterialId;
        }

        public void setTeachingMaterialId(int TeachingMaterialId) {
            this.TeachingMaterialId = TeachingMaterialId;
        }

        public String getTeachingMaterialName() {
            return TeachingMaterialName;
        }

        public void setTeachingMaterialName(String TeachingMaterialName) {
            this.TeachingMaterialName = TeachingMaterialName;
        }

        public int getGradeSemesterId() {
            return GradeSemesterId;
        }

        public void setGradeSemesterId(int GradeSemesterId) {
            this.GradeSemesterId = GradeSemesterId;
        }

        public String getGradeSemesterName() {
            return GradeSemesterName;
        }

        public void setGradeSemesterName(String GradeSemesterName) {
            this.GradeSemesterName = GradeSemesterName;
        }

        public int getMakerId() {
            return makerId;
        }

        public void setMakerId(int makerId) {
            this.makerId = makerId;
        }

        public String getTeachContentType() {
            return TeachContentType;
        }

        public void setTeachContentType(String TeachContentType) {
            this.TeachContentType = TeachContentType;
        }

        public String getTeachContentName() {
            return TeachContentName;
        }

        public void setTeachContentName(String TeachContentName) {
            this.TeachContentName = TeachContentName;
        }

        public int getBookId() {
            return bookId;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public int getEasyId() {
            return easyId;
        }

        public void setEasyId(int easyId) {
            this.easyId = easyId;
        }

    }
}
