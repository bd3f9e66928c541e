/*
 * Downloads one URL into a file in a given directory and reports progress, success or failure to a
 * DownloadListener. downloadFile builds its own Retrofit on a plain OkHttpClient with
 * RetrofitHelper's base URL, so RetrofitHelper.init must have run, and this request skips the
 * shared client's interceptors and timeouts. saveFile writes the body on the computation
 * scheduler, progress travels through ProgressHandler, and the result or error is delivered on the
 * main thread. The Disposable, listener and handler are static and replaced on each call, so
 * cancel and destroy act on the most recent download.
 */
package com.android.rx.retrofit.download;

import com.android.rx.retrofit.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DownLoadManager {

    private static Disposable d;
    private static ProgressHandler handler;
    private static DownloadListener mListener;

    public static void downloadFile(final String url, final String saveDir, final DownloadListener listener) {
        mListener = listener;
        // A Handler binds to the calling thread's Looper, so downloadFile must be called from a
        // thread that has one; progress callbacks arrive on that thread.
        handler = new ProgressHandler(mListener);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitHelper.getInstance().getBaseUrl())
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        d = retrofit.create(DownLoadService.class)
                .downloadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) {
                        return saveFile(responseBody, saveDir, getNameFromUrl(url));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        if (mListener != null) {
                            mListener.onDownLoadSuccess(file);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // mListener is null after destroy, so a download that ends later reports
                        // nothing.
                        if (mListener != null) {
                            // fileError is true for a failure in saveFile and false for one in the
                            // request stream.
                            mListener.onDownLoadFail(throwable.getMessage(), throwable instanceof SaveFileException);
                        }
                    }
                });
    }

    private static File saveFile(ResponseBody responseBody, String saveDir, String fileName) {
        final int BUFFER_SIZE = 2048;
        InputStream is = null;
        byte[] buf = new byte[BUFFER_SIZE];
        int len = 0;
        FileOutputStream fos = null;
        try {
            long total = 0;
            long contentLength = responseBody.contentLength();
            is = responseBody.byteStream();
            File file = new File(saveDir, fileName);
            fos = new FileOutputStream(file);
            // Reads up to 2048 bytes per pass until end of stream (-1), writing exactly len bytes
            // each time.
            while ((len = is.read(buf)) != -1) {
                total += len;
                fos.write(buf, 0, len);
                if (handler != null) {
                    // Percentage of bytes written so far, computed in long before the int cast,
                    // e.g. 2048 of 4096 bytes gives 50.
                    int progress = (int) (total * 100 / contentLength);
                    handler.onProgress(progress, total, contentLength);
                }
            }
            fos.flush();
            return file;
        } catch (Exception e) {
            // Thrown on to the error consumer, which reports it once, on the main thread, with
            // fileError true so callers can tell a write failure from a network failure.
            throw new SaveFileException(e);
        } finally {
            // Both streams are closed whether the copy succeeded or threw; a close failure is only
            // printed and does not change the result.
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** A failure in saveFile; the map step may not return null in its place. */
    private static class SaveFileException extends RuntimeException {
        SaveFileException(Exception cause) {
            // Keeps the cause's message, which onDownLoadFail receives as msg.
            super(cause.getMessage(), cause);
        }
    }

    private static String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1, url.length());
    }

    public static void cancel() {
        // Disposing stops the request and its later callbacks; nothing happens if no download has
        // been started.
        if (d != null)
            d.dispose();
    }

    public static void destroy() {
        cancel();
        // With handler null saveFile skips progress reports, and with mListener null the result
        // consumers skip their calls.
        mListener = null;
        handler = null;
    }

}
