/*
 * Lets the buyer pick one store order's delivery method (seller, mail or rider) and a shipping
 * address, and reports the chosen method's cost to the host through IDeliveryCostListener.
 * Arguments from newInstance supply the store, cart ids and goods subtotal. initSuccessView
 * renders the fees and optional layouts, checks seller, and loads the default address. Each
 * accepted address triggers a rider freight forecast, whose result can switch the selection to
 * rider. The host reads getType and getAddress once checkData passes; the cost listener is called
 * without a null test, so the host sets it before any option is checked.
 */
package com.pellatra.core.comment.o2o.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.utils.BigDecimalUtils;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.widget.NestRadioGroup;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.pellatra.core.comment.CoreConstants;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.address.AddressActivity;
import com.pellatra.core.comment.address.DefaultAddressPresenter;
import com.pellatra.core.comment.base.BaseFragment;
import com.pellatra.core.comment.bean.CreateStoreInfo;
import com.pellatra.core.comment.bean.O2OStoreConfig;
import com.pellatra.core.comment.bean.UserAddress;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.o2o.DistributionType;
import com.pellatra.core.comment.o2o.dwd.DwdFreightForecastPresenter;
import com.pellatra.core.comment.o2o.dwd.RiderFee;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 订单配送方式
 */
public class DistributionFragment extends BaseFragment implements DefaultAddressPresenter.IDefaultAddressView,
                                                                     DwdFreightForecastPresenter.IFreightForecastView {

    @BindView(R2.id.no_address_des)
    TextView mNoDes;
    @BindView(R2.id.ll_address_info)
    LinearLayout mInfoRoot;
    @BindView(R2.id.tv_order_info_customer)
    TextView mReceiveName;
    @BindView(R2.id.tv_order_info_phone)
    TextView mPhone;
    @BindView(R2.id.tv_order_info_address)
    TextView mAddress;

    @BindView(R2.id.rider_layout)
    View mRiderLayout;
    @BindView(R2.id.type_mail_layout)
    View mMailLayout;
    @BindView(R2.id.rg_distribution)
    NestRadioGroup mDistributionRg;
    @BindView(R2.id.type_rider)
    RadioButton mTypeRiderRb;
    @BindView(R2.id.type_seller)
    RadioButton mTypeSellerRb;
    @BindView(R2.id.type_seller_fee)
    TextView mSellerFee;
    @BindView(R2.id.type_rider_fee)
    TextView mRiderFee;
    @BindView(R2.id.type_mail_fee)
    TextView mMailFee;

    private DefaultAddressPresenter defaultAddressPresenter;
    private DwdFreightForecastPresenter dwdFreightForecastPresenter;
    private IDeliveryCostListener iDeliveryCostListener;

    private CreateStoreInfo store;
    /**
     * Goods subtotal for this store's cart; it is added to the package price to decide whether
     * mail shipping is free.
     */
    private BigDecimal storeCartGoodsTotalPrice;
    /**店铺订单对应 cartId 集合*/
    private ArrayList<Long> cartIds;
    /**骑手配送费用*/
    private BigDecimal dwdRiderCost;
    /**
     * Starts as SELLER, matching the option checked at the end of initSuccessView.
     */
    private DistributionType type = DistributionType.SELLER;
    /**
     * Current shipping address; it stays null until the default or a picked address arrives, and
     * checkData rejects the order without it.
     */
    private UserAddress mAddressVo;


    /**
     * These bundle keys must match the ones read back in initSuccessView.
     */
    public static DistributionFragment newInstance(CreateStoreInfo store, ArrayList<Long> cartIds, BigDecimal price) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("store", store);
        bundle.putSerializable("cart_ids", cartIds);
        bundle.putSerializable("goods_price", price);

        DistributionFragment fragment = new DistributionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_distribution;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            store = (CreateStoreInfo) getArguments().getSerializable("store");
            cartIds = (ArrayList<Long>) getArguments().getSerializable("cart_ids");
            storeCartGoodsTotalPrice = (BigDecimal) getArguments().getSerializable("goods_price");
        }
        // Without store config, the fee texts and the mail and rider layouts are left as laid out.
        if (store != null && store.getO2oConfig() != null) {
            O2OStoreConfig config = store.getO2oConfig();
            // 初始化自营费用
            mSellerFee.setText(StringFormatUtils.xmlStrFormat(String.valueOf(config.getDeliveryPrice()), R.string.param_freight_fee));
            if (config.getAcceptPost()) {
                // 初始化邮寄
                mMailLayout.setVisibility(View.VISIBLE);
                String showMailStr;
                // Mail is free once the subtotal plus the package price reaches the minimum. With
                // subtotal 30, package 2 and minimum 49, 32 < 49, so the post price is shown with
                // the threshold; at subtotal 47 the sum equals 49 and "包邮" is shown. The same test
                // is repeated in the check listener below.
                if (BigDecimalUtils.V1LessThanV2(
                        storeCartGoodsTotalPrice.add(config.getPackagePrice()), config.getPostMinOrderPrice())
                ) {
                    showMailStr = StringFormatUtils.xmlStrFormat(
                            String.valueOf(config.getPostPrice()), R.string.param_freight_fee
                    ) + "(满" + config.getPostMinOrderPrice() + "包邮)";
                }else {
                    showMailStr = "包邮";
                }
                mMailFee.setText(showMailStr);
            }
            // The rider layout appears only when getOpenRiderDispatch() equals 2, the same value
            // requestFreightForecast checks.
            if (2 == config.getOpenRiderDispatch().intValue()) {
                // 显示骑手配送
                mRiderLayout.setVisibility(View.VISIBLE);
            }
        }
        // 监听配送方式
        mDistributionRg.setOnCheckedChangeListener((group, checkedId) -> {
            // Each branch sets type and a cost, with free mail reporting ZERO. A null cost means
            // no usable price, and seller is then re-checked instead of reporting anything.
            BigDecimal costPrice = BigDecimal.ZERO;
            if (checkedId == R.id.type_mail) {
                this.type = DistributionType.MAIL;
                O2OStoreConfig o2OStoreConfig = this.store.getO2oConfig();
                if (BigDecimalUtils.V1LessThanV2(
                        this.storeCartGoodsTotalPrice.add(o2OStoreConfig.getPackagePrice()),
                        o2OStoreConfig.getPostMinOrderPrice())
                ) {
                    costPrice = this.store.getO2oConfig().getPostPrice();
                }
            } else if (checkedId == R.id.type_seller) {
                this.type = DistributionType.SELLER;
                if (this.store != null && this.store.getO2oConfig() != null) {
                    costPrice = this.store.getO2oConfig().getDeliveryPrice();
                }
            } else if (checkedId == R.id.type_rider) {
                this.type = DistributionType.RIDER;
                // Without a forecast yet, a request starts and seller is re-checked meanwhile;
                // onFreightForecast checks rider again once a price arrives.
                costPrice = this.dwdRiderCost;
                if (this.dwdRiderCost == null) {
                    this.requestFreightForecast();
                }
            }
            if (costPrice == null) {
                this.mTypeSellerRb.setChecked(true);
            } else {
                this.iDeliveryCostListener.onDeliveryCostChange(costPrice);
            }
        });
        // Checking seller here runs the listener above, reporting the seller fee before the
        // default address has loaded.
        mTypeSellerRb.setChecked(true);
        this.requestDefaultAddress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return, the address is reloaded only when the current one reports getIsChecked();
        // picker results are handled separately in onActivityResult.
        if (this.mAddressVo != null && this.mAddressVo.getIsChecked()) {
            this.requestDefaultAddress();
        }
    }

    private void requestDefaultAddress() {
        // The presenter is created on first use, and a request already in flight blocks another,
        // so init and onResume do not stack calls.
        if (defaultAddressPresenter == null) {
            defaultAddressPresenter = new DefaultAddressPresenter(this);
        }
        if (!defaultAddressPresenter.isLoading()) {
            defaultAddressPresenter.request(null);
        }
    }

    @Override
    public void onDefaultAddress(UserAddress address) {
        // An address is accepted only with an id and both coordinates, because the forecast sends
        // the id and checkData parses the coordinates. Otherwise the empty prompt shows and
        // mAddressVo keeps its previous value.
        if (address != null && address.getId() != null && !TextUtils.isEmpty(address.getLatitude()) && !TextUtils.isEmpty(address.getLongitude())) {
            this.refreshAddress(address);
        } else {
            mNoDes.setVisibility(View.VISIBLE);
            mInfoRoot.setVisibility(View.INVISIBLE);
            mRiderFee.setText("请先选择收货地址");
        }
    }

    @SuppressLint("SetTextI18n")
    private void refreshAddress(UserAddress vo) {
        // Stored even when null, so clearing from the picker makes checkData fail until a new
        // address is chosen.
        this.mAddressVo = vo;
        if (vo != null) {
            mNoDes.setVisibility(View.GONE);
            mInfoRoot.setVisibility(View.VISIBLE);
            mReceiveName.setText(vo.getUserName());
            mPhone.setText(vo.getPhone());
            mAddress.setText(vo.getAreaInfo() + vo.getAddress());
            // Each accepted address asks for a fresh rider forecast keyed by its id.
            this.requestFreightForecast();
        } else {
            mNoDes.setVisibility(View.VISIBLE);
            mInfoRoot.setVisibility(View.INVISIBLE);
            mRiderFee.setText("请先选择收货地址");
        }
    }

    @OnClick({R2.id.ll_address_info, R2.id.no_address_des})
    void goAddress(View v) {
        // Opens the address picker in choose mode, passing the current address; the result comes
        // back through onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isChoose", true);
        bundle.putBoolean("need_location", true);
        bundle.putSerializable("currentAddress", this.mAddressVo);
        UIUtils.openActivityForResult(this, AddressActivity.class, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Result code ChooseAddress carries the picked address. "choose_address" takes
            // precedence over "is_clear".
            if (CoreConstants.ResultCode.ChooseAddress == resultCode) {
                if (data.hasExtra("choose_address")) {
                    refreshAddress((UserAddress) data.getSerializableExtra("choose_address"));
                }else if (data.hasExtra("is_clear") && data.getBooleanExtra("is_clear", false)){
                    refreshAddress(null);
                }
            }
        }
    }


    public boolean checkData(){
        // Checks run in order: store config, delivery type, address, and then, for seller delivery
        // only, distance. The first failure shows its message and returns false.
        if (this.store.getO2oConfig() == null) {
            ShowInfo("商家配置获取失败");
            return false;
        }
        if (this.type == null) {
            ShowInfo("请选择配送方式");
            return false;
        }
        if (mAddressVo == null) {
            ShowInfo(R.string.promote_please_select_address);
            return false;
        }
        if (this.type == DistributionType.SELLER) {
            LatLng start = new LatLng(Double.parseDouble(this.store.getLatitude()), Double.parseDouble(this.store.getLongitude()));
            LatLng end = new LatLng(Double.parseDouble(this.mAddressVo.getLatitude()), Double.parseDouble(this.mAddressVo.getLongitude()));
            // The straight-line distance from DistanceUtil is truncated to int (1234.9 becomes
            // 1234) and must not exceed the store's delivery distance; an equal value passes.
            int distanceValue = (int) DistanceUtil.getDistance(start, end);

            if (distanceValue > this.store.getO2oConfig().getDeliveryDistance().intValue()) {
                ShowInfo("配送地址超出商家配送范围");
                return false;
            }
        }
        return true;
    }

    public UserAddress getAddress() {
        return this.mAddressVo;
    }

    public DistributionType getType(){
        return this.type;
    }


    ///////////////////////////////////////////////////////////////////////////
    // 骑手运费预估
    ///////////////////////////////////////////////////////////////////////////
    private void requestFreightForecast(){
        // Skips when there is no address, or when store config exists and rider dispatch is not 2.
        // A missing store or config does not stop the request.
        if (this.mAddressVo == null
                || (this.store != null
                && this.store.getO2oConfig() != null
                && 2 != this.store.getO2oConfig().getOpenRiderDispatch().intValue())
        ) {
            return;
        }
        if (dwdFreightForecastPresenter == null) {
            dwdFreightForecastPresenter = new DwdFreightForecastPresenter(this);
        }
        // The loading indicator shows only when a request actually starts, and both callbacks hide
        // it.
        if (!dwdFreightForecastPresenter.isLoading()) {
            showLoading();
            GlobalReq req = new GlobalReq();
            // The request carries this order's cart ids and the chosen address id.
            req.cardsIdlist = this.cartIds;
            req.userAddressId = this.mAddressVo.getId();
            dwdFreightForecastPresenter.request(req);
        }
    }

    @Override
    public void onFreightForecast(RiderFee result) {
        this.hideLoading();
        // The latest forecast's cost replaces any earlier one.
        dwdRiderCost = result.getCostPrice();
        if (dwdRiderCost != null) {
            mRiderFee.setText(StringFormatUtils.xmlStrFormat(String.valueOf(dwdRiderCost), R.string.param_freight_fee));
            // Checking an already checked rider option reports nothing, so its new cost goes out here.
            if (mTypeRiderRb.isChecked()) {
                iDeliveryCostListener.onDeliveryCostChange(dwdRiderCost);
            } else {
                mTypeRiderRb.setChecked(true);
            }
        } else {
            // A forecast without a price falls back to seller delivery.
            mTypeSellerRb.setChecked(true);
        }
    }

    @Override
    public void onFreightForecastFail(String failMsg) {
        this.hideLoading();
        // Clearing the cost means a later rider tap starts a new forecast request.
        dwdRiderCost = null;
        mTypeSellerRb.setChecked(true);
        mRiderFee.setText(TextUtils.isEmpty(failMsg) ? "价格查询失败" : failMsg);
    }

    public void setDeliveryCostListener(IDeliveryCostListener iDeliveryCostListener) {
        this.iDeliveryCostListener = iDeliveryCostListener;
    }

    @Override
    public String baseTitle() {
        return "配送到家";
    }

    /**
     * The host receives the selected method's fee, ZERO when mail is free, whenever the selection
     * changes or a new rider price arrives for the checked rider option.
     */
    public interface IDeliveryCostListener{
        void onDeliveryCostChange(BigDecimal cost);
    }
}
