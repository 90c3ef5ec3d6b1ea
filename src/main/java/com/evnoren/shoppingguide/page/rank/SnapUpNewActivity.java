/*
 * Hosts the snap-up screen: a title bar with a back control, a custom tab strip and a pager whose
 * tabs a NewPresenterImpl sets up. After the base setup, onCreate stores the pager and
 * floating-button views in static fields, which SnapUpListFragment reads through the static
 * getters, and onDestroy clears them. initView inflates the tab strip into the tab frame, sets the
 * title from the intent extra and then asks the presenter to create the tabs. The presenter
 * reaches the pager and tab strip through the SnapUpNewView getters.
 */
package com.evnoren.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.page.rank.presenter.NewPresenterImpl;
import com.evnoren.shoppingguide.ui.activity.base.BaseActivity;
import com.evnoren.shoppingguide.ui.widget.HackyViewPager;
import com.evnoren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.evnoren.shoppingguide.util.AnalyticsUtil;

public class SnapUpNewActivity extends BaseActivity
        implements SnapUpNewView {
    private com.evnoren.shoppingguide.page.rank.presenter.NewPresenter presenter;
    @Bind(R.id.linear_snap_up_back)
    LinearLayout linear_snap_up_back;
    @Bind(R.id.tv_snap_up_new_title)
    TextView tv_snap_up_new_title;
    @Bind(R.id.img_snap_up_new_title)
    ImageView img_snap_up_new_title;
    @Bind(R.id.tab)
    FrameLayout tab;
    private CustomTabLayout tabLayout;
    /**
     * Static, so it refers to the pager of whichever activity ran onCreate most recently, and cleared in onDestroy.
     */
    public static HackyViewPager viewPager;
    /**
     * Replaced in initView by the intent_title extra.
     */
    private String title = "Title";
    /**
     * Each of these is overwritten in onCreate, so a later activity replaces the views of an
     * earlier one, and cleared in onDestroy.
     */
    private static TextView floatCurrentNumView, floatTotalNumView;
    private static LinearLayout floatNumLayout, floatToTopLayout;
    private static RelativeLayout floatButtonLayout;
    /**
     * Static getters; each returns null before the first onCreate and after onDestroy.
     */
    public static RelativeLayout getFloatButton() {
        return floatButtonLayout;
    }
    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }
    public static TextView getFloatCurrentNum() {
        return floatCurrentNumView;
    }
    public static TextView getFloatTotalNum() {
        return floatTotalNumView;
    }
    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Inflating with attachToRoot false gives the strip the frame's layout params, and addView
        // then adds it exactly once.
        tab.addView(
                LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // tabLayout is assigned before presenter.initTabs runs, so getTabLayout is already
        // non-null if the presenter calls it.
        tabLayout.setTextSizes(15.0F, 15.0F);
        title = intent.getStringExtra("intent_title");
        tv_snap_up_new_title.setText(title);
        presenter.initTabs();

        // The activity is its own click listener; onClick below closes the page when this view's
        // id is clicked.
        linear_snap_up_back.setOnClickListener(this);
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }
    public void closePage() {
        this.finish();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_snap_up_back:
                closePage();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups follow super.onCreate and return null unless the layout from getLayoutId
        // is already the content view by then.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        floatCurrentNumView = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatTotalNumView = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracks the page on every resume, including returns from other screens.
        AnalyticsUtil.trackPage(getApplicationContext(), "榜单");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static views let go of this activity; the next onCreate sets them again.
        viewPager = null;
        floatCurrentNumView = null;
        floatTotalNumView = null;
        floatNumLayout = null;
        floatToTopLayout = null;
        floatButtonLayout = null;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_snap_up_new;
    }
    @Override
    public void initPresenter() {
        presenter = new NewPresenterImpl(this);
    }
}
