/*
 * Robolectric tests for the cart, order placing and payment, each checked both on screen and on
 * the backend. The backend checks reuse the app's presenters through `ask`: a dynamic proxy of a
 * presenter's view interface captures the first argument of the named callback and turns
 * `onCodeFailure` into an `AssertionError`. The UI helpers find goods rows by their text, press a
 * view and then drain the main looper, and fill in the pay-password dialog. Where a screen returns
 * a result, the test hands it to the caller itself through the caller's shadow.
 */
package com.pellatra.core.comment.o2o;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.login.LoginActivity;
import com.pellatra.core.comment.o2o.cart.O2OAddCartPresenter;
import com.pellatra.core.comment.o2o.cart.O2OCartListPresenter;
import com.pellatra.core.comment.o2o.cart.O2OShopCart;
import com.pellatra.core.comment.o2o.cart.O2OShopCartActivity;
import com.pellatra.core.comment.o2o.cart.O2OShopCartResponse;
import com.pellatra.core.comment.o2o.order.O2OConfirmOrderPresenter;
import com.pellatra.core.comment.o2o.order.O2OOrderDetailPresenter;
import com.pellatra.core.comment.o2o.order.O2OOrderForm;
import com.pellatra.core.comment.pay.PayActivity;
import com.pellatra.core.comment.store.detail.StoreDetailActivity;
import com.pellatra.core.comment.wallet.UserWalletPresenter;
import com.pellatra.core.comment.bean.UserWallet;
import com.pellatra.silver.o2o.AppHomeActivity;
import com.pellatra.silver.o2o.AppTestBase;
import com.pellatra.silver.o2o.start.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A store's cart, the cart across stores, placing an order, paying. The screen is tall so
 * that every store on home and every goods row of a store is laid out. The tests share one backend:
 * each works in its own stores (or leaves the cart of its store empty).
 */
@Config(qualifiers = "h2400dp")
public class CartOrderPayJobsTest extends AppTestBase {

    /**
     * Two goods of the first store; the goods helper finds that store's list through the banana
     * row.
     */
    private static final String BANANA = "海南香蕉 500g", APPLE = "山东红富士苹果 1kg";

    @Test
    public void storeCartAddsRemovesAndClearsGoodsOnTheServer() {
        AppHomeActivity home = startApp();
        StoreDetailActivity store = openStore(home, "鲜果时光", BANANA);
        // Adding before login opens the login screen instead of changing the cart.
        tap(store, BANANA, R.id.goods_add);
        Activity login = Screens.follow();
        assertTrue(login instanceof LoginActivity);
        // The first item object is kept because the reload after login puts new objects in the
        // list, and that identity change marks its end.
        Object shown = goods(store).getItem(0);
        logIn(login);
        Screens.waitFor(() -> goods(store).getItem(0) != shown); // the goods reload with the cart's counts
        tap(store, BANANA, R.id.goods_add);
        waitForCount(store, BANANA, "1");
        tap(store, BANANA, R.id.goods_add);
        waitForCount(store, BANANA, "2");
        tap(store, APPLE, R.id.goods_add);
        waitForCount(store, APPLE, "1");
        tap(store, BANANA, R.id.goods_sub);
        waitForCount(store, BANANA, "1");
        // Banana was added twice and removed once, giving x1, and apple was added once, giving x1.
        assertEquals("海南香蕉 500g x1, 山东红富士苹果 1kg x1", cartOnServer("鲜果时光"));

        press(store, R.id.shop_cart_count);
        Screens.pass(1000);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(store).getState());
        // The expanded sheet lists a header, a clear action, one name, price and count per goods,
        // then the packing fee.
        assertEquals("[已选2件商品, 清空购物车, 海南香蕉 500g, ¥6.8, 1, 山东红富士苹果 1kg, ¥12.9, 1, 包装费, ¥1.0]",
                Screens.texts(store.findViewById(R.id.bottom_card_layout)).toString());
        // With one of each, 6.8 + 12.9 + packing 1.0 gives 20.70.
        assertEquals("¥20.70", totalPrice(store)); // goods 6.8 + 12.9 and packing 1.0

