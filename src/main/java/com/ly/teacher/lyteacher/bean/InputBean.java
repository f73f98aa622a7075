/*
 * Holds a word and a select flag, both set by the constructor and left as public fields that
 * callers may change.
 */
package com.ly.teacher.lyteacher.bean;

public class InputBean {
    public String word;
    public boolean select;

    public InputBean(String word, boolean select) {
        this.word = word;
        this.select = select;
    }
}
