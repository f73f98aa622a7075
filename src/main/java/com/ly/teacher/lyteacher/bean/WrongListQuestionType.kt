package com.ly.teacher.lyteacher.bean

/**
 * Data class equality compares every field, so two instances match only when their ErrorRate
 * doubles are exactly equal.
 */
data class WrongListQuestionType(
    val ErrorRate: Double,
    val QuestionCategory: Int,
    val QuestionCategoryName: String,
    val QuestionCount: Int,
    val QuestionTypeOrder: Int,
    val TypeId: Int,
    val TypeName: String
)
