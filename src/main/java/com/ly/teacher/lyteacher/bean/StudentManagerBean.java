/*
 * Holds a student list response: a String Code, a Message and a list with one DataBean per student
 * carrying ids, names, login name and group membership. Accessors only read or write fields, so an
 * unset list stays null rather than empty.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class StudentManagerBean {

    private String Code;
    private String Message;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    /**
     * The parameter has the field's exact name, so this. is what makes the assignment reach the
     * field instead of the parameter.
     */
    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * GroupName, StuExamNo and StuNo are typed Object, so a caller must check the runtime type
     * before casting.
     */
    public static class DataBean {

        private int GroupId;
        private Object GroupName;
        private int Id;
        private boolean IsInGroup;
        private String LoginName;
        private String Name;
        private Object StuExamNo;
        private Object StuNo;
        /**
         * Public with no accessors, unlike the private fields above, so it is read and written
         * directly.
         */
        public int HeadImage;

        public int getGroupId() {
            return GroupId;
        }

        public void setGroupId(int GroupId) {
            this.GroupId = GroupId;
        }

        public Object getGroupName() {
            return GroupName;
        }

        public void setGroupName(Object GroupName) {
            this.GroupName = GroupName;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        /**
         * The Is prefix of IsInGroup is kept, so the boolean getter is named isIsInGroup.
         */
        public boolean isIsInGroup() {
            return IsInGroup;
        }

        public void setIsInGroup(boolean IsInGroup) {
            this.IsInGroup = IsInGroup;
        }

        public String getLoginName() {
            return LoginName;
        }

        public void setLoginName(String LoginName) {
            this.LoginName = LoginName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public Object getStuExamNo() {
            return StuExamNo;
        }

        public void setStuExamNo(Object StuExamNo) {
            this.StuExamNo = StuExamNo;
        }

        public Object getStuNo() {
            return StuNo;
        }

        public void setStuNo(Object StuNo) {
            this.StuNo = StuNo;
        }
    }
}
