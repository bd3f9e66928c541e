/*
 * Serializable and cloneable bean for one barcode goods item in a store: prices, stock, cart and
 * monthly sale counts, display flags, its category and a list group position. Most getters replace
 * null with a default: false for flags, 0 for counts and a zero BigDecimal for prices, so callers
 * can unbox or do arithmetic without null checks. clone makes a shallow copy.
 */
package com.pellatra.core.comment.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class BarCodeGoods implements Serializable, Cloneable {
    private Long id;
    private BigDecimal salePrice;
    private BigDecimal costPrice;
    private Long barcode;
    private Long classId;
    private String addTime;
    private String goodsDescription;
    private String goodsImg;
    private String goodsName;
    /**
     * The Boolean fields named with "is" have accessors without the prefix, such as getDisplay and
     * setDisplay.
     */
    private Boolean isDisplay;
    private Boolean isOnline;
    private String producerName;
    private Integer stock;
    private Long storeId;
    private String unit;
    private Integer cartCount;
    private String goodsDetailImg;
    private Boolean isChecked;
    private BigDecimal exchangePrice;
    private Boolean useExchange;
    private Boolean showCount;
    private Integer currentMonthSaleCount;
    private String producerTime;
    private Boolean isEdit;
    private Boolean isShowMore;

    /**
     * Held by reference, so a clone shares the same category object.
     */
    private BarCodeCategory category;
    /**
     * Unlike the counts, this has no default and can be null, so unboxing it to int throws
     * NullPointerException when unset.
     */
    private Integer groupPosition;

    public String getGoodsDetailImg() {
        return goodsDetailImg;
    }

    public void setGoodsDetailImg(String goodsDetailImg) {
        this.goodsDetailImg = goodsDetailImg;
    }

    public Boolean getChecked() {
        // Null reads as false, so a flag that was never set is unchecked.
        return isChecked == null ? false : isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public BigDecimal getExchangePrice() {
        // A fresh zero with scale 0 is created on each call when unset. Compare prices with
        // compareTo, because new BigDecimal(0).equals(new BigDecimal("0.00")) is false.
        return exchangePrice == null ? new BigDecimal(0) : exchangePrice;
    }

    public void setExchangePrice(BigDecimal exchangePrice) {
        this.exchangePrice = exchangePrice;
    }

    public Boolean getUseExchange() {
        return useExchange == null ? false : useExchange;
    }

    public void setUseExchange(Boolean useExchange) {
        this.useExchange = useExchange;
    }

    public Boolean getShowCount() {
        return showCount == null ? false : showCount;
    }

    public void setShowCount(Boolean showCount) {
        this.showCount = showCount;
    }

    public Integer getCartCount() {
        // Null reads as 0, so an item not yet in the cart counts as zero.
        return cartCount == null ? 0 : cartCount;
    }

    public void setCartCount(Integer cartCount) {
        this.cartCount = cartCount;
    }

    public Integer getCurrentMonthSaleCount() {
        // Null reads as 0 sales this month.
        return currentMonthSaleCount == null ? 0 : currentMonthSaleCount;
    }

    public void setCurrentMonthSaleCount(Integer currentMonthSaleCount) {
        this.currentMonthSaleCount = currentMonthSaleCount;
    }

    public String getAddTime() {
        return this.addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public Long getBarcode() {
        return this.barcode;
    }

    public void setBarcode(Long barcode) {
        this.barcode = barcode;
    }

    public Long getClassId() {
        return this.classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public BigDecimal getCostPrice() {
        // As with the other prices, null reads as zero.
        return costPrice == null ? new BigDecimal(0) : costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public String getGoodsDescription() {
        return this.goodsDescription;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }

    public String getGoodsImg() {
        return this.goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getDisplay() {
        // Null reads as false, so an item with no display flag counts as hidden.
        return isDisplay == null ? false : isDisplay;
    }

    public void setDisplay(Boolean display) {
        isDisplay = display;
    }

    public Boolean getOnline() {
        return isOnline == null ? false : isOnline;
    }

    public void setOnline(Boolean online) {
        isOnline = online;
    }

    public String getProducerName() {
        return this.producerName;
    }

    public void setProducerName(String producerName) {
        this.producerName = producerName;
    }

    public BigDecimal getSalePrice() {
        // Null reads as a zero BigDecimal, so totals can be summed without null checks.
        return salePrice == null ? new BigDecimal(0) : salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public Integer getStock() {
        // Null reads as 0, so an unset stock counts as out of stock.
        return this.stock == null ? 0 : stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public Long getStoreId() {
        return this.storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


    public String getProducerTime() {
        return producerTime;
    }

    public void setProducerTime(String producerTime) {
        this.producerTime = producerTime;
    }

    public Boolean getEdit() {
        // Null reads as false for both the edit and the show-more flag.
        return isEdit == null ? false : isEdit;
    }

    public void setEdit(Boolean edit) {
        isEdit = edit;
    }

    public Boolean getShowMore() {
        return isShowMore == null ? false : isShowMore;
    }

    public void setShowMore(Boolean showMore) {
        isShowMore = showMore;
    }

    public BarCodeCategory getCategory() {
        return category;
    }

    public void setCategory(BarCodeCategory category) {
        this.category = category;
    }

    public Integer getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(Integer groupPosition) {
        this.groupPosition = groupPosition;
    }

    @Override
    public BarCodeGoods clone() {
        BarCodeGoods o = null;
        try {
            o = (BarCodeGoods) super.clone();
        } catch (CloneNotSupportedException e) {
            // On CloneNotSupportedException the error is printed and null is returned.
            System.out.println(e.toString());
        }
        return o;
    }
}
