package com.ly.teacher.lyteacher.bean

/**
 * Data is non-nullable, so an empty list rather than null marks no entries.
 */
data class DirectoryBean(val Code: String, val Data: List<DirectoryData>, val Message: String?)
