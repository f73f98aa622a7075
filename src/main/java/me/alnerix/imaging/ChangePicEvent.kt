/*
 * Carries a picture file path and its position together as one mutable value object.
 */
package me.alnerix.imaging

class ChangePicEvent {
    var position = 0
    var filePath: String

    constructor(filePath: String, position: Int) {
        this.filePath = filePath
        this.position = position
    }
}
