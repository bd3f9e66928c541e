/*
 * Receives a download's saved file, its failure message with a save-failure flag, or its progress.
 */
package com.android.rx.retrofit.download;

import java.io.File;

public interface DownloadListener {
    void onDownLoadSuccess(File file);
    void onDownLoadFail(String msg,boolean fileError);
    void onProgress(int progress, long current, long total);
}
