/*
 * Models a question with its nested detail entries, read by Gson and kept Serializable.
 */
package com.ly.teacher.lyteacher.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WrongQuestionDetailQuestion(
    @SerializedName("List") val list: List<WrongQuestionDetailListBean>,
    val id: Int,
    val subType: Int,
    val subject: Any,
    val typeName: String
) : Serializable {
}
