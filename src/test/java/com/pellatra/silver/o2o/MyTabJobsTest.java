/*
 * Drives the app under Robolectric through the My tab and the screens it opens. It checks the
 * masked wallet total, the login gate on each entry, the wallet's voucher lists, messages and
 * bulletins, the team and store figures, the invite share and its QR code, the home banner's web
 * page, and the version check with its package download. Each test begins with startApp, usually
 * through startClean, which keeps the home activity in the home field for the helpers and later
 * steps to read. Taps go through helpers that find a view by id or by its shown text, click it,
 * and then run Screens.pass(10) before the next step. Figures such as ¥504.20 and names such as 小明
 * are what the tests expect the backend to answer with.
 */
package com.pellatra.silver.o2o;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.common.utils.SPUtils;
import com.android.rx.retrofit.download.DownLoadManager;
import com.android.rx.retrofit.download.DownloadListener;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.pellatra.core.comment.activity.QRCodeActivity;
import com.pellatra.core.comment.login.LoginActivity;
import com.pellatra.core.comment.message.INotificationView;
import com.pellatra.core.comment.message.MessageCenterActivity;
import com.pellatra.core.comment.message.NotificationListPresenter;
import com.pellatra.core.comment.message.UserMessage;
import com.pellatra.core.comment.page.request.MessagePageRequest;
import com.pellatra.core.comment.setting.SettingActivity;
import com.pellatra.core.comment.web.AgentWebActivity;
import com.pellatra.silver.o2o.start.Screens;
import com.pellatra.silver.o2o.wallet.UserWalletActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab, wallet, messages, team, sharing, web pages, app update and settings. */
public class MyTabJobsTest extends AppTestBase {

    /**
     * The wait reads the total's tag, not its text: the tag already holds 504.20 while the text
     * still shows the mask. Each tap on the eye toggles between the mask and ¥504.20. Robolectric
     * reports -1 from getCreatedFromResId for a drawable not built from a resource id, so the last
     * wait passes only once the avatar holds a loaded picture.
     */
    @Test
    public void myTabShowsTheUserAndTheWalletTotalBehindTheEye() {
        View my = myTab(true);
        TextView total = my.findViewById(R.id.total_asset);
        Screens.waitFor(() -> total.getTag() != null && total.getTag().toString().contains("504.20"));
        assertEquals("******", total.getText().toString());
        tap(my, R.id.eye);
        assertEquals("¥504.20", total.getText().toString());
        tap(my, R.id.eye);
        assertEquals("******", total.getText().toString());
        assertTrue(Screens.texts(my).contains("小明"));
        ImageView avatar = my.findViewById(R.id.avatar);
        Screens.waitFor(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() == -1);
    }

    /**
     * Checks the case where the eye is opened before any figure has arrived; the total must still
     * unmask by itself when the wallet answers later.
     */
    @Test
    public void theEyeTappedBeforeTheWalletAnswersOpensOnItsTotal() {
        startClean();
        logInFromRoute();
        ((BottomNavigationViewEx) home.findViewById(R.id.bottom_navigation_view)).setCurrentItem(3);
        home.getSupportFragmentManager().executePendingTransactions();
        View my = home.mMyF.getView();
        TextView total = my.findViewById(R.id.total_asset);
        assertNull(total.getTag()); // the wallet has not answered yet
        tap(my, R.id.eye);
        Screens.waitFor(() -> "¥504.20".equals(total.getText().toString()));
    }

    @Test
    public void myTabEntriesSendALoggedOutUserToLoginButSettingsOpen() {
        View my = myTab(false);
        // Each of these six entries must start LoginActivity by itself, because the started intent
        // is checked after every single tap.
        for (int id : new int[]{R.id.sc_wallet, R.id.iv_message, R.id.sc_promote_affiliate, R.id.sc_to_promote, R.id.eye, R.id.avatar}) {
            tap(my, id);
            assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        }
        // Logged out, the total shows a zero figure rather than the asterisk mask.
        assertEquals("¥0.00", ((TextView) my.findViewById(R.id.total_asset)).getText().toString());
        // Settings is the one entry outside the gate: it opens SettingActivity, and clearing the
        // cache there gives its toast.
        tap(my, R.id.iv_setting);
        Activity settings = Screens.follow();
        assertTrue(settings instanceof SettingActivity);
        assertTrue(shows(settings, "设置"));
        tap(settings, R.id.setting_clear_cache);
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

        // Home's message icon has no gate: the message list's refusal (403) opens login.
        ((BottomNavigationViewEx) home.findViewById(R.id.bottom_navigation_view)).setCurrentItem(0);
        tap(home.mHomeF.getView(), R.id.iv_message);
        MessageCenterActivity center = Screens.follow();
        tap(center, R.id.personal_message_layout);
        Screens.follow();
        // A one-element array lets the lambda store the intent it saw, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = Screens.nextStarted()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());

        // Logged in, the eye left open shows the wallet's total, not the logged-out figure.
        logInFromRoute();
        // The same my view from before login is read again, so the tab must update in place when
        // the login arrives.
        TextView total = my.findViewById(R.id.total_asset);
        Screens.waitFor(() -> "¥504.20".equals(total.getText().toString()));
    }

