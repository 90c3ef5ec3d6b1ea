package com.evnoren.shoppingguide.page.mrbj;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.page.mrbj.presenter.ActivityPresenter;
import com.evnoren.shoppingguide.page.mrbj.presenter.ActivityPresenterImpl;
import com.evnoren.shoppingguide.ui.activity.base.BaseActivity;
import com.evnoren.shoppingguide.ui.widget.HackyViewPager;
import com.evnoren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.evnoren.shoppingguide.util.AnalyticsUtil;

/**
 * 每日半价
 */
public class HalfFareNewActivity extends BaseActivity implements ActivityView {

    /**
     * Inflated into by hand in initView; tabLayout below is then found inside it rather than
     * bound.
     */
    @Bind(R.id.tab)
    FrameLayout indicatorBase;// 指示器容器
    /**
     * Not bound by ButterKnife, so it stays null until initView has inflated the indicator
     * layout.
     */
    CustomTabLayout tabLayout;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;// Tab背景
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_title)
    ImageView imgTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private ActivityPresenter presenter;// Presenter层
    /**
     * initView replaces this default with the "intent_title" extra, even when that extra is
     * absent, in which case it becomes null.
     */
    private String title = "Title";

    // 悬浮按钮（条目数显示、回到顶部）
    private static RelativeLayout floatButton;
    private static LinearLayout floatNumLayout;
    private static TextView currentNumText;// 当前索引
    private static TextView totalNumText;// 总条目数
    private static LinearLayout toTopLayout;// 回到顶部

    /**
     * Static so the goods list fragments can reach the float views without a reference to this
     * activity. Each holds whatever the latest initView found, and is null before that and after
     * onDestroy.
     */
    public static RelativeLayout getFloatButton() {
        return floatButton;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare_new;
    }

    @Override
    public void initPresenter() {
        presenter = new ActivityPresenterImpl(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity.onCreate has already bound the @Bind fields; this binds them again.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");

        // 指示器
        indicatorBase.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_half_fare, indicatorBase, false));
        // This lookup only works because the line above has already added the inflated indicator
        // to indicatorBase.
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab_half_fare);
        tabLayout.setTextSizes(17.0F, 20.0F);
        tabLayout.setScrollOffset(35);

        // 悬浮按钮
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        // Overwrites the shared static float views, so every fragment now sees this activity's
        // views.
        floatButton = (RelativeLayout) findViewById(R.id.relative_float_btn);

        // 显示标题
        tvTitle.setText(title);

        // 点击
        linearLeftBack.setOnClickListener(HalfFareNewActivity.this);

        // 加载数据
        presenter.loadData();
    }

    @Override
    public void onClick(View v) {
        // Only the back view registers this listener here; any other id falls through to default
        // and is ignored.
        switch (v.getId()) {
            // 关闭页面
            case R.id.linear_left_back:
                closeActivity();
                break;
            default:
                break;
        }
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtil.trackPage(getApplicationContext(), "每日半价");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static float views let go of this activity; the next initView sets them again.
        floatButton = null;
        floatNumLayout = null;
        currentNumText = null;
        totalNumText = null;
        toTopLayout = null;
    }

}
