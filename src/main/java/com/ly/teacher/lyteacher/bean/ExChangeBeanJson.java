/*
 * Request body for an exchange: user, goods and price are set once in the constructor, and the
 * class has no accessors for them.
 */
package com.ly.teacher.lyteacher.bean;

public class ExChangeBeanJson {
    private int UserId;
    private int GoodsId;
    private double Price;
    public ExChangeBeanJson(int UserId, int GoodsId, double Price) {
        this.UserId = UserId;
        this.GoodsId = GoodsId;
        this.Price = Price;
    }
}
