package com.ly.teacher.lyteacher.bean

import java.io.Serializable

/**
 * 记录预览考试时存储字母以及人数的数据类
 */
data class OptionBean(val Option: String, val StudentCount: Int): Serializable
