/*
 * Holds no state; an instance says nothing beyond its own type.
 */
package com.ly.teacher.lyteacher.bean

class OpenNoteDialogEvent
