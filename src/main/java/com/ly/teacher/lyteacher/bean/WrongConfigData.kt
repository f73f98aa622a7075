package com.ly.teacher.lyteacher.bean

/**
 * All three lists are non-nullable, so an empty list is the only way to have no entries.
 */
data class WrongConfigData(
    val Categories: List<WrongConfigCategory>,
    val Days: List<Day>,
    val Rates: List<Rate>
)
