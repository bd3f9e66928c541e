/*
 * Wraps Glide's RoundedCorners as a bitmap Transformation, which can be applied to a Glide request
 * to round the corners by a radius in pixels.
 */
package com.android.common.utils.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Glide 图片变换
 */
public class GlideTransformation {

    /**
     * 圆角，radius 单位为像素
     */
    public static Transformation<Bitmap> round(int radius) {
        return new RoundedCorners(radius);
    }
}
