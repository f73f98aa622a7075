/*
 * Wraps one wrong-task response: a status code, a message and the page data.
 */
package com.ly.teacher.lyteacher.bean

import com.google.gson.annotations.SerializedName

data class WrongTaskBean(
    @SerializedName("Code") val code: Int,
    @SerializedName("Data") val data: WrongTaskData,
    @SerializedName("Message") val message: String
)
