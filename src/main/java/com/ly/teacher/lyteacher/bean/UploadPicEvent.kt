/*
 * Fieldless marker class, so an instance carries meaning only through its type.
 */
package com.ly.teacher.lyteacher.bean

class UploadPicEvent
