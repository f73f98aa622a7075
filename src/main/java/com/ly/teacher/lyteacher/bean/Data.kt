/*
 * Data class record whose isSelect flag can change after creation.
 */
package com.ly.teacher.lyteacher.bean

/**
 * isSelect is part of equals and hashCode, so changing it changes both.
 */
data class Data(val Id: Int, val IsDelete: Int, val Name: String?, var isSelect:Boolean)
