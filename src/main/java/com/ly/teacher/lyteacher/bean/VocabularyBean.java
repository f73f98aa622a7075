/*
 * Word entry with phonetic, level, meaning and city and class rate strings, plus a selection flag.
 */
package com.ly.teacher.lyteacher.bean;

public class VocabularyBean {
    public String word;
    public String phonetic;
    public String level;
    public String meaning;
    public String cityRate;
    public String classRate;
    public boolean isSelected;

    public VocabularyBean(String word, String phonetic, String level, String meaning, String cityRate, String classRate) {
        this.word = word;
        this.phonetic = phonetic;
        this.level = level;
        this.meaning = meaning;
        this.cityRate = cityRate;
        this.classRate = classRate;
        // Every new entry starts unselected; the flag changes only by direct assignment.
        this.isSelected = false;
    }
}
