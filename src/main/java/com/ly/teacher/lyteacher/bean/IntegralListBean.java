/*
 * Holds a list of items under a String Code and Message. Each item has points, a price, stock
 * counts, an image and text fields. Getters return exactly what setters stored. Data is null until
 * set, so readers must check it before iterating.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class IntegralListBean {

    private String Code;
    private String Message;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One item; all fields are independent and none is derived from another.
     */
    public static class DataBean {

        private int Id;
        private String Name;
        /**
         * An int, while Price is a double; no conversion between them happens here.
         */
        private int Points;
        /**
         * A double, so decimal amounts such as 0.1 are held in binary floating point and are not
         * exact; sums of prices can show small rounding errors.
         */
        private double Price;
        /**
         * Count, ExchangedCount and Remainder are separate ints, and the bean never computes
         * Remainder as Count minus ExchangedCount; with Count 10 and ExchangedCount 3, Remainder
         * reads 7 only if it was set to 7.
         */
        private int Count;
        private String Image;
        private String Remark;
        private int ExchangedCount;
        private int Remainder;
        /**
         * ProductInfo and Remark are separate free-text strings, null until set.
         */
        private String ProductInfo;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public int getPoints() {
            return Points;
        }

        public double getPrice() {
            return Price;
        }

        public int getCount() {
            return Count;
        }

        public String getImage() {
            return Image;
        }

        public String getRemark() {
            return Remark;
        }

        public int getExchangedCount() {
            return ExchangedCount;
        }

        public int getRemainder() {
            return Remainder;
        }

        public String getProductInfo() {
            return ProductInfo;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPoints(int Points) {
            this.Points = Points;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setExchangedCount(int ExchangedCount) {
            this.ExchangedCount = ExchangedCount;
        }

        public void setRemainder(int Remainder) {
            this.Remainder = Remainder;
        }

        public void setProductInfo(String ProductInfo) {
            this.ProductInfo = ProductInfo;
        }
    }
}
