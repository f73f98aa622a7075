/*
 * Holds a String code, a message and a list of name and value pairs, each with a selection flag
 * read through isSelect and changed through setSelect.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class ProvListBean {

    private String Code;
    private String Message;
    /**
     * The field is named List, like the imported type, and its accessors spell the type as
     * java.util.List.
     */
    private List<ListBean> List;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public java.util.List<ListBean> getList() {
        return List;
    }

    public void setList(java.util.List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        private String Value;
        private String Name;
        /**
         * mSelect defaults to false and changes only through setSelect.
         */
        private boolean mSelect;

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public boolean isSelect() {
            return mSelect;
        }

        public void setSelect(boolean select) {
            mSelect = select;
        }
    }
}
