/*
 * Holds a key and a value, set by the constructor in public, mutable fields.
 */
package com.ly.teacher.lyteacher.bean;

public class KefuBean1 extends KefuBean { // 跟读--》词、句

    public String key; // fileId
    public String value;

    public KefuBean1(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
