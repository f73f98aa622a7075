/*
 * Gson model of one question category, holding its id, name, question count and nested question
 * types.
 */
package com.ly.teacher.lyteacher.bean

import com.google.gson.annotations.SerializedName

data class WrongConfigCategory(
    @SerializedName("QuestionCategory") val questionCategory: Int,
    @SerializedName("QuestionCategoryName") val questionCategoryName: String,
    @SerializedName("QuestionCount") val questionCount: Int,
    @SerializedName("QuestionTypes") val questionTypes: List<WrongConfigQuestionType>
)
