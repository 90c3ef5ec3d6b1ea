/*
 * Base for pager pages whose visibility comes from setUserVisibleHint, which may arrive before the
 * fragment is attached or resumed. isVisibleToUser holds the latest hint. onVisible fires once the
 * page is both visible and resumed, from whichever of setUserVisibleHint and onResume comes
 * second, and pageEnd pairs each start with one onInvisible. lazyLoad runs each time the page
 * becomes visible, even before the view exists, so subclasses must check isPrepared first.
 */
package com.evnoren.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载Fragment基类（ViewPager中的页面，可见性来自setUserVisibleHint）
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected View rootView;
    protected boolean isVisibleToUser;// 用户可见
    protected boolean isPrepared;// 视图已初始化
    protected boolean isPageStarted;// 页面统计已开始

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
        // Picks up a hint set before attach, so onResume knows whether to start the page.
        isVisibleToUser = getUserVisibleHint();
    }

    /**
     * Creates the presenter, then lets the subclass inflate rootView. Subclasses bind their views
     * on the returned view, so initView runs later, in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        initRootView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;// 视图已销毁，initView重建视图后再置为true
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            // The hint can come before onCreateView, in which case rootView is still null when
            // lazyLoad runs.
            lazyLoad();
            // A hint that comes before resume only records visibility; onResume then calls
            // onVisible.
            if (isResumed()) {
                onVisible();
            }
        } else {
            pageEnd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only onVisible runs here; loading is left to setUserVisibleHint.
        if (isVisibleToUser) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pageEnd();
    }

    /**
     * Unlike BaseChildFragment, isVisibleToUser is not cleared here, so a current page that is
     * paused starts again on resume.
     */
    private void pageEnd() {
        if (isPageStarted) {
            onInvisible();
            isPageStarted = false;
        }
    }

    public abstract void initPresenter();

    protected abstract void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void lazyLoad();

    protected void onVisible() {
        isPageStarted = true;
    }

    protected void onInvisible() {
    }
}
