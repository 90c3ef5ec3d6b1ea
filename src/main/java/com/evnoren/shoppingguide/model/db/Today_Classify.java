/*
 * Home-page classify entry with a numeric cid, which can only be read, and a name, which can also
 * be set.
 */
package com.evnoren.shoppingguide.model.db;

/**
 * 首页分类
 */
public class Today_Classify {

    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
