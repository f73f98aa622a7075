/*
 * Data class wrapping one category id, so equality compares that id.
 */
package com.ly.teacher.lyteacher.bean

data class CategoriesBean(val DataCategoryId:Int)
