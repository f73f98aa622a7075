/*
 * Gson response envelope mapping capitalized JSON keys Code, Data and Message onto camel-case
 * properties.
 */
package com.ly.teacher.lyteacher.bean

import com.google.gson.annotations.SerializedName

data class WrongConfigBean(
    @SerializedName("Code") val code: Int,
    @SerializedName("Data") val data: WrongConfigData,
    @SerializedName("Message") val message: String
)
