/*
 * Builds preset GlideOption objects for image loading. Each factory starts from a fresh
 * GlideHelper.newOption() and then adds default loading and error drawables, circle cropping, or a
 * rounded-corner transformation.
 */
package com.pellatra.core.comment.utils;

import com.android.common.utils.glide.GlideHelper;
import com.android.common.utils.glide.GlideOption;
import com.android.common.utils.glide.GlideTransformation;
import com.pellatra.core.comment.R;

public class GlideOptionUtils {

    /**
     * banner
     */
    public static GlideOption getBannerOption() {
        GlideOption option = GlideHelper.newOption();
        // 加载中图片
        option.setLoadingImg(R.drawable.default_banner_img);
        // 错误图片
        option.setErrorImg(R.drawable.default_banner_img);
        return option;
    }

    /**
     * 商品详情大图
     */
    public static GlideOption getGoodsBannerOption() {
        GlideOption option = GlideHelper.newOption();
        // 加载中图片
        option.setLoadingImg(R.drawable.default_goods_detail_img);
        // 错误图片
        option.setErrorImg(R.drawable.default_goods_detail_img);
        return option;
    }

    /**
     * 圆形图片 用户头像
     */
    public static GlideOption getCircleUserOption() {
        // Built on getCircleOption, so the avatar option is circle-cropped and also shows the
        // default avatar while loading and on error.
        GlideOption option = getCircleOption();
        // 加载中图片
        option.setLoadingImg(R.drawable.default_avatar);
        // 错误图片
        option.setErrorImg(R.drawable.default_avatar);
        return option;
    }

    /**
     * 圆形 不带错误图片与加载中图片
     */
    public static GlideOption getCircleOption() {
        GlideOption option = GlideHelper.newOption();
        option.circleCrop(true);
        return option;
    }

    /**
     * 圆角图片
     */
    public static GlideOption getRoundOption(int roundCorner){
        GlideOption option = GlideHelper.newOption();
        // roundCorner goes straight to GlideTransformation.round, and no loading or error image is
        // set.
        option.addTransformation(GlideTransformation.round(roundCorner));
        return option;
    }

}
