/*
 * Pairs a grade id and name with a selection flag. select starts false and only setSelect changes
 * it, so a list can toggle entries in place.
 */
package com.ly.teacher.lyteacher.bean;

/**
 * A grade offered for choosing, with its selected flag.
 */
public class GradeBean {

    private int id;
    private String name;
    private boolean select;

    public GradeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
