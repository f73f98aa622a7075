/*
 * Response shape with an int code, a response time string and a list of ResultBean rows, each
 * carrying ids, names, ordering and type ints and flags for one module entry.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherModuleBean {
    public int code;
    public String responseTime;
    public List<ResultBean> result;

    /**
     * Only this nested row is Serializable, so a single row can be written out or passed on alone
     * while the outer wrapper cannot.
     */
    public static class ResultBean implements Serializable {
        public int id;
        public int parentId;
        public String name;
        public String createTime;
        public String dataState;
        public int sequence;
        public int moduleType;
        public int gradeId;
        public int teachMaterialId;
        public String semesterName;
        public boolean isChoose;
        public int unitId;
        public int homeworkModule;
        public boolean enabled;
    }

}
