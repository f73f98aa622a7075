/*
 * Request body for assigning homework. It carries the login type, token, article, title, time
 * window, cover, times, teacher and mode, plus target classes in CUsers, question groups in QList
 * and practice settings in PracticeModeInfo.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class SetWordHomeworkRequestBean {
    public String LoginType;
    public String Token;
    public int ArticleId;
    public String Title;
    public String BTime;
    public String ETime;
    public String FaceImgUrl;
    public int FTimes;
    public int TeachId;
    public int HomeworkMode;
    public List<CUser> CUsers;
    public List<QList> QList;
    public PracticeModeInfoBean PracticeModeInfo;

    public static class QList {
        public List<QId> QIds;
    }

    /**
     * One class id with the list of user ids picked in it.
     */
    public static class CUser {
        public int ClassId;
        public List<Integer> Users;
    }

    public static class QId {
        public String Unit;
        public int Id;
        public int ConId;
        public int ConTypeId;
        public int UnSort;
    }
}
