package com.evnoren.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnoren.shoppingguide.ui.widget.DragFloatView;
import com.evnoren.shoppingguide.ui.widget.HackyViewPager;
import com.evnoren.shoppingguide.ui.widget.MyGridView;
import com.evnoren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * IndexHomeFragment implements this, and initPresenter() passes the fragment to the HomeDataCache constructor
 * as this view. New view access for HomeDataCache should be added here and to the fragment.
 */
public interface IndexHomeView {
    MyGridView getGridTodayDeploy(); //每日上新grid
    TextView getTitleSearchDesc(); //搜索描述TextView
    ImageView getImageFloatContent();
    DragFloatView getDragFloatView();
    View getViewCutLineIndicator();
    Activity getHostActivity();
    Fragment getFragment();
    HackyViewPager getViewPager();
    CustomTabLayout getCustomTabLayout();
    LinearLayout getLinearErrorReload();
    LinearLayout getLinearFloatClose();

}
