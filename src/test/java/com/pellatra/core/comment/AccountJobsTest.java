package com.pellatra.core.comment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.http.utils.HttpTokenUtils;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.pellatra.core.comment.login.LoginActivity;
import com.pellatra.core.comment.password.ForgetPasswordStep1Activity;
import com.pellatra.core.comment.password.ForgetPasswordStep2Activity;
import com.pellatra.core.comment.register.RegisterActivity;
import com.pellatra.core.comment.user.UserCache;
import com.pellatra.core.comment.user.UserInfoActivity;
import com.pellatra.silver.o2o.AppHomeActivity;
import com.pellatra.silver.o2o.AppTestBase;
import com.pellatra.silver.o2o.R;
import com.pellatra.silver.o2o.start.Screens;


import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Account: login, register, password in two steps, log out, expired session. */
public class AccountJobsTest extends AppTestBase {



    /**
     * Tab index 3 is the My tab; pass(10) runs the switch that was posted to the main looper
     * before callers read its views.
     */
    private static AppHomeActivity myTab(AppHomeActivity home) {
        ((BottomNavigationViewEx) home.findViewById(R.id.bottom_navigation_view)).setCurrentItem(3);
        Screens.pass(10);
        return home;
    }

    /**
     * Polls only the latest toast's text, so a toast text repeated with no other toast in between
     * matches at once.
     */
    private static void toast(String text) {
        Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * While logged out, tapping the avatar on the My tab starts LoginActivity, which follow opens
     * and returns.
     */
    private LoginActivity loginFromMyTab() {
        AppHomeActivity home = myTab(startApp());
        click(home, R.id.avatar);
        return Screens.follow();
    }

    /**
     * After a refused token the app must clear the login state and the token, then start
     * LoginActivity; nextStarted consumes that intent, so it can be read only once.
     */
    private static void loggedOutToLogin() {
        Screens.waitFor(() -> !UserCache.getLoginState());
        assertEquals("", HttpTokenUtils.getToken());
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginFromMyTabShowsServerErrorThenLogsInAndShowsUser() {
        AppHomeActivity home = myTab(startApp());
        // While logged out, the My tab shows the tap-to-login prompt.
        Screens.waitFor(() -> shows(home, "未登录，点击登录"));
        click(home, R.id.avatar);
        LoginActivity login = Screens.follow();
        type(login, R.id.et_login_phonenum, SEEDED_PHONE);
        // A wrong password for the seeded phone, so the refusal arrives as the toast below and no
        // login state is saved.
        type(login, R.id.et_login_password, "654321");
        click(login, R.id.tv_login_login);
        toast("密码错误");
        assertFalse(UserCache.getLoginState());
        // On the same screen, logIn then succeeds.
        logIn(login);
        assertTrue(UserCache.getLoginState());
        assertFalse(HttpTokenUtils.getToken().isEmpty());
        // The seeded account has user id 1.
        assertEquals(1L, UserCache.getUserId());
        // The same home instance refreshes after login and shows the seeded nickname.
        Screens.waitFor(() -> shows(home, "小明"));
    }

    @Test
    public void registerWithSmsCodeAndReferrerThenLogIn() {
        LoginActivity login = loginFromMyTab();
        click(login, R.id.tv_login_register);
        RegisterActivity register = Screens.follow();
        String phone = "13912340001";
        type(register, R.id.et_register_username, phone);
        // A successful code request starts a countdown whose text ends in "秒"; waiting for it
        // makes sure a code exists before it is read.
        click(register, R.id.tv_register_getcode);
        TextView getCode = register.findViewById(R.id.tv_register_getcode);
        Screens.waitFor(() -> getCode.getText().toString().endsWith("秒"));
        type(register, R.id.et_promote_username, SEEDED_PHONE);
        type(register, R.id.et_register_pass, "abcdef");
        type(register, R.id.et_register_code, backend.lastSmsCode(phone));
        ((CheckBox) register.findViewById(R.id.cb_register_agreement)).setChecked(true);
        click(register, R.id.tv_register_register);
        // Registering finishes its screen; the login screen opened earlier is still there and is
        // used again.
        Screens.waitFor(register::isFinishing);
        toast("注册成功");
        type(login, R.id.et_login_phonenum, phone);
        type(login, R.id.et_login_password, "abcdef");
        click(login, R.id.tv_login_login);
        Screens.waitFor(login::isFinishing);
        assertTrue(UserCache.getLoginState());
        // The cached username is the phone used to register.
        assertEquals(phone, UserCache.getUsername());
    }

    @Test
    public void registerRefusesEmptyOrMalformedPhoneMissingCodeAndUnknownReferrer() {
        LoginActivity login = loginFromMyTab();
        click(login, R.id.tv_login_register);
        RegisterActivity register = Screens.follow();
        // The refusals come in order: an empty phone gives a toast, a malformed one a dialog, then
        // a missing code, an unknown referrer and a code that does not match.
        click(register, R.id.tv_register_getcode);
        toast("请输入手机号码");
        type(register, R.id.et_register_username, "12345");
        click(register, R.id.tv_register_getcode);
        // A malformed number is reported in a MaterialDialog, not in a toast.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals("请输入正确的手机号",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        type(register, R.id.et_register_username, "13912340002");
        type(register, R.id.et_promote_username, SEEDED_PHONE);
        type(register, R.id.et_register_pass, "abcdef");
        ((CheckBox) register.findViewById(R.id.cb_register_agreement)).setChecked(true);
        click(register, R.id.tv_register_register);
        toast("请输入验证码");
        // No code was asked for this phone, yet the unknown referrer is reported first; once the
        // referrer is fixed, the code itself is refused.
        type(register, R.id.et_register_code, "000000");
        type(register, R.id.et_promote_username, "13999999999");
        click(register, R.id.tv_register_register);
        toast("用户不存在");
        type(register, R.id.et_promote_username, SEEDED_PHONE);
        click(register, R.id.tv_register_register);
        toast("验证码已失效，请重新获取");
        // None of these refusals closes the register screen.
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgottenPasswordInTwoStepsThenOnlyTheNewOneLogsIn() {
        // A phone other than SEEDED_PHONE; it starts with password "123456", which is refused
        // after the reset.
        String phone = "13800000005";
        LoginActivity login = loginFromMyTab();
        click(login, R.id.tv_login_forget);
        ForgetPasswordStep1Activity step1 = Screens.follow();
        type(step1, R.id.et_forget_phonenum, phone);
        click(step1, R.id.bt_forget_get_code);
        toast("发送成功");
        type(step1, R.id.et_forget_recode, backend.lastSmsCode(phone));
        // Step one checks the code and finishes at once, so no wait is needed before step two is
        // followed.
        click(step1, R.id.forget_next);
        assertTrue(step1.isFinishing());
        ForgetPasswordStep2Activity step2 = Screens.follow();
        type(step2, R.id.et_findpass_pass1, "newpass1");
        type(step2, R.id.et_find_pass_pass2, "newpass1");
        click(step2, R.id.tv_find_pass_commit);
        Screens.waitFor(step2::isFinishing);
        toast("密码修改成功");
        type(login, R.id.et_login_phonenum, phone);
        type(login, R.id.et_login_password, "123456");
        click(login, R.id.tv_login_login);
        // The old password no longer works.
        toast("密码错误");
        type(login, R.id.et_login_password, "newpass1");
        click(login, R.id.tv_login_login);
        Screens.waitFor(login::isFinishing);
        assertTrue(UserCache.getLoginState());
    }

    @Test
    public void passwordStepsFromProfileRefuseMissingInputMismatchShortAndWrongCode() {
        // The same two steps, reached here from the profile of a logged-in user.
        AppHomeActivity home = myTab(startApp());
        logInFromRoute();
        click(home, R.id.avatar);
        UserInfoActivity profile = Screens.follow();
        click(profile, R.id.settingPasswd);
        ForgetPasswordStep1Activity step1 = Screens.follow();
        click(step1, R.id.forget_next);
        toast("请输入手机号码");
        type(step1, R.id.et_forget_phonenum, "13912349999");
        click(step1, R.id.bt_forget_get_code);
        // Asking a code for an unregistered number is refused.
        toast("该手机号未注册");
        type(step1, R.id.et_forget_phonenum, "13800000006");
        click(step1, R.id.forget_next);
        // With a phone but no code, next is refused before any request.
        toast("请输入验证码");
        type(step1, R.id.et_forget_recode, "000000");
        // Step one lets any code through; "000000" is only refused when step two submits.
        click(step1, R.id.forget_next);
        ForgetPasswordStep2Activity step2 = Screens.follow();
        click(step2, R.id.tv_find_pass_commit);
        // Step two checks in order: empty, not matching, shorter than six, then the server's code
        // check.
        toast("密码不能为空");
        type(step2, R.id.et_findpass_pass1, "abcdef");
        type(step2, R.id.et_find_pass_pass2, "abcdeg");
        click(step2, R.id.tv_find_pass_commit);
        toast("两次输入的密码不一致");
        type(step2, R.id.et_findpass_pass1, "abc");
        type(step2, R.id.et_find_pass_pass2, "abc");
        click(step2, R.id.tv_find_pass_commit);
        toast("密码不能少于6位");
        type(step2, R.id.et_findpass_pass1, "abcdef");
        type(step2, R.id.et_find_pass_pass2, "abcdef");
        click(step2, R.id.tv_find_pass_commit);
        toast("验证码已失效，请重新获取");
        assertFalse(step2.isFinishing());
    }

    @Test
    public void logOutFromProfileAfterConfirm() {
        AppHomeActivity home = myTab(startApp());
        logInFromRoute();
        Screens.waitFor(() -> shows(home, "小明"));
        click(home, R.id.avatar);
        UserInfoActivity profile = Screens.follow();
        // Neither third-party bind row is shown on the profile.
        assertFalse(profile.findViewById(R.id.bind_alipay).isShown() || profile.findViewById(R.id.unbind_wx).isShown());
        click(profile, R.id.settingLogout);
        // Logout first asks for confirmation; only the positive button logs out.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.pass(10);
        assertTrue(profile.isFinishing());
        assertFalse(UserCache.getLoginState());
        assertEquals("", HttpTokenUtils.getToken());
        // A logged-out cache reports user id -1.
        assertEquals(-1L, UserCache.getUserId());
        Screens.waitFor(() -> shows(home, "未登录，点击登录"));
    }

    @Test
    public void expiredSessionLogsOutAndOpensLogin() {
        AppHomeActivity home = startApp();
        logInFromRoute();
        // Overwriting the token makes the next request fail as expired; switching to the My tab is
        // what sends that request.
        HttpTokenUtils.saveToken("expired-token");
        myTab(home);
        toast("登录已失效，请重新登录");
        loggedOutToLogin();
        Screens.waitFor(() -> shows(home, "未登录，点击登录"));
    }

    @Test
    public void expiredSessionOnAListButtonOrAScreenAlsoLogsOutAndOpensLogin() {
        AppHomeActivity home = startApp();
        logInFromRoute();
        // The same logout happens for a button inside a list row and for a form confirm on another
        // screen.
        Screens.waitFor(() -> shows(home, "鲜果时光"));
        row(home, "鲜果时光").performClick();
        Activity store = Screens.follow();
        Screens.waitFor(() -> shows(store, "海南香蕉 500g"));
        HttpTokenUtils.saveToken("expired-token");
        // The add button in the goods row sends a request carrying the refused token.
        row(store, "海南香蕉 500g").findViewById(R.id.goods_add).performClick();
        loggedOutToLogin();
        // Log in again so the profile can be reached for the second case.
        logInFromRoute();
        myTab(home);
        click(home, R.id.avatar);
        UserInfoActivity profile = Screens.follow();
        HttpTokenUtils.saveToken("expired-token");
        click(profile, R.id.settingNickname);
        Activity edit = Screens.follow();
        type(edit, R.id.simpleEdit, "大明");
        click(edit, R.id.simpleConfirm);
        toast("登录已失效，请重新登录");
        loggedOutToLogin();
        Screens.waitFor(() -> shows(home, "未登录，点击登录"));
    }
}
