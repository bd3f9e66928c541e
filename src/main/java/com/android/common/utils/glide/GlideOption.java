/*
 * Mutable per-request settings for Glide: cache use, priority, circle crop, extra transformations,
 * placeholder and error drawables, thumbnail ratio, target size, base URL and listener. Most
 * setters return this so calls can be chained. getReqOption builds a new RequestOptions from the
 * current values on every call, so later changes affect only requests built afterwards.
 * GlideHelper creates instances from its defaults and reads the listener and thumbnail ratio
 * directly when it assembles a request.
 */
package com.android.common.utils.glide;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;

import com.android.common.utils.R;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * Glide参数配置类
 *
 */

public class GlideOption {

	/**
	 * Thumbnail ratio handed to Glide: 0.3 means a copy at 30% of full size is shown first.
	 */
	private float DEFAULT_THUMBNAIL = 0.3f;
	private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
	private Priority priority = Priority.NORMAL;
	private int animRes = R.anim.alpha_in;
	private boolean enableAnim = true;
	private boolean skipMemoryCache = false;
	private boolean circleCrop;
	/**
	 * SIZE_ORIGINAL asks Glide to load at the source's own dimensions.
	 */
	private int width = Target.SIZE_ORIGINAL;
	private int height = Target.SIZE_ORIGINAL;

	@DrawableRes
	private int DEFAULT_LOADING_IMG;
	@DrawableRes
	private int DEFAULT_ERROR_IMG;
	private String BASE_IMG_URL;
	private List<Transformation<Bitmap>> transformationList;
	private GlideListener listener;

	GlideOption(String baseUrl, @DrawableRes int loadingImg, @DrawableRes int errorImg) {
		this.BASE_IMG_URL = baseUrl;
		this.DEFAULT_LOADING_IMG = loadingImg;
		this.DEFAULT_ERROR_IMG = errorImg;

		this.listener = new GlideListener();
		// Each instance gets its own listener and its own empty list, so adding a transformation
		// to one option leaves the others unchanged.
		this.transformationList = new ArrayList<>();
	}

	public RequestOptions getReqOption() {
		RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(isSkipMemoryCache())
                .diskCacheStrategy(getDiskCacheStrategy())
                .priority(getPriority());

		if (circleCrop) {
            requestOptions = requestOptions.circleCrop();
        }
		if (!isEnableAnim()) {
		    requestOptions = requestOptions.dontAnimate();
        }
		// A value of 0 or below means no placeholder, because valid resource ids are positive.
		if(getLoadingImg() > 0) {
            requestOptions = requestOptions.placeholder(getLoadingImg());
        }
		if(getErrorImg() > 0) {
            requestOptions = requestOptions.error(getErrorImg());
        }

		List<Transformation<Bitmap>> transformationList = getTransformations();
		// transform replaces transformations set earlier, so CircleCrop is put first in the
		// combined list to keep the circle, followed by the caller's transformations in the order
		// they were added.
		if(transformationList != null && !transformationList.isEmpty()) {
			List<Transformation<Bitmap>> allTransformations = new ArrayList<>();
			if (circleCrop) {
				allTransformations.add(new CircleCrop());
			}
			allTransformations.addAll(transformationList);
			requestOptions = requestOptions.transform(new MultiTransformation<>(allTransformations));
		}

		return requestOptions;
	}
	
	float getThumbnail() {
		return DEFAULT_THUMBNAIL;
	}

	/**
	 * 圆形剪切
	 */
	public GlideOption circleCrop(boolean flag) {
		this.circleCrop = flag;
		return this;
	}
	
	/**
	 * 设置缩略图比例
	 */
	public GlideOption setThumbnail(float thumbnail) {
		// Values outside the open range 0 to 1 are ignored: 0.5 is kept, while 1.5 leaves the
		// previous ratio in place.
		if(thumbnail > 0 && thumbnail < 1.0f) {
			DEFAULT_THUMBNAIL = thumbnail;
		}
		return this;
	}

	/**
	 * 设置加载策略
	 */
	DiskCacheStrategy getDiskCacheStrategy() {
		return diskCacheStrategy;
	}

	public GlideOption setDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
		this.diskCacheStrategy = diskCacheStrategy;
		return this;
	}

	/**
	 * 获取图片加载过渡动画资源
	 */
    public int getAnimRes() {
        return animRes;
    }

	/**
	 * 设置图片加载过渡动画资源
	 */
    public void setAnimRes(int animRes) {
        this.animRes = animRes;
    }

	/**
	 * 是否启用动画过渡
	 */
    boolean isEnableAnim() {
        return enableAnim;
    }

	/**
	 * 设置是否启用动画过渡
	 */
    public void setEnableAnim(boolean enableAnim) {
        this.enableAnim = enableAnim;
    }

	/**
	 * 加载优先级
	 */
	Priority getPriority() {
		return priority;
	}

	public void setPriority(Priority priority) {
		this.priority = priority;
	}

	/**
	 * 是否跳过内存缓存
	 */
	boolean isSkipMemoryCache() {
		return skipMemoryCache;
	}

	/**
	 * 设置跳过内存缓存
	 */
	GlideOption setSkipMemoryCache(boolean skipMemoryCache) {
		// Package-private; GlideHelper uses it for local file and Uri loads.
		this.skipMemoryCache = skipMemoryCache;
		return this;
	}

	/**
	 * 设置加载监听器
	 */
	public GlideListener getListener() {
		return listener;
	}

	public GlideOption setListener(GlideListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * 图片加载图形变换
	 */
	public void addTransformation(Transformation<Bitmap> transformation) {
		this.transformationList.add(transformation);
	}
	
	public List<Transformation<Bitmap>> getTransformations() {
		return transformationList;
	}

	/**
	 * 图片加载基本地址
	 */
	String getImgBaseUrl() {
		return BASE_IMG_URL;
	}

	/**
	 * An empty base makes realImageUrl return the address unchanged, which is how absolute
	 * addresses are loaded.
	 */
	public void setImgBaseUrl(String baseUrl) {
		BASE_IMG_URL = baseUrl;
	}

	/**
	 * 默认加载图
	 */
	int getLoadingImg() {
		return DEFAULT_LOADING_IMG;
	}

	public GlideOption setLoadingImg(@DrawableRes int defaultImg) {
		this.DEFAULT_LOADING_IMG = defaultImg;
		return this;
	}

	/**
	 * 默认错误图
	 */
	int getErrorImg() {
		return DEFAULT_ERROR_IMG;
	}

	public GlideOption setErrorImg(@DrawableRes int errorImg) {
		this.DEFAULT_ERROR_IMG = errorImg;
		return this;
	}

	/**
	 * 设置图片加载宽
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * Width and height are read only by GlideDownload's submit calls; ImageView loads take their
	 * size from the view.
	 */
	public GlideOption setWidth(int width) {
		this.width = width;
		return this;
	}

	/**
	 * 设置图片加载高
	 */
	public int getHeight() {
		return height;
	}

	public GlideOption setHeight(int height) {
		this.height = height;
		return this;
	}
}
