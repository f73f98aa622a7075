/*
 * Holds the current and contrast draft ints, set only in the constructor; no getters or setters
 * exist.
 */
package com.ly.teacher.lyteacher.bean;

public class DraftContrastBeanJson {

    private int CurrentDraft;
    private int ContrastDraft;

    public DraftContrastBeanJson(int currentDraft, int contrastDraft) {
     CurrentDraft = currentDraft;
     ContrastDraft = contrastDraft;
    }
}
