/*
 * Wraps a single UserId set only by the constructor; with no getter or setter, it can afterwards
 * be read only by reflection.
 */
package com.ly.teacher.lyteacher.bean;

public class IntegralBeanJson {

    private int UserId;

    public IntegralBeanJson(int userId) {
        UserId = userId;
    }
}
