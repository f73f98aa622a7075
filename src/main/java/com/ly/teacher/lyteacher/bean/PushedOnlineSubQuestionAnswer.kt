/*
 * Links one online sub-question id to its right answer, stored as text.
 */
package com.ly.teacher.lyteacher.bean

data class PushedOnlineSubQuestionAnswer(val onlineSubQuestionId: Int,val rightAnswer: String)
