/*
 * Holds an index, key, label and value, all set by the constructor; the fields are public, so
 * callers may change them afterwards.
 */
package com.ly.teacher.lyteacher.bean;

public class KefuBean2 extends KefuBean { // 课文

    public int index;
    public String key; // questionType
    public String label;
    public String value;

    public KefuBean2(int index, String key, String label, String value) {
        this.index = index;
        this.key=key;
        this.label = label;
        this.value = value;
    }
}
