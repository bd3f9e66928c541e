/*
 * Static entry points that turn a relative or absolute image address plus a GlideOption into a
 * Glide request, then load it into an ImageView, preload it, or clear Glide's caches. init must
 * run first, because it stores the shared default option that newOption copies and that the
 * display and preload calls fall back to when given null. realImageUrl joins relative addresses to
 * the option's base URL, and the Full variants blank that base before loading. Local files and
 * content Uris bypass both caches.
 */
package com.android.common.utils.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.android.common.utils.R;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide快捷键调用类
 * 
 */

public class GlideHelper {

    /**
     * Null until init runs; newOption and any call given a null option dereference it.
     */
    private static GlideOption defaultOption;

    public static void init(String baseUrl, @DrawableRes int defaultLoadingImg, @DrawableRes int defaultErrorImg) {
        defaultOption = new GlideOption(baseUrl, defaultLoadingImg, defaultErrorImg);
    }

    private static RequestOptions defaultReqOptions(GlideOption option) {
        if(option == null) option = defaultOption;
        return option.getReqOption();
    }

    public static GlideOption newOption() {
        //图片URL前缀, 默认Loading图, Error图均应通过GlideHelper.init初始化设置, 这里不以默认值进行设置
        return new GlideOption(defaultOption.getImgBaseUrl(), defaultOption.getLoadingImg(), defaultOption.getErrorImg());
    }

    /**
     * Plain string joining with no separator added: base "img/" and url "a.png" give "img/a.png",
     * and an empty base leaves url as given.
     */
    public static String realImageUrl(String url, GlideOption option) {
        return option.getImgBaseUrl() + url;
    }

    private static RequestBuilder<Drawable> displayImageOption(Context context, String url, GlideOption option) {
        if(option == null) {
            option = defaultOption;
        }
        // Glide.with rejects a destroyed activity, so the request is skipped and null is returned;
        // other Context types are not checked.
        if(context instanceof AppCompatActivity && ((AppCompatActivity) context).isDestroyed()) {
            return null;
        }

        // thumbnail first shows a scaled copy, 0.3 of full size by default, and the listener is
        // told about each result.
        RequestBuilder<Drawable> requestBuilder =  Glide.with(context)
                .load(realImageUrl(url, option))
                .apply(defaultReqOptions(option))
                .thumbnail(option.getThumbnail())
                .listener(option.getListener());

        if(option.isEnableAnim()) {
            // The fade transition is added only when animation is on; when it is off, getReqOption
            // has already applied dontAnimate.
            return requestBuilder.transition(GenericTransitionOptions.with(R.anim.alpha_in));
        }
        return requestBuilder;
    }

    /**
     * 加载图片(url为相对地址)
     */
    public static void displayImage(Context context, String url, ImageView imageView) {
        GlideHelper.displayImage(context, url, imageView, null);
    }

    /**
     * 加载图片(url为相对地址)
     */
    public static void displayImage(Context context, String url, ImageView imageView, GlideOption option) {
        RequestBuilder<Drawable> requestBuilder = displayImageOption(context, url, option);
        // A null builder means the activity was destroyed, so nothing is loaded.
        if(requestBuilder != null && imageView != null) {
            requestBuilder.into(imageView);
        }
    }

    /**
     * 加载图片(url为绝对地址)
     */
    public static void displayImageFull(Context context, String url, ImageView imageView) {
        GlideOption option = newOption();
        option.setImgBaseUrl("");
        GlideHelper.displayImage(context, url, imageView, option);
    }

    /**
     * 加载图片(url为绝对地址)
     */
    public static void displayImageFull(Context context, String url, ImageView imageView, GlideOption option) {
        // Blanks the base URL on the caller's own option, so it stays blank for any later request
        // that reuses that option.
        option.setImgBaseUrl("");
        RequestBuilder<Drawable> requestBuilder = displayImageOption(context, url, option);
        if(requestBuilder != null && imageView != null) {
            requestBuilder.into(imageView);
        }
    }

	/**
     * 预加载图片(url为相对地址)
     */
	public static void preloadImage(Context context, String url, GlideOption option) {
		// Fetches into Glide's caches without a target, so a later display of the same address can
		// be served from them.
		if(option == null) option = defaultOption;
		Glide.with(context)
				.load(realImageUrl(url, option))
				.apply(defaultReqOptions(option))
				.preload();
	}

    /**
     * 加载本地图片(url为文件地址)
     */
	public static void displayLocalImage(Context context, String filePath, ImageView imageView) {
		if (imageView == null) return;
		GlideOption option = newOption();
		// Skipping both caches makes the file load fresh each time, so a file rewritten at the
		// same path is shown with its new content.
		option.setSkipMemoryCache(true)
                .setDiskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(context)
                .load("file://" + filePath)
                .apply(defaultReqOptions(option))
                .thumbnail(option.getThumbnail())
                .listener(option.getListener())
                .into(imageView);
	}

    /**
     * 加载Uri图片(url为系统地址)
     * @param uri 系统图片Uri
     */
    public static void displayUriImage(Context context, Uri uri, ImageView imageView) {
        if (imageView == null) return;
        GlideOption option = newOption();
        option.setSkipMemoryCache(true)
                .setDiskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(context)
                .load(uri)
                .apply(defaultReqOptions(option))
                .thumbnail(option.getThumbnail())
                .listener(option.getListener())
                .into(imageView);
    }

    /**
     * 清除所有缓存(磁盘+内存)
     */
	public static void clearCache(Context context) {
		clearDiskCache(context);
		clearMemoryCache(context);
	}

    /**
     * 清除磁盘缓存
     */
	public static void clearDiskCache(Context context) {
	    try {
	        // 必须运行在子线程
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 当前正在主线程
                new Thread(() -> Glide.get(context).clearDiskCache()).start();
            } else {
                // 当前正在子线程
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
	        e.printStackTrace();
        }
	}

    /**
     * 清除内存缓存
     */
	public static void clearMemoryCache(Context context) {
	    try {
            // 必须运行在主线程
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 当前正在主线程
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
	        e.printStackTrace();
        }
	}
}
