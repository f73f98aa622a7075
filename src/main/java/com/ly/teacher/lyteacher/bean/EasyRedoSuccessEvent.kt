package com.ly.teacher.lyteacher.bean

/**
 * Class with no state, so instances differ only by identity.
 */
class EasyRedoSuccessEvent
