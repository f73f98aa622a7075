package com.ly.teacher.lyteacher.bean;

/**
 * Reply to uploading a picture-book answer: the id of the saved answer record.
 */
public class UpPicHomeworkBean {

    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
