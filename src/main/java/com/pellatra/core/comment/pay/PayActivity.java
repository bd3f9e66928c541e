/*
 * Runs the payment screen: it reads the amount and the kind of payment (upgrade, O2O, single order
 * or order list) from the intent, lets the user pick one payment method, and submits it. Balance
 * pay first asks for a password through PayDialogUtil, and the check reports to onResult, which
 * then calls payCommit; the other methods call payCommit directly. payCommit sends the request
 * through IPayService or O2OPayPresenter, and the reply arrives at onPayCode or onPayMsg.
 * onPayCode either finishes a balance payment or hands the returned string to
 * ThirdPartyPaymentUtils, whose success, fail and cancel callbacks close the screen. The checked
 * state of the four PayStyleView fields is the shared state that every step reads.
 */
package com.pellatra.core.comment.pay;

import android.content.Intent;
import android.customize.module.base.arouter.ARouterUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.BigDecimalUtils;
import com.android.common.utils.StringFormatUtils;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.pellatra.core.comment.AppConfig;
import com.pellatra.core.comment.CoreConstants;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.arouter.service.IPayService;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.Area;
import com.pellatra.core.comment.bean.CheckPassword;
import com.pellatra.core.comment.bean.UpgradeInfo;
import com.pellatra.core.comment.bean.UserAddress;
import com.pellatra.core.comment.bean.UserWallet;
import com.pellatra.core.comment.broad.BroadCastManage;
import com.pellatra.core.comment.o2o.order.O2OPayPresenter;
import com.pellatra.core.comment.user.CheckPasswordPresenter;
import com.pellatra.core.comment.view.PayStyleView;
import com.pellatra.core.comment.wallet.UserWalletPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Reached through the router path; callers put the kind flags, final_pay_price and kind-specific
 * extras into the intent that initData and payCommit read.
 */
