/*
 * Holds a list of classes with a string code and message. Each class holds its students, its
 * groups and boolean flags for selection and open state, and each group holds its own separate
 * student type. Apart from the accessors on the private fields, there is no behaviour; the public
 * fields are used directly.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

public class ClassListBean {

    private List<ClassesBean> Classes;
    private String Code;
    private String Message;

    public List<ClassesBean> getClasses() {
        return Classes;
    }

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setClasses(List<ClassesBean> Classes) {
        this.Classes = Classes;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public static class ClassesBean {
        private String Grade;
        private int Id;
        private String Name;
        /**
         * isSelect and allSelect are independent: setting allSelect changes no student's isSelect,
         * and nothing here recomputes allSelect from Students.
         */
        private boolean isSelect;
        private boolean allSelect;
        /**
         * A public field with no accessor; it defaults to false.
         */
        public boolean isOpen;
        private List<StudentsBean> Students;

        /**
         * Public and never initialised, so it is null until assigned, and it has no getter or
         * setter.
         */
        public List<GroupsBean> Groups;

        public String getGrade() {
            return Grade;
        }

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public List<StudentsBean> getStudents() {
            return Students;
        }

        public boolean isAllSelect() {
            return allSelect;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setAllSelect(boolean allSelect) {
            this.allSelect = allSelect;
        }

        public void setGrade(String Grade) {
            this.Grade = Grade;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        /**
         * The setter setSelect and the getter isSelect both map to the property select, although
         * the field is named isSelect.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setStudents(List<StudentsBean> Students) {
            this.Students = Students;
        }


        /**
         * A different type from GroupsBean.StudentsBean despite sharing its simple name. It is not
         * Serializable and holds only an id, a name and a select flag.
         */
        public static class StudentsBean {
            private int Id;
            private String Name;
            private boolean isSelect;

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }


        /**
         * Serializable. Inside this class the name StudentsBean refers to its own nested type,
         * which shadows ClassesBean.StudentsBean, so Students holds the richer group-member type.
         */
        public  static class GroupsBean implements Serializable {
            public String Count;
            public String GroupId;
            public String GroupName;

            public List<StudentsBean> Students;
            /**
             * An int flag that starts at 0, unlike the boolean isChoose on its students; no code
             * here gives meaning to any other value.
             */
            public int isChoose=0;
            public boolean isOpen;

            /**
             * Every field is public and there are no methods. Id is an int while GroupId is a
             * String, as in the enclosing group.
             */
            public static class  StudentsBean implements Serializable {
                public String GroupId;
                public String GroupName;
                public String Name;
                public int Id;
                public boolean IsInGroup;
                public boolean isChoose;
                public boolean IsArrange;
                public String LoginName;
                public String StuNo;
                public String StuExamNo;
            }
        }

    }
}
