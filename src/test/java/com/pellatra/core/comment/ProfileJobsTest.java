package com.pellatra.core.comment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.customize.module.base.arouter.ARouterPath;
import android.customize.module.base.arouter.ARouterUtils;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.pellatra.core.comment.activity.SimpleEditActivity;
import com.pellatra.core.comment.certification.CertificationActivity;
import com.pellatra.core.comment.login.LoginActivity;
import com.pellatra.core.comment.third.ThirdBindActivity;
import com.pellatra.core.comment.user.SelectSexActivity;
import com.pellatra.core.comment.user.UserCache;
import com.pellatra.core.comment.user.UserInfoActivity;
import com.pellatra.core.comment.view.SettingCenterItem;
import com.pellatra.silver.o2o.AppHomeActivity;
import com.pellatra.silver.o2o.AppTestBase;
import com.pellatra.silver.o2o.R;
import com.pellatra.silver.o2o.start.Screens;

import com.bumptech.glide.request.Request;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile: avatar, nickname and sex, real-name verification, third-party bind screen. */
public class ProfileJobsTest extends AppTestBase {



    /** The program's start, the user logged in, then the My tab. */
    private AppHomeActivity myTab(String phone) {
        // Logs in by route before switching to tab index 3, so the My tab is drawn for a logged-in
        // user.
        AppHomeActivity home = startApp();
        logInAs(phone);
        ((BottomNavigationViewEx) home.findViewById(R.id.bottom_navigation_view)).setCurrentItem(3);
        Screens.pass(10);
        return home;
    }

    private static void logInAs(String phone) {
        // Login is opened by route instead of a tap, so this works from any screen.
        ARouterUtils.navigation(ARouterPath.LOGIN);
        LoginActivity login = Screens.follow();
        type(login, R.id.et_login_phonenum, phone);
        type(login, R.id.et_login_password, SEEDED_PASSWORD);
        click(login, R.id.tv_login_login);
        // A login screen that finishes is the sign that login succeeded.
        Screens.waitFor(login::isFinishing);
    }

    private static File picture(Activity activity, String name, int color) throws Exception {
        // A 64 by 64 bitmap of one colour, written as a PNG at quality 100 into the cache dir;
        // reusing a name overwrites the same file.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void avatarPickedCroppedAndUploadedShowsOnProfile() throws Exception {
        click(myTab(SEEDED_PHONE), R.id.avatar);
        UserInfoActivity profile = Screens.follow();
        click(profile, R.id.settingAvatar);
        // Item 0 of the avatar dialog starts a GET_CONTENT pick for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity shadow = shadowOf(profile);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picked = picture(profile, "picked.png", Color.RED);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The crop is started on the picked file's Uri.
        assertEquals(Uri.fromFile(picked), crop.intent.getData());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No crop actually runs; the test writes a picture at the crop's output path itself, so
        // the upload has a file to send.
        picture(profile, new File(output.getPath()).getName(), Color.RED);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        // The head URL moves to the server's upload path once the upload and the save are done.
        Screens.waitFor(() -> UserCache.getHeadUrl().startsWith("upload/userPhoto/"));
        String url = UserCache.getHeadUrl();
        ImageView avatar = ((SettingCenterItem) profile.findViewById(R.id.settingAvatar)).getImgView();
        // Glide keeps its Request as the view's tag; waiting until it is complete shows that the
        // new image loaded.
        Screens.waitFor(() -> ((Request) avatar.getTag()).isComplete());
        logInFromRoute();
        // After logging in again the cached URL is unchanged, so the server kept it.
        assertEquals(url, UserCache.getHeadUrl());
    }

    private static String info(Activity activity, int item) {
        // Reads the info text inside a SettingCenterItem row found by its id.
        return ((TextView) activity.findViewById(item).findViewById(R.id.tv_setting_info)).getText().toString();
    }

