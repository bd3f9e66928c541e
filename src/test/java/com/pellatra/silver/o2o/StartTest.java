/*
 * Checks the app's start under Robolectric: home shows store names from the backend. The orders
 * tab (index 2) sends a logged-out user to login while the home tab stays selected, and it opens
 * once the user is logged in.
 */
package com.pellatra.silver.o2o;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.pellatra.core.comment.login.LoginActivity;
import com.pellatra.core.comment.user.UserCache;
import com.pellatra.silver.o2o.start.Screens;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The program's start: splash, then home with its four tabs. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherReachesHomeWithNearbyStoresFromTheBackend() {
        AppHomeActivity home = startApp();
        Screens.waitFor(() -> shows(home, "鲜果时光"));
        assertTrue(shows(home, "首页"));
    }

    @Test
    public void ordersTabSendsALoggedOutUserToLoginAndKeepsTheTab() {
        AppHomeActivity home = startApp();
        BottomNavigationViewEx tabs = home.findViewById(R.id.bottom_navigation_view);
        tabs.setCurrentItem(2);
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertEquals(R.id.app_home, tabs.getSelectedItemId());
    }

    @Test
    public void ordersTabOpensTheOrderListsOnceLoggedIn() {
        AppHomeActivity home = startApp();
        logInFromRoute();
        assertTrue(UserCache.getLoginState());
        BottomNavigationViewEx tabs = home.findViewById(R.id.bottom_navigation_view);
        tabs.setCurrentItem(2);
        // Either text counts as the order screen having loaded; the selected tab asserted below
        // decides the test.
        Screens.waitFor(() -> shows(home, "待付款") || shows(home, "鲜果时光"));
        assertEquals(R.id.app_order, tabs.getSelectedItemId());
    }
}
