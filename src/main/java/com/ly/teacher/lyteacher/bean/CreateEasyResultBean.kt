/*
 * Wraps a response code, a response time and a non-null CreateEasyResult.
 */
package com.ly.teacher.lyteacher.bean

data class CreateEasyResultBean(val code:Int,val responseTime:String?,
  val result: CreateEasyResult
)
