/*
 * Has no fields or methods; any instance is identified only by its type.
 */
package com.ly.teacher.lyteacher.bean;

public class NextEvent {
}
