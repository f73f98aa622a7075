package com.ly.teacher.lyteacher.bean

/**
 * IsChoose starts false and, being mutable, changes equality when toggled.
 */
data class Day(val Name:String, val RecentDays:Int, var IsChoose:Boolean=false)
