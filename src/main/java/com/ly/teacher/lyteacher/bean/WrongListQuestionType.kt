/*
 * Maps one question type within a category from JSON, with its error rate, count, display order
 * and type id.
 */
package com.ly.teacher.lyteacher.bean

import com.google.gson.annotations.SerializedName

/**
 * Keys must match the JSON's capitalized field names.
 */
data class WrongListQuestionType(
    @SerializedName("ErrorRate") val errorRate: Double,
    @SerializedName("QuestionCategory") val questionCategory: Int,
    @SerializedName("QuestionCategoryName") val questionCategoryName: String,
    @SerializedName("QuestionCount") val questionCount: Int,
    @SerializedName("QuestionTypeOrder") val questionTypeOrder: Int,
    @SerializedName("TypeId") val typeId: Int,
    @SerializedName("TypeName") val typeName: String
)
