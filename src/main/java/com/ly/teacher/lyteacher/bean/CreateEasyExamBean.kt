/*
 * Immutable exam details to send. Strings may be null, but the image count and teacher id must be
 * given.
 */
package com.ly.teacher.lyteacher.bean

/**
 * Not a data class, so two instances with equal fields are still unequal.
 */
class CreateEasyExamBean(
        val examDescription: String?,
        val examTitle: String?,
        val imageUrl: String?,
        val imageCount: Int,
        val teacherId: Int,
        val teacherName: String?,
        val schoolId: String?,
        val schoolName: String?
)
