/*
 * Field-free type, so an instance carries nothing beyond its class.
 */
package com.ly.teacher.lyteacher.bean;

public class Type32Event {
}
