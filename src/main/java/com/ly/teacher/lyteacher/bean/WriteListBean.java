/*
 * Holds a paged question listing. Data carries DisplayRecords, TotalRecords and a list of
 * ResultDataBean entries, and each of those carries its own list of SubQuestionListBean entries.
 * The classes have public fields and no methods, so nothing is validated: ints default to 0,
 * booleans to false and references, including both lists, to null. Many fields are typed Object
 * and keep whatever value was assigned, so a reader has to check the runtime type before using
 * one.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class WriteListBean {

    public int Code;
    public DataBean Data;
    public int ExecutionTime;
    public String Message;

    public static class DataBean {

        /**
         * DisplayRecords and TotalRecords are separate stored counts, and nothing ties either one
         * to ResultData. The list's own size, not these numbers, gives how many entries are
         * actually present.
         */
        public int DisplayRecords;
        public int TotalRecords;
        public List<ResultDataBean> ResultData;

        /**
         * One listed question. It holds title, type ids, timing, score and content fields, two
         * lower-case flags isOpen and isChoose that start false, and an optional list of
         * sub-questions.
         */
        public static class ResultDataBean {

            public Object AnalysisVideo;
            public Object ArticleHtml;
            public Object ArticlePdf;
            public int AudioFrequency;
            public String AudioMaterialContent;
            public Object BackImage;
            public Object BackMobileImage;
            public String CreateBy;
            public String CreateTime;
            public Object DeleteBy;
            public Object DeleteTime;
            public Object DirectionAudio;
            public Object DirectionImage;
            public Object DirectionParts;
            public Object DirectionVideo;
            public Object ExamQuestionImage;
            public Object ExamQuestionVideo;
            public int ExaminationId;
            public Object GuideAudio;
            public Object GuideImage;
            public Object GuideMobileImage;
            public int Id;
            public int IsDelete;
            public Object LanguageMode;
            public int NotAudio;
            public Object OrgAudio;
            public Object ParentId;
            public Object PartAudio;
            public Object PartName;
            public Object PartSubAreaName;
            public String PartSubName;
            public int PrepareTime;
            public int QuestionOrder;
            public String QuestionTitle;
            public int QuestionType;
            public int QuestionTypeClassifyId;
            public Object QuestionTypeName;
            public Object Remark;
            public Object RestAudio;
            public Object RestContent;
            public Object RestImage;
            public Object RestTime;
            public Object Sub2Title;
            public Object SubAnswerContent;
            public Object SubQuestionAndAnswers;
            public Object SubQuestionAudio;
            public String SubQuestionContent;
            public int SubQuestionCount;
            /**
             * Stored as a double, so a value such as 2.5 is kept. SubQuestionCount is a separate
             * int and is not checked against the size of SubQuestionList.
             */
            public double SubQuestionScore;
            public String SubTitle;
            public String UpdateBy;
            public String UpdateTime;
            public boolean isOpen;//是否打开子题目,默认不打开
            public boolean isChoose;
            public List<SubQuestionListBean> SubQuestionList;

            /**
             * Its fields sit at the same indentation as the enclosing class's fields, but it is
             * still a static nested class of ResultDataBean, named
             * ResultDataBean.SubQuestionListBean.
             */
            public static class SubQuestionListBean {

            public Object AdvanceSubmitTime;
            public Object AfterAudio;
            public Object AfterAudioFrequency;
            public Object AnalysisVideo;
            public int AudioFrequency;
            public Object AudioMaterialContent;
            public int BigQuestionId;
            public Object CheckDesc;
            public Object Cognition;
            public Object ContentDescription;
            public String CreateBy;
            public String CreateTime;
            public Object DeleteBy;
            public Object DeleteTime;
            public int DifficultyLevel;
            public Object Direction;
            public Object DirectionAudio;
            public Object DirectionVideo;
            public String ErrorAnalysis;
            public Object ExamAsk;
            public int ExaminationId;
            public int Id;
            public Object ImportColumn;
            /**
             * Starts false for each new sub-question. It is a separate flag from the parent's
             * isChoose, and nothing here keeps the two in step.
             */
            public boolean IsChoose;
            public int IsDelete;
            public Object KnowledgePoint;
            public Object KnowledgePointType;
            public Object LanguageSkills;
            public Object Levelabc;
            public Object LocationUnit;
            public Object MainFunction;
            public Object MainTopic;
            public int OnScreenContent;
            public Object OptionalAnswer;
            public Object OrgAudio;
            public Object Parameter;
            public Object PrepareDirection;
            public Object PrepareDirectionAudio;
            public int PrepareTime;
            public Object QuestionAudio;
            public String QuestionContent;
            public Object QuestionIamge;
            public int QuestionOrder;
            public int QuestionSource;
            public int QuestionTypeId;
            public Object RecordDirection;
            public Object RecordDirectionAudio;
            /**
             * PrepareTime and RecordTime are plain ints with no unit or range enforced here.
             */
            public int RecordTime;
            public Object Remark;
            public String RightAnswer;
            public double Score;
            public int ScoreInterType;
            public Object ScreenContent;
            public int ShowQuestionContent;
            public Object Skill;
            public Object SolveMethod;
            public Object SpareField;
            public Object SpecificFunction;
            public int StopAudioAutoPlay;
            public Object Strategy;
            public Object SubTopic;
            public Object TextGenre;
            public Object Topic;
            public String UpdateBy;
            public String UpdateTime;
            }
        }
    }
}
