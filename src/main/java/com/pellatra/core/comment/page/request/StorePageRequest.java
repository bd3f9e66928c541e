package com.pellatra.core.comment.page.request;

import com.pellatra.core.comment.page.PageRequest;

/**
 * Filters for the store lists (home, search, collection and agent stores); every field is nullable
 * and an unset one is left out of the request.
 */
public class StorePageRequest extends PageRequest {
    private String latitude;
    private String longitude;
    /**
     * The search keyword, matched against the store's name.
     */
    private String merchantAlias;
    private Long areaId;
    private Long sellerClassId;
    /**
     * Boxed, so null stays distinct from 0; the home list sends 1 to show only stores with goods.
     */
    private Integer showHasGoods;
    private String cityName;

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

    public String getMerchantAlias() {
        return merchantAlias;
    }

    public void setMerchantAlias(String merchantAlias) {
        this.merchantAlias = merchantAlias;
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public Long getSellerClassId() {
        return sellerClassId;
    }

    public void setSellerClassId(Long sellerClassId) {
        this.sellerClassId = sellerClassId;
    }

    public Integer getShowHasGoods() {
        return showHasGoods;
    }

    public void setShowHasGoods(Integer showHasGoods) {
        this.showHasGoods = showHasGoods;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
