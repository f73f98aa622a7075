/*
 * Holds one option's text and a selected flag that marks the option as used in a blank.
 */
package com.ly.teacher.lyteacher.widget.selecttext;

public class Option {
    private String text;
    private boolean selected;

    public Option(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
