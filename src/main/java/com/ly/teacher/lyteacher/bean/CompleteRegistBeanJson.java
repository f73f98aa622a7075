/*
 * Holds a teacher id and a list of class entries, each with a grade id, a name and a school id.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class CompleteRegistBeanJson {

    private List<CompleteRegistClassBean> Classes;
    private int TeacherId;

    public List<CompleteRegistClassBean> getClasses() {
        return Classes;
    }

    public int getTeacherId() {
        return TeacherId;
    }

    public void setClasses(List<CompleteRegistClassBean> Classes) {
        this.Classes = Classes;
    }

    public void setTeacherId(int TeacherId) {
        this.TeacherId = TeacherId;
    }

    public static class CompleteRegistClassBean {

        private int GradeId;
        private String Name;
        private int SchoolId;

        public int getGradeId() {
            return GradeId;
        }

        public String getName() {
            return Name;
        }

        /**
         * getShcoolId and setShcoolId are the only accessors for SchoolId, so callers must use
         * these names exactly as spelled.
         */
        public int getShcoolId() {
            return SchoolId;
        }


        public void setGradeId(int GradeId) {
            this.GradeId = GradeId;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setShcoolId(int SchoolId) {
            this.SchoolId = SchoolId;
        }
    }
}
