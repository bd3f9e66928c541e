/*
 * Formats a distance in metres for display, switching to a kilometre string at 1000.
 */
package com.pellatra.core.comment.comment;

import com.android.common.utils.BigDecimalUtils;

import java.math.BigDecimal;

public class CommonUtils {

    public static String formatDistance(int distance) {
        if (distance >= 1000) {
            // Values of 1000 or more are divided by 1000 and suffixed "km"; smaller values,
            // negatives included, print as metres.
            return BigDecimalUtils.divide(new BigDecimal(distance), new BigDecimal(1000), 2, 4).toString() + "km";
        } else {
            return String.valueOf(distance) + "m";
        }
    }

}
