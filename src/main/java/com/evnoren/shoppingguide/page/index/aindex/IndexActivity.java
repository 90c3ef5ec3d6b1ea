/*
 * Main screen with a bottom tab bar. initView adds five tabs, each made of a button in the bar and
 * a fragment added hidden to the content frame, and then shows the first one. A button's tag is
 * its index in fragments, so onClick hands a tap to showTab, which shows that fragment, hides the
 * others, recolors the buttons and records currentTab. A push classify id in the launch intent is
 * stored in PushClassifyCache and pushPending is set, for the home tab to act on.
 */
package com.evnoren.shoppingguide.page.index.aindex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.cache.local.PushClassifyCache;
import com.evnoren.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.evnoren.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.evnoren.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.evnoren.shoppingguide.page.index.home.IndexHomeFragment;
import com.evnoren.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.evnoren.shoppingguide.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：底部Tab栏切换各Tab页面（显示一个，隐藏其他）
 */
public class IndexActivity extends BaseActivity {

    /**
     * 有推送的分类待显示（IndexHomeFragment.selectPushedPage处理后清除）
     */
    public static boolean pushPending;

    private LinearLayout linearIndexTab;// 底部Tab栏
    /**
     * Kept in tab order: index i matches child i of the bar and the button tag i, and showTab
     * relies on that match.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the shown tab, which onKeyDown uses to pick a handler.
     */
    private int currentTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        linearIndexTab = (LinearLayout) findViewById(R.id.linear_index_tab);
        // 推送打开时带着分类id：首页数据加载后翻到该分类
        if (intent.hasExtra("push_classify_id")) {
            PushClassifyCache.setClassifyId(intent.getStringExtra("push_classify_id"));
            // Only set when the extra is present; a launch without it leaves any earlier value of
            // both static fields in place.
            pushPending = true;
        }
        // The order of these calls fixes the tab indexes; home is 0, which showTab(0) and
        // refreshHomeState rely on.
        addTab(getString(R.string.tab_home), IndexHomeFragment.newInstance(getString(R.string.tab_home)));
        addTab(getString(R.string.tab_category), IndexCategoryPro1Fg.newInstance());
        addTab(getString(R.string.tab_ddq), IndexDdqNewFragment.newInstance(getString(R.string.tab_ddq)));
        addTab(getString(R.string.tab_nine), IndexNineNewFragment.newInstance(getString(R.string.tab_nine)));
        addTab(getString(R.string.tab_collect), IndexCollectFragment.newInstance(getString(R.string.tab_collect)));
        showTab(0);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    /**
     * 添加一个Tab：底部按钮和它的页面（先隐藏）
     */
    private void addTab(String name, Fragment fragment) {
        TextView tabButton = new TextView(this);
        tabButton.setText(name);
        tabButton.setGravity(Gravity.CENTER);
        // The tag is the index this fragment receives on the next line; for example, the third
        // tab's tag is 2.
        tabButton.setTag(fragments.size());
        tabButton.setOnClickListener(this);
        // Width 0 with weight 1 splits the bar evenly among the buttons.
        linearIndexTab.addView(tabButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        fragments.add(fragment);
        // Added hidden, so no tab is visible until showTab runs.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_index_content, fragment).hide(fragment).commit();
    }

    /**
     * 显示第position个Tab的页面，隐藏其他页面
     */
    private void showTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
            ((TextView) linearIndexTab.getChildAt(i)).setTextColor(getResources().getColor(
                    i == position ? R.color.color_goods_detail_name_lab : R.color.tab_text));
        }
        // A single transaction covers all the show and hide steps, so the switch is committed
        // together.
        transaction.commit();
        currentTab = position;
    }

    @Override
    public void onClick(View v) {
        showTab((Integer) v.getTag());
    }

    /**
     * 按键先交给当前Tab的静态处理方法，它处理了就不再交给Activity
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A handler that returns true consumes the key, and the activity's default handling, such
        // as back, is skipped.
        Fragment shown = fragments.get(currentTab);
        if (shown instanceof IndexHomeFragment && IndexHomeFragment.handleBackKey(keyCode, event)) {
            return true;
        }
        if (shown instanceof IndexCategoryPro1Fg && IndexCategoryPro1Fg.isNotBackKey(keyCode, event)) {
            return true;
        }
        if (shown instanceof IndexDdqNewFragment && IndexDdqNewFragment.isNotBackKey(keyCode, event)) {
            return true;
        }
        if (shown instanceof IndexNineNewFragment && IndexNineNewFragment.isNotBackKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 刷新首页数据（精选下拉刷新时）
     */
    public void refreshHomeData() {
        // A static call on the home fragment class, not a call on the instance held in fragments.
        IndexHomeFragment.refreshHomeData();
    }

    /**
     * 刷新首页状态：显示首页Tab
     */
    public void refreshHomeState() {
        showTab(0);
    }
}
