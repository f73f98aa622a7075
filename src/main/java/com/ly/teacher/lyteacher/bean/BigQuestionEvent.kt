/*
 * Holds one immutable integer type, set at construction, for whoever receives it.
 */
package com.ly.teacher.lyteacher.bean

class BigQuestionEvent(val type: Int)
