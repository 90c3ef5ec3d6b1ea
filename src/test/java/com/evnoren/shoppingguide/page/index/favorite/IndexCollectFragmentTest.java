/*
 * Checks the favourites tab of IndexActivity both signed out and signed in. It covers the redirect
 * to login, the password check, and the list with its all and invalid counts. It also covers
 * manage mode with its check boxes and delete bar, deleting on the server, and the failed-load
 * state. showTab() saves a signed-in user if asked, builds the activity, clicks the tab by its
 * label and keeps the IndexCollectFragment view in tab. checks() turns each shown row into one
 * character, so row states compare as a short string.
 */
package com.evnoren.shoppingguide.page.index.favorite;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.AppTestSupport;
import com.evnoren.shoppingguide.page.index.aindex.IndexActivity;
import com.evnoren.shoppingguide.page.personal.login.UserLoginActivity;
import com.evnoren.shoppingguide.util.common.LoginUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IndexCollectFragmentTest extends AppTestSupport {

    /**
     * Header counts as screen() renders them: 5 goods in all and 2 invalid, with each bracket and
     * number on its own line.
     */
    private static final String COUNTS = "全部\n(\n5\n)\n失效\n(\n2\n)\n";

    /**
     * Kept as a controller rather than an activity so that the login test can pause and resume it.
     */
    private ActivityController<IndexActivity> controller;
    private View tab;

    /**
     * Starts IndexActivity and shows the favourites tab (signed in as xiaoming when signedIn).
     */
    private void showTab(boolean signedIn) throws Exception {
        if (signedIn) {
            // The user is saved before the activity is built, so the tab starts in the signed-in
            // state.
            LoginUtil.saveUser(RuntimeEnvironment.getApplication(), "u1001");
        }
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        settle();
        click(R.string.tab_collect);
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexCollectFragment) {
                // If several fragments matched, the last one would win; if none matches, tab keeps
                // its old value.
                tab = fragment.getView();
            }
        }
    }

    private void click(int tabName) throws Exception {
        ViewGroup bar = (ViewGroup) controller.get().findViewById(R.id.linear_index_tab);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Matching the label against the string resource makes the lookup independent of the
            // tab's place in the bar.
            if (((TextView) bar.getChildAt(i)).getText().toString().equals(controller.get().getString(tabName))) {
                bar.getChildAt(i).performClick();
            }
        }
        settle();
    }

    private void tap(int id) throws Exception {
        tab.findViewById(id).performClick();
        settle();
    }

    /**
     * The check boxes of the goods shown: visible and checked.
     */
    private String checks() {
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.swipe_target);
        StringBuilder checks = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = (CheckBox) list.getChildAt(i).findViewById(R.id.cbx_favorite);
            // A hidden box gives '-', a visible unchecked box 'o' and a checked box 'x'. For
            // example, "oxo" means three rows in manage mode with only the middle one checked.
            checks.append(box.getVisibility() == View.VISIBLE ? box.isChecked() ? "x" : "o" : "-");
        }
        return checks.toString();
    }

    @Test
    public void signedOutTabOpensLoginOnceAndItsControlOpensIt() throws Exception {
        showTab(false);
        // Showing the tab while signed out starts the login screen by itself.
        Intent login = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("我的收藏\n登录后查看我的收藏\n登录\n", screen(tab));

        click(R.string.tab_home);
        click(R.string.tab_collect);
        // Coming back to the tab does not start login a second time; only the login button does.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        tap(R.id.btn_to_login);
        assertEquals(UserLoginActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginChecksThePasswordSignsInAndTheTabThenLoads() throws Exception {
        showTab(false);
        // Builds the login screen from the very intent that the tab started.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_login_name)).setText("xiaoming");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("xh2024");
        login.findViewById(R.id.btn_login).performClick();
        settle();
        // A wrong password shows the error text, and the login screen neither finishes nor signs
        // the user in.
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_login_error).getVisibility());
        assertEquals("false,false", login.isFinishing() + "," + LoginUtil.isLogin(login));

        ((EditText) login.findViewById(R.id.et_login_password)).setText("xm2024");
        login.findViewById(R.id.btn_login).performClick();
        settle();
        assertEquals("true,true", login.isFinishing() + "," + LoginUtil.isLogin(login));
        // Pausing and resuming the index activity is what makes the tab pick up the new sign-in
        // and load the list.
        controller.pause().resume();
        settle();
        assertTrue(screen(tab), screen(tab).startsWith("我的收藏\n管理\n" + COUNTS + "羊毛混纺围巾\n"));
    }

    @Test
    public void listShowsCountsAndManageSwitchesCheckBoxesAndDeleteBar() throws Exception {
        showTab(true);
        assertTrue(screen(tab), screen(tab).startsWith("我的收藏\n管理\n" + COUNTS
                + "羊毛混纺围巾\n¥39.90\n¥79.80\n陶瓷马克杯两只装\n¥25.00\n¥50.00\n已失效\n"));
        // Outside manage mode all three rows hide their boxes.
        assertEquals("---", checks());

        tap(R.id.linear_collect_manage);
        assertEquals("ooo", checks());
        // Manage mode swaps the button text and adds a delete bar at the end of the screen.
        assertTrue(screen(tab), screen(tab).startsWith("我的收藏\n完成\n") && screen(tab).endsWith("删除\n"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.checkbox_collect_all).getVisibility());

        tap(R.id.linear_collect_manage);
        assertEquals("---", checks());
        assertEquals(View.GONE, tab.findViewById(R.id.linear_collect_delete).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.linear_invalid_cbx).getVisibility());
    }

    @Test
    public void selectInvalidAndSelectAllCheckWhatTheySay() throws Exception {
        showTab(true);
        tap(R.id.linear_collect_manage);
        tap(R.id.checkbox_collect_invalid);
        // Selecting invalid checks only the invalid row, which is the second one here.
        assertEquals("oxo", checks());
        tap(R.id.checkbox_collect_all);
        assertEquals("xxx", checks());
        tap(R.id.checkbox_collect_all);
        // A second select-all unchecks every row again.
        assertEquals("ooo", checks());
    }

    @Test
    public void headerBoxesFollowTheRowsTheyStandFor() throws Exception {
        showTab(true);
        tap(R.id.linear_collect_manage);
        tap(R.id.checkbox_collect_invalid);
        tap(R.id.checkbox_collect_all);
        tap(R.id.checkbox_collect_all);
        assertEquals("ooo", checks());
        // Once select-all is undone, the invalid header box must be unchecked too, because no row
        // it stands for is still checked.
        assertFalse(((CheckBox) tab.findViewById(R.id.checkbox_collect_invalid)).isChecked());
    }

    @Test
    public void deleteRemovesTheCheckedOnTheServerAndNothingCheckedNothing() throws Exception {
        showTab(true);
        tap(R.id.linear_collect_manage);
        // Delete with nothing checked leaves the counts unchanged.
        tap(R.id.linear_collect_delete);
        assertTrue(screen(tab), screen(tab).contains(COUNTS));

        tap(R.id.checkbox_collect_invalid);
        tap(R.id.linear_collect_delete);
        // After the two invalid goods are deleted and the list refreshed, the counts drop from 5
        // and 2 to 3 and 0, and the invalid item is gone.
        pullToRefresh(tab.findViewById(R.id.swipeToLoadLayout));
        String screen = screen(tab);
        assertTrue(screen, screen.contains("全部\n(\n3\n)\n失效\n(\n0\n)\n羊毛混纺围巾\n") && !screen.contains("陶瓷马克杯两只装"));
    }

    @Test
    public void failedLoadShowsErrorLayoutAndReloadLoadsAgain() throws Exception {
        server.failing.add("favorite/list");
        showTab(true);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.linear_error_reload).getVisibility());
        assertTrue(screen(tab), screen(tab).endsWith("网络异常，请稍后重试\n重新加载\n"));

        server.failing.clear();
        tap(R.id.btn_error_reload);
        // tap() already settles, so the error layout is checked straight after the reload click.
        assertEquals(View.GONE, tab.findViewById(R.id.linear_error_reload).getVisibility());
        assertTrue(screen(tab), screen(tab).contains(COUNTS + "羊毛混纺围巾\n"));
    }
}
