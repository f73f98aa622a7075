/*
 * Carries one flag, isChoose, as its only data.
 */
package com.ly.teacher.lyteacher.bean

class FragmentChooseEvent(val isChoose: Boolean)
