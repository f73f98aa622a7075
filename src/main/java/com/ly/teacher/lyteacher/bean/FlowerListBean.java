/*
 * Holds one picture book's per-student results for a class: getResult().getStuExamFlowLikes()
 * lists each student with flower, like and sentence counts. The counts are private and read
 * through getters. recommendState and videoWatched are public fields with no getters, so they are
 * read and changed in place.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Students of a class with their flowers, likes and read sentences for one picture book.
 */
public class FlowerListBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<StuExamFlowLikesBean> stuExamFlowLikes;

        public List<StuExamFlowLikesBean> getStuExamFlowLikes() {
            return stuExamFlowLikes;
        }

        /**
         * Serializable: handed to the homework screens as an intent extra.
         */
        public static class StuExamFlowLikesBean implements Serializable {
            private int studentId;
            private String studentName;
            private int flowerCount;
            private int likeCount;
            /**
             * Both sentence counts are ints, so a ratio such as 3 of 12 needs a cast to give 0.25
             * instead of the 0 of integer division.
             */
            private int sencentceCount;
            private int userSencentceCount;
            /**
             * 1 when the teacher recommended this student's work.
             */
            public int recommendState;
            /**
             * Serializable covers every field here; they are all ints and a String, which
             * serialize as they are.
             */
            public int videoWatched;

            public int getStudentId() {
                return studentId;
            }

            public String getStudentName() {
                return studentName;
            }

            public int getFlowerCount() {
                return flowerCount;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public int getSencentceCount() {
                return sencentceCount;
            }

            public int getUserSencentceCount() {
                return userSencentceCount;
            }
        }
    }
}
