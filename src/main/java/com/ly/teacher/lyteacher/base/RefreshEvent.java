package com.ly.teacher.lyteacher.base;

/**
 * EventBus event posted after a student group is saved, so lists showing groups reload.
 */
public class RefreshEvent {
}
