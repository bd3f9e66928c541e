/*
 * Drives the home tab, search, store detail, favourites, footprint, goods detail and map
 * navigation screens under Robolectric. Each test checks what a screen shows and which activity or
 * intent a tap starts. Tests begin with home(), which lets 100 ms pass so a held location fix is
 * replayed. openStore() then taps a store by name, follows the started detail screen and waits for
 * its goods list to fill. Launches are read through Screens.nextStarted() or followed with
 * Screens.follow(). Map apps installed through the shadow package manager decide which navigation
 * choices appear.
 */
package com.pellatra.core.comment.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.pellatra.core.comment.activity.PhotoViewActivity;
import com.pellatra.core.comment.login.LoginActivity;
import com.pellatra.core.comment.o2o.goods.O2OGoodsDetailActivity;
import com.pellatra.core.comment.search.SearchActivity;
import com.pellatra.core.comment.store.detail.StoreDetailActivity;
import com.pellatra.core.comment.store.list.StoreListActivity;
import com.pellatra.core.comment.store.list.StoreListAdapter;
import com.pellatra.core.comment.web.AgentWebActivity;
import com.pellatra.silver.o2o.AppHomeActivity;
import com.pellatra.silver.o2o.AppTestBase;
import com.pellatra.silver.o2o.R;
import com.pellatra.silver.o2o.collection.StoreCollectionActivity;
import com.pellatra.silver.o2o.footprint.O2OFootprintActivity;
import com.pellatra.silver.o2o.start.Screens;
import com.youth.banner.Banner;



import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, stores and goods. */
public class StoreJobsTest extends AppTestBase {


