/*
 * Links the wallet header's circle board and its three number views to their views in the inflated
 * header layout, and sets all four back to null on unbind.
 */
package com.pellatra.silver.o2o.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.common.widget.NumberRunningTextView;
import com.pellatra.silver.o2o.R;
import com.pellatra.silver.o2o.widge.CircleBoardView;

public class UserWalletHead_ViewBinding implements Unbinder {
  private UserWalletHead target;

  @UiThread
  public UserWalletHead_ViewBinding(UserWalletHead target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the header layout or has the wrong view type,
    // so the layout and the fields must stay in step.
    target.mWalletCircleView = Utils.findRequiredViewAsType(source, R.id.wallet_circle_view, "field 'mWalletCircleView'", CircleBoardView.class);
    target.mTotalAsset = Utils.findRequiredViewAsType(source, R.id.total_asset, "field 'mTotalAsset'", NumberRunningTextView.class);
    target.mVouchers = Utils.findRequiredViewAsType(source, R.id.vouchers, "field 'mVouchers'", NumberRunningTextView.class);
    target.mLockXy = Utils.findRequiredViewAsType(source, R.id.lock_xy, "field 'mLockXy'", NumberRunningTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserWalletHead target = this.target;
    // Unbinding a second time throws, because the first call sets target to null before clearing
    // the four fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWalletCircleView = null;
    target.mTotalAsset = null;
    target.mVouchers = null;
    target.mLockXy = null;
  }
}
