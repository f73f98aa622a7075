/*
 * Event carrying an answer string and the int position it belongs to.
 */
package com.ly.teacher.lyteacher.bean;

public class ReadEvent {
    public String answer;
    public int position;

    public ReadEvent(String answer, int position) {
        this.position = position;
        this.answer = answer;
    }
}
