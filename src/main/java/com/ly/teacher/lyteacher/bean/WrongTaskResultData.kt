package com.ly.teacher.lyteacher.bean

import java.io.Serializable

/**
 * IsChoose defaults to false; changing any var field changes this object's equals and hashCode.
 */
data class WrongTaskResultData(
    val CreateTime: String,
    val ErrorRate: Double,
    val GradeId: Int,
    val Ids: String,
    val OptionAnswer: String?,
    var QuestionAudio: String,
    var SkillCategoryName: String,
    val QuestionContent: String,
    val QuestionId: Int,
    val QuestionImage: String,
    val QuestionType: Int,
    val RecordTime: Int,
    val StudentCount: Int,
    val TypeName: String,
    val Unit: String,
    var IsChoose: Boolean = false
) : Serializable {
}
