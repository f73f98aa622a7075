/*
 * Maps an exchange-history response: Code and Message as strings, and Data as a list of DataBean
 * records, one per exchanged item with its code, name, image, price, points, id and creation time.
 * All state sits in private fields reached through getters and setters. getData returns the stored
 * list itself, so changes made through it are seen by the bean.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class ExChangeHistroyBean {

    /**
     * Code : 表示
     * Data : [{"GoodsCode":"数据","CreateTime":"2018-08-01 17:30:00","GoodsName":"手机","Image":"图片","Price":"50","Points":"1000","Id":"1"},{"GoodsCode":"数据","CreateTime":"2018-08-01 17:30:00","GoodsName":"手机","Image":"图片","Price":"50","Points":"1000","Id":"1"}]
     * Message : 消息
     */

    private String Code;
    private String Message;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Price and Points are separate ints, so each item carries both a price and a points cost side
     * by side; neither value is derived from the other here.
     */
    public static class DataBean {
        /**
         * GoodsCode : 数据
         * CreateTime : 2018-08-01 17:30:00
         * GoodsName : 手机
         * Image : 图片
         * Price : 50
         * Points : 1000
         * Id : 1
         */

        private String GoodsCode;
        /**
         * CreateTime stays a raw string in the sample's year-month-day hour:minute:second layout;
         * nothing in this class parses it.
         */
        private String CreateTime;
        private String GoodsName;
        private String Image;
        private int Price;
        private int Points;
        private int Id;

        public String getCreateTime() {
            return CreateTime;
        }

        public String getGoodsCode() {
            return GoodsCode;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public int getId() {
            return Id;
        }

        public String getImage() {
            return Image;
        }

        public int getPoints() {
            return Points;
        }

        public int getPrice() {
            return Price;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setGoodsCode(String GoodsCode) {
            this.GoodsCode = GoodsCode;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public void setPoints(int Points) {
            this.Points = Points;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }
    }
}
