/*
 * Wraps a response: code and message beside the question detail payload in data.
 */
package com.ly.teacher.lyteacher.bean

import com.google.gson.annotations.SerializedName

data class WrongQuestionDetailBean(
    @SerializedName("Code") val code: Int,
    @SerializedName("Data") val data: WrongQuestionDetailData,
    @SerializedName("Message") val message: String
)
