/*
 * Holds five int values (grade id, mode, page index, page size and user id) through plain getters
 * and setters. Each field stays 0 until it is set, and no setter checks ranges, so a negative page
 * index or a zero page size is stored as given.
 */
package com.ly.teacher.lyteacher.view;

public class ExamListBeanJson {

    private int GradeId;
    private int Mode;
    private int PageIndex;
    private int PageSize;
    private int UserId;

    public int getGradeId() {
        return GradeId;
    }

    public void setGradeId(int GradeId) {
        this.GradeId = GradeId;
    }

    public int getMode() {
        return Mode;
    }

    public void setMode(int Mode) {
        this.Mode = Mode;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }
}
