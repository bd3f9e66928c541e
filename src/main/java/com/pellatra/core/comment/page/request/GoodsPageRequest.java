/*
 * Carries the search filters and sort choices for a paged goods query on top of PageRequest. Every
 * field is a boxed type or a String, so each one may be left null. The request only holds values;
 * how each one filters or orders the goods is decided by the code that reads it.
 */
package com.pellatra.core.comment.page.request;

import com.pellatra.core.comment.page.PageRequest;

public class GoodsPageRequest extends PageRequest {
    private String goodsName;
    private Long sellerStoreId;
    private Long brandId;
    private Long goodsClassId;
    private Boolean isDisplay;
    private Boolean sortAddTime;
    /**
     * Unlike the Boolean sortAddTime, the price sort is a free String, so this class does not
     * limit which values it can hold.
     */
    private String sortPrice;
    private Boolean isUseIntegral;
    public String getGoodsName() {
        return goodsName;
    }
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    public Long getSellerStoreId() {
        return sellerStoreId;
    }
    public void setSellerStoreId(Long sellerStoreId) {
        this.sellerStoreId = sellerStoreId;
    }
    public Long getBrandId() {
        return brandId;
    }
    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }
    public Long getGoodsClassId() {
        return goodsClassId;
    }
    public void setGoodsClassId(Long goodsClassId) {
        this.goodsClassId = goodsClassId;
    }
    /**
     * The Boolean accessors here and for isUseIntegral drop the is prefix, so their bean property
     * names are display and useIntegral.
     */
    public Boolean getDisplay() {
        return isDisplay;
    }
    public void setDisplay(Boolean display) {
        isDisplay = display;
    }
    public Boolean getSortAddTime() {
        return sortAddTime;
    }
    public void setSortAddTime(Boolean sortAddTime) {
        this.sortAddTime = sortAddTime;
    }
    public String getSortPrice() {
        return sortPrice;
    }
    public void setSortPrice(String sortPrice) {
        this.sortPrice = sortPrice;
    }
    public Boolean getUseIntegral() {
        return isUseIntegral;
    }
    public void setUseIntegral(Boolean useIntegral) {
        isUseIntegral = useIntegral;
    }
    
}
