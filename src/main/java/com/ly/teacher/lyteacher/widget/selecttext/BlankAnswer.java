/*
 * Immutable record of one blank's answer: the filled option text and that option's position in the
 * option list.
 */
package com.ly.teacher.lyteacher.widget.selecttext;

public class BlankAnswer {
    private String text;
    private int index;

    public BlankAnswer(String text, int index) {
        this.text = text;
        this.index = index;
    }

    public String getText() {
        return text;
    }

    public int getIndex() {
        return index;
    }
}
