/*
 * Returns the first URL from a comma-separated photo string, or an empty string when the input is
 * null or empty.
 */
package com.pellatra.core.comment.utils;

import android.text.TextUtils;

import com.android.common.utils.SplitUtils;

public class GoodsPhotoSplit {

    /**
     * 商品列表、订单页面用
     * 这个用来展示第一张图片
     *
     * @param strPhoto 图片url地址
     * @return 图片url
     */
    public static String getFirstPhoto(String strPhoto) {
        // 逗号分隔符
        String sig = ",";
        if (!TextUtils.isEmpty(strPhoto)) {
            String[] arrStrFirstPhoto = SplitUtils.split(strPhoto, sig);
            // For "a.jpg,b.jpg" this returns "a.jpg".
            return arrStrFirstPhoto[0];
        } else {
            return "";
        }
    }

}
