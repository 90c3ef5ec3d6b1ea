/*
 * Backs a ViewPager with a list of fragments and a matching list of titles, both indexed by page
 * position, so the two lists must be the same length and in the same order. A page that leaves the
 * pager is removed from the fragment manager.
 */
package com.evnoren.shoppingguide.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager的Fragment页面，每页一个标题
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept next to the superclass's own reference so destroyItem can open its own transaction.
     */
    private final FragmentManager fragmentManager;
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public FragmentListPagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * 移出的页面被移除而不是分离，所以换上新页面列表的ViewPager不会按位置找回旧页面
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // commitNow runs the removal at once instead of queueing it, and AllowingStateLoss lets it
        // run even after the activity has saved its state.
        fragmentManager.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
