/*
 * Checks the rules the requests share, below any screen: the presenters' callbacks for success, a
 * server refusal and an unreachable host, the token stored after login, and the formatting
 * helpers. Each presenter test builds a recording View and fires one request. It then spins the
 * main looper through Screens.waitFor until the expected event string appears, because answers
 * arrive on other threads. The unreachable-host test points both the host property and
 * RetrofitHelper at a dead address, then puts the property back to the shared backend.
 */
package com.android.rx.retrofit.mvp;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.android.common.utils.DateUtils;
import com.android.common.utils.StringFormatUtils;
import com.android.http.utils.HttpTokenUtils;
import com.android.rx.retrofit.RetrofitHelper;
import com.pellatra.core.comment.bean.User;
import com.pellatra.core.comment.login.CurrentUserInfoPresenter;
import com.pellatra.core.comment.login.LoginPresenter;
import com.pellatra.core.comment.user.IUserInfoView;
import com.pellatra.silver.o2o.AppTestBase;
import com.pellatra.silver.o2o.O2OApplication;
import com.pellatra.silver.o2o.R;
import com.pellatra.silver.o2o.start.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules every job rests on: how a presenter turns the server's answer into its callbacks, the
 * token kept after login and sent with each request, and the texts screens format.
 */
public class RequestRulesTest extends AppTestBase {

    /** Records what a presenter hands its view. */
    static class View implements LoginPresenter.ILoginView, IUserInfoView {
        /**
         * Short strings in arrival order, such as "login", "user <nickname>", "failure <message>"
         * or "end"; tests poll them with contains or a prefix match.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Only onFailure sets failure and networkFailure; while failure is null no transport error
         * has arrived, which is the condition one test polls.
         */
        Throwable failure;
        boolean networkFailure;

        public void onLoginSuccess() { events.add("login"); }
        public void onUserInfo(User bean) { events.add("user " + bean.getNickName()); }
        public void onUserInfoErr(String message) { events.add("userErr " + message); }
        /**
         * Nothing is recorded here, so "end" can appear with no matching start entry.
         */
        public void onRequestStart(boolean showLoading) { }
        public void onRequestEnd(boolean hideLoading) { events.add("end"); }
        public void onCodeFailure(String msg) { events.add("failure " + msg); }
        public void onCodeSuccess() { events.add("success"); }
        /**
         * The message is dropped; only the fact of an invalid token is kept.
         */
        public void onInvalidToken(String msg) { events.add("invalidToken"); }
        public void onFailure(Throwable e, boolean isNetworkFailure) {
            failure = e;
            networkFailure = isNetworkFailure;
        }
    }

    /**
     * Builds the login body with a fixed phone number; the tests expect "123456" to be accepted
     * and "wrong" to be refused.
     */
    private static User credentials(String password) {
        User user = new User();
        user.setUserName("13800000000");
        user.setPassword(password);
        return user;
    }

    @Test
    public void loginSavesTheTokenThatLaterRequestsSend() {
        // Runs before any login, so the user-info presenter must report invalidToken; the later
        // success then shows that the token saved by login is what counts.
        View view = new View();
        new CurrentUserInfoPresenter(view).request(null);
        Screens.waitFor(() -> view.events.contains("invalidToken"));

        new LoginPresenter(view).request(credentials("123456"));
        Screens.waitFor(() -> view.events.contains("login"));
        // Only after the login callback is a token stored.
        assertFalse(HttpTokenUtils.getToken().isEmpty());

        new CurrentUserInfoPresenter(view).request(null);
        // The same presenter now succeeds and hands over the nickname, recorded as "user <name>".
        Screens.waitFor(() -> view.events.stream().anyMatch(e -> e.startsWith("user ")));
    }

    @Test
    public void codeZeroGivesTheServersReasonAndNoToken() {
        View view = new View();
        new LoginPresenter(view).request(credentials("wrong"));
        Screens.waitFor(() -> view.events.stream().anyMatch(e -> e.startsWith("failure ")));
        assertFalse(view.events.contains("login"));
        // The failure text must be the server's own reason, not the generic text that the
        // unreachable-server test expects for transport errors.
        assertFalse(view.events.contains("failure 服务器异常"));
        // No token reads back as an empty string, not null.
        assertEquals("", HttpTokenUtils.getToken());
    }

    @Test
    public void onlyTheListedPathsKeepAToken() {
        // Only the two login paths pass the filter; register and info answers never save a token
        // through it.
        assertTrue(HttpTokenUtils.saveTokenApiFilter("user/login"));
        assertTrue(HttpTokenUtils.saveTokenApiFilter("user/sms_login"));
        assertFalse(HttpTokenUtils.saveTokenApiFilter("user/register"));
        assertFalse(HttpTokenUtils.saveTokenApiFilter("user/info"));
    }

    @Test
    public void anUnreachableServerIsANetworkFailure() {
        // A port with nothing listening: the presenter reports the connection failure.
        System.setProperty(O2OApplication.KEY_HOST, "http://127.0.0.1:1/api/");
        try {
            RetrofitHelper.getInstance().init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/api/", false);
            View view = new View();
            new LoginPresenter(view).request(credentials("123456"));
            Screens.waitFor(() -> view.failure != null);
            assertTrue(view.failure instanceof ConnectException);
            assertTrue(view.networkFailure);
            // A transport failure reaches both onFailure and onCodeFailure, the latter with the
            // generic text.
            assertTrue(view.events.contains("failure 服务器异常"));
        } finally {
            // Restores the host property so later tests reach the shared backend again.
            System.setProperty(O2OApplication.KEY_HOST, backend.baseUrl());
        }
    }

    @Test
    public void screensFormatPhonesValuesAndTimes() {
        // The middle four of the eleven digits are masked: 138 + **** + 0000.
        assertEquals("138****0000", StringFormatUtils.formatMobileStr("13800000000"));
        assertEquals("已选3件商品", StringFormatUtils.xmlStrFormat("3", R.string.param_already_select_x_goods).toString());
        // Given a colour resource, xmlStrFormat returns a Spanned whose colour span covers only
        // the inserted value: "12.50" inside "实付：¥12.50".
        Spanned price = (Spanned) StringFormatUtils.xmlStrFormat("12.50", R.string.param_actually_price, R.color.white);
        assertEquals("实付：¥12.50", price.toString());
        ForegroundColorSpan[] coloured = price.getSpans(0, price.length(), ForegroundColorSpan.class);
        assertEquals("12.50", price.subSequence(price.getSpanStart(coloured[0]), price.getSpanEnd(coloured[0])).toString());
        // An unparseable time gives null rather than an exception, so the unboxing on the next
        // line only works for a parseable time.
        assertNull(DateUtils.toMillis("not a time"));
        long start = DateUtils.toMillis("2026-01-01 08:00:00");
        assertEquals("2026-01-01", DateUtils.formatYMD(start));
        // The gap may equal the threshold exactly: a gap of one hour passes, one hour minus one
        // millisecond fails.
        assertTrue(DateUtils.isEnoughTime(start, start + DateUtils.getHourMillis(1), DateUtils.getHourMillis(1)));
        assertFalse(DateUtils.isEnoughTime(start, start + DateUtils.getHourMillis(1) - 1, DateUtils.getHourMillis(1)));
    }
}
