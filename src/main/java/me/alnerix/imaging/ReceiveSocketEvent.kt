/*
 * Holds JSON text with an action and an optional sub-action. Only action is non-null.
 */
package me.alnerix.imaging

class ReceiveSocketEvent {
    var json: String? = null
    var action: String
    var subAction: String? = null//子消息

    constructor(json: String?, action: String, subAction: String?) {
        this.json = json
        this.action = action
        this.subAction = subAction
    }
}
