package com.ly.teacher.lyteacher.bean;

/**
 * The sample Code is 10000, which differs from the 1000001 in the list and tag responses. Compare
 * against the value this endpoint sends.
 */
public class MiddleImgBean {


    /**
     * Code : 10000
     * Message : success
     */

    public int Code;
    public String Message;
    public DataBean Data;

    public static class DataBean {
        /**
         * Id : 3
         * BookTitle : 走进小学1班
         * Author : 测试1
         * GradeId : 1
         * Grade : 小学
         * SemesterId : 1
         * Semester : 1年级上
         * VersionId : 1
         * HomeworkType : 7
         * MakerId : 55
         * Number : null
         * Packisbn : null
         * ResourceSize : null
         * Level : null
         * WordCount : null
         * Lesson : null
         * EnglishGrade : null
         * StratificationLevel : null
         * PageCount : null
         * Remark : null
         * Resourcesource : null
         * ChineseGrade : null
         * ArticleType : null
         * Strategy : null
         * MaxGrade : null
         * ShowLevel : null
         * ArticleSequence : 0
         * Sort : 1
         * ResourceContent : null
         * ResourceUrl : null
         * Status : 03
         * Plan : null
         * Notempty : null
         * GRL : null
         * Lexile : null
         * ArticleSkill : null
         * Unit : null
         * MajorId : null
         * MinGrade : null
         * Classify : null
         * DRA : null
         * ResourceCode : null
         * GradeLevel : null
         * PreviewCoachPath : null
         * ResourceFormat : null
         * TeachlLevelId : 1
         * TeachlLevel : 基础级
         * GenreId : 1
         * IsDelete : 0
         * CreateBy : null
         * UpdateBy : 4
         * DeleteTime : null
         * DeleteBy : null
         * Imgurl : null
         * LgTimeSamp : 1
         */

        public int Id;
        public String BookTitle;
        public String Author;
        public int GradeId;
        public String Grade;
        public int SemesterId;
        public String Semester;
        public int VersionId;
        public int HomeworkType;
        public int MakerId;
        /**
         * Every key that is null in the sample is typed Object. Reading one as a number or text
         * needs a cast or a parse.
         */
        public Object Number;
        public Object Packisbn;
        public Object ResourceSize;
        public Object Level;
        public Object WordCount;
        public Object Lesson;
        public Object EnglishGrade;
        public Object StratificationLevel;
        public Object PageCount;
        public Object Remark;
        public Object Resourcesource;
        public Object ChineseGrade;
        public Object ArticleType;
        public Object Strategy;
        public Object MaxGrade;
        public Object ShowLevel;
        public int ArticleSequence;
        public int Sort;
        public Object ResourceContent;
        public Object ResourceUrl;
        /**
         * Kept as a String so the sample value "03" keeps its leading zero, which an int would
         * lose.
         */
        public String Status;
        public Object Plan;
        public Object Notempty;
        public Object GRL;
        public Object Lexile;
        public Object ArticleSkill;
        public Object Unit;
        public Object MajorId;
        public Object MinGrade;
        public Object Classify;
        public Object DRA;
        public Object ResourceCode;
        public Object GradeLevel;
        public Object PreviewCoachPath;
        public Object ResourceFormat;
        public int TeachlLevelId;
        public String TeachlLevel;
        /**
         * Typed Object although the sample gives 1. A numeric read needs a cast.
         */
        public Object GenreId;
        public int IsDelete;
        /**
         * CreateTime and UpdateTime are not in the sample, so they may be null.
         */
        public String CreateTime;
        public Object CreateBy;
        public String UpdateTime;
        /**
         * A String here, while the sample sends the number 4.
         */
        public String UpdateBy;
        public Object DeleteTime;
        public Object DeleteBy;
        public String Imgurl;
        public int LgTimeSamp;
    }
}
