/*
 * Holds a login result for one user: identity, binding and registration flags, VIP and points
 * counters, a result code and message, the user's classes and the user's districts. Most values go
 * through getters and setters, while Gender, Token, Auth, DistrictList and Phone are public fields
 * that are read and written directly. The one piece of logic, isShanghaiTeacher, scans
 * DistrictList to decide whether any district belongs to the province named 上海市.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

public class NewLoginBean {

    private String Type;
    private int UserId;
    private String UserName;
    private String UserRealName;
    /**
     * IsBind, IsBindPhone and IsRegister are ints rather than booleans, so callers compare them
     * against numbers; this class gives the numbers no meaning.
     */
    private int IsBind;
    private int IsBindPhone;
    private int IsRegister;
    private int Vip;
    private int VipCount;
    private int Points;
    /**
     * Code is a String here, while several other response beans in this package use an int Code,
     * so comparisons must match the type.
     */
    private String Code;
    private String Message;
    /**
     * These public fields have no getters or setters, so every access is direct and a rename
     * affects every reader.
     */
    public String Gender;
    private List<UserClassListBean> UserClassList;
    public String Token;
    public String Auth;
    public List<DistrictListBean> DistrictList;
    public String Phone;


    public String getType() {
        return Type;
    }

    public int getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserRealName() {
        return UserRealName;
    }

    public int getIsBind() {
        return IsBind;
    }

    public int getIsBindPhone() {
        return IsBindPhone;
    }

    public int getIsRegister() {
        return IsRegister;
    }

    public int getVip() {
        return Vip;
    }

    public int getVipCount() {
        return VipCount;
    }

    public int getPoints() {
        return Points;
    }

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }


    public List<UserClassListBean> getUserClassList() {
        return UserClassList;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setUserRealName(String UserRealName) {
        this.UserRealName = UserRealName;
    }

    public void setIsBind(int IsBind) {
        this.IsBind = IsBind;
    }

    public void setIsBindPhone(int IsBindPhone) {
        this.IsBindPhone = IsBindPhone;
    }

    public void setIsRegister(int IsRegister) {
        this.IsRegister = IsRegister;
    }

    public void setVip(int Vip) {
        this.Vip = Vip;
    }

    public void setVipCount(int VipCount) {
        this.VipCount = VipCount;
    }

    public void setPoints(int Points) {
        this.Points = Points;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }



    public void setUserClassList(List<UserClassListBean> UserClassList) {
        this.UserClassList = UserClassList;
    }

    /**
     * Returns true as soon as one district's ProvName equals 上海市 exactly, using case-sensitive
     * String.equals with no trimming. A null list, an empty list or a list with no match gives
     * false. For example, districts with ProvName null and then 上海市 return true on the second
     * entry.
     */
    public boolean isShanghaiTeacher() {
        if (DistrictList == null) {
            return false;
        }

        for (DistrictListBean bean : DistrictList) {
            // Null entries are skipped instead of throwing, and calling equals on the literal
            // keeps a null ProvName from throwing too.
            if (bean != null && "上海市".equals(bean.ProvName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Entries implement Serializable but NewLoginBean does not, so an entry can go through Java
     * serialization alone while the whole login bean cannot. No serialVersionUID is declared, so
     * the default one changes when the fields change.
     */
    public static class UserClassListBean implements Serializable {
        /**
         * type and isSelect are public with no accessors, unlike the class, grade and school
         * fields below.
         */
        public int type;
        //是否选中
        public boolean isSelect;
        private int ClassId;
        private String ClassName;
        private int GradeId;
        private String GradeName;
        private String DistId;
        private int SchoolId;
        private String SchoolName;

        public int getClassId() {
            return ClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public int getGradeId() {
            return GradeId;
        }

        public String getGradeName() {
            return GradeName;
        }

        public String getDistId() {
            return DistId;
        }

        public int getSchoolId() {
            return SchoolId;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public void setClassId(int ClassId) {
            this.ClassId = ClassId;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public void setGradeId(int GradeId) {
            this.GradeId = GradeId;
        }

        public void setGradeName(String GradeName) {
            this.GradeName = GradeName;
        }

        public void setDistId(String DistId) {
            this.DistId = DistId;
        }

        public void setSchoolId(int SchoolId) {
            this.SchoolId = SchoolId;
        }

        public void setSchoolName(String SchoolName) {
            this.SchoolName = SchoolName;
        }
    }

    /**
     * District record made only of public String fields. ProvName is the field isShanghaiTeacher
     * compares, and codes such as DistCode and PDistCode are also kept as Strings.
     */
    public static class DistrictListBean {

        public String Status;
        public String PDistCode;
        public String CityName;
        public String Level;
        public String DistCode;
        public String DistName;
        public String ProvName;
    }

}
