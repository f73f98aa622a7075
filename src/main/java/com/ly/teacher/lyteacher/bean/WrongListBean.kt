package com.ly.teacher.lyteacher.bean

/**
 * Data is a non-null list, so the empty case is an empty list.
 */
data class WrongListBean(
    val Code: Int,
    val Data: List<WrongListData>,
    val Message: String
)
