/*
 * Holds a code, a message, a list of ListBean people and a public list of GroupListBean groups.
 * ListBean mixes public group fields with private per-person fields behind accessors.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class ClassesUserListBean {

    private String Code;
    private String Message;
    /**
     * The field is named List, the same as the java.util.List type. Java keeps type names and
     * field names apart, so the declaration compiles.
     */
    private List<ListBean> List;

    /**
     * Public with no accessor, so it is null until assigned directly.
     */
    public List<GroupListBean> GroupList;

    public String getCode() {
        return Code;
    }

    public List<ListBean> getList() {
        return List;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public static class ListBean {

        public String GroupId;
        public String GroupName;

        public String Count;


        public int HeadImage;
        private int Id;
        private String Name;
        /**
         * Declared as Object, so a stored value keeps its runtime type and callers must check or
         * cast it.
         */
        private Object StuNo;
        private String LoginName;
        private String ParentName;
        private String Gender;
        private String ParentPhone;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public Object getStuNo() {
            return StuNo;
        }

        public String getLoginName() {
            return LoginName;
        }

        public String getParentName() {
            return ParentName;
        }

        public String getGender() {
            return Gender;
        }

        public String getParentPhone() {
            return ParentPhone;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setStuNo(Object StuNo) {
            this.StuNo = StuNo;
        }

        public void setLoginName(String LoginName) {
            this.LoginName = LoginName;
        }

        public void setParentName(String ParentName) {
            this.ParentName = ParentName;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public void setParentPhone(String ParentPhone) {
            this.ParentPhone = ParentPhone;
        }
    }


    public static class GroupListBean {

        public String GroupId;
        public String GroupName;
        /**
         * Students is a single String here, not a list as in the groups of ClassListBean.
         */
        public String Students;

        public String Count;
    }

}
