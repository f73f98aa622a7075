/*
 * Wraps a JSON string in the single mutable field of a Serializable object.
 */
package me.alnerix.imaging

import java.io.Serializable

class SendSocketEvent : Serializable {
    var json: String

    constructor(json: String) {
        this.json = json
    }
}
