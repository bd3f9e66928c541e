/*
 * Stores one saved store entry for display: name, logo, coordinates, score and two ids. The
 * distance getter turns null into 0, and the score getter turns an empty score into "5.0". The
 * other getters return the stored value, which may be null.
 */
package com.pellatra.core.comment.bean;

import android.text.TextUtils;

public class StoreCollection {

    private Integer distance;

    public Integer getDistance() {
        // A null distance reads as 0, the same as a store at zero distance.
        if (distance == null) {
            return 0;
        }
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }


    private String name;//店铺名称
    private String imgLogo;         //logo图片
    private String latitude;       //纬度
    private String longitude;      //经度
    private String totalScore;         //商家评分
    /**
     * storeId and subStoreId have no defaults, so either getter can return null.
     */
    private Long storeId;   //店铺id
    private Long subStoreId;   //子店铺id

    public String getImgLogo() {
        return imgLogo;
    }

    public void setImgLogo(String imgLogo) {
        this.imgLogo = imgLogo;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotalScore() {
        // TextUtils.isEmpty treats null and "" alike, and the default is written back into the
        // field, so after the first call totalScore holds "5.0" instead of null. The score is kept
        // as text here, while CreateStoreInfo stores it as a Float.
        totalScore = TextUtils.isEmpty(totalScore) ? "5.0" : totalScore;
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getSubStoreId() {
        return subStoreId;
    }

    public void setSubStoreId(Long subStoreId) {
        this.subStoreId = subStoreId;
    }
}
