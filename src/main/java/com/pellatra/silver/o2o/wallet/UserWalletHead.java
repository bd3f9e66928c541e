/*
 * Builds the wallet header view and fills it from a UserWallet. It shows the total, enabled and
 * locked integral as running numbers, plus a circle board with one value for each part. The
 * constructor inflates and binds the views, so setData can be called any time after construction.
 */
package com.pellatra.silver.o2o.wallet;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.utils.ResUtils;
import com.android.common.widget.NumberRunningTextView;
import com.pellatra.core.comment.bean.UserWallet;
import com.pellatra.silver.o2o.R;
import com.pellatra.silver.o2o.widge.CircleBoardView;

import java.math.BigDecimal;

/**
 * @Description 钱包首页
 */

public class UserWalletHead {

    @BindView(R.id.wallet_circle_view)
    CircleBoardView mWalletCircleView;

    @BindView(R.id.total_asset)
    NumberRunningTextView mTotalAsset;
    @BindView(R.id.vouchers)
    NumberRunningTextView mVouchers;
    @BindView(R.id.lock_xy)
    NumberRunningTextView mLockXy;

    private View mHeadView;

    /**
     * One colour for each circle board value, in the same order as the values passed below: blue
     * for enabled, yellow for locked.
     */
    private int[] color = {ResUtils.color(R.color.blue),ResUtils.color(R.color.yellow)};

    public UserWalletHead(Context context){
        initView(context);
    }

    private void initView(Context context){
        // The view is inflated without a parent; the activity adds it through
        // addCollapsingTopViewBelowToolbar.
        mHeadView = View.inflate(context, R.layout.layout_user_wallet_head, null);
        // Binding fills the four annotated fields from the inflated view; setData depends on them.
        ButterKnife.bind(this,mHeadView);
    }

    public void setData(UserWallet wallet){
        // The total is the sum of the two parts; for example, 30 enabled plus 70 locked gives 100.
        BigDecimal asset = wallet.getCurrentEnableIntegral().add(wallet.getCurrentLockIntegral());
        mTotalAsset.setContent(String.valueOf(asset));
        mVouchers.setContent(String.valueOf(wallet.getCurrentEnableIntegral()));
        mLockXy.setContent(String.valueOf(wallet.getCurrentLockIntegral()));

        // The board's maximum is that total, so the enabled and locked values, which add up to it,
        // are measured against the same whole; with 30 and 70 the maximum is 100.
        mWalletCircleView.setMaxValue(asset.floatValue());
        mWalletCircleView.setCurrentValues(color,
                new float[]{wallet.getCurrentEnableIntegral().floatValue(), wallet.getCurrentLockIntegral().floatValue()});

    }

    public View getHeadView() {
        return mHeadView;
    }
}
