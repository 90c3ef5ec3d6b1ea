/*
 * Data holder for one ranking category from the API: a numeric cid and its name.
 */
package com.evnoren.shoppingguide.model;

import java.io.Serializable;

/**
 * 榜单分类
 */
public class SnapUpCategoryBean implements Serializable {

    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
