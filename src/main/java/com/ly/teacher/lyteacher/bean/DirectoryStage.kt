/*
 * One stage entry, read from capitalized JSON keys, with a sort value, a type and nullable text
 * fields.
 */
package com.ly.teacher.lyteacher.bean

import com.google.gson.annotations.SerializedName

/**
 * articleId and nextLevels are typed Any?, so their JSON content has no fixed structure.
 */
data class DirectoryStage(@SerializedName("ArticleId") val articleId: Any?, @SerializedName("Description") val description: String?, @SerializedName("Id") val id: String?, @SerializedName("Name") val name: String?, @SerializedName("NextLevels") val nextLevels: Any?, @SerializedName("Sort") val sort: Int, @SerializedName("Type") val type: Int)
