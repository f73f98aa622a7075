package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * Score rate (0..1) of a class for each big question of a mock exam.
 */
public class TypesBean {

    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String bigQuestionName;
        private double rankScore;

        public String getBigQuestionName() {
            return bigQuestionName;
        }

        public double getRankScore() {
            return rankScore;
        }
    }
}
