/*
 * Stores one store's delivery, pricing and opening settings as a Serializable bean, held by
 * CreateStoreInfo in its o2oConfig field. Getters for the prices, the delivery distance and the
 * flags turn null into zero or false, so an unset price reads as 0 and an unset flag reads as off.
 * The ids, opening and closing times and notice text come back as stored and may be null.
 */
package com.pellatra.core.comment.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class O2OStoreConfig implements Serializable {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * This flag is an Integer and not a Boolean like enable and acceptPost, so callers compare it
     * with a number instead of testing it as true or false; null reads as 0.
     */
    private Integer openRiderDispatch;//是否开启骑手配送

    public Integer getOpenRiderDispatch() {
        return openRiderDispatch == null ? 0 : openRiderDispatch;
    }

    public void setOpenRiderDispatch(Integer openRiderDispatch) {
        this.openRiderDispatch = openRiderDispatch;
    }

    private Long storeId;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    private Boolean enable;

    public Boolean getEnable() {
        return enable == null ? false : enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    /**
     * Opening and closing times are plain strings, with no parsing or order check here, so a
     * closing time earlier than the opening time is accepted as it is.
     */
    private String openTime;

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    private String closedTime;

    public String getClosedTime() {
        return closedTime;
    }

    public void setClosedTime(String closedTime) {
        this.closedTime = closedTime;
    }

    private BigDecimal deliveryPrice;

    public BigDecimal getDeliveryPrice() {
        // new BigDecimal(0) here and BigDecimal.ZERO further down are both zero with scale 0. The
        // first makes a new object on each call and the second is a shared constant; both are
        // immutable, so callers see no difference.
        return deliveryPrice == null ? new BigDecimal(0) : deliveryPrice;
    }

    public void setDeliveryPrice(BigDecimal deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    private Integer deliveryDistance;

    public Integer getDeliveryDistance() {
        return deliveryDistance == null ? 0 : deliveryDistance;
    }

    public void setDeliveryDistance(Integer deliveryDistance) {
        this.deliveryDistance = deliveryDistance;
    }

    private String noticeContext;

    public String getNoticeContext() {
        return noticeContext;
    }

    public void setNoticeContext(String noticeContext) {
        this.noticeContext = noticeContext;
    }


    private BigDecimal packagePrice;

    public BigDecimal getPackagePrice() {
        return packagePrice == null ? new BigDecimal(0) : packagePrice;
    }

    public void setPackagePrice(BigDecimal packagePrice) {
        this.packagePrice = packagePrice;
    }

    private BigDecimal limitPrice;

    public BigDecimal getLimitPrice() {
        return limitPrice == null ? new BigDecimal(0) : limitPrice;
    }

    public void setLimitPrice(BigDecimal limitPrice) {
        this.limitPrice = limitPrice;
    }

    private BigDecimal postPrice;

    public BigDecimal getPostPrice() {
        return postPrice == null ? BigDecimal.ZERO : postPrice;
    }

    public void setPostPrice(BigDecimal postPrice) {
        this.postPrice = postPrice;
    }

    private BigDecimal postMinOrderPrice;

    public BigDecimal getPostMinOrderPrice() {
        return postMinOrderPrice == null ? BigDecimal.ZERO : postMinOrderPrice;
    }

    public void setPostMinOrderPrice(BigDecimal postMinOrderPrice) {
        this.postMinOrderPrice = postMinOrderPrice;
    }

    private BigDecimal minOrderPrice;//起送价

    public BigDecimal getMinOrderPrice() {
        // Null reads as zero, so with no minimum set, total.compareTo(getMinOrderPrice()) >= 0
        // holds for any total of 0 or more.
        return minOrderPrice == null ? BigDecimal.ZERO : minOrderPrice;
    }

    public void setMinOrderPrice(BigDecimal minOrderPrice) {
        this.minOrderPrice = minOrderPrice;
    }

    private Boolean acceptPost;

    public Boolean getAcceptPost() {
        return acceptPost == null ? false : acceptPost;
    }

    public void setAcceptPost(Boolean acceptPost) {
        this.acceptPost = acceptPost;
    }
}
