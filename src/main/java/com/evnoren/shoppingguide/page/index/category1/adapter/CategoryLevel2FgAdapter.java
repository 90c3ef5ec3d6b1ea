/*
 * Feeds a vertical pager one CategoryLevel2Fragment per entry of the list, building each page from
 * the entry at its position. setData swaps the list and notifies the pager, and because every page
 * then reports itself as gone, the state adapter drops the old pages and builds new ones from the
 * new list.
 */
package com.evnoren.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evnoren.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.evnoren.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * 竖向页：一个一级分类一页
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {

    private List<CategoryLevel2Base> categoryLevel2Base;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> categoryLevel2Base) {
        super(fm);
        this.categoryLevel2Base = categoryLevel2Base;
    }

    /**
     * getItem and getCount read this list directly, so it must not be null while the pager is
     * asking for pages.
     */
    public void setData(List<CategoryLevel2Base> categoryLevel2Base) {
        this.categoryLevel2Base = categoryLevel2Base;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fragment.newInstance(categoryLevel2Base.get(position));
    }

    @Override
    public int getCount() {
        return categoryLevel2Base.size();
    }

    /**
     * 换数据后重建全部页
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
