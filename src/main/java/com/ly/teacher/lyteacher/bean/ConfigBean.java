/*
 * A Serializable holder for a homework type, four level values each paired with a name, a creation
 * time string, an id and a status. Every accessor only reads or writes its field.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape. Adding or removing
 * members changes that value and stops older serialized forms from being read.
 */
public class ConfigBean implements Serializable {

    /**
     * Level values and level names are separate strings; nothing here pairs LevelN with LevelNName
     * or checks that both are set.
     */
    private String HomeworkType;
    private String Level1;
    private String Level1Name;
    private String Level2Name;
    private String Level2;
    private String Level3;
    private String Level3Name;
    private String Level4;
    private String Level4Name;
    private String CreateTime;
    private int Id;
    /**
     * Id and Status default to 0 when unset, which cannot be told apart from a real 0.
     */
    private int Status;

    public String getHomeworkType() {
        return HomeworkType;
    }

    public String getLevel1() {
        return Level1;
    }

    public String getLevel1Name() {
        return Level1Name;
    }

    public String getLevel2Name() {
        return Level2Name;
    }

    public String getLevel2() {
        return Level2;
    }

    public String getLevel3() {
        return Level3;
    }

    public String getLevel3Name() {
        return Level3Name;
    }

    public String getLevel4() {
        return Level4;
    }

    public String getLevel4Name() {
        return Level4Name;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getId() {
        return Id;
    }

    public int getStatus() {
        return Status;
    }

    public void setHomeworkType(String HomeworkType) {
        this.HomeworkType = HomeworkType;
    }

    public void setLevel1(String Level1) {
        this.Level1 = Level1;
    }

    public void setLevel1Name(String Level1Name) {
        this.Level1Name = Level1Name;
    }

    public void setLevel2Name(String Level2Name) {
        this.Level2Name = Level2Name;
    }

    public void setLevel2(String Level2) {
        this.Level2 = Level2;
    }

    public void setLevel3(String Level3) {
        this.Level3 = Level3;
    }

    public void setLevel3Name(String Level3Name) {
        this.Level3Name = Level3Name;
    }

    public void setLevel4(String Level4) {
        this.Level4 = Level4;
    }

    public void setLevel4Name(String Level4Name) {
        this.Level4Name = Level4Name;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
