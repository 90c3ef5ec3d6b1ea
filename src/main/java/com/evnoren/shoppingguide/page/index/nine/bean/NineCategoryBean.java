/*
 * Holds a category's id, which selects its goods page, and its name, which becomes the tab title.
 */
package com.evnoren.shoppingguide.page.index.nine.bean;

/**
 * 9块9分类（每个分类一页商品）
 */
public class NineCategoryBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
