/*
 * Reads app resources through UIUtils.getResources() and turns a missing id into a fallback
 * instead of letting Resources.NotFoundException escape. A string falls back to empty, a color to
 * -1, color state lists, drawables and bitmaps to null, and dimensions to 0. Callers must check
 * for these values wherever a missing resource matters.
 */
package com.android.common.utils;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Px;
import android.support.annotation.StringRes;

public class ResUtils {
    /**
     * 本类提供获取资源,通过UIUtils.getResources()获取,
     * 资源不存在时返回默认值
     */
    public static String string(@StringRes int id) {
        try {
            return UIUtils.getResources().getString(id);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    @ColorInt
    public static int color(@ColorRes int id) {
        try {
            // noinspection deprecation
            return UIUtils.getResources().getColor(id);
        } catch (Resources.NotFoundException e) {
            // -1 is also 0xFFFFFFFF, opaque white, so a missing color cannot be told apart from a
            // real white one.
            return -1;
        }
    }

    public static ColorStateList colorStateList(@ColorRes int id) {
        try {
            return UIUtils.getResources().getColorStateList(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * Performs the same lookup as colorStateList.
     */
    public static ColorStateList colorList(@ColorRes int id) {
        try {
            return UIUtils.getResources().getColorStateList(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * 未设置bounds的Drawable
     */
    public static Drawable drawable(@DrawableRes int id) {
        try {
            //noinspection deprecation
            return UIUtils.getResources().getDrawable(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * 设置了bounds的Drawable
     */
    public static Drawable drawableBounds(@DrawableRes int id) {
        try {
            //noinspection deprecation
            Drawable drawable = UIUtils.getResources().getDrawable(id);
            // Bounds are set to the drawable's minimum size, which setCompoundDrawables needs; a
            // drawable without bounds draws at zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            return drawable;
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    @Px
    public static int dimenPx(@DimenRes int id) {
        try {
            // getDimensionPixelSize rounds and keeps any non-zero size at 1px or more, so 10.6px
            // becomes 11. dimenOffsetPx below truncates the same value to 10.
            return UIUtils.getResources().getDimensionPixelSize(id);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    @Px
    public static int dimenOffsetPx(@DimenRes int id) {
        try {
            return UIUtils.getResources().getDimensionPixelOffset(id);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    public static float dimen(@DimenRes int id) {
        try {
            return UIUtils.getResources().getDimension(id);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    /**
     * 获取资源图片
     */
    public static Bitmap resBitmap(@DrawableRes int id) {
        try {
            // Catches any Exception, not only NotFoundException; decodeResource itself returns
            // null when the resource cannot be decoded.
            return BitmapFactory.decodeResource(UIUtils.getResources(), id);
        } catch (Exception e) {
            return null;
        }
    }
}
