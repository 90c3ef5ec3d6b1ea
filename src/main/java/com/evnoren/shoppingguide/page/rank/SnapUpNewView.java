/*
 * Gives the tab presenter access to the activity, its view pager and its custom tab layout;
 * SnapUpNewActivity implements it.
 */
package com.evnoren.shoppingguide.page.rank;

import com.evnoren.shoppingguide.ui.activity.base.BaseActivity;
import com.evnoren.shoppingguide.ui.widget.HackyViewPager;
import com.evnoren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface SnapUpNewView {
    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();
}
