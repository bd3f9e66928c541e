/*
 * Drives the videos tab end to end: each test starts the app, switches the bottom navigation to
 * the video tab, then taps, scrolls and pulls on real views, and checks what the feed player,
 * category grid, collection list, comment sheet, share panel and search screen show and which
 * Intents the app starts. Login state and seeded data are reset before every test by AppTestBase,
 * so tests that need a user log in first through the login screen. Screens.pass advances time and
 * Screens.waitFor polls until a condition holds, which lets network replies and scrolls settle
 * before each assertion. The helpers find views by walking the view tree and find fragments by
 * class simple name under BrushStoreVideoFragment, then read titles from their BaseQuickAdapter
 * data.
 */
package com.pellatra.core.comment.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.pellatra.core.comment.login.LoginActivity;
import com.pellatra.core.comment.search.SearchActivity;
import com.pellatra.core.comment.store.detail.StoreDetailActivity;
import com.pellatra.core.comment.video.list.VideoListActivity;
import com.pellatra.core.comment.video.play.AlivcVideoPlayView;
import com.pellatra.core.comment.video.play.VideoListPlayActivity;
import com.pellatra.silver.o2o.AppHomeActivity;
import com.pellatra.silver.o2o.AppTestBase;
import com.pellatra.silver.o2o.R;
import com.pellatra.silver.o2o.start.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The short-video jobs of the videos tab. */
public class VideoJobsTest extends AppTestBase {

    @Test
    public void nearbyFeedPlaysTheCurrentVideoLoadsMoreAtTheEndAndRefreshesAtTheTop() {
        AppHomeActivity home = videosTab();
        AlivcVideoPlayView player = home.findViewById(R.id.video_play);
        // The feed's pager is the first RecyclerView found depth-first under the player, so later
        // scrolls and item counts refer to it.
        RecyclerView pages = first(player, RecyclerView.class);
        assertEquals(0, player.getPosition());
        // The first page of the nearby feed holds 10 videos; the seeded data holds 12.
        assertEquals(10, pages.getAdapter().getItemCount());
        // The nearest store's video plays; at its showGoodsBeginTime (3 s) its goods card slides in.
        View current = page(player);
        assertEquals("今日鲜果到店，香蕉苹果特价中", text(current, R.id.video_introduction));
        assertEquals(View.INVISIBLE, current.findViewById(R.id.product_layout).getVisibility());
        // 3500 ms passes the 3 s show time, so the goods card is visible when checked.
        Screens.pass(3500);
        assertEquals(View.VISIBLE, current.findViewById(R.id.product_layout).getVisibility());
        assertEquals("海南香蕉 500g", text(current, R.id.product_name));

        // Settling on the last page asks for the next one: the feed grows to all 12 videos.
        pages.smoothScrollToPosition(9);
        // Lets the smooth scroll settle on page 9 before waiting for the second page (2 more
        // videos, 10 + 2 = 12) to be appended.
        Screens.pass(3000);
        Screens.waitFor(() -> pages.getAdapter().getItemCount() == 12);
        // Appending leaves the current position at 9, so the next videos follow the one playing.
        assertEquals(9, player.getPosition());

        // Back at the top, pulling down reloads page 1.
        pages.scrollToPosition(0);
        Screens.pass(100);
        // Triggers the refresh listener directly, because the gesture's ending animation does not
        // run here.
        pull(first(player, SwipeRefreshLayout.class));
        Screens.pass(200);
        // The refresh replaces the data with page 1, so the count falls back from 12 to 10 and the
        // position resets to 0.
        Screens.waitFor(() -> pages.getAdapter().getItemCount() == 10);
        assertEquals(0, player.getPosition());
    }

