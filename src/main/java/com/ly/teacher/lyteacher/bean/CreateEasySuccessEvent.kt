/*
 * Class with no state, so instances differ only by identity.
 */
package com.ly.teacher.lyteacher.bean

class CreateEasySuccessEvent
