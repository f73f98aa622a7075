/*
 * Carries no data, so only its type can signal anything to a receiver.
 */
package com.ly.teacher.lyteacher.bean

class RevokeEvent
