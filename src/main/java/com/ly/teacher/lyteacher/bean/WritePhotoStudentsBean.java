/*
 * Holds a response whose Data is a list of student records. Each record has ids and names for
 * class, grade and school, plus code and name pairs for province, city and district. Fields are
 * public and there is no logic.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class WritePhotoStudentsBean {

    public int Code;
    public String Message;
    public List<DataBean> Data;

    public static class DataBean {

        public String CityCode;
        public String CityName;
        public int ClassId;
        public String ClassName;
        public String DistrictCode;
        public String DistrictName;
        public int GradeId;
        public String GradeName;
        public int Id;
        public String Name;
        public String ProvinceCode;
        public String ProvinceName;
        public int SchoolId;
        public String SchoolName;
        public String StuNo;
        public String UserName;
        public int Vip;
    }
}
