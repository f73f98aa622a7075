/*
 * Reply holding Code and Message as strings, plus a list of ListBean school entries reached
 * through getList and setList. The field named List does not clash with the java.util.List type it
 * is declared with, because Java resolves field names and type names separately.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class SchoolListBean {

    /**
     * Code : 100
     * Message : 查询成功！
     * List : [{"Name":"上海交通大学","Value":2,"SchoolType":1},{"Name":"交大附属中学","Value":3,"SchoolType":2},{"Name":"复旦大学","Value":4,"SchoolType":1}]
     */

    private String Code;
    private String Message;
    private List<ListBean> List;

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

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> list) {
        List = list;
    }

    /**
     * One school entry with a Name and two int fields, Value and SchoolType; an int that is never
     * assigned reads as 0.
     */
    public static class ListBean {
        /**
         * Name : 上海交通大学
         * Value : 2
         * SchoolType : 1
         */

        private String Name;
        private int Value;
        private int SchoolType;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getValue() {
            return Value;
        }

        public void setValue(int Value) {
            this.Value = Value;
        }

        public int getSchoolType() {
            return SchoolType;
        }

        public void setSchoolType(int SchoolType) {
            this.SchoolType = SchoolType;
        }
    }
}
