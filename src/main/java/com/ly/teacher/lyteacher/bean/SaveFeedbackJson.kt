/*
 * Immutable request body bundling a user's feedback message, image path and identity with the
 * question, exam and source ids it concerns.
 */
package com.ly.teacher.lyteacher.bean

data class SaveFeedbackJson(
    val UserId: Int,
    val Categories: List<CategoriesBean>,
    val Message: String,
    val ImgPath: String,
    val UserRealName: String,
    val SchoolName: String,
    val QuestionId: Int,
    val Source: Int,
    val LoginType: Int,
    val Complex: Int,
    val BigQuestionId: Int,
    val SubQuestionId: Int,
    val QuestionTypeId: Int,
    val ExaminationId: Int
)
