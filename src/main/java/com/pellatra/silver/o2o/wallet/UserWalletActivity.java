/*
 * Wallet screen with a dark toolbar, a collapsing header showing point totals, and two tabs for
 * used vouchers and used exchange points. initSuccessView styles the toolbar, adds the header from
 * UserWalletHead, sets up the tabs, then asks for the wallet. UserWalletPresenter answers through
 * onWallet, which fills the header, or onWalletFail, which shows the message.
 */
package com.pellatra.silver.o2o.wallet;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.android.common.utils.ResUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.UserWallet;
import com.pellatra.core.comment.sliding.tablayout.CommonSlidingTabLayoutUtils;
import com.pellatra.core.comment.user.UserCache;
import com.pellatra.core.comment.wallet.UserWalletPresenter;
import com.pellatra.silver.o2o.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 钱包
 */

public class UserWalletActivity extends BaseActivity
        implements UserWalletPresenter.IUserWalletView {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.slide_tab_layout)
    SlidingTabLayout mTabLayout;

    private UserWalletHead userWalletHead;

    /**
     * Forces C231A00 as the status bar colour with statusBarDarkFont false, whatever colour the
     * caller asked for. The toolbar uses the same colour.
     */
    @Override
    protected void initImmersionBar(int statusColor, int navColor, boolean statusBarDarkFont, boolean useToolBarBgRes, Integer resId) {
        super.initImmersionBar(R.color.C231A00, navColor, false, useToolBarBgRes, resId);
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_asset_overview);
        setTitleColor(R.color.white);
        setBottomLine(false);
        // The white back arrow stays visible on the dark toolbar. setCompoundDrawables draws a
        // drawable only if its bounds are already set, which is why drawableBounds is used.
        mBack.setCompoundDrawables(ResUtils.drawableBounds(R.drawable.ic_back_white),
                null, null, null);
        setToolbarBackgroundColor(R.color.C231A00);

        // The header must exist before refreshWallet, because onWallet writes into it.
        userWalletHead = new UserWalletHead(this);
        addCollapsingTopViewBelowToolbar(userWalletHead.getHeadView(), true);

        initTabLayout();
        refreshWallet();
    }

    private void initTabLayout(){
        // The tabs follow the order of this list: used vouchers first, then used exchange points.
        List list = new ArrayList<>();
        list.add(O2OUsedVouchersFragment.newInstance());//已用优惠券
        list.add(O2OUsedLockVouchersFragment.newInstance());//已用积分

        CommonSlidingTabLayoutUtils.initTab(getSupportFragmentManager(),mViewPager,mTabLayout,list,null);
    }

    @Override
    public int onLayoutId() {
        return R.layout.common_sliding_tab_layout;
    }

    private void refreshWallet(){
        // A logged-out user gets no request, so the header keeps the values from its layout.
        if (UserCache.getLoginState()) {
            new UserWalletPresenter(this).request(null);
        }
    }

    @Override
    public void onWallet(UserWallet data) {
        // The header is filled once for each successful response.
        userWalletHead.setData(data);
    }

    @Override
    public void onWalletFail(String msg) {
        ShowInfo(msg);
    }
}
