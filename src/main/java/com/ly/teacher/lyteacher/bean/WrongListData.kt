package com.ly.teacher.lyteacher.bean

/**
 * SwitchState is the only mutable field and defaults to 0; everything else is fixed once
 * constructed.
 */
data class WrongListData(
    val QuestionCategory: Int,
    val QuestionCategoryName: String,
    val QuestionCount: Int,
    val QuestionTypes: List<WrongListQuestionType>,
    var SwitchState: Int = 0
)
