/*
 * Holds one first-level category's id and title; the id has a setter but no getter here, so only
 * the title can be read back.
 */
package com.evnoren.shoppingguide.page.index.category1.bean;

/**
 * 一级分类（竖向Tab）
 */
public class CategoryLevel1 {

    private String c_id;
    private String title;

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
