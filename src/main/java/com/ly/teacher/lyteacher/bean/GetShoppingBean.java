/*
 * Holds a shopping response: a String Code and Message and a ShoppingBean carrying a UserId and a
 * list of TrainNameTypeBean items. Accessors only store and return, and Shopping and its list stay
 * null until set.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class GetShoppingBean {

    private String Code;
    private String Message;
    private ShoppingBean Shopping;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public ShoppingBean getShopping() {
        return Shopping;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setShopping(ShoppingBean Shopping) {
        this.Shopping = Shopping;
    }

    public static class ShoppingBean {
        /**
         * The field is named List, like its type; Java keeps types and variables in separate
         * namespaces, so the getter's return type still resolves to java.util.List, and setList
         * can assign without this because its parameter is the lowercase list.
         */
        private List<TrainNameTypeBean> List;
        private String UserId;

        public List<TrainNameTypeBean> getList() {
            return List;
        }

        public String getUserId() {
            return UserId;
        }

        public void setList(List<TrainNameTypeBean> list) {
            List = list;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }
    }
}
