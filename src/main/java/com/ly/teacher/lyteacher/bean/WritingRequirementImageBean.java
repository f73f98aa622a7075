package com.ly.teacher.lyteacher.bean;

/**
 * Reply to uploading a writing requirement image.
 */
public class WritingRequirementImageBean {
    public int code;
    public String message;
}
