/*
 * Reply with Code, Message and a list of Integer values in Data, as in the sample.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class ScoreExamBean {


    /**
     * Code : 100
     * Message : 查询成功！
     * Data : [13443,10656,12662,10657,13111,10658,10659,10660]
     */

    public int Code;
    public String Message;
    public List<Integer> Data;
}
