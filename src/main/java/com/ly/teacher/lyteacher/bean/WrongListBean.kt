/*
 * Gson response envelope whose Data key holds a list of WrongListData rather than a single object.
 */
package com.ly.teacher.lyteacher.bean

import com.google.gson.annotations.SerializedName

data class WrongListBean(
    @SerializedName("Code") val code: Int,
    @SerializedName("Data") val data: List<WrongListData>,
    @SerializedName("Message") val message: String
)
