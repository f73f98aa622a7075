/*
 * Models one homework's questions grouped by kind: a title, Code and Message, and a TypeList. Each
 * TypeListBean entry carries a subject, type name, id, subType and a List of
 * ItemDetailBean.ListBean questions. Because it reuses ItemDetailBean.ListBean, each question also
 * carries that class's client fields, such as itemType and playback state.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class NewHwBean {
    /**
     * homeworkTitle : 第一课练习1
     * Code : 0
     * Message : 间与图形
     */

    private String homeworkTitle;
    private String Code;
    private String Message;
    private List<TypeListBean> TypeList;

    public String getHomeworkTitle() {
        return homeworkTitle;
    }

    public void setHomeworkTitle(String homeworkTitle) {
        this.homeworkTitle = homeworkTitle;
    }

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

    public List<TypeListBean> getTypeList() {
        return TypeList;
    }

    public void setTypeList(List<TypeListBean> TypeList) {
        this.TypeList = TypeList;
    }

    /**
     * The sample above lists a state key that has no field here, so a parser mapping by field name
     * has nowhere to keep it.
     */
    public static class TypeListBean {
        /**
         * subject : {"content":"","state":0}
         * typeName : 听力
         * id : 1
         * subType : 10
         * state : 0
         */

        private SubjectBeans subject;
        private String typeName;
        private int id;
        private int subType;
        /**
         * Another field named List, so inside this class the simple name resolves to the field.
         * getList returns these same entry objects, not copies.
         */
        private List<ItemDetailBean.ListBean> List;

        public SubjectBeans getSubject() {
            return subject;
        }

        public void setSubject(SubjectBeans subject) {
            this.subject = subject;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSubType() {
            return subType;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public List<ItemDetailBean.ListBean> getList() {
            return List;
        }

        public void setList(List<ItemDetailBean.ListBean> List) {
            this.List = List;
        }
    }
}
