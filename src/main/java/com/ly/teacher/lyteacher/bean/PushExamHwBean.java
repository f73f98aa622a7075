/*
 * Request body for assigning homework. The top level carries the article id, title, begin and end
 * times, cover path, score, teacher id, login type, token, mode and voice choice as public fields.
 * QList groups question id lists, QuestionList holds the chosen big questions, each with its own
 * sub-question list, and CUsers names the target students. The two nested question classes are
 * Serializable and filled through constructors.
 */
package com.ly.teacher.lyteacher.bean;

import com.ly.teacher.lyteacher.jsonbean.AssignStudentBean;

import java.io.Serializable;
import java.util.List;

public class PushExamHwBean {
    public String ArticleId;    // "1100199"
    public String Title;    // 同步标题1
    public String BTime;
    public String ETime;
    public String FaceImgUrl;   // 同步任务1封面 - 任务图片路径（如布置同步练习，传单元路径；布置单元作业，传任务路径；布置自定义作业，传试卷或作业路径）
    public float TotalScore;    //  0
    public int FTimes;  // 0
    public int FromId;  // 0
    public int TeachId;
    public String LoginType;    // "2"
    public String Token;
    public int HomeworkMode;    // 2  (布置作业类型  0 自定义作业 1 同步任务 2  自定义练习)
    public List<QListBean> QList;   // 作业①/单元号
    public List<AssignQuestionListBean> QuestionList;   // 大题
    public List<AssignStudentBean> CUsers;
    public int HomeworkReadType;    // 0，0男女声；1：女声，2：男声

    public static class QListBean {
        public List<QIdsBean> QIds;
    }

    public static class AssignQuestionListBean implements Serializable {

        public int BigQuestionId;   // 大题ID
        public int ResourcePackageId;   // 资源包ID
        public int ContainerId; // 资源容器ID

        public List<AssignSubQuestionListBean> SubQuestionList;

        public static class AssignSubQuestionListBean implements Serializable {
            public int BigQuestionId;   // 大题ID
            public int SubQuestionId;   // 小题ID
            public int ContainerId; // 容器ID
            public int ResourcePackageId;   // 资源包ID

            /**
             * Each sub-question repeats its parent's big question, container and resource package
             * ids, so it can be read without the parent.
             */
            public AssignSubQuestionListBean(int bigQuestionId, int subQuestionId, int containerId, int resourcePackageId) {
                BigQuestionId = bigQuestionId;
                SubQuestionId = subQuestionId;
                ContainerId = containerId;
                ResourcePackageId = resourcePackageId;
            }
        }

        /**
         * SubQuestionList is not set here and stays null until the caller assigns a list.
         */
        public AssignQuestionListBean(int bigQuestionId, int resourcePackageId, int containerId) {
            BigQuestionId = bigQuestionId;
            ResourcePackageId = resourcePackageId;
            ContainerId = containerId;
        }
    }
}
