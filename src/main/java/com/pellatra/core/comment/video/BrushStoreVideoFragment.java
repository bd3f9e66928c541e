/*
 * Hosts three video tabs in a pager that cannot be swiped, so the MagicIndicator title bar is the
 * only way to switch between them. Tab 0 holds a playing video list and uses its own header color,
 * white titles and light status bar text. The other tabs use a white header and dark text.
 * changeBar and changeImmBar apply these styles whenever a tab is clicked or the fragment is shown
 * again. A registered NavigationBottomChange listener is told to go full screen on tab 0 and back
 * to normal on the other tabs.
 */
package com.pellatra.core.comment.video;

import android.customize.module.base.TabPagerAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.android.common.widget.NoScrollViewPager;
import com.gyf.barlibrary.ImmersionBar;
import com.pellatra.core.comment.NavigationBottomChange;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseFragment;
import com.pellatra.core.comment.search.SearchActivity;
import com.pellatra.core.comment.utils.MagicIndicatorHelper;
import com.pellatra.core.comment.video.collection.VideoCollectionFragment;
import com.pellatra.core.comment.video.list.VideoListHomeFragment;
import com.pellatra.core.comment.video.play.VideoListPlayFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BrushStoreVideoFragment extends BaseFragment {
    @BindView(R2.id.brush_store_vp)
    NoScrollViewPager mViewPager;
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.video_bar_view)
    View mBarView;
    @BindView(R2.id.video_head_layout)
    LinearLayout mHeadLayout;
    @BindView(R2.id.video_search)
    ImageView mSearchView;

    private ImmersionBar immersionBar;
    private NavigationBottomChange navigationBottomChange;

    /**
     * Tab titles in pager order; these three must match the three fragments added in initVp, one
     * for one.
     */
    private List<String> mDataList = Arrays.asList(ResUtils.string(R.string.des_recommend),
            ResUtils.string(R.string.des_category), ResUtils.string(R.string.des_collection));

    /**
     * The arguments bundle is empty; no parameters are passed in.
     */
    public static BrushStoreVideoFragment newInstance(){
        Bundle args = new Bundle();
        BrushStoreVideoFragment fragment = new BrushStoreVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_brush_store_video;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // immersionBar is created only in initSuccessView, so it can still be null here.
        if(immersionBar != null){
            immersionBar.destroy();
        }
    }

    /**
     * Set in initVp and used without a check in onHiddenChanged, so hide and show events must not
     * arrive before initSuccessView has run.
     */
    private VideoListPlayFragment mVideoPlayF;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the hidden state down and then calls playVideoChange, so the play fragment can
        // update playback when this fragment is hidden or shown.
        mVideoPlayF.setParentHidden(hidden);
        mVideoPlayF.playVideoChange();
        // Reapplied on show so the status bar again matches whichever tab is current.
        if(!hidden){
            changeImmBar(mViewPager.getCurrentItem());
        }
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // Must exist before changeBar, whose changeImmBar call uses it. changeBar(0) runs before
        // initMagicIndicator, so its title recoloring is skipped if the indicator has no navigator
        // yet.
        immersionBar = ImmersionBar.with(this);
        changeBar(0);
        initMagicIndicator();
        initVp();
    }

    private void initVp() {
        // With swiping off, pages change through the indicator click handler, the path that also
        // restyles the header and notifies the bottom navigation.
        mViewPager.setNoScroll(true);
        // With three pages, a limit of 3 keeps every page in memory whichever tab is current, so
        // tabs are not recreated when switching.
        mViewPager.setOffscreenPageLimit(3);
        List<BaseFragment> fragments = new ArrayList<>();
        // Kept in a field and added at index 0, matching the first title and the pos == 0 styling.
        mVideoPlayF = VideoListPlayFragment.newInstance(false);
        fragments.add(mVideoPlayF);
        fragments.add(VideoListHomeFragment.newInstance());
        fragments.add(VideoCollectionFragment.newInstance());
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
    }

    /**
     * Returns 0 when the views are not bound, the same value as the first tab.
     */
    public int getCurrentTab(){
        if(mViewPager != null){
            return mViewPager.getCurrentItem();
        }
        return 0;
    }

    private void initMagicIndicator() {
        // Titles come from mDataList. The click callback restyles the header for the chosen
        // position before switching the page.
        MagicIndicatorHelper.initCommonIndicator(mContext, magicIndicator, mDataList,15, R.color.app_important_color, R.color.white,
                R.color.app_important_color, false, 1, 0,
                position -> {
                    // 点击事件处理逻辑
                    if(navigationBottomChange != null){
                        // Only tab 0 switches the bottom navigation to full screen. A missing
                        // listener skips this step, but the styling and the page switch still
                        // happen.
                        if(position == 0){
                            navigationBottomChange.onNavigationFullScreen();
                        }else{
                            navigationBottomChange.onNavigationNormal();
                        }
                    }
                    changeBar(position);
                    mViewPager.setCurrentItem(position);
                });
        //中间加上分割线
        CommonNavigator commonNavigator = (CommonNavigator) magicIndicator.getNavigator();
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers go only between titles, so the three titles get two dividers.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtils.dp2Px(8));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.divider_v_b9x3));

        // ViewPager和MagicIndicator绑定
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Example: pos 1 gives a white header, the second search icon, dark status bar text and
     * main-color titles. pos 0 gives the C_33282828 header, the first icon, white titles and light
     * status bar text.
     */
    private void changeBar(int pos) {
        mHeadLayout.setBackgroundColor(ResUtils.color(pos == 0 ? R.color.C_33282828 : R.color.white));
        mSearchView.setImageResource(pos == 0 ? R.drawable.ic_search_video : R.drawable.ic_search_video2);
        changeImmBar(pos);
        CommonNavigator navigator = (CommonNavigator)magicIndicator.getNavigator();
        if(navigator != null){
            LinearLayout linearLayout = navigator.getTitleContainer();
            // Each child is cast to SimplePagerTitleView, so the title container must hold only
            // such views.
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                SimplePagerTitleView badgePagerTitleView = (SimplePagerTitleView) linearLayout.getChildAt(i);
                badgePagerTitleView.setNormalColor(ResUtils.color(pos == 0 ? R.color.white:R.color.app_text_main_color));
                // The new normal color covers titles when they are later deselected, so titles
                // that are unselected now are also recolored at once. The selected title keeps its
                // selected color.
                if(pos != i){
                    badgePagerTitleView.setTextColor(ResUtils.color(pos == 0 ? R.color.white:R.color.app_text_main_color));
                }
            }
        }
    }

    private void changeImmBar(int pos){
        // Reset clears the previous tab's settings first, so options set for one tab do not carry
        // over to another.
        immersionBar.reset();
        // Pads with mBarView and uses dark status bar text on every tab except tab 0, matching the
        // white titles there.
        immersionBar.statusBarView(mBarView)
                .statusBarDarkFont(pos != 0, 0.2f).
                init();
    }

    /**
     * Optional; while it is null, tab clicks skip the full screen and normal calls.
     */
    public void setNavigationBottomChangeListener(NavigationBottomChange navigationBottomChange) {
        this.navigationBottomChange = navigationBottomChange;
    }

    @OnClick({R2.id.video_search})
    void onViewClick(View v){
        // Opens search with "search_type" set to 3.
        UIUtils.openActivity(mContext, SearchActivity.class, "search_type", 3);
    }
}
