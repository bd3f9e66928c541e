/*
 * Holds one local-delivery order as a serializable bean, with its prices, store and rider details,
 * delivery progress, coordinates and cart items, each read and written through plain getters and
 * setters. Many getters swap an unset field for a default (zero, false, an empty string or the
 * NONE status), so callers can do arithmetic and branching without null checks, while others, such
 * as the coupon subtotals, coordinates and ids, still return null. showOrderState combines status,
 * sendType, the rider-order flag and the two delivery status strings into the text shown to the
 * user, and hands rider cases to DWDRiderState.description.
 */
package com.pellatra.core.comment.o2o.order;

import android.text.TextUtils;

import com.pellatra.core.comment.bean.UserAddress;
import com.pellatra.core.comment.o2o.DistributionType;
import com.pellatra.core.comment.o2o.O2OOrderStates;
import com.pellatra.core.comment.o2o.cart.O2OShopCart;
import com.pellatra.core.comment.o2o.dwd.DWDRiderState;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Fields are filled only through setters, with no constructor logic, and no getter computes one
 * price from another, so totals such as totalPrice are taken exactly as set.
 */
public class O2OOrderForm implements Serializable {

    //领取人订单提成
    private BigDecimal horsemanTip;
    //用户当前定位
    private String clientLatitude;
    private String clientLongitude;
    //骑手缓存坐标
    private Double cacheRiderLat;
    private Double cacheRiderLng;
    //备注
    private String remark;
    //平台优惠券抵的金额小计
    private BigDecimal couponTotalPrice;
    //平台优惠券抵的配送费小计
    private BigDecimal couponServicePrice;
    private Boolean orderMakeDone;
    //骑手接单 人手机号
    private String horsemanPhone;
    //骑手接单 人姓名
    private String horsemanName;
    //配送状态
    private String orderDeliveryStatus;
    //配送状态详情
    private String deliveryStatusDetail;
    //是否使用 兑换积分
    private Boolean useExchange;
    //积分抵扣的价格  使用积分前提下 参与结算
    private BigDecimal exchangePrice;
    private BigDecimal goodsExchangePrice;

    private BigDecimal packagePrice;

    private String storePhone;
    private String storeLogo;
    private String addTime;
    private String orderMealReadyTime;
    //骑手配送单是否已创建
    private Boolean dwdOrderCreated;
    private Boolean comment;

    private BigDecimal goodsPrice;

    private List<O2OShopCart> items;

    private String carrierNo;
    private String latitude;
    private String longitude;

    private UserAddress address;

    private Long orderAddressId;
    private Long orderNumber;
    private BigDecimal originalPrice;
    private Long payOrderNumber;
    private String payOrderTime;
    private String shipCode;
    private String shipCompany;
    private String shipName;
    private Integer sendType;
    private Integer status;

    private Long storeId;
    private String storeName;
    private BigDecimal shipPrice;
    private BigDecimal totalPrice;
    private Long userId;

    public BigDecimal getHorsemanTip() {
        // An unset tip reads as the shared BigDecimal.ZERO constant, so adding it to a sum leaves
        // the sum unchanged.
        if (null == horsemanTip) {
            return BigDecimal.ZERO;
        }
        return horsemanTip;
    }

    public void setHorsemanTip(BigDecimal horsemanTip) {
        this.horsemanTip = horsemanTip;
    }

    public String getClientLatitude() {
        return clientLatitude;
    }

    public void setClientLatitude(String clientLatitude) {
        this.clientLatitude = clientLatitude;
    }

    public String getClientLongitude() {
        return clientLongitude;
    }

    public void setClientLongitude(String clientLongitude) {
        this.clientLongitude = clientLongitude;
    }

    public Double getCacheRiderLat() {
        return cacheRiderLat;
    }

    public void setCacheRiderLat(Double cacheRiderLat) {
        this.cacheRiderLat = cacheRiderLat;
    }

    public Double getCacheRiderLng() {
        return cacheRiderLng;
    }

    public void setCacheRiderLng(Double cacheRiderLng) {
        this.cacheRiderLng = cacheRiderLng;
    }