    @Test
    public void walletShowsTheBalanceUsedVouchersWithRefundsAndVoucherPaidOrders() {
        View my = myTab(true);
        tap(my, R.id.sc_wallet);
        UserWalletActivity wallet = Screens.follow();
        Screens.waitFor(() -> shows(wallet, "504.20") && shows(wallet, "24120109300000041"));
        assertTrue(shows(wallet, "500.00") && shows(wallet, "-31.00"));
        List<RecyclerView> lists = views(wallet.getWindow().getDecorView(), RecyclerView.class);
        // views walks depth-first with each parent before its children, so index 0 is the first
        // RecyclerView in layout order (the used-voucher list) and index 1 is the list on the
        // pager's second page.
        RecyclerView used = lists.get(0);
        // A RecyclerView binds only the rows it lays out, so the refunded voucher in the last row
        // has text to find only after scrolling to it.
        used.scrollToPosition(used.getAdapter().getItemCount() - 1);
        Screens.waitFor(() -> Screens.texts(used).contains("-48.00(已退还)"));
        ((ViewPager) wallet.findViewById(R.id.view_pager)).setCurrentItem(1);
        Screens.waitFor(() -> Screens.texts(lists.get(1)).contains("2412010930000002"));
        assertTrue(Screens.texts(lists.get(1)).contains("-4.20"));
    }

    @Test
    public void notificationOpenedFromHomeIsReadAndMarkedReadOnTheServer() {
        startClean();
        logInFromRoute();
        // The opened page must show the title in its header and the message body in its web view.
        Activity read = messagePage(home.mHomeF.getView(), R.id.personal_message_layout, "骑手已取货");
        assertTrue(shows(read, "骑手已取货"));
        assertTrue(webData(read).contains("骑手张师傅正在赶来"));
        List<String> unread = new ArrayList<>();
        // read=false asks the server only for unread messages, so the list shows whether opening
        // one marked it read.
        MessagePageRequest req = new MessagePageRequest();
        req.setRead(false);
        new NotificationListPresenter(new INotificationView() {
            @Override
            public void onNotificationList(List<UserMessage> l) {
                for (UserMessage m : l) unread.add(m.getTitle());
                // The "done" marker separates an answered empty list from no answer yet; without
                // it, the wait below would never end on an empty list.
                unread.add("done");
            }

            @Override
            public void onNotificationErr(String err) {
                // An error is added as text, so the final assertion fails with the server's
                // message in view.
                unread.add(err);
            }

            public void onRequestStart(boolean b) { }
            public void onRequestEnd(boolean b) { }
            public void onCodeFailure(String msg) { }
            public void onCodeSuccess() { }
            public void onInvalidToken(String msg) { }
            public void onFailure(Throwable e, boolean network) { }
        }).request(req);
        Screens.waitFor(() -> !unread.isEmpty());
        // Only the message that was not opened may still be unread.
        assertEquals(List.of("订单已发货", "done"), unread);
    }

    @Test
    public void bulletinFromTheMyTabOpensItsPage() {
        Activity page = messagePage(myTab(true), R.id.announcement_layout, "兑换券使用规则调整");
        assertTrue(shows(page, "兑换券使用规则调整"));
        assertTrue(webData(page).contains("兑换券抵扣将收取 5% 手续费"));
    }

    @Test
    public void teamListsMembersToPhoneAndStoresWithTheirDayFigures() {
        View my = myTab(true);
        tap(my, R.id.sc_promote_affiliate);
        Activity team = Screens.follow();
        Screens.waitFor(() -> shows(team, "小美"));
        // team_total_member counts the rows of the list currently shown: 2 members here, and 6
        // once the stores list is selected.
        assertEquals("2", ((TextView) team.findViewById(R.id.team_total_member)).getText().toString());
        tapIn(team, "小美", R.id.call_phone);
        Intent dial = Screens.nextStarted();
        // The phone button must start a dial intent with the member's number as a tel: URI, not
        // place a call directly.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());

        tap(team, R.id.seller_team);
        Screens.waitFor(() -> shows(team, "康宁大药房"));
        assertEquals("6", ((TextView) team.findViewById(R.id.team_total_member)).getText().toString());
        // After ll_reg_time is tapped, the test waits for the store row to be shown again before
        // it taps that row.
        tap(team, R.id.ll_reg_time);
        Screens.waitFor(() -> shows(team, "鲜果时光"));
        tapRow(team, "鲜果时光");
        Activity store = Screens.follow();
        assertTrue(shows(store, "13800000001") && shows(store, "总粉丝：128"));
        tap(store, R.id.day_filter);
        // The day filter opens a DatePickerDialog, which is the latest dialog shown at this point.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        // Calendar months count from 0, as DatePickerDialog.updateDate expects, so the fields pass
        // straight through.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView fans = store.findViewById(R.id.add_fans);
        // The store's figures must change to the chosen day's values: one order and no new fans.
        Screens.waitFor(() -> shows(store, "+1笔") && fans.getText().toString().equals("+0"));
        // %tF gives the ISO year-month-day form, which the filter must show as its label.
        assertEquals(String.format("%tF", day), ((TextView) store.findViewById(R.id.day_filter)).getText().toString());
    }

