/*
 * Flat set of exam fields where every String may be null, while every Int, including examDuration
 * as a whole number, is non-null.
 */
package com.ly.teacher.lyteacher.bean

data class EditEasySuccessResult(val canReviewed: Int, val examDescription: String?, val examDuration: Int, val examStudentCount: Int, val examTitle: String?, val id: Int, val imageCount: Int, val imageUrl: String?, val modifyTime: String?, val publishStatus: Int, val schoolId: Int, val schoolName: String?, val teacherId: Int, val teacherName: String?)