    public String getRemark() {
        // A null remark becomes an empty string so it can be shown directly; to callers, an unset
        // remark looks the same as an explicitly empty one.
        return null == remark ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getCouponTotalPrice() {
        // Unlike goodsPrice or shipPrice, both coupon subtotals have no default and return null
        // when unset, so any arithmetic on them needs its own check.
        return couponTotalPrice;
    }

    public void setCouponTotalPrice(BigDecimal couponTotalPrice) {
        this.couponTotalPrice = couponTotalPrice;
    }

    public BigDecimal getCouponServicePrice() {
        return couponServicePrice;
    }

    public void setCouponServicePrice(BigDecimal couponServicePrice) {
        this.couponServicePrice = couponServicePrice;
    }

    public Boolean getOrderMakeDone() {
        // Null reads as false so callers can use the result in a condition; unboxing a null
        // Boolean would throw.
        return null == orderMakeDone ? false : orderMakeDone;
    }

    public void setOrderMakeDone(Boolean orderMakeDone) {
        this.orderMakeDone = orderMakeDone;
    }

    public String getOrderMealReadyTime() {
        return orderMealReadyTime;
    }

    public void setOrderMealReadyTime(String orderMealReadyTime) {
        this.orderMealReadyTime = orderMealReadyTime;
    }

    public String getHorsemanPhone() {
        return horsemanPhone;
    }

    public void setHorsemanPhone(String horsemanPhone) {
        this.horsemanPhone = horsemanPhone;
    }

    public String getHorsemanName() {
        return horsemanName;
    }

    public void setHorsemanName(String horsemanName) {
        this.horsemanName = horsemanName;
    }

    public Boolean getDwdOrderCreated() {
        // Null reads as false, and showOrderState relies on this because it tests the flag with &&
        // where a null would fail to unbox.
        return null == dwdOrderCreated ? false : dwdOrderCreated;
    }

    public void setDwdOrderCreated(Boolean dwdOrderCreated) {
        this.dwdOrderCreated = dwdOrderCreated;
    }

    public String getOrderDeliveryStatus() {
        return orderDeliveryStatus;
    }

    public void setOrderDeliveryStatus(String orderDeliveryStatus) {
        this.orderDeliveryStatus = orderDeliveryStatus;
    }

    public String getDeliveryStatusDetail() {
        return deliveryStatusDetail;
    }

    public void setDeliveryStatusDetail(String deliveryStatusDetail) {
        this.deliveryStatusDetail = deliveryStatusDetail;
    }

    public Boolean getUseExchange() {
        return useExchange == null ? false : useExchange;
    }

    public void setUseExchange(Boolean useExchange) {
        this.useExchange = useExchange;
    }

    public BigDecimal getExchangePrice() {
        // An unset value yields a new BigDecimal(0) on each call, with scale 0 and a toString of
        // "0", whereas originalPrice and packagePrice default to scale 2 ("0.00"); compare such
        // values with compareTo, since equals also checks scale.
        return exchangePrice == null ? new BigDecimal(0) : exchangePrice;
    }

    public void setExchangePrice(BigDecimal exchangePrice) {
        this.exchangePrice = exchangePrice;
    }

    public BigDecimal getGoodsExchangePrice() {
        return goodsExchangePrice == null ? new BigDecimal(0) : goodsExchangePrice;
    }

    public void setGoodsExchangePrice(BigDecimal goodsExchangePrice) {
        this.goodsExchangePrice = goodsExchangePrice;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public UserAddress getAddress() {
        return address;
    }

    public void setAddress(UserAddress address) {
        this.address = address;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public List<O2OShopCart> getItems() {
        return items;
    }

    public void setItems(List<O2OShopCart> items) {
        this.items = items;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public Boolean getComment() {
        return comment == null ? false : comment;
    }

    public void setComment(Boolean comment) {
        this.comment = comment;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice == null ? new BigDecimal(0) : goodsPrice;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Long getOrderAddressId() {
        return orderAddressId;
    }

    public void setOrderAddressId(Long orderAddressId) {
        this.orderAddressId = orderAddressId;
    }

    public Long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public BigDecimal getOriginalPrice() {
        // The default "0.00" prints with two decimals; new BigDecimal(0).equals(new
        // BigDecimal("0.00")) is false, although compareTo gives 0.
        return originalPrice == null ? new BigDecimal("0.00") : originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public BigDecimal getPackagePrice() {
        return packagePrice == null ? new BigDecimal("0.00") : packagePrice;
    }

    public void setPackagePrice(BigDecimal packagePrice) {
        this.packagePrice = packagePrice;
    }

    public Long getPayOrderNumber() {
        return payOrderNumber;
    }

    public String getShipCode() {
        return shipCode;
    }

    public void setShipCode(String shipCode) {
        this.shipCode = shipCode;
    }

    public String getShipCompany() {
        return shipCompany;
    }

    public void setShipCompany(String shipCompany) {
        this.shipCompany = shipCompany;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public void setPayOrderNumber(Long payOrderNumber) {
        this.payOrderNumber = payOrderNumber;
    }

    public String getPayOrderTime() {
        return payOrderTime;
    }

    public void setPayOrderTime(String payOrderTime) {
        this.payOrderTime = payOrderTime;
    }

    public Integer getSendType() {
        return sendType;
    }

    public void setSendType(Integer sendType) {
        this.sendType = sendType;
    }

    public BigDecimal getShipPrice() {
        return shipPrice == null ? new BigDecimal(0) : shipPrice;
    }

    public void setShipPrice(BigDecimal shipPrice) {
        this.shipPrice = shipPrice;
    }

    public Integer getStatus() {
        // NONE matches no case in showOrderState, so an unset status yields an empty state text.
        return status == null ? O2OOrderStates.NONE : status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice == null ? new BigDecimal(0) : totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getCarrierNo() {
        // A null carrier number reads as an empty string, the same as the remark getter.
        return null == carrierNo ? "" : carrierNo;
    }

    public void setCarrierNo(String carrierNo) {
        this.carrierNo = carrierNo;
    }

    public String showOrderState() {
        // Passes false, so ORDER_ERR_FINISH shows the completed text and CANCEL_ORDER the
        // cancelled text, never the rider detail.
        return showOrderState(false);
    }

    /**
     * Builds the status text for the order from status and sendType. Returns an empty string when
     * sendType is unset, and also for any status with no case below, including the NONE that
     * getStatus gives when status is unset. riderStateDetail only matters for ORDER_ERR_FINISH and
     * CANCEL_ORDER.
     */
    public String showOrderState(boolean riderStateDetail) {
        String orderState = "";

        Integer orderSendType = getSendType();
        Integer orderStatus = getStatus();
        // Because getStatus substitutes NONE, only the sendType half of this test can be true.
        if (null == orderSendType || null == orderStatus) {
            return orderState;
        }
        // Unboxing the status for the switch cannot fail here, since getStatus never returns null.
        switch (orderStatus) {
            case O2OOrderStates.WAIT_STORE_DEAL://待接单
                orderState = "等待商家接单";
                break;
            case O2OOrderStates.WAIT_SEND_GOODS:
                // Each branch compares sendType with one DistributionType value, and a sendType
                // that matches none of the four leaves the text empty for this status.
                if (orderSendType == DistributionType.INTO_STORE.value) {
                    orderState = "到店自取";
                } else if (orderSendType == DistributionType.SELLER.value) {
                    orderState = "等待商家配送";
                } else if (orderSendType == DistributionType.RIDER.value) {
                    // The fixed waiting text appears only when the rider order exists and no
                    // delivery detail has arrived yet; otherwise the text comes from
                    // DWDRiderState.description. For example, an unset dwdOrderCreated reads as
                    // false, so even with an empty detail the text still comes from description.
                    orderState = getDwdOrderCreated() && TextUtils.isEmpty(getDeliveryStatusDetail()) ? "等待骑手接单" :
                            DWDRiderState.description(getDeliveryStatusDetail(), getOrderDeliveryStatus());
                } else if (orderSendType == DistributionType.MAIL.value) {
                    orderState = "等待商家发货";
                }
                break;
            case O2OOrderStates.WAIT_RECEIVE://配送中
                // During delivery INTO_STORE has no branch, so a self-pickup order in this status
                // shows empty text, and rider orders always take their text from description, with
                // no waiting-text shortcut.
                if (orderSendType == DistributionType.RIDER.value) {
                    orderState = DWDRiderState.description(getDeliveryStatusDetail(), getOrderDeliveryStatus());
                } else if (orderSendType == DistributionType.SELLER.value) {
                    orderState = "配送中";
                } else if (orderSendType == DistributionType.MAIL.value) {
                    orderState = "快递配送中";
                }
                break;
            case O2OOrderStates.WAIT_EVALUATE:
            // WAIT_EVALUATE, ORDER_FINISH and ORDER_ERR_FINISH all read as completed; only
            // ORDER_ERR_FINISH can be replaced by the rider text.
            case O2OOrderStates.ORDER_FINISH:
            case O2OOrderStates.ORDER_ERR_FINISH://完成
                orderState = "订单已完成";
                // The completed text is swapped for the rider text only when riderStateDetail is
                // true, and description's result is used as returned, with no fallback when it is
                // empty, unlike CANCEL_ORDER below.
                if (orderStatus == O2OOrderStates.ORDER_ERR_FINISH && riderStateDetail) {
                    orderState = DWDRiderState.description(getDeliveryStatusDetail(), getOrderDeliveryStatus());
                }
                break;
            case O2OOrderStates.WAIT_PAY://待付款
                orderState = "订单未付款";
                break;
            case O2OOrderStates.CANCEL_ORDER://已取消
                orderState = "订单已取消";
                if (riderStateDetail) {
                    String riderStateText = DWDRiderState.description(getDeliveryStatusDetail(), getOrderDeliveryStatus());
                    // An empty or null rider text falls back to the cancelled text, since
                    // TextUtils.isEmpty covers both cases.
                    orderState = TextUtils.isEmpty(riderStateText) ? "订单已取消" : riderStateText;
                }
                break;
        }

        return orderState;
    }
}
