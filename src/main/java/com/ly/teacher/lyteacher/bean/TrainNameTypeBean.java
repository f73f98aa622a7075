package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable record of a name, an int count, a long times value and a list of TaskBean entries,
 * reached through getters and setters; TaskBean is Serializable, so the list's elements can be
 * written out with it.
 */
public class TrainNameTypeBean implements Serializable {

    private String Name;
    private int Count;
    private long Times;
    /**
     * A field named List still compiles because field names and type names live apart; the
     * declared type resolves to java.util.List.
     */
    private List<TaskBean> List;

    public String getName() {
        return Name;
    }

    public int getCount() {
        return Count;
    }

    public long getTimes() {
        return Times;
    }

    public List<TaskBean> getList() {
        return List;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setTimes(long Times) {
        this.Times = Times;
    }

    public void setList(List<TaskBean> List) {
        this.List = List;
    }
}
