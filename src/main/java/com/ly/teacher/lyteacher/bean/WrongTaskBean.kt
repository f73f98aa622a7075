package com.ly.teacher.lyteacher.bean

/**
 * Wraps one WrongTaskData payload together with its status Code and Message.
 */
data class WrongTaskBean(
    val Code: Int,
    val Data: WrongTaskData,
    val Message: String
)
