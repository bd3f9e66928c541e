/*
 * Drives the app's order screens end to end under Robolectric. Each test starts the home activity,
 * logs in and switches to the orders tab. It then reads the status tabs' lists, taps row buttons
 * and follows the activities those taps start. Rows are found through the list adapter's order
 * numbers, so a position comes from data rather than from layout. row() then scrolls that position
 * into view and returns its bound view. The shared home field is set by ordersTab() and must be
 * set before tab(), myReviews() or a delivered result, because each of them reaches the pager, the
 * bottom navigation or the activity through it. Launches are consumed one at a time through
 * started(), which also checks the started class.
 */
package com.pellatra.core.comment.o2o.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.pellatra.core.comment.o2o.dwd.RiderLocationActivity;
import com.pellatra.core.comment.o2o.evaluate.InsertO2OEvaluateActivity;
import com.pellatra.core.comment.o2o.evaluate.O2OCheckCommentActivity;
import com.pellatra.core.comment.o2o.order.cancel.O2OCancelOrderActivity;
import com.pellatra.core.comment.web.AgentWebActivity;
import com.pellatra.silver.o2o.AppHomeActivity;
import com.pellatra.silver.o2o.AppTestBase;
import com.pellatra.silver.o2o.R;
import com.pellatra.silver.o2o.order.O2OCommentOrderActivity;
import com.pellatra.silver.o2o.start.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders and after-sales, from the Orders tab and the My tab's review list. */
public class OrderJobsTest extends AppTestBase {

    /** Seeded order numbers are N + 1 … N + 11 (see stubs/backend/seed.json). */
    private static final long N = 2412010930000000L;

    /**
     * Set by ordersTab() at the start of each test. Every helper that reaches the pager, the
     * bottom navigation or result delivery reads it, so it is null until ordersTab() has run.
     */
    private AppHomeActivity home;

    // ------------------------------------------------------------------ jobs

    @Test
    public void ordersTabListsEachStatusWithButtonsByStatus() {
        // Tab indexes 0 to 4 are the pager's status pages. The numbers, rows and button labels
        // checked below fix which statuses each page holds and the order its list keeps.
        ordersTab();
        RecyclerView toPay = tab(0);
        assertEquals(List.of(N + 1), numbers(toPay));
        // rowText joins every shown text of the row with |. The prefix checks therefore cover
        // store name, state text and goods summary, and the suffix checks cover amount and
        // buttons.
        assertTrue(rowText(toPay, N + 1).startsWith("鲜果时光|订单未付款|海南香蕉 500g等2件商品|"));
        assertTrue(rowText(toPay, N + 1).endsWith("|¥30.50|取消订单|立即支付"));
        assertTrue(Screens.texts(toPay).contains("没有更多了")); // the next page came back empty
        assertTrue(rowText(tab(1), N + 2).endsWith("|取消订单|联系商家"));
        RecyclerView toSend = tab(2);
        // N + 4 comes before N + 3 because numbers() keeps the adapter's order, which here is not
        // ascending.
        assertEquals(List.of(N + 4, N + 3), numbers(toSend));
        assertTrue(rowText(toSend, N + 3).contains("|到店自取|") && rowText(toSend, N + 3).endsWith("|联系商家|导航"));
        RecyclerView onTheWay = tab(3);
        // The map block shows on this rider-delivered row on the way;
        // stateTapsOpenTheRiderMapOnlyForRidersOut... checks that it is gone for a pickup order.
        assertEquals(View.VISIBLE, row(onTheWay, N + 5, R.id.map_layout).getVisibility());
        assertTrue(rowText(onTheWay, N + 5).startsWith("老街面馆|骑手正在送货|") && rowText(onTheWay, N + 5).endsWith("|联系商家"));
        assertTrue(rowText(onTheWay, N + 6).endsWith("|确认收货"));
        RecyclerView done = tab(4);
        // The completed tab holds finished and cancelled orders alike. N + 11 is a cancelled one
        // that ends with its amount and no button.
        assertEquals(List.of(N + 7, N + 8, N + 10, N + 11, N + 9), numbers(done));
        assertTrue(rowText(done, N + 7).endsWith("|评价晒单"));
        assertTrue(rowText(done, N + 8).endsWith("|查看评论"));
        assertTrue(rowText(done, N + 10).endsWith("|¥48.00"));
        assertTrue(rowText(done, N + 11).startsWith("康宁大药房|订单已取消|") && rowText(done, N + 11).endsWith("|¥15.00"));
    }

