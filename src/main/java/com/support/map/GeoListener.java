package com.support.map;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * BDGeoWrapper 的地理编码结果回调
 */
public interface GeoListener {

    /**
     * 地理编码或反地理编码失败
     */
    void onGeoCodeFail(String msg);

    /**
     * 地址转经纬度成功，both rounded to 6 decimal places
     */
    void onGetGeoCode(double lat, double lon);

    /**
     * 经纬度转地址成功
     */
    void onReverseGeoResult(ReverseGeoCodeResult result);
}
