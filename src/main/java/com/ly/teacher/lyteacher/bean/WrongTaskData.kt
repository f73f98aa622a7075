package com.ly.teacher.lyteacher.bean

/**
 * The two counts are separate fields, not computed from ResultData's size.
 */
data class WrongTaskData(
    val DisplayRecords: Int,
    val ResultData: List<WrongTaskResultData>,
    val TotalRecords: Int
)
