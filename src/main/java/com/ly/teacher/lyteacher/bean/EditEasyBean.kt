/*
 * Holds an id, an exam duration kept as text, and its online question list.
 */
package com.ly.teacher.lyteacher.bean

class EditEasyBean(val id: Int,val examDuration:String,val onlineQuestionList: List<CreateEasyBean.EasyOnlineQuestionListBean>)
