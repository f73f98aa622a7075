/*
 * Holds a points response: a String Code and Message and a DataBean with Name, Phone and two int
 * point totals. Accessors store and return values as given, and Data is null until set, so readers
 * must check it first.
 */
package com.ly.teacher.lyteacher.bean;

public class IntegralBean {

    private String Code;
    private DataBean Data;
    private String Message;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public static class DataBean {

        private String Name;
        /**
         * A String, so leading zeros and symbols are kept exactly as set.
         */
        private String Phone;
        /**
         * TotalPoints and CurrentMonthPoints are stored separately; nothing here checks that the
         * monthly figure is at most the total.
         */
        private int TotalPoints;
        private int CurrentMonthPoints;

        public String getName() {
            return Name;
        }

        public String getPhone() {
            return Phone;
        }

        public int getTotalPoints() {
            return TotalPoints;
        }

        public int getCurrentMonthPoints() {
            return CurrentMonthPoints;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public void setTotalPoints(int TotalPoints) {
            this.TotalPoints = TotalPoints;
        }

        public void setCurrentMonthPoints(int CurrentMonthPoints) {
            this.CurrentMonthPoints = CurrentMonthPoints;
        }
    }
}
