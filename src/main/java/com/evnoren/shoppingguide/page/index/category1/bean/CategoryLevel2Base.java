/*
 * Carries one first-level category's id, name and second-level list as a Serializable value, so an
 * instance can be stored wherever a serializable object is accepted.
 */
package com.evnoren.shoppingguide.page.index.category1.bean;

import com.evnoren.shoppingguide.page.index.category.bean.CategoryLevel2;

import java.io.Serializable;
import java.util.List;

/**
 * 一个一级分类的竖向页：标题、banner和二级分类
 */
public class CategoryLevel2Base implements Serializable {

    private String c_id;
    private String c_name;
    /**
     * Read back through getCategoryLevel2, which returns null until setCategoryLevel2 has been
     * called.
     */
    private List<CategoryLevel2> categoryLevel2;

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public List<CategoryLevel2> getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(List<CategoryLevel2> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }
}
