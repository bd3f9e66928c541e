/*
 * ARouter provider contract for starting payments: one method takes a prepared order form, the
 * other an upgrade with its agent flag, area, pickup type and address, and both report to an
 * IPayView.
 */
package com.pellatra.core.comment.arouter.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pellatra.core.comment.bean.Area;
import com.pellatra.core.comment.bean.UpgradeInfo;
import com.pellatra.core.comment.bean.UserAddress;
import com.pellatra.core.comment.pay.IPayView;
import com.pellatra.core.comment.pay.ToPayOrderForm;

public interface IPayService extends IProvider {
    void requestPay(ToPayOrderForm orderForm, IPayView iPayView);
    void requestUpgradePay(String ukName, UpgradeInfo upgradeInfo, boolean isAgent, Area area, int pickupType, UserAddress address, IPayView iPayView);
}
