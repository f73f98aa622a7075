/*
 * Bundles an answer string with four int ids, all supplied together at construction.
 */
package com.ly.teacher.lyteacher.bean;

public class ExerciseSubQuestionExamListBean {

    private String answerContent;
    private int picBookExerciseQuestionId;
    private int picBookExerciseSubQuestionId;
    private int pictureBookExerciseId;
    private int subQId;

    /**
     * The constructor is the only way values get in: the fields are private and the class has no
     * setters or getters, so changing any value needs a new instance.
     */
    public ExerciseSubQuestionExamListBean(String answerContent, int picBookExerciseQuestionId, int picBookExerciseSubQuestionId, int pictureBookExerciseId, int subQId) {
        this.answerContent = answerContent;
        this.picBookExerciseQuestionId = picBookExerciseQuestionId;
        this.picBookExerciseSubQuestionId = picBookExerciseSubQuestionId;
        this.pictureBookExerciseId = pictureBookExerciseId;
        this.subQId = subQId;
    }
}
