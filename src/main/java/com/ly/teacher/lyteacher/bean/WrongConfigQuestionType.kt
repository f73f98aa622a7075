/*
 * Gson model of one question type with its error rate, count, ordering and category link.
 */
package com.ly.teacher.lyteacher.bean

import com.google.gson.annotations.SerializedName

data class WrongConfigQuestionType(
        @SerializedName("ErrorRate") val errorRate: Int,
        @SerializedName("QuestionCategory") val questionCategory: Int,
        @SerializedName("QuestionCategoryName") val questionCategoryName: String,
        @SerializedName("QuestionCount") val questionCount: Int,
        @SerializedName("QuestionTypeOrder") val questionTypeOrder: Int,
        @SerializedName("TypeId") val typeId: Int,
        @SerializedName("TypeName") val typeName: String,
        @SerializedName("IsChoose") var isChoose: Boolean =false
)
