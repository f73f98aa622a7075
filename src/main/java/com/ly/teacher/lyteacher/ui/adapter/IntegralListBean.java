/*
 * Holds a points-goods list response: a code, a message and a list of DataBean entries, each
 * describing one item by image, id, name, price, points, remark, product info and three counts. It
 * has only getters and setters, with no checks or derived values. The getters return the stored
 * references themselves, so a caller that changes the list returned by getData changes this
 * object's list.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import java.util.List;

/**
 * 积分商品列表
 */

public class IntegralListBean {

    /**
     * Kept as a string, so callers must compare it as text.
     */
    private String Code;
    private String Message;
    /**
     * Stays null until setData is called, so callers must check for null before iterating.
     */
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One goods entry, filled field by field through its setters.
     */
    public static class DataBean {

        /**
         * Count, ExchangedCount and Remainder are stored independently; Remainder is never
         * computed from the other two.
         */
        private int ExchangedCount;
        private String Image;
        private int Id;
        private String Name;
        /**
         * Price is a double and Points an int, so the two are kept in different types.
         */
        private double Price;
        private String Remark;
        private int Points;
        private String ProductInfo;
        private int Count;
        private int Remainder;

        public String getImage() {
            return Image;
        }

        public void setImage(String image) {
            Image = image;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public int getPoints() {
            return Points;
        }

        public void setPoints(int points) {
            Points = points;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getProductInfo() {
            return ProductInfo;
        }

        public void setProductInfo(String productInfo) {
            ProductInfo = productInfo;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            Count = count;
        }

        public int getExchangedCount() {
            return ExchangedCount;
        }

        public void setExchangedCount(int exchangedCount) {
            ExchangedCount = exchangedCount;
        }

        public int getRemainder() {
            return Remainder;
        }

        public void setRemainder(int remainder) {
            Remainder = remainder;
        }
    }
}
