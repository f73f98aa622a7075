/*
 * Request parameters for assigning translation homework, built from one loaded translation
 * question by fromQuestion. The constructor presets a cover image URL, SubHomeworkType 201 and a
 * fixed token. fromQuestion then fills FromId, one QuestionBean holding a SubQuestionBean per
 * sub-question, the summed TotalScore and FTimes. Title, times, TeachId and CUsers are left for
 * the caller to set on the returned object.
 */
package com.ly.teacher.lyteacher.jsonbean;

import com.ly.teacher.lyteacher.bean.TranslationQuestionsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 布置翻译题作业参数
 */
public class AssignTranslationHomeworkBeanJson {
    public String Title;
    public String FaceImgUrl;
    public String BTime;
    public String ETime;
    public int FromId;
    public int SubHomeworkType;
    public int TeachId;
    public double TotalScore;
    public String Token;
    public int FTimes;
    //布置的翻译题只有一道大题
    public List<QuestionBean> QuestionList;
    public List<AssignStudentBean> CUsers;

    /**
     * These defaults apply to every instance, including those built by fromQuestion.
     */
    public AssignTranslationHomeworkBeanJson() {
        FaceImgUrl = "https://upload.homework-cdn.example/teaching/easyexamhomework/1.png";
        // Matches the QuestionType 201 that fromQuestion requires of its input.
        SubHomeworkType = 201;
        Token = "222";
    }

    /**
     * As fromQuestion fills it, ContainerId carries the examination id and BigQuestionId the
     * question's own id.
     */
    public static class QuestionBean {
        public int ContainerId;
        public int BigQuestionId;
        public List<SubQuestionBean> SubQuestionList;
    }

    /**
     * Repeats the container and big-question ids on every sub-question alongside its own id.
     */
    public static class SubQuestionBean {
        public int ContainerId;
        public int BigQuestionId;
        public int SubQuestionId;
    }

    /**
     * Returns a ready request, or throws IllegalArgumentException when the question is null, is
     * not type 201, has a non-positive id or examination id, or has a null or empty sub-question
     * list.
     */
    public static AssignTranslationHomeworkBeanJson fromQuestion(TranslationQuestionsBean.QuestionBean qb) {
        if (qb != null && qb.QuestionType == 201 && qb.Id > 0 && qb.ExaminationId > 0 && qb.SubQuestionList != null && !qb.SubQuestionList.isEmpty()) {
            AssignTranslationHomeworkBeanJson ret = new AssignTranslationHomeworkBeanJson();
            ret.FromId = qb.ExaminationId;
            ret.QuestionList = new ArrayList<>();
            QuestionBean nqb = new QuestionBean();
            nqb.BigQuestionId = qb.Id;
            nqb.ContainerId = qb.ExaminationId;
            nqb.SubQuestionList = new ArrayList<>();
            for (TranslationQuestionsBean.SubQuestionBean sqb : qb.SubQuestionList) {
                // One null or non-positive sub-question aborts the whole conversion, so no partial
                // request is returned.
                if (sqb == null || sqb.Id <= 0) {
                    throw new IllegalArgumentException("翻译小题数据不完整，请刷新后重试");
                }
                SubQuestionBean sn = new SubQuestionBean();
                sn.BigQuestionId = qb.Id;
                sn.SubQuestionId = sqb.Id;
                sn.ContainerId = qb.ExaminationId;
                nqb.SubQuestionList.add(sn);
                // The score is summed as the loop goes; for example, sub-scores 2, 3 and 5 give a
                // TotalScore of 10.
                ret.TotalScore += sqb.Score;
            }
            ret.QuestionList.add(nqb);
            //每一道小题大多3次机会
            ret.FTimes = 3 * nqb.SubQuestionList.size();
            return ret;
        }
        throw new IllegalArgumentException("翻译题数据不完整，请刷新后重试");
    }
}
