/*
 * Holds the name of one top navigation entry, which is shown in the five-column grid.
 */
package com.evnoren.shoppingguide.page.index.nine.bean;

/**
 * 9块9顶部导航入口（图标以占位图显示）
 */
public class NineNavigationBean {

    private String name;

    public String getName() {
        return name;
    }
}