    @Test
    public void categoryGridOpensThePlayerAtTheTappedVideo() {
        AppHomeActivity home = videosTab();
        // find matches only shown views with exactly this text, so this taps the category tab
        // header.
        click(find(home.findViewById(R.id.magic_indicator), "分类"));
        Screens.pass(100);
        // The category tabs appear only after their list loads, hence the wait before tapping one.
        Screens.waitFor(() -> find(home.findViewById(R.id.indicator), "美食") != null);
        click(find(home.findViewById(R.id.indicator), "美食"));
        Screens.pass(100);
        Screens.waitFor(() -> grid(home) != null && grid(home).getData().size() == 2);
        assertEquals(List.of("一碗好面的诞生", "老街面馆的秘制浇头"), titles(grid(home).getData()));

        // The title view's grandparent is the grid's RecyclerView, so it is reached through the
        // first cell's title without knowing the fragment's layout.
        RecyclerView cells = (RecyclerView) grid(home).getViewByPosition(0, R.id.video_title).getParent().getParent();
        cells.findViewHolderForAdapterPosition(1).itemView.performClick();
        // nextStarted hands back the Intent the app started, and Screens.open then creates that
        // activity.
        Intent intent = Screens.nextStarted();
        assertEquals(VideoListPlayActivity.class.getName(), intent.getComponent().getClassName());
        Activity play = Screens.open(intent);
        AlivcVideoPlayView player = play.findViewById(R.id.video_play);
        Screens.pass(200);
        // The player opens at the tapped index 1 and holds only the category's 2 videos, not the
        // whole feed.
        Screens.waitFor(() -> player.getPosition() == 1);
        assertEquals("老街面馆的秘制浇头", text(page(player), R.id.video_introduction));
        assertEquals(2, first(player, RecyclerView.class).getAdapter().getItemCount());
    }

