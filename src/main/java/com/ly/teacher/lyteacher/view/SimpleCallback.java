/*
 * Declares no methods, so any class can implement it without adding code.
 */
package com.ly.teacher.lyteacher.view;

public interface SimpleCallback {
}
