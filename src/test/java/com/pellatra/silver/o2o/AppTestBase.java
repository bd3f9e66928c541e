package com.pellatra.silver.o2o;

import android.app.Activity;
import android.content.Intent;
import android.customize.module.base.arouter.ARouterPath;
import android.customize.module.base.arouter.ARouterUtils;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.common.utils.SPUtils;
import com.pellatra.core.comment.o2o.cart.O2OShopCartHelper;
import com.support.map.BDLocationWrapper;
import com.pellatra.silver.o2o.start.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import stub.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;


/**
 * Runs the app under Robolectric against the backend stand-in, started in-process on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String SEEDED_PHONE = "13800000000";
    protected static final String SEEDED_PASSWORD = "123456";

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start(0);
        System.setProperty(O2OApplication.KEY_HOST, backend.baseUrl());
        System.setProperty(O2OApplication.KEY_HOST_PIC, backend.picHost());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Each test starts as a fresh install in a fresh process, against freshly seeded data (the
     * backend keeps its port). Singletons that outlive a test in the same JVM are let go: SPUtils'
     * preferences (login state), BDLocationWrapper and O2OShopCartHelper (listeners of old screens)
     * and ButterKnife's debouncer.
     */
    @Before
    public void freshState() throws Exception {
        int port = backend.port();
        backend.stop();
        backend = BackendServer.start(port);
        setStatic(SPUtils.class, "mSp", null);
        setStatic(BDLocationWrapper.class, "instance", null);
        setStatic(O2OShopCartHelper.class, "instance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** ARouter keeps its first Application in statics; each test's new Application inits it again. */
    @After
    public void resetRouter() throws Exception {
        // The test's screens close, what it left queued runs now, and what keeps coming (animation
        // frames) is dropped, so that nothing of this test runs in the next one's set-up.
        Screens.closeAll();
        Screens.pass(0);
        shadowOf(Looper.getMainLooper().getQueue()).reset();
        setStatic(ARouter.class, "hasInit", false);
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
    }

    /** The program's start: splash (permissions granted), then the home screen. */
    protected AppHomeActivity startApp() {
        Screens.grantSplashPermissions();
        Screens.open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Screens.pass(1500);
        return Screens.follow();
    }

    /** Fills the login screen with the seeded user and logs in; the screen closes on success. */
    protected static void logIn(Activity login) {
        type(login, R.id.et_login_phonenum, SEEDED_PHONE);
        type(login, R.id.et_login_password, SEEDED_PASSWORD);
        click(login, R.id.tv_login_login);
        Screens.waitFor(login::isFinishing);
    }

    /** Logs the seeded user in through the login screen that the app's login route opens. */
    protected static void logInFromRoute() {
        ARouterUtils.navigation(ARouterPath.LOGIN);
        logIn(Screens.follow());
    }

    /** A tap, then the main looper runs what it posted (ButterKnife re-enables clicks that way). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screens.pass(0);
    }

    /** The next activity the app starts, once it does. */
    protected static Intent started() {
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = Screens.nextStarted()) != null);
        return next[0];
    }

    /** The shown view whose text is exactly the given one, or null. */
    protected static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that shows the text, once it shows. */
    protected static View row(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        Screens.waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static boolean shows(Activity activity, String text) {
        return Screens.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }
}
