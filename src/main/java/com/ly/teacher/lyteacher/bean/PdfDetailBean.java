/*
 * Keeps only the book title, reached through getResult().getBookTitle(), next to the reply code.
 */
package com.ly.teacher.lyteacher.bean;

/**
 * Details of a picture book.
 */
public class PdfDetailBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String bookTitle;

        public String getBookTitle() {
            return bookTitle;
        }
    }
}
