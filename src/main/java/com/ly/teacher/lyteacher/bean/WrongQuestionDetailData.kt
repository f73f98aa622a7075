package com.ly.teacher.lyteacher.bean

import java.io.Serializable

/**
 * Options may be null. OptionBean and WrongQuestionDetailQuestion must also be Serializable, or
 * Java serialization throws NotSerializableException.
 */
data class WrongQuestionDetailData(
    val GradeErrorRate: Double,
    val GradeStudentCount: Int,
    val Options: List<OptionBean>?,
    val Question: WrongQuestionDetailQuestion
) : Serializable
