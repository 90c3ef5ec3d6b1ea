/*
 * Builds a two-page search screen from a title list read from string resources and a fragment list
 * in the same order. Each fragment is created with its own title, and both lists go to one pager
 * adapter that is bound to the custom tab strip. All the setup happens in initView; the other
 * hooks are left empty.
 */
package com.evnoren.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.ui.activity.base.BaseActivity;
import com.evnoren.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.evnoren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.evnoren.shoppingguide.util.system.ClipboardUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 搜索：本站搜索（DtkSearchFragment）与全网搜索（AllSearchFragment）两页。传入的热词（extra
 * "intent_search_data_from"，Goods_Search_Hot_New）由本站搜索页读取，显示在搜索框中
 */
public class GoodsSearchProActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_search_pro;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ClipboardUtil.init(this);
        List<String> titles = Arrays.asList(getString(R.string.search_tab_dtk), getString(R.string.search_tab_all));
        // DtkSearchFragment sits at index 0 and AllSearchFragment at index 1, each given the title
        // at its index.
        List<Fragment> fragments = Arrays.<Fragment>asList(DtkSearchFragment.newInstance(titles.get(0)),
                AllSearchFragment.newInstance(titles.get(1)));
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments, titles));
        ((CustomTabLayout) findViewById(R.id.custom_tab_search)).setViewPager(viewPager);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