    @Test
    public void promoteSharesTheInviteAndFaceToFaceShowsItsQrCode() throws Exception {
        View my = myTab(true);
        tap(my, R.id.sc_to_promote);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog panel = (AlertDialog) ShadowDialog.getLatestDialog();
        // The share panel is checked only after Screens.pass(100), so its list items have time to
        // be laid out before they are searched.
        Screens.pass(100);
        assertTrue(Screens.texts(panel.getWindow().getDecorView()).contains("复制链接"));
        View faceToFace = findContaining(panel.getWindow().getDecorView(), "面对面分享");
        ((ListView) faceToFace.getParent()).performItemClick(faceToFace, 0, 0);
        QRCodeActivity qr = Screens.follow();
        ImageView code = qr.findViewById(R.id.img_qr_code);
        Screens.waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // getPixels with stride w fills px row by row, giving the flat ARGB layout that
        // RGBLuminanceSource reads.
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        // Every pixel that is not opaque black becomes opaque white, so the decoder sees only two
        // tones; a grey edge such as 0xff808080 turns white.
        for (int i = 0; i < px.length; i++) px[i] = px[i] == 0xff000000 ? px[i] : 0xffffffff;
        // a pure code image: without PURE_BARCODE the finder misses about one port's URL in fifty
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals(backend.baseUrl().replace("api/", "h5/invite?promoter=13800000000"), text);
    }

