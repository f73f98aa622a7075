/*
 * Has no fields or members, so only its type carries meaning to whoever receives it.
 */
package com.ly.teacher.lyteacher.bean

class ExamRedoSuccessEvent
