package com.ly.teacher.lyteacher.bean;

/**
 * 保存成功后返回的Bean实体
 */

public class ShoppingResponseBean {

    /**
     * Code : 100
     * Message : 保存成功！
     */

    public String Code;
    /**
     * Mirrors SaveShoppingBean's Code and Message, but as public fields with no accessors.
     */
    public String Message;
}