    @Test
    public void orderDetailFromARowShowsGoodsPricesAddressStateAndOpensTracking() {
        ordersTab();
        // Id 0 makes row() return the whole item view, so this click lands on the row itself and
        // opens the detail screen.
        row(tab(3), N + 6, 0).performClick();
        Intent intent = started(O2OOrderDetailActivity.class);
        // The detail screen gets the order number as a String extra, while the rider map gets it
        // as a long.
        assertEquals(String.valueOf(N + 6), intent.getStringExtra("order_number"));
        Activity detail = Screens.open(intent);
        // Waits for the courier name so that the order has loaded before all the screen's texts
        // are read.
        Screens.waitFor(() -> shows(detail, "顺丰速运"));
        String shown = String.join("|", Screens.texts(detail.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("|快递配送中|张小明|13800000000|上海市上海市徐汇区徐家汇 漕溪北路88号15楼|甜心烘焙|"));
        assertTrue(shown, shown.contains("|提拉米苏|x1|¥32.00|全麦吐司|x1|¥16.00|包装费|¥2.00|配送费|¥10.00|实付¥60.00|"));
        assertTrue(shown, shown.contains("|配送方式|邮寄|物流公司|顺丰速运|物流单号|SF1300000000123|"));
        click(detail, R.id.check_logistics_info);
        Intent web = started(AgentWebActivity.class);
        // The tracking address is built from the courier code and the tracking number shown on the
        // detail screen.
        assertEquals("https://m.kuaidi100.com/index_all.html?type=shunfeng&postid=SF1300000000123", web.getStringExtra("web_content"));
    }

    @Test
    public void cancelAnUnpaidOrderAfterTheConfirmDialog() {
        ordersTab();
        RecyclerView toPay = tab(0);
        // order_btn1 is the row's first button, here cancel. For an unpaid order it asks in a
        // dialog; for a paid one it opens the cancel screen instead, as the next test shows.
        row(toPay, N + 1, R.id.order_btn1).performClick();
        assertTrue(dialogShows("确认取消订单？"));
        confirmDialog();
        // Waits for the unpaid list to empty, and only then checks the toast.
        Screens.waitFor(() -> numbers(toPay).isEmpty());
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // tab(4) moves the pager to the completed tab and waits for its list to settle, where the
        // cancelled order now shows.
        assertTrue(rowText(tab(4), N + 1).startsWith("鲜果时光|订单已取消|"));
    }

    @Test
    public void cancelAPaidOrderWithAReasonFromThePopup() {
        ordersTab();
        RecyclerView paid = tab(1);
        row(paid, N + 2, R.id.order_btn1).performClick();
        Intent intent = started(O2OCancelOrderActivity.class);
        Activity cancel = Screens.open(intent);
        // Index 2 is the third reason in the popup; the next line checks its text.
        pickReason(cancel, 2);
        assertTrue(shows(cancel, "商品选错了"));
        click(cancel, R.id.commit);
        confirmDialog();
        Screens.waitFor(cancel::isFinishing);
        assertEquals("订单已取消，款项已原路退回", ShadowToast.getTextOfLatestToast());
        // Delivers result code 108 for the cancel screen's intent to the home activity, as if that
        // screen had returned. The next wait relies on the paid list reloading only after this.
        shadowOf(home).receiveResult(intent, 108, null);
        Screens.waitFor(() -> numbers(paid).isEmpty());
        assertTrue(rowText(tab(4), N + 2).startsWith("老街面馆|订单已完成|"));
    }

    @Test
    public void contactTheMerchantOfACompletedOrderThatOffersIt() {
        ordersTab();
        // The second button of completed order N + 9 is the contact one. It shows a dialog with
        // the merchant's number rather than starting a call.
        row(tab(4), N + 9, R.id.order_btn2).performClick();
        assertTrue(dialogShows("呼叫商家：021-63210004"));
    }

    @Test
    public void confirmReceiptOfAMailedOrderOnTheWay() {
        ordersTab();
        RecyclerView onTheWay = tab(3);
        row(onTheWay, N + 6, R.id.order_btn2).performClick();
        assertTrue(dialogShows("确认已经收货？"));
        confirmDialog();
        // After confirming, N + 6 leaves the on-the-way list and only N + 5 remains.
        Screens.waitFor(() -> numbers(onTheWay).equals(List.of(N + 5)));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // the completed tab was loaded before and only reloads on a pull; the review list loads anew
        RecyclerView toReview = myReviews();
        assertTrue(rowText(toReview, N + 6).startsWith("甜心烘焙|订单已完成|") && rowText(toReview, N + 6).endsWith("|评价晒单"));
    }

    @Test
    public void followTheRiderOfAnOrderOnTheWay() {
        ordersTab();
        RecyclerView onTheWay = tab(3);
        row(onTheWay, N + 5, R.id.state_des).performClick();
        Intent intent = started(RiderLocationActivity.class);
        // -1 is only the default returned for a missing extra.
        assertEquals(N + 5, intent.getLongExtra("order_number", -1));
        Activity map = Screens.open(intent);
        Screens.waitFor(() -> shows(map, "骑手正在送货"));
        // the camera frames the rider, where the backend places it, and the customer at address 1
        O2OOrderForm order = ((O2OUserOrderAdapter) onTheWay.getAdapter()).getData().get(numbers(onTheWay).indexOf(N + 5));
        TextureMapView view = map.findViewById(R.id.rider_location_map);
        Screens.waitFor(() -> view.getMap().getMapStatus().target.latitude < 32); // moved off the SDK's default
        LatLng at = view.getMap().getMapStatus().target;
        // The expected centre is the midpoint of rider and customer. For a rider at latitude
        // 31.225 it would be (31.225 + 31.235) / 2 = 31.23, within 1e-4.
        assertEquals((order.getCacheRiderLat() + 31.235) / 2, at.latitude, 1e-4);
        assertEquals((order.getCacheRiderLng() + 121.479) / 2, at.longitude, 1e-4);
    }

    @Test
    public void reviewAnOrderWithStarsTextAndThreePicturesThenSeeTheReview() throws Exception {
        ordersTab();
        RecyclerView done = tab(4);
        row(done, N + 7, R.id.order_btn2).performClick();
        Intent intent = started(InsertO2OEvaluateActivity.class);
        Activity review = Screens.open(intent);
        // Four stars, from a touch in the fourth fifth of the bar's width.
        tapStar(review, 4);
        // The escaped surrogate pair is refused with a toast and dropped from the field, as the
        // later check on the shown review text confirms.
        type(review, R.id.evaluateDes, "香蕉很甜\uD83D\uDE00，送得快");
        assertEquals("不支持输入表情", ShadowToast.getTextOfLatestToast());
        // Visibility is checked slot by slot, just before each pick.
        for (int slot : new int[]{R.id.evaluateImg1, R.id.evaluateImg2, R.id.evaluateImg3}) {
            assertEquals(View.VISIBLE, review.findViewById(slot).getVisibility());
            pickPicture(review, slot);
        }
        click(review, R.id.evaluateConfirm);
        Screens.waitFor(review::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The same result delivery makes the completed list reload, after which the row's second
        // button leads to the review instead.
        shadowOf(home).receiveResult(intent, 108, null);
        Screens.waitFor(() -> rowText(done, N + 7).endsWith("|查看评论"));
        row(done, N + 7, R.id.order_btn2).performClick();
        Activity check = Screens.open(started(O2OCheckCommentActivity.class));
        Screens.waitFor(() -> shows(check, "香蕉很甜，送得快"));
        assertTrue(shows(check, "满意"));
        // Three pictures were picked, so the check screen's picture list must hold three items.
        assertEquals(3, ((RecyclerView) check.findViewById(R.id.rcy_img)).getAdapter().getItemCount());
    }

    @Test
    public void myReviewListShowsOrdersToReviewAndReviewed() {
        ordersTab();
        RecyclerView reviews = myReviews();
        // Only N + 7, still to review, and N + 8, already reviewed, are listed.
        assertEquals(List.of(N + 7, N + 8), numbers(reviews));
        assertTrue(rowText(reviews, N + 7).endsWith("|评价晒单"));
        row(reviews, N + 8, R.id.order_btn2).performClick();
        Activity check = Screens.open(started(O2OCheckCommentActivity.class));
        Screens.waitFor(() -> shows(check, "饮料很冰，送得很快！"));
        assertTrue(shows(check, "超赞") && shows(check, "感谢支持，欢迎再来~"));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void cancelScreenRefusesAMissingReasonCountsTheTextAndTakesATypedReasonAlone() {
        ordersTab();
        row(tab(1), N + 2, R.id.order_btn1).performClick();
        Activity cancel = Screens.open(started(O2OCancelOrderActivity.class));
        // Waits for the amount, so the order has loaded before commit is tried.
        Screens.waitFor(() -> shows(cancel, "¥29.50"));
        click(cancel, R.id.commit);
        assertEquals("请选择或输入取消原因", ShadowToast.getTextOfLatestToast());
        type(cancel, R.id.user_reason, "不需要了\uD83D\uDE00");
        assertEquals("不支持输入表情", ShadowToast.getTextOfLatestToast());
        // The escaped pair is gone, and the counter shows the kept text's length against the
        // limit: 4 characters out of 50.
        assertTrue(shows(cancel, "不需要了") && shows(cancel, "4/50"));
        // With a typed reason and no picked one, commit goes on to the confirm dialog.
        click(cancel, R.id.commit);
        confirmDialog();
        Screens.waitFor(cancel::isFinishing);
        assertEquals("订单已取消，款项已原路退回", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewNeedsStarsSendsADefaultTextAndTheServerRefusesASecondReview() {
        ordersTab();
        RecyclerView done = tab(4);
        row(done, N + 7, R.id.order_btn2).performClick();
        Activity review = Screens.open(started(InsertO2OEvaluateActivity.class));
        // No stars yet, so the toast refuses the review.
        click(review, R.id.evaluateConfirm);
        assertEquals("请评价星级", ShadowToast.getTextOfLatestToast());
        tapStar(review, 5);
        // The text is left empty, yet the review is sent; the check screen later shows a default
        // text for it.
        click(review, R.id.evaluateConfirm);
        Screens.waitFor(review::isFinishing);
        // the list was not told (no result), so it still offers the review: the server refuses it
        row(done, N + 7, R.id.order_btn2).performClick();
        Activity again = Screens.open(started(InsertO2OEvaluateActivity.class));
        tapStar(again, 3);
        click(again, R.id.evaluateConfirm);
        Screens.waitFor(() -> "该订单已评价".equals(ShadowToast.getTextOfLatestToast()));
        // The server's refusal leaves this second review screen open.
        assertFalse(again.isFinishing());
        // The review list loads anew, so N + 7 now leads to the check screen with the default
        // text.
        RecyclerView reviews = myReviews();
        row(reviews, N + 7, R.id.order_btn2).performClick();
        Activity check = Screens.open(started(O2OCheckCommentActivity.class));
        Screens.waitFor(() -> shows(check, "物超所值，下次还来！"));
        assertTrue(shows(check, "超赞"));
    }

    @Test
    public void stateTapsOpenTheRiderMapOnlyForRidersOutAndDetailShowsPickupOrRider() {
        ordersTab();
        RecyclerView toSend = tab(2);
        // Pickup order N + 3 hides its map block, and its state tap opens the detail screen
        // instead of the map.
        assertEquals(View.GONE, row(toSend, N + 3, R.id.map_layout).getVisibility());
        row(toSend, N + 4, R.id.state_des).performClick();
        // N + 4 has a rider out, so its state tap starts the rider map; only the launch is
        // checked.
        started(RiderLocationActivity.class);
        row(toSend, N + 3, R.id.state_des).performClick();
        Activity pickup = Screens.open(started(O2OOrderDetailActivity.class));
        Screens.waitFor(() -> shows(pickup, "邻家便利店"));
        // A pickup order hides the delivery address block.
        assertEquals(View.GONE, pickup.findViewById(R.id.address_root).getVisibility());
        assertTrue(shows(pickup, "进店自取") && shows(pickup, "到店自取"));
        row(toSend, N + 4, 0).performClick();
        Activity rider = Screens.open(started(O2OOrderDetailActivity.class));
        Screens.waitFor(() -> shows(rider, "李师傅"));
        assertTrue(shows(rider, "联系骑手") && shows(rider, "骑手配送"));
        row(tab(0), N + 1, 0).performClick();
        Activity unpaid = Screens.open(started(O2OOrderDetailActivity.class));
        Screens.waitFor(() -> shows(unpaid, "订单未付款"));
        // An unpaid order's detail has no payment number row.
        assertFalse(shows(unpaid, "支付单号"));
    }

    // ------------------------------------------------------------------ helpers

    private void ordersTab() {
        home = startApp();
        // Logging in comes before the tab switch, so the orders tab is first shown to a logged-in
        // user.
        logInFromRoute();
        BottomNavigationViewEx tabs = home.findViewById(R.id.bottom_navigation_view);
        // Index 2 of the bottom navigation is the orders tab. The pager only exists after the
        // switch, hence the wait.
        tabs.setCurrentItem(2);
        Screens.waitFor(() -> home.findViewById(R.id.view_pager) != null);
    }

    /**
     * Shows a status tab once its list settled. A tab the pager built beside the shown one settles
     * first: the user takes a moment to swipe, and a page-1 reload while its next-page request is
     * in flight would add page 1 twice.
     */
    private RecyclerView tab(int index) {
        ViewPager pager = home.findViewById(R.id.view_pager);
        O2OUserOrderListFragment f = (O2OUserOrderListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        // Only a fragment that already has a view can be waited on here. One not yet built is
        // skipped and waited on after the switch.
        if (f.getView() != null) Screens.waitFor(() -> settled(list(f.getView())));
        pager.setCurrentItem(index);
        // The fragment may only now get its view, so both the view and the settled list are waited
        // for.
        Screens.waitFor(() -> f.getView() != null && settled(list(f.getView())));
        return list(f.getView());
    }

    /** Orders shown and laid out; an end row on screen has asked for the next page and got none. */
    private static boolean settled(RecyclerView list) {
        // An empty adapter, a pending layout or pending adapter changes all count as not settled.
        // An empty tab therefore never settles, and tests wait for emptiness through numbers()
        // directly.
        if (numbers(list).isEmpty() || list.isLayoutRequested() || list.hasPendingAdapterUpdates()) return false;
        // Only the last adapter position is checked. If that row is unbound (off screen) the list
        // counts as settled; otherwise it must show the end-of-list text.
        RecyclerView.ViewHolder end = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        return end == null || Screens.texts(end.itemView).contains("没有更多了");
    }

    /** The My tab's review list, opened from its "my reviews" entry. */
    private RecyclerView myReviews() {
        BottomNavigationViewEx tabs = home.findViewById(R.id.bottom_navigation_view);
        // Index 3 is the My tab. Its review entry exists only once that page is built.
        tabs.setCurrentItem(3);
        Screens.waitFor(() -> home.findViewById(R.id.p_my_evaluate) != null);
        click(home, R.id.p_my_evaluate);
        Activity reviews = Screens.open(started(O2OCommentOrderActivity.class));
        Screens.waitFor(() -> settled(list(reviews.getWindow().getDecorView())));
        return list(reviews.getWindow().getDecorView());
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.global_recyclerview);
    }

    private static List<Long> numbers(RecyclerView list) {
        List<Long> out = new ArrayList<>();
        // Reads the adapter's data, not the laid-out rows, so off-screen orders are included, in
        // adapter order.
        for (O2OOrderForm o : ((O2OUserOrderAdapter) list.getAdapter()).getData()) out.add(o.getOrderNumber());
        return out;
    }

    /** A view of the row showing the order (its item view for id 0). */
    private static View row(RecyclerView list, long number, int id) {
        // The number must be in the list. Its position is scrolled to, and the bound holder is
        // waited for because scrolling lays it out later.
        int pos = numbers(list).indexOf(number);
        list.scrollToPosition(pos);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null);
        View item = list.findViewHolderForAdapterPosition(pos).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    private static String rowText(RecyclerView list, long number) {
        return String.join("|", Screens.texts(row(list, number, 0)));
    }

    private static Intent started(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        // The one-element array carries the intent out of the lambda. Each call consumes the next
        // started intent and checks that it targets the given activity class.
        Screens.waitFor(() -> (next[0] = Screens.nextStarted()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static boolean dialogShows(String text) {
        // Reads only the most recently opened dialog.
        return Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    private static void confirmDialog() {
        // The cancel and confirm-receipt dialogs both use this confirm button id.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_confirm).performClick();
    }

    /** Opens the reason popup once the reasons arrived and taps the one at the index. */
    private static void pickReason(Activity cancel, int index) {
        click(cancel, R.id.sys_reason);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView reasons = pop.getContentView().findViewById(R.id.rcy_reason);
        // getChildAt relies on all five reason rows being laid out, which is what this waits for.
        Screens.waitFor(() -> reasons.getChildCount() == 5);
        reasons.getChildAt(index).performClick();
    }

    /** Touches the rating bar inside the given star. */
    private static void tapStar(Activity activity, int star) {
        View bar = activity.findViewById(R.id.score_rating);
        // Touches the centre of the star's fifth. On a 500 px bar, star 4 gives 500 × 3.5 / 5 =
        // 350.
        float x = bar.getWidth() * (star - 0.5f) / 5;
        // A single ACTION_UP at that x and y = 1, with zero event times, sets the rating here.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
    }

    /** Taps a picture slot, chooses the album and picks a new PNG there. */
    private static void pickPicture(Activity activity, int slot) throws Exception {
        click(activity, slot);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent picker = Screens.nextStarted();
        // A new temp file in the activity's cache directory, so each pick is a different file.
        File png = File.createTempFile("pick", ".png", activity.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the file's URI as the OK result of the picker intent the slot started.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }
}
