/*
 * An empty type with no fields or methods, so only its class carries meaning.
 */
package com.ly.teacher.lyteacher.bean;

public class ChooseEvent {
}
