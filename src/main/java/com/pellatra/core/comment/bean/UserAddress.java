/*
 * Delivery address read from the address list and filled in by the edit form before saving. areaId
 * has only a setter, so the form sends the area as an id while the list shows it by areaInfo. The
 * coordinates are strings, so a caller must turn them into numbers itself.
 */
package com.pellatra.core.comment.bean;

import java.io.Serializable;

/**
 * 收货地址
 * The coordinates are kept as text; callers parse them with Double.parseDouble.
 */
public class UserAddress implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;    //地址id
    private String userName;    //收货人
    private String phone;    //联系电话
    private Long areaId;    //区域id
    private String areaInfo;    //区域名称
    private String address;    //详细地址
    /**
     * Text such as "31.23"; Double.parseDouble gives 31.23, but throws NullPointerException on
     * null and NumberFormatException on non-numeric text.
     */
    private String latitude;    //纬度
    private String longitude;    //经度
    /**
     * Marks the default address; primitive, so an address missing this field reads as not default
     * (false).
     */
    private boolean isChecked;    //是否默认地址

    public Long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
