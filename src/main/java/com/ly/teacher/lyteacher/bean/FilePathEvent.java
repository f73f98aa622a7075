/*
 * Carries a single file path string; the field is public and can be replaced after construction.
 */
package com.ly.teacher.lyteacher.bean;

public class FilePathEvent {

    public String filePath;

    public FilePathEvent(String filePath) {
        this.filePath = filePath;
    }
}
