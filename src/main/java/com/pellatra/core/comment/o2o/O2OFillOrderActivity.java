/*
 * Builds the order-confirmation screen for one store's cart. It loads the store, either from the
 * intent or by id. It lists the current cart, fetches voucher figures, and keeps a payable total
 * in step with the selected tab, the delivery cost and the voucher checkbox. Pressing pay builds a
 * GlobalReq; when vouchers are used, the payment password is checked first, then the order goes to
 * O2OConfirmOrderPresenter, whose reply either opens PayActivity or closes the screen. init must
 * run before any pricing or submit step, because it fills cartIds and creates the tab fragments.
 */
package com.pellatra.core.comment.o2o;

import android.customize.module.base.adapter.BaseFragmentPageAdapter;
import android.customize.module.base.arouter.ARouterUtils;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.BigDecimalUtils;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.widget.AutoHeightViewPager;
import com.android.common.widget.ScrollListView;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.pellatra.core.comment.AppConfig;
import com.pellatra.core.comment.CoreConstants;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.base.BaseFragment;
import com.pellatra.core.comment.bean.CheckPassword;
import com.pellatra.core.comment.bean.CreateStoreInfo;
import com.pellatra.core.comment.bean.O2OStoreConfig;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.o2o.cart.O2OShopCart;
import com.pellatra.core.comment.o2o.cart.O2OShopCartHelper;
import com.pellatra.core.comment.o2o.order.DistributionFragment;
import com.pellatra.core.comment.o2o.order.IntoStoreFragment;
import com.pellatra.core.comment.o2o.order.O2OConfirmOrderPresenter;
import com.pellatra.core.comment.o2o.order.O2OOrderGoodsShowAdapter;
import com.pellatra.core.comment.pay.PayActivity;
import com.pellatra.core.comment.pay.PayDialogUtil;
import com.pellatra.core.comment.store.GetStoreInfoPresenter;
import com.pellatra.core.comment.store.IGetStoreInfoView;
import com.pellatra.core.comment.user.CheckPasswordPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@Route(path = "/CoreComment/o2oFillOrder")
public class O2OFillOrderActivity extends BaseActivity
        implements O2OConfirmOrderPresenter.IO2OConfirmOrderView,
        IGetStoreInfoView,
        O2OExchangeInfoPresenter.IO2OExchangeInfo,
        IOkBaseView{

    @BindView(R2.id.tab_vp)
    AutoHeightViewPager mTabVp;
    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R2.id.lv_goods)
    ScrollListView mGoodsShow;
    @BindView(R2.id.remark)
    EditText mRemark;
    @BindView(R2.id.packing_price)
    TextView mPackingPrice;
    @BindView(R2.id.cb_use_exchange)
    CheckBox mCbUseExchange;
    @BindView(R2.id.remaining_points)
    TextView mExchangeNote;
    @BindView(R2.id.pay_total_price)
    TextView mPayTotalPrice;
    /**
     * Created in initTab; onVieClick reads its type and address when the first tab is selected.
     */
    DistributionFragment distributionF;
    private PayDialogUtil mPayDialogUtil;

    private CreateStoreInfo store;
    /**
     * The price fields start at zero, so refreshTotalPrice can add them before the store config or
     * a delivery quote arrives.
     */
    private BigDecimal deliveryPrice = new BigDecimal(0);
    private BigDecimal packingPrice = new BigDecimal(0);
    private BigDecimal storeCartGoodsTotalPrice = new BigDecimal(0);
    /**
     * Ids of every entry in the current store's cart, filled in init. It stays null if the helper
     * has no current cart, and it is sent as-is in both the voucher request and the order request.
     */
    private ArrayList<Long> cartIds;
    /**
     * True while the second (pick-up) tab is selected, which leaves the delivery price out of the
     * total.
     */
    private boolean intoStore;
    /**
     * Last computed payable amount, passed to PayActivity as final_pay_price.
     */
    private BigDecimal payTotalPrice = new BigDecimal(0);
    /**
     * Rebuilt on each pay press and kept so the order can still be sent after the password check
     * returns.
     */
    private GlobalReq req;
    /**
     * Null until the voucher request succeeds; refreshTotalPrice reads it only while the checkbox
     * is checked.
     */
    private O2OExchangeInfo exchangeInfo;
    /**
     * Voucher amount the order takes, equal to goods price times rate, rounded half-up to 2
     * places.
     */
    private BigDecimal exchangeTotalPrice = BigDecimal.ZERO;

    @Override
    public int onLayoutId() {
        return R.layout.activity_o2o_fill_order;
    }


    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_fill_order);
        // An entered password shows loading and is checked; onResult then places the order only if
        // the source equals CheckPasswordPresenter's simple name.
        mPayDialogUtil = new PayDialogUtil(this, dialogUtils,new PayDialogUtil.DialogPayResult() {
            @Override
            public void dialogPayOk(String password) {
                showLoading();
                CheckPassword checkPassword = new CheckPassword();
                checkPassword.setPassword(password);
                new CheckPasswordPresenter(O2OFillOrderActivity.this).request(checkPassword);
            }

            @Override
            public void dialogPayFail(String msg) {
                ShowInfo(msg);
            }
        });
        mGoodsShow.setFocusable(false);
        // A full store object wins over a bare id; with neither, nothing is loaded and the screen
        // stays empty.
        store = (CreateStoreInfo) getIntent().getSerializableExtra("store");
        long store_id = getIntent().getLongExtra("store_id", -1);
        if (store != null) {
            //已传入店铺信息，直接初始化
            init();
        } else if (store_id != -1) {
            //只有店铺id，重新请求店铺信息
            requestStoreInfo(store_id);
        }
    }

    private void init() {
        if (store != null) {
            O2OShopCartHelper helper = O2OShopCartHelper.getInstance();
            // Only the current store's cart is read; if it is null, cartIds stays null and no
            // goods list is shown.
            LongSparseArray<O2OShopCart> currentStoreCart = helper.getCurrentStoreCart();
            if (currentStoreCart != null) {
                List<O2OShopCart> shopCartList = new ArrayList<>();
                cartIds = new ArrayList<>();
                for (int i = 0; i < currentStoreCart.size(); i++) {
                    O2OShopCart shopCart = currentStoreCart.valueAt(i);
                    shopCartList.add(shopCart);
                    //收集id
                    cartIds.add(shopCart.getId());
                }
                mGoodsShow.setAdapter(new O2OOrderGoodsShowAdapter(this, shopCartList));
            }
            // The goods total comes from the helper, not from summing shopCartList.
            storeCartGoodsTotalPrice = helper.getStoreCartPriceById();
            initTab();
            O2OStoreConfig o2OStoreConfig = store.getO2oConfig();
            if (o2OStoreConfig != null) {
                packingPrice = o2OStoreConfig.getPackagePrice();
                deliveryPrice = o2OStoreConfig.getDeliveryPrice();
                mPackingPrice.setText(StringFormatUtils.xmlStrFormat(String.valueOf(packingPrice), R.string.param_packing_price));
                // The total is computed here only when the store has a config; otherwise the total
                // text is not set at this point.
                refreshTotalPrice();
            }
            // Sent after cartIds is filled, because the request carries those ids.
            requestExchangeInfo();
        }
    }

    private void requestExchangeInfo() {
        GlobalReq globalReq = new GlobalReq();
        globalReq.carts = cartIds;
        new O2OExchangeInfoPresenter(this).request(globalReq);
    }

    @Override
    public void onO2OExchangeInfo(final O2OExchangeInfo o2OExchangeInfo) {
        //可以换的金额大于0的时候才显示使用兑换券
        this.exchangeInfo = o2OExchangeInfo;
        // The voucher UI and its listener appear only when the goods voucher price is above zero;
        // otherwise the checkbox is left as it is.
        if (BigDecimalUtils.V1GreaterThanV2(o2OExchangeInfo.getGoodsExchangePrice(), new BigDecimal(0))) {
            mCbUseExchange.setVisibility(View.VISIBLE);
            mExchangeNote.setVisibility(View.VISIBLE);
            //占用的兑换券
            exchangeTotalPrice = o2OExchangeInfo.getGoodsExchangePrice().multiply(o2OExchangeInfo.getPayExchangeRate())
                    .setScale(2, BigDecimal.ROUND_HALF_UP);
            StringBuilder builder = new StringBuilder();
            builder.append("使用").append(String.valueOf(exchangeTotalPrice)).append("兑换券抵扣");
            //手续费
            BigDecimal decimal = o2OExchangeInfo.getPayExchangeRate().subtract(new BigDecimal(1));
            if (BigDecimalUtils.V1GreaterThanV2(decimal, BigDecimal.ZERO)) {
                builder.append("(含").append(String.valueOf(decimal.multiply(new BigDecimal(100)))).append("%手续费)");
            }
            mCbUseExchange.setText(builder.toString());
            mExchangeNote.setText("可用" + o2OExchangeInfo.getUserExchange() + "兑换券");
            // Checking is refused and undone when the balance is below exchangeTotalPrice, for
            // example 8 available against 10.50 needed. setChecked(false) fires this listener
            // again with false, which recomputes the total.
            mCbUseExchange.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked ) {
                    if (BigDecimalUtils.V1LessThanV2(o2OExchangeInfo.getUserExchange(), exchangeTotalPrice)) {
                        ShowInfo("兑换券不足");
                        mCbUseExchange.setChecked(false);
                        return;
                    }
                }
                refreshTotalPrice();
            });

        }
    }

    @Override
    public void onO2OExchangeInfoFail(String msg) {
        ShowInfo(msg);
    }

    /**
     * Total = goods + packing, plus delivery unless pick-up, minus the goods voucher price when
     * checked. Example: 50 + 2 + 5 − 10 = 47. The price subtracted is the unscaled goods price,
     * not exchangeTotalPrice.
     */
    private void refreshTotalPrice() {
        payTotalPrice = storeCartGoodsTotalPrice.add(packingPrice);
        if (!intoStore) {
            payTotalPrice = payTotalPrice.add(deliveryPrice);
        }
        if (mCbUseExchange.isChecked()) {
            payTotalPrice = payTotalPrice.subtract(exchangeInfo.getGoodsExchangePrice());
        }
        mPayTotalPrice.setText(StringFormatUtils.xmlStrFormat(String.valueOf(payTotalPrice), R.string.param_actually_price));
    }

    private void initTab() {
        // The delivery fragment gets the store, cart ids and goods total, and reports delivery
        // cost changes back through the listener below.
        distributionF = DistributionFragment.newInstance(store,cartIds,storeCartGoodsTotalPrice);
        distributionF.setDeliveryCostListener(deliveryPrice->{
            this.deliveryPrice = deliveryPrice;
            refreshTotalPrice();
        });
        IntoStoreFragment intoStoreF = IntoStoreFragment.newInstance(store);
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(distributionF);
        fragments.add(intoStoreF);
        // Index 0 is delivery and 1 is pick-up; onPageSelected and onVieClick both depend on this
        // order.
        mTabVp.setAdapter(new BaseFragmentPageAdapter(getSupportFragmentManager(), fragments));
        mTabLayout.setupWithViewPager(mTabVp);
        mTabVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Asks the auto-height pager to measure again for the newly shown page.
                mTabVp.requestLayout();
                intoStore = position != 0;
                refreshTotalPrice();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R2.id.to_pay)
    void onVieClick(View v) {
        // Ignored until the store has loaded, because distributionF and cartIds are created in
        // init.
        if (store == null) {
            return;
        }
        req = new GlobalReq();
        int index = mTabLayout.getSelectedTabPosition();
        if (index == 0) {
            //配送
            if (!distributionF.checkData()) {
                return;
            }
            req.sendType = distributionF.getType().value;
            req.userAddressId = distributionF.getAddress().getId();
        } else {
            //自取
            req.sendType = DistributionType.INTO_STORE.value;
        }
        String remark = mRemark.getText().toString();
        req.carts = cartIds;
        req.channel = 3;
        if (!TextUtils.isEmpty(remark)) {
            req.remark = remark;
        }
        // A fresh random UUID on every pay press.
        req.uuid = UUID.randomUUID().toString();
        req.useExchange = mCbUseExchange.isChecked();
        // With vouchers, the password dialog shows exchangeTotalPrice, and the order is sent from
        // onResult instead of here.
        if (mCbUseExchange.isChecked()) {
            //弹密码框
            mPayDialogUtil.show(null,
                    StringFormatUtils.xmlStrFormat(String.valueOf(exchangeTotalPrice), R.string.param_use_integral_x,R.color.orange));
        } else {
            //下单
            requestDownOrder();
        }

    }

    /**
     * Hides loading and shows msg in every case; only a successful result from the password check
     * goes on to place the order.
     */
    @Override
    public void onResult(String source, String msg, boolean isOk) {
        hideLoading();
        ShowInfo(msg);
        if (isOk) {
            if (CheckPasswordPresenter.class.getSimpleName().equals(source)) {
                requestDownOrder();
            }
        }
    }

    private void requestDownOrder() {
        showLoading();
        O2OConfirmOrderPresenter presenter = new O2OConfirmOrderPresenter(this);
        presenter.request(req);
    }

    /**
     * Sends the payTotalPrice last shown on screen, together with the order number.
     */
    private void toPay(String orderNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("final_pay_price", payTotalPrice.toString());
        bundle.putBoolean("o2o_pay", true);
        bundle.putString("order_number", orderNumber);
        UIUtils.openActivity(this, PayActivity.class, bundle);
    }

    @Override
    public void onConfirmOrder(String orderNumber, int status) {
        hideLoading();
        // WAIT_STORE_DEAL means the order needs no payment step, so it skips the pay screen. It
        // opens the order center only when the version type is VERSION_TYPE_STORE.
        if (status == O2OOrderStates.WAIT_STORE_DEAL) {
            ShowInfo("下单成功");
            Bundle bundle = new Bundle();
            bundle.putInt("tab_index", 0);
            bundle.putInt("inner_tab_index", 1);
            if (AppConfig.getVersionType() == AppConfig.VERSION_TYPE_STORE) {
                ARouterUtils.navigation("/StoreClient/o2oOrderCenter", bundle);
            }
        } else {
            toPay(orderNumber);
        }
        // Both branches set the refresh result and close this screen.
        setResult(CoreConstants.ResultCode.refresh);
        finish();


    }

    @Override
    public void onConfirmOrderFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    private void requestStoreInfo(long id) {
        // Loading is hidden again in onStoreInfo or onStoreInfoErr.
        showLoading();
        GetStoreInfoPresenter presenter = new GetStoreInfoPresenter(this);
        presenter.request(String.valueOf(id));
    }

    @Override
    public void onStoreInfo(CreateStoreInfo store) {
        hideLoading();
        this.store = store;
        // init checks for null, so a null store leaves the screen empty.
        init();
    }

    @Override
    public void onStoreInfoErr(String msg) {
        hideLoading();
        ShowInfo(msg);
    }
}