        press(store, R.id.clear_goods_cart);
        // Clearing asks for confirmation in a dialog first.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_confirm).performClick();
        Screens.waitFor(() -> "¥0.00".equals(totalPrice(store)));
        Screens.pass(1000);
        // Once the cart is empty, the sheet is hidden and the goods row shows no count.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet(store).getState());
        assertNull(count(store, BANANA));
        assertEquals("", cartOnServer("鲜果时光"));
    }

    @Test
    public void cartAcrossStoresDeletesAStoreOpensAStoreAndSettlesIt() {
        AppHomeActivity home = startApp();
        // float_btn belongs to the home module's R, while the other ids here come from this
        // package's R.
        press(home, com.pellatra.silver.o2o.R.id.float_btn);
        logIn(Screens.follow());
        // Goods are added straight through the presenter, one to store 2 and one to store 3.
        addToCart(201, 2);
        addToCart(301, 3);
        press(home, com.pellatra.silver.o2o.R.id.float_btn);
        // The cart is built through a controller so the test can later pause and resume it to make
        // it reload.
        ActivityController<O2OShopCartActivity> controller = Robolectric.buildActivity(O2OShopCartActivity.class, started()).setup();
        O2OShopCartActivity cart = controller.get();
        Screens.waitFor(() -> shows(cart, "邻家便利店"));
        assertTrue(shows(cart, "红烧牛肉面") && shows(cart, "矿泉水 550ml"));

        row(cart, "邻家便利店").findViewById(R.id.trash).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_confirm).performClick();
        Screens.waitFor(() -> !shows(cart, "邻家便利店"));
        assertEquals("", cartOnServer("邻家便利店"));

        row(cart, "老街面馆").findViewById(R.id.store_name).performClick();
        Intent toStore = started();
        // The store name opens that store, passing its id as store_id.
        assertEquals(2L, toStore.getLongExtra("store_id", -1));
        StoreDetailActivity store = Screens.open(toStore);
        Screens.waitFor(() -> shows(store, "月售")); // its goods list (the cart sheet below shows the goods too)
        tap(store, "红烧牛肉面", R.id.goods_add);
        waitForCount(store, "红烧牛肉面", "2");
        // Pausing and resuming sends the cart back to the server for its contents.
        controller.pause().resume(); // back in the cart, which reloads from the server
        Screens.waitFor(() -> shows(cart, "x2"));
        // The noodles now count 2, and their line totals 44.00.
        assertTrue(shows(cart, "合计：¥44.00"));

        row(cart, "合计：¥44.00").findViewById(R.id.to_settlement).performClick();
        Intent toFill = started();
        assertEquals(O2OFillOrderActivity.class.getName(), toFill.getComponent().getClassName());
        assertEquals(2L, toFill.getLongExtra("store_id", -1));
        O2OFillOrderActivity fill = Screens.open(toFill);
        // Settlement opens the fill-order screen for that store only.
        Screens.waitFor(() -> shows(fill, "实付：¥50.50")); // 44 + packing 1.5 + rider 5.00
        assertTrue(shows(fill, "红烧牛肉面") && shows(fill, "x2"));
    }

    @Test
    public void placeOrderFromTheStoreWithAChosenAddressVouchersAndARemark() {
        AppHomeActivity home = startApp();
        logInFromRoute();
        StoreDetailActivity store = openStore(home, "甜心烘焙", "提拉米苏");
        tap(store, "提拉米苏", R.id.goods_add);
        waitForCount(store, "提拉米苏", "1");
        press(store, R.id.to_settlement);
        Intent toFill = started();
        O2OFillOrderActivity fill = Screens.open(toFill);
        // 32 + packing 2 + rider 5.00 to the default address
        Screens.waitFor(() -> shows(fill, "实付：¥39.00") && shows(fill, "上海市上海市黄浦区人民广场 南京东路100号3楼"));

        press(fill, R.id.ll_address_info);
        Intent toAddresses = started();
        Activity addresses = Screens.open(toAddresses);
        // A farther address is chosen, and its return to the order raises the rider fee.
        clickText(addresses, "上海市上海市徐汇区徐家汇 漕溪北路88号15楼");
        assertTrue(addresses.isFinishing());
        shadowOf(fill).receiveResult(toAddresses, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        Screens.waitFor(() -> shows(fill, "配送费¥8.00"));
        // 32 + packing 2 + rider 8.00 gives 42.00.
        assertTrue(shows(fill, "实付：¥42.00"));

        press(fill, R.id.cb_use_exchange);
        assertTrue(shows(fill, "实付：¥37.00")); // less the goods' exchange price 5
        type(fill, R.id.remark, "少放糖");
        press(fill, R.id.to_pay);
        // Using vouchers makes placing the order ask for the pay password.
        enterPayPassword(SEEDED_PASSWORD);
        Intent toPay = started();
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("37.00", toPay.getStringExtra("final_pay_price"));
        O2OOrderForm order = order(toPay.getStringExtra("order_number"));
        // Fields are joined with spaces: send type 3, address id 2, the remark, vouchers used,
        // total 37.00 and status 10, the status the pay test reads for an order not yet paid.
        assertEquals("3 2 少放糖 true 37.00 10", order.getSendType() + " " + order.getOrderAddressId() + " " + order.getRemark()
                + " " + order.getUseExchange() + " " + order.getTotalPrice() + " " + order.getStatus());

        assertTrue(fill.isFinishing());
        // The store gets the fill screen's result code without an intent; after that its total
        // shows zero and the server cart is empty.
        shadowOf(store).receiveResult(toFill, shadowOf(fill).getResultCode(), null);
        assertEquals("¥0.00", totalPrice(store));
        assertEquals("", cartOnServer("甜心烘焙"));
    }

    @Test
    public void payAToPayOrderFromTheBalance() {
        AppHomeActivity home = startApp();
        logInFromRoute();
        ((BottomNavigationViewEx) home.findViewById(com.pellatra.silver.o2o.R.id.bottom_navigation_view)).setCurrentItem(2);
        // Tab 2 lists the orders; the button is pressed in the row found by the order's summary
        // text.
        row(home, "海南香蕉 500g等2件商品").findViewById(R.id.order_btn2).performClick();
        Intent toPay = started();
        assertEquals("2412010930000001", toPay.getStringExtra("order_number"));
        // The balance is read before paying so the drop can be checked afterwards.
        BigDecimal balance = balance();
        PayActivity pay = Screens.open(toPay);
        Screens.waitFor(() -> shows(pay, "消费券支付（剩余" + balance + "）"));
        assertTrue(shows(pay, "¥30.50"));

        press(pay, R.id.psv_pay_balance_pay);
        press(pay, R.id.bt_pay_commit_2);
        enterPayPassword(SEEDED_PASSWORD);
        Screens.waitFor(pay::isFinishing);
        // A paid order returns code 108 and moves to status 20, and the balance falls by the 30.50
        // paid.
        assertEquals(108, shadowOf(pay).getResultCode());
        assertEquals(20, (int) order("2412010930000001").getStatus());
        assertEquals(balance.subtract(new BigDecimal("30.50")), balance());
    }

    @Test
    public void storeCartRefusesGoodsOutOfStockAndSettlesOnlyAFilledCart() {
        AppHomeActivity home = startApp();
        logInFromRoute();
        StoreDetailActivity store = openStore(home, "鲜果时光", "西瓜切块 盒装");
        press(store, R.id.to_settlement);
        // Settling an empty cart starts no screen.
        assertNull(Screens.nextStarted());
        tap(store, "西瓜切块 盒装", R.id.goods_add); // stock 0
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // The refused add leaves no count on the row and nothing on the server.
        assertNull(count(store, "西瓜切块 盒装"));
        assertEquals("", cartOnServer("鲜果时光"));
    }

    @Test
    public void fillOrderChecksRangeAndPayPasswordAndPlacesAPickupOrder() {
        AppHomeActivity home = startApp();
        logInFromRoute();
        StoreDetailActivity store = openStore(home, "鲜果时光", "缤纷水果拼盘");
        tap(store, "缤纷水果拼盘", R.id.goods_add);
        waitForCount(store, "缤纷水果拼盘", "1");
        press(store, R.id.to_settlement);
        O2OFillOrderActivity fill = Screens.open(started());
        Screens.waitFor(() -> shows(fill, "使用5.25兑换券抵扣(含5.00%手续费)"));

        // the seller delivers within 3000 m only; the second address is 5.6 km away
        press(fill, R.id.ll_address_info);
        Intent toAddresses = started();
        Activity addresses = Screens.open(toAddresses);
        clickText(addresses, "上海市上海市徐汇区徐家汇 漕溪北路88号15楼");
        shadowOf(fill).receiveResult(toAddresses, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        Screens.waitFor(() -> shows(fill, "配送费¥8.00"));
        press(fill, R.id.type_seller);
        assertTrue(shows(fill, "实付：¥29.00")); // 25 + packing 1 + seller 3.0
        press(fill, R.id.to_pay);
        // Seller delivery is refused when the address is out of range.
        assertEquals("配送地址超出商家配送范围", ShadowToast.getTextOfLatestToast());

        // vouchers need the pay password: none, then a wrong one, places no order
        press(fill, R.id.cb_use_exchange);
        ((TabLayout) fill.findViewById(R.id.tab_layout)).getTabAt(1).select(); // pickup at the store
        Screens.pass(1000);
        assertTrue(shows(fill, "实付：¥21.00")); // 25 + 1 − 5, no delivery
        press(fill, R.id.to_pay);
        enterPayPassword("");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        press(fill, R.id.to_pay);
        enterPayPassword("000000");
        Screens.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused password led to a pay screen.
        assertNull(Screens.nextStarted());

        press(fill, R.id.cb_use_exchange);
        // Without vouchers, pickup costs 25 + packing 1 = 26.00.
        assertTrue(shows(fill, "实付：¥26.00"));
        press(fill, R.id.to_pay);
        Intent toPay = started();
        assertEquals("26.00", toPay.getStringExtra("final_pay_price"));
        O2OOrderForm order = order(toPay.getStringExtra("order_number"));
        // Send type 4 and no vouchers are stored with the 26.00 total.
        assertEquals("4 false 26.00", order.getSendType() + " " + order.getUseExchange() + " " + order.getTotalPrice());
    }

    @Test
    public void payRefusesAShortBalanceAndAWrongPasswordAndWeChatAndAlipayLeaveTheOrderUnpaid() {
        startApp();
        logInFromRoute();
        String big = placePickupOrder(501, 5, 3); // 3 x 168 + packing 3 = 507.00, over the balance of 500
        String small = placePickupOrder(503, 5, 1); // 39 + 3 = 42.00

        PayActivity tooDear = openPay(big, "507.00");
        press(tooDear, R.id.psv_pay_balance_pay);
        // The balance option refuses a short balance and stays unselected, so committing then asks
        // for a payment method.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        press(tooDear, R.id.bt_pay_commit);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        PayActivity pay = openPay(small, "42.00");
        press(pay, R.id.psv_pay_balance_pay);
        press(pay, R.id.bt_pay_commit);
        enterPayPassword("");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        press(pay, R.id.bt_pay_commit);
        enterPayPassword("000000");
        Screens.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())); // the screen's own text, not the server's

        press(pay, R.id.psv_pay_wxpay);
        press(pay, R.id.bt_pay_commit);
        Screens.waitFor(() -> "您的手机未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // The wxpay attempt leaves the pay screen open.
        assertFalse(pay.isFinishing());

        press(pay, R.id.psv_recharge_alipay);
        press(pay, R.id.bt_pay_commit);
        Screens.waitFor(pay::isFinishing);
        // the backend's order string reached the Alipay SDK, which answered without paying
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Both orders stay at status 10, unpaid.
        assertEquals(10, (int) order(small).getStatus());
        assertEquals(10, (int) order(big).getStatus());
    }

    // ------------------------------------------------------------------ helpers

    private static StoreDetailActivity openStore(AppHomeActivity home, String name, String goods) {
        // clickText waits for the store name to show before clicking it.
        clickText(home, name);
        StoreDetailActivity store = Screens.follow();
        // The store is ready once its goods list shows with the given goods.
        Screens.waitFor(() -> shows(store, "月售") && shows(store, goods));
        return store;
    }

    /** PayActivity as the to-pay order list opens it. */
    private static PayActivity openPay(String orderNumber, String price) {
        // The extras match what the pay screen reads: price, o2o flag and order number.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("final_pay_price", price).putExtra("o2o_pay", true).putExtra("order_number", orderNumber);
        PayActivity pay = Screens.open(intent);
        // The balance label marks the screen as loaded.
        Screens.waitFor(() -> shows(pay, "剩余"));
        return pay;
    }

    private static void enterPayPassword(String password) {
        // The latest dialog must be the password dialog; its confirm button is found by its text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.pay_password)).setText(password);
        clickText(dialog.getWindow().getDecorView(), "确定");
    }

    private static BottomSheetBehavior<View> sheet(StoreDetailActivity store) {
        // The cart sheet is the bottom-sheet behaviour attached to bottom_card_layout.
        return BottomSheetBehavior.from(store.findViewById(R.id.bottom_card_layout));
    }

    private static String totalPrice(StoreDetailActivity store) {
        return ((TextView) store.findViewById(R.id.total_price)).getText().toString();
    }

    /** The store's goods list (reloaded with the cart's counts after a login). */
    private static BaseQuickAdapter<?, ?> goods(StoreDetailActivity store) {
        // The adapter is reached through the banana row's parent, so this works only in a store
        // that lists that goods.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) row(store, BANANA).getParent()).getAdapter();
    }

    /** Clicks the view with this id in the list row that shows the text. */
    private static void tap(Activity a, String rowText, int id) {
        row(a, rowText).findViewById(id).performClick();
    }

    /** Waits for a goods row to show the cart count, then lets its add animation end (it holds back taps). */
    private static void waitForCount(Activity a, String goods, String count) {
        Screens.waitFor(() -> count.equals(count(a, goods)));
        Screens.pass(1000);
    }

    /** Clicks a view and lets the main looper run (ButterKnife takes one click per looper turn). */
    private static void press(Activity a, int id) {
        click(a, id);
        // Draining the main looper lets the click's queued work finish before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cart count a goods row shows, or null when it shows none. */
    private static String count(Activity a, String goods) {
        View v = row(a, goods).findViewById(R.id.goods_cart_count);
        // A hidden count view means the goods has no count in the cart.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
    }

    private static void clickText(Activity a, String text) {
        clickText(a.getWindow().getDecorView(), text);
    }

    /** Clicks the text's nearest clickable view, or its row in a list view. */
    private static void clickText(View root, String text) {
        Screens.waitFor(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            // A list child is clicked as an item, with its position and id taken from the list's
            // adapter.
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------- the server, through the app's own presenters

    /** One store's goods in the user's cart, as the server holds them. */
    private static String cartOnServer(String storeName) {
        // The cart comes back as one response per store, through the onCartList callback.
        List<O2OShopCartResponse> stores = ask(O2OCartListPresenter.IO2OCartListView.class, "onCartList",
                v -> new O2OCartListPresenter(v).request(new GlobalReq()));
        List<String> goods = new ArrayList<>();
        for (O2OShopCartResponse s : stores) {
            // Other stores are skipped, so an unknown or empty store gives an empty string.
            if (!s.getStoreName().equals(storeName)) continue;
            // Each entry reads as name, then "x" and the count; entries are joined with ", ".
            for (O2OShopCart c : s.getList()) goods.add(c.getGoodsName() + " x" + c.getGoodsCount());
        }
        return String.join(", ", goods);
    }

    private static BigDecimal balance() {
        UserWallet wallet = ask(UserWalletPresenter.IUserWalletView.class, "onWallet", v -> new UserWalletPresenter(v).request(null));
        // The wallet's current enabled integral is what the pay screen shows as the remaining
        // balance.
        return wallet.getCurrentEnableIntegral();
    }

    private static O2OShopCart addToCart(long goodsId, long storeId) {
        GlobalReq req = new GlobalReq();
        req.goodsId = goodsId;
        req.storeId = storeId;
        // Each call adds one unit; placePickupOrder repeats it for larger counts.
        req.goodsCount = 1;
        return ask(O2OAddCartPresenter.IO2OAddShopCart.class, "o2oAddShopCart", v -> new O2OAddCartPresenter(v).request(req));
    }

    private static String placePickupOrder(long goodsId, long storeId, int count) {
        // Only the first add's cart id goes into the order, so the repeated adds must raise that
        // same entry's count, as the totals in the pay test expect.
        O2OShopCart cart = addToCart(goodsId, storeId);
        for (int i = 1; i < count; i++) addToCart(goodsId, storeId);
        GlobalReq req = new GlobalReq();
        req.carts = new ArrayList<>(List.of(cart.getId()));
        req.sendType = DistributionType.INTO_STORE.value;
        req.channel = 3;
        // Every order gets a fresh uuid.
        req.uuid = UUID.randomUUID().toString();
        req.useExchange = false;
        // The order number arrives as the argument of onConfirmOrder.
        return ask(O2OConfirmOrderPresenter.IO2OConfirmOrderView.class, "onConfirmOrder", v -> new O2OConfirmOrderPresenter(v).request(req));
    }

    private static O2OOrderForm order(String orderNumber) {
        return ask(O2OOrderDetailPresenter.IO2OOrderDetailView.class, "onO2OOrderDetail", v -> new O2OOrderDetailPresenter(v).request(orderNumber));
    }

    /** Sends a request through one of the app's presenters and returns what its view got back. */
    @SuppressWarnings("unchecked")
    private static <V, T> T ask(Class<V> view, String callback, Consumer<V> request) {
        // A one-slot array holds the result, because the proxy's handler can only write to an
        // effectively final holder.
        Object[] got = new Object[1];
        V v = (V) Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[]{view}, (p, m, args) -> {
            // Only the first argument of the named callback is kept; every other method returns
            // null and is ignored.
            if (m.getName().equals(callback)) got[0] = args[0];
            else if (m.getName().equals("onCodeFailure")) got[0] = new AssertionError(args[0]);
            return null;
        });
        request.accept(v);
        // A callback whose argument is null leaves the slot empty, so this wait is not met.
        Screens.waitFor(() -> got[0] != null);
        if (got[0] instanceof AssertionError) throw (AssertionError) got[0];
        // The cast to T is unchecked; a wrong type fails only where the caller uses the value.
        return (T) got[0];
    }
}
