/*
 * Holds one content entry: a ConId, a ConTypeId, an Id, a sort position and a unit label, read and
 * written through plain accessors. In the sample, the numeric ids ConId and Id are typed String,
 * while ConTypeId and UnSort are int.
 */
package com.ly.teacher.lyteacher.bean;

public class SubjectBean{
    /**
     * ConId : 47
     * ConTypeId : 5
     * Id : 2640
     * UnSort : 1
     * Unit : 1_Task
     */

    private String ConId;
    private int ConTypeId;
    private String Id;
    private int UnSort;
    /**
     * The sample value "1_Task" joins a number and a name with an underscore, and it is stored
     * unsplit.
     */
    private String Unit;

    public String getConId() {
        return ConId;
    }

    public void setConId(String ConId) {
        this.ConId = ConId;
    }

    public int getConTypeId() {
        return ConTypeId;
    }

    public void setConTypeId(int ConTypeId) {
        this.ConTypeId = ConTypeId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public int getUnSort() {
        return UnSort;
    }

    public void setUnSort(int UnSort) {
        this.UnSort = UnSort;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

}