    @Test
    public void likeCollectAndCommentAfterLoggingInThenTheCollectionListsIt() {
        AppHomeActivity home = videosTab();
        AlivcVideoPlayView player = home.findViewById(R.id.video_play);
        // Liking while logged out opens the login screen; logging in there returns to the same
        // feed.
        click(page(player).findViewById(R.id.video_zan));
        logIn(Screens.follow());

        // The second video (果盘摆盘小技巧, 20 likes) is neither liked nor collected yet.
        first(player, RecyclerView.class).smoothScrollToPosition(1);
        // Waits for the scroll to settle so that page() returns the second video.
        Screens.pass(3000);
        View video = page(player);
        assertEquals("果盘摆盘小技巧", text(video, R.id.video_introduction));
        click(video.findViewById(R.id.video_zan));
        // Each tap toggles the like and the count: 20 becomes 21 and activated, then 20 and not
        // activated, then 21 again.
        Screens.waitFor(() -> "21".equals(text(video, R.id.video_zan)));
        assertTrue(video.findViewById(R.id.video_zan).isActivated());
        click(video.findViewById(R.id.video_zan));
        Screens.waitFor(() -> "20".equals(text(video, R.id.video_zan)));
        assertFalse(video.findViewById(R.id.video_zan).isActivated());
        click(video.findViewById(R.id.video_zan));
        Screens.waitFor(() -> "21".equals(text(video, R.id.video_zan)));
        click(video.findViewById(R.id.video_collection));
        Screens.waitFor(() -> video.findViewById(R.id.video_collection).isActivated());

        click(video.findViewById(R.id.video_write_comment));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The header count comes from the server, so the test waits for it before writing.
        Screens.waitFor(() -> Screens.texts(sheet.getWindow().getDecorView()).contains("0条评论"));
        // Tapping the sheet's box opens a separate writing dialog, and confirming copies its text
        // back into the box.
        click(commentBox(sheet));
        Dialog write = ShadowDialog.getLatestDialog();
        ((TextView) write.findViewById(R.id.article_comment_content)).setText("摆得真好看");
        click(write.findViewById(R.id.confirm));
        assertEquals("摆得真好看", commentBox(sheet).getText().toString());
        click(sheet.findViewById(R.id.post_comment));
        // After posting, the count goes from 0 to 1, a toast confirms, the new text appears in the
        // list and the box is emptied.
        Screens.waitFor(() -> Screens.texts(sheet.getWindow().getDecorView()).contains("1条评论"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.texts(sheet.getWindow().getDecorView()).contains("摆得真好看"));
        assertEquals("", commentBox(sheet).getText().toString());
        sheet.dismiss();

        // The collection page lists it next to the seeded one.
        click(find(home.findViewById(R.id.magic_indicator), "收藏"));
        // The collection holds the seeded video plus the one just collected, in that order.
        Screens.waitFor(() -> collection(home) != null && collection(home).getData().size() == 2);
        assertEquals(List.of("草莓蛋糕制作全过程", "果盘摆盘小技巧"), titles(collection(home).getData()));
        RecyclerView cells = (RecyclerView) collection(home).getViewByPosition(0, R.id.video_cover).getParent().getParent();
        cells.findViewHolderForAdapterPosition(1).itemView.performClick();
        AlivcVideoPlayView collected = Screens.open(Screens.nextStarted()).findViewById(R.id.video_play);
        Screens.pass(200);
        // A new player opened from the collection shows the server's state: both collected and
        // liked, with 21 likes.
        Screens.waitFor(() -> collected.getPosition() == 1 && page(collected) != null);
        assertEquals("果盘摆盘小技巧", text(page(collected), R.id.video_introduction));
        assertTrue(page(collected).findViewById(R.id.video_collection).isActivated());
        assertTrue(page(collected).findViewById(R.id.video_zan).isActivated());
        assertEquals("21", text(page(collected), R.id.video_zan));
    }

    @Test
    public void storeButtonOpensTheStoreThenTheLinkedGoodsAndTheVideoIsShared() {
        AppHomeActivity home = videosTab();
        AlivcVideoPlayView player = home.findViewById(R.id.video_play);
        View video = page(player);
        // The store logo starts the store screen with store_id 1 and no goods_id, unlike the goods
        // button below.
        click(video.findViewById(R.id.store_logo));
        Intent store = Screens.nextStarted();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(1L, store.getLongExtra("store_id", -1));
        assertFalse(store.hasExtra("goods_id"));
        Activity detail = Screens.open(store);
        Screens.waitFor(() -> shows(detail, "鲜果时光"));

        // Waits past the 3 s show time so that the goods card and its cart button are visible.
        Screens.pass(3500);
        // The first tap goes to login; the second, once logged in, starts the goods screen with
        // store_id 1 and goods_id 101.
        click(video.findViewById(R.id.product_add_cart));
        logIn(Screens.follow());
        click(video.findViewById(R.id.product_add_cart));
        Intent goods = Screens.nextStarted();
        assertEquals(1L, goods.getLongExtra("store_id", -1));
        assertEquals(101L, goods.getLongExtra("goods_id", -1));

        click(video.findViewById(R.id.video_share));
        Dialog panel = ShadowDialog.getLatestDialog();
        ListView entries = first(panel.getWindow().getDecorView(), ListView.class);
        // The last entry of the share panel copies the link to the clipboard, which is read back
        // below.
        entries.performItemClick(null, entries.getCount() - 1, 0);
        String link = ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
        // Checks the link's start (the video id and the URL-encoded start of its title) and that
        // it carries the store id and video id.
        assertTrue(link, link.startsWith("https://www.video-share.example/m/#/videoDetail?id=1&title=%E4%BB%8A%E6%97%A5"));
        assertTrue(link, link.contains("&storeId=1&videoId=vod-0001&"));
    }

    @Test
    public void searchOpensTheListOfMatchingVideos() {
        AppHomeActivity home = videosTab();
        click(home.findViewById(R.id.video_search));
        Activity search = Screens.follow();
        assertEquals(SearchActivity.class, search.getClass());
        type(search, R.id.edit_head_search, "蛋糕");
        // head_right submits the keyword; the matching list opens as VideoListActivity.
        click(search, R.id.head_right);
        Intent intent = Screens.nextStarted();
        assertEquals(VideoListActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = Screens.open(intent);
        Screens.waitFor(() -> shows(list, "草莓蛋糕制作全过程"));
        // The list holds only videos that match the keyword.
        assertFalse(shows(list, "一碗好面的诞生"));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void aVideoOnTheGridsSecondPageOpensThePlayerAtThatPageAndPosition() {
        AppHomeActivity home = videosTab();
        click(find(home.findViewById(R.id.magic_indicator), "分类"));
        Screens.pass(100);
        // The category grid's first page holds 10 videos.
        Screens.waitFor(() -> grid(home) != null && grid(home).getData().size() == 10);
        RecyclerView cells = (RecyclerView) grid(home).getViewByPosition(0, R.id.video_title).getParent().getParent();
        // Scrolling to the last cell loads the second page, so the grid grows to 12.
        cells.scrollToPosition(9);
        Screens.pass(100);
        Screens.waitFor(() -> grid(home).getData().size() == 12);
        // Scrolls so that cell 11 has a view holder to click.
        cells.scrollToPosition(11);
        Screens.pass(100);
        String last = grid(home).getData().get(11).getTitle();
        cells.findViewHolderForAdapterPosition(11).itemView.performClick();
        Intent intent = Screens.nextStarted();
        // Index 11 with pages of 10 is page 2, offset 11 - 10 = 1, so the player loads that page
        // and starts at position 1.
        assertEquals(2, intent.getIntExtra("page", 0));
        assertEquals(1, intent.getIntExtra("play_position", -1));
        AlivcVideoPlayView player = Screens.open(intent).findViewById(R.id.video_play);
        Screens.pass(200);
        Screens.waitFor(() -> player.getPosition() == 1 && page(player) != null);
        assertEquals(last, text(page(player), R.id.video_introduction));
    }

    @Test
    public void loggedOutLikeCollectGoodsAndCommentGoToLoginAndSendNothing() {
        AppHomeActivity home = videosTab();
        View video = page(home.findViewById(R.id.video_play));
        // Waits past the 3 s show time so that the cart button can be tapped.
        Screens.pass(3500);
        // Each tap must start the login screen by itself; nextStarted takes each Intent off the
        // queue, so each check sees only its own.
        for (int id : new int[]{R.id.video_zan, R.id.video_collection, R.id.product_add_cart}) {
            click(video.findViewById(id));
            assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        }
        // The like count stays at the seeded 36 and nothing is collected, so no request changed
        // the server.
        assertEquals("36", text(video, R.id.video_zan));
        assertFalse(video.findViewById(R.id.video_collection).isActivated());

        // Reading comments needs no login; writing one does.
        click(video.findViewById(R.id.video_write_comment));
        Dialog sheet = ShadowDialog.getLatestDialog();
        Screens.waitFor(() -> Screens.texts(sheet.getWindow().getDecorView()).contains("看着就好吃"));
        // Opening the sheet and loading its comments started no activity.
        assertNull(Screens.nextStarted());
        click(commentBox(sheet));
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        click(sheet.findViewById(R.id.post_comment));
        // This login Intent is kept and opened later, to show that the collection refills after
        // login.
        Intent login = Screens.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        sheet.dismiss();

        // The collection page stays empty until the user logs in, then fills with the collected video.
        click(find(home.findViewById(R.id.magic_indicator), "收藏"));
        Screens.pass(100);
        // Logged out, the collection list is empty.
        assertEquals(0, collection(home).getData().size());
        logIn(Screens.open(login));
        // After login, the collection reloads with the seeded user's one collected video.
        Screens.waitFor(() -> collection(home).getData().size() == 1);
        assertEquals("草莓蛋糕制作全过程", collection(home).getData().get(0).getTitle());
    }

    @Test
    public void emptyCommentAndEmptyKeywordAreRefused() {
        AppHomeActivity home = videosTab();
        // Logs in through the route, so neither action below is stopped by login.
        logInFromRoute();
        View video = page(home.findViewById(R.id.video_play));
        click(video.findViewById(R.id.video_write_comment));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The first video is seeded with one comment.
        Screens.waitFor(() -> Screens.texts(sheet.getWindow().getDecorView()).contains("1条评论"));
        click(commentBox(sheet));
        Dialog write = ShadowDialog.getLatestDialog();
        click(write.findViewById(R.id.confirm));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // An empty text is refused with a toast and the writing dialog stays open.
        assertTrue(write.isShowing());
        // Posting the empty box is refused by the backend, and the list stays as it was.
        int toasts = ShadowToast.shownToastCount();
        click(sheet.findViewById(R.id.post_comment));
        Screens.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // The refused post leaves the count at 1.
        assertTrue(Screens.texts(sheet.getWindow().getDecorView()).contains("1条评论"));

        click(home.findViewById(R.id.video_search));
        Activity search = Screens.follow();
        // A keyword of spaces is refused like an empty one, and no list screen is started.
        type(search, R.id.edit_head_search, "  ");
        click(search, R.id.head_right);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextStarted());
    }

    // ------------------------------------------------------------------ helpers

    private AppHomeActivity videosTab() {
        AppHomeActivity home = startApp();
        ((BottomNavigationViewEx) home.findViewById(R.id.bottom_navigation_view)).setCurrentItem(1);
        // Both the player view and the current page's holder must exist before tests read page().
        Screens.waitFor(() -> home.findViewById(R.id.video_play) != null && page(home.findViewById(R.id.video_play)) != null);
        return home;
    }

    /** The page of the feed now playing. */
    private static View page(AlivcVideoPlayView player) {
        // Returns null while the pager has not laid out the current position; callers wait on
        // page() != null where this can happen.
        RecyclerView.ViewHolder holder = first(player, RecyclerView.class).findViewHolderForAdapterPosition(player.getPosition());
        return holder == null ? null : holder.itemView;
    }

    /** Clicks, then lets the frame pass (ButterKnife takes one click per frame). */
    private static void click(View view) {
        view.performClick();
        // 20 ms lets the frame pass, so the next click is taken.
        Screens.pass(20);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The sheet's own comment box (comment rows use the same id). */
    private static TextView commentBox(Dialog sheet) {
        // Comment rows reuse comment_content, so the search starts from the post button's parent
        // to reach the sheet's own box.
        return ((ViewGroup) sheet.findViewById(R.id.post_comment).getParent()).findViewById(R.id.comment_content);
    }

    private static BaseQuickAdapter<ShortVideoInfo, ?> grid(AppHomeActivity home) {
        return visibleList(home, "VideoListHomeFragment");
    }

    private static BaseQuickAdapter<ShortVideoInfo, ?> collection(AppHomeActivity home) {
        // Returns null while the collection fragment is not yet added, so waits can poll this.
        Fragment f = child(home.getSupportFragmentManager().findFragmentByTag("BrushStoreVideoFragment"), "VideoCollectionFragment");
        return f == null ? null : adapter(f);
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<ShortVideoInfo, ?> adapter(Fragment f) {
        // The fragment's view must exist; visibleList checks this, and collection is only called
        // once the tab has been shown.
        return (BaseQuickAdapter<ShortVideoInfo, ?>) ((RecyclerView) f.getView().findViewById(R.id.global_recyclerview)).getAdapter();
    }

    /** The grid that the category pager now shows. */
    private static BaseQuickAdapter<ShortVideoInfo, ?> visibleList(AppHomeActivity home, String host) {
        // Returns null when the host fragment is not added yet.
        Fragment h = child(home.getSupportFragmentManager().findFragmentByTag("BrushStoreVideoFragment"), host);
        if (h == null) return null;
        for (Fragment f : h.getChildFragmentManager().getFragments()) {
            // The pager keeps neighbouring pages alive; only the user-visible one with a view is
            // the grid on screen.
            if (f.getUserVisibleHint() && f.getView() != null) return adapter(f);
        }
        return null;
    }

    private static Fragment child(Fragment parent, String name) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            // The parent must not be null; the first child whose simple class name matches is
            // returned.
            if (f.getClass().getSimpleName().equals(name)) return f;
        }
        return null;
    }

    private static List<String> titles(List<ShortVideoInfo> videos) {
        List<String> out = new ArrayList<>();
        for (ShortVideoInfo v : videos) out.add(v.getTitle());
        return out;
    }

    /** Pull-to-refresh: its gesture ends in a view animation that Robolectric does not run, so what that ends in is called. */
    private static void pull(SwipeRefreshLayout layout) {
        try {
            // The listener is private, so reflection reads it and calls onRefresh directly.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // Turns a missing or renamed field into a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    private static <T extends View> T first(View root, Class<T> type) {
        // Depth-first pre-order: the root itself is checked first, then each child in order.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = first(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }
}
