package com.ly.teacher.lyteacher.widget.sortrecyclerview;

/**
 * One row of the school list: the school, its type (priority) and the section letter its name
 * sorts under ("A".."Z" or "#").
 */
public class SortModel {
    private int id;
    private String name;
    private int priority;
    private String sortLetters;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
