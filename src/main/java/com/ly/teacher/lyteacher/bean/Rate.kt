/*
 * Gson maps the capitalized JSON keys onto these fields; isChoose defaults to false and is the
 * only mutable one.
 */
package com.ly.teacher.lyteacher.bean

import com.google.gson.annotations.SerializedName

data class Rate(@SerializedName("MaxRate") val maxRate: Double?, @SerializedName("MinRate") val minRate: Double?, @SerializedName("Name") val name: String,@SerializedName("IsChoose") var isChoose:Boolean=false)
