package com.ly.teacher.lyteacher.bean;

/**
 * Reply to uploading a writing requirement image.
 */
public class WritingRequirementImageBean {
    public int code;
    public String message;
    /** The image's URL as the proposition keeps it. */
    public String result;
}