@Route(path = "/CoreComment/confirmPay")
public class PayActivity extends BaseActivity implements IPayView,
    ThirdPartyPaymentUtils.ThirdPartPayResult,
    UserWalletPresenter.IUserWalletView, PayDialogUtil.DialogPayResult, IOkBaseView {

    @BindView(R.id.bt_pay_commit)
    Button mBtCommit;
    @BindView(R.id.bt_pay_commit_2)
    Button mBtCommit2;
    @BindView(R.id.payTotal)
    TextView mTvMoney;//支付金额总价
    @BindView(R.id.should_pay_price)
    TextView mShouldPay;//应支付金额
    @BindView(R.id.psv_pay_unionpay)
    PayStyleView mUnionPay;//银联支付
    @BindView(R.id.psv_pay_wxpay)
    PayStyleView mWxPay;//微信支付
    @BindView(R.id.psv_recharge_alipay)
    PayStyleView mAliPay;//阿里支付
    @BindView(R.id.psv_pay_balance_pay)
    PayStyleView mBalancePay;//余额支付
    private boolean onlyPay = false; // 是否仅仅支付
    private boolean servicePay = false; // 是否服务中心支付
    /**
     * Set from the store_pay extra and handled like servicePay as an upgrade payment, but sent
     * without area, pickup type or address.
     */
    private boolean storePay = false;
    /**
     * Order ids for the list payment; filled only when no other kind applies and onlyPay is false,
     * so it stays null otherwise.
     */
    private List<Long> ids;
    private ThirdPartyPaymentUtils paymentUtils;
    /**
     * Placeholder until initData replaces it with final_pay_price; every displayed and charged
     * amount is taken from it.
     */
    private BigDecimal finalPayPrice = new BigDecimal("0.00");
    /**
     * Stays zero until onWallet runs, so before the wallet reply arrives any positive price makes
     * balance pay report insufficient funds.
     */
    private BigDecimal mVouchers = BigDecimal.ZERO;  // 当前剩余消费券
    private boolean o2oPay = false;
    /**
     * Order number for O2O pay, read in initData and sent alone by onPayMethod.
     */
    private String o2oOrderNumber;
    /**
     * May be null; payCommit and onPayMethod check for that before calling it.
     */
    IPayService iPayService;
    // 升级信息
    private UpgradeInfo mUpgradeInfo;
    /**
     * From the refresh_user_info extra; on success it makes onPaySuccess send the upgrade
     * broadcast even without upgrade info.
     */
    boolean needRefreshUserInfo;
    private PayDialogUtil mPayDialogUtil;


    @Override
    public int onLayoutId() {
        return R.layout.activity_orderpay;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // paymentUtils is created before any payment can start because onPayCode and
        // onActivityResult use it; onSubDestroy releases it.
        paymentUtils = new ThirdPartyPaymentUtils(this, this);
        paymentUtils.registerWxBroadcast();
        // The four kind flags must be read before initData, which branches on them; servicePay or
        // storePay takes precedence over o2oPay, which takes precedence over the plain order path.
        onlyPay = getIntent().getBooleanExtra("onlyPay", false);
        servicePay = getIntent().getBooleanExtra("service_pay", false);
        storePay = getIntent().getBooleanExtra("store_pay", false);
        o2oPay = getIntent().getBooleanExtra("o2o_pay", false);
        mPayDialogUtil = new PayDialogUtil(this, dialogUtils, this);
        iPayService = (IPayService) ARouterUtils.provide("/StoreClient/payService");
        initData();
    }

    @Override
    public void onSubDestroy() {
        // The null check covers a destroy that happens before initSuccessView has run.
        if (paymentUtils != null) paymentUtils.destroy();
    }

    private void initData() {
        setBaseTitle("支付");
        mUnionPay.setImage(R.drawable.pay_img_union);
        mBalancePay.setImage(R.drawable.pay_img_balance);
        mWxPay.setImage(R.drawable.pay_img_wx);

        // Union pay is hidden on every path; balance pay is made visible below only for O2O and
        // order payments.
        mUnionPay.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        // final_pay_price is required: a missing or non-numeric string makes the BigDecimal
        // constructor throw. Example: "12.50" becomes 12.50 and is shown as the total.
        finalPayPrice = new BigDecimal(bundle.getString("final_pay_price"));
        needRefreshUserInfo = bundle.getBoolean("refresh_user_info", false);

        if (servicePay || storePay) {
            // 升级支付无需额外数据
        } else if (o2oPay) {
            mBalancePay.setVisibility(View.VISIBLE);
            o2oOrderNumber = bundle.getString("order_number");
        } else {
            mBalancePay.setVisibility(View.VISIBLE);
            if (!onlyPay) {
                ids = new ArrayList<>();
                // Ids arrive as strings and are parsed to Long; a non-numeric entry throws
                // NumberFormatException, and a missing list leaves ids empty.
                ArrayList<String> stringArrayList = bundle.getStringArrayList("pay_ids");
                if (stringArrayList != null) {
                    for (String id : stringArrayList)
                        ids.add(Long.parseLong(id));
                }
            }
        }

        mTvMoney.setText(StringFormatUtils.xmlStrFormat(String.valueOf(finalPayPrice), R.string.param_price));
        // Shows the full price first, since no method is selected yet.
        refreshShowShouldPay(false);
        // The wallet request is asynchronous; its reply lands in onWallet.
        refreshWallet();
    }

    // 刷新显示应付金额
    private void refreshShowShouldPay(boolean isBalancePay) {
        // Only the O2O balance case goes through getO2oFinalVouchers; for example a plain order of
        // 12.50 with balance pay still shows ¥12.50.
        BigDecimal price = finalPayPrice;
        if (isBalancePay && o2oPay) {
            price = getO2oFinalVouchers(price);
        }
        mShouldPay.setText(StringFormatUtils.xmlStrFormat("¥" + price, R.string.param_should_pay_price, R.color.orange));
    }

    private void refreshWallet() {
        UserWalletPresenter walletPresenter = new UserWalletPresenter(this);
        walletPresenter.request(null);
    }

    @Override
    public void onWallet(UserWallet wallet) {
        // Stored for the balance check in onPayChangeClick; the label shows the same amount.
        mVouchers = wallet.getCurrentEnableIntegral();
        mBalancePay.setName(StringFormatUtils.xmlStrFormat(String.valueOf(wallet.getCurrentEnableIntegral()),
            R.string.param_the_remaining_x_consumption_voucher, R.color.text_price_color));
    }

    @Override
    public void onWalletFail(String msg) {

    }

    @OnClick({R.id.psv_pay_unionpay, R.id.psv_pay_wxpay, R.id.psv_recharge_alipay, R.id.psv_pay_balance_pay})
    void onPayChangeClick(View view){

        // The second button's text is built as the method name followed by the formatted full
        // price.
        StringBuilder pay_str = new StringBuilder();
        BigDecimal price = finalPayPrice;

        int viewId = view.getId();
        if (viewId == R.id.psv_pay_unionpay) {
            setAllNotChecked();
            mUnionPay.setChecked(true);
            pay_str.append("银联支付");
            refreshShowShouldPay(false);

        } else if (viewId == R.id.psv_pay_wxpay) {
            setAllNotChecked();
            mWxPay.setChecked(true);
            pay_str.append("微信支付");
            refreshShowShouldPay(false);

        } else if (viewId == R.id.psv_recharge_alipay) {
            setAllNotChecked();
            mAliPay.setChecked(true);
            pay_str.append("支付宝支付");
            refreshShowShouldPay(false);

        } else if (viewId == R.id.psv_pay_balance_pay) {
            // Example: vouchers 10.00 and price 12.50 compare as less, so the toast shows and the
            // method returns before setAllNotChecked; the earlier selection and the button text
            // stay as they were.
            if (BigDecimalUtils.V1LessThanV2(mVouchers, price)) {
                ShowInfo("余额不足");
                refreshShowShouldPay(false);
                return;
            }
            setAllNotChecked();
            mBalancePay.setChecked(true);
            pay_str.append("消费券支付");
            refreshShowShouldPay(true);

        } else {
            ShowInfo("支付正在开发中，敬请期待");
        }

        // The price appended is always finalPayPrice, not the O2O-adjusted amount used for the
        // should-pay label.
        pay_str.append(StringFormatUtils.xmlStrFormat(String.valueOf(price), R.string.param_price).toString()).append("");
        mBtCommit2.setText(pay_str.toString());
    }

    @OnClick({R.id.bt_pay_commit, R.id.bt_pay_commit_2})
    void onConfirmPay(View view) {
        // Balance pay must pass the password dialog first; the amount shown there uses the same
        // O2O adjustment as the should-pay label.
        if (mBalancePay.isChecked()) {
            BigDecimal price = o2oPay ? getO2oFinalVouchers(finalPayPrice) : finalPayPrice;
            mPayDialogUtil.show(price);
        } else {
            payCommit();
        }
    }

    /**
     * 支付密码回调
     *
     * @param password
     */
    @Override
    public void dialogPayOk(String password) {
        // Loading stays shown until onResult hides it.
        showLoading();
        CheckPassword checkPassword = new CheckPassword();
        checkPassword.setPassword(password);
        CheckPasswordPresenter passwordPresenter = new CheckPasswordPresenter(this);
        passwordPresenter.request(checkPassword);
    }

    /**
     * 支付密码输入失败
     *
     * @param msg
     */
    @Override
    public void dialogPayFail(String msg) {
        ShowInfo(msg);
    }

    /**
     * 支付密码校验回调
     *
     * @param code
     */
    @Override
    public void onResult(String flag, String method, boolean code) {
        // flag and method are not read; only code decides whether payment proceeds.
        hideLoading();
        if (code) {
            payCommit();
        } else {
            ShowInfo("密码错误");
        }
    }

    private void payCommit() {
        // Guards every path, including the password route, against having no method selected.
        if (!mWxPay.isChecked() && !mUnionPay.isChecked() && !mAliPay.isChecked() && !mBalancePay.isChecked()) {
            ShowInfo("请选择支付方式");
            return;
        }
        // Upgrade payments are tested before onlyPay, so an intent carrying both flags takes the
        // upgrade path.
        if (servicePay || storePay) {
            // Returns without a message or loading indicator when the service is unavailable.
            if (iPayService == null) {
                return;
            }
            // Kept in a field because onPaySuccess reads it to decide whether to broadcast the
            // upgrade change.
            mUpgradeInfo = (UpgradeInfo) getIntent().getSerializableExtra("upgrade_info");
            if (mUpgradeInfo == null) {
                ShowInfo("升级信息获取失败");
                return;
            }
            Area area = null;
            int pinkUpType = -1;
            UserAddress sAddress = null;
            // A store payment sends a null area, pickup type -1 and a null address; only service
            // pay reads these from the intent.
            if (servicePay) {
                area = (Area) getIntent().getSerializableExtra("area");
                pinkUpType = getIntent().getIntExtra("pickup_type", -1);
                sAddress = (UserAddress) getIntent().getSerializableExtra("address_data");
            }
            showLoading();
            // The reply comes back through this activity to onPayCode or onPayMsg.
            iPayService.requestUpgradePay(getPayTypeDescription(), mUpgradeInfo, servicePay, area, pinkUpType, sAddress, this);
        } else if (onlyPay) {
            // -1 is both the default for a missing extra and the marker for no order.
            long order = getIntent().getLongExtra("pay_order_id", -1);
            if (order == -1) {
                ShowInfo("订单获取失败");
                return;
            }
            List<Long> id = new ArrayList<>();
            id.add(order);
            onPayMethod(id);
        } else {
            // ids was filled in initData; O2O pay also reaches here, where onPayMethod uses the
            // order number instead.
            onPayMethod(ids);
        }
    }

    /**
     * 设置不选中
     */
    private void setAllNotChecked() {
        // Clearing all four before checking one keeps a single method selected, which payCommit,
        // getPayTypeDescription and onPayCode rely on.
        mUnionPay.setChecked(false);
        mWxPay.setChecked(false);
        mAliPay.setChecked(false);
        mBalancePay.setChecked(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked; any returned data is passed to the union pay
        // result handler.
        if (data == null) {
            return;
        }
        hideLoading();
        String msg = data.getExtras().getString("pay_result");
        paymentUtils.UnionPayResultHandle(msg);
    }

    /**
     * 跳转结果详情界面
     */
    private void switchToPayResultView(int status) {
        hideLoading();
        toastMsg(status);

        if (o2oPay) {
            // O2O支付后跳转到 O2O 订单页面
            Bundle bundle = new Bundle();
            // tab_index is 0 for every status; a status other than success, cancel or fail leaves
            // inner_tab_index unset.
            bundle.putInt("tab_index", 0);
            if (ThirdPartyPaymentUtils.PayResultTag.SUCCESS == status) {
                bundle.putInt("inner_tab_index", 1);
            } else if (ThirdPartyPaymentUtils.PayResultTag.CANCEL == status || ThirdPartyPaymentUtils.PayResultTag.FAIL == status) {
                bundle.putInt("inner_tab_index", 0);
            }
            // O2O navigation happens only for the store version type. Success opens inner tab 1,
            // cancel or failure opens inner tab 0.
            if (AppConfig.getVersionType() == AppConfig.VERSION_TYPE_STORE) {
                ARouterUtils.navigation("/StoreClient/o2oOrderCenter", bundle);
            }
        }

        // The screen closes whatever the status and version type.
        finish();
    }

    private void toastMsg(int status) {
        // An unmatched status leaves the message empty, and ShowInfo is still called with it.
        String msg = "";
        switch (status) {
            case ThirdPartyPaymentUtils.PayResultTag.SUCCESS:
                msg = "支付成功";
                break;
            case ThirdPartyPaymentUtils.PayResultTag.CANCEL:
                msg = "支付已取消";
                break;
            case ThirdPartyPaymentUtils.PayResultTag.FAIL:
                msg = "支付失败";
                break;
        }
        ShowInfo(msg);
    }

    /**
     * 按所选支付方式发起支付
     *
     * @param ids
     */
    private void onPayMethod(List<Long> ids) {
        showLoading();
        ToPayOrderForm form = new ToPayOrderForm();
        form.setPayType(getPayTypeDescription());
        // The channel is fixed at 3 for both O2O and order payments.
        form.setChannel(3);
        // O2O sends only the order number and ignores ids.
        if (o2oPay) {
            form.setOrderNumber(o2oOrderNumber);
            O2OPayPresenter payPresenter = new O2OPayPresenter(this);
            payPresenter.request(form);
            return;
        }
        form.setOrderNumbers(ids);
        // With no service the loading indicator is hidden and nothing else happens.
        if (iPayService != null) {
            iPayService.requestPay(form, this);
        } else {
            hideLoading();
        }
    }

    /**
     * 获取选择的支付方式名称
     *
     * @return
     */
    private String getPayTypeDescription() {
        // Empty when nothing is checked, though every caller runs after payCommit's selection
        // check; the tests run in the order Ali, union, WeChat, balance.
        String type = "";
        if (mAliPay.isChecked()) {
            type = PayType.ALI_PAY;
        } else if (mUnionPay.isChecked()) {
            type = PayType.UNION_PAY;
        } else if (mWxPay.isChecked()) {
            // The WeChat type differs between the store version type and the other version types.
            type = AppConfig.getVersionType() == AppConfig.VERSION_TYPE_STORE ?
                PayType.WX_PAY : PayType.WX_PAY_USER;
        } else if (mBalancePay.isChecked()) {
            type = PayType.BALANCE_PAY;
        }
        return type;
    }

    @Override
    public void onPayCode(String result) {
        // Balance pay completes without a payment SDK, so result is ignored. Non-O2O pay in the
        // store version type opens the mall order center before finishing with refreshOrder.
        if (mBalancePay.isChecked()) {
            hideLoading();
            if (!o2oPay) {
                Bundle bundle = new Bundle();
                bundle.putInt("orderKey", 20);
                if (AppConfig.getVersionType() == AppConfig.VERSION_TYPE_STORE) {
                    ARouterUtils.navigation("/StoreClient/mall/orderCenter", bundle);
                }
            }
            setResult(CoreConstants.ResultCode.refreshOrder);
            finish();
            return;
        }
        // For the SDK methods, result is the string each SDK is started with; an empty one stops
        // here.
        if (TextUtils.isEmpty(result)) {
            hideLoading();
            ShowInfo("支付信息获取失败");
        } else {
            // Which SDK starts follows the checked method; its outcome comes back through the
            // ThirdPartPayResult callbacks.
            if (mUnionPay.isChecked()) {
                paymentUtils.awakenUnionPay(result);
            } else if (mAliPay.isChecked()) {
                paymentUtils.awakenAliPay(result);
            } else if (mWxPay.isChecked()) {
                paymentUtils.awakenWxPay(result);
            }
        }
    }

    @Override
    public void onPayMsg(String result) {
        // Reports the server message, or a generic failure when it is empty, and closes without
        // setting a result.
        hideLoading();
        ShowInfo(TextUtils.isEmpty(result) ? "支付失败" : result);
        finish();
    }

    @Override
    public void onPaySuccess() {
        // Upgrade payments and callers asking refresh_user_info also get the upgrade broadcast.
        // Every success returns refreshOrder.
        if (null != mUpgradeInfo || needRefreshUserInfo) {
            setResult(CoreConstants.ResultCode.refreshOrder);
            BroadCastManage broadcast = new BroadCastManage(this);
            broadcast.sendUpgradeChangeBroadcast();
        }
        setResult(CoreConstants.ResultCode.refreshOrder);
        switchToPayResultView(ThirdPartyPaymentUtils.PayResultTag.SUCCESS);
    }

    @Override
    public void onPayFail() {
        switchToPayResultView(ThirdPartyPaymentUtils.PayResultTag.FAIL);
    }

    @Override
    public void onPayCancel() {
        switchToPayResultView(ThirdPartyPaymentUtils.PayResultTag.CANCEL);
    }

    @Override
    public void onPayWillConfirm() {
        // Only a toast: loading stays and the screen stays open while confirmation is pending.
        Toast.makeText(this, "支付结果确认中", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void notInstalledWx() {
        // The screen stays open so another method can be chosen.
        hideLoading();
        ShowInfo("您的手机未安装微信");
    }

    @Override
    public void onPayFinally() {
        // Closes with refreshOrder whatever the payment outcome.
        hideLoading();
        setResult(CoreConstants.ResultCode.refreshOrder);
        finish();
    }

    /**
     * O2O消费券支付的应付金额
     *
     * @return 当前直接返回传入金额
     */
    BigDecimal getO2oFinalVouchers(BigDecimal price) {
        return price;
    }
}