    @Test
    public void homeH5AdOpensItsPageInTheWebScreen() {
        startClean();
        ViewGroup banner = home.findViewById(R.id.banner);
        // The banner's first child is a ViewPager, and the test waits until it holds at least one
        // page before clicking that page.
        Screens.waitFor(() -> ((ViewPager) banner.getChildAt(0)).getChildCount() > 0);
        ((ViewPager) banner.getChildAt(0)).getChildAt(0).performClick();
        AgentWebActivity web = Screens.follow();
        assertTrue(shows(web, "春季鲜果节"));
        WebView view = views(web.findViewById(R.id.agent_web_content), WebView.class).get(0);
        // The banner link must load in the web view as an absolute URL, with api/ replaced by
        // h5/spring-fruit.
        assertEquals(backend.baseUrl().replace("api/", "h5/spring-fruit"), shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void newerVersionIsOfferedAndItsApkDownloaded() {
        startClean();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shown at start must name the offered version, 1.1.0.
        assertTrue(dialog.isShowing() && Screens.texts(dialog.getWindow().getDecorView()).contains("O2O 用户端 1.1.0"));
        dialog.findViewById(R.id.positiveButton).performClick();
        Screens.waitFor(() -> !dialog.isShowing());
        // The dialog must close only after the progress bar reaches 100.
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.pb_dialog_progress)).getProgress());
        Intent install = Screens.nextStarted();
        // The install intent is recognised by its APK MIME type, not by its component.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file must exist and have content at the path under external storage.
        File apk = new File(Environment.getExternalStorageDirectory(), "Downloads/app-1.1.0.apk");
        assertTrue(apk.length() > 0);
    }

    @Test
    public void anApkThatCannotBeSavedFailsOnceAsAFileErrorOnTheMainThread() throws InterruptedException {
        startClean();
        // A synchronized list is used because the listener may be called on a download thread.
        List<String> fails = Collections.synchronizedList(new ArrayList<>());
        File missingDir = new File(Environment.getExternalStorageDirectory(), "missing");
        // The target is a directory named missing that the test never creates, so writing the file
        // must fail.
        DownLoadManager.downloadFile(backend.baseUrl().replace("api/", "download/app-1.1.0.apk"), missingDir.getPath(), new DownloadListener() {
            @Override public void onDownLoadSuccess(File file) { fails.add("success"); }
            @Override public void onDownLoadFail(String msg, boolean fileError) {
                // Each call records whether it was a file error and whether it ran on the main
                // looper; "true true" means both.
                fails.add(fileError + " " + (Looper.myLooper() == Looper.getMainLooper()));
            }
            @Override public void onProgress(int progress, long current, long total) { }
        });
        Screens.waitFor(() -> !fails.isEmpty());
        // The sleep and the extra pass give any second callback time to arrive before the
        // assertion, which expects exactly one.
        Thread.sleep(300);
        Screens.pass(100);
        assertEquals(Collections.singletonList("true true"), fails);
    }

    @Test
    public void versionIsCheckedAtMostHourlyAndAnUpToDateAppShowsNothing() {
        startClean();
        // The first start shows the update dialog once.
        Screens.waitFor(() -> ShadowDialog.getShownDialogs().size() == 1);
        Screens.open(new Intent(RuntimeEnvironment.getApplication(), AppHomeActivity.class));
        // Reopening at 283 happens within the hour and adds no dialog. Setting the last check
        // exactly 3,600,000 ms back makes the next open check again, so the count reaches exactly
        // 2.
        SPUtils.setLong(RuntimeEnvironment.getApplication(), "check_apk_last_time", System.currentTimeMillis() - 3_600_000);
        Screens.open(new Intent(RuntimeEnvironment.getApplication(), AppHomeActivity.class));
        Screens.waitFor(() -> ShadowDialog.getShownDialogs().size() >= 2);
        Screens.pass(100);
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // Reporting the installed version as 1.1.0, the version the dialog offered, makes the app
        // up to date.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.1.0";
        // -1 clears the last check time, and the wait below sees it change, which shows a check
        // really ran and not that it was skipped.
        SPUtils.setLong(RuntimeEnvironment.getApplication(), "check_apk_last_time", -1L);
        Screens.open(new Intent(RuntimeEnvironment.getApplication(), AppHomeActivity.class));
        Screens.waitFor(() -> SPUtils.getLong(home, "check_apk_last_time") != -1);
        Screens.pass(100);
        // The check ran, yet no third dialog appeared.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    // ------------------------------------------------------------------ helpers

    private AppHomeActivity home;


    /**
     * Every helper that reads the home field depends on this assignment, so a test must call it
     * (directly or through myTab) before using them.
     */
    private AppHomeActivity startClean() {
        return home = startApp();
    }

    /** The My tab's view, shown (the home tab beside it holds views with the same ids). */
    private View myTab(boolean logIn) {
        startClean();
        if (logIn) logInFromRoute();
        ((BottomNavigationViewEx) home.findViewById(R.id.bottom_navigation_view)).setCurrentItem(3);
        Screens.waitFor(() -> shows(home, logIn ? "小明" : "未登录"));
        return home.mMyF.getView();
    }

    /** The message icon, then the centre's entry, then the list's row: the page that opens. */
    private static Activity messagePage(View tab, int entry, String row) {
        // Each tap is followed by Screens.follow, and the list page is searched only after the row
        // text appears, because the rows come from a request.
        tap(tab, R.id.iv_message);
        MessageCenterActivity center = Screens.follow();
        tap(center, entry);
        Activity list = Screens.follow();
        Screens.waitFor(() -> shows(list, row));
        tapRow(list, row);
        return Screens.follow();
    }

    /** Clicks, then lets ButterKnife's click debouncing (a posted re-enable) pass. */
    private static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    private static void tap(View root, int id) {
        // findViewById returns the first match in a depth-first search of root, and a missing id
        // throws NullPointerException on the click.
        root.findViewById(id).performClick();
        Screens.pass(10);
    }

    private static void tapRow(Activity activity, String text) {
        View v = findContaining(activity.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView || v.getParent() instanceof ListView)) v = (View) v.getParent();
        v.performClick();
        Screens.pass(10);
    }

    private static void tapIn(Activity activity, String rowText, int id) {
        View v = findContaining(activity.getWindow().getDecorView(), rowText);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.findViewById(id).performClick();
    }

    /** The first shown TextView under root that contains the text, or null. */
    private static View findContaining(View root, String text) {
        // isShown skips views on hidden pages and tabs, and contains matches part of a longer
        // text, so "小美" also finds a row that reads "小美 …".
        return views(root, TextView.class).stream()
                .filter(v -> v.isShown() && v.getText().toString().contains(text)).findFirst().orElse(null);
    }

    /**
     * Collects matches in pre-order, with a view before its children and children in index order,
     * which sets the list indexes that callers use.
     */
    private static <T extends View> List<T> views(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), type));
        return out;
    }

    private static String webData(Activity activity) {
        // Reads the HTML last handed to loadDataWithBaseURL on the page's single_webview. If that
        // was never called, .data throws NullPointerException.
        return shadowOf((WebView) activity.findViewById(R.id.single_webview)).getLastLoadDataWithBaseURL().data;
    }
}
