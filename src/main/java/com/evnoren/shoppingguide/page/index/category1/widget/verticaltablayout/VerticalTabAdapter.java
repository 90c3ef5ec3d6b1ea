/*
 * Lets a caller ask, position by position, for the number of items and each item's height, tab
 * data, badge and type.
 */
package com.evnoren.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface VerticalTabAdapter {

    int getCount();
    int getItemHeight(int position);
    VerticalTabLayout.TabData getTabData(int position);
    VerticalTabLayout.TabBadge getTabBadge(int position);
    int getItemType(int position);
}
