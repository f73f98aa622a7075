/*
 * Serializable reply with Code, Message and a list of CategoryData. Each entry carries a category
 * id and name, an item id and name, a sort value and an isSelected flag that defaults to false.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 身份类型数据
 */
public class ScaleCategoryBean implements Serializable {
    public int Code;
    public String Message;
    public List<CategoryData> Data;

    public static class CategoryData implements Serializable {
        public int CategoryId;
        public String CategoryName;
        public int Id;
        public String Name;
        public int Sort;
        public boolean isSelected;  //是否选中
    }
}
