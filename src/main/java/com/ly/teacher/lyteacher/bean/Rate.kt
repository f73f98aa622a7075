package com.ly.teacher.lyteacher.bean

/**
 * Either bound may be null; IsChoose is mutable selection state, default false.
 */
data class Rate(val MaxRate: Double?, val MinRate: Double?, val Name: String,var IsChoose:Boolean=false)
