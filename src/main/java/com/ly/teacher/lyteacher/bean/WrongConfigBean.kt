package com.ly.teacher.lyteacher.bean

/**
 * This class has the same Code/Data/Message shape as WrongListBean, and only the type of Data
 * differs.
 */
data class WrongConfigBean(
    val Code: Int,
    val Data: WrongConfigData,
    val Message: String
)
