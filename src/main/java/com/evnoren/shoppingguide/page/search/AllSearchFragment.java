/*
 * Drives the all-search screen: it inflates fragment_search_all, binds the header views, wires the
 * back button and hands the views to an AllSearchPresenter through the AllSearchView getters. When
 * it becomes visible it starts a StatAgent page and compares the clipboard text with the keyword
 * in SearchKeywordCache. A new clipboard text is offered in a confirm dialog whose positive button
 * passes it to presenter.addKeyword. The clipboardChecked flag ties onVisible, onResume and
 * onInvisible together, so the clipboard is rechecked on resume only while the page is shown.
 */
package com.evnoren.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.cache.search.SearchKeywordCache;
import com.evnoren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.evnoren.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.evnoren.shoppingguide.page.search.presenter.AllSearchPresenterImpl;
import com.evnoren.shoppingguide.ui.fragment.base.BaseFragment;
import com.evnoren.shoppingguide.ui.widget.CleanableEditText;
import com.evnoren.shoppingguide.ui.widget.dialog.ConfirmDialog.ConfirmDialogBuilder;
import com.evnoren.shoppingguide.util.system.ClipboardUtil;
import com.evnoren.shoppingguide.util.system.KeyboardUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 搜索ui控制器
 */

public class AllSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, AllSearchView {
    /**
     * Page name passed to StatAgent.onPageStart in onVisible.
     */
    private static String TAG = AllSearchFragment.class.getSimpleName();

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;

    private AllSearchPresenter presenter;
    /**
     * True only between onVisible and the next onInvisible. onResume checks it, so a return to the
     * foreground rechecks the clipboard only while this page is shown.
     */
    private boolean clipboardChecked = false;

    /**
     * Stores categoryTag under "category_tag" in the arguments bundle, where getArguments can read
     * it after the framework recreates the fragment.
     */
    public static AllSearchFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        args.putString("category_tag", categoryTag);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Offers the clipboard text only when it is non-empty and differs from the cached keyword,
     * then caches it so the same text is not offered twice. For example, with "shoes" cached and
     * "bag" on the clipboard, the dialog shows and the cache becomes "bag". A later resume with
     * "bag" still copied then stays silent.
     */
    private void checkClipboardKeyword() {
        String clipboardKw = SearchKeywordCache.getKeyword();
        String clip = ClipboardUtil.getClipboardText();
        if (clipboardKw.equals(clip) || clip == null || clip.equals("")) {
            return;
        }
        showClipboardDialog(clip);
        SearchKeywordCache.setKeyword(clip);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view built by the base class; the listeners and getters
        // below rely on this having run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until onVisible has set the flag, because onVisible performs the first check
        // itself.
        if (clipboardChecked)
            checkClipboardKeyword();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the StatAgent page only when the base class marks it as started, pairing with
        // onPageStart in onVisible.
        if (isPageStarted)
            StatAgent.onPageEnd();
        // Reset so that onResume leaves the clipboard alone until onVisible runs again.
        clipboardChecked = false;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    protected void initView() {
        // Hides the soft keyboard before finishing the host activity; the null check covers a
        // click after unbind has cleared the field.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != edtSearchKeyword) {
                    KeyboardUtil.hideSoftInput(edtSearchKeyword,0);
                }
                mActivity.finish();
            }
        });
        // lazyLoad needs both the prepared flag and visibility, so setting isPrepared first lets
        // an already visible fragment load now.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new AllSearchPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // There is no one-time guard, so every call that finds both flags true runs
        // initSearchButton again.
        if (isVisibleToUser && isPrepared) {
            // 在这里加载更新数据或操作
            presenter.initSearchButton();
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Returns the edit text's content trimmed, e.g. "  red dress " gives "red dress". It returns
     * "" once the views are unbound.
     */
    public String getKeyword() {
        String keyword = "";
        if (edtSearchKeyword != null) {
            keyword += edtSearchKeyword.getText().toString();
            keyword = keyword.trim();
        }
        return keyword;
    }

    /**
     * 获得当前Activity
     */
    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getSearchTextBack() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getSearchKeywordView() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getRightIconLayout() {
        return linearRightIconSearchAll;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Does nothing without a host activity. Otherwise it shows a confirm dialog with the keyword
     * in a coloured span. The positive button dismisses the dialog and adds the keyword as a
     * Goods_Search_Hot_New with act 1 and the keyword as both name and description. The negative
     * button only dismisses it.
     */
    private void showClipboardDialog(final String keyword) {
        if (mActivity != null) {
            String showTvStr = "" + keyword + "";
            SpannableString spannableString = new SpannableString(showTvStr);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("")), 6, showTvStr.length() - 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            final ConfirmDialogBuilder builder = new ConfirmDialogBuilder(mActivity);
            builder.setMessage(spannableString);
            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    final Goods_Search_Hot_New gshn = new Goods_Search_Hot_New();
                    gshn.setAct(1);
                    gshn.setName(keyword);
                    gshn.setDescribe(keyword);
                    // Guarded so the button does nothing when no presenter has been created.
                    if (presenter != null)
                        presenter.addKeyword(gshn);
                }
            });
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Ignores null or empty input; the keyword is not trimmed. Both keyword views show it and the
     * cursor moves to the end of the edit text. presenter.search then gets the same item shape the
     * clipboard dialog builds. The views and presenter must already exist, since neither is
     * null-checked here.
     */
    public void setKeyword(String keyword) {
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            final Goods_Search_Hot_New gshn = new Goods_Search_Hot_New();
            gshn.setAct(1);
            gshn.setName(keyword);
            gshn.setDescribe(keyword);
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());
            presenter.search(gshn);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The check runs before the flag is set. From then on, each onResume while the page stays
        // visible checks again.
        checkClipboardKeyword();
        clipboardChecked = true;
        StatAgent.onPageStart(TAG);
    }

}
