/*
 * Shows the goods of one rush-buy round in a vertical RecyclerView inside a pull-to-refresh
 * layout, and passes the loading work to a presenter, which it serves as IndexDdqListView.
 * newInstance puts the round in the arguments. initRootView inflates the layout and reads the
 * round back, onCreateView binds the view fields, and onDestroyView releases them. initView
 * configures the list, marks the fragment prepared and calls lazyLoad, which starts the first load
 * once the page is both visible and prepared. The parent's float, back-to-top, coordinator and app
 * bar layouts come from static accessors on IndexDdqNewFragment.
 */
package com.evnoren.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.model.RushBuyRoundBean;
import com.evnoren.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;
import com.evnoren.shoppingguide.ui.fragment.base.BaseFragment;
import com.evnoren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.evnoren.shoppingguide.util.common.LogUtil;
import com.evnoren.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexDdqListView {

    /**
     * The fields below are null until onCreateView binds them, and null again after onDestroyView.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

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
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;


    /**
     * Created in initPresenter with this fragment as its view, so it reads the screen's state back
     * through the getters below.
     */
    private com.evnoren.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter presenter;
    /**
     * Set in initView. lazyLoad reads its first visible position once the list has an adapter.
     */
    private LinearLayoutManager linearLayoutManager;


    /**
     * Starts as an empty bean so the getters have a value before initRootView replaces it with the
     * bundled round.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    private int page = 0;
    /**
     * Static, so every instance shares it. onPause() sets it to 1 and onResume() sets it to 0, so it holds
     * whichever instance passed through either last.
     */
    public static int sPagePaused = 0;


    /**
     * The bundle key must match the read in initRootView.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRound) {
        // The round travels as a Serializable in the arguments, so it is restored along with them
        // when the fragment is recreated.
        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound", rushBuyRound);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        sPagePaused = 0;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPageStarted && rushBuyRound.getRound_show() != null) {
        }
    }

    @Override
    protected void lazyLoad() {
        // Nothing happens unless the page is visible to the user and initView has set isPrepared,
        // so a call made before both hold is dropped.
        if (isVisibleToUser && isPrepared) {
            // The position starts at 1 and is overwritten below only when the list already has an
            // adapter.
            presenter.setCurrentPosition(1);

            // A null adapter marks the first load, so only then are initList and loadData run. On
            // later passes the presenter just learns the first visible row: for example 5, if rows
            // 0 to 4 have scrolled off.
            if (recyclerGoodsList.getAdapter() == null) {
                // Without a host activity the first load is skipped, but the adapter stays null,
                // so a later call tries again.
                if (mActivity != null) {
                    presenter.initList();
                    presenter.loadData(70004);
                }
            } else {
                presenter.setCurrentPosition(linearLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    /**
     * ACTION_DOWN, when it reaches this listener, starts them at the touch and each ACTION_MOVE
     * moves them on, so a gesture's first move is measured from where that gesture began.
     */
    int lastX = 0;
    int lastY = 0;

    @Override
    protected void initView() {
        // setHasFixedSize tells the RecyclerView that changes in adapter content do not change its
        // own size, so it need not re-measure itself for them.
        recyclerGoodsList.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(linearLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));
        // isPrepared must be true before the lazyLoad call below, or that call does nothing. The
        // layout manager it may read is set just above.
        isPrepared = true;

        lazyLoad();
        // A pull-to-refresh gesture then calls onRefresh on this fragment.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Watches drags on the swipe layout so that, while the parent's verticalOffset is
        // negative, a downward drag expands the parent's app bar instead of refreshing.
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw coordinates are relative to the screen, so the deltas are not skewed by the
                // view moving under the finger.
                int X = (int) event.getRawX();
                int Y = (int) event.getRawY();
                int dx;
                int dy;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = X;
                        lastY = Y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Example: a move from Y 500 to Y 520 gives dy 20. With the parent's
                        // verticalOffset at -120, the app bar is expanded with animation and
                        // refresh is disabled; at 0, refresh is enabled again. Moves with dy of 0
                        // or less leave the refresh setting as it was.
                        dx = X - lastX;
                        dy = Y - lastY;
                        lastX = X;
                        lastY = Y;
                        // dy > 0 表示下拉，dy < 0 表示上拉；带方向，不取绝对值
                        if (dy > 0) {
                            // IndexDdqNewFragment的顶部偏移量为负时交给它处理，并禁止mSwipeToLoadLayout刷新
                            if (IndexDdqNewFragment.verticalOffset < 0){
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else{
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->"+dy);
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                // Returning false leaves the event unconsumed, so the swipe layout still handles
                // the drag itself.
                return false;
            }
        });

    }

    @Override
    public void initPresenter() {
        // lazyLoad and onRefresh both use presenter, so this must run before either of
        // them.
        presenter = new IndexDdqListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return linearLayoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getParentFloatButtonLayout() {
        // Read through static accessors on IndexDdqNewFragment, so every instance of this fragment
        // gets the same layouts.
        return IndexDdqNewFragment.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getParentFloatNumLayout() {
        return IndexDdqNewFragment.getFloatNumLayout();
    }

    @Override
    public LinearLayout getParentToTopLayout() {
        return IndexDdqNewFragment.getToTopLayout();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this binds them against the view built by super.onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public CoordinatorLayout getParentCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getParentAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // The analytics event is sent only after the page has started and the round carries a show
        // value.
        if (isPageStarted && rushBuyRound.getRound_show() != null) {
            com.evnoren.shoppingguide.util.AnalyticsUtil.onEvent(getContext(), "咚咚抢");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // Replaces the empty default bean with the round from the arguments. getArguments returns
        // null for a fragment given no arguments, so the fragment must be created with a bundle
        // such as the one newInstance builds.
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls every bound view field, so code that runs later sees null
        // views from this fragment's getters.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes a different load code than the first load in lazyLoad.
        presenter.loadData(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
        sPagePaused = 1;
    }

}
