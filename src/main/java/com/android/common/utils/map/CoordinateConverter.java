/*
 * Converts points between the BD09 and GCJ02 systems named by the two constants. bdDecrypt turns a
 * BD09 point into the form that OpenExternalMapAppUtils sends to non-BD09 maps, and bdEncrypt goes
 * the other way. Both round their results to six decimals through dataDigit.
 */
package com.android.common.utils.map;

import java.math.BigDecimal;

/**
 * 百度纠偏转换算法
 */
public class CoordinateConverter {
    /**
     * "BD09":百度坐标系;
     */
    public static final int BD09 = 1;

    /**
     * "GCJ02":高德和腾讯坐标系;
     */
    public static final int GCJ02 = 2;

    private static double x_pi = 52.35987755982988;

    /**
     * Rounds half up to digit decimal places through BigDecimal, e.g. dataDigit(6, 39.1234567)
     * gives 39.123457.
     */
    public static double dataDigit(int digit, double data) {

        return new BigDecimal(data)
                .setScale(digit, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * 纠偏加密
     *
     * @param cilt
     * @return 纠偏后的坐标
     */
    public static MapLatLon bdEncrypt(MapLatLon cilt) {
        // Treats the point as polar coordinates (x = longitude, y = latitude), nudges the radius
        // and angle, then shifts by fixed offsets; the result is passed latitude first.
        double x = cilt.getLongitude(), y = cilt.getLatitude();
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bdLat = dataDigit(6, 0.006 + z * Math.sin(theta));
        double bdLon = dataDigit(6, 0.0065 + z * Math.cos(theta));

        return new MapLatLon(bdLat, bdLon);
    }


    /**
     * 纠偏解密
     *
     * @param latitude
     * @param longitude
     * @return 纠偏后的坐标
     */
    public static MapLatLon bdDecrypt(double latitude, double longitude) {
        // Undoes the steps of bdEncrypt in reverse order: it removes the offsets first, then the
        // radius and angle nudges.
        double x = longitude - 0.0065, y = latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        longitude = z * Math.cos(theta);
        latitude = z * Math.sin(theta);
        return new MapLatLon(dataDigit(6, latitude), dataDigit(6, longitude));
    }

}
