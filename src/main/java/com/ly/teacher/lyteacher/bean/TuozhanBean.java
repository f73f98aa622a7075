/*
 * Holds two lists, booklist2 and booklist3, of Serializable entries with id, name, unit, stage and
 * type values plus a selected flag; Booklist3Bean adds an int status. The outer holder is not
 * Serializable, and both lists stay null until their setters run, so readers must handle a null
 * list as well as an empty one.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

public class TuozhanBean {

    private List<Booklist2Bean> booklist2;

    private List<Booklist3Bean> booklist3;

    /**
     * Returns the stored list itself, so a caller that edits it changes this holder's contents
     * directly.
     */
    public List<Booklist2Bean> getBooklist2() {
        return booklist2;
    }

    public void setBooklist2(List<Booklist2Bean> booklist2) {
        this.booklist2 = booklist2;
    }

    public List<Booklist3Bean> getBooklist3() {
        return booklist3;
    }

    public void setBooklist3(List<Booklist3Bean> booklist3) {
        this.booklist3 = booklist3;
    }

    /**
     * selected defaults to false and changes only through setSelected; every other field is
     * likewise set only through its setter.
     */
    public static class Booklist2Bean implements Serializable{

        private int Id;
        private String Name;
        private int UnitId;
        private int StageId;
        private int Type;
        private boolean selected;

        public int getId() {
            return Id;
        }

        /**
         * Parameter names start lowercase while the fields start uppercase, so the assignment
         * reaches the field without this and nothing is shadowed.
         */
        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getUnitId() {
            return UnitId;
        }

        public void setUnitId(int unitId) {
            UnitId = unitId;
        }

        public int getStageId() {
            return StageId;
        }

        public void setStageId(int stageId) {
            StageId = stageId;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Same fields as Booklist2Bean plus Status; the two classes share no parent type, so code
     * handling both must treat each separately.
     */
    public static class Booklist3Bean implements Serializable{

        private int Id;
        private String Name;
        private int UnitId;
        private int StageId;
        private int Type;

        /**
         * Int with a default of 0 when never set, so an unset status reads the same as an explicit
         * 0.
         */
        private int Status;

        private boolean selected;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getUnitId() {
            return UnitId;
        }

        public void setUnitId(int unitId) {
            UnitId = unitId;
        }

        public int getStageId() {
            return StageId;
        }

        public void setStageId(int stageId) {
            StageId = stageId;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
