/*
 * Holds a question's detail with grade-wide error rate and student count; options may be null.
 */
package com.ly.teacher.lyteacher.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable, so its non-transient fields must be serializable too.
 */
data class WrongQuestionDetailData(
    @SerializedName("GradeErrorRate") val gradeErrorRate: Double,
    @SerializedName("GradeStudentCount") val gradeStudentCount: Int,
    @SerializedName("Options") val options: List<OptionBean>?,
    @SerializedName("Question") val question: WrongQuestionDetailQuestion
) : Serializable
