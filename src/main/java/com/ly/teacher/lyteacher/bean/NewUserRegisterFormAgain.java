/*
 * Holds the fields of a registration form as Strings: user, real name, province, city, district,
 * school, grade and class identifiers plus a class name. Several accessors are named differently
 * from the fields they touch, so getName reads RealName, getDistrictId reads DistId and
 * getSchoolId reads ScoolId.
 */
package com.ly.teacher.lyteacher.bean;

public class NewUserRegisterFormAgain {


    private String ClassName;
    private String DistId;
    private String GradeId;
    /**
     * The field is spelled ScoolId, and only getSchoolId and setSchoolId reach it.
     */
    private String ScoolId;
    private String ClassId;
    private String UserId;
    private String RealName;
    private String provinceId;
    private String cityId;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return RealName;
    }

    public void setName(String name) {
        this.RealName = name;
    }

    public String getClassName() {
        return ClassName;
    }

    /**
     * Whatever is passed here is stored in ClassName, not in a grade field, despite the parameter
     * name gradeName.
     */
    public void setClassName(String gradeName) {
        this.ClassName = gradeName;
    }

    public String getDistrictId() {
        return DistId;
    }

    public void setDistrictId(String districtId) {
        this.DistId = districtId;
    }

    public String getSchoolId() {
        return ScoolId;
    }

    public void setSchoolId(String schoolId) {
        this.ScoolId = schoolId;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String gradeId) {
        this.GradeId = gradeId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        this.ClassId = classId;
    }
}
