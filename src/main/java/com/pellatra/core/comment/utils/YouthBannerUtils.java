/*
 * Helpers for the youth Banner widget. loadBanner and loadGoodsBanner install a Glide-backed image
 * loader with the matching placeholder option, set the images and autoplay flag, and start the
 * banner. The other methods change the indicator style or its gravity through BannerConfig
 * constants.
 */
package com.pellatra.core.comment.utils;

import android.content.Context;
import android.widget.ImageView;

import com.android.common.utils.glide.GlideHelper;
import com.android.common.utils.glide.GlideOption;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * 几个banner style
 */
public class YouthBannerUtils {

    public static Banner loadBanner(Banner banner, List<String> images, boolean isAutoPlay) {
        // Any exception thrown during setup is caught and ignored. The banner is still returned,
        // possibly without having been started.
        try{
            banner.setImageLoader(new YouthBannerLoader(GlideOptionUtils.getBannerOption()))
                    .setImages(images)
                    .isAutoPlay(isAutoPlay)
                    .start();
        }catch(Exception ex){}

        // Returns the same banner instance so calls can be chained.
        return banner;
    }

    public static Banner loadGoodsBanner(Banner banner, List<String> images, boolean isAutoPlay) {
        try{
            // Same as loadBanner, but uses the goods-detail placeholder for the loading and error
            // images.
            banner.setImageLoader(new YouthBannerLoader(GlideOptionUtils.getGoodsBannerOption()))
                    .setImages(images)
                    .isAutoPlay(isAutoPlay)
                    .start();
        }catch(Exception ex){}

        return banner;
    }

    public static void updateBannerStyle(Banner banner, int stype) {
        // stype is passed through unchanged, so it must be one of the BannerConfig style
        // constants.
        banner.updateBannerStyle(stype);
    }

    /**
     * 几分之几
     * @param banner banner
     */
    public static void numIndicatorStyle(Banner banner) {
        updateBannerStyle(banner, BannerConfig.NUM_INDICATOR);
    }

    /**
     * 标题 + 几分之几
     * @param banner banner
     */
    public static void numIndicatorTitleStyle(Banner banner) {
        updateBannerStyle(banner, BannerConfig.NUM_INDICATOR_TITLE);
    }

    /*-------------------------------------------------------------*/

    private static void bannerGravity(Banner banner, int gravity) {
        // gravity is expected to be BannerConfig.LEFT, CENTER or RIGHT, as the three public
        // wrappers below pass.
        banner.setIndicatorGravity(gravity);
    }

    public static void bannerGravityLeft(Banner banner) {
        bannerGravity(banner, BannerConfig.LEFT);
    }

    public static void bannerGravityCenter(Banner banner) {
        bannerGravity(banner, BannerConfig.CENTER);
    }

    public static void bannerGravityRight(Banner banner) {
        bannerGravity(banner, BannerConfig.RIGHT);
    }

    /*-------------------------------------------------------------*/

    private static class YouthBannerLoader extends ImageLoader {
        /**
         * The one option set at construction is reused for every image this loader shows.
         */
        GlideOption option;
        public YouthBannerLoader(GlideOption option){
            this.option = option;
        }

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path is cast to String, so the images list must hold URL strings. Any other element
            // type throws ClassCastException here, and inside loadBanner that exception is caught
            // and ignored.
            GlideHelper.displayImage(context, (String)path, imageView, option);
        }
    }

}
