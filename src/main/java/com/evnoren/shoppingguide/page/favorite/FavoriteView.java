/*
 * Contract the favorites screen fulfils for its presenter: it exposes the host activity and every
 * widget the presenter shows, hides, fills or listens to, so the presenter holds no layout code of
 * its own. The widgets cover the goods list and its pull-to-refresh layout, the loading,
 * error-reload and signed-out layouts, the manage and delete controls, and two header rows (all
 * goods and invalid goods), each with a checkbox and a count.
 */
package com.evnoren.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 我的收藏页面
 */
public interface FavoriteView {

    Activity getHostActivity();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessage();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    LinearLayout getNotLoginLayout();

    LinearLayout getCollectManageLayout();

    TextView getCollectManageText();

    LinearLayout getCollectDeleteLayout();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCbxLayout();

    CheckBox getCheckboxCollectAll();

    TextView getCollectAllRemind();

    TextView getCollectAllBracket1();

    TextView getCollectAllNum();

    TextView getCollectAllBracket2();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getInvalidCbxLayout();

    CheckBox getCheckboxCollectInvalid();

    TextView getInvalidRemindText();

    TextView getInvalidBracket1();

    TextView getInvalidNumText();

    TextView getInvalidBracket2();
}
