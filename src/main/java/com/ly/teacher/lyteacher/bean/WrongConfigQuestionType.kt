package com.ly.teacher.lyteacher.bean

data class WrongConfigQuestionType(
        val ErrorRate: Int,
        val QuestionCategory: Int,
        val QuestionCategoryName: String,
        val QuestionCount: Int,
        val QuestionTypeOrder: Int,
        val TypeId: Int,
        val TypeName: String,
        var IsChoose: Boolean =false
)
