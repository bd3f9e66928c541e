/*
 * Implements Matisse's ImageEngine on Glide 4, and each picker call becomes a single Glide load
 * into the given ImageView. Thumbnails decode as a static bitmap into a resize by resize square
 * with center crop and a placeholder. Full previews use fitCenter within resizeX by resizeY at
 * high priority. GIF thumbnails go through the static thumbnail path, while GIF previews load as
 * animated GIFs, which matches supportAnimatedGif returning true.
 */
package com.android.common.utils.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse 图片选择器使用的 Glide 4 图片加载引擎。
 * 缩略图按 resize 裁成正方形并显示占位图，大图按 resizeX * resizeY 完整显示，GIF 可以播放。
 */
public class Glide4Engine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asBitmap() // 缩略图只取第一帧
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // GIF 的缩略图同样只显示第一帧
        loadThumbnail(context, resize, placeholder, imageView, uri);
    }

    /**
     * Without asBitmap or asGif, Glide picks the decoded type itself. The override bounds the
     * decode size, and fitCenter keeps the whole image visible inside the view.
     */
    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    /**
     * asGif is set before load so the request decodes an animated GIF rather than a still bitmap.
     */
    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
