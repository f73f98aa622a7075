/*
 * Empty class: an instance carries no data, only its type.
 */
package com.ly.teacher.lyteacher.bean;

public class StopLabaEvent {
}
