package com.pellatra.silver.o2o.start;

import android.app.Activity;
import android.content.Intent;

import com.pellatra.silver.o2o.AppHomeActivity;
import com.pellatra.silver.o2o.O2OApplication;
import com.pellatra.silver.o2o.R;
import com.pellatra.silver.o2o.SplashActivity;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;


/**
 * The program's start on this machine: runs the launcher under Robolectric (the app's host) against
 * the backend stand-in, as a user would, and prints each screen it reaches with its visible texts.
 * Run it with the README's start command. The backend is started here unless app.host is set.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        if (System.getProperty(O2OApplication.KEY_HOST) != null) return;
        backend = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty(O2OApplication.KEY_HOST, backend.baseUrl());
        System.setProperty(O2OApplication.KEY_HOST_PIC, backend.picHost());
    }

    @AfterClass
    public static void stopBackend() {
        if (backend != null) backend.stop();
        System.clearProperty(O2OApplication.KEY_HOST);
        System.clearProperty(O2OApplication.KEY_HOST_PIC);
    }

    @Test
    public void start() {
        // The user grants what the splash asks for.
        Screens.grantSplashPermissions();
        Activity splash = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        System.out.println(Screens.describe(splash));
        Screens.pass(1500);
        AppHomeActivity home = Screens.follow();
        settle();
        System.out.println(Screens.describe(home));

        BottomNavigationViewEx tabs = home.findViewById(R.id.bottom_navigation_view);
        tabs.setCurrentItem(3);
        settle();
        System.out.println(Screens.describe(home));

        tabs.setCurrentItem(2);
        Activity login = Screens.follow();
        settle();
        System.out.println(Screens.describe(login));
    }

    /** Gives the screen time to load what it asked the backend for. */
    private static void settle() {
        long end = System.currentTimeMillis() + 1500;
        Screens.waitFor(() -> System.currentTimeMillis() > end);
    }
}
