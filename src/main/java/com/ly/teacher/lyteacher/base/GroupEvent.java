/*
 * Declares an empty class with no fields or methods.
 */
package com.ly.teacher.lyteacher.base;

public class GroupEvent {
}
