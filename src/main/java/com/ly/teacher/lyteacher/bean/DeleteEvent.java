/*
 * Empty class with no state; an instance is told apart only by its type.
 */
package com.ly.teacher.lyteacher.bean;

public class DeleteEvent {
}
