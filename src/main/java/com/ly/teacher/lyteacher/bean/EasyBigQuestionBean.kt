/*
 * Mutable name and type, both set through the one constructor.
 */
package com.ly.teacher.lyteacher.bean

class EasyBigQuestionBean {
    var name: String
    var type = 0

    constructor(name: String, type: Int) {
        this.name = name
        this.type = type
    }
}
