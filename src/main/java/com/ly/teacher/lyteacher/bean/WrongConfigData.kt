/*
 * Gson model of the response's data payload: category, day and rate lists, each parsed from its
 * capitalized key.
 */
package com.ly.teacher.lyteacher.bean

import com.google.gson.annotations.SerializedName

data class WrongConfigData(
    @SerializedName("Categories") val categories: List<WrongConfigCategory>,
    @SerializedName("Days") val days: List<Day>,
    @SerializedName("Rates") val rates: List<Rate>
)
