package com.ly.teacher.lyteacher.bean;

/**
 * A class name offered for choosing, with its selected flag.
 */
public class ClassBean {

    private String name;
    private boolean select;

    public ClassBean(String name) {
        this.name = name;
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
