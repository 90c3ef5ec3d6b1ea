/*
 * Data holder for a hot search word from the search-words API. describe is the text shown in the
 * search box, and assign is 1 for the word chosen for that box. type and act have setters only, so
 * nothing in this class reads them back.
 */
package com.evnoren.shoppingguide.model.db;

import java.io.Serializable;

/**
 * 搜索热词
 */
public class Goods_Search_Hot_New implements Serializable {

    private String name;
    private String describe;// 搜索框显示文字
    private int type;
    private int assign;// 指定的搜索框热词为1
    private int act;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }

    public void setAct(int act) {
        this.act = act;
    }
}
