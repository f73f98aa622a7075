/*
 * Holds a UserId with PageIndex and PageSize, the same paging pair that IdeaHistroyBean carries.
 * All three are plain ints that default to 0 and have no range check, so a PageSize of 0 is stored
 * as is.
 */
package com.ly.teacher.lyteacher.bean;

public class IdeaHistroyBeanJson {

    private int UserId;
    private int PageIndex;
    private int PageSize;

    public int getUserId() {
        return UserId;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }
}
