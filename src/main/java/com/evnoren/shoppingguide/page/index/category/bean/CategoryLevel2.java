/*
 * One entry of a level-one category's vertical page. item_type picks its kind: 4 is the title, 2
 * is the banner, and any other value is a level-two category, which is how CategoryLevel2Fragment
 * reads it. parentPosition, c_id, pic and the jump fields have setters only, so item_type and
 * title are the only fields read back.
 */
package com.evnoren.shoppingguide.page.index.category.bean;

import java.io.Serializable;

/**
 * 竖向页的一项：item_type 4 分类标题，2 banner大图，1 二级分类
 */
public class CategoryLevel2 implements Serializable {

    private int parentPosition;
    private String c_id;
    private int item_type;
    private String title;
    private String pic;
    private int jump_type;
    private String jump_value;

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }
}
