/*
 * Event carrying an answer string and an int number, both reassignable after construction.
 */
package com.ly.teacher.lyteacher.bean

class UpdateNoteEvent(var answer: String, var number: Int)
