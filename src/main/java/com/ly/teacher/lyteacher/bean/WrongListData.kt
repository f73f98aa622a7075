/*
 * Maps a Gson-parsed question category with its count and per-type breakdown.
 */
package com.ly.teacher.lyteacher.bean

import com.google.gson.annotations.SerializedName

/**
 * Only switchState is mutable; it defaults to 0 when constructed in Kotlin.
 */
data class WrongListData(
    @SerializedName("QuestionCategory") val questionCategory: Int,
    @SerializedName("QuestionCategoryName") val questionCategoryName: String,
    @SerializedName("QuestionCount") val questionCount: Int,
    @SerializedName("QuestionTypes") val questionTypes: List<WrongListQuestionType>,
    @SerializedName("SwitchState") var switchState: Int = 0
)
