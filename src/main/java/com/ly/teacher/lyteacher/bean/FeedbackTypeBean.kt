package com.ly.teacher.lyteacher.bean

/**
 * 意见反馈分类的数据类
 */
data class FeedbackTypeBean(val Code: Int, val Data: List<Data?>, val Message: String?)
