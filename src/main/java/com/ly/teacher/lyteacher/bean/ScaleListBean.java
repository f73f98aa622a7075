/*
 * Serializable reply wrapping Code, Message and a list of WritingScaleBean entries.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 量表列表
 */
public class ScaleListBean implements Serializable {
    public int Code;
    public String Message;
    public List<WritingScaleBean> Data;
}
