/*
 * Request object set only through its constructor: an int UserId and a list of TrainNameTypeBean
 * items, with no getters.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * 定义请求的参数对象，结构和Json相同
 */

public class Shopping {
    private int UserId;
    private List<TrainNameTypeBean> List;

    public Shopping(int userId, List<TrainNameTypeBean> list) {
        UserId = userId;
        List = list;
    }
}
