/*
 * Holds an index and a count plus a selection flag that starts false and changes only through
 * setSelected.
 */
package com.ly.teacher.lyteacher.widget;

public class ChoiceItem {
    private boolean selected;

    public int index;
    public int count;

    public ChoiceItem(int index, int count) {
        this.index = index;
        this.count = count;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
