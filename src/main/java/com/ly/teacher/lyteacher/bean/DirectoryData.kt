package com.ly.teacher.lyteacher.bean

/**
 * Stages is non-nullable; a stageless entry uses an empty list.
 */
data class DirectoryData(val Name: String?, val Stages: List<DirectoryStage>)
