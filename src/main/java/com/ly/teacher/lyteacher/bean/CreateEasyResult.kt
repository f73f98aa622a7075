/*
 * Data class of exam fields, with nullable strings and non-null integers.
 */
package com.ly.teacher.lyteacher.bean

data class CreateEasyResult(
        val canReviewed: Int,
        val examDescription: String?,
        val examStudentCount: Int,
        val examTitle: String?,
        val id: Int,
        val imageCount: Int,
        val imageUrl: String?,
        val modifyTime: String?,
        val publishStatus: Int,
        val schoolId: Int,
        val schoolName: String?,
        val teacherId: Int,
        val teacherName: String?
)
