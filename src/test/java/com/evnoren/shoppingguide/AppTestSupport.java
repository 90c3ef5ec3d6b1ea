package com.evnoren.shoppingguide;

import android.view.View;

import com.evnoren.shoppingguide.stub.ApiServer;
import com.evnoren.shoppingguide.stub.Start;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
