/*
 * Serializable holder of a local file path, its type and a separately assigned upload address.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;

public class DiyFileBean implements Serializable {
    public String filePath;//文件地址
    public String fileUrl;//文件上传后的地址

    /**
     * Sets path and type only; fileUrl stays null until assigned.
     */
    public DiyFileBean(String filePath, int type) {
        this.filePath = filePath;
        this.type = type;
    }

    public int type;//文件类型
}
