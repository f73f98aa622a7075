/*
 * Holds one page of wrong-task rows with its displayed and total record counts.
 */
package com.ly.teacher.lyteacher.bean

import com.google.gson.annotations.SerializedName

data class WrongTaskData(
    @SerializedName("DisplayRecords") val displayRecords: Int,
    @SerializedName("ResultData") val resultData: List<WrongTaskResultData>,
    @SerializedName("TotalRecords") val totalRecords: Int
)
