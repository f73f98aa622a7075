/*
 * Describes one wrong-answer question row as Gson maps it from capitalized JSON keys, carrying
 * error rate, student count and question media.
 */
package com.ly.teacher.lyteacher.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only optionAnswer is nullable; questionAudio, skillCategoryName and isChoose are var so they can
 * change after parsing, and isChoose is false when the JSON lacks IsChoose.
 */
data class WrongTaskResultData(
    @SerializedName("CreateTime") val createTime: String,
    @SerializedName("ErrorRate") val errorRate: Double,
    @SerializedName("GradeId") val gradeId: Int,
    @SerializedName("Ids") val ids: String,
    @SerializedName("OptionAnswer") val optionAnswer: String?,
    @SerializedName("QuestionAudio") var questionAudio: String,
    @SerializedName("SkillCategoryName") var skillCategoryName: String,
    @SerializedName("QuestionContent") val questionContent: String,
    @SerializedName("QuestionId") val questionId: Int,
    @SerializedName("QuestionImage") val questionImage: String,
    @SerializedName("QuestionType") val questionType: Int,
    @SerializedName("RecordTime") val recordTime: Int,
    @SerializedName("StudentCount") val studentCount: Int,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("Unit") val unit: String,
    @SerializedName("IsChoose") var isChoose: Boolean = false
) : Serializable {
}
