/*
 * Named group, read from JSON, holding its list of DirectoryStage entries.
 */
package com.ly.teacher.lyteacher.bean

import com.google.gson.annotations.SerializedName

data class DirectoryData(@SerializedName("Name") val name: String?, @SerializedName("Stages") val stages: List<DirectoryStage>)
