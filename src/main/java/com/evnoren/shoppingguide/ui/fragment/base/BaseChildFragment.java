/*
 * Base for home tabs that one activity shows and hides, so visibility comes from onResume and
 * onPause together with onHiddenChanged, not from a pager. A tab starts only while it is both
 * resumed and not hidden: pageStart marks it visible, calls the subclass's lazyLoad, then
 * onVisible. pageEnd clears visibility and calls onInvisible at most once per start.
 */
package com.evnoren.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 首页Tab的Fragment基类（可见性来自show/hide）
 */
public abstract class BaseChildFragment extends Fragment {

    /**
     * Static: every tab lives in the one IndexActivity, and static helpers of the tabs reach it.
     */
    protected static Activity mActivity;
    protected View rootView;
    protected boolean isVisibleToUser;// 用户可见
    protected boolean isPrepared;// 视图已初始化
    protected boolean isPageStarted;// 页面统计已开始

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    /**
     * Creates the presenter, inflates rootView and binds it, so the subclasses' views are set
     * before initView runs in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        initRootView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume reaches hidden tabs too, so only the shown tab starts here; the others start
        // later from onHiddenChanged.
        if (!isHidden()) {
            pageStart();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pageEnd();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            pageEnd();
        } else if (isResumed()) {
            pageStart();
        }
    }

    private void pageStart() {
        isVisibleToUser = true;
        // lazyLoad runs on every start, not just the first, so any run-once guard belongs in the
        // subclass.
        lazyLoad();
        onVisible();
    }

    private void pageEnd() {
        isVisibleToUser = false;
        // isPageStarted keeps onPause after onHiddenChanged(true) from ending the page a second
        // time.
        if (isPageStarted) {
            onInvisible();
            isPageStarted = false;
        }
    }

    public void initPresenter() {
    }

    protected abstract void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void lazyLoad();

    protected void onVisible() {
        // Sets the flag pageEnd checks, so overrides must call super.onVisible() or onInvisible
        // will never fire.
        isPageStarted = true;
    }

    protected void onInvisible() {
    }
}
