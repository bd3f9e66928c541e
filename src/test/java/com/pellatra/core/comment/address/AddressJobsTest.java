/*
 * Robolectric tests that drive the address screens through real activities. A click records the
 * intent it would start, `started()` returns that intent, and `Screens.open` builds the target
 * screen from it. `returnResult` then copies the finished screen's result code and intent back
 * into the caller, which is how each choice travels back: map pin to editor, editor to book, book
 * to order. Rows are found by the text they show, and area items by their name. Several checks
 * reopen a screen from its own intent so that the list is loaded from the server again, not taken
 * from the screen already open.
 */
package com.pellatra.core.comment.address;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.pellatra.core.comment.address.send.PoiSearchActivity;
import com.pellatra.core.comment.address.send.SendLocationActivity;
import com.pellatra.core.comment.address.send.SendLocationAdapter;
import com.pellatra.core.comment.bean.Area;
import com.pellatra.core.comment.bean.PoiInfoEx;
import com.pellatra.core.comment.o2o.O2OFillOrderActivity;
import com.pellatra.silver.o2o.AppHomeActivity;
import com.pellatra.silver.o2o.AppTestBase;
import com.pellatra.silver.o2o.R;
import com.pellatra.silver.o2o.start.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The address book, adding and editing an address (area, map pin, place search), and the
 * area pick for the home list. A tall screen keeps every address row laid out.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class AddressJobsTest extends AppTestBase {

    /** Each test starts from the seeded addresses. */


    @Test
    public void addressBookFromMyTabSetsDefaultAndDeletesAfterConfirm() {
        // openAddressBook returns only once a seeded row shows, so the list is already filled
        // here.
        AddressActivity book = openAddressBook();
        ListView list = book.findViewById(R.id.lv_address_info);
        // The row count is taken before the delete, because the reloaded list must show exactly
        // one row fewer.
        int count = list.getCount();
        // row finds the first laid-out row whose text contains the place, so this presses that
        // row's default button.
        row(list, "徐家汇").findViewById(R.id.addressDefault).performClick();
        Screens.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        row(list, "人民广场").findViewById(R.id.addressDelete).performClick();
        // The delete button only opens a confirmation; nothing is sent until its positive button
        // is pressed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shows(book, "人民广场"));
        // the server now holds one address less, with 徐家汇 as the default
        AddressActivity again = Screens.open(book.getIntent());
        ListView reloaded = again.findViewById(R.id.lv_address_info);
        // The tall screen qualifier lets every row be laid out as a child, so the child count
        // equals the number of addresses.
        Screens.waitFor(() -> reloaded.getChildCount() == count - 1);
        assertFalse(shows(again, "人民广场"));
        assertTrue(Screens.texts(row(reloaded, "徐家汇")).contains("默认地址"));
    }

    @Test
    public void addAddressWithAreaMapPinAndPlaceSearchIsSavedAndListed() {
        AddressActivity book = openAddressBook();
        click(book, R.id.addressAdd);
        // The intent is kept so the editor's result can later be handed back to the book that
        // started it.
        Intent toEdit = started();
        EditAddressActivity edit = Screens.open(toEdit);
        type(edit, R.id.et_contact, "李雷");
        type(edit, R.id.et_phone_num, "13900000001");
        // area, level by level
        chooseArea(edit, "上海市", "上海市", "黄浦区");
        // The area label joins the three chosen levels with single spaces.
        assertEquals("上海市 上海市 黄浦区", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString().trim());
        // map pin: the pin's point gives nearby places, the first one checked
        click(edit, R.id.sci_geo_location);
        Intent toMap = started();
        SendLocationActivity map = Screens.open(toMap);
        RecyclerView places = map.findViewById(R.id.location_recycler);
        // A second of scheduled time is let pass before the nearby places are awaited.
        Screens.pass(1000);
        Screens.waitFor(() -> places.getAdapter().getItemCount() > 1);
        assertTrue(shows(map, "人民广场"));
        // place search with the keyword highlighted
        click(map, R.id.head_right_iv);
        Intent toSearch = started();
        PoiSearchActivity search = Screens.open(toSearch);
        type(search, R.id.edit_head_search, "博物馆");
        RecyclerView found = search.findViewById(R.id.global_recyclerview);
        Screens.waitFor(() -> found.getAdapter().getItemCount() > 0 && found.getChildCount() > 0);
        TextView name = found.getChildAt(0).findViewById(R.id.location_name);
        assertEquals("上海博物馆", name.getText().toString());
        Spanned highlighted = (Spanned) name.getText();
        // The keyword "博物馆" begins at index 2 of "上海博物馆", so the first colour span must start
        // there.
        assertEquals(2, highlighted.getSpanStart(highlighted.getSpans(0, name.length(), ForegroundColorSpan.class)[0]));
        found.getChildAt(0).performClick();
        // Tapping a result finishes the search screen, and its result reaches the map only through
        // returnResult on the next line.
        Screens.waitFor(search::isFinishing);
        returnResult(map, toSearch, search);
        // the map moves to the found place; its nearby places are listed again, nearest checked
        Screens.pass(1000);
        // placeName gives null while the list has no first item, so this keeps polling until the
        // reloaded list leads with the found place.
        Screens.waitFor(() -> "上海博物馆".equals(placeName(places, 0)));
        click(map, R.id.head_right);
        assertTrue(map.isFinishing());
        // The map's result carries the chosen place back to the editor, which then shows its name.
        returnResult(edit, toMap, map);
        assertTrue(shows(edit, "上海博物馆"));
        type(edit, R.id.et_address_details, "3号楼 501");
        click(edit, R.id.edit_done);
        Screens.waitFor(edit::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        returnResult(book, toEdit, edit);
        // The row shows the area levels, the place and the detail; the detail was typed as "3号楼
        // 501" but is listed as "3号楼501", with its space gone.
        Screens.waitFor(() -> shows(book, "上海市 上海市 黄浦区 上海博物馆 3号楼501"));
    }

    @Test
    public void homeLocationPicksACityAndTheHomeListShowsItsStores() {
        AppHomeActivity home = startApp();
        Screens.waitFor(() -> shows(home, "鲜果时光"));
        click(home, R.id.location);
        Intent toArea = started();
        // Home asks for two area levels, so two taps, province then city, end the area screen by
        // themselves.
        assertEquals(2, toArea.getIntExtra("area_level", 0));
        SelectAddressActivity area = Screens.open(toArea);
        tapArea(area, "浙江省");
        tapArea(area, "杭州市");
        assertTrue(area.isFinishing());
        returnResult(home, toArea, area);
        // The store disappears once the list belongs to another city; choosing Shanghai again
        // brings it back.
        Screens.waitFor(() -> !shows(home, "鲜果时光"));
        assertEquals("杭州市", ((TextView) home.findViewById(R.id.location)).getText().toString());
        click(home, R.id.location);
        Intent again = started();
        SelectAddressActivity shanghai = Screens.open(again);
        tapArea(shanghai, "上海市");
        // The same name appears at both levels; tapArea searches the list shown at that moment, so
        // the second tap picks the city.
        tapArea(shanghai, "上海市");
        returnResult(home, again, shanghai);
        Screens.waitFor(() -> shows(home, "鲜果时光"));
    }

    @Test
    public void orderChoosesAnAddressFromTheBookAndDropsItWhenItIsDeleted() {
        startApp();
        logInFromRoute();
        // the fill-order screen as the cart's settlement opens it
        O2OFillOrderActivity order = Screens.open(new Intent(RuntimeEnvironment.getApplication(), O2OFillOrderActivity.class).putExtra("store_id", 1L));
        Screens.waitFor(() -> shows(order, "人民广场"));
        click(order, R.id.ll_address_info);
        Intent toBook = started();
        AddressActivity book = Screens.open(toBook);
        ListView list = book.findViewById(R.id.lv_address_info);
        Screens.waitFor(() -> list.getChildCount() > 1);
        View row = row(list, "徐家汇");
        // The child index stands in for the adapter position, which holds only while the list is
        // not scrolled.
        list.performItemClick(row, list.indexOfChild(row), 0);
        assertTrue(book.isFinishing());
        returnResult(order, toBook, book);
        // On the order, area and place run together without spaces, and a single space comes
        // before the detail.
        assertTrue(shows(order, "上海市上海市徐汇区徐家汇 漕溪北路88号15楼"));
        assertFalse(shows(order, "人民广场"));
        // deleting the chosen address in the book drops it from the order
        click(order, R.id.ll_address_info);
        Intent again = started();
        AddressActivity book2 = Screens.open(again);
        ListView list2 = book2.findViewById(R.id.lv_address_info);
        Screens.waitFor(() -> list2.getChildCount() > 1);
        row(list2, "徐家汇").findViewById(R.id.addressDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> list2.getChildCount() == 1);
        // Deleting does not close the book, so the test finishes it by hand before handing its
        // result to the order.
        book2.finish();
        returnResult(order, again, book2);
        // With its chosen address gone, the order shows the no-address hint instead.
        assertEquals(View.VISIBLE, order.findViewById(R.id.no_address_des).getVisibility());
        assertFalse(shows(order, "徐家汇"));
    }

    @Test
    public void editScreenRefusesEmptyFieldsOneByOneAndSendsNothing() {
        // the address book from the profile screen
        AppHomeActivity home = startApp();
        logInFromRoute();
        ((BottomNavigationViewEx) home.findViewById(R.id.bottom_navigation_view)).setCurrentItem(3);
        Screens.waitFor(() -> home.findViewById(R.id.avatar) != null);
        click(home, R.id.avatar);
        // The profile screen is the one the avatar click led to; the address book is reached from
        // there.
        Activity profile = Screens.follow();
        click(profile, R.id.settingAddress);
        AddressActivity book = Screens.follow();
        Screens.waitFor(() -> shows(book, "人民广场"));
        click(book, R.id.addressAdd);
        Intent toEdit = started();
        EditAddressActivity edit = Screens.open(toEdit);
        // Each save with one more field filled must be refused with the message for the next
        // missing field: contact, phone, area, detail, then map location. The last refusal comes
        // even though every text field is set.
        saveRefused(edit, "请填写联系人");
        type(edit, R.id.et_contact, "李雷");
        saveRefused(edit, "请输入手机号码");
        type(edit, R.id.et_phone_num, "13900000001");
        saveRefused(edit, "请选择地区");
        chooseArea(edit, "北京市", "北京市", "朝阳区");
        saveRefused(edit, "请填写详细地址");
        type(edit, R.id.et_address_details, "建国路1号");
        saveRefused(edit, "请定位位置信息");
        ListView reloaded = Screens.open(book.getIntent()).findViewById(R.id.lv_address_info);
        Screens.waitFor(() -> reloaded.getCount() > 0);
        // The book still holds its two seeded addresses, so none of the refused saves reached the
        // server.
        assertEquals(2, reloaded.getCount());
    }

    @Test
    public void editingKeepsThePlaceApartFromTheDetailAndUpdatesTheRowInPlace() {
        AddressActivity book = openAddressBook();
        ListView list = book.findViewById(R.id.lv_address_info);
        row(list, "人民广场").findViewById(R.id.addressEdit).performClick();
        Intent toEdit = started();
        EditAddressActivity edit = Screens.open(toEdit);
        // The editor shows the place on its own, and the detail field holds only the street part.
        assertTrue(shows(edit, "人民广场"));
        TextView detail = edit.findViewById(R.id.et_address_details);
        assertEquals("南京东路100号3楼", detail.getText().toString());
        // an edit needs no new area
        type(edit, R.id.et_address_details, "南京东路 100号5楼");
        click(edit, R.id.edit_done);
        Screens.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        returnResult(book, toEdit, edit);
        // The row is updated in the list that is already open; the typed space in the detail is
        // not listed.
        assertTrue(Screens.texts(row(list, "人民广场")).contains("上海市上海市黄浦区人民广场 南京东路100号5楼"));
        AddressActivity again = Screens.open(book.getIntent());
        Screens.waitFor(() -> shows(again, "人民广场 南京东路100号5楼"));
    }

    @Test
    public void mapPinRefusesConfirmWithoutAPlaceAndReturnsTheTappedPlace() {
        startApp();
        // as the edit screen opens it for an address with coordinates: the passed point wins over
        // the device fix, and with no place near it there is nothing to confirm
        SendLocationActivity far = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SendLocationActivity.class)
                .putExtra("LAT_LON", new LatLng(31.3, 121.6)));
        Screens.pass(1000);
        // No place lies near that point, so the list is empty and confirming is refused with a
        // toast while the screen stays open.
        assertEquals(0, ((RecyclerView) far.findViewById(R.id.location_recycler)).getAdapter().getItemCount());
        click(far, R.id.head_right);
        assertEquals("请选择地理位置", ShadowToast.getTextOfLatestToast());
        assertFalse(far.isFinishing());
        // as it opens for a new address: the places near the device, the nearest checked
        SendLocationActivity map = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SendLocationActivity.class));
        RecyclerView places = map.findViewById(R.id.location_recycler);
        Screens.pass(1000);
        // More than two laid-out rows are needed so that position 2 exists.
        Screens.waitFor(() -> places.getChildCount() > 2);
        assertEquals("上海市人民政府", placeName(places, 0));
        assertEquals(View.VISIBLE, places.getChildAt(0).findViewById(R.id.check).getVisibility());
        String third = placeName(places, 2);
        places.getChildAt(2).performClick();
        Screens.pass(1000);
        // the tap moves the map without listing the places again; only the tapped one is checked
        assertEquals(third, placeName(places, 2));
        assertEquals(View.INVISIBLE, places.getChildAt(0).findViewById(R.id.check).getVisibility());
        assertEquals(View.VISIBLE, places.getChildAt(2).findViewById(R.id.check).getVisibility());
        click(map, R.id.head_right);
        // Confirming finishes with result code 126; the intent carries the tapped place and a
        // LAT_LON matching its location to within 1e-6.
        assertEquals(126, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        PoiInfo chosen = result.getParcelableExtra("poi_data");
        LatLng at = result.getParcelableExtra("LAT_LON");
        assertEquals(third, chosen.name);
        assertEquals(chosen.location.latitude, at.latitude, 1e-6);
        assertEquals(chosen.location.longitude, at.longitude, 1e-6);
    }

    private static void saveRefused(EditAddressActivity edit, String message) {
        // The latest toast persists between calls, so this check holds only because each expected
        // message differs from the one before it; a stale toast would otherwise pass.
        click(edit, R.id.edit_done);
        Screens.waitFor(() -> true);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // A refused save must leave the editor open.
        assertFalse(edit.isFinishing());
    }

    private static void returnResult(Activity caller, Intent request, Activity finished) {
        // The finished screen must already have set its result; the caller receives that code and
        // intent as if it had been started for a result.
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Screens.waitFor(() -> true);
    }

    /** The area screen that the editor opens, tapped level by level, its choice handed back. */
    private static void chooseArea(EditAddressActivity edit, String... levels) {
        // The intent is kept so the area screen's choice can be returned to this editor.
        click(edit, R.id.rl_choose_address);
        Intent toArea = started();
        SelectAddressActivity area = Screens.open(toArea);
        // Each name must appear on the level shown at that step, or the wait inside tapArea is
        // never met.
        for (String level : levels) tapArea(area, level);
        Screens.waitFor(area::isFinishing);
        returnResult(edit, toArea, area);
    }

    private static void tapArea(SelectAddressActivity screen, String name) {
        ListView list = screen.findViewById(R.id.lv_address);
        // The wait covers both the item and the click listener, since the list can fill before its
        // listener is set and a tap then would do nothing.
        Screens.waitFor(() -> indexOf(list, name) >= 0 && list.getOnItemClickListener() != null);
        int i = indexOf(list, name);
        // No row view is passed; the position doubles as the item id.
        list.performItemClick(null, i, i);
    }

    private static int indexOf(ListView list, String name) {
        // The first item whose area name equals the name exactly wins; -1 means the current level
        // has no such item.
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(((Area) list.getItemAtPosition(i)).getAreaName())) return i;
        }
        return -1;
    }

    private static String placeName(RecyclerView places, int position) {
        // Null when the position is beyond the adapter's items, so waits can poll before the list
        // fills.
        if (places.getAdapter().getItemCount() <= position) return null;
        return ((PoiInfoEx) ((SendLocationAdapter) places.getAdapter()).getItem(position)).getPoiInfo().name;
    }

    private static View row(ListView list, String text) {
        // Only laid-out children are searched, and a substring match is enough, so a short text
        // may hit a longer row first.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Screens.texts(row).stream().anyMatch(t -> t.contains(text))) return row;
        }
        // A missing row fails the test at once instead of returning null.
        throw new AssertionError("no row with " + text);
    }

    private AddressActivity openAddressBook() {
        AppHomeActivity home = startApp();
        logInFromRoute();
        ((BottomNavigationViewEx) home.findViewById(R.id.bottom_navigation_view)).setCurrentItem(3);
        Screens.waitFor(() -> home.findViewById(R.id.p_my_address) != null);
        click(home, R.id.p_my_address);
        AddressActivity book = Screens.follow();
        // The book is returned only once the seeded 人民广场 row shows.
        Screens.waitFor(() -> shows(book, "人民广场"));
        return book;
    }
}
