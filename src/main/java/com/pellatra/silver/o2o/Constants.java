/*
 * Holds one public static string constant for use across the app.
 */
package com.pellatra.silver.o2o;

public class Constants {

    // 微信
     public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
