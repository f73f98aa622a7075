/*
 * Parameters for a paged lookup: page index and size, a directory item id and two level ids. The
 * constructor sets them all at once, but they stay public and mutable.
 */
package com.ly.teacher.lyteacher.bean;

public class WriteDataRequest {
    public int PageIndex;
    public int PageSize;
    public int DirectoryItemId;
    public int level0;//一级

    public int level1;//二级

    public WriteDataRequest(int PageIndex,int PageSize,int DirectoryItemId,int level0,int level1){
        this.PageIndex = PageIndex;
        this.PageSize = PageSize;
        this.DirectoryItemId = DirectoryItemId;
        this.level0 = level0;
        this.level1 = level1;
    }
}
