package com.ly.teacher.lyteacher.bean;

/**
 * Details of one study plan item: the video to play.
 */
public class PlanDetailBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String videoFilePath;

        public String getVideoFilePath() {
            return videoFilePath;
        }
    }
}
