/*
 * Wraps a numeric code and a nullable response time around one non-null EditEasySuccessResult.
 */
package com.ly.teacher.lyteacher.bean

data class EditEasySuccessBean(val code: Int, val responseTime: String?, val result: EditEasySuccessResult)
