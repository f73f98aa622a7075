package com.ly.teacher.lyteacher.bean

/**
 * 手写题集合对象
 */
class MutableWriteBean(val content: String?, val isRight: Boolean)
