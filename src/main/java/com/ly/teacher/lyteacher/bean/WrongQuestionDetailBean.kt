package com.ly.teacher.lyteacher.bean

/**
 * Unlike its Data payload, this wrapper is not Serializable, so only Data can travel through Java
 * serialization.
 */
data class WrongQuestionDetailBean(
    val Code: Int,
    val Data: WrongQuestionDetailData,
    val Message: String
)
