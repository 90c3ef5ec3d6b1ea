/*
 * Feeds the vertical tab layout from a list of level-one categories: one tab per entry, labelled
 * with its title, with no badge and a single item type. getItemHeight returns 0, which, per the
 * class note, leaves the height to the tab bar's own setting.
 */
package com.evnoren.shoppingguide.page.index.category1.adapter;

import android.content.Context;

import com.evnoren.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.evnoren.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabAdapter;
import com.evnoren.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

/**
 * 一级分类的竖向Tab：一个分类一个Tab，高度用Tab栏的设置
 */
public class CategoryLevel1TabAdapter implements VerticalTabAdapter {

    /**
     * The list is kept by reference, so later changes to it show in getCount and getTabData.
     */
    private final List<CategoryLevel1> levels1;

    public CategoryLevel1TabAdapter(Context context, List<CategoryLevel1> levels1) {
        this.levels1 = levels1;
    }

    @Override
    public int getCount() {
        return levels1.size();
    }

    @Override
    public int getItemHeight(int position) {
        return 0;
    }

    @Override
    public VerticalTabLayout.TabData getTabData(int position) {
        return new VerticalTabLayout.TabData(levels1.get(position).getTitle());
    }

    @Override
    public VerticalTabLayout.TabBadge getTabBadge(int position) {
        return null;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
