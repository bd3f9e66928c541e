/*
 * Shrinks an image from a file path or a content Uri so that its longest side is at most MAX_SIDE,
 * then writes it as a JPEG temp file in the app cache directory. Both paths read the bounds first,
 * pick a power-of-two sample size, decode at that size and pass the bitmap to saveToCache.
 * saveToCache scales down any remaining excess, writes the file and recycles the bitmap. Failures
 * return null.
 */
package com.android.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片压缩：按比例缩小后以 JPEG 写入缓存目录
 */
public class ImageFactory {

    /**
     * 压缩后的最长边（像素）
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * 压缩本地图片，失败返回 null
     */
    public static File compressPic(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        // An unreadable file leaves both sizes at -1, so sampleSize returns 1, the second decode
        // returns null, and saveToCache returns null.
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return saveToCache(UIUtils.getContext(), bitmap);
    }

    /**
     * 压缩 Uri 指向的图片（如相册选择结果），失败返回 null
     */
    public static File compressPic(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            BitmapFactory.decodeStream(in, null, options);
            // The bounds pass has used up the first stream, so the Uri is opened again for the
            // real decode.
            in.close();
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return saveToCache(context, bitmap);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * Power of two that brings the longest side down to at most MAX_SIDE, e.g. 4000x3000 gives 4.
     */
    private static int sampleSize(int width, int height) {
        int sample = 1;
        int longest = Math.max(width, height);
        // e.g. 3000x2000: 3000 > 1280 gives 2, 1500 > 1280 gives 4, and 750 stops the loop, so the
        // result is 4.
        while (longest / sample > MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    private static File saveToCache(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Decoding by a power of two can still leave the longest side above MAX_SIDE.
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > MAX_SIDE) {
            float scale = MAX_SIDE * 1f / longest;
            // Scales both sides by the same factor, e.g. 1600x1200 becomes 1280x960.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can return the same bitmap when the size is unchanged, and that
            // bitmap must not be recycled here.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        FileOutputStream fos = null;
        try {
            // Each call creates a new, uniquely named file; nothing here deletes these files.
            File file = File.createTempFile("compress_", ".jpg", context.getCacheDir());
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            fos.flush();
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            // The bitmap is recycled whether or not the write succeeded; only the file is kept.
            bitmap.recycle();
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
