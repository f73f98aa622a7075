/*
 * Day option, read from capitalized JSON keys through Gson's SerializedName; isChoose defaults to
 * false.
 */
package com.ly.teacher.lyteacher.bean

import com.google.gson.annotations.SerializedName

data class Day(@SerializedName("Name") val name:String, @SerializedName("RecentDays") val recentDays:Int, @SerializedName("IsChoose") var isChoose:Boolean=false)
