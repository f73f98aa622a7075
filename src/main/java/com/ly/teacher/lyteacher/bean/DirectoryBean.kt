/*
 * Top-level response: a code string, a list of DirectoryData and a nullable message, read from
 * capitalized JSON keys.
 */
package com.ly.teacher.lyteacher.bean

import com.google.gson.annotations.SerializedName

data class DirectoryBean(@SerializedName("Code") val code: String, @SerializedName("Data") val data: List<DirectoryData>, @SerializedName("Message") val message: String?)
