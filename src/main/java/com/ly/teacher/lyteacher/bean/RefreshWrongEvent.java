/*
 * Empty marker event: its type alone is the signal, and it carries no data.
 */
package com.ly.teacher.lyteacher.bean;

public class RefreshWrongEvent {
}
