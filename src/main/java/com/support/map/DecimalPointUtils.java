package com.support.map;

import com.android.common.utils.map.CoordinateConverter;

/**
 * 小数位处理
 */
public class DecimalPointUtils {

    /**
     * Rounds half up to scale decimal places, e.g. parse(116.4041234, 6) gives 116.404123.
     */
    public static double parse(double value, int scale) {
        return CoordinateConverter.dataDigit(scale, value);
    }
}
