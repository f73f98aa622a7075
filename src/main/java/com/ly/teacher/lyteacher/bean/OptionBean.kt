package com.ly.teacher.lyteacher.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 记录预览考试时存储字母以及人数的数据类
 */
data class OptionBean(@SerializedName("Option") val option: String, @SerializedName("StudentCount") val studentCount: Int): Serializable
