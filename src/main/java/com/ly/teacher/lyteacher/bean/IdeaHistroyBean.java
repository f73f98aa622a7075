/*
 * Holds one page of a history listing: PageIndex, PageSize and Total, a String Code and Message,
 * and a List of ListBean entries. Accessors store and return values as given. Nothing checks that
 * the list size matches PageSize or that PageIndex stays within Total. A reader deriving a page
 * count must do it in int arithmetic and guard PageSize 0; for example, Total 45 with PageSize 10
 * gives (45 + 10 - 1) / 10 = 5 pages.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class IdeaHistroyBean {

    private int PageIndex;
    private int PageSize;
    private int Total;
    private String Code;
    private String Message;
    /**
     * The field is named List, like its type, and Java resolves the two in separate namespaces;
     * setList's parameter has the same name and shadows the field, which is why this.List is
     * needed there.
     */
    private List<ListBean> List;

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getTotal() {
        return Total;
    }

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * One history entry: a creation time kept as a String, an image path, a message and two int
     * ids.
     */
    public static class ListBean {

        private String CreateTime;
        private int Id;
        private String ImgPath;
        /**
         * An int rather than a boolean, so readers compare it numerically; nothing here limits it
         * to particular values.
         */
        private int Isdelete;
        /**
         * Belongs to the entry and is separate from the page-level Message.
         */
        private String Message;
        private int UserId;

        public String getCreateTime() {
            return CreateTime;
        }

        public int getId() {
            return Id;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public int getIsdelete() {
            return Isdelete;
        }

        public String getMessage() {
            return Message;
        }

        public int getUserId() {
            return UserId;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setImgPath(String ImgPath) {
            this.ImgPath = ImgPath;
        }

        public void setIsdelete(int Isdelete) {
            this.Isdelete = Isdelete;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }
    }
}