    @Test
    public void homeTabShowsAdsCategoriesAndNearbyStoresAndOpensWhatTheyLinkTo() {
        AppHomeActivity home = home();
        Screens.waitFor(() -> shows(home, "鲜果时光"));
        RecyclerView list = home.findViewById(R.id.global_recyclerview);
        StoreListAdapter stores = (StoreListAdapter) list.getAdapter();
        // Scrolling to the last row asks for the next page. The wait needs six stores and the end
        // text, so paging has stopped.
        list.scrollToPosition(stores.getItemCount() - 1);
        Screens.waitFor(() -> stores.getData().size() == 6 && shows(home, "没有更多"));
        assertEquals("鲜果时光", stores.getData().get(0).getMerchantAlias());

        // banner: H5 ad, store ad, goods ad (a store-app route: nothing opens)
        ViewPager pager = (ViewPager) ((Banner) home.findViewById(R.id.banner)).getChildAt(0);
        // The banner's first child is its ViewPager; the wait is for its pages to appear.
        Screens.waitFor(() -> pager.getChildCount() > 0);
        AgentWebActivity web = Screens.open(clickBanner(pager, 0));
        assertTrue(shows(web, "春季鲜果节"));
        // The H5 ad's web view loads an address ending in the ad's path.
        assertTrue(shadowOf(first(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl().endsWith("/h5/spring-fruit"));
        Intent store = clickBanner(pager, 1);
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        // The store ad opens store 1 through a long extra.
        assertEquals(1L, store.getLongExtra("store_id", -1));
        clickBanner(pager, 2);
        // Lets 100 ms pass, so any launch from the goods ad would have happened by now; none did.
        Screens.pass(100);
        assertNull(Screens.nextStarted());

        // a category tab filters the list
        tap(home.findViewById(R.id.category_magic_indicator), "美食");
        Screens.waitFor(() -> stores.getData().size() == 1);
        assertEquals("老街面馆", stores.getData().get(0).getMerchantAlias());

        // the category menu opens the store list of that category
        tap(home.findViewById(R.id.rcy_menu), "水果生鲜");
        // The category menu instead starts a new store list screen, which shows only that
        // category's stores.
        StoreListActivity category = Screens.follow();
        Screens.waitFor(() -> shows(category, "鲜果时光"));
        assertTrue(shows(category, "水果生鲜"));
        assertFalse(shows(category, "老街面馆"));
    }

    @Test
    public void searchFromTheHomeTabOpensTheMatchingStores() {
        AppHomeActivity home = home();
        press(home, R.id.home_search);
        SearchActivity search = Screens.follow();
        type(search, R.id.edit_head_search, " 面馆 ");
        click(search, R.id.head_right);
        Intent found = Screens.nextStarted();
        // The keyword reaches the list with its surrounding spaces trimmed.
        assertEquals("面馆", found.getStringExtra("name"));
        StoreListActivity list = Screens.open(found);
        Screens.waitFor(() -> shows(list, "老街面馆"));
        assertFalse(shows(list, "鲜果时光"));
    }

    @Test
    public void searchRefusesABlankKeyword() {
        AppHomeActivity home = home();
        press(home, R.id.home_search);
        SearchActivity search = Screens.follow();
        type(search, R.id.edit_head_search, "  ");
        click(search, R.id.head_right);
        // A keyword of only spaces trims to empty and is refused with a toast that starts nothing.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextStarted());
    }

    @Test
    public void storeDetailShowsHeaderGoodsWithCartCountsShowAndReviews() {
        AppHomeActivity home = home();
        logInFromRoute();
        StoreDetailActivity store = openStore(home, "鲜果时光");
        assertTrue(shows(store, "4.5") && shows(store, "当季水果") && shows(store, "鲜切果盘"));
        assertTrue(shows(store, "上海鲜果时光商贸有限公司") && shows(store, "021-63210001"));
        Screens.waitFor(() -> shows(store, "水果很新鲜，香蕉很甜") && shows(store, "苹果个头不大，但是很脆"));
        // Store 1 is already a favourite of the logged-in user, so the button starts activated.
        assertTrue(store.findViewById(R.id.store_favorite).isActivated());
        // each category's first goods gets a group header above it, the others a divider
        RecyclerView goods = store.findViewById(R.id.bar_code_goods);
        // Row 0 is a category's first goods and gets the 28 dp header; row 1 gets the 1 dp
        // divider.
        assertEquals(UIUtils.dp2Px(28), goods.getLayoutManager().getTopDecorationHeight(goods.getChildAt(0)));
        assertEquals(UIUtils.dp2Px(1), goods.getLayoutManager().getTopDecorationHeight(goods.getChildAt(1)));

        row(store, "海南香蕉 500g").findViewById(R.id.goods_add).performClick();
        // getText returns a CharSequence, hence contentEquals. The wait gives the cart change time
        // to show on the row.
        Screens.waitFor(() -> "1".contentEquals(((TextView) row(store, "海南香蕉 500g").findViewById(R.id.goods_cart_count)).getText()));
        // opened again, the goods tab shows the store's cart from the backend
        StoreDetailActivity again = Screens.open(new Intent(store, StoreDetailActivity.class).putExtra("store_id", 1L));
        Screens.waitFor(() -> shows(again, "海南香蕉 500g"));
        TextView count = row(again, "海南香蕉 500g").findViewById(R.id.goods_cart_count);
        assertEquals("1", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());
    }

    @Test
    public void favouriteFromTheStoreHeaderShowsInMyFavouritesAndUnfavouriteRemovesIt() {
        AppHomeActivity home = home();
        logInFromRoute();
        StoreDetailActivity store = openStore(home, "老街面馆");
        View favourite = store.findViewById(R.id.store_favorite);
        favourite.performClick();
        // The button turns activated once favouriting succeeds, with a success toast.
        Screens.waitFor(favourite::isActivated);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        StoreCollectionActivity mine = openFromMyTab(home, R.id.p_my_collection);
        Screens.waitFor(() -> shows(mine, "老街面馆") && shows(mine, "鲜果时光"));
        tap(mine.getWindow().getDecorView(), "老街面馆");
        // The favourites row opens store 2 by its id extra.
        assertEquals(2L, Screens.nextStarted().getLongExtra("store_id", -1));

        // Tapping again on the still-open store screen removes the favourite, and a newly opened
        // list no longer shows the store.
        favourite.performClick();
        Screens.waitFor(() -> !favourite.isActivated());
        StoreCollectionActivity after = openFromMyTab(home, R.id.p_my_collection);
        Screens.waitFor(() -> shows(after, "鲜果时光"));
        assertFalse(shows(after, "老街面馆"));
    }

    @Test
    public void footprintListsTheStoresBrowsedAndARowOpensTheStore() {
        AppHomeActivity home = home();
        logInFromRoute();
        // Opening the store is what puts it in the footprint list checked next.
        openStore(home, "鲜果时光");
        O2OFootprintActivity footprint = openFromMyTab(home, R.id.p_my_footprint);
        Screens.waitFor(() -> shows(footprint, "鲜果时光") && shows(footprint, "甜心烘焙"));
        tap(footprint.getWindow().getDecorView(), "鲜果时光");
        Intent opened = Screens.nextStarted();
        assertEquals(StoreDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1L, opened.getLongExtra("store_id", -1));
    }

    @Test
    public void reachTheStoreByShareMapAppOrPhone() {
        AppHomeActivity home = home();
        logInFromRoute();
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Only the Baidu map package is installed, so the navigation popup hides the Gaode choice.
        shadowOf(home.getPackageManager()).installPackage(baidu);
        StoreDetailActivity store = openStore(home, "鲜果时光");
        click(store, R.id.head_right_iv);
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        ListView entries = first(panel.getWindow().getDecorView(), ListView.class);
        // The copy-link entry is the last one in the share list.
        int copy = entries.getCount() - 1;
        assertEquals("复制链接", entries.getItemAtPosition(copy).toString());
        entries.performItemClick(null, copy, copy);
        ClipboardManager clipboard = (ClipboardManager) store.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries the store id as a query parameter.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("storeId=1&"));
        press(store, R.id.map_navigation);
        PopupWindow maps = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(maps.isShowing());
        assertEquals(View.GONE, maps.getContentView().findViewById(R.id.btn_select_gaode).getVisibility());
        maps.getContentView().findViewById(R.id.btn_select_baidu).performClick();
        Intent route = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // The route intent names both ends: the origin is the current location with the
        // coordinates the app holds, and the destination is the store's name and position.
        assertTrue(route.getDataString(), route.getDataString().startsWith("baidumap://map/direction?")
                && route.getDataString().contains("origin=name:" + Uri.encode("我的位置") + "|latlng:31.2304,121.4737")
                && route.getDataString().contains("destination=name:" + Uri.encode("鲜果时光") + "|latlng:31.233,121.476"));
        press(store, R.id.contact);
        // Contact asks first; confirming starts a direct call to the store's number.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_confirm).performClick();
        Intent call = Screens.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:021-63210001", call.getDataString());
    }

    @Test
    public void goodsPictureOpensGoodsDetailAndPicturesOpenThePhotoViewerAtTheTappedOne() {
        AppHomeActivity home = home();
        StoreDetailActivity store = openStore(home, "鲜果时光");
        row(store, "海南香蕉 500g").findViewById(R.id.goods_img).performClick();
        O2OGoodsDetailActivity goods = Screens.follow();
        assertTrue(shows(goods, "海南香蕉 500g") && shows(goods, "6.8"));
        ViewPager pager = (ViewPager) ((Banner) goods.findViewById(R.id.goods_detail_banner)).getChildAt(0);
        // Tapping the third banner picture opens the photo viewer on index 2 of the three.
        PhotoViewActivity photos = Screens.open(clickBanner(pager, 2));
        ViewPager photoPager = photos.findViewById(R.id.view_page);
        assertEquals(3, photoPager.getAdapter().getCount());
        assertEquals(2, photoPager.getCurrentItem());
        assertTrue(photos.getIntent().getStringArrayListExtra("image_url").get(2).endsWith("101-detail.png"));

        // The indoor picture opens the viewer at position 1 of the store's picture list.
        press(store, R.id.img_indoor);
        Intent indoor = Screens.nextStarted();
        assertEquals(1, indoor.getIntExtra("position", -1));
        assertTrue(indoor.getStringArrayListExtra("image_url").get(1).endsWith("store/1/indoor.png"));

        StoreDetailActivity shop = Screens.open(new Intent(store, StoreDetailActivity.class).putExtra("store_id", 3L));
        Screens.waitFor(() -> shows(shop, "饮料很冰，送得很快！"));
        // Tapping this review's second picture opens the viewer at 1 of its two pictures.
        row(shop, "饮料很冰，送得很快！").findViewById(R.id.evaluateImg2).performClick();
        Intent review = Screens.nextStarted();
        assertEquals(1, review.getIntExtra("position", -1));
        assertEquals(2, review.getStringArrayListExtra("image_url").size());
    }

    @Test
    public void storeDetailSendsALoggedOutUserToLoginAndShowsTheServerMessageForAMissingStore() {
        AppHomeActivity home = home();
        StoreDetailActivity store = openStore(home, "鲜果时光");
        // Logged out, the favourite starts inactive. Share and favourite both start the login
        // screen instead, and share opens no panel.
        assertFalse(store.findViewById(R.id.store_favorite).isActivated());
        click(store, R.id.head_right_iv);
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        press(store, R.id.store_favorite);
        // The array lets the lambda hand out the intent, while the wait retries until the login
        // launch is there.
        Intent[] login = new Intent[1];
        Screens.waitFor(() -> (login[0] = Screens.nextStarted()) != null);
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        assertFalse(store.findViewById(R.id.store_favorite).isActivated());

        // Builds the detail screen for an id the backend does not know through a controller, so it
        // can be destroyed after the checks.
        ActivityController<StoreDetailActivity> missing = Robolectric.buildActivity(StoreDetailActivity.class,
                new Intent(store, StoreDetailActivity.class).putExtra("store_id", 99L)).setup();
        Screens.waitFor(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
        // No goods section is shown for a missing store.
        assertFalse(shows(missing.get(), "商品"));
        missing.destroy(); // its cart view, never given a store, leaves the shared cart helper
    }

    @Test
    public void navigationOffersOnlyTheInstalledMapAppsAndNoneIsRefused() {
        AppHomeActivity home = home();
        StoreDetailActivity store = openStore(home, "鲜果时光");
        press(store, R.id.map_navigation);
        // With no map package installed, a toast refuses navigation and no popup is made.
        assertEquals("手机上没有安装地图应用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        for (String app : new String[]{"com.autonavi.minimap", "com.tencent.map"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(home.getPackageManager()).installPackage(info);
        }
        // A new store screen is opened after installing the packages, and its popup reflects them.
        StoreDetailActivity again = Screens.open(new Intent(store, StoreDetailActivity.class).putExtra("store_id", 1L));
        Screens.waitFor(() -> shows(again, "鲜果时光")); // the store info, which the navigation tap needs
        press(again, R.id.map_navigation);
        View maps = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Only Gaode and Tencent are installed, so the Baidu choice is hidden.
        assertEquals(View.GONE, maps.findViewById(R.id.btn_select_baidu).getVisibility());
        maps.findViewById(R.id.btn_select_gaode).performClick();
        // Baidu coordinates are turned into the Gaode ones, and no start point is given
        assertEquals("amapuri://route/plan/?sourceApplication=newlyApp&dname=" + Uri.encode("鲜果时光") + "&dlat=31.226986&dlon=121.469483&dev=0&t=0",
                Screens.nextStarted().getDataString());
        maps.findViewById(R.id.btn_select_tencent).performClick();
        // Tencent's route gets the same converted coordinates as Gaode's.
        assertTrue(Screens.nextStarted().getDataString().startsWith("qqmap://map/routeplan?referer=newlyApp&type=drive&to=" + Uri.encode("鲜果时光") + "&tocoord=31.226986,121.469483"));
    }

    /** The program's start; a location fix the app already holds is replayed after 100 ms. */
    private AppHomeActivity home() {
        AppHomeActivity home = startApp();
        // The pass comes before returning, so every test sees the home screen after the replayed
        // fix.
        Screens.pass(100);
        return home;
    }

    private StoreDetailActivity openStore(AppHomeActivity home, String name) {
        Screens.waitFor(() -> shows(home, name));
        // Taps the first shown text equal to the name in the home list, or its nearest clickable
        // parent.
        tap(home.findViewById(R.id.global_recyclerview), name);
        StoreDetailActivity store = Screens.follow();
        Screens.pass(100); // the location fix the home screen got reaches this screen after 100 ms
        // The store counts as open once its goods list has at least one laid-out row.
        Screens.waitFor(() -> {
            RecyclerView goods = store.findViewById(R.id.bar_code_goods);
            return goods != null && goods.getChildCount() > 0;
        });
        return store;
    }

    private static <A extends Activity> A openFromMyTab(AppHomeActivity home, int entry) {
        ((BottomNavigationViewEx) home.findViewById(R.id.bottom_navigation_view)).setCurrentItem(3);
        Screens.waitFor(() -> home.findViewById(entry) != null);
        press(home, entry);
        // Follows the activity the entry started, typed by the caller's target.
        return Screens.follow();
    }

    /** A click, then the main looper runs (ButterKnife takes the next click only after that). */
    private static void press(Activity activity, int id) {
        click(activity, id);
        Screens.waitFor(() -> true);
    }

    /** The banner's pages, all laid out in order (the pager starts at page 0). */
    private static Intent clickBanner(ViewPager pager, int page) {
        // Raising the offscreen limit to the page count builds every page, so getChildAt(page)
        // finds it; the 10 ms pass lets them lay out.
        pager.setOffscreenPageLimit(pager.getAdapter().getCount());
        Screens.pass(10);
        pager.getChildAt(page).performClick();
        return Screens.nextStarted();
    }

    /** Clicks the first shown text under root (or the nearest clickable parent of it). */
    private static void tap(View root, String text) {
        View view = find(root, text);
        // A missing text fails the test at once rather than waiting.
        if (view == null) throw new AssertionError("not shown: " + text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static <V extends View> V first(View view, Class<V> type) {
        // Searches depth-first, children in order, with the view itself checked first. Null means
        // nothing at or below it matched.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

}
