/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.ly.teacher.lyteacher.bean;

public class DeleteEasyPracticeEvent {
}
