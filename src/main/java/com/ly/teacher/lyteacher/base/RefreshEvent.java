package com.ly.teacher.lyteacher.base;

/**
 * Posted when the student list has changed and screens should reload; carries no data.
 */
public class RefreshEvent {
}
