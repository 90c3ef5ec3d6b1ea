package com.evnoren.shoppingguide;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.page.index.aindex.IndexActivity;
import com.evnoren.shoppingguide.stub.ApiServer;
import com.evnoren.shoppingguide.stub.Start;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Starts the stand-in API server for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        System.setProperty("api.base.url", server.start());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Lets the background requests answer on the main looper.
     */
    protected static void settle() throws InterruptedException {
        Start.settle();
    }

    /**
     * The texts shown in the view and its children, one a line.
     */
    protected static String screen(View view) {
        StringBuilder texts = new StringBuilder();
        Start.texts(view, texts);
        return texts.toString();
    }

    /**
     * Chooses IndexActivity's tab and leaves the activity before the tab's request is answered
     * (the stand-in server reads its data only once this test lets go of it), then lets the answer
     * come: it may neither crash the app nor meet the tab's unbound views.
     */
    protected void leaveTabWhileLoading(int tab) throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        settle();
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            synchronized (server) {
                ((ViewGroup) controller.get().findViewById(R.id.linear_index_tab)).getChildAt(tab).performClick();
                controller.get().getSupportFragmentManager().executePendingTransactions();
                controller.pause().stop().destroy();
            }
            settle();
        } finally {
            main.setUncaughtExceptionHandler(handler);
        }
        assertEquals("[]", crashes.toString());
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("shoppingguide")) {
            assertFalse(log.msg, log.msg.contains("NullPointerException"));
        }
    }

    /**
     * Pulls the SwipeToLoadLayout down: its refresh goes to its listener, as a pull's does.
     */
    protected static void pullToRefresh(View swipeLayout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipeLayout)).onRefresh();
        settle();
    }

    /**
     * Scrolled to the 12th of 12 goods, the float counter shows 12/12; to-top scrolls back and
     * hides it.
     */
    protected static void assertFloatCounterAndToTop(RecyclerView list, View floatButton, View toTopLayout) throws Exception {
        list.scrollToPosition(11);
        settle();
        assertEquals("12\n/\n12\n顶部\n", screen(floatButton));
        toTopLayout.performClick();
        settle();
        assertEquals(View.GONE, floatButton.getVisibility());
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
