/*
 * Downloads one image through Glide on a new background thread, either as a decoded Bitmap or as
 * the downloaded File, and reports the result through ImageDownLoadCallBack. Each instance holds
 * the context, the URL and a GlideOption copied from GlideHelper's defaults, which callers may
 * adjust through getOption before starting a download. The bitmap request is kept in a field so
 * that cancel can stop it. A Bitmap that was received can then be written to the public Pictures
 * folder with saveImageToGallery.
 */
package com.android.common.utils.glide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Glide图片下载类
 *
 */

public class GlideDownload {

    private Context mContext;
    private GlideOption option;
    private ImageDownLoadCallBack callBack;
    private String mUrl;
    /**
     * Set by downloadAsBitmap and read by cancel from another thread; downloadAsFile never assigns
     * it.
     */
    private FutureTarget<Bitmap> bitmapFuture;
    private File currentFile;

    public GlideDownload(Context context, String url, ImageDownLoadCallBack callBack) {
        this.mContext = context;
        this.mUrl = url;
        this.callBack = callBack;

        // GlideHelper.init must have run first, because newOption copies the base URL and drawable
        // ids from the shared default.
        option = GlideHelper.newOption();
    }

    public GlideOption getOption() {
        return option;
    }

    /**
     * 下载图片为Bitmap对象
     */
    public void downloadAsBitmap() {
        // Callbacks fire on this worker thread, not the main thread, so any UI work inside them
        // must be posted back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                try {
                    bitmapFuture = Glide.with(mContext)
                            .asBitmap()
                            .apply(option.getReqOption())
                            .load(GlideHelper.realImageUrl(mUrl, option))
                            .submit(option.getWidth(), option.getHeight());
                    // get blocks until the decode finishes; if cancel ran in the meantime it
                    // throws, which reaches the first catch and reports failure.
                    bitmap = bitmapFuture.get();
                } catch (Exception e) {
                    callBack.onDownLoadFailed();
                    return;
                } catch (Throwable e) {
                    callBack.onDownLoadFailed();
                    throw e;
                }
                if (bitmap != null) {
                    callBack.onDownLoadSuccess(bitmap);
                } else {
                    callBack.onDownLoadFailed();
                }
            }
        }).start();
    }

    /**
     * 下载图片为File文件
     */
    public void downloadAsFile() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file;
                try {
                    // This call does not apply the option's request options, so only the URL and
                    // size from the option are used.
                    file = Glide.with(mContext)
                            .asFile()
                            .load(GlideHelper.realImageUrl(mUrl, option))
                            .submit(option.getWidth(), option.getHeight())
                            .get();
                } catch (Exception e) {
                    callBack.onDownLoadFailed();
                    return;
                } catch (Throwable e) {
                    callBack.onDownLoadFailed();
                    throw e;
                }
                //获取到实际File对象
                if (file != null) {
                    callBack.onDownLoadSuccess(file);
                } else {
                    callBack.onDownLoadFailed();
                }
            }
        }).start();
    }

    /**
     * 将Bitmap对象保存到相册
     */
    public void saveImageToGallery(Context context, Bitmap bitmap) {
        File picturesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File appDir = new File(picturesDir, "GlideDownload");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Names each save by the current millisecond time plus .jpg, so saves made in different
        // milliseconds go to separate files.
        String fileName = System.currentTimeMillis() + ".jpg";
        currentFile = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(currentFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            callBack.onDownLoadFailed();
            // Returning here skips the media scan, so a failed write is never announced to the
            // gallery; a successful save makes no callback.
            return;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(currentFile.getPath()))));
    }

    /**
     * 取消图片的加载任务
     */
    public void cancel() {
        // Only the bitmap request can be stopped here; cancel(true) allows the running load to be
        // interrupted.
        if (bitmapFuture != null) {
            bitmapFuture.cancel(true);
        }
    }

    /**
     * 加载图片结果回调
     */
    public interface ImageDownLoadCallBack {
        void onDownLoadSuccess(Bitmap bitmap);

        void onDownLoadSuccess(File file);

        void onDownLoadFailed();
    }
}
