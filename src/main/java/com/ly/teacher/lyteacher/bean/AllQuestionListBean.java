/*
 * Holds one article's question list as a flat list of ListBean entries. Every field, AnsTimes
 * included, is kept as text, and there are only getters, so the values are exactly those of the
 * parsed reply.
 */
package com.ly.teacher.lyteacher.bean;

/**
 * Question list of one article: each entry names its train and task.
 */
public class AllQuestionListBean {

    private String Code;
    private String Message;
    private java.util.List<ListBean> List;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public java.util.List<ListBean> getList() {
        return List;
    }

    public static class ListBean {
        private String Id;
        private String TaskId;
        private String TrainId;
        private String TrainName;
        /**
         * Text, not a number: turning it into a count needs a parse that can fail on empty or
         * non-numeric values.
         */
        private String AnsTimes;

        public String getId() {
            return Id;
        }

        public String getTaskId() {
            return TaskId;
        }

        public String getTrainId() {
            return TrainId;
        }

        public String getTrainName() {
            return TrainName;
        }

        public String getAnsTimes() {
            return AnsTimes;
        }
    }
}
