/*
 * An empty class, so receivers can tell it apart only by its type.
 */
package com.ly.teacher.lyteacher.bean

class ExamReloadEvent
