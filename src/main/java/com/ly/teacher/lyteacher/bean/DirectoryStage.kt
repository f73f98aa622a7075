package com.ly.teacher.lyteacher.bean

/**
 * ArticleId and NextLevels are typed Any?, so callers must check or cast before use.
 */
data class DirectoryStage(val ArticleId: Any?, val Description: String?, val Id: String?, val Name: String?, val NextLevels: Any?, val Sort: Int, val Type: Int)
