/*
 * Pairs a token and an id with a list of right answers, one per sub-question.
 */
package com.ly.teacher.lyteacher.bean

data class EditPushedEasyBean(val Token: String,val id: Int,val onlineSubQuestionAnswers: List<PushedOnlineSubQuestionAnswer>)
