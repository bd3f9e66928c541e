/*
 * Order detail screen that reads an order number and a boolean_value flag from its intent and
 * requests the order through the detail presenter behind a loading indicator. It then fills the
 * fee, time, delivery, goods, address, exchange and voucher sections from the returned form. The
 * loaded form is kept so the call-store, call-rider and logistics buttons can act on it later. The
 * flag switches the fee area: when true it shows the voucher fee, voucher total and exchange-use
 * rows; when false it shows the rider tip row.
 */
package com.pellatra.core.comment.o2o.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.ExtraAppUtils;
import com.android.common.utils.StringFormatUtils;
import com.android.common.widget.ScrollListView;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.UserAddress;
import com.pellatra.core.comment.o2o.DistributionType;
import com.pellatra.core.comment.view.SettingCenterItem;
import com.pellatra.core.comment.web.AgentWebActivity;

import java.math.BigDecimal;

@Route(path = "/CoreComment/o2oOrderDetail")
public class O2OOrderDetailActivity extends BaseActivity implements O2OOrderDetailPresenter.IO2OOrderDetailView {
    @BindView(R2.id.order_state)
    SettingCenterItem mOrderState;
    @BindView(R2.id.store_name)
    TextView mStoreName;
    @BindView(R2.id.distribution_fee)
    TextView mDistributionFee;
    @BindView(R2.id.packing_fee)
    TextView mPackingFee;
    @BindView(R2.id.total_price)
    TextView mTotalPrice;
    @BindView(R2.id.order_number)
    TextView mOrderNumber;
    @BindView(R2.id.add_time)
    TextView mAddTime;
    @BindView(R2.id.rider_tip_layout)
    LinearLayout mRiderTipLayout;
    @BindView(R2.id.rider_tip_fee)
    TextView mRiderTipFee;
    @BindView(R2.id.rider_name_des)
    TextView mRiderNameDes;
    @BindView(R2.id.rider_name)
    TextView mRiderName;
    @BindView(R2.id.goods_v_list)
    ScrollListView mGoodsLv;
    @BindView(R2.id.address_root)
    LinearLayout mAddressRoot;
    @BindView(R2.id.receive_name)
    TextView mReceiveName;
    @BindView(R2.id.phone)
    TextView mPhone;
    @BindView(R2.id.address)
    TextView mAddress;
    @BindView(R2.id.pay_order_number_layout)
    LinearLayout mPayOrderNumberLayout;
    @BindView(R2.id.pay_order_number)
    TextView mPayOrderNumber;

    @BindView(R2.id.exchange_layout)
    LinearLayout mExchangeLayout;
    @BindView(R2.id.exchange_price)
    TextView mExchangePrice;
    @BindView(R2.id.exchange_use_layout)
    LinearLayout mExchangeUseLayout;
    @BindView(R2.id.exchange_use_price)
    TextView mExchangeUsePrice;
    @BindView(R2.id.voucher_poundage_root)
    LinearLayout mVoucherPoundageRoot;
    @BindView(R2.id.voucher_poundage)
    TextView mVoucherPoundage;
    @BindView(R2.id.used_voucher_root)
    LinearLayout mUsedVoucherRoot;
    @BindView(R2.id.used_voucher)
    TextView mUsedVoucher;

    @BindView(R2.id.mail_logistics_layout)
    View mMailLogisticsLayout;
    @BindView(R2.id.logistics_company)
    TextView mLogisticsCompany;
    @BindView(R2.id.logistics_number)
    TextView mLogisticsNumber;

    @BindView(R2.id.distribution_type)
    TextView mDistributionType;
    @BindView(R2.id.call_rider)
    TextView mCallRider;

    /**
     * Read once before the request is sent, so it is fixed by the time onO2OOrderDetail uses it.
     */
    private boolean isUserCheck;
    /**
     * Null until the detail arrives, and it stays null after a failure, so the call buttons return
     * early in that state.
     */
    private O2OOrderForm orderform;

