/*
 * Serializable pair of an Id and a Unit string; Unit here is a property name, not kotlin.Unit.
 */
package com.ly.teacher.lyteacher.bean

import java.io.Serializable

class QIdsBean(val Id: Int, val Unit: String):Serializable
