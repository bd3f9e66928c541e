/*
 * Puts a list of fragments into a ViewPager through TabPagerAdapter and then links the tab strip
 * to that pager; a null list leaves both views untouched.
 */
package com.pellatra.core.comment.sliding.tablayout;

import android.customize.module.base.BaseModuleFragment;
import android.customize.module.base.TabPagerAdapter;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.List;

public class CommonSlidingTabLayoutUtils {

    public static void initTab(FragmentManager fragmentManager, ViewPager mViewPager, SlidingTabLayout mSlideTabLayout, List<? extends BaseModuleFragment> tabList, String[] tabTitle) {
        if(tabList != null){
            mViewPager.setAdapter(new TabPagerAdapter(fragmentManager, tabList));
            // For example, 3 fragments with 3 titles use the titled overload, while 3 fragments
            // with 2 titles or null titles use the untitled one.
            if(tabTitle != null && tabList.size() == tabTitle.length){
                mSlideTabLayout.setViewPager(mViewPager,tabTitle);
            }else {
                mSlideTabLayout.setViewPager(mViewPager);
            }
        }
    }
}
