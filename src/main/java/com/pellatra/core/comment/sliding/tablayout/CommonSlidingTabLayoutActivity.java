/*
 * Base screen that pairs a ViewPager with a SlidingTabLayout in a fixed layout. Once the success
 * view is ready, it sets the bar title and passes the subclass's fragments and optional titles to
 * CommonSlidingTabLayoutUtils.initTab. Subclasses must supply tabList and may override
 * activityBarTitle, tabTitle or initTabView.
 */
package com.pellatra.core.comment.sliding.tablayout;

import android.customize.module.base.BaseModuleFragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.base.BaseActivity;

import java.util.List;

public abstract class CommonSlidingTabLayoutActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    protected ViewPager mViewPager;
    @BindView(R.id.slide_tab_layout)
    protected SlidingTabLayout mSlideTabLayout;


    @Override
    public final int onLayoutId() {
        return R.layout.common_sliding_tab_layout;
    }

    @Override
    public final void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(activityBarTitle());
        initTabView();
    }

    protected void initTabView(){
        CommonSlidingTabLayoutUtils.initTab(getSupportFragmentManager(), mViewPager, mSlideTabLayout, tabList(), tabTitle());
    }

    public String activityBarTitle(){
        return null;
    }

    protected abstract List<? extends BaseModuleFragment> tabList();

    /**
     * The titles are used only when this array's length equals the fragment count; the default
     * null makes the tab strip use the untitled setViewPager overload.
     */
    protected String[] tabTitle(){
        return null;
    }
}
