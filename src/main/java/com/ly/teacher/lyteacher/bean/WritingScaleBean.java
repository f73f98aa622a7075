/*
 * Holds a writing scale and its scoring items as public fields with no methods. Both it and the
 * nested DetailsBean are Serializable, so a whole scale, Details included, can be serialized as
 * one object graph.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

public class WritingScaleBean implements Serializable{
    public String CreateTime;
    public String Description;
    public String Dimension;
    public int GradeId;
    public String GradeName;
    public int Id;
    public boolean IsCopy;
    public boolean IsDefault;
    public boolean IsGeneral;
    public int LessonId;
    public int LevelType;
    public int ParentId;
    /**
     * Object-typed fields such as this one must hold serializable values at runtime, or
     * serializing the scale throws NotSerializableException.
     */
    public Object QuestionNumber;
    public String Remark;
    public int ScaleType;
    public int ScoreType;
    public String SemesterName;
    public int Sequence;
    public int TeachMaterialId;
    public String TeachMaterialName;
    public int TeacherId;
    public String Title;
    public double TotalScore;
    public int UnitId;
    public String UnitName;
    public int CategoryId;
    public String CategoryName;
    public boolean isSelected;
    public List<DetailsBean> Details;

    public static class DetailsBean implements Serializable {
        public int AnswerCount;
        public String CreateTime;
        public String Dimension;
        public int Id;
        public Object NoAnswerInfo;
        public Object NoAnswerStudents;
        public double PercentageNo;
        public double PercentageYes;
        public String Remark;
        public int ScaleId;
        public double Score;
        public Object SelectNoInfo;
        public Object SelectYesInfo;
        public int Stars;
        public Object StarsInfos;
        public int SuperiorId;
        /**
         * Children uses the same DetailsBean type, so details nest into a tree of any depth.
         * Walking it needs recursion or a stack, and a null or empty list marks a leaf.
         */
        public List<DetailsBean> Children;

    }
}
