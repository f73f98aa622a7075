package com.ly.teacher.lyteacher.bean

/**
 * Nothing here keeps QuestionCount consistent with QuestionTypes.
 */
data class WrongConfigCategory(
    val QuestionCategory: Int,
    val QuestionCategoryName: String,
    val QuestionCount: Int,
    val QuestionTypes: List<WrongConfigQuestionType>
)