    @Test
    public void nicknameAndSexSavedOnServerAndShownOnReturn() {
        click(myTab(SEEDED_PHONE), R.id.avatar);
        // The profile is built by hand from the started intent instead of through follow, so the
        // test keeps the controller and can pause and resume it later.
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class, Screens.nextStarted()).setup();
        UserInfoActivity profile = controller.get();
        assertEquals("小明", info(profile, R.id.settingNickname));
        click(profile, R.id.settingNickname);
        SimpleEditActivity edit = Screens.follow();
        // Blank input counts as empty and is refused with a toast at once.
        type(edit, R.id.simpleEdit, "  ");
        click(edit, R.id.simpleConfirm);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.simpleEdit, "大明");
        click(edit, R.id.simpleConfirm);
        Screens.waitFor(edit::isFinishing);
        click(profile, R.id.settingSex);
        SelectSexActivity sex = Screens.follow();
        // The seeded user starts as male.
        assertTrue(((RadioButton) sex.findViewById(R.id.sex_male)).isChecked());
        // Choosing female saves the choice and closes the sex screen.
        click(sex, R.id.sex_female);
        Screens.waitFor(sex::isFinishing);
        // Pausing and resuming the profile makes its rows show the saved values.
        controller.pause().resume();
        assertEquals("大明", info(profile, R.id.settingNickname));
        assertEquals("女", info(profile, R.id.settingSex));
        logInFromRoute();
        assertEquals("大明", UserCache.getNickname());
        assertEquals("女", UserCache.getSex());
    }

    /**
     * Taps a card button, then answers its pick with a blue PNG named after the button id, so the
     * two sides are different files.
     */
    private static void ocrPicture(CertificationActivity screen, int button) throws Exception {
        click(screen, button);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        File file = picture(screen, "card" + button + ".png", Color.BLUE);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void realNameVerificationFromMyTabThenPendingAndVerified() throws Exception {
        AppHomeActivity home = myTab(SEEDED_PHONE);
        click(home, R.id.sc_certification);
        CertificationActivity certification = Screens.follow();
        // The picture buttons show only after the screen has loaded, so the taps wait for them.
        Screens.waitFor(() -> certification.findViewById(R.id.certification_personal_photograph_positive).isShown());
        ocrPicture(certification, R.id.certification_personal_photograph_positive);
        ocrPicture(certification, R.id.certification_personal_photograph_back);
        type(certification, R.id.verified_name, "张三");
        type(certification, R.id.verified_number, "11010519491231002X");
        click(certification, R.id.certification_personal_commit);
        Screens.waitFor(certification::isFinishing);
        // The screen finishes with result code 110.
        assertEquals(110, shadowOf(certification).getResultCode());
        click(home, R.id.avatar);
        UserInfoActivity profile = Screens.follow();
        Screens.waitFor(() -> "认证中".equals(info(profile, R.id.settingCertification)));
        backend.reviewVerifications();
        click(profile, R.id.settingCertification);
        CertificationActivity again = Screens.follow();
        TextView state = again.findViewById(R.id.certification_personal_commit);
        Screens.waitFor(() -> "已认证".equals(state.getText().toString()));
        // Once verified, the commit button shows the verified text and is disabled, and the
        // submitted number is shown back.
        assertFalse(state.isEnabled());
        assertEquals("11010519491231002X", ((TextView) again.findViewById(R.id.verified_number)).getText().toString());
    }

    @Test
    public void verificationRefusesMissingPictureNumberAndNameInOrderAndShowsServerError() throws Exception {
        // Uses a phone other than SEEDED_PHONE for this verification.
        click(myTab("13800000003"), R.id.sc_certification);
        CertificationActivity screen = Screens.follow();
        Screens.waitFor(() -> screen.findViewById(R.id.certification_personal_photograph_positive).isShown());
        // Commit checks in order: front picture, back picture, number, name; only after all of
        // them does the server judge the number.
        click(screen, R.id.certification_personal_commit);
        assertEquals("请添加身份证正面照", ShadowToast.getTextOfLatestToast());
        ocrPicture(screen, R.id.certification_personal_photograph_positive);
        click(screen, R.id.certification_personal_commit);
        assertEquals("请添加身份证反面照", ShadowToast.getTextOfLatestToast());
        ocrPicture(screen, R.id.certification_personal_photograph_back);
        click(screen, R.id.certification_personal_commit);
        assertEquals("请输入证件号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.verified_number, "1234");
        click(screen, R.id.certification_personal_commit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.verified_name, "李四");
        click(screen, R.id.certification_personal_commit);
        // "1234" passes the local checks but the server refuses it, so the screen stays open.
        Screens.waitFor(() -> "身份证号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    private ThirdBindActivity thirdBind(String phone) {
        // Opens the bind screen by route with a bind_key extra, then types the phone.
        startApp();
        Bundle extras = new Bundle();
        extras.putString("bind_key", "wx-union-1");
        ARouterUtils.navigation("/CoreComment/thirdBind", extras);
        ThirdBindActivity bind = Screens.follow();
        type(bind, R.id.bindPhone, phone);
        return bind;
    }

    /** Its confirm builds the bind request and sends nothing (no bind call exists): it keeps loading. */
    @Test
    public void thirdBindScreenByRouteSendsSmsCodeAndConfirmOnlyBuildsTheRequest() {
        ThirdBindActivity bind = thirdBind(SEEDED_PHONE);
        // A countdown text ending in "秒" shows that the code was sent.
        click(bind, R.id.bindGetcode);
        TextView getCode = bind.findViewById(R.id.bindGetcode);
        Screens.waitFor(() -> getCode.getText().toString().endsWith("秒"));
        type(bind, R.id.bindCode, backend.lastSmsCode(SEEDED_PHONE));
        click(bind, R.id.bindConfirm);
        Screens.pass(100);
        // The loading dialog stays up, the screen stays open and nobody is logged in.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(bind.isFinishing());
        assertFalse(UserCache.getLoginState());
    }

    @Test
    public void thirdBindRefusesOtherPhoneMissingCodeFailedSmsAndMissingKey() {
        // For this phone, confirm is refused at once with the mismatch toast, and the code request
        // fails.
        ThirdBindActivity bind = thirdBind("13912345678");
        click(bind, R.id.bindConfirm);
        assertEquals("手机号不一致", ShadowToast.getTextOfLatestToast());
        click(bind, R.id.bindGetcode);
        Screens.waitFor(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
        click(bind, R.id.bindConfirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Without the bind_key extra the screen shows its error toast and finishes as soon as it
        // opens.
        ARouterUtils.navigation("/CoreComment/thirdBind");
        ThirdBindActivity noKey = Screens.follow();
        assertEquals("绑定信息获取失败", ShadowToast.getTextOfLatestToast());
        assertTrue(noKey.isFinishing());
    }
}
