/*
 * Event carrying an answer string and an int position, both given at construction.
 */
package com.ly.teacher.lyteacher.bean;

public class Type34Event {

    public String answer;
    public int position;

    public Type34Event(String answer,  int position) {
        this.answer = answer;
        this.position = position;
    }
}
