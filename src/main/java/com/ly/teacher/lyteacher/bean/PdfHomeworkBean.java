/*
 * Holds a student's picture-book homework as a list of DataBean exercises reached through
 * getResult().getData(). Each exercise mixes private server fields read through getters with
 * public fields, such as qTitle, isSubmit, isLookCankao and the scores, that are read and set
 * directly. Of the private fields, only id has a setter.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Exercises of a picture-book (PDF) homework with a student's answers and scores.
 */
public class PdfHomeworkBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Serializable: handed to the reading and detail screens as an intent extra.
         */
        public static class DataBean implements Serializable {
            private int id;
            private int pictureBookId;
            private int pictureBookExerciseId;
            private String bookTitle;
            private String exerciseName;
            private String exerciseContent;
            private int exerciseType;
            private int exerciseDuration;
            private String answerVideoPath;
            private String submitTime;
            /**
             * 1 once the teacher has scored the answer.
             */
            private int scored;
            private String scoredComments;
            public String qTitle;
            public String qContent;
            /**
             * isSubmit and isLookCankao are public booleans with no getters, and they stay false
             * until something sets them.
             */
            public boolean isSubmit;
            public boolean isLookCankao;
            public int theacherLiked;
            /**
             * systemScore is a float, while integrity, fluency and accuracy are doubles; assigning
             * a double to a float needs an explicit cast, which drops precision.
             */
            public float systemScore;
            public double integrity;
            public double fluency;
            public double accuracy;
            public String answerJson;
            public String rightAnswer;
            public String referenceAnswer;
            public String referenceAnswerPath;
            /**
             * Serialization of an entry reaches this list too, so the list and every
             * SubQuestionExamListBean in it must be Serializable, or writing the entry as an extra
             * throws NotSerializableException.
             */
            public List<SubQuestionExamListBean> subQuestionExamList;

            public int getId() {
                return id;
            }

            /**
             * This is the one setter on the private fields, so id can be replaced after parsing
             * while the others keep the reply's values.
             */
            public void setId(int id) {
                this.id = id;
            }

            public int getPictureBookId() {
                return pictureBookId;
            }

            public int getPictureBookExerciseId() {
                return pictureBookExerciseId;
            }

            public String getBookTitle() {
                return bookTitle;
            }

            public String getExerciseName() {
                return exerciseName;
            }

            public String getExerciseContent() {
                return exerciseContent;
            }

            public int getExerciseType() {
                return exerciseType;
            }

            public int getExerciseDuration() {
                return exerciseDuration;
            }

            public String getAnswerVideoPath() {
                return answerVideoPath;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public int getScored() {
                return scored;
            }

            public String getScoredComments() {
                return scoredComments;
            }
        }
    }
}
