/*
 * Carries no data; an instance is told apart from others only by its type.
 */
package com.ly.teacher.lyteacher.bean;

public class DismissMiddleEvent {
}
