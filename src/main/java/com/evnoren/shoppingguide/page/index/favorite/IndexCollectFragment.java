/*
 * Shows a favorites screen from the layout fragment_index_collect and hands its views to a
 * FavoritePresenterImpl through the FavoriteView getters. The presenter then drives the list, the
 * select checkboxes, the delete bar, and the loading, error and not-logged-in layouts.
 * initRootView inflates the layout and onCreateView binds the fields. initPresenter creates the
 * presenter, and initView sets the title and refresh listener, runs presenter.init and requests
 * data with 70002. Each later visibility change or pull-to-refresh requests data with 70001. The
 * first visible check opens the login screen if the user is not logged in, and each visible check
 * records a page view.
 */
package com.evnoren.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.page.favorite.FavoriteView;
import com.evnoren.shoppingguide.page.favorite.presenter.FavoritePresenter;
import com.evnoren.shoppingguide.page.personal.login.UserLoginActivity;
import com.evnoren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.evnoren.shoppingguide.util.AnalyticsUtil;
import com.evnoren.shoppingguide.util.common.LogUtil;
import com.evnoren.shoppingguide.util.common.LoginUtil;

/**
 * The class fills three roles. It is a click listener, the SwipeToLoadLayout refresh listener, and
 * the FavoriteView whose getters the presenter uses to reach views.
 */
public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, FavoriteView {
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    /**
     * Starts as "Title" and becomes the page title in initView. onVisible sends this value to
     * trackPage, so a visit tracked before initView runs is recorded under "Title".
     */
    private String titleText = "Title";
    /**
     * A new CompositeSubscription is created each time initRootView inflates the layout.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions;
    private FavoritePresenter presenter;
    /**
     * Once the first login check has run, this flag stays true for the life of this instance,
     * whatever the login result was. A later visit then never reopens the login screen.
     */
    private boolean loginChecked = false;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;

    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;

    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;

    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;

    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;

    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;

    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;

    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    //悬浮窗
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;

    /**
     * The check runs at most once per fragment instance. For example, on the first visible call
     * while logged out, it starts UserLoginActivity and sets loginChecked. On a second visible
     * call, whether or not the user logged in, the method does nothing. Both branches set the
     * flag, so a logged-in first visit also ends all future checks.
     */
    private void checkLoginStatus() {
        if (!loginChecked) {
            boolean isLogin = LoginUtil.isLogin(getContext());
            //用户没有登录，打开登录界面
            if (!isLogin) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * Stores str under the key "tag" in the fragment's arguments. The platform keeps arguments set
     * this way when it recreates the fragment.
     */
    public static IndexCollectFragment newInstance(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", str);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Like each FavoriteView getter below, this returns the field assigned by the binder. It is
     * null before onCreateView binds it and after onDestroyView unbinds it.
     */
    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) ;
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public void initPresenter() {
        // The presenter is created here and used without a null check in initView, onVisible and
        // onRefresh, so this must run before any of them.
        this.presenter = new com.evnoren.shoppingguide.page.favorite.presenter.FavoritePresenterImpl(this);
    }

    @Override
    public TextView getCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be set. isPrepared is set only in initView, so calls made before
        // initView return here.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        try {
            isVisibleToUser = true;
        } catch (Exception e) {
            LogUtil.error("IndexFragments-error-->" + e.toString());
        }
    }

    @Override
    public TextView getCollectAllNum() {
        return tv_collect_all_num;
    }

    /**
     * Runs the load with 70001 before the login check. So a logged-out first visit both requests
     * data and opens the login screen. trackPage receives the current titleText, which is "Title"
     * until initView has run.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (this.isVisibleToUser) {
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLoginStatus();
            AnalyticsUtil.trackPage(getContext(), titleText);
        }
    }

    @Override
    public TextView getCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (this.isVisibleToUser) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //注意要绑定当前fragment
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // Set before lazyLoad, which returns early unless isPrepared is true.
        isPrepared = true;
        // Pull-to-refresh gestures on the swipe layout now call onRefresh below.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        titleText = "我的收藏";
        // This is the title that onVisible later passes to trackPage.
        tvGoodsListTitle.setText(titleText);

        // presenter.init runs before the first data request, and that first request uses 70002
        // rather than the 70001 used on later visits and refreshes.
        presenter.init();
        presenter.loadData(70002);

        lazyLoad();
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to
        // container itself. A new subscription set replaces any earlier one each time this runs.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    public void onDestroyView() {
        // unbind runs after super, clearing the bound fields so this fragment stops holding views
        // from the destroyed hierarchy.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // A refresh sends the same 70001 request that onVisible makes.
        presenter.loadData(70001);
    }

    @Override
    public Activity getHostActivity() {
        // getActivity returns null while the fragment is not attached to an activity, so this does
        // too.
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
        }
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }
}
