/*
 * Moves download progress from the thread writing the file to the thread whose Looper this Handler
 * was created on, and calls the DownloadListener there. onProgress packs the values into a
 * Progress and posts a message; handleMessage unpacks it and forwards it.
 */
package com.android.rx.retrofit.download;

import android.os.Handler;
import android.os.Message;

public class ProgressHandler extends Handler {

    private DownloadListener listener;
    private Progress progress;
    private final int MSG_PROGRESS_LOADING = 1;

    public ProgressHandler(DownloadListener downloadListener) {
        this.listener = downloadListener;
        progress = new Progress();
    }

    public void onProgress(int progress, long current, long total) {
        // A new Progress per call is needed because messages are handled later; reusing one object
        // would let the writer overwrite values before handleMessage reads them.
        this.progress = new Progress();
        this.progress.setProgress(progress);
        this.progress.setCurrent(current);
        this.progress.setTotal(total);
        Message message = getMessage(MSG_PROGRESS_LOADING);
        // Each message carries its own Progress instance.
        message.obj = this.progress;
        sendMessage(message);
    }

    private Message getMessage(int what) {
        // obtainMessage reuses a pooled Message already targeted at this handler.
        Message message = obtainMessage();
        message.what = what;
        return message;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_PROGRESS_LOADING:
                if (this.listener != null) {
                    Progress progress = (Progress) msg.obj;
                    listener.onProgress(progress.getProgress(),progress.getCurrent(),progress.getTotal());
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