    @Override
    public int onLayoutId() {
        return R.layout.activity_o2o_order_detail;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_order_details);
        isUserCheck = getIntent().getBooleanExtra("boolean_value",false);
        showLoading();
        // The loading indicator shown here is hidden by both the success and failure callbacks.
        new O2OOrderDetailPresenter(this).request(getIntent().getStringExtra("order_number"));
    }

    @OnClick({R2.id.call_phone, R2.id.call_rider, R2.id.check_logistics_info})
    void onViewClick(View v) {
        int viewID = v.getId();
        if (viewID == R.id.call_phone) {
            // Nothing happens if the order is not loaded or the store has no phone. Otherwise a
            // confirm dialog shows the number, and the dial intent starts only when it is
            // accepted.
            if (orderform == null || TextUtils.isEmpty(orderform.getStorePhone()))
                return;
            showDialog(view -> startActivity(ExtraAppUtils.callPhone(orderform.getStorePhone())), "呼叫商家：" + orderform.getStorePhone());
        } else if (viewID == R.id.call_rider) {
            if (orderform == null || TextUtils.isEmpty(orderform.getHorsemanPhone()))
                return;
            showDialog(view -> startActivity(ExtraAppUtils.callPhone(orderform.getHorsemanPhone())), "呼叫骑手：" + orderform.getHorsemanPhone());
        }else if (viewID == R.id.check_logistics_info){
            // The tracking page is addressed by the carrier code and the shipment number, two of
            // the values the mail branch requires before it shows the logistics block.
            AgentWebActivity.open(this, "", "https://m.kuaidi100.com/index_all.html?type="
                    + orderform.getShipCompany()
                    + "&postid=" + orderform.getShipCode());
        }
    }

    @Override
    public void onO2OOrderDetail(O2OOrderForm orderform) {
        hideLoading();
        // Saved before the views are filled, so the click handlers act on the same form shown on
        // screen.
        this.orderform = orderform;
        mOrderState.setScTitle(orderform.showOrderState(true));
        mStoreName.setText(orderform.getStoreName());
        mDistributionFee.setText(StringFormatUtils.xmlStrFormat(orderform.getShipPrice().toString(),R.string.param_price));
        mPackingFee.setText(StringFormatUtils.xmlStrFormat(orderform.getPackagePrice().toString(),R.string.param_price));
        mTotalPrice.setText(StringFormatUtils.xmlStrFormat(orderform.getTotalPrice().toString(),R.string.param_pay_price));


        mOrderNumber.setText(String.valueOf(orderform.getOrderNumber()));
        mAddTime.setText(orderform.getAddTime());
        // The pay order number row is shown only when the form carries one; nothing here hides it
        // again.
        if (orderform.getPayOrderNumber() != null) {
            mPayOrderNumberLayout.setVisibility(View.VISIBLE);
            mPayOrderNumber.setText(String.valueOf(orderform.getPayOrderNumber()));
        }
        // The delivery type decides which optional rows appear. Rider delivery shows the call
        // button when a rider phone exists and the rider name when one is set. Mail delivery shows
        // carrier and tracking number only when carrier name, carrier code and number are all
        // non-empty. Other types just show their name.
        Integer sendType = orderform.getSendType();
        if (sendType != null) {
            mDistributionType.setText(DistributionType.getName(sendType.intValue()));
            if (sendType.intValue() == DistributionType.RIDER.value) {
                if (!TextUtils.isEmpty(orderform.getHorsemanPhone()))
                    mCallRider.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(orderform.getHorsemanName())) {
                    mRiderNameDes.setVisibility(View.VISIBLE);
                    mRiderName.setVisibility(View.VISIBLE);
                    mRiderName.setText(orderform.getHorsemanName());
                }
            }else if (sendType.intValue() == DistributionType.MAIL.value){
                String company = orderform.getShipCompany();
                String companyName = orderform.getShipName();
                String code = orderform.getShipCode();
                if (!TextUtils.isEmpty(companyName)
                        && !TextUtils.isEmpty(company)
                        && !TextUtils.isEmpty(code)){

                    mMailLogisticsLayout.setVisibility(View.VISIBLE);
                    mLogisticsCompany.setText(companyName);
                    mLogisticsNumber.setText(code);
                }
            }
        }
        mGoodsLv.setAdapter(new O2OOrderDetailGoodsAdapter(this, orderform.getItems()));
        refreshAddress(orderform.getAddress());
        // The deducted goods amount is shown with the subtract format in both modes, and the
        // exchange-use price only in flag mode.
        if (orderform.getUseExchange()) {
            mExchangeLayout.setVisibility(View.VISIBLE);
            mExchangePrice.setText(StringFormatUtils.xmlStrFormat(orderform.getGoodsExchangePrice().toString(),R.string.param_subtract));
            if (isUserCheck){
                mExchangeUseLayout.setVisibility(View.VISIBLE);
                mExchangeUsePrice.setText(String.valueOf(orderform.getExchangePrice()));
            }
        }

        // In flag mode, each voucher row is shown only if its amount is non-null; otherwise the
        // rider tip row is always shown with the price format.
        if (isUserCheck){
            BigDecimal couponServicePrice = orderform.getCouponServicePrice();
            if (couponServicePrice != null){
                mVoucherPoundageRoot.setVisibility(View.VISIBLE);
                mVoucherPoundage.setText(String.valueOf(couponServicePrice));
            }
            BigDecimal couponTotalPrice = orderform.getCouponTotalPrice();
            if (couponTotalPrice != null){
                mUsedVoucherRoot.setVisibility(View.VISIBLE);
                mUsedVoucher.setText(String.valueOf(couponTotalPrice));
            }
        }else {
            mRiderTipLayout.setVisibility(View.VISIBLE);
            mRiderTipFee.setText(StringFormatUtils.xmlStrFormat(String.valueOf(orderform.getHorsemanTip()), R.string.param_price));
        }
    }

    /**
     * A null address hides the whole receiver block. Otherwise area info and street are joined
     * with no separator, so area "Center District" and "12 Elm Road" display as "Center District12
     * Elm Road".
     */
    private void refreshAddress(UserAddress address) {
        if (address != null) {
            mReceiveName.setText(address.getUserName());
            mPhone.setText(address.getPhone());
            mAddress.setText(address.getAreaInfo() + address.getAddress());
        } else {
            mAddressRoot.setVisibility(View.GONE);
        }
    }

    /**
     * On failure the screen keeps its empty layout and only reports the message.
     */
    @Override
    public void onO2OOrderDetailFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

}
